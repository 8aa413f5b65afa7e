/*
 * Binds the three unread-count badges of NoticeActivity2 on top of the five views that
 * NoticeActivity_ViewBinding binds for the parent activity. Extending the parent's binding, not
 * the base one, keeps those inherited fields filled. The constructor calls the parent first and
 * unbind calls it last, so the parent's views are found first and released last.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;

/**
 * ButterKnife binding for NoticeActivity2: the views its @BindView fields name.
 */
public class NoticeActivity2_ViewBinding extends NoticeActivity_ViewBinding {
  private NoticeActivity2 target;

  @UiThread
  public NoticeActivity2_ViewBinding(NoticeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity2_ViewBinding(NoticeActivity2 target, View source) {
    // NoticeActivity_ViewBinding fills the five NoticeActivity fields from the same source, so
    // this layout must hold those ids as well as the three badge ids.
    super(target, source);

    this.target = target;

    target.tvReplyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'tvReplyCount'", TextView.class);
    target.tvNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_notice_count, "field 'tvNoticeCount'", TextView.class);
    target.tvImCount = Utils.findRequiredViewAsType(source, R.id.tv_im_count, "field 'tvImCount'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeActivity2 target = this.target;
    // A null target means this binding was already cleared, and the exception stops a double
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyCount = null;
    target.tvNoticeCount = null;
    target.tvImCount = null;

    super.unbind();
  }
}
