/*
 * Binds the list row views of AllBoutiqueListAdapter.ViewHolder to that holder's fields and later
 * clears them. ButterKnife.bind finds this class by the holder's class name plus "_ViewBinding"
 * and runs the constructor. That constructor looks up every view in the inflated row by resource
 * id and assigns it to the matching field. unbind reverses this once, and a second call fails.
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

public class AllBoutiqueListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private AllBoutiqueListAdapter.ViewHolder target;

    @UiThread
    public AllBoutiqueListAdapter$ViewHolder_ViewBinding(AllBoutiqueListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
        target.newCourseFlag = Utils.findRequiredViewAsType(source, R.id.new_course_flag, "field 'newCourseFlag'", ImageView.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
        target.taglayout = Utils.findRequiredViewAsType(source, R.id.taglayout, "field 'taglayout'", FlowLayout.class);
        target.rk = Utils.findRequiredViewAsType(source, R.id.rk, "field 'rk'", RelativeLayout.class);
        target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.courseStartTimeOnCoursexListItem = Utils.findRequiredViewAsType(source, R.id.course_start_time_on_coursex_list_item, "field 'courseStartTimeOnCoursexListItem'", TextView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvCdbarginprice = Utils.findRequiredViewAsType(source, R.id.tv_cdbarginprice, "field 'tvCdbarginprice'", TextView.class);
        target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
        target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears this.target before nulling the fields, so any later unbind sees null and throws
        // instead of touching the holder again.
        AllBoutiqueListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseIcon = null;
        target.newCourseFlag = null;
        target.rlImage = null;
        target.courseName = null;
        target.taglayout = null;
        target.rk = null;
        target.teacher = null;
        target.tvPrice = null;
        target.courseStartTimeOnCoursexListItem = null;
        target.tv = null;
        target.tvCdbarginprice = null;
        target.llOnclick = null;
        target.llHomeFreeLimit = null;
        target.tvIcon = null;
    }
}
