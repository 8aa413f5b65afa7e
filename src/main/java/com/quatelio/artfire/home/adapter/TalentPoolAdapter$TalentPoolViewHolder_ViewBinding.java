/*
 * Binds the six view fields of a TalentPoolViewHolder to the views with matching ids in its item
 * view, and clears them again on unbind. The constructor either fills every field or throws.
 * unbind may run only once per instance.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class TalentPoolAdapter$TalentPoolViewHolder_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind, which also serves as the marker that bindings
   * are live.
   */
  private TalentPoolAdapter.TalentPoolViewHolder target;

  @UiThread
  public TalentPoolAdapter$TalentPoolViewHolder_ViewBinding(
      TalentPoolAdapter.TalentPoolViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.ivTalentPoolIcon = Utils.findRequiredViewAsType(source, R.id.iv_talent_pool_icon, "field 'ivTalentPoolIcon'", ImageView.class);
    target.lvTalentPoolSex = Utils.findRequiredViewAsType(source, R.id.lv_talent_pool_sex, "field 'lvTalentPoolSex'", ImageView.class);
    target.tvTalentPoolName = Utils.findRequiredViewAsType(source, R.id.tv_talent_pool_name, "field 'tvTalentPoolName'", TextView.class);
    target.tvTalentPoolCity = Utils.findRequiredViewAsType(source, R.id.tv_talent_pool_city, "field 'tvTalentPoolCity'", TextView.class);
    target.tvTalentPoolCategory = Utils.findRequiredViewAsType(source, R.id.tv_talent_pool_category, "field 'tvTalentPoolCategory'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind finds null and throws
    // instead of clearing twice.
    TalentPoolAdapter.TalentPoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTalentPoolIcon = null;
    target.lvTalentPoolSex = null;
    target.tvTalentPoolName = null;
    target.tvTalentPoolCity = null;
    target.tvTalentPoolCategory = null;
    target.item = null;
  }
}
