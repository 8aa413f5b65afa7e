/*
 * Connects ImagePagerUserWorksActivity's @BindView fields to views found by id and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor first lets BaseActivity_ViewBinding bind its own fields, then looks up
 * and casts each view into the activity. unbind nulls every field before calling super.
 */
package com.quatelio.artfire.ImagePicker.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.ImagePicker.views.ViewPagerFixed;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ImagePagerUserWorksActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the fields; null marks the bindings as already cleared.
   */
  private ImagePagerUserWorksActivity target;

  @UiThread
  public ImagePagerUserWorksActivity_ViewBinding(ImagePagerUserWorksActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerUserWorksActivity_ViewBinding(ImagePagerUserWorksActivity target, View source
      ) {
    super(target, source);

    this.target = target;

    // Each id must resolve to a view of the given class under source, and the quoted field text
    // names the field in the error raised when it does not.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerFixed.class);
    target.btnBackOnImagePager = Utils.findRequiredViewAsType(source, R.id.btn_back_on_image_pager, "field 'btnBackOnImagePager'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.tvPagerWorkTitle = Utils.findRequiredViewAsType(source, R.id.tv_pager_work_title, "field 'tvPagerWorkTitle'", TextView.class);
    target.tvPagerWorkDes = Utils.findRequiredViewAsType(source, R.id.tv_pager_work_des, "field 'tvPagerWorkDes'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagePagerUserWorksActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.btnBackOnImagePager = null;
    target.indicator = null;
    target.tvPagerWorkTitle = null;
    target.tvPagerWorkDes = null;
    target.llPraise = null;
    target.imgPraise = null;
    target.tvPraiseNum = null;
    target.tvEdit = null;

    super.unbind();
  }
}
