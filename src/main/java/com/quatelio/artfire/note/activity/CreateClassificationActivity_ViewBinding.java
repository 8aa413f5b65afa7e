/*
 * Binds four views of CreateClassificationActivity. The constructor finds the title and content
 * EditTexts and their two counter TextViews under source and writes them into the activity's
 * fields. unbind nulls those fields, and it may run only once per binding.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for CreateClassificationActivity: the views its @BindView fields name.
 */
public class CreateClassificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateClassificationActivity target;

  @UiThread
  public CreateClassificationActivity_ViewBinding(CreateClassificationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClassificationActivity_ViewBinding(CreateClassificationActivity target, View source) {
    // The base binding runs first, so the superclass's views are bound before these.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted field name appears in that message.
    target.etContentTitle = Utils.findRequiredViewAsType(source, R.id.et_content_title, "field 'etContentTitle'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateClassificationActivity target = this.target;
    // A second unbind hits this check, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContentTitle = null;
    target.tvNum = null;
    target.etContent = null;
    target.tvContentNum = null;

    super.unbind();
  }
}
