/*
 * Connects SpecialColumnFragment's view fields to the views of a given layout and releases them
 * again. The constructor resolves every bound id under the source view, including the list, the
 * footer and the pull-to-refresh scroll view. It throws if any of them is missing or of another
 * type. unbind sets the same fields back to null once and throws if it is called again. Between
 * the two calls the fragment can use its fields; after unbind, any access to them finds null.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class SpecialColumnFragment_ViewBinding implements Unbinder {
  /**
   * Kept for unbind, which sets it to null so that a repeated unbind is detected.
   */
  private SpecialColumnFragment target;

  @UiThread
  public SpecialColumnFragment_ViewBinding(SpecialColumnFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view is of
    // another type, so a layout missing any of these views fails at bind time rather than later.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
    target.cancelBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.cancel_bar_2_on_search, "field 'cancelBar2OnSearch'", ImageView.class);
    target.searchBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_2_on_search, "field 'searchBar2OnSearch'", RelativeLayout.class);
    target.searchText1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText1OnSearch'", TextView.class);
    target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
    target.searchTitleRl = Utils.findRequiredViewAsType(source, R.id.search_title_rl, "field 'searchTitleRl'", RelativeLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvBlComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_bl_comprehensive, "field 'tvBlComprehensive'", TextView.class);
    target.tvBlHot = Utils.findRequiredViewAsType(source, R.id.tv_bl_hot, "field 'tvBlHot'", TextView.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.rlBlNew = Utils.findRequiredViewAsType(source, R.id.rl_bl_new, "field 'rlBlNew'", RelativeLayout.class);
    target.llBlTitle = Utils.findRequiredViewAsType(source, R.id.ll_bl_title, "field 'llBlTitle'", LinearLayout.class);
    // lvBl and pullToScroollBl are checked against the app's own view classes, not the plain
    // platform types.
    target.lvBl = Utils.findRequiredViewAsType(source, R.id.lv_bl, "field 'lvBl'", MyListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.llBlList = Utils.findRequiredViewAsType(source, R.id.ll_bl_list, "field 'llBlList'", LinearLayout.class);
    target.pullToScroollBl = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll_bl, "field 'pullToScroollBl'", MyPullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialColumnFragment target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree; the fragment's
    // other state fields are left alone.
    target.tvFinish = null;
    target.searchEdit2OnSearch = null;
    target.cancelBar2OnSearch = null;
    target.searchBar2OnSearch = null;
    target.searchText1OnSearch = null;
    target.searchBar1OnSearch = null;
    target.searchTitleRl = null;
    target.llSort = null;
    target.tvBlComprehensive = null;
    target.tvBlHot = null;
    target.tvNewAdd = null;
    target.imgBlNew = null;
    target.rlBlNew = null;
    target.llBlTitle = null;
    target.lvBl = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.llBlList = null;
    target.pullToScroollBl = null;
  }
}
