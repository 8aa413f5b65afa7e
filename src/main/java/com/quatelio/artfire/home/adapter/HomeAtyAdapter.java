/*
 * Shows ActivitysBean entries in a RecyclerView, each row with an image and up to three text
 * fields. The list and the screen width are kept in static fields so the static ViewHolder can
 * size its image when it is created: one entry gets a banner height, and more entries get
 * half-width tiles. Every row view shares one click handler, the adapter itself. That handler
 * reads the row position from the tag set during binding and passes it, with the view, to the
 * OnItemClickListener.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.HomeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.List;

public class HomeAtyAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    /**
     * activitys and screenWidth are static so the static ViewHolder can read them when sizing
     * images. Building another adapter replaces them for every instance.
     */
    public static List<HomeBean.AppendDataBean.ActivitysBean> activitys;
    public Context context;
    public static int screenWidth;

    public HomeAtyAdapter(Context context, List<HomeBean.AppendDataBean.ActivitysBean> activitys) {
        this.context=context;
        HomeAtyAdapter.activitys=activitys;
        screenWidth= DisplayUtils.getScreenWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder,position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without adding
        // it; RecyclerView adds the row itself.
        View mainView = LayoutInflater.from(context).inflate(R.layout.item_aty_home_new, parent, false);
        mainView.setOnClickListener(this);
        return new ViewHolder(mainView);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v,(Integer) v.getTag());
        }
    }

    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int data);
    }

    private OnItemClickListener itemClickListener = null;

    //set listener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    public void bindViewHolder(ViewHolder holder, int position){
        HomeBean.AppendDataBean.ActivitysBean activitysBean=activitys.get(position);
        holder.itemView.setTag(position);
        // A missing name uses INVISIBLE so its space stays, while the other two texts use GONE and
        // collapse.
        if (activitysBean.getActivitynum()!=null){
            holder.tvAtyName.setVisibility(View.VISIBLE);
            holder.tvAtyName.setText(activitysBean.getActivitynum());
        }else {
            holder.tvAtyName.setVisibility(View.INVISIBLE);
        }
        if (activitysBean.getActivitylistimage()!=null){
            ImageLoader2.loadSizedUrl(activitysBean.getActivitylistimage(),holder.boutiqueCourseItem2);
        }else {
            ImageLoader2.loadSizedUrl("",holder.boutiqueCourseItem2);
        }
        if (activitysBean.getActivityname()!=null){
            holder.tvAtyDesc.setVisibility(View.VISIBLE);
            holder.tvAtyDesc.setText(activitysBean.getActivityname());
        }else {
            holder.tvAtyDesc.setVisibility(View.GONE);
        }
        if (activitysBean.getActivitysubname()!=null){
            holder.tvAtyNum.setVisibility(View.VISIBLE);
            holder.tvAtyNum.setText(activitysBean.getActivitysubname());
        }else {
            holder.tvAtyNum.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return activitys==null?0: activitys.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.boutique_course_item2)
        ImageView boutiqueCourseItem2;
        @BindView(R.id.tv_aty_name)
        TextView tvAtyName;
        @BindView(R.id.tv_aty_desc)
        TextView tvAtyDesc;
        @BindView(R.id.tv_aty_num)
        TextView tvAtyNum;
        @BindView(R.id.rl_aty)
        RelativeLayout rlAty;
        @BindView(R.id.item)
        LinearLayout item;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields, which must happen before
            // boutiqueCourseItem2 is read below.
            ButterKnife.bind(this, view);
            ViewGroup.LayoutParams lp = boutiqueCourseItem2.getLayoutParams();
            // Sizing uses the list size at the time the holder is built. With a width of 1080 and
            // 28dp as 84 pixels, a single entry gets height (1080 - 84) * 0.33 = 328 after
            // truncation and keeps its layout width. With 33dp as 99 pixels, several entries get
            // width 981 * 0.5 = 490 and height 981 * 0.25 = 245.
            if (activitys!=null&& activitys.size()==1){
                lp.height = (int) ((screenWidth-DisplayUtils.dip2px(view.getContext(),28.0f))*0.33);
            }else if (activitys!=null&& activitys.size()>1) {
                lp.width= (int) ((screenWidth-DisplayUtils.dip2px(view.getContext(),33.0f))*0.5);
                lp.height = (int) ((screenWidth-DisplayUtils.dip2px(view.getContext(),33.0f))*0.25);
            }
            boutiqueCourseItem2.setLayoutParams(lp);

        }
    }

}
