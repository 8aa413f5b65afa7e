/*
 * Connects 23 view fields of DiscussDetailActivity to views found by id under a root view, and
 * sets them all back to null in unbind. The base binding runs first when binding and last when
 * unbinding: super(target, source) comes before these lookups, and super.unbind comes after these
 * fields are cleared. The one-argument constructor searches the activity's whole window through
 * its decor view, so the activity's layout must contain every id listed.
 */
package com.quatelio.artfire.goToClass.activity;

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

public class DiscussDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity between construction and unbind; null afterwards marks the binding as
   * released.
   */
  private DiscussDetailActivity target;

  @UiThread
  public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target, View source) {
    // The base-class views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the tree or the view can't be cast,
    // and puts the quoted field description in the message. Layout and field types must therefore
    // agree, including the app's own list, scroll and progress view classes.
    target.lvDd = Utils.findRequiredViewAsType(source, R.id.lv_dd, "field 'lvDd'", MyListView.class);
    target.pullToScrooll = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll, "field 'pullToScrooll'", MyPullToRefreshScrollView.class);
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
    // The cast is by the view's type and not its id prefix: rl_recording must be a LinearLayout
    // and tv_zz a RelativeLayout in the layout.
    target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'rlRecording'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiscussDetailActivity target = this.target;
    // target was set to null by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, each of these fields reads null, so the activity no longer holds references to
    // the released views.
    target.lvDd = null;
    target.pullToScrooll = null;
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
    target.tvZz = null;
    target.rlRoot = null;
    target.ivAnim = null;

    // Base-class fields are cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
