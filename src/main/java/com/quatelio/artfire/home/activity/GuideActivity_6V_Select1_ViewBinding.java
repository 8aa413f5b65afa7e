/*
 * Connects the three views annotated in GuideActivity_6V_Select1 to their ids in the layout and
 * clears them again on unbind. The ButterKnife lookup fails when a required id is missing or has
 * the wrong type.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class GuideActivity_6V_Select1_ViewBinding extends BaseActivity_ViewBinding {
  private GuideActivity_6V_Select1 target;

  @UiThread
  public GuideActivity_6V_Select1_ViewBinding(GuideActivity_6V_Select1 target) {
    // With no explicit source view, the views are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_6V_Select1_ViewBinding(GuideActivity_6V_Select1 target, View source) {
    super(target, source);

    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity_6V_Select1 target = this.target;
    // unbind may run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvSkip = null;
    target.llParent = null;

    super.unbind();
  }
}
