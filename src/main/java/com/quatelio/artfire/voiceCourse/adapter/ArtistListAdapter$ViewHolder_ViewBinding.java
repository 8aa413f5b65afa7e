/*
 * Wires an artist-list row's ViewHolder to its views and later releases them. The constructor
 * finds each required view in the row by its id and stores it in the matching holder field.
 * unbind() is the reverse step: it sets every one of those fields to null again.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

/**
 * Holds the target holder between binding and unbinding; a null holder marks the bindings as
 * cleared.
 */
public class ArtistListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtistListAdapter.ViewHolder holder;

  @UiThread
  public ArtistListAdapter$ViewHolder_ViewBinding(ArtistListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing from the row or the view has another type, so a
    // layout change fails at bind time rather than on first use.
    holder.tvItemTit = Utils.findRequiredViewAsType(source, R.id.tv_item_tit, "field 'tvItemTit'", TextView.class);
    holder.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
    holder.ivArtistIcon = Utils.findRequiredViewAsType(source, R.id.iv_artist_icon, "field 'ivArtistIcon'", ImageView.class);
    holder.ivArtistName = Utils.findRequiredViewAsType(source, R.id.iv_artist_name, "field 'ivArtistName'", TextView.class);
    holder.ivArtistAddress = Utils.findRequiredViewAsType(source, R.id.iv_artist_address, "field 'ivArtistAddress'", TextView.class);
    holder.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper public void unbind() {
    ArtistListAdapter.ViewHolder holder = this.holder;
    // A second unbind() hits this check, so unbind may be called only once per binding.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvItemTit = null;
    holder.llTitleLayout = null;
    holder.ivArtistIcon = null;
    holder.ivArtistName = null;
    holder.ivArtistAddress = null;
    holder.viewLine = null;
  }
}
