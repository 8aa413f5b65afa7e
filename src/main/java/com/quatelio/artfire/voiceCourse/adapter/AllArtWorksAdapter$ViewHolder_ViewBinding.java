/*
 * Binds the four view fields of an AllArtWorksAdapter row holder to the views in its inflated
 * layout, and clears them again. The constructor runs when ButterKnife.bind is called in the
 * holder's constructor, and it looks up each view by resource id. unbind nulls the fields and can
 * run only once.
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

public class AllArtWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllArtWorksAdapter.ViewHolder target;

  @UiThread
  public AllArtWorksAdapter$ViewHolder_ViewBinding(AllArtWorksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout, or the view has another type,
    // it fails with an exception that names the field.
    target.ivAllCharaterWorksImage = Utils.findRequiredViewAsType(source, R.id.iv_all_charater_works_image, "field 'ivAllCharaterWorksImage'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvAllCharaterWorks = Utils.findRequiredViewAsType(source, R.id.tv_all_charater_works, "field 'tvAllCharaterWorks'", TextView.class);
    target.ivYinpin = Utils.findRequiredViewAsType(source, R.id.iv_yinpin, "field 'ivYinpin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllArtWorksAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAllCharaterWorksImage = null;
    target.item = null;
    target.tvAllCharaterWorks = null;
    target.ivYinpin = null;
  }
}
