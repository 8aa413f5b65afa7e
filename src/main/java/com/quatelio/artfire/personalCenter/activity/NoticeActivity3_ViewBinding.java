/*
 * Finds NoticeActivity3's three notice entry rows and its chat RecyclerView by id and writes them
 * into its fields, after the base binding has bound its own views. A missing id, or a view of a
 * different class under one, makes construction throw. unbind nulls all four fields and then lets
 * the base clear its views.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for NoticeActivity3: the views its @BindView fields name.
 */
public class NoticeActivity3_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeActivity3 target;

  @UiThread
  public NoticeActivity3_ViewBinding(NoticeActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity3_ViewBinding(NoticeActivity3 target, View source) {
    // The base binding runs before the four fields here, so its views are available to the
    // activity as well.
    super(target, source);

    this.target = target;

    target.llNoticeReply = Utils.findRequiredViewAsType(source, R.id.ll_notice_reply, "field 'llNoticeReply'", LinearLayout.class);
    target.llNoticePraise = Utils.findRequiredViewAsType(source, R.id.ll_notice_praise, "field 'llNoticePraise'", LinearLayout.class);
    target.llNoticeSystem = Utils.findRequiredViewAsType(source, R.id.ll_notice_system, "field 'llNoticeSystem'", LinearLayout.class);
    target.rvImNotice = Utils.findRequiredViewAsType(source, R.id.rv_im_notice, "field 'rvImNotice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NoticeActivity3 target = this.target;
    // A null target means unbind already ran; the exception stops a double clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoticeReply = null;
    target.llNoticePraise = null;
    target.llNoticeSystem = null;
    target.rvImNotice = null;

    super.unbind();
  }
}
