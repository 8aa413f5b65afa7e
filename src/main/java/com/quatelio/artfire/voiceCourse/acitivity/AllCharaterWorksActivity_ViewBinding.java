/*
 * Looks up the four views AllCharaterWorksActivity marks with @BindView in a root view and writes
 * them into its fields after the base bindings run; unbind nulls them again.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class AllCharaterWorksActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllCharaterWorksActivity target;

  @UiThread
  public AllCharaterWorksActivity_ViewBinding(AllCharaterWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCharaterWorksActivity_ViewBinding(AllCharaterWorksActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, with the quoted
    // field named in the error.
    target.rvAllWorksRecyclerview = Utils.findRequiredViewAsType(source, R.id.rv_all_works_recyclerview, "field 'rvAllWorksRecyclerview'", RecyclerView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCharaterWorksActivity target = this.target;
    // Clearing the target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllWorksRecyclerview = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.tvTitleText = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
