/*
 * Connects SetClassificationActivity's four annotated view fields to views found by id in a source
 * view, which is the activity window's decor view when only the activity is given.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type. unbind first
 * checks that the bindings are still live, then nulls each field and lets the base class release
 * its own bindings; calling unbind a second time throws IllegalStateException.
 */
package com.quatelio.artfire.note.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class SetClassificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetClassificationActivity target;

  @UiThread
  public SetClassificationActivity_ViewBinding(SetClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetClassificationActivity_ViewBinding(SetClassificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rlCreatClassification = Utils.findRequiredViewAsType(source, R.id.rl_creat_classification, "field 'rlCreatClassification'", RelativeLayout.class);
    target.tvNoClassification = Utils.findRequiredViewAsType(source, R.id.tv_no_classification, "field 'tvNoClassification'", TextView.class);
    target.mylistNoteClassification = Utils.findRequiredViewAsType(source, R.id.mylist_note_classification, "field 'mylistNoteClassification'", MyListView.class);
  }

  @Override
  public void unbind() {
    SetClassificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.rlCreatClassification = null;
    target.tvNoClassification = null;
    target.mylistNoteClassification = null;

    super.unbind();
  }
}
