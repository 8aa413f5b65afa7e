/*
 * Binds seven TextViews of the activity's layout to its fields after the base bindings, and nulls
 * them on unbind before the base unbind runs.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for AppraisalResultActivity: the views its @BindView fields name.
 */
public class AppraisalResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppraisalResultActivity target;

  @UiThread
  public AppraisalResultActivity_ViewBinding(AppraisalResultActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraisalResultActivity_ViewBinding(AppraisalResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view that is not a TextView makes this throw IllegalStateException, so the
    // layout must hold all seven ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvLevelKey = Utils.findRequiredViewAsType(source, R.id.tv_level_key, "field 'tvLevelKey'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // The id tv_reuslt_key and field tvReusltKey must keep these exact spellings to match the
    // layout and the activity.
    target.tvReusltKey = Utils.findRequiredViewAsType(source, R.id.tv_reuslt_key, "field 'tvReusltKey'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    AppraisalResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tvName = null;
    target.tvNumber = null;
    target.tvMajor = null;
    target.tvLevelKey = null;
    target.tvLevel = null;
    target.tvReusltKey = null;
    target.tvResult = null;

    super.unbind();
  }
}
