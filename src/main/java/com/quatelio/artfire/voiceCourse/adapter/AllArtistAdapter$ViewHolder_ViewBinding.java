/*
 * Binds the four view fields of an AllArtistAdapter row holder to the views in its layout, and
 * releases them. ButterKnife.bind in the holder's constructor runs this constructor, which finds
 * each view by id. unbind drops the views and works only once.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class AllArtistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllArtistAdapter.ViewHolder target;

  @UiThread
  public AllArtistAdapter$ViewHolder_ViewBinding(AllArtistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different type, fails here with an exception naming the field.
    target.ivArtistImage = Utils.findRequiredViewAsType(source, R.id.iv_artist_image, "field 'ivArtistImage'", ImageView.class);
    target.tvArtistName = Utils.findRequiredViewAsType(source, R.id.tv_artist_name, "field 'tvArtistName'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.rlArtist = Utils.findRequiredViewAsType(source, R.id.rl_artist, "field 'rlArtist'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllArtistAdapter.ViewHolder target = this.target;
    // Repeat calls are rejected because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArtistImage = null;
    target.tvArtistName = null;
    target.item = null;
    target.rlArtist = null;
  }
}
