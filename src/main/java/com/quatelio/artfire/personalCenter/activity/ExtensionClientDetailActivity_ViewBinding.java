/*
 * Connects the sixteen view fields of ExtensionClientDetailActivity, including the two status
 * cards, to their views by id. On unbind it sets those fields back to null before the base class
 * releases its own bindings.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ExtensionClientDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity only from binding until unbind, and is null after that.
   */
  private ExtensionClientDetailActivity target;

  @UiThread
  public ExtensionClientDetailActivity_ViewBinding(ExtensionClientDetailActivity target) {
    // The one-argument form finds the views under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionClientDetailActivity_ViewBinding(ExtensionClientDetailActivity target,
      View source) {
    // The base class binds its own views first, from the same source view.
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has another type, so a layout that lacks any of these sixteen ids fails
    // at binding time and not on first use.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBindTime = Utils.findRequiredViewAsType(source, R.id.tv_bind_time, "field 'tvBindTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvCommissionMoney = Utils.findRequiredViewAsType(source, R.id.tv_commission_money, "field 'tvCommissionMoney'", TextView.class);
    target.tvRecentlyTime = Utils.findRequiredViewAsType(source, R.id.tv_recently_time, "field 'tvRecentlyTime'", TextView.class);
    target.tvRefrishClientTime = Utils.findRequiredViewAsType(source, R.id.tv_refrish_client_time, "field 'tvRefrishClientTime'", TextView.class);
    target.tvProtectTime = Utils.findRequiredViewAsType(source, R.id.tv_protect_time, "field 'tvProtectTime'", TextView.class);
    target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tv_validity_time, "field 'tvValidityTime'", TextView.class);
    target.tvReasion = Utils.findRequiredViewAsType(source, R.id.tv_reasion, "field 'tvReasion'", TextView.class);
    target.tvInvalidTime = Utils.findRequiredViewAsType(source, R.id.tv_invalid_time, "field 'tvInvalidTime'", TextView.class);
    // Both cards are bound as CardView; analysisData switches which of them is visible.
    target.cvRefrishClient = Utils.findRequiredViewAsType(source, R.id.cv_refrish_client, "field 'cvRefrishClient'", CardView.class);
    target.cvInvalid = Utils.findRequiredViewAsType(source, R.id.cv_invalid, "field 'cvInvalid'", CardView.class);
    target.tvRegular = Utils.findRequiredViewAsType(source, R.id.tv_regular, "field 'tvRegular'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtensionClientDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields from the activity finds null.
    target.ivHead = null;
    target.tvChat = null;
    target.tvName = null;
    target.tvBindTime = null;
    target.tvOrderNum = null;
    target.tvOrderMoney = null;
    target.tvCommissionMoney = null;
    target.tvRecentlyTime = null;
    target.tvRefrishClientTime = null;
    target.tvProtectTime = null;
    target.tvValidityTime = null;
    target.tvReasion = null;
    target.tvInvalidTime = null;
    target.cvRefrishClient = null;
    target.cvInvalid = null;
    target.tvRegular = null;

    // The base class runs last, so its fields are released after this class's.
    super.unbind();
  }
}
