/*
 * Connects the activity's view fields to the views in its layout and routes clicks on the join
 * button and the product row to the activity's onClick. Each lookup uses ButterKnife's
 * required-view helpers, which throw if an id is missing or the view has the wrong type. The two
 * click views are kept so unbind can detach their listeners. unbind clears every field and may
 * only run once.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShopGroupCollageDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopGroupCollageDetailsActivity target;

  private View goGroupView;

  private View llOnclickView;

  /**
   * With only an activity, views are looked up under its window's decor view.
   */
  @UiThread
  public ShopGroupCollageDetailsActivity_ViewBinding(ShopGroupCollageDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGroupCollageDetailsActivity_ViewBinding(final ShopGroupCollageDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // Kept as a plain View as well as cast, because unbind needs it to clear the listener.
    view = Utils.findRequiredView(source, R.id.go_group, "field 'goGroup' and method 'onClick'");
    target.goGroup = Utils.castView(view, R.id.go_group, "field 'goGroup'", TextView.class);
    goGroupView = view;
    // Debounced, so a quick second tap is dropped until the listener re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", NestedScrollView.class);
    target.courseIcon = Utils.findRequiredViewAsType(source, R.id.course_icon, "field 'courseIcon'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvSpellPrice = Utils.findRequiredViewAsType(source, R.id.tv_spell_price, "field 'tvSpellPrice'", TextView.class);
    target.tvOldPricee = Utils.findRequiredViewAsType(source, R.id.tv_old_pricee, "field 'tvOldPricee'", TextView.class);
    target.tvHasPerson = Utils.findRequiredViewAsType(source, R.id.tv_has_person, "field 'tvHasPerson'", TextView.class);
    target.tvHasTime = Utils.findRequiredViewAsType(source, R.id.tv_has_time, "field 'tvHasTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onclick, "field 'llOnclick' and method 'onClick'");
    target.llOnclick = Utils.castView(view, R.id.ll_onclick, "field 'llOnclick'", LinearLayout.class);
    llOnclickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llGo = Utils.findRequiredViewAsType(source, R.id.ll_go, "field 'llGo'", LinearLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopGroupCollageDetailsActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.goGroup = null;
    target.svParent = null;
    target.courseIcon = null;
    target.courseName = null;
    target.tvSum = null;
    target.tvSpellPrice = null;
    target.tvOldPricee = null;
    target.tvHasPerson = null;
    target.tvHasTime = null;
    target.llOnclick = null;
    target.llGo = null;
    target.rvRecommend = null;

    // Removing the listeners stops them from calling into an activity whose fields are now null.
    goGroupView.setOnClickListener(null);
    goGroupView = null;
    llOnclickView.setOnClickListener(null);
    llOnclickView = null;

    super.unbind();
  }
}
