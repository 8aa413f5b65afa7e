/*
 * Lists note summaries, one row per ListBean from the caller's list, reusing recycled
 * item_my_note_list rows and setting only the course name text.
 */
package com.quatelio.artfire.note.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.note.bean.MyNoteListBean;

import java.util.List;

/**
 * 按课程汇总的笔记：单课 (coursetype 1) 显示课程名，套课 (2) 显示系列名
 */
public class MyNoteListAdapter extends BaseAdapter {
    Context context;
    List<MyNoteListBean.AppendDataBean.ListBean> items;

    public MyNoteListAdapter(Context context, List<MyNoteListBean.AppendDataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null; the adapter keeps the caller's list by reference.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the bean, so callers look the item up in items themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_note_list, null, false);
        }
        // Only coursetype 2 shows seriesname; 1 and any other value, including an unset 0, show
        // coursename.
        MyNoteListBean.AppendDataBean.ListBean bean = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_note_course_name)).setText(bean.getCoursetype() == 2 ? bean.getSeriesname() : bean.getCoursename());
        return convertView;
    }
}
