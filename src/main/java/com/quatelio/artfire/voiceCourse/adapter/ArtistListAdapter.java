/*
 * Fills a ListView of artists grouped under title labels, one row per DatasBean in the given list.
 * getView recycles row views through a tagged ViewHolder, then sets the row's name, icon, birth
 * location and title label. It uses getTitleAt and indexOfTitle to show a group header only on the
 * first row of each title. A divider shows unless the next row starts a new title. The list is
 * held by reference and read on every call, so rows follow whatever the caller's list holds at
 * draw time.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.voiceCourse.bean.ArtistListBean;

import java.util.List;

public class ArtistListAdapter extends BaseAdapter{

    Context context;
    /**
     * Rows are expected to be sorted so that equal titles sit next to each other; header and
     * divider logic compares neighbours and first occurrences only.
     */
    List<ArtistListBean.AppendDataBean.ListBean.DatasBean> datas;

    public ArtistListAdapter(Context context, List<ArtistListBean.AppendDataBean.ListBean.DatasBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the bean; callers must index datas to get the
        // item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_artist_list,null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the view's tag so a recycled convertView can skip the id
            // lookups.
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ArtistListBean.AppendDataBean.ListBean.DatasBean bean = datas.get(position);

        // This title text in the name field is only a fallback: the name block below overwrites it
        // when either name is present.
        if (!TextUtils.isEmpty(datas.get(position).getTitle()))
            holder.ivArtistName.setText(datas.get(position).getTitle());
        else
            holder.ivArtistName.setText("");

        if (!TextUtils.isEmpty(datas.get(position).getIcon()))
            ImageLoader2.loadSizedUrlHeadAll(datas.get(position).getIcon(),holder.ivArtistIcon);
        else
            ImageLoader2.loadSizedUrlHeadAll("",holder.ivArtistIcon);

        // If both names are present they are joined, e.g. cname "A" and oname "B" give "A(B)". If
        // only one is present, it is shown alone. If neither is present, the title set above
        // stays.
        if (TextUtils.isEmpty(datas.get(position).getCname()) || TextUtils.isEmpty(datas.get(position).getOname())){
            if (!TextUtils.isEmpty(datas.get(position).getCname())){
                holder.ivArtistName.setText(datas.get(position).getCname());
            }else if (!TextUtils.isEmpty(datas.get(position).getOname())){
                holder.ivArtistName.setText(datas.get(position).getOname());
            }
        }else {
            holder.ivArtistName.setText(datas.get(position).getCname() + "(" + datas.get(position).getOname() + ")");
        }

        if (!TextUtils.isEmpty(datas.get(position).getBirthlocation()))
            holder.ivArtistAddress.setText(datas.get(position).getBirthlocation());
        else
            holder.ivArtistAddress.setText("");

        if (!TextUtils.isEmpty(datas.get(position).getTitle()))
            holder.tvItemTit.setText(datas.get(position).getTitle());
        else
            holder.tvItemTit.setText("");

        //根据Title标签判断显示与隐藏
        if (position == indexOfTitle(getTitleAt(position))){
            // The header shows only on the first row of a title, e.g. titles [A, A, B] give
            // headers at positions 0 and 2.
            holder.llTitleLayout.setVisibility(View.VISIBLE);
        }else {
            holder.llTitleLayout.setVisibility(View.GONE);
        }

        //根据Title标签判断底线的显示与隐藏
        if (position+1 == datas.size()){
            // The last row always gets the divider.
            holder.viewLine.setVisibility(View.VISIBLE);
        }else {
            // With titles [A, A, B], position 0 keeps its divider because the next title is also
            // A; position 1 hides it because the next title is B.
            if (datas.get(position+1).getTitle().equals(bean.getTitle())){
                holder.viewLine.setVisibility(View.VISIBLE);
            }else {
                holder.viewLine.setVisibility(View.GONE);
            }

        }



        return convertView;
    }

    //获取该位置的标签
    public String getTitleAt(int position) {
        return datas.get(position).getTitle();

    }

    //获取标签对应列表的第一个position
    public int indexOfTitle(String title){
        // Linear scan from the start on each call, so every getView costs time proportional to the
        // list size.
        for (int i = 0;i < datas.size();i++){
            if (datas.get(i).getTitle().equals(title)){
                return i;
            }
        }
        // Returned when no row has this title; a position never equals -1, so no header shows in
        // that case.
        return -1;
    }

    /**
     * Fields are filled through ButterKnife by the matching ViewHolder_ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_tit)
        TextView tvItemTit;
        @BindView(R.id.ll_title_layout)
        LinearLayout llTitleLayout;
        @BindView(R.id.iv_artist_icon)
        ImageView ivArtistIcon;
        @BindView(R.id.iv_artist_address)
        TextView ivArtistAddress;
        @BindView(R.id.iv_artist_name)
        TextView ivArtistName;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
