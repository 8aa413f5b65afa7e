/*
 * Finds the media screen's tab strip, view pager and root layout and assigns them to the
 * activity's fields. Unbind nulls those fields, and then the base binding releases its own.
 */
package com.quatelio.artfire.aliyun.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class MediaActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MediaActivity target;

  @UiThread
  public MediaActivity_ViewBinding(MediaActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaActivity_ViewBinding(MediaActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // without these ids fails at bind time.
    target.tabLayoutMedia = Utils.findRequiredViewAsType(source, R.id.tab_layout_media, "field 'tabLayoutMedia'", TabLayout.class);
    target.viewPagerMedia = Utils.findRequiredViewAsType(source, R.id.view_pager_media, "field 'viewPagerMedia'", ViewPager.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MediaActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutMedia = null;
    target.viewPagerMedia = null;
    target.llRoot = null;

    // The activity's own fields are released before the parent binding's.
    super.unbind();
  }
}
