/*
 * Sets the fragment's mRecylerview to the RecyclerView with id m_recylerview when constructed, and
 * nulls that field and its own target on unbind.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class CommunityThemeNewFragment_ViewBinding implements Unbinder {
    private CommunityThemeNewFragment target;

    @UiThread
    public CommunityThemeNewFragment_ViewBinding(CommunityThemeNewFragment target, View source) {
        this.target = target;

        // Throws when the source view has no such id or the view found is not a RecyclerView.
        target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.m_recylerview, "field 'mRecylerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityThemeNewFragment target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecylerview = null;
    }
}
