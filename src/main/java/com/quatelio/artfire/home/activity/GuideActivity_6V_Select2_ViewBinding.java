/*
 * Connects the four views annotated in GuideActivity_6V_Select2 to their ids in the layout and
 * clears them on unbind. The ButterKnife lookup fails when a required id is missing or has the
 * wrong type.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class GuideActivity_6V_Select2_ViewBinding extends BaseActivity_ViewBinding {
  private GuideActivity_6V_Select2 target;

  @UiThread
  public GuideActivity_6V_Select2_ViewBinding(GuideActivity_6V_Select2 target) {
    // With no explicit source view, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_6V_Select2_ViewBinding(GuideActivity_6V_Select2 target, View source) {
    super(target, source);

    this.target = target;

    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuideActivity_6V_Select2 target = this.target;
    // Only one unbind is allowed. After the first, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSkip = null;
    target.ivBack = null;
    target.tvConfirm = null;
    target.recycleView = null;

    super.unbind();
  }
}
