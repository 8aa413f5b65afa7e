/*
 * Attaches a post-detail screen's views to the activity's fields: a banner, author row, content,
 * bottom action bar, reply and recommendation lists and tag views. Each required id is looked up
 * under one root view and cast to the declared type. Building the binding from the activity alone
 * uses the window's decor view as that root, while the two-argument form searches only beneath the
 * given source. unbind reverses this: it checks and clears target, nulls each of the twenty-two
 * fields, then calls the base binding's unbind.
 */
package com.quatelio.artfire.community.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.youth.banner.Banner;

public class CommunityCommentDetailsAndRecommendActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its null value is the only guard against unbinding
   * twice.
   */
  private CommunityCommentDetailsAndRecommendActivity target;

  @UiThread
  public CommunityCommentDetailsAndRecommendActivity_ViewBinding(
      CommunityCommentDetailsAndRecommendActivity target) {
    // The content view must already be set, or the first required lookup below finds nothing and
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCommentDetailsAndRecommendActivity_ViewBinding(
      CommunityCommentDetailsAndRecommendActivity target, View source) {
    // The base binding receives the same target and root before any field here is assigned.
    super(target, source);

    this.target = target;

    // Every lookup is required: if the id is missing under source or the view found is not of the
    // stated class, an exception naming the quoted field is thrown. All twenty-two ids must
    // therefore exist, with these types, in whatever layout this activity inflates.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlRoot'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llBottomComment = Utils.findRequiredViewAsType(source, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
    target.tvBottomComment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment, "field 'tvBottomComment'", TextView.class);
    target.llBottomLook = Utils.findRequiredViewAsType(source, R.id.ll_bottom_look, "field 'llBottomLook'", LinearLayout.class);
    target.llBottomGood = Utils.findRequiredViewAsType(source, R.id.ll_bottom_good, "field 'llBottomGood'", LinearLayout.class);
    target.tvBottomGood = Utils.findRequiredViewAsType(source, R.id.tv_bottom_good, "field 'tvBottomGood'", TextView.class);
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RecyclerView.class);
    target.tvReplySum = Utils.findRequiredViewAsType(source, R.id.tv_reply_sum, "field 'tvReplySum'", TextView.class);
    target.tvIsFocus = Utils.findRequiredViewAsType(source, R.id.tv_is_focus, "field 'tvIsFocus'", TextView.class);
    target.llTvMore = Utils.findRequiredViewAsType(source, R.id.ll_tv_more, "field 'llTvMore'", LinearLayout.class);
    target.rvCourseTag = Utils.findRequiredViewAsType(source, R.id.rv_course_tag, "field 'rvCourseTag'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // floxLayout takes the view whose id is flow_max_layout, cast to FlowLayout; the lookup
    // depends only on the id.
    target.floxLayout = Utils.findRequiredViewAsType(source, R.id.flow_max_layout, "field 'floxLayout'", FlowLayout.class);
    target.cdInputUpPartOnMultipleChatfile = Utils.findRequiredViewAsType(source, R.id.cd_input_up_part_on_multiple_chatfile, "field 'cdInputUpPartOnMultipleChatfile'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommunityCommentDetailsAndRecommendActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Only the activity's references are removed; the views stay attached to their parent layouts.
    target.rlRoot = null;
    target.mRefreshLayout = null;
    target.ivAnim = null;
    target.rvRecommend = null;
    target.bannerHome = null;
    target.tvContent = null;
    target.imgHeadimage = null;
    target.tvName = null;
    target.tvTime = null;
    target.llBottomComment = null;
    target.tvBottomComment = null;
    target.llBottomLook = null;
    target.llBottomGood = null;
    target.tvBottomGood = null;
    target.rvReply = null;
    target.tvReplySum = null;
    target.tvIsFocus = null;
    target.llTvMore = null;
    target.rvCourseTag = null;
    target.tvTitle = null;
    target.floxLayout = null;
    target.cdInputUpPartOnMultipleChatfile = null;

    // The base binding's unbind runs after this class's fields are cleared, the reverse of the
    // construction order.
    super.unbind();
  }
}
