/*
 * Backs a list of activity rows, each showing a cover image and a title taken from a list bean
 * supplied through setActivities. The constructor reads the screen width once, and getView uses it
 * to size every newly inflated row. getView caches the looked-up views in a holder tagged on the
 * row, then rebinds the image and title on every call, whether the row is new or recycled. Until
 * setActivities supplies a list, getCount reports zero, so the list shows no rows.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.AtyListBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class AtyListAdapter extends BaseAdapter {

    private Context context;
    private List<AtyListBean.AppendDataBean.ListBean> activities;
    /**
     * Screen width in pixels, read once at construction and not re-read later; it only feeds the
     * row height.
     */
    private int itemWidth;

    public AtyListAdapter(Context context) {
        this.context = context;
        itemWidth = DisplayUtils.getScreenWidth(context);
    }

    /**
     * Only stores the reference and does not call notifyDataSetChanged, so the list shows the new
     * data on the next redraw.
     */
    public void setActivities(List<AtyListBean.AppendDataBean.ListBean> activities) {
        this.activities = activities;
    }

    @Override
    public int getCount() {
        return activities == null ? 0 : activities.size();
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
        AtyListViewHolder holder;
        AtyListBean.AppendDataBean.ListBean activitiesBean = activities.get(position);
        if (convertView == null) {
            holder = new AtyListViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_aty_home, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.boutique_course_item2);
            holder.itemLayout=(RelativeLayout)convertView.findViewById(R.id.rl_aty);
            holder.titleView=(TextView)convertView.findViewById(R.id.tv_context);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)holder.itemLayout.getLayoutParams();
            // Row height is a third of the screen width minus 28dp. With a 1080px screen and
            // dip2px giving 84, 0.33 × 996 = 328.68, which the cast cuts to 328px. It is set only
            // on inflation because a recycled row already carries it.
            layoutParams.height=(int)(0.33*(itemWidth-DisplayUtils.dip2px(context,28.0F)));
            holder.itemLayout.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (AtyListViewHolder) convertView.getTag();
        }

        // Both branches call the loader, so every bind issues a load for this ImageView; a null
        // URL is passed as an empty string.
        if(activitiesBean.getActivitylistimage()!=null) {
            ImageLoader2.loadSizedUrl(activitiesBean.getActivitylistimage(), holder.cover);
        }else{
            ImageLoader2.loadSizedUrl("", holder.cover);
        }
        // A null title clears the text instead of skipping it, so a recycled row never keeps the
        // previous item's title.
        if(activitiesBean.getActivityname()!=null){
            holder.titleView.setText(activitiesBean.getActivityname());
        }else{
            holder.titleView.setText("");
        }
        return convertView;
    }

    class AtyListViewHolder {
        public ImageView cover;
        public RelativeLayout itemLayout;
        public TextView titleView;
    }
}
