/*
 * Binds the views of a GiftCardActivity layout to the activity's fields, and clears them again on
 * unbind. The two-argument constructor looks up each view by resource id under a source view and
 * casts it to the field's type. The one-argument constructor uses the window's decor view as that
 * source. unbind can run only once: it drops the stored target first, so a second call throws,
 * then nulls every field and hands over to the superclass.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class GiftCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private GiftCardActivity target;

  @UiThread
  public GiftCardActivity_ViewBinding(GiftCardActivity target) {
    // Searching from the decor view covers the whole window, so the lookups below find views only
    // after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardActivity_ViewBinding(GiftCardActivity target, View source) {
    // The superclass binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the quoted
    // field in the message.
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'banner'", Banner.class);
    target.tvRightSelect = Utils.findRequiredViewAsType(source, R.id.tv_right_select, "field 'tvRightSelect'", TextView.class);
    target.tvRightUnselect = Utils.findRequiredViewAsType(source, R.id.tv_right_unselect, "field 'tvRightUnselect'", TextView.class);
    target.rvSelectCard = Utils.findRequiredViewAsType(source, R.id.rv_select_card, "field 'rvSelectCard'", RecyclerView.class);
    target.llSelectParent = Utils.findRequiredViewAsType(source, R.id.ll_select_parent, "field 'llSelectParent'", LinearLayout.class);
    target.rlShowSelect = Utils.findRequiredViewAsType(source, R.id.rl_show_select, "field 'rlShowSelect'", RelativeLayout.class);
    target.tvSumToBuy = Utils.findRequiredViewAsType(source, R.id.tv_sum_to_buy, "field 'tvSumToBuy'", TextView.class);
    target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'tvTotalSum'", TextView.class);
    target.ivAddCard = Utils.findRequiredViewAsType(source, R.id.iv_add_card, "field 'ivAddCard'", ImageView.class);
    target.tvDeleteAll = Utils.findRequiredViewAsType(source, R.id.tv_delete_all, "field 'tvDeleteAll'", TextView.class);
    target.tvCardSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_card_subtitle, "field 'tvCardSubtitle'", TextView.class);
    target.tvGoPlay = Utils.findRequiredViewAsType(source, R.id.tv_go_play, "field 'tvGoPlay'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.ivDoubt = Utils.findRequiredViewAsType(source, R.id.iv_doubt, "field 'ivDoubt'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.ivGiftCartLike = Utils.findRequiredViewAsType(source, R.id.iv_gift_cart_like, "field 'ivGiftCartLike'", ImageView.class);
    target.ivTopForword = Utils.findRequiredViewAsType(source, R.id.iv_top_forword, "field 'ivTopForword'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    GiftCardActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the activity from holding onto the view tree after
    // unbind.
    target.rvCard = null;
    target.banner = null;
    target.tvRightSelect = null;
    target.tvRightUnselect = null;
    target.rvSelectCard = null;
    target.llSelectParent = null;
    target.rlShowSelect = null;
    target.tvSumToBuy = null;
    target.tvTotalSum = null;
    target.ivAddCard = null;
    target.tvDeleteAll = null;
    target.tvCardSubtitle = null;
    target.tvGoPlay = null;
    target.tvTotalMoney = null;
    target.ivDoubt = null;
    target.rlParent = null;
    target.ivGiftCartLike = null;
    target.ivTopForword = null;

    // The superclass clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
