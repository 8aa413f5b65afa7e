/*
 * Links each view field of SelectContactAdapter.ViewHolder to the child of a row view with the
 * matching resource id, and releases them on unbind. Typed lookups cast to the declared widget
 * class, while viewLine is looked up as a plain View. unbind nulls the stored holder first, so
 * calling it twice throws.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class SelectContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks bindings already cleared.
   */
  private SelectContactAdapter.ViewHolder target;

  @UiThread
  public SelectContactAdapter$ViewHolder_ViewBinding(SelectContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvItemTit = Utils.findRequiredViewAsType(source, R.id.tv_item_tit, "field 'tvItemTit'", TextView.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    target.ivArtistIcon = Utils.findRequiredViewAsType(source, R.id.iv_artist_icon, "field 'ivArtistIcon'", ImageView.class);
    target.ivArtistName = Utils.findRequiredViewAsType(source, R.id.iv_artist_name, "field 'ivArtistName'", TextView.class);
    target.ivArtistAddress = Utils.findRequiredViewAsType(source, R.id.iv_artist_address, "field 'ivArtistAddress'", TextView.class);
    // No type argument is needed because the holder field is declared as plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContactAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of touching a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTit = null;
    target.llTitleLayout = null;
    target.ivArtistIcon = null;
    target.ivArtistName = null;
    target.ivArtistAddress = null;
    target.viewLine = null;
  }
}
