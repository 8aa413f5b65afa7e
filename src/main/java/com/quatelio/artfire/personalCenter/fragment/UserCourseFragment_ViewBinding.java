/*
 * Connects UserCourseFragment's annotated view fields to the views in its inflated layout and
 * later detaches them. ButterKnife.bind in the fragment creates it, and the returned Unbinder is
 * what the fragment's onDestroyView calls.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;

public class UserCourseFragment_ViewBinding implements Unbinder {
    private UserCourseFragment target;

    @UiThread
    public UserCourseFragment_ViewBinding(UserCourseFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws with the field
        // name in the message, so the layout and the field types must stay in step.
        target.tvSeriescount = Utils.findRequiredViewAsType(source, R.id.tv_seriescount, "field 'tvSeriescount'", TextView.class);
        target.rlSeriescount = Utils.findRequiredViewAsType(source, R.id.rl_seriescount, "field 'rlSeriescount'", RelativeLayout.class);
        target.recyclerViewUsetDataSeries = Utils.findRequiredViewAsType(source, R.id.recycler_view_uset_data_series, "field 'recyclerViewUsetDataSeries'", RecyclerView.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.lvMylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lvMylist'", MyListView.class);
        target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        target.mNestedscrollview = Utils.findRequiredViewAsType(source, R.id.m_nestedscrollview, "field 'mNestedscrollview'", NestedScrollView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.lvColumn = Utils.findRequiredViewAsType(source, R.id.lv_column, "field 'lvColumn'", MyListView.class);
        target.rlColumn = Utils.findRequiredViewAsType(source, R.id.rl_column, "field 'rlColumn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCourseFragment target = this.target;
        // A second unbind fails fast because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the destroyed view tree, so any
        // code running after unbind must null-check them.
        target.tvSeriescount = null;
        target.rlSeriescount = null;
        target.recyclerViewUsetDataSeries = null;
        target.tvCourse = null;
        target.lvMylist = null;
        target.rlCourse = null;
        target.mNestedscrollview = null;
        target.tvColumn = null;
        target.lvColumn = null;
        target.rlColumn = null;
    }
}
