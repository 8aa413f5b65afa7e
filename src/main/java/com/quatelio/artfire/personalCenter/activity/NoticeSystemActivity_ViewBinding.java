/*
 * Connects a NoticeSystemActivity to five views of its layout and later disconnects them. The base
 * binding runs first, then each field is looked up under a root view. Unbind clears the fields and
 * the stored target before handing off to the base, so it can run only once.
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

public class NoticeSystemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeSystemActivity target;

  @UiThread
  public NoticeSystemActivity_ViewBinding(NoticeSystemActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeSystemActivity_ViewBinding(NoticeSystemActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.listSystemNotice = Utils.findRequiredViewAsType(source, R.id.list_system_notice, "field 'listSystemNotice'", MyListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.pullToSlSyetemNotice = Utils.findRequiredViewAsType(source, R.id.pull_to_sl_syetem_notice, "field 'pullToSlSyetemNotice'", MyPullToRefreshScrollView.class);
    target.llNoChat = Utils.findRequiredViewAsType(source, R.id.ll_no_chat, "field 'llNoChat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeSystemActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSystemNotice = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.pullToSlSyetemNotice = null;
    target.llNoChat = null;

    super.unbind();
  }
}
