/*
 * Binds the image pager activity's pager and indicator fields to the views with ids pager and
 * indicator. When only the activity is given, it searches the window's decor view. Each lookup
 * fails if the view is missing or of the wrong type. unbind nulls both fields and then calls the
 * base unbind; a second call throws.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.ImagePicker.views.ViewPagerFixed;

public class CommunityEditImagePagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityEditImagePagerActivity target;

  @UiThread
  public CommunityEditImagePagerActivity_ViewBinding(CommunityEditImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityEditImagePagerActivity_ViewBinding(CommunityEditImagePagerActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPagerFixed.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityEditImagePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.indicator = null;

    super.unbind();
  }
}
