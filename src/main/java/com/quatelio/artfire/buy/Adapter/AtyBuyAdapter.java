/*
 * Adapter for the courses and series inside an activity. It reads a fixed list given to the
 * constructor, and getView fills each row with a name chosen by coursetype, the teacher and a
 * formatted price.
 */
package com.quatelio.artfire.buy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.bean.ActivityCoursesBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 活动包含的课程（coursetype 1）和系列课（coursetype 2）：名称、老师、原价
 */
public class AtyBuyAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list passed to the constructor is stored by reference and must not be null, since
     * getCount calls size on it.
     */
    private List<ActivityCoursesBean> courses;
    /**
     * Always two decimals, e.g. 12.5 gives "12.50" and 8 gives "8.00", shown after the
     * string_money prefix.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public AtyBuyAdapter(Context context, List<ActivityCoursesBean> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; all three text views are set on every call, so no old course
        // data stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_aty_buy, null);
        }
        ActivityCoursesBean course = courses.get(position);
        // coursetype is compared as the string "2": "2" shows seriesname, while "1", any other
        // value or null shows coursename.
        String name = "2".equals(course.getCoursetype()) ? course.getSeriesname() : course.getCoursename();
        ((TextView) convertView.findViewById(R.id.tv_aty_course_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.tv_aty_course_teacher)).setText(course.getTeacherName());
        ((TextView) convertView.findViewById(R.id.tv_aty_course_price)).setText(context.getString(R.string.string_money) + priceFormat.format(course.getPrice()));
        return convertView;
    }
}
