/*
 * Backs a list of activity rows, each showing a cover image and up to three text lines drawn from
 * an activity bean; the list is supplied through setActivities. The constructor captures the
 * screen width, which sets the height of each newly inflated row. The looked-up views are cached
 * in a holder on the row's tag and rebound on each getView call. A missing text field hides its
 * view instead of showing it empty.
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
import com.quatelio.artfire.home.bean.HomeBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.List;

public class HomeActivityAdapter extends BaseAdapter {

    private Context context;
    private List<HomeBean.AppendDataBean.ActivitysBean> activities;
    /**
     * Screen width in pixels, read once at construction and used only for the row height.
     */
    private int itemWidth;

    public HomeActivityAdapter(Context context) {
        this.context = context;
        itemWidth = DisplayUtils.getScreenWidth(context);
    }

    public void setActivities(List<HomeBean.AppendDataBean.ActivitysBean> activities) {
        this.activities = activities;
    }

    @Override
    public int getCount() {
        // Zero until setActivities supplies a list, so a fresh adapter shows no rows.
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
        HomeActivityViewHolder holder;
        HomeBean.AppendDataBean.ActivitysBean activitiesBean = activities.get(position);
        if (convertView == null) {
            holder = new HomeActivityViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_aty_home, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.boutique_course_item2);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_aty_name);
            holder.descView=(TextView)convertView.findViewById(R.id.tv_aty_desc);
            holder.numView=(TextView)convertView.findViewById(R.id.tv_aty_num);
            holder.itemLayout=(RelativeLayout)convertView.findViewById(R.id.rl_aty);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)holder.itemLayout.getLayoutParams();
            // Height is 0.33 of the screen width minus 28dp. For a 720px screen with dip2px
            // returning 56, 0.33 × 664 = 219.12, truncated to 219px.
            layoutParams.height=(int)(0.33*(itemWidth-DisplayUtils.dip2px(context,28.0F)));
            holder.itemLayout.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (HomeActivityViewHolder) convertView.getTag();
        }
        // nameView shows the activitynum value. When that value is null, nameView goes INVISIBLE
        // and keeps its space, whereas descView and numView below go GONE and free theirs. Each
        // branch also sets visibility back to VISIBLE, so a recycled row that had hidden a view
        // shows it again.
        if(activitiesBean.getActivitynum()!=null) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(activitiesBean.getActivitynum());
        }else{
            holder.nameView.setVisibility(View.INVISIBLE);
        }
        if(activitiesBean.getActivitylistimage()!=null) {
            ImageLoader2.loadSizedUrl(activitiesBean.getActivitylistimage(), holder.cover);
        }else{
            ImageLoader2.loadSizedUrl("", holder.cover);
        }
        if(activitiesBean.getActivityname()!=null) {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(activitiesBean.getActivityname());
        }else{
            holder.descView.setVisibility(View.GONE);
        }
        if(activitiesBean.getActivitysubname()!=null){
            holder.numView.setVisibility(View.VISIBLE);
            holder.numView.setText(activitiesBean.getActivitysubname());
        }else{
            holder.numView.setVisibility(View.GONE);
        }
        return convertView;
    }

    class HomeActivityViewHolder {
        public ImageView cover;
        public TextView nameView;
        public  TextView descView;
        public  TextView numView;
        public RelativeLayout itemLayout;
    }
}
