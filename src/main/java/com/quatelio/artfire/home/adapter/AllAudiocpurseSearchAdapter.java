/*
 * Fills one course row per AudiocourseBean from search results: cover image, optional flag image,
 * name, tag chips, teacher, duration and price. getView reuses recycled rows through the
 * ViewHolder stored in the view's tag. For that reason each field is written on every call, with
 * an empty value or a hidden view when the bean lacks data, so nothing from the previous course
 * remains. Prices show two decimals, taken from the bargain price when hasbargin is 1 and from the
 * normal price otherwise.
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
import com.quatelio.artfire.home.bean.SearchBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.views.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class AllAudiocpurseSearchAdapter extends BaseAdapter {

    List<SearchBean.AppendDataBean.AudiocourseBean> courses;
    Context context;
    /**
     * Built once in the constructor and shared by every tag chip added to every row.
     */
    private ViewGroup.MarginLayoutParams marginParams;
    private DecimalFormat priceFormat;

    public AllAudiocpurseSearchAdapter(Context context, List<SearchBean.AppendDataBean.AudiocourseBean> courses) {

        this.context = context;
        this.courses = courses;
        marginParams = TagViewFactory.smallTagLayoutParams(context);

        // Pattern 0.00 always gives two decimals and at least one integer digit: 19.9 becomes
        // 19.90 and 0.5 becomes 0.50.
        priceFormat = new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        AllAudiocpurseSearchAdapter.ViewHolder holder;
        final SearchBean.AppendDataBean.AudiocourseBean course = courses.get(i);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.voice_course_item, null);
            holder = new AllAudiocpurseSearchAdapter.ViewHolder(view);

            view.setTag(holder);
        } else {
            holder = (AllAudiocpurseSearchAdapter.ViewHolder) view.getTag();
        }
        //课程图片

        if (!TextUtils.isEmpty(course.getCourselistimage())) {

            ImageLoader2.loadSizedUrlBothPlaceholdersAlt(course.getCourselistimage(), holder.courseIcon);
        } else {
            // A null or empty URL is still handed to the loader, as an empty string, instead of
            // being skipped.
            ImageLoader2.loadSizedUrlBothPlaceholdersAlt("", holder.courseIcon);
        }

        // The flag needs canshowflag equal to the string "1" and a non-null URL; otherwise it is
        // set to GONE, so it takes no space.
        if (course.getCanshowflag().equals("1") && course.getFlagimgurl() != null) {
            ImageLoader2.loadSizedUrl(course.getFlagimgurl(), holder.newCourseFlag);
            holder.newCourseFlag.setVisibility(View.VISIBLE);
        } else {
            holder.newCourseFlag.setVisibility(View.GONE);

        }
        if (course.getCoursename() != null) {
            holder.courseName.setText(course.getCoursename());
        } else {
            holder.courseName.setText("");
        }
        // Chips from the previous bean of a recycled row are removed first; otherwise they would
        // pile up with each reuse.
        holder.taglayout.removeAllViews();
        //课程标签
        if (course.getCoursetag() != null) {


            // One small chip per tag, in list order, all sharing marginParams.
            for (int j = 0; j < course.getCoursetag().size(); j++) {

                TextView tag = TagViewFactory.createSmallTag(context, course.getCoursetag().get(j).getTagname());
                holder.taglayout.addView(tag, marginParams);
            }
        }
        //老师
        if (course.getTeacher() != null && course.getTeacher().getName() != null) {

            // Shown only when both the teacher and its name are present; the prefix is a literal,
            // not a string resource.
            holder.teacher.setText("导师: " + course.getTeacher().getName());
        } else {
            holder.teacher.setText("");
        }
        //课程时间(秒数)
        if (course.getAudioduration() != 0) {

            // The duration is in seconds and is shown as minutes and seconds, with the hours from an
            // hour on, so 125 becomes 02:05.
            holder.courseStartTimeOnCoursexListItem.setText("时长:" + TimeUtils.formatDuration(course.getAudioduration()));
        } else {
            // A zero duration clears the text instead of showing a zero length.
            holder.courseStartTimeOnCoursexListItem.setText("");
        }
        // hasbargin is an int flag, and only 1 selects the bargain price; any other value falls
        // back to courseprice. For example, hasbargin 1 with a bargain price of 9.9 shows 9.90.
        if (course.getHasbargin()==1) {

            holder.tvCdbarginprice.setText(""+priceFormat.format(course.getCoursebarginprice()));
        } else {

            holder.tvCdbarginprice.setText(""+priceFormat.format(course.getCourseprice()));
        }

        return view;
    }

    static class ViewHolder {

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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
