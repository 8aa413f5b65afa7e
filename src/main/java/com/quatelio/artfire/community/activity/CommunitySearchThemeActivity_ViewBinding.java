/*
 * Connects the activity's @BindView fields to views from its layout and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root and delegates to
 * the two-argument one. That constructor runs the base binding first, then looks up each view by
 * id. Each lookup throws if the view is missing, and the quoted field name labels that error.
 * unbind nulls the same fields and then lets the base class clear its own.
 */
package com.quatelio.artfire.community.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

public class CommunitySearchThemeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommunitySearchThemeActivity target;

  @UiThread
  public CommunitySearchThemeActivity_ViewBinding(CommunitySearchThemeActivity target) {
    // Uses the window's decor view as the search root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySearchThemeActivity_ViewBinding(CommunitySearchThemeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rlSearchDel = Utils.findRequiredViewAsType(source, R.id.rl_search_del, "field 'rlSearchDel'", RelativeLayout.class);
    target.flowlayoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'", TagFlowLayout.class);
    target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
    target.cancelBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.cancel_bar_2_on_search, "field 'cancelBar2OnSearch'", ImageView.class);
    target.searchBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_2_on_search, "field 'searchBar2OnSearch'", RelativeLayout.class);
    target.searchText1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText1OnSearch'", TextView.class);
    target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
    target.searchTitleRl = Utils.findRequiredViewAsType(source, R.id.search_title_rl, "field 'searchTitleRl'", RelativeLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    target.rlHistoty = Utils.findRequiredViewAsType(source, R.id.rl_histoty, "field 'rlHistoty'", RelativeLayout.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.m_recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_home, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llSearchStart = Utils.findRequiredViewAsType(source, R.id.ll_search_start, "field 'llSearchStart'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunitySearchThemeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearchDel = null;
    target.flowlayoutSearchHistory = null;
    target.searchEdit2OnSearch = null;
    target.cancelBar2OnSearch = null;
    target.searchBar2OnSearch = null;
    target.searchText1OnSearch = null;
    target.searchBar1OnSearch = null;
    target.searchTitleRl = null;
    target.rlClose = null;
    target.rlHistoty = null;
    target.tvFinish = null;
    target.mRecylerview = null;
    target.mRefreshLayout = null;
    target.llSearchStart = null;
    target.tvNoData = null;

    // The base class unbinds only after this class's fields are cleared, mirroring the
    // constructor, which binds the base first.
    super.unbind();
  }
}
