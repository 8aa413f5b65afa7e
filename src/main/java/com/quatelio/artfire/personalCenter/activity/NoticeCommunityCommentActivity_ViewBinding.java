/*
 * Binds the views of the comment-notice screen's layout to fields of its activity, then clears
 * them again. The one-argument constructor searches under the activity window's decor view and
 * passes that to the two-argument constructor. That constructor lets the base binding run first,
 * then fills each field by resource id with findRequiredViewAsType. unbind may run only once: it
 * nulls the target reference before anything else, so a second call throws IllegalStateException.
 * It clears this class's fields before handing off to the base class's unbind.
 */
package com.quatelio.artfire.personalCenter.activity;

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

public class NoticeCommunityCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; it is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private NoticeCommunityCommentActivity target;

  @UiThread
  public NoticeCommunityCommentActivity_ViewBinding(NoticeCommunityCommentActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's hierarchy
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeCommunityCommentActivity_ViewBinding(NoticeCommunityCommentActivity target, View source) {
    // The base class binds its own fields first, so they are already set when the fields below are
    // filled.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different class, so a layout
    // edit that drops or retypes a view fails here, at creation, rather than later as a null
    // field.
    target.lvDd = Utils.findRequiredViewAsType(source, R.id.lv_dd, "field 'lvDd'", MyListView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    // The field pullHome is bound to the id pull_to_scrooll; renaming either one means changing
    // this pair together.
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll, "field 'pullHome'", MyPullToRefreshScrollView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.tvShowDelete = Utils.findRequiredViewAsType(source, R.id.tv_show_delete, "field 'tvShowDelete'", TextView.class);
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
    // tvZz is bound as a RelativeLayout, so the class given here has to match the layout element's
    // type or the lookup throws.
    target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeCommunityCommentActivity target = this.target;
    // Guards against a second unbind; by then every field below is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above also catches a nested or repeated call.
    this.target = null;

    // Drops the activity's references to the views once the binding ends; any code that touches
    // these fields afterwards sees null.
    target.lvDd = null;
    target.rlOne = null;
    target.pullHome = null;
    target.tvNomore = null;
    target.tvShowDelete = null;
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
    target.tvZz = null;
    target.rlRoot = null;

    // The base class is unbound last, in reverse of construction, where it was bound first.
    super.unbind();
  }
}
