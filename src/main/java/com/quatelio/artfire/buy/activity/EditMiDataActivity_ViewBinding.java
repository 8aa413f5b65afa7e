/*
 * Binds EditMiDataActivity's text views and containers by id after the base class binds the shared
 * views. unbind clears the stored target first, then the fields, then the base.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for EditMiDataActivity: the views its @BindView fields name.
 */
public class EditMiDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditMiDataActivity target;

  @UiThread
  public EditMiDataActivity_ViewBinding(EditMiDataActivity target) {
    // With no source given, lookups run from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMiDataActivity_ViewBinding(final EditMiDataActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted name only appears in the error raised when the id is missing or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvFagmentConfirm = Utils.findRequiredViewAsType(source, R.id.tv_fagment_confirm, "field 'tvFagmentConfirm'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'llIntro'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // rl is a RelativeLayout in this screen's layout, while the buy screen binds its rl as a
    // LinearLayout; each binding follows its own layout.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditMiDataActivity target = this.target;
    // A second unbind throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvIntro = null;
    target.tvFagmentConfirm = null;
    target.llTitle = null;
    target.llTime = null;
    target.llIntro = null;
    target.ll = null;
    target.rl = null;

    super.unbind();
  }
}
