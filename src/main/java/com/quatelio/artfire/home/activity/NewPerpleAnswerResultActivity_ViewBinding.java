/*
 * Binds the WebView, the user name text and the top and bottom panels of
 * NewPerpleAnswerResultActivity, and nulls them on unbind. Each view is required to exist with the
 * given type. The base binding runs first on bind and last on unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class NewPerpleAnswerResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NewPerpleAnswerResultActivity target;

  @UiThread
  public NewPerpleAnswerResultActivity_ViewBinding(NewPerpleAnswerResultActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPerpleAnswerResultActivity_ViewBinding(NewPerpleAnswerResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong type throws at bind time, with the quoted field name in the message.
    target.webViewBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.web_view_boutique_detail, "field 'webViewBoutiqueDetail'", WebView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llBottomParent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_parent, "field 'llBottomParent'", LinearLayout.class);
    target.llTopParent = Utils.findRequiredViewAsType(source, R.id.ll_top_parent, "field 'llTopParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewPerpleAnswerResultActivity target = this.target;
    // Throws if unbind is called again on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewBoutiqueDetail = null;
    target.tvUserName = null;
    target.llBottomParent = null;
    target.llTopParent = null;

    super.unbind();
  }
}
