/*
 * Butter Knife binding for ArtGroupItemDetailsActivity. The constructor looks up each view by id
 * under a root view and stores it, cast to its declared type, in the activity's matching field.
 * unbind sets those same fields back to null. The superclass binding runs first on construction
 * and last on unbind, so the base activity's views are handled too.
 */
package com.quatelio.artfire.artGroup.activity;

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

public class ArtGroupItemDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ArtGroupItemDetailsActivity target;

  @UiThread
  public ArtGroupItemDetailsActivity_ViewBinding(ArtGroupItemDetailsActivity target) {
    // Without an explicit root, the activity's decor view is searched, which covers the whole
    // window content, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtGroupItemDetailsActivity_ViewBinding(ArtGroupItemDetailsActivity target,
      View source) {
    // The base class binds its own fields before the subclass fields below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is of another class; the quoted field description goes into that message.
    target.ivArtGroupItemDetailsIcon = Utils.findRequiredViewAsType(source, R.id.iv_art_group_item_details_icon, "field 'ivArtGroupItemDetailsIcon'", ImageView.class);
    target.tvArtGroupItemDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_art_group_item_details_name, "field 'tvArtGroupItemDetailsName'", TextView.class);
    target.tvArtGroupItemDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_art_group_item_details_time, "field 'tvArtGroupItemDetailsTime'", TextView.class);
    target.ivArtGroupItemDetailsPic = Utils.findRequiredViewAsType(source, R.id.iv_art_group_item_details_pic, "field 'ivArtGroupItemDetailsPic'", ImageView.class);
    target.tvArtGroupItemDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_art_group_item_details_content, "field 'tvArtGroupItemDetailsContent'", TextView.class);
    target.lvZan = Utils.findRequiredViewAsType(source, R.id.lv_zan, "field 'lvZan'", ImageView.class);
    target.rlZan = Utils.findRequiredViewAsType(source, R.id.rl_zan, "field 'rlZan'", RelativeLayout.class);
    target.rlPl = Utils.findRequiredViewAsType(source, R.id.rl_pl, "field 'rlPl'", RelativeLayout.class);
    target.rlZanNum = Utils.findRequiredViewAsType(source, R.id.rl_zan_num, "field 'rlZanNum'", RelativeLayout.class);
    // The two list fields are MyListView and the pull container is MyPullToRefreshScrollView, so
    // the layout must declare these custom classes for these ids; a plain ListView or ScrollView
    // would fail the cast check.
    target.lvArtGroupList = Utils.findRequiredViewAsType(source, R.id.lv_art_group_list, "field 'lvArtGroupList'", MyListView.class);
    target.pullArtGroupItemDetails = Utils.findRequiredViewAsType(source, R.id.pull_art_group_item_details, "field 'pullArtGroupItemDetails'", MyPullToRefreshScrollView.class);
    target.lvArtGroupListZan = Utils.findRequiredViewAsType(source, R.id.lv_art_group_list_zan, "field 'lvArtGroupListZan'", MyListView.class);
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
    // rlRecording is bound as a LinearLayout, so the view with id rl_recording must be a
    // LinearLayout or a subclass of it.
    target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'rlRecording'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // Likewise tvZz is bound as a RelativeLayout, not a TextView, so the tv_zz view in the layout
    // must be a RelativeLayout.
    target.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first, so a second unbind finds null and throws
    // instead of clearing twice.
    ArtGroupItemDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches any of these fields gets null, so such
    // access must not follow unbind.
    target.ivArtGroupItemDetailsIcon = null;
    target.tvArtGroupItemDetailsName = null;
    target.tvArtGroupItemDetailsTime = null;
    target.ivArtGroupItemDetailsPic = null;
    target.tvArtGroupItemDetailsContent = null;
    target.lvZan = null;
    target.rlZan = null;
    target.rlPl = null;
    target.rlZanNum = null;
    target.lvArtGroupList = null;
    target.pullArtGroupItemDetails = null;
    target.lvArtGroupListZan = null;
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
    target.rlRoot = null;
    target.tvZz = null;

    // The superclass unbinds last, the reverse of construction order.
    super.unbind();
  }
}
