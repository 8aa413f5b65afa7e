/*
 * Binds three views of a SeriesDetailActivity2 into its fields, one of each type: RelativeLayout,
 * LinearLayout and ImageView. The same views are cleared to null on unbind. The base binding runs
 * first on bind and last on unbind, which brackets this class's own fields.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for SeriesDetailActivity2: the views its @BindView fields name.
 */
public class SeriesDetailActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private SeriesDetailActivity2 target;

  @UiThread
  public SeriesDetailActivity2_ViewBinding(SeriesDetailActivity2 target) {
    // Passing the decor view means the whole window is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeriesDetailActivity2_ViewBinding(final SeriesDetailActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivExtensionEarn = Utils.findRequiredViewAsType(source, R.id.iv_extension_earn, "field 'ivExtensionEarn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeriesDetailActivity2 target = this.target;
    // Unbinding twice throws, because target is already cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.llContent = null;
    target.ivExtensionEarn = null;

    // The superclass is unbound after this class's own fields have been nulled.
    super.unbind();
  }
}
