/*
 * Adapter for a list of students: setData replaces the backing list, and getView shows each
 * student's circular avatar and name.
 */
package com.quatelio.artfire.buy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.buy.bean.AllStudentBean;
import com.quatelio.artfire.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部学员：头像 + 昵称
 */
public class AllStudentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list, so getCount is 0 before setData is called.
     */
    private List<AllStudentBean> students = new ArrayList<>();

    public AllStudentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show in getCount and
     * getView. It must not be null.
     */
    public void setData(List<AllStudentBean> students) {
        this.students = students;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; both its avatar and name are set again below, so no
        // stale values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_all_student, null);
        }
        AllStudentBean student = students.get(position);
        // A null icon becomes "" before it is handed to ImageLoader2.loadCircleAvatar.
        ImageLoader2.loadCircleAvatar(student.getIcon() == null ? "" : student.getIcon(),
                (ImageView) convertView.findViewById(R.id.img_student_icon));
        ((TextView) convertView.findViewById(R.id.tv_student_name)).setText(student.getName());
        return convertView;
    }
}
