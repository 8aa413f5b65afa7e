/*
 * Butter Knife binding that fills AllStudentActivity's four annotated view fields from a view tree
 * and sets them back to null on unbind. It chains to the base activity binding for the base
 * class's own fields.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class AllStudentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllStudentActivity target;

  @UiThread
  public AllStudentActivity_ViewBinding(AllStudentActivity target) {
    // When no view is given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllStudentActivity_ViewBinding(AllStudentActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.pullToSl = Utils.findRequiredViewAsType(source, R.id.pull_to_sl, "field 'pullToSl'", MyPullToRefreshScrollView.class);
    target.lvAllStudent = Utils.findRequiredViewAsType(source, R.id.lv_all_student, "field 'lvAllStudent'", MyListView.class);
  }

  @Override
  public void unbind() {
    AllStudentActivity target = this.target;
    // target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNomore = null;
    target.pullToFoot = null;
    target.pullToSl = null;
    target.lvAllStudent = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
