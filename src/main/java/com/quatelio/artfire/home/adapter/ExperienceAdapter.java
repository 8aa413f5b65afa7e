/*
 * Shows a read-only list of experience entries from the list passed to the constructor; each row
 * holds a start time and an event text. getView binds through a holder cached in the row tag. It
 * gives every row a click listener that forwards to one OnItemClickListener without saying which
 * row was tapped.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.DetailedInformationBean;

import java.util.ArrayList;

public class ExperienceAdapter extends BaseAdapter {
    ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experiences;
    Context context;
    public ExperienceAdapter(Context context, ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experiences){
        this.experiences=experiences;
        this.context=context;
    }

    @Override
    public int getCount() {
        // Reads the constructor's list directly, so changes made to that list appear after
        // notifyDataSetChanged.
        return experiences.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExperienceViewHolder holder;
        if (convertView == null) {
            holder = new ExperienceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jingli, null);
            holder.yearText = (TextView) convertView.findViewById(R.id.et_input_year);
            holder.contentText = (TextView) convertView.findViewById(R.id.et_content);
            convertView.setTag(holder);
        } else {
            holder = (ExperienceViewHolder) convertView.getTag();
        }

        DetailedInformationBean.UserExtinfoBean.ExperienceBean experience=experiences.get(position);
        // Null fields are written as empty strings so recycled rows never show a previous entry's
        // text.
        if(experience.getStarttime()!=null) {
            holder.yearText.setText(experience.getStarttime());
        }else{
            holder.yearText.setText("");
        }
        if(experience.getEvent()!=null) {
            holder.contentText.setText(experience.getEvent());
        }else{
            holder.contentText.setText("");
        }
        // Every bind sets a new listener, replacing the one a recycled row had. The listener field
        // is read at click time, so setOnItemClickListener may be called after rows are shown, and
        // taps do nothing while it is null.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick();
                }
            }
        });
        return convertView;
    }

    public interface OnItemClickListener{
        void onItemClick();
    }

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    public final class ExperienceViewHolder {
        public TextView yearText;
        public TextView contentText;
    }
}
