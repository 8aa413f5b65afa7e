/*
 * Shows search suggestion groups as list rows, each with a title and a flow layout of keyword
 * tags. For each row, getView reuses or inflates the row view and builds a new TagAdapter over the
 * group's words. It also installs a tag click listener that passes the tapped word to the
 * registered SearchItemClickListener. Rows with no words get an empty title and an emptied flow
 * layout.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.SearchDataBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

import java.util.List;

/**
 * 搜索adapter
 */

public class SearchAdapter extends BaseAdapter {

    Context context;

    List<SearchDataBean.AppendDataBean.ModulesBean> modules;
    private SearchItemClickListener listener;

    public void setOnItemClickListener(SearchItemClickListener listener) {
        this.listener = listener;
    }

    public SearchAdapter(Context context, List<SearchDataBean.AppendDataBean.ModulesBean> modules) {
        this.modules = modules;
        this.context = context;
    }


    @Override
    public int getCount() {
        return modules.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the group bean, so callers of getItem get back
        // an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchDataBean.AppendDataBean.ModulesBean bean = modules.get(position);
        ViewHolder holder =null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_data, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // getWords must not return null here, and an empty list takes the else branch.
        if (bean.getWords().size()>0){
            // Copied into a final local because the anonymous TagAdapter captures it and holder is
            // not final.
            final ViewHolder finalHolder = holder;
            holder.flowlayoutSearchItem.setAdapter(new TagAdapter(bean.getWords()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return createTagView(parent,position, (String) o);
                }

                public View createTagView(FlowLayout parent, int position, String name) {
                    // Inflated against the flow layout so its layout params are resolved, but with
                    // attachToRoot set to false so the view comes back unattached.
                    TextView tvTag = (TextView) LayoutInflater.from(context).inflate(
                            R.layout.tag_flow_layout_item,finalHolder.flowlayoutSearchItem, false);
                    tvTag.setText(name);
                    return tvTag;
                }
            });
            if (!TextUtils.isEmpty(bean.getTitle())){
                holder.tvTitItem.setText(bean.getTitle());
            }else {
                holder.tvTitItem.setText("");
            }
        } else {
            // Clears any tags a recycled row may still show from an earlier group.
            holder.flowlayoutSearchItem.removeAllViews();
            holder.tvTitItem.setText("");
        }


        // Set on every bind and replaces the previous listener, so a tap reads the words of the
        // bean now shown. Here position is the tag's index within that group, not the row's
        // position.
        holder.flowlayoutSearchItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DebugLog.log("---",bean.getWords().get(position));
                if (listener != null){
                    listener.onTagFlowLayoutItemClick(bean.getWords().get(position));
                }
                // Returns true on every tap, whether or not a listener is set.
                return true;
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_tit_item)
        TextView tvTitItem;
        @BindView(R.id.flowlayout_search_item)
        TagFlowLayout flowlayoutSearchItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface SearchItemClickListener{
        void onTagFlowLayoutItemClick(String keyWords);
    }

}
