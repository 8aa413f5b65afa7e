/*
 * Shows each course of courseList in a reusable list row inflated from
 * my_course_v5_adapter_no_tag, keeping a ViewHolder in the row tag. getView sets a badge from the
 * course form and live state and loads a cover whose fallback order follows the course type. For
 * type "1" it shows the VIP icon and hides the flag; other types hide the VIP icon and may show a
 * flag image. It then writes the plain course name, the teacher, a two-size purchaser count and
 * the course tags. Taps on a row's llHomeFreeLimit area go to the listener set through
 * setItemClickListener, with that row's position.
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

/**
 * @Description: 我的课程适配器
 */
public class MyCourseV5Adapter extends BaseAdapter {


    /**
     * May be null, in which case row taps have no effect.
     */
    private OnItemClickListener itemClickListener;

    private Context context;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");

    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    DecimalFormat priceFormat = new DecimalFormat("0.00");
    DecimalFormat singleDecimalFormat = new DecimalFormat("0.0");

    /**
     * Read by reference in getCount and getView; a null list reports zero rows.
     */
    public List<MyCourseBean.AppendDataBean.ListBean> courseList;
    private int flag;

    /**
     * Created once in the constructor and reused for every tag view.
     */
    ViewGroup.MarginLayoutParams tagLayoutParams;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public MyCourseV5Adapter(Context context, List<MyCourseBean.AppendDataBean.ListBean> courseList) {
        tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
        this.context = context;
        this.courseList = courseList;
        flag = flag;
    }

    @Override
    public int getCount() {
        return courseList == null ? 0 : courseList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        final MyCourseBean.AppendDataBean.ListBean bean = courseList.get(position);
        // Inflation and view lookup happen only for new rows; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_course_v5_adapter_no_tag, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Form 1 picks one of three live-state icons by livestate, form 3 picks the video icon,
        // and other forms hide the badge. For form 1, an unlisted livestate leaves the old image
        // in place but still shows it.
        final int type = bean.getCourseform();
        if (type == 1) {
            int livestate = bean.getLivestate();
            switch (livestate) {
                case 0:
                    //直播预告
                    viewHolder.ivLiveState.setImageResource(R.mipmap.live_preview);
                    break;
                case 1:
                    //直播中
                    viewHolder.ivLiveState.setImageResource(R.mipmap.live_being);
                    break;
                case 2:
                    //直播回放
                    viewHolder.ivLiveState.setImageResource(R.mipmap.live_playback);
                    break;
                default:
                    break;
            }
            viewHolder.ivLiveState.setVisibility(View.VISIBLE);
        } else if (bean.getCourseform() == 3) {
            viewHolder.ivLiveState.setImageResource(R.mipmap.video_list);
            viewHolder.ivLiveState.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivLiveState.setVisibility(View.GONE);
        }

        // getCoursetype() must be non-null. Type "1" prefers the list image and other types prefer
        // the head image; each falls back to the other image and then to an empty string.
        if (bean.getCoursetype().equals("1")) {
            if (!TextUtils.isEmpty(bean.getCourselistimage())) {
                ImageLoader2.loadSizedUrlError(bean.getCourselistimage(), viewHolder.courseIcon);

            } else if (!TextUtils.isEmpty(bean.getCourseheadimage())) {
                ImageLoader2.loadSizedUrlError(bean.getCourseheadimage(), viewHolder.courseIcon);

            } else {
                ImageLoader2.loadSizedUrlError("", viewHolder.courseIcon);
            }
            // The VIP icon and the flag are set in both branches, so a recycled row never keeps
            // the previous course's state.
            viewHolder.ivIsVip.setVisibility(View.VISIBLE);
            viewHolder.newCourseFlag.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(bean.getCourseheadimage())) {
                ImageLoader2.loadSizedUrlError(bean.getCourseheadimage(), viewHolder.courseIcon);

            } else if (!TextUtils.isEmpty(bean.getCourselistimage())) {
                ImageLoader2.loadSizedUrlError(bean.getCourselistimage(), viewHolder.courseIcon);
            } else {
                ImageLoader2.loadSizedUrlError("", viewHolder.courseIcon);

            }
            viewHolder.ivIsVip.setVisibility(View.GONE);
            // getCanshowflag() must be non-null here; the flag shows only for "1" with a non-null
            // second flag URL.
            if (bean.getCanshowflag().equals("1") && bean.getFlagimgurl2() != null) {
                ImageLoader2.loadSizedUrl(bean.getFlagimgurl2(), viewHolder.newCourseFlag);
                viewHolder.newCourseFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.newCourseFlag.setVisibility(View.GONE);
            }
        }

        // No class-name suffix in this variant; a null name becomes empty text.
        if (bean.getCoursename() != null) {
            viewHolder.courseName.setText(bean.getCoursename());
        } else {
            viewHolder.courseName.setText("");
        }

        // Either a null teacher or a null teacher name clears the text.
        if (bean.getTeacher() != null && bean.getTeacher().getName() != null) {
            viewHolder.teacher.setText("导师: " + bean.getTeacher().getName());
        } else {
            viewHolder.teacher.setText("");
        }

        // Example: a count of 7 gives "7人已购"; the single digit is sized 12dp and the three
        // following characters 10dp. This variant calls dp2px without a context.
        SpannableString num = new SpannableString(bean.getPersoncount() + "人已购");
        num.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12)), 0, String.valueOf(bean.getPersoncount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        num.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(10)), String.valueOf(bean.getPersoncount()).length(), num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.courseStartTimeOnCoursexListItem.setText(num);
        // Replaced on every bind so that the captured position stays that of the row's current
        // item.
        viewHolder.llHomeFreeLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(position);
                }
            }
        });

        // Old tags from a recycled row are cleared first; when the course has no tags, the layout
        // is hidden.
        viewHolder.taglayout.removeAllViews();
        viewHolder.taglayout.setMaxLine(1);
        if (courseList.get(position).getCoursetag() != null && courseList.get(position).getCoursetag().size() > 0) {
            viewHolder.taglayout.setVisibility(View.VISIBLE);
            for (int j = 0; j < courseList.get(position).getCoursetag().size(); j++) {
                TextView textView = TagViewFactory.createSmallTag(context, courseList.get(position).getCoursetag().get(j).getTagname());
                viewHolder.taglayout.addView(textView, tagLayoutParams);
            }
        } else {
            viewHolder.taglayout.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Row views bound by ButterKnife.bind in the constructor; each id must exist in the v5 row
     * layout.
     */
    static class ViewHolder {
        @BindView(R.id.iv_is_vip)
        ImageView ivIsVip;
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
            ButterKnife.bind(this, view);
        }
    }
}
