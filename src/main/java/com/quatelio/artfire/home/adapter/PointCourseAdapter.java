/*
 * Supplies course rows to an AdapterView from a caller-supplied list and reuses each row view
 * through a ViewHolder stored as the view's tag. For each course, getView sets a form badge, a
 * cover image with type-dependent fallbacks, an optional flag image, the name, the teacher, a
 * buyer count in two sizes and one line of tag chips. Row taps are forwarded by position to an
 * optional ItemClickListener. The listener is read when the tap happens, so it can be set before
 * or after rows are shown.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.quatelio.artfire.personalCenter.bean.MyCourseBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class PointCourseAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor keeps the caller's list reference, so later edits to that list show up the
     * next time getView reads it.
     */
    public List<MyCourseBean.AppendDataBean.ListBean> courses;
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    private int index;
    /**
     * Built once from the context, then shared by every tag chip that getView adds.
     */
    ViewGroup.MarginLayoutParams itemLayoutParams;
    private ItemClickListener itemClickListener;


    /**
     * Receives the position that was captured when the tapped row was last bound.
     */
    public interface ItemClickListener{
        void itemClick(int position);
    }

    public PointCourseAdapter(Context context, List<MyCourseBean.AppendDataBean.ListBean> courses){
        itemLayoutParams = TagViewFactory.smallTagLayoutParams(context);
        this.context = context;
        this.courses = courses;
        this.index = index;
    }
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so the widget requests no rows and getView never indexes a
        // null list.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the course; callers that need the bean must index
        // courses themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        MyCourseBean.AppendDataBean.ListBean course = this.courses.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.point_course_activity, null);
            // Storing the holder as the tag lets a recycled convertView skip the view lookups in
            // the else branch.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Form 1 picks a badge from livestate 0, 1 or 2, form 3 shows the video badge, and any
        // other form hides the badge. A livestate outside 0 to 2 keeps whatever image the recycled
        // view already had, but the badge is still made visible.
        if (course.getCourseform() == 1) {
            switch (course.getLivestate()) {
                case 0: holder.ivLiveState.setImageResource(R.mipmap.live_preview);
                    break;
                case 1: holder.ivLiveState.setImageResource(R.mipmap.live_being);
                    break;
                case 2: holder.ivLiveState.setImageResource(R.mipmap.live_playback);
                    break;
            }
            holder.ivLiveState.setVisibility(View.VISIBLE);
        } else if (course.getCourseform() == 3) {
            holder.ivLiveState.setImageResource(R.mipmap.video_list);
            holder.ivLiveState.setVisibility(View.VISIBLE);
        } else {
            holder.ivLiveState.setVisibility(View.GONE);
        }
        // Type "1" tries the list image and then the head image; other types try the head image
        // first. With neither, an empty string goes to the same loader. A null course type throws
        // NullPointerException here.
        if (course.getCoursetype().equals("1")){
            if (!TextUtils.isEmpty(course.getCourselistimage())){
                ImageLoader2.loadSizedUrlError(course.getCourselistimage(),holder.courseIcon);
            }else if (!TextUtils.isEmpty(course.getCourseheadimage())){
                ImageLoader2.loadSizedUrlError(course.getCourseheadimage(),holder.courseIcon);
            }else{
                ImageLoader2.loadSizedUrlError("",holder.courseIcon);
            }
        }else if (!TextUtils.isEmpty(course.getCourseheadimage())){
            ImageLoader2.loadSizedUrlError(course.getCourseheadimage(),holder.courseIcon);
        }else if (!TextUtils.isEmpty(course.getCourselistimage())){
            ImageLoader2.loadSizedUrlError(course.getCourselistimage(),holder.courseIcon);
        }else{
            ImageLoader2.loadSizedUrlError("",holder.courseIcon);
        }
        // The flag shows only when canshowflag is "1" and a flag URL is present. Otherwise it is
        // hidden, so a recycled row never keeps an old flag.
        if (course.getCanshowflag().equals("1") && course.getFlagimgurl2() !=null){
            ImageLoader2.loadSizedUrl(course.getFlagimgurl2(),holder.newCourseFlag);
            holder.newCourseFlag.setVisibility(View.VISIBLE);
        }else{
            holder.newCourseFlag.setVisibility(View.GONE);
        }

        // Null name and teacher values are written as empty text, so recycled rows never show the
        // previous course's values.
        if (course.getCoursename() != null){
            holder.courseName.setText(course.getCoursename());
        }else{
            holder.courseName.setText("");
        }
        if (course.getTeacher() != null && course.getTeacher().getName() != null){
            holder.teacher.setText("导师: " + course.getTeacher().getName());
        }else{
            holder.teacher.setText("");
        }
        // The count's digits get 12dp text and the suffix gets 10dp. For a count of 128, the text
        // is the 6-character "128人已购", with span 0 to 3 at 12dp and span 3 to 6 at 10dp.
        SpannableString msp = new SpannableString(course.getPersoncount()+"人已购");
            msp.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(12)), 0, String.valueOf(course.getPersoncount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            msp.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(10)), String.valueOf(course.getPersoncount()).length(), msp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.courseStartTimeOnCoursexListItem.setText(msp);

        // A fresh listener is attached on every bind, so the captured position matches the row
        // currently shown.
        holder.llHomeFreeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.itemClick(position);
                }
            }
        });

        // Recycled rows still hold the previous course's chips, so they are removed before any new
        // ones are added, and the flow layout is limited to one line.
        holder.taglayout.removeAllViews();
        holder.taglayout.setMaxLine(1);
        // Reads the same bean as course again through courses.get(position); an empty or null tag
        // list hides the layout.
        if(courses.get(position).getCoursetag() != null && courses.get(position).getCoursetag().size() > 0) {
            holder.taglayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < courses.get(position).getCoursetag().size(); i++) {
                final TextView tagView = TagViewFactory.createSmallTag(context, courses.get(position).getCoursetag().get(i).getTagname());
                holder.taglayout.addView(tagView, itemLayoutParams);
            }
        } else {
            holder.taglayout.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Its fields are package-private so that PointCourseAdapter$ViewHolder_ViewBinding can assign
     * them.
     */
    static class ViewHolder {

        @BindView(R.id.ll_home_free_limit)
        LinearLayout llHomeFreeLimit;
        @BindView(R.id.course_icon)
        ImageView courseIcon;
        @BindView(R.id.new_course_flag)
        ImageView newCourseFlag;
        @BindView(R.id.iv_live_state)
        ImageView ivLiveState;
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.course_start_time_on_coursex_list_item)
        TextView courseStartTimeOnCoursexListItem;
        @BindView(R.id.course_name)
        TextView courseName;
        @BindView(R.id.taglayout)
        FlowMaxLineLayout taglayout;


        ViewHolder(View view) {
            // Fills all eight annotated fields from the view's children through the matching
            // binding class.
            ButterKnife.bind(this, view);

        }

    }

}
