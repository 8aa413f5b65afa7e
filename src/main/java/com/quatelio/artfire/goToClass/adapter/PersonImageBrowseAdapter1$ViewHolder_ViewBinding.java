/*
 * Binds the three view fields of PersonImageBrowseAdapter1.ViewHolder to child views that the
 * constructor finds by id, and sets them back to null on unbind(). The binding can be released
 * only once.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class PersonImageBrowseAdapter1$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null afterwards marks the bindings as cleared.
   */
  private PersonImageBrowseAdapter1.ViewHolder target;

  @UiThread
  public PersonImageBrowseAdapter1$ViewHolder_ViewBinding(
      PersonImageBrowseAdapter1.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks the id or holds a view of another class; the quoted name
    // appears only in that error.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonImageBrowseAdapter1.ViewHolder target = this.target;
    // Makes a repeated unbind() fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortrait = null;
    target.tvName = null;
    target.llSort = null;
  }
}
