/*
 * Binds the nine view fields of MyCourseAdapter.ViewHolder to the views inside one inflated course
 * row, and releases them again. The constructor looks up each id under the source view with
 * Utils.findRequiredViewAsType, which throws when the id is not found or the view has another
 * class, and assigns the result to the matching holder field. unbind drops the stored holder and
 * then nulls every field, so each binding can be released only once.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.flowLayoutview.FlowMaxLineLayout;

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the same holder; it is null once unbind has run.
     */
    private MyCourseAdapter.ViewHolder holder;

    @UiThread
    public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
        holder.newCourseFlag = Utils.findRequiredViewAsType(source, R.id.new_course_flag, "field 'newCourseFlag'", ImageView.class);
        holder.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        holder.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
        holder.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
        holder.courseStartTimeOnCoursexListItem = Utils.findRequiredViewAsType(source, R.id.course_start_time_on_coursex_list_item, "field 'courseStartTimeOnCoursexListItem'", TextView.class);
        holder.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
        holder.ivLiveState = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'ivLiveState'", ImageView.class);
        holder.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowMaxLineLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCourseAdapter.ViewHolder holder = this.holder;
        // A second call finds the holder already cleared and throws instead of doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call hits the check above.
        this.holder = null;
        holder.courseIcon = null;
        holder.newCourseFlag = null;
        holder.rlImage = null;
        holder.courseName = null;
        holder.teacher = null;
        holder.courseStartTimeOnCoursexListItem = null;
        holder.llHomeFreeLimit = null;
        holder.ivLiveState = null;
        holder.taglayout = null;
    }

}
