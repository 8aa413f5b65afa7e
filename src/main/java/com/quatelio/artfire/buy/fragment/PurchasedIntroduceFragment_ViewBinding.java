/*
 * Fills PurchasedIntroduceFragment's single WebView field from the inflated layout and nulls it
 * again on unbind(), which may run only once.
 */
package com.quatelio.artfire.buy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class PurchasedIntroduceFragment_ViewBinding implements Unbinder {
  private PurchasedIntroduceFragment target;

  @UiThread
  public PurchasedIntroduceFragment_ViewBinding(PurchasedIntroduceFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view with that id is not a WebView.
    target.webViewBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.web_view_boutique_detail, "field 'webViewBoutiqueDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes any repeated unbind() call throw.
    this.target = null;

    target.webViewBoutiqueDetail = null;
  }
}
