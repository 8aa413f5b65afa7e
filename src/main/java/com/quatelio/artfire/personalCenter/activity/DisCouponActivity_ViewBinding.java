/*
 * ButterKnife binding for DisCouponActivity. It assigns the tab layout, code field, redeem text
 * view and pager from the source view, or from the window's decor view when no source is given.
 * unbind sets these fields back to null before the base class unbinds.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class DisCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DisCouponActivity target;

  @UiThread
  public DisCouponActivity_ViewBinding(DisCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisCouponActivity_ViewBinding(DisCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.tabLayoutDis = Utils.findRequiredViewAsType(source, R.id.tab_layout_dis, "field 'tabLayoutDis'", TabLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.tvConversion = Utils.findRequiredViewAsType(source, R.id.tv_conversion, "field 'tvConversion'", TextView.class);
    target.viewPagerDis = Utils.findRequiredViewAsType(source, R.id.view_pager_dis, "field 'viewPagerDis'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DisCouponActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so the check trips on
    // repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutDis = null;
    target.edtCode = null;
    target.tvConversion = null;
    target.viewPagerDis = null;

    super.unbind();
  }
}
