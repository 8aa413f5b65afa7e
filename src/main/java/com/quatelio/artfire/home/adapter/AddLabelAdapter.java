/*
 * Feeds an AdapterView with one row per ListBean, showing its title and its tag list as a flow of
 * "#name" chips. getView reuses a recycled row through the ViewHolder kept in the view's tag. It
 * then gives that row's TagFlowLayout a new TagAdapter and tag-click handler for the current bean.
 * A tap on a chip goes to the optional TagSelectListener with the chip's index and that tag's name
 * and id.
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
import com.quatelio.artfire.home.bean.AddLabelBean;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

import java.util.List;

public class AddLabelAdapter extends BaseAdapter {

    /**
     * Read by getCount and getView; the constructor stores the caller's list reference as is.
     */
    List<AddLabelBean.AppendDataBean.ListBean> labels;
    Context context;
    private TagSelectListener listener;

    public void setListener(TagSelectListener listener) {
        this.listener = listener;
    }


    public AddLabelAdapter(Context context, List<AddLabelBean.AppendDataBean.ListBean> labels){

            this.labels=labels;
            this.context=context;
    }
    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AddLabelAdapter.ViewHolder holder;
        AddLabelBean.AppendDataBean.ListBean   bean= labels.get(i);
        if (view==null){

            view = LayoutInflater.from(context).inflate(R.layout.add_label_adapter_data,null);
            holder=new AddLabelAdapter.ViewHolder(view);
            view.setTag(holder);
        }else{

            holder = (AddLabelAdapter.ViewHolder) view.getTag();
        }
        if (labels.size()>0){


                // A new TagAdapter over this bean's tag list is set on every call, recycled rows
                // included.
                holder.flowlayoutSearchItem.setAdapter(new TagAdapter<AddLabelBean.AppendDataBean.ListBean.TagListBean>(bean.getTagList()) {

                    @Override
                    public View getView(FlowLayout parent, int position, AddLabelBean.AppendDataBean.ListBean.TagListBean tagBean) {
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_flow_layout_item,holder.flowlayoutSearchItem,false);
                        textView.setText("#"+tagBean.getName());
                        return textView;
                    }
                });

            // A null or empty title writes "" instead of being skipped, so a recycled row does not
            // keep the previous title.
            if (!TextUtils.isEmpty(bean.getTitle())){
                holder.tvTitItem.setText(bean.getTitle());
            }else{
                holder.tvTitItem.setText("");
            }
        }
        // Reinstalled on each call because the handler captures this row's bean. The listener is
        // read at tap time, so setListener also affects rows already shown. Returning true marks
        // the tap as handled.
        holder.flowlayoutSearchItem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    listener.onTagFlowLayoutItemClick(position,bean.getTagList().get(position).getName(),bean.getTagList().get(position).getId());
                }

                return true;
            }
        });
        return view;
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

    public interface TagSelectListener {
       void onTagFlowLayoutItemClick(int tagIndex,String text,int id);
    }
}
