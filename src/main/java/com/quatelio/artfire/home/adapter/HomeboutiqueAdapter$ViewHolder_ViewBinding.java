/*
 * Connects the view fields of HomeboutiqueAdapter.ViewHolder to the views inside one inflated row,
 * and later clears them. The constructor finds each id in the source view and assigns it to the
 * matching holder field. unbind releases those references once and refuses a second call.
 * ButterKnife.bind in the holder's constructor creates this object, so the ids and types here must
 * match the @BindView fields there.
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
import com.quatelio.artfire.views.FlowLayout;

public class HomeboutiqueAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. unbind sets it to null, and that is how a repeated unbind is
     * detected.
     */
    private HomeboutiqueAdapter.ViewHolder target;

    @UiThread
    public HomeboutiqueAdapter$ViewHolder_ViewBinding(HomeboutiqueAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with this id, or if the view is not of the
        // given type; the quoted field name is used only in that error message. A row layout
        // missing any of these fifteen ids therefore fails here, when the row is built, not later
        // when the field is read.
        target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
        target.newCourseFlag = Utils.findRequiredViewAsType(source, R.id.new_course_flag, "field 'newCourseFlag'", ImageView.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
        target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowLayout.class);
        target.rk = Utils.findRequiredViewAsType(source, R.id.rk, "field 'rk'", RelativeLayout.class);
        target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
        target.courseStartTimeOnCoursexListItem = Utils.findRequiredViewAsType(source, R.id.course_start_time_on_coursex_list_item, "field 'courseStartTimeOnCoursexListItem'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCdbarginprice = Utils.findRequiredViewAsType(source, R.id.tv_cdbarginprice, "field 'tvCdbarginprice'", TextView.class);
        target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
        target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
        target.ivLiveState = Utils.findRequiredViewAsType(source, R.id.iv_live_state, "field 'ivLiveState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeboutiqueAdapter.ViewHolder target = this.target;
        // A second call fails here, because the first call cleared target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the holder outlive its row without keeping the row's
        // views alive.
        target.courseIcon = null;
        target.newCourseFlag = null;
        target.rlImage = null;
        target.courseName = null;
        target.taglayout = null;
        target.rk = null;
        target.teacher = null;
        target.courseStartTimeOnCoursexListItem = null;
        target.tv = null;
        target.tvPrice = null;
        target.tvCdbarginprice = null;
        target.llOnclick = null;
        target.llHomeFreeLimit = null;
        target.tvIcon = null;
        target.ivLiveState = null;
    }
}
