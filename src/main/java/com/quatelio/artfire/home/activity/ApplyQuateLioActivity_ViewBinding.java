/*
 * Connects ApplyQuateLioActivity's ten annotated view fields to views found under a root view, and
 * clears them again on unbind. The base binding is run first through super, and the target is kept
 * only so unbind can reach it.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ApplyQuateLioActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyQuateLioActivity target;

  @UiThread
  public ApplyQuateLioActivity_ViewBinding(ApplyQuateLioActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyQuateLioActivity_ViewBinding(ApplyQuateLioActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field text names the field in that error.
    target.ivApplyFirst = Utils.findRequiredViewAsType(source, R.id.iv_apply_first, "field 'ivApplyFirst'", ImageView.class);
    target.tvApplyFirst = Utils.findRequiredViewAsType(source, R.id.tv_apply_first, "field 'tvApplyFirst'", TextView.class);
    target.rlApplyFirst = Utils.findRequiredViewAsType(source, R.id.rl_apply_first, "field 'rlApplyFirst'", RelativeLayout.class);
    target.ivApplySecond = Utils.findRequiredViewAsType(source, R.id.iv_apply_second, "field 'ivApplySecond'", ImageView.class);
    target.tvApplySecond = Utils.findRequiredViewAsType(source, R.id.tv_apply_second, "field 'tvApplySecond'", TextView.class);
    target.rlApplySecond = Utils.findRequiredViewAsType(source, R.id.rl_apply_second, "field 'rlApplySecond'", RelativeLayout.class);
    target.ivApplyThird = Utils.findRequiredViewAsType(source, R.id.iv_apply_third, "field 'ivApplyThird'", ImageView.class);
    target.tvApplyThird = Utils.findRequiredViewAsType(source, R.id.tv_apply_third, "field 'tvApplyThird'", TextView.class);
    target.rlApplyThird = Utils.findRequiredViewAsType(source, R.id.rl_apply_third, "field 'rlApplyThird'", RelativeLayout.class);
    target.llApplyContent = Utils.findRequiredViewAsType(source, R.id.ll_apply_content, "field 'llApplyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyQuateLioActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApplyFirst = null;
    target.tvApplyFirst = null;
    target.rlApplyFirst = null;
    target.ivApplySecond = null;
    target.tvApplySecond = null;
    target.rlApplySecond = null;
    target.ivApplyThird = null;
    target.tvApplyThird = null;
    target.rlApplyThird = null;
    target.llApplyContent = null;

    // The base binding's fields are released only after this class's own fields.
    super.unbind();
  }
}
