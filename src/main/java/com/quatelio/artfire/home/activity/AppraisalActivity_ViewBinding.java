/*
 * Binds AppraisalActivity's banner and three option rows to views found by id under a root view,
 * and sets them to null again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Each lookup is required, so a missing view or one of the wrong type fails when
 * binding.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class AppraisalActivity_ViewBinding extends BaseActivity_ViewBinding  {
    private AppraisalActivity target;

    @UiThread
    public AppraisalActivity_ViewBinding(AppraisalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppraisalActivity_ViewBinding(AppraisalActivity target, View source) {
        super(target, source);
        this.target = target;

        target.bannerAppraisal = Utils.findRequiredViewAsType(source, R.id.banner_appraisal, "field 'bannerAppraisal'", Banner.class);
        target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
        target.llStudent = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'llStudent'", LinearLayout.class);
        target.llSignUp = Utils.findRequiredViewAsType(source, R.id.ll_sign_up, "field 'llSignUp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AppraisalActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerAppraisal = null;
        target.llTeacher = null;
        target.llStudent = null;
        target.llSignUp = null;

        super.unbind();
    }
}
