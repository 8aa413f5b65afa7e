package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.home.adapter.ControlViewPager;

/**
 * Fills ArtAreaFragment's view fields from the inflated view by id and sends taps on the two
 * headers and the search icon to its onClick. The constructor does every lookup and sets up every
 * listener, and unbind undoes both; unbind may run only once per binding.
 */
public class ArtAreaFragment_ViewBinding implements Unbinder {
  private ArtAreaFragment target;

  /**
   * Kept only so that unbind can detach the click listeners from these three views.
   */
  private View llAbsorbedView;
  private View llFindView;
  private View ivSearchGoView;

  @UiThread
  public ArtAreaFragment_ViewBinding(final ArtAreaFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when the id is
    // missing; castView throws the same when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_absorbed, "field 'llAbsorbed' and method 'onClick'");
    target.llAbsorbed = Utils.castView(view, R.id.ll_absorbed, "field 'llAbsorbed'", LinearLayout.class);
    llAbsorbedView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'llFind' and method 'onClick'");
    target.llFind = Utils.castView(view, R.id.ll_find, "field 'llFind'", LinearLayout.class);
    llFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ControlViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search_go, "field 'iv_search_go' and method 'onClick'");
    target.iv_search_go = Utils.castView(view, R.id.iv_search_go, "field 'iv_search_go'", ImageView.class);
    ivSearchGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    target.tvAbsorbed = Utils.findRequiredViewAsType(source, R.id.tv_absorbed, "field 'tvAbsorbed'", TextView.class);
    target.llTopHeight = Utils.findRequiredViewAsType(source, R.id.ll_top_height, "field 'llTopHeight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtAreaFragment target = this.target;
    // Clearing target first makes a second call throw instead of nulling the fields of an already
    // unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAbsorbed = null;
    target.llFind = null;
    target.viewPager = null;
    target.iv_search_go = null;
    target.tvFind = null;
    target.tvAbsorbed = null;
    target.llTopHeight = null;

    // Removing the listeners drops their references to target, so these views no longer reach the
    // fragment.
    llAbsorbedView.setOnClickListener(null);
    llAbsorbedView = null;
    llFindView.setOnClickListener(null);
    llFindView = null;
    ivSearchGoView.setOnClickListener(null);
    ivSearchGoView = null;
  }
}
