/*
 * Binds the activity's view fields to views found by id in a source view, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that source.
 * findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class SeriesFreeListenActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private SeriesFreeListenActivity activity;

  @UiThread
  public SeriesFreeListenActivity_ViewBinding(SeriesFreeListenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeriesFreeListenActivity_ViewBinding(SeriesFreeListenActivity target, View source) {
    // The base binding runs first, then this class fills only the ten fields declared for this
    // screen.
    super(target, source);

    this.activity = target;

    target.tvMiniClassname = Utils.findRequiredViewAsType(source, R.id.tv_mini_classname, "field 'tvMiniClassname'", TextView.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.lvMylist = Utils.findRequiredViewAsType(source, R.id.lv_mylist, "field 'lvMylist'", MyListView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.tv_open_group, "field 'tvOpenGroup'", TextView.class);
    target.llBottom4 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_4, "field 'llBottom4'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeriesFreeListenActivity target = activity;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tvMiniClassname = null;
    target.llSort = null;
    target.lvMylist = null;
    target.rlVip = null;
    target.tvVip = null;
    target.ivVip = null;
    target.amount = null;
    target.tvOpenGroup = null;
    target.llBottom4 = null;
    target.llBottom = null;

    // This class's fields are nulled before the base class clears its own.
    super.unbind();
  }
}
