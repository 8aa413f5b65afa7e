/*
 * Binds the six views of a GiftCardToSendActivity layout, including the message field and the send
 * button, to the activity's fields, and releases them on unbind. Lookups run under the given
 * source, or under the window's decor view when only the activity is passed. Each one throws,
 * naming the field, if the view is missing or has another type. unbind clears the stored target
 * first, so a second call throws, then nulls each field and calls the superclass.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class GiftCardToSendActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GiftCardToSendActivity target;

  @UiThread
  public GiftCardToSendActivity_ViewBinding(GiftCardToSendActivity target) {
    // The views can be found only after the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardToSendActivity_ViewBinding(GiftCardToSendActivity target, View source) {
    // The superclass binds its own fields first.
    super(target, source);

    this.target = target;

    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.etSendMessage = Utils.findRequiredViewAsType(source, R.id.et_send_message, "field 'etSendMessage'", EditText.class);
    target.tvCartLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_cart_limit_time, "field 'tvCartLimitTime'", TextView.class);
    target.tvSendBut = Utils.findRequiredViewAsType(source, R.id.tv_send_but, "field 'tvSendBut'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.tvCartLimitText = Utils.findRequiredViewAsType(source, R.id.tv_cart_limit_text, "field 'tvCartLimitText'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftCardToSendActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.etSendMessage = null;
    target.tvCartLimitTime = null;
    target.tvSendBut = null;
    target.ivBackground = null;
    target.tvCartLimitText = null;

    // The superclass is cleared last.
    super.unbind();
  }
}
