/*
 * Looks up the download list view by id under a root view and stores it in the activity's
 * listDownloading field, then clears that field again on unbind.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ColumnDownloadingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ColumnDownloadingActivity boundActivity;

    @UiThread
    public ColumnDownloadingActivity_ViewBinding(ColumnDownloadingActivity activity) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ColumnDownloadingActivity_ViewBinding(ColumnDownloadingActivity activity, View root) {
        super(activity, root);
        boundActivity = activity;
        activity.listDownloading = Utils.findRequiredViewAsType(root, R.id.list_downloading, "field 'listDownloading'", RecyclerView.class);
    }

    @Override public void unbind() {
        ColumnDownloadingActivity activity = boundActivity;
        // A second unbind finds boundActivity already null and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        boundActivity = null;
        activity.listDownloading = null;
        super.unbind();
    }
}
