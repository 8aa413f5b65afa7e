/*
 * Looks up the image, title and layout views of a works item in the row view by resource id and
 * stores them in the holder's fields. unbind reverses this and may run only once per binding,
 * because a second call finds the target already cleared and throws.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class UserDataWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserDataWorksAdapter.ViewHolder target;

  @UiThread
  public UserDataWorksAdapter$ViewHolder_ViewBinding(UserDataWorksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the message names the field.
    target.ivWorks = Utils.findRequiredViewAsType(source, R.id.iv_works, "field 'ivWorks'", ImageView.class);
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataWorksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWorks = null;
    target.tvWorks = null;
    target.rl = null;
  }
}
