/*
 * Connects ExtensionAddClientFragment's RecyclerView, refresh layout and empty-message view to the
 * inflated layout by id, and sets them to null on unbind.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class ExtensionAddClientFragment_ViewBinding implements Unbinder {
    private ExtensionAddClientFragment target;

    @UiThread
    public ExtensionAddClientFragment_ViewBinding(ExtensionAddClientFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of another type.
        target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtensionAddClientFragment target = this.target;
        // Calling unbind twice throws, because the first call drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyceView = null;
        // analysisData checks mRefreshLayout for null, so once it is cleared here, responses that
        // arrive after the view is gone are dropped.
        target.mRefreshLayout = null;
        target.tvNoData = null;
    }
}
