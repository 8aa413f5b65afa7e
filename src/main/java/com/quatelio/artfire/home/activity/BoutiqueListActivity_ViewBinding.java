/*
 * Binds eighteen view fields of the activity to views in its layout and nulls them again. The
 * fields include a sort header, a pull-to-refresh scroll view wrapping a list, and two search
 * bars. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor runs the base binding first and then looks up each field by id, failing if any id is
 * absent or has another view class. unbind may be called once and clears these fields before those
 * of the base class.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class BoutiqueListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BoutiqueListActivity target;

  @UiThread
  public BoutiqueListActivity_ViewBinding(BoutiqueListActivity target) {
    // The decor view is the window's root, so it covers the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoutiqueListActivity_ViewBinding(BoutiqueListActivity target, View source) {
    // The base binding fills inherited fields before the subclass lookups run.
    super(target, source);

    this.target = target;

    target.tvBlComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_bl_comprehensive, "field 'tvBlComprehensive'", TextView.class);
    target.tvBlHot = Utils.findRequiredViewAsType(source, R.id.tv_bl_hot, "field 'tvBlHot'", TextView.class);
    target.tvNewAdd = Utils.findRequiredViewAsType(source, R.id.tv_new_add, "field 'tvNewAdd'", TextView.class);
    target.imgBlNew = Utils.findRequiredViewAsType(source, R.id.img_bl_new, "field 'imgBlNew'", ImageView.class);
    target.rlBlNew = Utils.findRequiredViewAsType(source, R.id.rl_bl_new, "field 'rlBlNew'", RelativeLayout.class);
    target.llBlTitle = Utils.findRequiredViewAsType(source, R.id.ll_bl_title, "field 'llBlTitle'", LinearLayout.class);
    // The scroll view must be the app's MyPullToRefreshScrollView in the layout; a different view
    // class at this id makes the lookup throw.
    target.pullToScroollBl = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll_bl, "field 'pullToScroollBl'", MyPullToRefreshScrollView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    // The list is the app's MyListView and sits in the same layout as the pull-to-refresh scroll
    // view bound above.
    target.lvBl = Utils.findRequiredViewAsType(source, R.id.lv_bl, "field 'lvBl'", MyListView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.llBlList = Utils.findRequiredViewAsType(source, R.id.ll_bl_list, "field 'llBlList'", LinearLayout.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    // Two search bars are bound, each with its own views: an edit box, a clear icon and a
    // container for the second, and a text view and container for the first.
    target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
    target.cancelBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.cancel_bar_2_on_search, "field 'cancelBar2OnSearch'", ImageView.class);
    target.searchBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_2_on_search, "field 'searchBar2OnSearch'", RelativeLayout.class);
    target.searchText1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText1OnSearch'", TextView.class);
    target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
    // The title container holding the search bars is bound separately, so it can be shown or
    // hidden as a whole.
    target.searchTitleRl = Utils.findRequiredViewAsType(source, R.id.search_title_rl, "field 'searchTitleRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BoutiqueListActivity target = this.target;
    // unbind is one-shot: once target is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first ensures the binding holds nothing even if clearing is
    // interrupted.
    this.target = null;

    target.tvBlComprehensive = null;
    target.tvBlHot = null;
    target.tvNewAdd = null;
    target.imgBlNew = null;
    target.rlBlNew = null;
    target.llBlTitle = null;
    target.pullToScroollBl = null;
    target.tvNomore = null;
    target.lvBl = null;
    target.pullToFoot = null;
    target.llBlList = null;
    target.tvFinish = null;
    target.searchEdit2OnSearch = null;
    target.cancelBar2OnSearch = null;
    target.searchBar2OnSearch = null;
    target.searchText1OnSearch = null;
    target.searchBar1OnSearch = null;
    target.searchTitleRl = null;

    // Base class fields are cleared after this class's own.
    super.unbind();
  }
}
