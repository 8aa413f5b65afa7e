/*
 * Ties each view field of SearchActivity1 to its layout id by looking it up in a root view, and
 * sets all of them back to null in unbind. The lookups fail when an id is missing or has a
 * different view type, so the layout and the field types must match.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

/**
 * Holds the activity only between construction and unbind.
 */
public class SearchActivity1_ViewBinding extends BaseActivity_ViewBinding {
  private SearchActivity1 target;

  @UiThread
  public SearchActivity1_ViewBinding(SearchActivity1 target) {
    // Searches from the window's decor view, so every id must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity1_ViewBinding(SearchActivity1 target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
    target.cancelBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.cancel_bar_2_on_search, "field 'cancelBar2OnSearch'", ImageView.class);
    target.searchBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_2_on_search, "field 'searchBar2OnSearch'", RelativeLayout.class);
    target.searchText1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText1OnSearch'", TextView.class);
    target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
    target.searchTitleRl = Utils.findRequiredViewAsType(source, R.id.search_title_rl, "field 'searchTitleRl'", RelativeLayout.class);
    target.listSearchData = Utils.findRequiredViewAsType(source, R.id.list_search_data, "field 'listSearchData'", MyListView.class);
    target.rlSearchBg = Utils.findRequiredViewAsType(source, R.id.rl_search_bg, "field 'rlSearchBg'", LinearLayout.class);
    target.svParent = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", ScrollView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rlSearchDel = Utils.findRequiredViewAsType(source, R.id.rl_search_del, "field 'rlSearchDel'", RelativeLayout.class);
    target.flowlayoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'", TagFlowLayout.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", RelativeLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    target.listOpencourse = Utils.findRequiredViewAsType(source, R.id.list_opencourse, "field 'listOpencourse'", ListView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rlHistoty = Utils.findRequiredViewAsType(source, R.id.rl_histoty, "field 'rlHistoty'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity1 target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.searchEdit2OnSearch = null;
    target.cancelBar2OnSearch = null;
    target.searchBar2OnSearch = null;
    target.searchText1OnSearch = null;
    target.searchBar1OnSearch = null;
    target.searchTitleRl = null;
    target.listSearchData = null;
    target.rlSearchBg = null;
    target.svParent = null;
    target.mRefreshLayout = null;
    target.rlSearchDel = null;
    target.flowlayoutSearchHistory = null;
    target.llCourse = null;
    target.rlClose = null;
    target.listOpencourse = null;
    target.tv = null;
    target.rlHistoty = null;
    target.tvNoData = null;

    // The base fields are cleared after this class's own fields.
    super.unbind();
  }
}
