/*
 * Binds the activity's single EditText, searching its window, and nulls that field on unbind. This
 * binding is wrapped around the base class's own binding.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class WriteInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private WriteInfoActivity target;

  @UiThread
  public WriteInfoActivity_ViewBinding(WriteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteInfoActivity_ViewBinding(WriteInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws here if et_write_input is absent or is not an EditText.
    target.etWriteInput = Utils.findRequiredViewAsType(source, R.id.et_write_input, "field 'etWriteInput'", EditText.class);
  }

  @Override
  public void unbind() {
    WriteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWriteInput = null;

    super.unbind();
  }
}
