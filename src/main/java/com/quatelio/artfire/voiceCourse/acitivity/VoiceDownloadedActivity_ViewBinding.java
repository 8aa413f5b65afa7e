/*
 * Assigns the list view and the root layout, found by id under a root view, to the activity's
 * fields. It clears them on unbind and throws if unbind is called a second time.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class VoiceDownloadedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VoiceDownloadedActivity boundActivity;

    @UiThread
    public VoiceDownloadedActivity_ViewBinding(VoiceDownloadedActivity activity) {
        // The decor view is the default root, so the content view must be set first.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VoiceDownloadedActivity_ViewBinding(VoiceDownloadedActivity activity, View root) {
        super(activity, root);
        boundActivity = activity;
        activity.mListView = Utils.findRequiredViewAsType(root, R.id.m_list_view, "field 'mListView'", ListView.class);
        // llRoot must be a LinearLayoutCompat, and a missing id or a view of another type makes
        // the lookup throw.
        activity.llRoot = Utils.findRequiredViewAsType(root, R.id.ll_root, "field 'llRoot'", LinearLayoutCompat.class);
    }

    @Override public void unbind() {
        VoiceDownloadedActivity activity = boundActivity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        boundActivity = null;
        activity.mListView = null;
        activity.llRoot = null;
        super.unbind();
    }
}
