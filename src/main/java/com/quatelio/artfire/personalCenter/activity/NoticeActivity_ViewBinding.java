/*
 * Binds NoticeActivity's five views: the back button frame, the reply and system-notice tab
 * labels, the pager and the identity row. NoticeActivity2_ViewBinding extends this class, so any
 * change to these fields or ids also applies there. NoticeActivity2's layout must contain all five
 * ids in addition to its own badge ids.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for NoticeActivity: the views its @BindView fields name.
 */
public class NoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The decor view is the root of the whole window, so an id anywhere in the activity's content
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    // The back button is bound as a FrameLayout, so the view under this id must be one or the
    // lookup throws.
    target.titleLeft1Finish = Utils.findRequiredViewAsType(source, R.id.title_left1_finish, "field 'titleLeft1Finish'", FrameLayout.class);
    target.tvNoticeReply = Utils.findRequiredViewAsType(source, R.id.tv_notice_reply, "field 'tvNoticeReply'", TextView.class);
    target.tvNoticeSystemNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice_system_notice, "field 'tvNoticeSystemNotice'", TextView.class);
    target.viewPagerNotice = Utils.findRequiredViewAsType(source, R.id.view_pager_notice, "field 'viewPagerNotice'", ViewPager.class);
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A null target shows the fields were already cleared; unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeft1Finish = null;
    target.tvNoticeReply = null;
    target.tvNoticeSystemNotice = null;
    target.viewPagerNotice = null;
    target.llIdentity = null;

    // The base view is released last, after this class's five fields, which reverses the order of
    // binding.
    super.unbind();
  }
}
