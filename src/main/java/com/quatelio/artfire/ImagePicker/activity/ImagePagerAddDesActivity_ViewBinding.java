/*
 * Binds the activity's annotated view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup must find a view of the expected type. unbind may run only
 * once, since it drops its target reference before nulling the fields.
 */
package com.quatelio.artfire.ImagePicker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.ImagePicker.views.ViewPagerFixed;
import com.quatelio.artfire.R;

public class ImagePagerAddDesActivity_ViewBinding implements Unbinder {
  @UiThread
  public ImagePagerAddDesActivity_ViewBinding(ImagePagerAddDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  private ImagePagerAddDesActivity target;

  @UiThread
  public ImagePagerAddDesActivity_ViewBinding(ImagePagerAddDesActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent from the source tree
    // or the view has another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerFixed.class);
    target.btnBackOnImagePager = Utils.findRequiredViewAsType(source, R.id.btn_back_on_image_pager, "field 'btnBackOnImagePager'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.backviewActivityOnImagePager = Utils.findRequiredViewAsType(source, R.id.backview_activity_on_image_pager, "field 'backviewActivityOnImagePager'", FrameLayout.class);
    target.tvPagerWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_pager_work_title, "field 'tvPagerWorkTitle'", TextView.class);
    target.tvPagerWorkDes = Utils.findRequiredViewAsType(source, R.id.tv_pager_work_des, "field 'tvPagerWorkDes'", TextView.class);
    target.tvImagepagerDownload = Utils.findRequiredViewAsType(source, R.id.tv_imagepager_download, "field 'tvImagepagerDownload'", TextView.class);
    target.rlSavepImg = Utils.findRequiredViewAsType(source, R.id.rl_savep_img, "field 'rlSavepImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerAddDesActivity target = this.target;
    // A second unbind throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.pager = null;
    target.btnBackOnImagePager = null;
    target.indicator = null;
    target.backviewActivityOnImagePager = null;
    target.tvPagerWorkTitle = null;
    target.tvPagerWorkDes = null;
    target.tvImagepagerDownload = null;
    target.rlSavepImg = null;
  }
}
