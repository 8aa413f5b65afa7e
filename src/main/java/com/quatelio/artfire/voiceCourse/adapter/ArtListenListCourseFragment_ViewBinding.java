/*
 * Looks up the course fragment's empty-text view and course RecyclerView in the inflated layout,
 * assigns them to its fields, and nulls them again on unbind.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ArtListenListCourseFragment_ViewBinding implements Unbinder {
    private ArtListenListCourseFragment target;

    @UiThread
    public ArtListenListCourseFragment_ViewBinding(ArtListenListCourseFragment target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is missing or the view has a different
        // type.
        target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_teacher, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtListenListCourseFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNoFollow = null;
        target.recyclerView = null;
    }
}
