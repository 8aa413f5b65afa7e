/*
 * Assigns the reward row's avatar, name and amount views to the holder's fields by id, and clears
 * them on unbind. Each lookup throws if the id is missing under source or the view is of another
 * class. unbind works only once, because it clears the target before nulling the fields.
 */
package com.quatelio.artfire.buy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class RewardRecoredAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardRecoredAdapter.ViewHolder target;

  @UiThread
  public RewardRecoredAdapter$ViewHolder_ViewBinding(RewardRecoredAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the holder field in the exception message when this view cannot be
    // found or cast.
    target.imgIconRewardRecored = Utils.findRequiredViewAsType(source, R.id.img_icon_reward_recored, "field 'imgIconRewardRecored'", ImageView.class);
    target.tvNameRewardRecored = Utils.findRequiredViewAsType(source, R.id.tv_name_reward_recored, "field 'tvNameRewardRecored'", TextView.class);
    target.tvNumRewardRecored = Utils.findRequiredViewAsType(source, R.id.tv_num_reward_recored, "field 'tvNumRewardRecored'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardRecoredAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIconRewardRecored = null;
    target.tvNameRewardRecored = null;
    target.tvNumRewardRecored = null;
  }
}
