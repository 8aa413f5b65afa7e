/*
 * Presents an array of job names as selectable rows and highlights at most one of them.
 * setSelectedIndex stores the chosen position and redraws. getView then gives that row the focus
 * background and the text_f56123 colour, and every other row the unfocus background and text_999.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatelio.artfire.R;

public class JobAdapter extends BaseAdapter {

    private Context context;
    private String[] jobs;
    /**
     * -1 matches no position, so nothing is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public JobAdapter(Context context, String[] jobs) {
        this.context = context;
        this.jobs = jobs;
    }

    /**
     * Only swaps the array; rows show it on the next redraw, such as the one setSelectedIndex
     * triggers.
     */
    public void setJobs(String[] jobs) {
        this.jobs = jobs;
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex=selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return jobs.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JobViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent and attachToRoot set to false lets the layout's root
            // params apply without adding the view to the parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_job, parent, false);
            holder = new JobViewHolder();
            holder.jobText = (TextView) convertView.findViewById(R.id.job_tv);
            convertView.setTag(holder);
        } else {
            holder = (JobViewHolder) convertView.getTag();
        }
        holder.jobText.setText(jobs[position]);
        if (position == selectedIndex) {
            holder.jobText.setBackgroundResource(R.drawable.job_focus);
            holder.jobText.setTextColor(context.getResources().getColor(R.color.text_f56123));
        } else {
            holder.jobText.setBackgroundResource(R.drawable.job_unfocus);
            holder.jobText.setTextColor(context.getResources().getColor(R.color.text_999));
        }
        return convertView;
    }

    class JobViewHolder {
        TextView jobText;
    }
}
