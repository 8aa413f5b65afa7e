/*
 * ButterKnife binding class for WorkNoteActivity. The constructor looks up the tab layout, the
 * view pager and the root layout in the given view and assigns them to the activity's
 * package-private fields. unbind nulls those fields again, and each base-class binding does the
 * same through super.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class WorkNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkNoteActivity target;

  @UiThread
  public WorkNoteActivity_ViewBinding(WorkNoteActivity target) {
    // Without an explicit root, binding searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkNoteActivity_ViewBinding(WorkNoteActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or has another type; the quoted field name is used
    // in that error message.
    target.tabLayoutDiscuss = Utils.findRequiredViewAsType(source, R.id.tab_layout_discuss, "field 'tabLayoutDiscuss'", TabLayout.class);
    target.viewPagerDiscuss = Utils.findRequiredViewAsType(source, R.id.view_pager_discuss, "field 'viewPagerDiscuss'", ViewPager.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkNoteActivity target = this.target;
    // A second unbind call throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutDiscuss = null;
    target.viewPagerDiscuss = null;
    target.rlParent = null;

    // The subclass fields are cleared first, then the base class clears its own bindings.
    super.unbind();
  }
}
