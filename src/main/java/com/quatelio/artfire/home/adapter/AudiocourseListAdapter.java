/*
 * Supplies one list row per audio course from the list given to the constructor, and reuses rows
 * through a holder kept in each row's tag. getView takes the course at the position, inflates and
 * binds a row only when no recycled one is offered, then writes the icon, name, tutor, duration
 * and price into the holder's views. Because rows are recycled, each text is set on both branches
 * of its check, so text from an earlier course is overwritten.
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
import com.quatelio.artfire.home.bean.AudiocourseListBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class AudiocourseListAdapter extends BaseAdapter {

    Context context;
    private ViewGroup.MarginLayoutParams marginParams;
    private DecimalFormat priceFormat;

    /**
     * Holds the caller's list object itself. getCount and getView read it directly, so it must be
     * non-null and edits the caller makes to it are what the adapter shows.
     */
    List<AudiocourseListBean.AppendDataBean.ListBean> beans;

    public AudiocourseListAdapter(Context context, List<AudiocourseListBean.AppendDataBean.ListBean> beans){
        this.context = context;
        marginParams = TagViewFactory.smallTagLayoutParams(context);
        // Always two decimals: 9.9 is shown as 9.90 and 12 as 12.00.
        priceFormat = new DecimalFormat("0.00");
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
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
        AudiocourseListBean.AppendDataBean.ListBean bean = beans.get(position);
        // Only a fresh row is inflated and bound. A recycled row already carries the holder stored
        // in its tag by this branch.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.voice_course_item_search,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches call the same loader; a null or empty url is passed as an empty string.
        if (!TextUtils.isEmpty(bean.getCourselistimage())) {
            ImageLoader2.loadSizedUrlBothPlaceholdersAlt(bean.getCourselistimage(), viewHolder.courseIcon);
        }else{
            ImageLoader2.loadSizedUrlBothPlaceholdersAlt("",viewHolder.courseIcon);
        }
        if(bean.getCoursename()!=null){viewHolder.courseName.setText(bean.getCoursename());}else{viewHolder.courseName.setText("");}
        // The tutor line needs both a teacher and that teacher's name, with the fixed prefix in
        // front. Otherwise the line is cleared.
        if(bean.getTeacher()!=null&&bean.getTeacher().getName()!=null){
            viewHolder.teacher.setText("导师: "+bean.getTeacher().getName());
        }else{
            viewHolder.teacher.setText("");
        }
        // The duration is in seconds and is shown as minutes and seconds, with the hours from an
        // hour on. A value of 0 clears the label.
        if (bean.getAudioduration() != 0){
            viewHolder.courseStartTimeOnCoursexListItem.setText("时长:"+TimeUtils.formatDuration(bean.getAudioduration()));
        }else{
            viewHolder.courseStartTimeOnCoursexListItem.setText("");
        }

        // Only a hasbargin of exactly 1 shows the bargain price; any other value shows the normal
        // price. Both go through priceFormat, so a bargain price of 19.9 shows as 19.90.
        if (bean.getHasbargin() == 1) {
            viewHolder.tvCdbarginprice.setText("" + priceFormat.format(bean.getCoursebarginprice()));
        } else {
            viewHolder.tvCdbarginprice.setText("" + priceFormat.format(bean.getCourseprice()));
        }

        return convertView;
    }

    /**
     * Caches the row's views so getView reads fields instead of searching the layout for each
     * position. Only some of the fields are written by getView.
     */
    static class  ViewHolder{
        @BindView(R.id.course_icon)
        ImageView courseIcon;
        @BindView(R.id.new_course_flag)
        ImageView newCourseFlag;
        @BindView(R.id.rl_image)
        RelativeLayout rlImage;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.taglayout)
        FlowLayout taglayout;
        @BindView(R.id.rk)
        RelativeLayout rk;
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.course_start_time_on_coursex_list_item)
        TextView courseStartTimeOnCoursexListItem;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_cdbarginprice)
        TextView tvCdbarginprice;
        @BindView(R.id.ll_onclick)
        LinearLayout llOnclick;
        @BindView(R.id.ll_home_free_limit)
        LinearLayout llHomeFreeLimit;
        @BindView(R.id.tv_icon)
        TextView tvIcon;

        /**
         * Binding runs once per inflated row. After that the holder is reached through the row's
         * tag.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
