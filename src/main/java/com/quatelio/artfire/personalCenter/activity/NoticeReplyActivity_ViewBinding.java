/*
 * ButterKnife view binding for NoticeReplyActivity. The constructor looks up the five bound views
 * by id under the given root and assigns them to the activity's fields. unbind clears those fields
 * again before handing off to the base binding.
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

public class NoticeReplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeReplyActivity target;

  @UiThread
  public NoticeReplyActivity_ViewBinding(NoticeReplyActivity target) {
    // Without an explicit root, the search runs under the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeReplyActivity_ViewBinding(NoticeReplyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // quoted field name is used in that error.
    target.listFeply = Utils.findRequiredViewAsType(source, R.id.list_feply, "field 'listFeply'", MyListView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.pullToSlFeply = Utils.findRequiredViewAsType(source, R.id.pull_to_sl_feply, "field 'pullToSlFeply'", MyPullToRefreshScrollView.class);
    target.llNoChat = Utils.findRequiredViewAsType(source, R.id.ll_no_chat, "field 'llNoChat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeReplyActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFeply = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.pullToSlFeply = null;
    target.llNoChat = null;

    super.unbind();
  }
}
