/*
 * Binds the views of ShareVoiceActivity's layout to the activity's @BindView fields, and clears
 * them on unbind. The constructor looks up all seventeen ids under a root view and assigns each to
 * its field. unbind() nulls the same fields and then calls the base binding. The activity's
 * initData and click handlers read these fields, so binding must finish before they run, and
 * unbind() may run only once.
 */
package com.quatelio.artfire.share;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class ShareVoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(); its null state is how a repeated unbind() is
   * detected.
   */
  private ShareVoiceActivity target;

  @UiThread
  public ShareVoiceActivity_ViewBinding(ShareVoiceActivity target) {
    // Falls back to the window's decor view as the search root, so ids anywhere in the activity's
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareVoiceActivity_ViewBinding(ShareVoiceActivity target, View source) {
    // The base binding runs first, so fields it sets on the activity are already bound before
    // these lookups.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so a renamed id or a changed widget class in the layout fails at binding time.
    target.ivShareVoiceHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_share_voice_headimage, "field 'ivShareVoiceHeadimage'", ImageView.class);
    target.tvShareVoiceTit = Utils.findRequiredViewAsType(source, R.id.tv_share_voice_tit, "field 'tvShareVoiceTit'", TextView.class);
    target.tvShareVoiceTeacher = Utils.findRequiredViewAsType(source, R.id.tv_share_voice_teacher, "field 'tvShareVoiceTeacher'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rlShareBg = Utils.findRequiredViewAsType(source, R.id.rl_share_bg, "field 'rlShareBg'", RelativeLayout.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.llCircleOfFriends = Utils.findRequiredViewAsType(source, R.id.ll_circle_of_friends, "field 'llCircleOfFriends'", LinearLayout.class);
    target.llSinaBlog = Utils.findRequiredViewAsType(source, R.id.ll_sina_blog, "field 'llSinaBlog'", LinearLayout.class);
    target.llQqFriend = Utils.findRequiredViewAsType(source, R.id.ll_qq_friend, "field 'llQqFriend'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llVoiceShare = Utils.findRequiredViewAsType(source, R.id.ll_voice_share, "field 'llVoiceShare'", LinearLayout.class);
    target.ivShareVoiceBg = Utils.findRequiredViewAsType(source, R.id.iv_share_voice_bg, "field 'ivShareVoiceBg'", ImageView.class);
    target.ivShareVoiceBg2 = Utils.findRequiredViewAsType(source, R.id.iv_share_voice_bg2, "field 'ivShareVoiceBg2'", ImageView.class);
    target.tvShareVoiceCourseName = Utils.findRequiredViewAsType(source, R.id.tv_share_voice_course_name, "field 'tvShareVoiceCourseName'", TextView.class);
    target.ivShareVoiceCode = Utils.findRequiredViewAsType(source, R.id.iv_share_voice_code, "field 'ivShareVoiceCode'", ImageView.class);
    target.shareVoiceScrollview = Utils.findRequiredViewAsType(source, R.id.share_voice_scrollview, "field 'shareVoiceScrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ShareVoiceActivity target = this.target;
    // Nulling this.target before touching the fields makes any second unbind() throw here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, so the activity keeps no
    // references to its views after unbind().
    target.ivShareVoiceHeadimage = null;
    target.tvShareVoiceTit = null;
    target.tvShareVoiceTeacher = null;
    target.llBottom = null;
    target.llHead = null;
    target.rlShareBg = null;
    target.llWechat = null;
    target.llCircleOfFriends = null;
    target.llSinaBlog = null;
    target.llQqFriend = null;
    target.tvCancel = null;
    target.llVoiceShare = null;
    target.ivShareVoiceBg = null;
    target.ivShareVoiceBg2 = null;
    target.tvShareVoiceCourseName = null;
    target.ivShareVoiceCode = null;
    target.shareVoiceScrollview = null;

    // The base class clears its own bindings last, after this class has released its fields.
    super.unbind();
  }
}
