/*
 * Binds UserStudentsWorkFragment's three view fields to its layout by id, and clears them when the
 * fragment's onDestroyView calls unbind.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class UserStudentsWorkFragment_ViewBinding implements Unbinder {
    private UserStudentsWorkFragment target;

    @UiThread
    public UserStudentsWorkFragment_ViewBinding(UserStudentsWorkFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type throws with the field name in the message.
        target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.m_recylerview, "field 'mRecylerview'", RecyclerView.class);
        target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
        target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserStudentsWorkFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecylerview = null;
        target.tvNomore = null;
        target.pullToFoot = null;
    }
}
