/*
 * Shows a profile's experience entries as rows of start time and event text, recycling views
 * through a ViewHolder kept as the tag. Every row forwards taps to one optional OnItemClick
 * listener. That listener carries no position, so the receiver cannot tell which row was tapped.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.DetailedInformationBean;

import java.util.ArrayList;

public class JoinQuatelioFragmentExperienceAdapter extends BaseAdapter {

    OnItemClick onItemClick;
    Context context;
    ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> listBean;
    /**
     * listBean must not be null, because getCount calls size() on it without a check; the list is
     * kept by reference.
     */
    public JoinQuatelioFragmentExperienceAdapter(Context context, ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> listBean) {
        this.listBean = listBean;
        this.context = context;
    }

    /**
     * May be set before or after rows are bound. The click handler reads the field at tap time,
     * and a null listener makes taps do nothing.
     */
    public void setOnClickListener(OnItemClick listener) {
        onItemClick = listener;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the ExperienceBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jingli, null);
            holder.time = (TextView) convertView.findViewById(R.id.et_input_year);
            holder.content = (TextView) convertView.findViewById(R.id.et_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DetailedInformationBean.UserExtinfoBean.ExperienceBean bean = listBean.get(position);
        // A null value clears the text, so a recycled view does not keep an earlier entry's text.
        if (bean.getStarttime() != null) {
            holder.time.setText(bean.getStarttime());
        } else {
            holder.time.setText("");
        }
        if (bean.getEvent() != null) {
            holder.content.setText(bean.getEvent());
        } else {
            holder.content.setText("");
        }
        // A new listener is attached on every bind, replacing the one a recycled view had.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClick != null) {
                    onItemClick.onItemClick();
                }
            }
        });
        return convertView;
    }

    /**
     * Callback for a tap on any row; it gets no arguments.
     */
    public interface OnItemClick {
        public void onItemClick();
    }

    public final class ViewHolder {
        public TextView time;
        public TextView content;
    }
}
