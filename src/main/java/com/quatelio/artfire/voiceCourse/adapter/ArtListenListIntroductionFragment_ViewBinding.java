/*
 * Looks up the introduction fragment's WebView in the inflated layout, assigns it to the
 * fragment's field, and clears the field on unbind.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ArtListenListIntroductionFragment_ViewBinding implements Unbinder {
    private ArtListenListIntroductionFragment target;

    @UiThread
    public ArtListenListIntroductionFragment_ViewBinding(ArtListenListIntroductionFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view there is not a WebView.
        target.webViewBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.web_view_boutique_detail, "field 'webViewBoutiqueDetail'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtListenListIntroductionFragment target = this.target;
        // Clearing the target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewBoutiqueDetail = null;
    }
}
