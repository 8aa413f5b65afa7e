/*
 * Binds EditDataActivity's single input field edtInput by id after the base binding; unbind clears
 * it.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for EditDataActivity: the views its @BindView fields name.
 */
public class EditDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditDataActivity target;

  @UiThread
  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // With no source given, lookups run from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    // A second unbind throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInput = null;

    super.unbind();
  }
}
