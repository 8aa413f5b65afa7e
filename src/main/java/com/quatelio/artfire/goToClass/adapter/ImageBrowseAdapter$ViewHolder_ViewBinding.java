/*
 * Binds the portrait, name and sort-container views of one ImageBrowseAdapter row to its
 * ViewHolder fields, and nulls them again in unbind. Each lookup fails when its id is missing or
 * the view has another type.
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

public class ImageBrowseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind; null means the bindings are already cleared.
   */
  private ImageBrowseAdapter.ViewHolder target;

  @UiThread
  public ImageBrowseAdapter$ViewHolder_ViewBinding(final ImageBrowseAdapter.ViewHolder target,
                                                   View source) {
    this.target = target;

    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseAdapter.ViewHolder target = this.target;
    // Nulling target before clearing the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortrait = null;
    target.tvName = null;
    target.llSort = null;
  }
}
