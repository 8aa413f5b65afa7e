/*
 * Feeds a list of free, limited-time course entries into a ListView-style BaseAdapter and opens a
 * detail screen on tap. getView reuses item views through a ViewHolder kept in the view's tag and
 * takes the entry at the position. It then fills the flag image, live-state badge, listener count,
 * title, tutor line, tags and cover according to the entry's course form and course type. Each
 * bound row gets a click listener that calls openDetail. openDetail logs an analytics event and
 * starts either the single-course or the series detail activity. getCount reports zero until
 * setData supplies a list, so no row is drawn before then.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.home.bean.HomeBeanV5;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 *  description:限时免费
 */
public class FreeLimitAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list, held by the reference passed to setData. getView and openDetail both index
     * into it.
     */
    private List<HomeBeanV5.AppendDataBean.FreelimitBean> freeLimits;
    /**
     * Holds only the entry of the row being bound, and each getView call overwrites it. The click
     * handlers look the entry up again by position in openDetail, so they do not depend on this
     * field.
     */
    private HomeBeanV5.AppendDataBean.FreelimitBean currentItem;
    /**
     * Built once and shared by every tag view added to any row.
     */
    private ViewGroup.MarginLayoutParams tagLayoutParams;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public FreeLimitAdapter(Context context) {
        this.context = context;
        // The tag layout params need the context, so they are created here and not at field
        // initialisation.
        tagLayoutParams = TagViewFactory.smallTagLayoutParams(context);
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so visible rows keep their
     * old content until that is called.
     */
    public void setData(List<HomeBeanV5.AppendDataBean.FreelimitBean> freeLimits) {
        this.freeLimits = freeLimits;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for rows before setData.
        return freeLimits == null ? 0 : freeLimits.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, and not the list entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null view means there is no recycled row. A new one is inflated and its holder is
        // stored in the tag, so later reuses skip the view lookups.
        if (view == null) {
            // Inflating with a null parent means the root's layout params are not resolved against
            // the list view.
            view = LayoutInflater.from(context).inflate(R.layout.boutique_course_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // canshowflag and coursetype are compared with equals directly, so either being null
        // throws during binding.
        currentItem = freeLimits.get(position);
        // The corner flag appears only when canshowflag is exactly "1" and a second flag image URL
        // exists. Otherwise it is hidden, which also clears a flag left on a recycled row.
        if (currentItem.getCanshowflag().equals("1") && currentItem.getFlagimgurl2() != null) {
            ImageLoader2.loadSizedUrl(currentItem.getFlagimgurl2(), holder.newCourseFlag);
            holder.newCourseFlag.setVisibility(View.VISIBLE);
        } else {
            holder.newCourseFlag.setVisibility(View.GONE);
        }
        // Form 1 shows a live badge chosen by livestate 0, 1 or 2. A livestate outside those keeps
        // whatever image the reused view already held, yet still makes the badge visible. Form 3
        // shows the video-list badge, and every other form hides the badge.
        if (currentItem.getCourseform() == 1) {
            //直播
            switch (currentItem.getLivestate()) {
                case 0:
                    holder.ivLiveState.setImageResource(R.mipmap.live_preview);
                    break;
                case 1:
                    holder.ivLiveState.setImageResource(R.mipmap.live_being);
                    break;
                case 2:
                    holder.ivLiveState.setImageResource(R.mipmap.live_playback);
                    break;
            }
            holder.ivLiveState.setVisibility(View.VISIBLE);
        }else if ((currentItem.getCourseform() == 3))
        {
            holder.ivLiveState.setImageResource(R.mipmap.video_list);
            holder.ivLiveState.setVisibility(View.VISIBLE);
        }else
        {
            holder.ivLiveState.setVisibility(View.GONE);
        }

        //1为单节课 2为系列课
        if (currentItem.getCoursetype().equals("1")) {
            SpannableString spannableString = new SpannableString(currentItem.getPersoncount() + context.getString(R.string.string_person_listen));
            // The count and the suffix are sized separately. For a count of 128, the first three
            // characters (the digits) get 12dp, and the suffix from index 3 to the end gets 10dp.
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12)), 0, String.valueOf(currentItem.getPersoncount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(10)), String.valueOf(currentItem.getPersoncount()).length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.courseStartTimeOnCoursexListItem.setText(spannableString);
            if (currentItem.getCoursename() != null) {
                holder.courseName.setText(currentItem.getCoursename());
            } else {
                holder.courseName.setText("");
            }
            if (currentItem.getTeacher() != null && currentItem.getTeacher().getName() != null) {
                holder.teacher.setText("导师：" + currentItem.getTeacher().getName());
            } else {
                holder.teacher.setText("");
            }
            // Rows are recycled, so the previous entry's tags are removed before this entry's tags
            // are added. The layout is then limited to one line.
            holder.taglayout.removeAllViews();
            holder.taglayout.setMaxLine(1);
            if (currentItem.getCoursetag() != null && currentItem.getCoursetag().size() > 0) {
                holder.taglayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < currentItem.getCoursetag().size(); i++) {
                    // One small tag view is added per coursetag entry, and all of them share
                    // tagLayoutParams.
                    TextView tagView = TagViewFactory.createSmallTag(context, currentItem.getCoursetag().get(i).getTagname());
                    holder.taglayout.addView(tagView, tagLayoutParams);
                }
            } else {
                holder.taglayout.setVisibility(View.GONE);
            }

            if (currentItem.getCourselistimage() != null) {
                ImageLoader2.loadSizedUrlError(currentItem.getCourselistimage(), holder.courseIcon);
            } else {
                ImageLoader2.loadSizedUrlError("", holder.courseIcon);
            }
            // A new listener replaces the one from the row's previous binding. It captures the
            // position, not the entry, so openDetail reads the list as it stands at tap time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail(position, "1");
                }
            });
        }
        else if (currentItem.getCoursetype().equals("2")) {
            if (currentItem.getPersoncount() != null) {
                SpannableString spannableString = new SpannableString(currentItem.getPersoncount() + context.getString(R.string.string_person_listen));
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12)), 0, String.valueOf(currentItem.getPersoncount()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(10)), String.valueOf(currentItem.getPersoncount()).length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.courseStartTimeOnCoursexListItem.setText(spannableString);
            } else {
                // Empty text clears a count left over from a reused row.
                holder.courseStartTimeOnCoursexListItem.setText("");
            }
            holder.taglayout.removeAllViews();
            holder.taglayout.setMaxLine(1);
            if (currentItem.getCoursetag() != null && currentItem.getCoursetag().size() > 0) {
                holder.taglayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < currentItem.getCoursetag().size(); i++) {
                    TextView tagView = TagViewFactory.createSmallTag(context, currentItem.getCoursetag().get(i).getTagname());
                    holder.taglayout.addView(tagView, tagLayoutParams);
                }
            } else {
                holder.taglayout.setVisibility(View.GONE);
            }
            if (currentItem.getSeriesname() != null) {
                holder.courseName.setText(currentItem.getSeriesname());
            } else {
                holder.courseName.setText("");
            }
            //导师
            if (currentItem.getTeacher() != null && currentItem.getTeacher().getName() != null) {
                holder.teacher.setText("导师：" + currentItem.getTeacher().getName());
            } else {
                holder.teacher.setText("");
            }
            if (currentItem.getSeriesheadimage() != null) {
                ImageLoader2.loadSizedUrlError(currentItem.getSeriesheadimage(), holder.courseIcon);
            } else {
                ImageLoader2.loadSizedUrlError("", holder.courseIcon);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetail(position, "2");
                }
            });
            }
        return view;
    }

    //跳转到详情页面
    private void openDetail(int position, String type) {
        AnalysysTracker.track(context,"home_freeLimit_click"
                ,"data_id#"+(type.equals("1")?freeLimits.get(position).getCourseid():freeLimits.get(position).getSeriesid())+"#int"
                ,"data_type#"+Integer.valueOf(type)+"#int"
                ,"title#"+(type.equals("1")?freeLimits.get(position).getCoursename():freeLimits.get(position).getSeriesname())+"#string");
        //1:单节课
        if (type.equals("1")) {
            Intent intent = new Intent(context, BoutiqueDetailActivity.class);
            // The id is passed as a string extra named "crid", and the series branch uses the same
            // key with the series id.
            intent.putExtra("crid", ""+freeLimits.get(position).getCourseid());
            context.startActivity(intent);
        }
        //2：系列课
        else if (type.equals("2")) {
            Intent intent = new Intent(context, SeriesDetailActivity2.class);
            intent.putExtra("crid", ""+freeLimits.get(position).getSeriesid());
            context.startActivity(intent);
        }
        }

    /**
     * Views of one row, filled by ButterKnife.bind through the generated binding class.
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
            // Binding runs once per inflated view, because the holder is then reused from the
            // view's tag.
            ButterKnife.bind(this, view);
        }
    }
}
