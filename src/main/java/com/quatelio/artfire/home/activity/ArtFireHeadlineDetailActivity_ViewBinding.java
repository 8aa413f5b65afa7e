/*
 * Binds the activity's @BindView fields to views found under a root view, and sets them back to
 * null on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * lookup goes through Utils.findRequiredViewAsType, which throws when the id is absent or the view
 * has another type.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

public class ArtFireHeadlineDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ArtFireHeadlineDetailActivity target;

  @UiThread
  public ArtFireHeadlineDetailActivity_ViewBinding(ArtFireHeadlineDetailActivity target) {
    // Binds against the whole window content, so every id must be somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtFireHeadlineDetailActivity_ViewBinding(ArtFireHeadlineDetailActivity target,
      View source) {
    // The base class binds its own fields first, before this class assigns any of the activity's
    // fields.
    super(target, source);

    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.pullHome = Utils.findRequiredViewAsType(source, R.id.pull_home, "field 'pullHome'", MyPullToRefreshScrollView.class);
    target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
    target.pullToFoot = Utils.findRequiredViewAsType(source, R.id.pull_to_foot, "field 'pullToFoot'", LinearLayout.class);
    target.tvNomore = Utils.findRequiredViewAsType(source, R.id.tv_nomore, "field 'tvNomore'", TextView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.editOnMultipleChatfile = Utils.findRequiredViewAsType(source, R.id.edit_on_multiple_chatfile, "field 'editOnMultipleChatfile'", EditText.class);
    target.tvTopaskAnswer = Utils.findRequiredViewAsType(source, R.id.tv_top_ask_answer, "field 'tvTopaskAnswer'", TextView.class);
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circleProgress'", CircleProgressView.class);
    target.tvTopGood = Utils.findRequiredViewAsType(source, R.id.tv_top_good, "field 'tvTopGood'", TextView.class);
    target.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
    target.rlAskAnswer = Utils.findRequiredViewAsType(source, R.id.rl_ask_answer, "field 'rlAskAnswer'", RelativeLayout.class);
    target.addTool = Utils.findRequiredViewAsType(source, R.id.add_tool, "field 'addTool'", LinearLayout.class);
    target.rlRecording = Utils.findRequiredViewAsType(source, R.id.rl_recording, "field 'rlRecording'", LinearLayout.class);
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  public void unbind() {
    ArtFireHeadlineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullHome = null;
    target.recyceView = null;
    target.pullToFoot = null;
    target.tvNomore = null;
    target.ivGood = null;
    target.editOnMultipleChatfile = null;
    target.tvTopaskAnswer = null;
    target.circleProgress = null;
    target.tvTopGood = null;
    target.rlGood = null;
    target.rlAskAnswer = null;
    target.addTool = null;
    target.rlRecording = null;
    target.imgEmoji = null;
    target.btnSend = null;

    // The base class clears its own fields after these are cleared.
    super.unbind();
  }
}
