/*
 * Connects MyLevelRankActivity's four view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. The base class binds its share first and is unbound last. Every lookup is
 * required, so a layout missing one of these ids fails at binding time.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class MyLevelRankActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind. Null marks the bindings as already cleared.
   */
  private MyLevelRankActivity target;

  @UiThread
  public MyLevelRankActivity_ViewBinding(MyLevelRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelRankActivity_ViewBinding(MyLevelRankActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view has
    // another type.
    target.tvLevelDec = Utils.findRequiredViewAsType(source, R.id.tv_level_dec, "field 'tvLevelDec'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.mNestedscrollview = Utils.findRequiredViewAsType(source, R.id.m_nestedscrollview, "field 'mNestedscrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MyLevelRankActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevelDec = null;
    target.recycleView = null;
    target.llParent = null;
    target.mNestedscrollview = null;

    // Runs after this class's fields are nulled, so the base class clears its own bindings last.
    super.unbind();
  }
}
