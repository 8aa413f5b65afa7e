/*
 * Binds the single text view of ParseQrErrorActivity by view id and clears it again on unbind; the
 * one-argument constructor looks the view up in the activity's window decor view.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ParseQrErrorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ParseQrErrorActivity target;

  @UiThread
  public ParseQrErrorActivity_ViewBinding(ParseQrErrorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParseQrErrorActivity_ViewBinding(ParseQrErrorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ParseQrErrorActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;

    super.unbind();
  }
}
