/*
 * ListView adapter over the shared play queue. It starts empty and shows nothing until updateData
 * points it at AppConfig.playList. Each row shows one ShareBean2, and the name text is coloured by
 * isChecked.
 */
package com.quatelio.artfire.global.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ShareBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the play queue (AppConfig.playList): course name and teacher; the playing one
 * (checked) is highlighted. updateData() takes the queue again.
 */
public class GlobalPlayAdapter extends BaseAdapter {

    private Context context;
    private boolean isGlobal;
    private List<ShareBean2> items = new ArrayList<>();

    public GlobalPlayAdapter(Context context, boolean isGlobal) {
        this.context = context;
        this.isGlobal = isGlobal;
    }

    public void updateData() {
        // Keeps a reference, not a copy, so later edits to playList appear after the next notify;
        // a null list counts as 0 rows.
        items = AppConfig.playList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ShareBean2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when the queue is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; both texts and the name colour are set on every call, so no
        // stale value remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_global_play, parent, false);
        }
        ShareBean2 item = getItem(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_course_name);
        TextView tvTeacher = (TextView) convertView.findViewById(R.id.tv_teacher);
        // The name view shows getThumbPath and the teacher view shows getDescription.
        tvName.setText(item.getThumbPath());
        tvTeacher.setText(item.getDescription());
        // Only the name is recoloured; the teacher text keeps its colour from the layout.
        int color = context.getResources().getColor(item.isChecked() ? R.color.global_play_playing : R.color.global_play_normal);
        tvName.setTextColor(color);
        return convertView;
    }
}
