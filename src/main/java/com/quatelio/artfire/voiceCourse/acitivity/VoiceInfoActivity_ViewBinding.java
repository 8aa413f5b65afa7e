/*
 * Binds the close layout, the WebView and the history text by id under a root view into the
 * activity's fields. It nulls them in unbind, which throws if repeated.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class VoiceInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VoiceInfoActivity boundActivity;

    @UiThread
    public VoiceInfoActivity_ViewBinding(VoiceInfoActivity activity) {
        // Defaults the root to the window decor view, so the layout must be inflated first.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VoiceInfoActivity_ViewBinding(VoiceInfoActivity activity, View root) {
        super(activity, root);
        boundActivity = activity;
        activity.rlVoiceFinish = Utils.findRequiredViewAsType(root, R.id.rl_voice_finish, "field 'rlVoiceFinish'", RelativeLayout.class);
        // The view under tv_art_info must be a WebView, or the lookup throws.
        activity.tvArtInfo = Utils.findRequiredViewAsType(root, R.id.tv_art_info, "field 'tvArtInfo'", WebView.class);
        activity.tvVoiceInfoHistory = Utils.findRequiredViewAsType(root, R.id.tv_voice_info_history, "field 'tvVoiceInfoHistory'", TextView.class);
    }

    @Override public void unbind() {
        VoiceInfoActivity activity = boundActivity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling boundActivity before the fields makes a repeat call fail at the check above.
        boundActivity = null;
        activity.rlVoiceFinish = null;
        activity.tvArtInfo = null;
        activity.tvVoiceInfoHistory = null;
        super.unbind();
    }
}
