/*
 * Supplies one row per featured course and reuses rows through a holder kept in the row's tag.
 * setBeans supplies the list; until it is called, getCount reports zero rows. getView picks a
 * state icon from the course form and live state, then fills the icon, flag, name, a single line
 * of tags, the tutor and the buyer count. The source string passed to the constructor is stored in
 * a static field, so it is shared by all instances.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 精品课程
 */
public class BoutiqueListAdapter extends BaseAdapter {

    private Context context;
    private ViewGroup.MarginLayoutParams marginParams;
    private List<BoutqueListBean.AppendDataBean.ListBean> beans;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * Static, so each new adapter overwrites the value for every other instance. The last one
     * constructed sets what is read.
     */
    public static String source;

    public BoutiqueListAdapter(Context context,String source) {
        this.context = context;
        BoutiqueListAdapter.source = source;
        this.marginParams = TagViewFactory.smallTagLayoutParams(context);
    }

    /**
     * Replaces the list by reference. getView reads it at the positions asked for, and getCount
     * reports its current size.
     */
    public void setBeans(List<BoutqueListBean.AppendDataBean.ListBean> beans) {
        this.beans = beans;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no getView call happens before setBeans.
        return beans == null ? 0 : beans.size();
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
        ViewHolder viewHolder;
        final BoutqueListBean.AppendDataBean.ListBean bean = beans.get(position);
        // Inflates and binds only when there is no recycled row. A recycled row returns its holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.boutique_course_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A courseform of 1 picks the icon from livestate: 0, 1 and 2 each set their own image.
        // Any other livestate keeps whatever image the view already has, yet the icon is still
        // made visible.
        if(bean.getCourseform()==1){
            switch (bean.getLivestate()){
                case 0:
                    viewHolder.ivLiveState.setImageResource(R.mipmap.live_preview);
                    break;
                case 1:
                    viewHolder.ivLiveState.setImageResource(R.mipmap.live_being);
                    break;
                case 2:
                    viewHolder.ivLiveState.setImageResource(R.mipmap.live_playback);
                    break;
                default:
                    break;
            }
            viewHolder.ivLiveState.setVisibility(View.VISIBLE);
        }else if(bean.getCourseform()==3){
            viewHolder.ivLiveState.setImageResource(R.mipmap.video_list);
            viewHolder.ivLiveState.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivLiveState.setVisibility(View.GONE);
        }
        // Uses the loader variant with an error image. An empty or null url is passed as an empty
        // string.
        if (!TextUtils.isEmpty(bean.getCourselistimage())) {
            ImageLoader2.loadSizedUrlError(bean.getCourselistimage(), viewHolder.courseIcon);
        }else{
            ImageLoader2.loadSizedUrlError("",viewHolder.courseIcon);
        }
        // The flag needs canshowflag equal to the string "1" and a non-null url; otherwise it is
        // hidden.
        if(bean.getCanshowflag().equals("1")&&bean.getFlagimgurl()!=null){
            ImageLoader2.loadSizedUrl(bean.getFlagimgurl(), viewHolder.newCourseFlag);
            viewHolder.newCourseFlag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.newCourseFlag.setVisibility(View.GONE);
        }
        if(bean.getCoursename()!=null){viewHolder.courseName.setText(bean.getCoursename());}else{viewHolder.courseName.setText("");}
        // Tags from a recycled row are removed before new ones are added. The layout is kept to
        // one line of tags, so tags that do not fit on that line are not shown.
        viewHolder.taglayout.removeAllViews();
        viewHolder.taglayout.setMaxLine(1);
        if(bean.getCoursetag() != null){
            for (int i = 0; i < bean.getCoursetag().size(); i++) {
                TextView tag = TagViewFactory.createSmallTag(context,bean.getCoursetag().get(i).getTagname());
                viewHolder.taglayout.addView(tag,marginParams);
            }
        }
        if(bean.getTeacher()!=null&&bean.getTeacher().getName()!=null){
            viewHolder.teacher.setText("导师: "+bean.getTeacher().getName());
        }else{
            viewHolder.teacher.setText("");
        }

        // Always shown: the buyer count followed by a fixed suffix, so 25 buyers reads as 25
        // followed by that suffix.
        viewHolder.courseStartTimeOnCoursexListItem.setText(bean.getPersoncount()+"人已购");

        return convertView;
    }

    /**
     * Caches the nine views of one featured-course row for reuse across positions.
     */
    static class  ViewHolder{
        @BindView(R.id.course_icon)
        ImageView courseIcon;
        @BindView(R.id.new_course_flag)
        ImageView newCourseFlag;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.taglayout)
        FlowMaxLineLayout taglayout;
        @BindView(R.id.rk)
        RelativeLayout rk;
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.course_start_time_on_coursex_list_item)
        TextView courseStartTimeOnCoursexListItem;
        @BindView(R.id.ll_home_free_limit)
        LinearLayout llHomeFreeLimit;
        @BindView(R.id.iv_live_state)
        ImageView ivLiveState;

        /**
         * Runs once per inflated row. After that getView finds this holder in the row's tag.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
