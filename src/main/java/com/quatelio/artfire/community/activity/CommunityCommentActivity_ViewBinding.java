/*
 * Connects a comment-entry screen's activity to the views in its layout. Each required view is
 * looked up by id under one root view, cast to its declared type and stored in a field of the
 * activity, and unbind later drops all those references. The one-argument constructor passes the
 * window's decor view as that root to the two-argument constructor, so the activity's content must
 * already be set when it runs. The binding holds the activity in target between construction and
 * unbind, and unbind clears it, so calling unbind a second time fails.
 */
package com.quatelio.artfire.community.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class CommunityCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; being null is what marks this binding as already
   * unbound.
   */
  private CommunityCommentActivity target;

  @UiThread
  public CommunityCommentActivity_ViewBinding(CommunityCommentActivity target) {
    // The decor view is the top of the window's view tree, so every id below is searched across
    // the whole window content; if the layout has not been inflated yet, the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCommentActivity_ViewBinding(CommunityCommentActivity target, View source) {
    // The base binding receives the same target and root first, before any of this class's fields
    // are set.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent under
    // source or the view found is not of the given class. A layout edit that removes or retypes
    // any of these views therefore fails here, not later as a null field.
    target.commentListView = Utils.findRequiredViewAsType(source, R.id.lv_dd, "field 'commentListView'", MyListView.class);
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll, "field 'pullHome'", MyPullToRefreshScrollView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    target.imgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'imgRecord'", ImageView.class);
    target.editOnMultipleChatfile = Utils.findRequiredViewAsType(source, R.id.edit_on_multiple_chatfile, "field 'editOnMultipleChatfile'", EditText.class);
    target.inputUpPartOnMultipleChatfile = Utils.findRequiredViewAsType(source, R.id.input_up_part_on_multiple_chatfile, "field 'inputUpPartOnMultipleChatfile'", RelativeLayout.class);
    target.faceViewpager = Utils.findRequiredViewAsType(source, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
    target.msgFaceIndexView = Utils.findRequiredViewAsType(source, R.id.msg_face_index_view, "field 'msgFaceIndexView'", LinearLayout.class);
    target.addTool = Utils.findRequiredViewAsType(source, R.id.add_tool, "field 'addTool'", LinearLayout.class);
    target.chatTvSoundLength = Utils.findRequiredViewAsType(source, R.id.chat_tv_sound_length, "field 'chatTvSoundLength'", TextView.class);
    target.imgRecordBig = Utils.findRequiredViewAsType(source, R.id.img_record_big, "field 'imgRecordBig'", ImageView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'rlRecording'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The field name and the id differ; only the id decides which view is found, and it must be a
    // RelativeLayout.
    target.recordingOverlay = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'recordingOverlay'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target has been set to null.
    CommunityCommentActivity target = this.target;
    // A repeated unbind reaches this point because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; the views themselves remain in the window's
    // tree.
    target.commentListView = null;
    target.pullHome = null;
    target.tvNomore = null;
    target.pullToFoot = null;
    target.btnSend = null;
    target.imgEmoji = null;
    target.imgRecord = null;
    target.editOnMultipleChatfile = null;
    target.inputUpPartOnMultipleChatfile = null;
    target.faceViewpager = null;
    target.msgFaceIndexView = null;
    target.addTool = null;
    target.chatTvSoundLength = null;
    target.imgRecordBig = null;
    target.circleProgress = null;
    target.tvCancel = null;
    target.tvSend = null;
    target.llSend = null;
    target.rlRecording = null;
    target.llBottom = null;
    target.recordingOverlay = null;
    target.rlRoot = null;
    target.ivAnim = null;

    // The base binding's unbind runs after this class's fields are cleared, the reverse of the
    // construction order.
    super.unbind();
  }
}
