/*
 * Looks up the version text view in the activity's layout and stores it on the activity, then
 * clears it again on unbind. Binding happens in the constructor, and unbind may run only once.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Binds the @BindView fields of AboutUsActivity (written as ButterKnife would generate it).
 */
public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.versionOnAboutUs = Utils.findRequiredViewAsType(source, R.id.version_on_about_us, "field 'versionOnAboutUs'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionOnAboutUs = null;

    super.unbind();
  }
}
