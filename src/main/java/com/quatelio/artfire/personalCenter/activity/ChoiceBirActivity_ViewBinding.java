/*
 * Connects ChoiceBirActivity's three view fields to their layout views and clears them again on
 * unbind. The one-argument constructor looks them up under the window's decor view.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ChoiceBirActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChoiceBirActivity activity;

  @UiThread
  public ChoiceBirActivity_ViewBinding(ChoiceBirActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceBirActivity_ViewBinding(ChoiceBirActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Each lookup finds the view by id and casts it to the field's type, failing with the quoted
    // field name if the view is missing.
    activity.tvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tvBir'", TextView.class);
    activity.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    activity.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceBirActivity activity = this.activity;
    // A second unbind throws, because the activity reference is cleared on the first one.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tvBir = null;
    activity.tvConstellation = null;
    activity.ll = null;

    super.unbind();
  }
}
