/*
 * Looks up each view of the record-course screen by its resource id and stores it in the matching
 * field of the activity, failing at once if a view is missing or has the wrong type. The base
 * binding is set up first through super, so its fields are in place before these. unbind reverses
 * the work: it clears every field it set, then lets the base clear its own. Each instance is meant
 * to be bound once and unbound once; a second unbind throws.
 */
package com.quatelio.artfire.recordCourse.activity;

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
import com.quatelio.artfire.views.PullToRefreshRecycleView;

public class RecordCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null here is how unbind knows the bindings were
   * already cleared.
   */
  private RecordCourseActivity activity;

  @UiThread
  public RecordCourseActivity_ViewBinding(RecordCourseActivity activity) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RecordCourseActivity_ViewBinding(RecordCourseActivity activity, View source) {
    // The base binding runs first, so the views it owns are bound before the activity's own fields
    // below.
    super(activity, source);

    this.activity = activity;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    activity.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_portrait, "field 'imgPortrait'", ImageView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.rlUserdata = Utils.findRequiredViewAsType(source, R.id.rl_userdata, "field 'rlUserdata'", RelativeLayout.class);
    activity.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
    activity.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    activity.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    activity.imgRecord = Utils.findRequiredViewAsType(source, R.id.img_record, "field 'imgRecord'", ImageView.class);
    activity.editOnMultipleChatfile = Utils.findRequiredViewAsType(source, R.id.edit_on_multiple_chatfile, "field 'editOnMultipleChatfile'", EditText.class);
    activity.inputUpPartOnMultipleChatfile = Utils.findRequiredViewAsType(source, R.id.input_up_part_on_multiple_chatfile, "field 'inputUpPartOnMultipleChatfile'", RelativeLayout.class);
    activity.chatTvSoundLength = Utils.findRequiredViewAsType(source, R.id.chat_tv_sound_length, "field 'chatTvSoundLength'", TextView.class);
    activity.imgRecordBig = Utils.findRequiredViewAsType(source, R.id.img_record_big, "field 'imgRecordBig'", ImageView.class);
    // Custom view classes are checked the same way, so the layout element must be this class or a
    // subclass of it.
    activity.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressView.class);
    activity.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    activity.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    activity.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    activity.rlRecording = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'rlRecording'", LinearLayout.class);
    activity.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    activity.llPhotograph = Utils.findRequiredViewAsType(source, R.id.ll_photograph, "field 'llPhotograph'", LinearLayout.class);
    activity.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    activity.llReleaseCourse = Utils.findRequiredViewAsType(source, R.id.ll_release_course, "field 'llReleaseCourse'", LinearLayout.class);
    activity.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    activity.faceViewpager = Utils.findRequiredViewAsType(source, R.id.face_viewpager, "field 'faceViewpager'", ViewPager.class);
    activity.msgFaceIndexView = Utils.findRequiredViewAsType(source, R.id.msg_face_index_view, "field 'msgFaceIndexView'", LinearLayout.class);
    activity.addTool = Utils.findRequiredViewAsType(source, R.id.add_tool, "field 'addTool'", LinearLayout.class);
    activity.llBottomFunction = Utils.findRequiredViewAsType(source, R.id.ll_bottom_function, "field 'llBottomFunction'", LinearLayout.class);
    activity.pulltoRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullto_recyclerView, "field 'pulltoRecyclerView'", PullToRefreshRecycleView.class);
    activity.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // tvZz is bound as a RelativeLayout, so the activity's field and the layout element must both
    // be of that type for the cast to succeed.
    activity.tvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tvZz'", RelativeLayout.class);
    activity.llMedia = Utils.findRequiredViewAsType(source, R.id.ll_media, "field 'llMedia'", LinearLayout.class);
    activity.tvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_count_down_timer, "field 'tvCountDownTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is nulled before the views are cleared, so
    // a repeated call fails fast instead of touching the activity again.
    RecordCourseActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Dropping each view reference lets the view tree be collected after the activity is gone; any
    // later use of these fields in the activity will see null.
    activity.imgPortrait = null;
    activity.tvName = null;
    activity.rlUserdata = null;
    activity.btnSend = null;
    activity.imgMore = null;
    activity.imgEmoji = null;
    activity.imgRecord = null;
    activity.editOnMultipleChatfile = null;
    activity.inputUpPartOnMultipleChatfile = null;
    activity.chatTvSoundLength = null;
    activity.imgRecordBig = null;
    activity.circleProgress = null;
    activity.tvCancel = null;
    activity.tvSend = null;
    activity.llSend = null;
    activity.rlRecording = null;
    activity.llPhoto = null;
    activity.llPhotograph = null;
    activity.llLink = null;
    activity.llReleaseCourse = null;
    activity.llBottom = null;
    activity.faceViewpager = null;
    activity.msgFaceIndexView = null;
    activity.addTool = null;
    activity.llBottomFunction = null;
    activity.pulltoRecyclerView = null;
    activity.rlRoot = null;
    activity.tvZz = null;
    activity.llMedia = null;
    activity.tvCountDownTimer = null;

    // Base fields are cleared last, the reverse of construction, where they were bound first.
    super.unbind();
  }
}
