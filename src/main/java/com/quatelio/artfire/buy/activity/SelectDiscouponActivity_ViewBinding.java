/*
 * Binds the coupon list and the no-use text into a SelectDiscouponActivity, and clears both on
 * unbind after checking that it has not already run.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class SelectDiscouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectDiscouponActivity target;

  @UiThread
  public SelectDiscouponActivity_ViewBinding(SelectDiscouponActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDiscouponActivity_ViewBinding(SelectDiscouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the list id is missing or is not a MyListView.
    target.lvSelectDis = Utils.findRequiredViewAsType(source, R.id.lv_select_dis, "field 'lvSelectDis'", MyListView.class);
    target.tvNoUse = Utils.findRequiredViewAsType(source, R.id.tv_no_use, "field 'tvNoUse'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDiscouponActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSelectDis = null;
    target.tvNoUse = null;

    super.unbind();
  }
}
