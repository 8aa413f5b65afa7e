/*
 * Fills the four view fields of an AllCharaterWorksAdapter row holder from its inflated layout and
 * later releases them. The constructor is reached through ButterKnife.bind in the holder and finds
 * every view by id. unbind clears those fields and may be called a single time.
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

public class AllCharaterWorksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllCharaterWorksAdapter.ViewHolder target;

  @UiThread
  public AllCharaterWorksAdapter$ViewHolder_ViewBinding(AllCharaterWorksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every view is mandatory: if the layout has no such id, or has a view of the wrong class, an
    // exception naming the field is thrown.
    target.ivAllCharaterWorksImage = Utils.findRequiredViewAsType(source, R.id.iv_all_charater_works_image, "field 'ivAllCharaterWorksImage'", ImageView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvAllCharaterWorks = Utils.findRequiredViewAsType(source, R.id.tv_all_charater_works, "field 'tvAllCharaterWorks'", TextView.class);
    target.ivYinpin = Utils.findRequiredViewAsType(source, R.id.iv_yinpin, "field 'ivYinpin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCharaterWorksAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAllCharaterWorksImage = null;
    target.item = null;
    target.tvAllCharaterWorks = null;
    target.ivYinpin = null;
  }
}
