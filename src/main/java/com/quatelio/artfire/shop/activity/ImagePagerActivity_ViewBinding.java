/*
 * Connects ImagePagerActivity's pager and indicator fields to views looked up by id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * The superclass binds and clears its own fields in the same calls.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.ImagePicker.views.ViewPagerFixed;

public class ImagePagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImagePagerActivity target;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type, and names the field in the error.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPagerFixed.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagePagerActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.indicator = null;

    super.unbind();
  }
}
