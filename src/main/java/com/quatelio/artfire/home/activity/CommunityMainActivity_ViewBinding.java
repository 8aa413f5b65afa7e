/*
 * Binds two clickable LinearLayouts, a ControlViewPager and a TextView to the activity, sending
 * clicks on ll_absorbed and ll_find to its onClick through debouncing listeners; unbind nulls the
 * fields, then detaches both listeners.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.home.adapter.ControlViewPager;

/**
 * ButterKnife binding for CommunityMainActivity: the views its @BindView fields name and the clicks its @OnClick method takes.
 */
public class CommunityMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunityMainActivity target;
  /**
   * Kept here so unbind can still reach the clicked views after the activity's own fields are
   * nulled.
   */
  private View viewLlAbsorbed;
  private View viewLlFind;

  @UiThread
  public CommunityMainActivity_ViewBinding(CommunityMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMainActivity_ViewBinding(final CommunityMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fetching the untyped view first lets the same view take the listener after castView checks
    // its type; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_absorbed, "field 'llAbsorbed' and method 'onClick'");
    target.llAbsorbed = Utils.castView(view, R.id.ll_absorbed, "field 'llAbsorbed'", LinearLayout.class);
    viewLlAbsorbed = view;
    // Further clicks on any debouncing listener are ignored until a re-enable message posted on
    // the main thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'llFind' and method 'onClick'");
    target.llFind = Utils.castView(view, R.id.ll_find, "field 'llFind'", LinearLayout.class);
    viewLlFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ControlViewPager.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAbsorbed = null;
    target.llFind = null;
    target.viewPager = null;
    target.searchText = null;
    // Removing the listeners stops the views from calling onClick on the released activity.
    viewLlAbsorbed.setOnClickListener(null);
    viewLlAbsorbed = null;
    viewLlFind.setOnClickListener(null);
    viewLlFind = null;

    super.unbind();
  }
}
