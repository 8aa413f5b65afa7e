/*
 * Binds SendToDiscussActivity's task and community rows, the counter text, the content editor and
 * the student recycler to its fields. Construction defers to BaseActivity_ViewBinding before its
 * own lookups. unbind nulls the seven fields, then calls the base unbind, and throws if the
 * binding was already cleared.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for SendToDiscussActivity: the views its @BindView fields name.
 */
public class SendToDiscussActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SendToDiscussActivity target;

  @UiThread
  public SendToDiscussActivity_ViewBinding(SendToDiscussActivity target) {
    // The decor view is the window's root, so every id below must be reachable from the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendToDiscussActivity_ViewBinding(SendToDiscussActivity target, View source) {
    // Called first so the base activity's fields are bound before any of the subclass's.
    super(target, source);

    this.target = target;

    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvCommounity = Utils.findRequiredViewAsType(source, R.id.tv_commounity, "field 'tvCommounity'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The view under edt_content must be an EditText; findRequiredViewAsType checks the class as
    // well as the id.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.recyclerStd = Utils.findRequiredViewAsType(source, R.id.recycler_std, "field 'recyclerStd'", RecyclerView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llCommounity = Utils.findRequiredViewAsType(source, R.id.ll_commounity, "field 'llCommounity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendToDiscussActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTask = null;
    target.tvCommounity = null;
    target.tvNum = null;
    target.edtContent = null;
    target.recyclerStd = null;
    target.llTask = null;
    target.llCommounity = null;

    // Runs after the subclass fields are cleared, so release happens in the reverse order of
    // binding.
    super.unbind();
  }
}
