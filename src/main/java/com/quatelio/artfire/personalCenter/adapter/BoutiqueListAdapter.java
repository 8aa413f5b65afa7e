/*
 * Builds one course row per entry of a UserDataBoutiqueBean list for an AdapterView. setItems
 * supplies the list, and getCount reports its size, or zero while it is unset. getView reuses a
 * convertView and the ViewHolder stored in its tag, or inflates boutique_course_item and binds a
 * new holder with ButterKnife. It then sets the cover, flag, name, tags, teacher, bought count and
 * live-state icon from the current bean, so that a recycled row is overwritten with the new
 * course's data.
 */
package com.quatelio.artfire.personalCenter.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.bean.UserDataBoutiqueBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class BoutiqueListAdapter extends BaseAdapter {
    private List<UserDataBoutiqueBean.AppendDataBean.ListBean> courseList;
    private Context context;
    private SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm");
    /**
     * Margins shared by every tag view that getView adds. They are built once from TagViewFactory
     * in the constructor.
     */
    private ViewGroup.MarginLayoutParams tagLayoutParams;
    /**
     * This field is static, so constructing another adapter replaces the value seen through all
     * instances.
     */
    public static String sourcePage;
    DecimalFormat priceFormat = new DecimalFormat("0.00");

    public BoutiqueListAdapter(Context context, String sourcePage) {
        this.context = context;
        BoutiqueListAdapter.sourcePage = sourcePage;
        tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
    }

    public void setItems(List<UserDataBoutiqueBean.AppendDataBean.ListBean> list) {
        this.courseList = list;
    }

    @Override
    public int getCount() {
        // Stays zero until setItems receives a non-null list, so getView is not asked for rows
        // before then.
        return courseList == null ? 0 : courseList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the course bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The bean is read before view reuse. The position must be below the size reported by
        // getCount.
        final UserDataBoutiqueBean.AppendDataBean.ListBean bean = courseList.get(position);
        // Inflated with a null parent, so the layout_ attributes on the root of the item layout
        // are not applied against the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.boutique_course_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cover falls back from the list image to the head image. When both are empty, an
        // empty URL is still passed, so the recycled ImageView gets a new load request instead of
        // keeping the old cover.
        if (!TextUtils.isEmpty(bean.getCourselistimage())) {
            ImageLoader2.loadSizedUrlError(bean.getCourselistimage(), holder.courseIcon);
        } else if (!TextUtils.isEmpty(bean.getCourseheadimage())) {
            ImageLoader2.loadSizedUrlError(bean.getCourseheadimage(),holder.courseIcon);
        } else {
            ImageLoader2.loadSizedUrlError("", holder.courseIcon);
        }
        // Requires the show flag to be exactly "1" and a non-null flag URL. Otherwise the flag is
        // hidden so that a reused row drops the flag of the previous course.
        if (bean.getCanshowflag().equals("1") && bean.getFlagimgurl2() != null) { // 新课标签
            ImageLoader2.loadSizedUrl(bean.getFlagimgurl2(), holder.newCourseFlag);
            holder.newCourseFlag.setVisibility(View.VISIBLE);
        } else {
            holder.newCourseFlag.setVisibility(View.GONE);
        }
        if (bean.getCoursename() != null) {
            holder.courseName.setText(bean.getCoursename());
        } else {
            holder.courseName.setText("");
        }
        // Rows are recycled, so the tags of the previously bound course must be removed before new
        // ones are added.
        holder.taglayout.removeAllViews();

        holder.taglayout.setMaxLine(1);
        // A non-null but empty tag list leaves the layout visible with no children.
        if (bean.getCoursetag() != null) {
            holder.taglayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getCoursetag().size(); i++) {
                TextView coursetag = TagViewFactory.createSmallTag(context, bean.getCoursetag().get(i).getTagname());
                holder.taglayout.addView(coursetag, tagLayoutParams);
            }
        } else {
            holder.taglayout.setVisibility(View.GONE);
        }
        // Both the teacher object and its name must be non-null. Otherwise the text is cleared.
        if (bean.getTeacher() != null && bean.getTeacher().getName() != null) {
            holder.teacher.setText("导师: " + bean.getTeacher().getName());
        } else {
            holder.teacher.setText("");
        }

        // The count is followed by a fixed suffix. For example, 25 gives "25" at 12dp over indices
        // 0–2 and the three-character suffix at 10dp over indices 2–5.
        SpannableString boughtText = new SpannableString(bean.getPersoncount() + "人已购");
        boughtText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context,12)),0, String.valueOf(bean.getPersoncount()).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span starts where the digits end, because both span bounds are computed from
        // String.valueOf of the same count.
        boughtText.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context,10)),String.valueOf(bean.getPersoncount()).length(),boughtText.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.courseStartTimeOnCoursexListItem.setText(boughtText);

        // Form 1 picks an icon by live state, form 3 shows the video icon, and any other form
        // hides the icon.
        if (bean.getCourseform() == 1) {//如果直播课程
            // Live states other than 0, 1 and 2 set no image here, but the icon is still made
            // visible below.
            switch (bean.getLivestate()) {
                case 0://预约中
                    holder.ivLiveState.setImageResource(R.mipmap.live_preview);
                    break;
                case 1://直播中
                    holder.ivLiveState.setImageResource(R.mipmap.live_being);
                    break;
                case 2:
                    holder.ivLiveState.setImageResource(R.mipmap.live_playback);
                    break;
            }
            holder.ivLiveState.setVisibility(View.VISIBLE);
        } else if (bean.getCourseform() == 3) {
            holder.ivLiveState.setImageResource(R.mipmap.video_list);
            holder.ivLiveState.setVisibility(View.VISIBLE);
        } else {
            holder.ivLiveState.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the row's views so getView can reuse them through the convertView tag instead of
     * looking them up on every call.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            // The returned Unbinder is discarded, so the fields stay bound for the life of the
            // holder.
            ButterKnife.bind(this, view);
        }
    }
}
