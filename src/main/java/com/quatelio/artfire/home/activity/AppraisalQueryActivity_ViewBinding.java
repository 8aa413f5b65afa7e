/*
 * Stores seven views of the activity's layout in its fields after the base class binds its own,
 * and nulls the same seven on unbind before the base unbind runs.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for AppraisalQueryActivity: the views its @BindView fields name.
 */
public class AppraisalQueryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppraisalQueryActivity target;

  @UiThread
  public AppraisalQueryActivity_ViewBinding(AppraisalQueryActivity target) {
    // Binds against the window's decor view, which holds the activity's content once its layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraisalQueryActivity_ViewBinding(AppraisalQueryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming its field when the id is absent, and the
    // typed ones also throw when the view has another class.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // line is fetched as a plain View, so any view type with id line is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppraisalQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.tvEmail = null;
    target.line = null;
    target.tvQuery = null;
    target.editName = null;
    target.llName = null;
    target.editNumber = null;
    target.llNumber = null;

    super.unbind();
  }
}
