/*
 * Attaches the feedback form's two text fields and submit button to an OpinionActivity and clears
 * them again; the base binding runs first on construction and last on unbind.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class OpinionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpinionActivity target;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // Uses the window's decor view as the lookup root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.inputEdittextOnFeedback = Utils.findRequiredViewAsType(source, R.id.input_edittext_on_feedback, "field 'inputEdittextOnFeedback'", EditText.class);
    target.emailEdittextOnFeedback = Utils.findRequiredViewAsType(source, R.id.email_edittext_on_feedback, "field 'emailEdittextOnFeedback'", EditText.class);
    target.submitOnFeedback = Utils.findRequiredViewAsType(source, R.id.submit_on_feedback, "field 'submitOnFeedback'", TextView.class);
  }

  @Override
  public void unbind() {
    OpinionActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdittextOnFeedback = null;
    target.emailEdittextOnFeedback = null;
    target.submitOnFeedback = null;

    super.unbind();
  }
}
