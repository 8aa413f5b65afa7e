/*
 * Binds the views of PointBenefitsActivity by view id and releases them on unbind. The
 * one-argument constructor searches the activity's window decor view, and the two-argument form
 * searches any given view. Each lookup finds the view under its id, casts it to the named class
 * and stores it in the matching field, which the activity then uses. The quoted field name in each
 * call is the text reported when a required view is missing. The base class binds and unbinds its
 * own views first in the constructor and last in unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.utils.PointView;

public class PointBenefitsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PointBenefitsActivity target;

  @UiThread
  public PointBenefitsActivity_ViewBinding(PointBenefitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointBenefitsActivity_ViewBinding(PointBenefitsActivity target, View source) {
    // The base bindings are set before this class binds its own views.
    super(target, source);

    this.target = target;

    // Each call is required, so a layout missing any of these ids or holding a view of another
    // type fails here rather than leaving a null field.
    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", PointView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Days 1 to 7 each bind four views under the same id pattern: ll_dayN, rl_dayN, tv_dayN and
    // tv_dayN_point. A change to one day's layout must be matched by the others.
    target.llDay1 = Utils.findRequiredViewAsType(source, R.id.ll_day1, "field 'llDay1'", LinearLayout.class);
    target.rlDay1 = Utils.findRequiredViewAsType(source, R.id.rl_day1, "field 'rlDay1'", RelativeLayout.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    target.tvDayPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_day1_point, "field 'tvDayPoint1'", TextView.class);
    target.llDay2 = Utils.findRequiredViewAsType(source, R.id.ll_day2, "field 'llDay2'", LinearLayout.class);
    target.rlDay2 = Utils.findRequiredViewAsType(source, R.id.rl_day2, "field 'rlDay2'", RelativeLayout.class);
    // For day 2 the point text is bound before the day text; the order of lookups has no effect
    // because each one writes only its own field.
    target.tvDayPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_day2_point, "field 'tvDayPoint2'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    target.llDay3 = Utils.findRequiredViewAsType(source, R.id.ll_day3, "field 'llDay3'", LinearLayout.class);
    target.rlDay3 = Utils.findRequiredViewAsType(source, R.id.rl_day3, "field 'rlDay3'", RelativeLayout.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    target.tvDayPoint3 = Utils.findRequiredViewAsType(source, R.id.tv_day3_point, "field 'tvDayPoint3'", TextView.class);
    target.llDay4 = Utils.findRequiredViewAsType(source, R.id.ll_day4, "field 'llDay4'", LinearLayout.class);
    target.rlDay4 = Utils.findRequiredViewAsType(source, R.id.rl_day4, "field 'rlDay4'", RelativeLayout.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    target.tvDayPoint4 = Utils.findRequiredViewAsType(source, R.id.tv_day4_point, "field 'tvDayPoint4'", TextView.class);
    target.llDay5 = Utils.findRequiredViewAsType(source, R.id.ll_day5, "field 'llDay5'", LinearLayout.class);
    target.rlDay5 = Utils.findRequiredViewAsType(source, R.id.rl_day5, "field 'rlDay5'", RelativeLayout.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", TextView.class);
    target.tvDayPoint5 = Utils.findRequiredViewAsType(source, R.id.tv_day5_point, "field 'tvDayPoint5'", TextView.class);
    target.llDay6 = Utils.findRequiredViewAsType(source, R.id.ll_day6, "field 'llDay6'", LinearLayout.class);
    target.rlDay6 = Utils.findRequiredViewAsType(source, R.id.rl_day6, "field 'rlDay6'", RelativeLayout.class);
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", TextView.class);
    target.tvDayPoint6 = Utils.findRequiredViewAsType(source, R.id.tv_day6_point, "field 'tvDayPoint6'", TextView.class);
    target.llDay7 = Utils.findRequiredViewAsType(source, R.id.ll_day7, "field 'llDay7'", LinearLayout.class);
    target.rlDay7 = Utils.findRequiredViewAsType(source, R.id.rl_day7, "field 'rlDay7'", RelativeLayout.class);
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", TextView.class);
    target.tvDayPoint7 = Utils.findRequiredViewAsType(source, R.id.tv_day7_point, "field 'tvDayPoint7'", TextView.class);
    // The list and its scrolling container are bound after the seven day groups.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Views for the title row and the point summary, detail and shop entries.
    target.llTitleTop = Utils.findRequiredViewAsType(source, R.id.ll_title_top, "field 'llTitleTop'", LinearLayout.class);
    target.tvHavePoint = Utils.findRequiredViewAsType(source, R.id.tv_have_point, "field 'tvHavePoint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPointDetail = Utils.findRequiredViewAsType(source, R.id.ll_point_detail, "field 'llPointDetail'", LinearLayout.class);
    target.llPointShop = Utils.findRequiredViewAsType(source, R.id.ll_point_shop, "field 'llPointShop'", LinearLayout.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    target.tvGetDes = Utils.findRequiredViewAsType(source, R.id.tv_get_des, "field 'tvGetDes'", TextView.class);
    target.tvGetBut = Utils.findRequiredViewAsType(source, R.id.tv_get_but, "field 'tvGetBut'", TextView.class);
    // Back, share and help icons follow; binding them only stores the views, and any click
    // handling is left to the activity.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlGif = Utils.findRequiredViewAsType(source, R.id.rl_gif, "field 'rlGif'", RelativeLayout.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    // The field name stands as written and is bound to the tv_gif_number id.
    target.tvGifBumber = Utils.findRequiredViewAsType(source, R.id.tv_gif_number, "field 'tvGifBumber'", TextView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    // Views used by the activity for its point-drawing display.
    target.rlDrawPointAnim = Utils.findRequiredViewAsType(source, R.id.rl_draw_point_anim, "field 'rlDrawPointAnim'", RelativeLayout.class);
    target.ivDraw = Utils.findRequiredViewAsType(source, R.id.iv_draw, "field 'ivDraw'", ImageView.class);
    target.tvAnim = Utils.findRequiredViewAsType(source, R.id.tv_anim, "field 'tvAnim'", TextView.class);
  }

  @Override
  public void unbind() {
    PointBenefitsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity keeps no reference to these views
    // after unbind; the list matches the bindings above one for one.
    target.pointView = null;
    target.llTop = null;
    target.llDay1 = null;
    target.rlDay1 = null;
    target.tvDay1 = null;
    target.tvDayPoint1 = null;
    target.llDay2 = null;
    target.rlDay2 = null;
    target.tvDayPoint2 = null;
    target.tvDay2 = null;
    target.llDay3 = null;
    target.rlDay3 = null;
    target.tvDay3 = null;
    target.tvDayPoint3 = null;
    target.llDay4 = null;
    target.rlDay4 = null;
    target.tvDay4 = null;
    target.tvDayPoint4 = null;
    target.llDay5 = null;
    target.rlDay5 = null;
    target.tvDay5 = null;
    target.tvDayPoint5 = null;
    target.llDay6 = null;
    target.rlDay6 = null;
    target.tvDay6 = null;
    target.tvDayPoint6 = null;
    target.llDay7 = null;
    target.rlDay7 = null;
    target.tvDay7 = null;
    target.tvDayPoint7 = null;
    target.recycleView = null;
    target.scrollView = null;
    target.llTitleTop = null;
    target.tvHavePoint = null;
    target.tvTitle = null;
    target.llPointDetail = null;
    target.llPointShop = null;
    target.tvStudyTime = null;
    target.tvGetDes = null;
    target.tvGetBut = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlGif = null;
    target.ivGif = null;
    target.tvGifBumber = null;
    target.ivHelp = null;
    target.rlDrawPointAnim = null;
    target.ivDraw = null;
    target.tvAnim = null;

    // The base class releases its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
