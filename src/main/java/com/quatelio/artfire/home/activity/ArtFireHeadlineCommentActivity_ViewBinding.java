/*
 * Binds 22 views from the activity's layout to fields of ArtFireHeadlineCommentActivity when
 * constructed, and sets those fields back to null in unbind. Both constructors end in the
 * two-argument one, which calls the base binding first and then looks up each view by its resource
 * id. The target field is the only state kept: it is set at construction and cleared on the first
 * unbind, so a second unbind fails.
 */
package com.quatelio.artfire.home.activity;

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

public class ArtFireHeadlineCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. A null value means the bindings have already been
   * cleared.
   */
  private ArtFireHeadlineCommentActivity target;

  @UiThread
  public ArtFireHeadlineCommentActivity_ViewBinding(ArtFireHeadlineCommentActivity target) {
    // Uses the window's decor view as the root, so every id lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtFireHeadlineCommentActivity_ViewBinding(ArtFireHeadlineCommentActivity target,
      View source) {
    // The base binding runs first, so its own views are bound before this class binds any.
    super(target, source);

    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. It throws if the view is
    // missing or has another type. The quoted string names the field in that error.
    target.lvDd = Utils.findRequiredViewAsType(source, R.id.lv_dd, "field 'lvDd'", MyListView.class);
    // The field name and the id differ here. The id must match the layout's spelling, not the
    // field's.
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll, "field 'pullHome'", MyPullToRefreshScrollView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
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
    // Despite the tv prefix, this field is bound as a RelativeLayout. The cast class must match
    // both the layout element and the field's declared type.
    target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after the field is cleared. The check that
    // follows makes a repeated unbind throw instead of silently doing nothing.
    ArtFireHeadlineCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every bound field to null, so the activity stops referencing these views after unbind.
    target.lvDd = null;
    target.pullHome = null;
    target.pullToFoot = null;
    target.tvNomore = null;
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
    target.tvZz = null;
    target.rlRoot = null;

    // The base binding is released last, in the reverse order of construction.
    super.unbind();
  }
}
