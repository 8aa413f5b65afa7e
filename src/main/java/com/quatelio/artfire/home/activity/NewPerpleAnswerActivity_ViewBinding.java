/*
 * Binds the question text view and the options list of NewPerpleAnswerActivity from its layout,
 * and clears them on unbind. The base binding is handled first when binding and last when
 * unbinding.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class NewPerpleAnswerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewPerpleAnswerActivity target;

  @UiThread
  public NewPerpleAnswerActivity_ViewBinding(NewPerpleAnswerActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPerpleAnswerActivity_ViewBinding(NewPerpleAnswerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'tvAnswerName'", TextView.class);
    target.lvAnswer = Utils.findRequiredViewAsType(source, R.id.lv_answer, "field 'lvAnswer'", ListView.class);
  }

  @Override
  public void unbind() {
    NewPerpleAnswerActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerName = null;
    target.lvAnswer = null;

    super.unbind();
  }
}
