/*
 * Connects the chat screen's layout views to the activity's fields, looking each one up by
 * resource id under the given root. Unlike the click-handling bindings, no listeners are attached
 * here, so unbind only has to null the fields and hand off to the base. The base binding is run
 * first and released last, and unbind may be called once only.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.personalCenter.adapter.IMClassicsHeader;
import com.quatelio.artfire.views.CircleProgressView;

public class IMChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled when unbinding, which marks the binding as released and makes a second unbind throw.
   */
  private IMChatActivity target;

  @UiThread
  public IMChatActivity_ViewBinding(IMChatActivity target) {
    // The decor view is the search root, so any view in the window can be bound, not only ones
    // inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMChatActivity_ViewBinding(IMChatActivity target, View source) {
    // The base activity's views are bound before this class's own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws at once if the id is absent from the layout or the view is not the given
    // class, so a layout change fails at bind time rather than later.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvGiveGood = Utils.findRequiredViewAsType(source, R.id.tv_give_good, "field 'tvGiveGood'", TextView.class);
    target.tvAskAnswer = Utils.findRequiredViewAsType(source, R.id.tv_ask_answer, "field 'tvAskAnswer'", TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    target.imgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'imgRecord'", ImageView.class);
    // The refresh layout is bound by the id smartrefresh into the field mRefreshLayout; field name
    // and id differ, so both must change together.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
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
    // The class passed is what the activity field receives, so the view with this id in the layout
    // must be a LinearLayout or a subclass, whatever its name suggests.
    target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'rlRecording'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Bound as an ImageView; the layout view with this id must be one.
    target.tvSelectImg = Utils.findRequiredViewAsType(source, R.id.tv_select_img, "field 'tvSelectImg'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
      // Binds the custom refresh header by its own class, so the activity can use that header's
      // own methods on it.
      target.classHeader = Utils.findRequiredViewAsType(source, R.id.class_header, "field 'classHeader'", IMClassicsHeader.class);
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be reached.
    IMChatActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise null the fields of an activity
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added above needs a matching
    // line below.
    target.recycle = null;
    target.tvGiveGood = null;
    target.tvAskAnswer = null;
    target.btnSend = null;
    target.imgEmoji = null;
    target.imgRecord = null;
    target.mRefreshLayout = null;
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
    target.tvSelectImg = null;
    target.rlParent = null;
      target.classHeader = null;

    // Called last, so the base class releases its views after this class's fields are gone.
    super.unbind();
  }
}
