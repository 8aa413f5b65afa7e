/*
 * Binds ArtListenAdapter's gvMonth field to the GridView with id gv_month under a source view, and
 * clears it on unbind. unbind works once; a second call throws because target is already null.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ArtListenAdapter_ViewBinding implements Unbinder {
    private ArtListenAdapter target;

    @UiThread
    public ArtListenAdapter_ViewBinding(ArtListenAdapter target, View source) {
        this.target = target;

        target.gvMonth = Utils.findRequiredViewAsType(source, R.id.gv_month, "field 'gvMonth'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtListenAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvMonth = null;
    }
}
