/*
 * Finds the tab layout and the view pager by id under a root view and assigns them to the
 * activity's fields. Unbind nulls both and refuses a second call.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class DownloadVoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DownloadVoiceActivity boundActivity;

    @UiThread
    public DownloadVoiceActivity_ViewBinding(DownloadVoiceActivity activity) {
        // Uses the window decor view as the default search root.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DownloadVoiceActivity_ViewBinding(DownloadVoiceActivity activity, View root) {
        super(activity, root);
        boundActivity = activity;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type.
        activity.tabLayoutDownload = Utils.findRequiredViewAsType(root, R.id.tab_layout_download, "field 'tabLayoutDownload'", TabLayout.class);
        activity.viewPagerDownload = Utils.findRequiredViewAsType(root, R.id.view_pager_download, "field 'viewPagerDownload'", ViewPager.class);
    }

    @Override public void unbind() {
        DownloadVoiceActivity activity = boundActivity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing boundActivity first makes any later unbind hit the check above.
        boundActivity = null;
        activity.tabLayoutDownload = null;
        activity.viewPagerDownload = null;
        super.unbind();
    }
}
