/*
 * Lists the episodes of a series course, one row each. A row shows a period label, an optional
 * free-listen tag, a course-form icon, the cover, title and summary, and a start-time line whose
 * format depends on courseType and the course form. With a fragment, the label comes from that
 * fragment's sort order and course count. Without one, only SeriesFreeListenActivity hosts get
 * labels, taken from each item's period. Each row view keeps a ButterKnife-bound ViewHolder in its
 * tag.
 */
package com.quatelio.artfire.buy.Adapter;

import android.content.Context;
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
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.SeriesFreeListenActivity;
import com.quatelio.artfire.buy.bean.SeriesBean;
import com.quatelio.artfire.buy.fragment.UnpurchasedSeriesCourseFragment;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UnSeriesMinListAdapter extends BaseAdapter {
    private Context context;
    private BaseFragment fragment;
    private List<SeriesBean> seriesList;
    /**
     * Set at the start of each getView and read by the rest of that call. It is valid only during
     * the current bind.
     */
    private SeriesBean currentSeries;
    private int courseType;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm:ss");
    public UnSeriesMinListAdapter( Context context,BaseFragment fragment,List<SeriesBean> seriesList,int courseType) {
        this.context = context;
        this.fragment = fragment;
        this.seriesList = seriesList;
        this.courseType = courseType;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of failing.
        return seriesList==null?0:seriesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the SeriesBean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentSeries = seriesList.get(position);
        ViewHolder viewHolder;
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.un_item_series_minutia,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any non-null fragment must be an UnpurchasedSeriesCourseFragment, because it is cast
        // without a check.
        if(fragment!=null){
            //倒序：期数从总期数递减
            if(((UnpurchasedSeriesCourseFragment)fragment).getSortOrder().equals("1")){
                // With 20 courses, position 0 is labelled 20 and position 19 is labelled 1.
                viewHolder.tvPeriods.setText(context.getString(R.string.di)+(((UnpurchasedSeriesCourseFragment)fragment).getCourseCount()-position)+context.getString(R.string.periods));
                if(seriesList.get(position).getIsfree()==1){
                    viewHolder.tvRole.setText("  "+context.getString(R.string.string_free_listen));
                    viewHolder.tvRole.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvRole.setVisibility(View.GONE);
                }
            }else{
                if(seriesList.get(position).getIsfree() == 1){
                    viewHolder.tvRole.setText("  "+context.getString(R.string.string_free_listen));
                    viewHolder.tvRole.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvRole.setVisibility(View.GONE);
                }
                // Ascending order numbers rows from 1, so position 0 is period 1.
                viewHolder.tvPeriods.setText(context.getString(R.string.di)+(position+1)+context.getString(R.string.periods));
            }
        }else {
            // With no fragment and any other host, the period and free tag are left as they were,
            // so a recycled row keeps its old text.
            if(context instanceof SeriesFreeListenActivity){
                if(seriesList.get(position).getIsfree() == 1){
                    viewHolder.tvRole.setText("  "+context.getString(R.string.string_free_listen));
                    viewHolder.tvRole.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvRole.setVisibility(View.GONE);
                }
                viewHolder.tvPeriods.setText(context.getString(R.string.di)+seriesList.get(position).getPeriod()+context.getString(R.string.periods));
            }
        }

        /**
         * 0 预告 1进行中 2回放
          */
        //***********课程形式 如果课程形态是直播 课程就可能会分为预告 直播中 回放
        if (currentSeries.getCourseform() == 1) {
            //直播
            viewHolder.ivLiveState.setImageResource(R.mipmap.live_preview);
            // For live courses, the preview icon is set first as the fallback. An unknown
            // livestate therefore shows preview.
            switch (currentSeries.getLivestate()) {
                case 0://预告
                    viewHolder.ivLiveState.setImageResource(R.mipmap.live_preview);
                    break;
                case 1://直播中
                    viewHolder.ivLiveState.setImageResource(R.mipmap.live_being);
                    break;
                case 2://回放
                    viewHolder.ivLiveState.setImageResource(R.mipmap.live_playback);
                    break;
                default:

                    break;
            }
            viewHolder.ivLiveState.setVisibility(View.VISIBLE);
        } else if (currentSeries.getCourseform() ==2 ){
            // Forms other than 1, 2 and 3 change neither the icon nor its visibility.
            viewHolder.ivLiveState.setVisibility(View.GONE);
        } else if (currentSeries.getCourseform() == 3 ){
            //视频
            viewHolder.ivLiveState.setImageResource(R.mipmap.video_list);
            viewHolder.ivLiveState.setVisibility(View.VISIBLE);
        }
        /*
        图片
         */
        if (currentSeries.getCourseheadimage() != null){
            // A null cover URL is sent to the loader as "".
            ImageLoader2.loadSizedUrlError(currentSeries.getCourseheadimage(),viewHolder.imgHeadimage);
        }else {
            ImageLoader2.loadSizedUrlError("",viewHolder.imgHeadimage);
        }
        /*
        标题
         */
        if (currentSeries.getName() != null){
            viewHolder.tvTitle.setText(currentSeries.getName());
        }else {
            viewHolder.tvTitle.setText("");
        }

        /*
        简述
         */
        if (currentSeries.getInfo() != null){
            viewHolder.tvContent.setText(currentSeries.getInfo());

        }else {
            viewHolder.tvContent.setText("");
        }

        // A start time of 0 means no time is shown, and tvUpdate is cleared. For courseType
        // 2 every non-live form gets the "开课时间:" prefix.
        if (courseType == 2) {
            viewHolder.tvUpdate.setText("");
            if (currentSeries.getCoursestarttime() != 0) {
                if (currentSeries.getCourseform() ==1){
                    String startTime = dateFormat.format(new Date(currentSeries.getCoursestarttime()));
                    viewHolder.tvUpdate.setText(context.getResources().getString(R.string.string_begin_alive_time) + startTime);
                }else {
                    viewHolder.tvUpdate.setText("开课时间:" + dateFormat.format(new Date(currentSeries.getCoursestarttime())));
                }
            }
        }else if(courseType==1) {
            viewHolder.tvUpdate.setText("");
            if(currentSeries.getCoursestarttime() != 0){
                if(currentSeries.getCourseform()==1){
                    String startTime = dateFormat.format(new Date(currentSeries.getCoursestarttime()));
                    viewHolder.tvUpdate.setText(context.getResources().getString(R.string.string_begin_alive_time)+startTime);
                }else if(currentSeries.getCourseform()==3){
                    viewHolder.tvUpdate.setText("开课时间:" + dateFormat.format(new Date(currentSeries.getCoursestarttime())));
                }else {
                    // The millisecond start time is passed to TimeUtils as a String, with a
                    // year-month-day pattern.
                    viewHolder.tvUpdate.setText(TimeUtils.formatTime(currentSeries.getCoursestarttime()+"","yyyy-MM-dd"));
                }
            }
        }

        return convertView;
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them.
     */
    static
    class ViewHolder {
        @BindView(R.id.is_read)
        View isRead;
        @BindView(R.id.tv_periods)
        TextView tvPeriods;
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.img_headimage)
        ImageView imgHeadimage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_live_state)
        ImageView ivLiveState;
        @BindView(R.id.item)
        LinearLayout item;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
