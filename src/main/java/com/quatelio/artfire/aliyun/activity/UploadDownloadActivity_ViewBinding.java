/*
 * Connects UploadDownloadActivity's @BindView fields to views in its layout through ButterKnife,
 * and clears them again on unbind. The constructor runs the base binding first, then looks up each
 * view by id. unbind nulls these fields before handing off to the base class, so the inherited
 * bindings are released last.
 */
package com.quatelio.artfire.aliyun.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class UploadDownloadActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UploadDownloadActivity target;

    @UiThread
    public UploadDownloadActivity_ViewBinding(UploadDownloadActivity target) {
        // With no explicit root, the window's decor view is searched, so every bound id must exist
        // somewhere in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadDownloadActivity_ViewBinding(UploadDownloadActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayoutMedia = Utils.findRequiredViewAsType(source, R.id.tab_layout_media, "field 'tabLayoutMedia'", TabLayout.class);
        target.viewPagerMedia = Utils.findRequiredViewAsType(source, R.id.view_pager_media, "field 'viewPagerMedia'", ViewPager.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tvResidualCache = Utils.findRequiredViewAsType(source, R.id.tv_residual_cache, "field 'tvResidualCache'", TextView.class);
        target.rlSpace = Utils.findRequiredViewAsType(source, R.id.rl_space, "field 'rlSpace'", RelativeLayout.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    }

    @Override
    public void unbind() {
        UploadDownloadActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayoutMedia = null;
        target.viewPagerMedia = null;
        target.tvCache = null;
        target.tvResidualCache = null;
        target.rlSpace = null;
        target.viewBg = null;

        super.unbind();
    }
}
