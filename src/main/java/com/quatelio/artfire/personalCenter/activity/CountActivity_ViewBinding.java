/*
 * Connects CountActivity's four view fields to their layout views and clears them on unbind. The
 * views are looked up under the decor view unless another source view is given.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class CountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CountActivity activity;

  @UiThread
  public CountActivity_ViewBinding(CountActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CountActivity_ViewBinding(CountActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Each lookup finds the view by id and casts it to the field's class, such as MyListView for
    // lvCount; a missing view fails with the quoted field name.
    activity.lvCount = Utils.findRequiredViewAsType(source, R.id.lv_count, "field 'lvCount'", MyListView.class);
    activity.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    activity.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    activity.pullToScroollCount = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll_count, "field 'pullToScroollCount'", MyPullToRefreshScrollView.class);
  }

  @Override
  public void unbind() {
    CountActivity activity = this.activity;
    // Unbinding twice throws, because the activity reference is dropped on the first call.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.lvCount = null;
    activity.tvNomore = null;
    activity.pullToFoot = null;
    activity.pullToScroollCount = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
