/*
 * Connects the search screen's views to the fields of a SearchActivity and later releases them.
 * The constructor first lets the base binding handle its own fields, then looks up each of 26
 * views by resource id, checks its type and stores it in the matching target field. unbind
 * reverses this: it clears the same 26 fields, then lets the base class clear its own. The two
 * calls are meant to run once each, in that order, for the life of one activity.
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
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

/**
 * 搜索页面
 */

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled; null after unbind, which is how a second unbind is
   * detected.
   */
  private SearchActivity target;

  /**
   * Convenience form that searches the whole window hierarchy, so the activity's content view must
   * already be set or the required lookups below will fail.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains the search layout, not only the activity's window.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // Runs first so fields declared by the base activity are bound before this screen's own
    // fields.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; a missing
    // view or a view of the wrong class makes ButterKnife throw, with the quoted field name in the
    // message.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.searchEdit2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_2_on_search, "field 'searchEdit2OnSearch'", EditText.class);
    target.cancelBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.cancel_bar_2_on_search, "field 'cancelBar2OnSearch'", ImageView.class);
    target.searchBar2OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_2_on_search, "field 'searchBar2OnSearch'", RelativeLayout.class);
    target.searchText1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_text_1_on_search, "field 'searchText1OnSearch'", TextView.class);
    target.searchBar1OnSearch = Utils.findRequiredViewAsType(source, R.id.search_bar_1_on_search, "field 'searchBar1OnSearch'", RelativeLayout.class);
    target.searchTitleRl = Utils.findRequiredViewAsType(source, R.id.search_title_rl, "field 'searchTitleRl'", RelativeLayout.class);
    target.flowlayoutSearch = Utils.findRequiredViewAsType(source, R.id.flowlayout_search, "field 'flowlayoutSearch'", TagFlowLayout.class);
    target.listSearchData = Utils.findRequiredViewAsType(source, R.id.list_search_data, "field 'listSearchData'", MyListView.class);
    target.rlSearchBg = Utils.findRequiredViewAsType(source, R.id.rl_search_bg, "field 'rlSearchBg'", LinearLayout.class);
    target.rlSearchDel = Utils.findRequiredViewAsType(source, R.id.rl_search_del, "field 'rlSearchDel'", RelativeLayout.class);
    target.flowlayoutSearchHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'", TagFlowLayout.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
    target.listOpencourse = Utils.findRequiredViewAsType(source, R.id.list_opencourse, "field 'listOpencourse'", MyListView.class);
    target.tvMoreOpencourse = Utils.findRequiredViewAsType(source, R.id.tv_more_opencourse, "field 'tvMoreOpencourse'", TextView.class);
    target.llSearchCourseBoutique = Utils.findRequiredViewAsType(source, R.id.ll_search_course_boutique, "field 'llSearchCourseBoutique'", LinearLayout.class);
    target.listSeriescourse = Utils.findRequiredViewAsType(source, R.id.list_seriescourse, "field 'listSeriescourse'", MyListView.class);
    target.tvMoreSeriescourse = Utils.findRequiredViewAsType(source, R.id.tv_more_seriescourse, "field 'tvMoreSeriescourse'", TextView.class);
    target.llSearchCourseSeries = Utils.findRequiredViewAsType(source, R.id.ll_search_course_series, "field 'llSearchCourseSeries'", LinearLayout.class);
    target.listVoice = Utils.findRequiredViewAsType(source, R.id.list_voice, "field 'listVoice'", MyListView.class);
    target.tvMoreVoice = Utils.findRequiredViewAsType(source, R.id.tv_more_voice, "field 'tvMoreVoice'", TextView.class);
    target.llSearchCourseVoice = Utils.findRequiredViewAsType(source, R.id.ll_search_course_voice, "field 'llSearchCourseVoice'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rlHistoty = Utils.findRequiredViewAsType(source, R.id.rl_histoty, "field 'rlHistoty'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be nulled before the views are released.
    SearchActivity target = this.target;
    // A second unbind, or one after a failed bind, stops here instead of touching a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be freed even if the activity object lives
    // on.
    target.tvFinish = null;
    target.searchEdit2OnSearch = null;
    target.cancelBar2OnSearch = null;
    target.searchBar2OnSearch = null;
    target.searchText1OnSearch = null;
    target.searchBar1OnSearch = null;
    target.searchTitleRl = null;
    target.flowlayoutSearch = null;
    target.listSearchData = null;
    target.rlSearchBg = null;
    target.rlSearchDel = null;
    target.flowlayoutSearchHistory = null;
    target.llCourse = null;
    target.rlClose = null;
    target.listOpencourse = null;
    target.tvMoreOpencourse = null;
    target.llSearchCourseBoutique = null;
    target.listSeriescourse = null;
    target.tvMoreSeriescourse = null;
    target.llSearchCourseSeries = null;
    target.listVoice = null;
    target.tvMoreVoice = null;
    target.llSearchCourseVoice = null;
    target.tv = null;
    target.rlHistoty = null;
    target.tvNoData = null;

    // Called last so the base class clears its own fields only after this screen's fields are
    // released.
    super.unbind();
  }
}
