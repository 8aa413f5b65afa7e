/*
 * Connects 20 view fields of MiniWorkDetailActivity to views found by id under a root view, and
 * nulls them again in unbind. The constructor binds the base-class views first, and unbind clears
 * them last. The one-argument constructor searches the activity's decor view, so its layout must
 * hold every id below.
 */
package com.quatelio.artfire.goToClass.activity;

import android.support.annotation.UiThread;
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

public class MiniWorkDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to tell whether the bindings
   * were already cleared.
   */
  private MiniWorkDetailActivity target;

  @UiThread
  public MiniWorkDetailActivity_ViewBinding(MiniWorkDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiniWorkDetailActivity_ViewBinding(MiniWorkDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view can't be cast
    // to the given class.
    target.lvDd = Utils.findRequiredViewAsType(source, R.id.lv_dd, "field 'lvDd'", MyListView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    // The field pullHome is bound to the id pull_to_scrooll, the same id DiscussDetailActivity
    // binds to pullToScrooll, so renaming the field or the id means changing this line.
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_to_scrooll, "field 'pullHome'", MyPullToRefreshScrollView.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.imgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'imgRecord'", ImageView.class);
    target.editOnMultipleChatfile = Utils.findRequiredViewAsType(source, R.id.edit_on_multiple_chatfile, "field 'editOnMultipleChatfile'", EditText.class);
    target.inputUpPartOnMultipleChatfile = Utils.findRequiredViewAsType(source, R.id.input_up_part_on_multiple_chatfile, "field 'inputUpPartOnMultipleChatfile'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressView.class);
    target.addTool = Utils.findRequiredViewAsType(source, R.id.add_tool, "field 'addTool'", LinearLayout.class);
    // rl_recording is cast to LinearLayout and tv_zz to RelativeLayout, so the layout's views must
    // have those types whatever their id prefixes suggest.
    target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'rlRecording'", LinearLayout.class);
    target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", RelativeLayout.class);
    target.chatTvSoundLength = Utils.findRequiredViewAsType(source, R.id.chat_tv_sound_length, "field 'chatTvSoundLength'", TextView.class);
    target.imgRecordBig = Utils.findRequiredViewAsType(source, R.id.img_record_big, "field 'imgRecordBig'", ImageView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    MiniWorkDetailActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, matching the 20 lookups in the constructor.
    target.lvDd = null;
    target.rlOne = null;
    target.pullHome = null;
    target.tvNomore = null;
    target.imgEmoji = null;
    target.pullToFoot = null;
    target.btnSend = null;
    target.imgRecord = null;
    target.editOnMultipleChatfile = null;
    target.inputUpPartOnMultipleChatfile = null;
    target.llRoot = null;
    target.circleProgress = null;
    target.addTool = null;
    target.rlRecording = null;
    target.tvZz = null;
    target.chatTvSoundLength = null;
    target.imgRecordBig = null;
    target.llSend = null;
    target.tvCancel = null;
    target.tvSend = null;

    // The base class clears its own fields after this class's fields are cleared.
    super.unbind();
  }
}
