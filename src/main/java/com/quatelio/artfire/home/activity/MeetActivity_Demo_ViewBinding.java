/*
 * Butter Knife binding that assigns the required DiscreteScrollView1 with id item_picker to
 * MeetActivity_Demo.picker. It searches the decor view when only the activity is given, and on
 * unbind it clears that field before the base binding unbinds.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView1;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class MeetActivity_Demo_ViewBinding extends BaseActivity_ViewBinding {
  private MeetActivity_Demo target;

  @UiThread
  public MeetActivity_Demo_ViewBinding(MeetActivity_Demo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetActivity_Demo_ViewBinding(MeetActivity_Demo target, View source) {
    super(target, source);

    this.target = target;

    target.picker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'picker'", DiscreteScrollView1.class);
  }

  @Override
  public void unbind() {
    MeetActivity_Demo target = this.target;
    // unbind is single-use: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;

    super.unbind();
  }
}
