/*
 * Binds the praise-notice activity's list, refresh layout and empty-state view by resource id, and
 * clears them on unbind. The one-argument constructor searches the window's decor view. unbind
 * nulls the target first, so a second call throws, then clears the three fields before the base
 * class unbinds.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class NoticePraiseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticePraiseActivity target;

  @UiThread
  public NoticePraiseActivity_ViewBinding(NoticePraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticePraiseActivity_ViewBinding(NoticePraiseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the view is missing or of a different class; these three ids match the
    // @BindView annotations in the activity.
    target.listFeply = Utils.findRequiredViewAsType(source, R.id.list_feply, "field 'listFeply'", ListView.class);
    target.pullToSlFeply = Utils.findRequiredViewAsType(source, R.id.pull_to_sl_feply, "field 'pullToSlFeply'", SmartRefreshLayout.class);
    target.llNoChat = Utils.findRequiredViewAsType(source, R.id.ll_no_chat, "field 'llNoChat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticePraiseActivity target = this.target;
    // A repeated unbind ends here, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFeply = null;
    target.pullToSlFeply = null;
    target.llNoChat = null;

    super.unbind();
  }
}
