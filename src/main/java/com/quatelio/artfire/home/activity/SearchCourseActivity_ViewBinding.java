/*
 * Binds the view fields of SearchCourseActivity by resource id, using ButterKnife's
 * findRequiredViewAsType, which throws if a view is missing or of the wrong type. Besides the
 * search box, history tags, no-data label and clear controls, it binds three result sections:
 * boutique, series and voice. Each section has its own list, a "more" text view and a containing
 * LinearLayout. unbind sets every one of these fields back to null in the same grouping, and
 * calling it twice throws.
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

public class SearchCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchCourseActivity target;

  @UiThread
  public SearchCourseActivity_ViewBinding(SearchCourseActivity target) {
    // When no source view is given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCourseActivity_ViewBinding(SearchCourseActivity target, View source) {
    // The superclass binding is created first, before this class assigns its own fields.
    super(target, source);

    this.target = target;

    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivCancelSearch = Utils.findRequiredViewAsType(source, R.id.iv_cancel_search, "field 'ivCancelSearch'", ImageView.class);
    // Each of the three sections gets three views in turn: its list, its "more" text view and its
    // container layout. Here boutique comes first, then series and voice.
    target.listSearchCourseBoutique = Utils.findRequiredViewAsType(source, R.id.list_search_course_boutique, "field 'listSearchCourseBoutique'", MyListView.class);
    target.tvSearchCourseBoutiqueMore = Utils.findRequiredViewAsType(source, R.id.tv_search_course_boutique_more, "field 'tvSearchCourseBoutiqueMore'", TextView.class);
    target.llSearchCourseBoutique = Utils.findRequiredViewAsType(source, R.id.ll_search_course_boutique, "field 'llSearchCourseBoutique'", LinearLayout.class);
    target.listSearchCourseSeries = Utils.findRequiredViewAsType(source, R.id.list_search_course_series, "field 'listSearchCourseSeries'", MyListView.class);
    target.tvSearchCourseSeriesMore = Utils.findRequiredViewAsType(source, R.id.tv_search_course_series_more, "field 'tvSearchCourseSeriesMore'", TextView.class);
    target.llSearchCourseSeries = Utils.findRequiredViewAsType(source, R.id.ll_search_course_series, "field 'llSearchCourseSeries'", LinearLayout.class);
    target.listSearchCourseVoice = Utils.findRequiredViewAsType(source, R.id.list_search_course_voice, "field 'listSearchCourseVoice'", MyListView.class);
    target.tvSearchCourseVoiceMore = Utils.findRequiredViewAsType(source, R.id.tv_search_course_voice_more, "field 'tvSearchCourseVoiceMore'", TextView.class);
    target.llSearchCourseVoice = Utils.findRequiredViewAsType(source, R.id.ll_search_course_voice, "field 'llSearchCourseVoice'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    // The history panel, no-data label and delete and close controls use the same ids as in
    // SearchCourseActivity1's binding.
    target.rlHistoty = Utils.findRequiredViewAsType(source, R.id.rl_histoty, "field 'rlHistoty'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchCourseActivity target = this.target;
    // Clearing target makes a repeated unbind fail with an IllegalStateException instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the activity keeps no
    // references to these views after unbinding.
    target.tvFinish = null;
    target.etSearch = null;
    target.ivCancelSearch = null;
    target.listSearchCourseBoutique = null;
    target.tvSearchCourseBoutiqueMore = null;
    target.llSearchCourseBoutique = null;
    target.listSearchCourseSeries = null;
    target.tvSearchCourseSeriesMore = null;
    target.llSearchCourseSeries = null;
    target.listSearchCourseVoice = null;
    target.tvSearchCourseVoiceMore = null;
    target.llSearchCourseVoice = null;
    target.tv = null;
    target.flowlayout = null;
    target.rlHistoty = null;
    target.tvNoData = null;
    target.rlDel = null;
    target.rlClose = null;

    // The superclass unbinds last, after this class's fields have been released.
    super.unbind();
  }
}
