/*
 * Connects SeriesFragment's view fields to the views of a given layout and clears them again. The
 * constructor looks up each id under the source view and assigns the view to the matching field,
 * failing if a view is missing or of the wrong type. unbind sets the same fields to null and may
 * run only once.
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

public class SeriesFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fields; it is null after unbind.
   */
  private SeriesFragment target;

  @UiThread
  public SeriesFragment_ViewBinding(SeriesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is absent or the view
    // has another type, naming the quoted field in its message.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
    target.cancelBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.cancel_bar_2_on_search, "field 'cancelBar2OnSearch'", ImageView.class);
    target.searchBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_2_on_search, "field 'searchBar2OnSearch'", RelativeLayout.class);
    target.searchText1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText1OnSearch'", TextView.class);
    target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
    target.searchTitleRl = Utils.findRequiredViewAsType(source, R.id.search_title_rl, "field 'searchTitleRl'", RelativeLayout.class);
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.pullToLvSl = Utils.findRequiredViewAsType(source, R.id.pull_to_lv_sl, "field 'pullToLvSl'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the fragment's other state is left untouched.
    target.tvFinish = null;
    target.searchEdit2OnSearch = null;
    target.cancelBar2OnSearch = null;
    target.searchBar2OnSearch = null;
    target.searchText1OnSearch = null;
    target.searchBar1OnSearch = null;
    target.searchTitleRl = null;
    target.llSort = null;
    target.pullToLvSl = null;
    target.mRefreshLayout = null;
  }
}
