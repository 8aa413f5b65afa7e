/*
 * Connects an ArtHistoryWorksAdapter.ViewHolder's seven view fields to the child views of one
 * inflated row, and disconnects them on unbind. The constructor looks up each id under the given
 * source view and casts it to the field's type. unbind then nulls every field and drops the
 * target, so it can run only once per binding.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class ArtHistoryWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value afterwards marks this binding as cleared.
     */
    private ArtHistoryWorksAdapter.ViewHolder target;

    @UiThread
    public ArtHistoryWorksAdapter$ViewHolder_ViewBinding(ArtHistoryWorksAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // class; the quoted field name is used in that error message.
        target.ivMotionHeading = Utils.findRequiredViewAsType(source, R.id.iv_motion_heading, "field 'ivMotionHeading'", ImageView.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        target.tvMotionName = Utils.findRequiredViewAsType(source, R.id.tv_motion_name, "field 'tvMotionName'", TextView.class);
        target.tvMotionInfo = Utils.findRequiredViewAsType(source, R.id.tv_motion_info, "field 'tvMotionInfo'", TextView.class);
        target.llOnclick = Utils.findRequiredViewAsType(source, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
        target.llHomeFreeLimit = Utils.findRequiredViewAsType(source, R.id.ll_home_free_limit, "field 'llHomeFreeLimit'", LinearLayout.class);
        target.ivYinpin = Utils.findRequiredViewAsType(source, R.id.iv_yinpin, "field 'ivYinpin'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArtHistoryWorksAdapter.ViewHolder target = this.target;
        // A second unbind call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMotionHeading = null;
        target.rlImage = null;
        target.tvMotionName = null;
        target.tvMotionInfo = null;
        target.llOnclick = null;
        target.llHomeFreeLimit = null;
        target.ivYinpin = null;
    }
}
