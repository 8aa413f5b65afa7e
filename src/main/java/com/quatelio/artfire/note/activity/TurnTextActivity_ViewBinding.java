/*
 * Binds TurnTextActivity's tvContent TextView on construction and clears it on unbind; a second
 * unbind throws.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for TurnTextActivity: the views its @BindView fields name.
 */
public class TurnTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TurnTextActivity target;

  @UiThread
  public TurnTextActivity_ViewBinding(TurnTextActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnTextActivity_ViewBinding(TurnTextActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if R.id.tv_content is absent or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TurnTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // The base bindings are released last, after this class's field.
    super.unbind();
  }
}
