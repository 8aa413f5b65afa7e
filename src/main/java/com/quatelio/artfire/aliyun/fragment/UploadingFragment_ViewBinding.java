/*
 * Connects UploadingFragment's four view fields to the views with matching ids in the inflated
 * layout, then clears them again. The constructor uses ButterKnife's required lookup, which fails
 * at bind time if an id is missing or has the wrong type. unbind nulls the same four fields and
 * drops the target reference.
 */
package com.quatelio.artfire.aliyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListViewGetView;

public class UploadingFragment_ViewBinding implements Unbinder {
    private UploadingFragment target;

    @UiThread
    public UploadingFragment_ViewBinding(UploadingFragment target, View source) {
        this.target = target;

        target.tvLocalTask = Utils.findRequiredViewAsType(source, R.id.tv_local_task, "field 'tvLocalTask'", TextView.class);
        target.listViewLoacl = Utils.findRequiredViewAsType(source, R.id.list_view_loacl, "field 'listViewLoacl'", MyListViewGetView.class);
        target.tvNotLocalTask = Utils.findRequiredViewAsType(source, R.id.tv_not_local_task, "field 'tvNotLocalTask'", TextView.class);
        target.listViewOther = Utils.findRequiredViewAsType(source, R.id.list_view_other, "field 'listViewOther'", MyListViewGetView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadingFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocalTask = null;
        target.listViewLoacl = null;
        target.tvNotLocalTask = null;
        target.listViewOther = null;
    }
}
