/*
 * Binds SearchCourseActivity1's view fields by looking up each resource id in a source view and
 * assigning the matching field. The lookup uses ButterKnife's findRequiredViewAsType, which fails
 * at bind time if a view is absent or has another type. unbind sets the same fields back to null,
 * and a second unbind throws.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

public class SearchCourseActivity1_ViewBinding extends BaseActivity_ViewBinding {
  private SearchCourseActivity1 target;

  @UiThread
  public SearchCourseActivity1_ViewBinding(SearchCourseActivity1 target) {
    // Without an explicit source view, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCourseActivity1_ViewBinding(SearchCourseActivity1 target, View source) {
    // The base binding runs first, so the superclass's bindings are in place before these fields
    // are assigned.
    super(target, source);

    this.target = target;

    // The quoted field names appear only in the failure message when a lookup fails.
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivCancelSearch = Utils.findRequiredViewAsType(source, R.id.iv_cancel_search, "field 'ivCancelSearch'", ImageView.class);
    target.lvBl = Utils.findRequiredViewAsType(source, R.id.list_search_course_boutique, "field 'lvBl'", MyListView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.rlHistoty = Utils.findRequiredViewAsType(source, R.id.rl_histoty, "field 'rlHistoty'", RelativeLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchCourseActivity1 target = this.target;
    // target is cleared here, so unbinding a second time throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.etSearch = null;
    target.ivCancelSearch = null;
    target.lvBl = null;
    target.tv = null;
    target.flowlayout = null;
    target.rlHistoty = null;
    target.tvNoData = null;
    target.rlDel = null;
    target.rlClose = null;

    // The superclass releases its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
