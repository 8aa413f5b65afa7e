/*
 * ButterKnife binding for CommunityImageBrowseAdapter.ViewHolder. ButterKnife.bind in the holder's
 * constructor uses it to fill the portrait, name and sort-container fields from the row view.
 * unbind clears them.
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

public class CommunityImageBrowseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommunityImageBrowseAdapter.ViewHolder target;

  @UiThread
  public CommunityImageBrowseAdapter$ViewHolder_ViewBinding(CommunityImageBrowseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a row layout without these ids or types throws during binding.
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityImageBrowseAdapter.ViewHolder target = this.target;
    // The binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPortrait = null;
    target.tvName = null;
    target.llSort = null;
  }
}
