/*
 * Looks up each view field of BoutiqueFragment in the inflated layout by id and assigns it, then
 * clears those fields again on unbind. The constructor runs once per bind with the fragment and
 * its root view. unbind may be called only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class BoutiqueFragment_ViewBinding implements Unbinder {
  private BoutiqueFragment target;

  /**
   * Each lookup names its field in the message used when the view is missing or has the wrong
   * type, so a layout without one of these ids fails here rather than later.
   */
  @UiThread
  public BoutiqueFragment_ViewBinding(BoutiqueFragment target, View source) {
    this.target = target;

    // The fields are package-private in BoutiqueFragment, which lets this class in the same
    // package assign them directly.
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
    target.lvBl = Utils.findRequiredViewAsType(source, R.id.lv_bl, "field 'lvBl'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * target is read and nulled before the fields are cleared, so a second unbind fails at once
   * instead of clearing again.
   */
  @Override
  @CallSuper
  public void unbind() {
    BoutiqueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mRefreshLayout = null;
  }
}
