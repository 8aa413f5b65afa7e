/*
 * Binds the seven views of a GiftCardDetailActivity layout to its fields and releases them on
 * unbind. Each lookup uses a resource id under the source view, which is the window's decor view
 * when only the activity is given, and throws with the quoted field name if the view is missing or
 * has the wrong type. unbind clears the stored target first, so a second call throws, then nulls
 * the fields and calls the superclass.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class GiftCardDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftCardDetailActivity target;

  @UiThread
  public GiftCardDetailActivity_ViewBinding(GiftCardDetailActivity target) {
    // The lookups succeed only once the activity's layout has been set on its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardDetailActivity_ViewBinding(GiftCardDetailActivity target, View source) {
    // The superclass binds its own fields before these.
    super(target, source);

    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivCardHead = Utils.findRequiredViewAsType(source, R.id.iv_card_head, "field 'ivCardHead'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", TextView.class);
    target.tvGiftCartTime = Utils.findRequiredViewAsType(source, R.id.tv_gift_cart_time, "field 'tvGiftCartTime'", TextView.class);
    target.tvCardState = Utils.findRequiredViewAsType(source, R.id.tv_card_state, "field 'tvCardState'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCardDetailActivity target = this.target;
    // Stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivCardHead = null;
    target.tvCardName = null;
    target.tvCartNumber = null;
    target.tvGiftCartTime = null;
    target.tvCardState = null;
    target.tvReceiveTime = null;

    // The superclass is cleared after this class's fields.
    super.unbind();
  }
}
