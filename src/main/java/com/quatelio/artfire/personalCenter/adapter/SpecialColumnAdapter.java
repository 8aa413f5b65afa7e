/*
 * Feeds a ListView with special-column entries, one row per bean passed to setItems. getView
 * reuses a recycled row when one is given, keeping its ViewHolder in the row's tag. It then fills
 * the cover image, subtitle, teacher and latest-course line, clearing each one whose data is
 * missing. getItem and getItemId both return the index, so getItem yields a boxed position rather
 * than a bean.
 */
package com.quatelio.artfire.personalCenter.adapter;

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
import com.quatelio.artfire.personalCenter.bean.SpecialColumnBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class SpecialColumnAdapter extends BaseAdapter {
    private List<SpecialColumnBean.AppendDataBean.ListBean> items;
    /**
     * Static, so every constructor call overwrites it for all instances; the last adapter created
     * decides its value.
     */
    public static String columnType;
    private Context context;
    private ViewGroup.MarginLayoutParams layoutParams;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public SpecialColumnAdapter(Context context, String type) {
        this.context = context;
        columnType = type;
        layoutParams = TagViewFactory.smallTagLayoutParams(context);
    }

    public void setItems(List<SpecialColumnBean.AppendDataBean.ListBean> items) {
        // Replaces the reference only. No notify call is made here, so the list redraws only when
        // the caller asks.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        SpecialColumnBean.AppendDataBean.ListBean item = items.get(i);
        ViewHolder viewHolder;
        // A null view means the ListView has nothing to recycle. The row is inflated and its
        // holder stored in the tag, so later reuse skips the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.special_column_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // An empty or null URL still reaches the loader, as an empty string, so the loader runs
        // for this row's icon on every call.
        if (!TextUtils.isEmpty(item.getHeadimg())) {
            ImageLoader2.loadSizedUrlError(item.getHeadimg(), viewHolder.courseIcon);

        } else {
            ImageLoader2.loadSizedUrlError("", viewHolder.courseIcon);
        }

        // An empty or null name or teacher name clears its text.
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            viewHolder.courseName.setText(item.getSubtitle());
        } else {
            viewHolder.courseName.setText("");
        }
        if (item.getTeacher()!=null&&item.getTeacher().getName()!=null) {
            viewHolder.teacher.setText("导师: " + item.getTeacher().getName());
        } else {
            viewHolder.teacher.setText("");
        }
        // Only the first course is used. If its full name is X, the line reads the recent-updates
        // string followed directly by X, with no separator. A null or empty list clears the line.
        if (item.getCourses() != null && item.getCourses().size() > 0) {
            viewHolder.courseStartTimeOnCoursexListItem.setText(context.getString(R.string.string_recent_updates)+item.getCourses().get(0).getFullcoursename());
        } else {
            viewHolder.courseStartTimeOnCoursexListItem.setText("");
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
        @BindView(R.id.teacher)
        TextView teacher;
        @BindView(R.id.course_start_time_on_coursex_list_item)
        TextView courseStartTimeOnCoursexListItem;
        @BindView(R.id.ll_onclick)
        LinearLayout llOnclick;
        @BindView(R.id.ll_home_free_limit)
        LinearLayout llHomeFreeLimit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
