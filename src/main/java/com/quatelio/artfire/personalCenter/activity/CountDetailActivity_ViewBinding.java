/*
 * ButterKnife binding for CountDetailActivity. The constructor looks up six TextViews by id in the
 * source view and assigns them to the activity's fields, and unbind clears them again. The
 * one-argument constructor uses the window's decor view as the source, and the base class binding
 * runs first on both paths.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class CountDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CountDetailActivity target;

  @UiThread
  public CountDetailActivity_ViewBinding(CountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountDetailActivity_ViewBinding(CountDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, with the quoted field description in its message, if the
    // layout lacks the id or the view is not a TextView.
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.devideTv = Utils.findRequiredViewAsType(source, R.id.devide_tv, "field 'devideTv'", TextView.class);
    target.buyoutTv = Utils.findRequiredViewAsType(source, R.id.buyout_tv, "field 'buyoutTv'", TextView.class);
    target.rewardTv = Utils.findRequiredViewAsType(source, R.id.reward_tv, "field 'rewardTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDetailActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView20 = null;
    target.totalTv = null;
    target.textView22 = null;
    target.devideTv = null;
    target.buyoutTv = null;
    target.rewardTv = null;

    super.unbind();
  }
}
