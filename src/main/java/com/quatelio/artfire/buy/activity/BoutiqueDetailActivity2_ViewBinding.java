/*
 * Binds the views of one detail screen to fields of BoutiqueDetailActivity2, and later releases
 * them. The constructor looks up each view by its resource id inside a root view and stores it in
 * the matching activity field. unbind() sets those same fields back to null, then hands off to
 * BaseActivity_ViewBinding for the fields it manages. The constructor must run once, after the
 * activity's layout is in place, and unbind() can run only once after that.
 */
package com.quatelio.artfire.buy.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.CheckOverSizeTextView;
import com.quatelio.artfire.views.FlowLayout;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.RatingBar;
import com.quatelio.artfire.views.SlideDetailsLayout;

/**
 * Holds the activity between binding and unbinding, and mirrors the base binding: the super
 * constructor runs before this class's own lookups, and super.unbind() runs after this class's own
 * fields are cleared.
 */
public class BoutiqueDetailActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks a binding that has already
   * been released, so a second unbind() throws instead of running again.
   */
  private BoutiqueDetailActivity2 target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. Call it only after the activity's content view is set, or the required lookups below
   * will not find their views and will throw.
   */
  @UiThread
  public BoutiqueDetailActivity2_ViewBinding(BoutiqueDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, which lets a caller bind against a view other than the window's
   * decor view. Every id below must exist under that root.
   */
  @UiThread
  public BoutiqueDetailActivity2_ViewBinding(BoutiqueDetailActivity2 target, View source) {
    // Java requires the super call to come first. The base binding receives the same target and
    // source, so it binds its own fields before any of these lookups run.
    super(target, source);

    // Kept only so that unbind() can reach the same activity later; nothing in this constructor
    // reads it back.
    this.target = target;

    // Each lookup is required. If the id is missing under source, or the view is not of the given
    // class, the call throws, and the quoted field text goes into the error message. Binding stops
    // at the first failure, so the fields assigned before it stay set and the rest stay
    // unassigned.
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivExtensionEarn = Utils.findRequiredViewAsType(source, R.id.iv_extension_earn, "field 'ivExtensionEarn'", ImageView.class);
    // The class check uses the custom FlowLayout, so the layout element with this id must be that
    // view class or a subclass of it.
    target.flowLayoutBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.flow_layout_boutique_detail, "field 'flowLayoutBoutiqueDetail'", FlowLayout.class);
    target.imgRecommendBackground = Utils.findRequiredViewAsType(source, R.id.img_recommend_background, "field 'imgRecommendBackground'", ImageView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.tvRecommendContent = Utils.findRequiredViewAsType(source, R.id.tv_recommend_content, "field 'tvRecommendContent'", TextView.class);
    target.imgRecommend = Utils.findRequiredViewAsType(source, R.id.img_recommend, "field 'imgRecommend'", ImageView.class);
    target.tvProgres = Utils.findRequiredViewAsType(source, R.id.tv_progres, "field 'tvProgres'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // The field and the id are both named rl; a rename must change the id, the field and the
    // matching line in unbind() together.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llRecommendRead = Utils.findRequiredViewAsType(source, R.id.ll_recommend_read, "field 'llRecommendRead'", LinearLayout.class);
    target.teacherIcon = Utils.findRequiredViewAsType(source, R.id.teacher_icon, "field 'teacherIcon'", ImageView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    // Bound as CheckOverSizeTextView rather than TextView, so a plain TextView under this id fails
    // the type check and throws.
    target.tvTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduction, "field 'tvTeacherIntroduction'", CheckOverSizeTextView.class);
    target.llTeachRecommend = Utils.findRequiredViewAsType(source, R.id.ll_teach_recommend, "field 'llTeachRecommend'", LinearLayout.class);
    target.tvCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_course_introduction, "field 'tvCourseIntroduction'", TextView.class);
    target.llCourseIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_course_introduction, "field 'llCourseIntroduction'", LinearLayout.class);
    target.tvPersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tvPersonNumber'", TextView.class);
    // Eight numbered image views, ids img_personal_1 through img_personal_8, each bound to its own
    // field with no loop or array. A ninth slot needs a new id, a new field, a line here and a
    // line in unbind().
    target.imgPersonal1 = Utils.findRequiredViewAsType(source, R.id.img_personal_1, "field 'imgPersonal1'", ImageView.class);
    target.imgPersonal2 = Utils.findRequiredViewAsType(source, R.id.img_personal_2, "field 'imgPersonal2'", ImageView.class);
    target.imgPersonal3 = Utils.findRequiredViewAsType(source, R.id.img_personal_3, "field 'imgPersonal3'", ImageView.class);
    target.imgPersonal4 = Utils.findRequiredViewAsType(source, R.id.img_personal_4, "field 'imgPersonal4'", ImageView.class);
    target.imgPersonal5 = Utils.findRequiredViewAsType(source, R.id.img_personal_5, "field 'imgPersonal5'", ImageView.class);
    target.imgPersonal6 = Utils.findRequiredViewAsType(source, R.id.img_personal_6, "field 'imgPersonal6'", ImageView.class);
    target.imgPersonal7 = Utils.findRequiredViewAsType(source, R.id.img_personal_7, "field 'imgPersonal7'", ImageView.class);
    target.imgPersonal8 = Utils.findRequiredViewAsType(source, R.id.img_personal_8, "field 'imgPersonal8'", ImageView.class);
    target.imgPersonalMore = Utils.findRequiredViewAsType(source, R.id.img_personal_more, "field 'imgPersonalMore'", ImageView.class);
    target.llApplyNumber = Utils.findRequiredViewAsType(source, R.id.ll_apply_number, "field 'llApplyNumber'", LinearLayout.class);
    target.tvCourseKnow = Utils.findRequiredViewAsType(source, R.id.tv_course_know, "field 'tvCourseKnow'", TextView.class);
    target.llCourseKnow = Utils.findRequiredViewAsType(source, R.id.ll_course_know, "field 'llCourseKnow'", LinearLayout.class);
    target.tvLookDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_detail, "field 'tvLookDetail'", TextView.class);
    // A WebView is held in an activity field like the other views; unbind() only nulls the
    // reference and does not destroy or stop it.
    target.webViewBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.web_view_boutique_detail, "field 'webViewBoutiqueDetail'", WebView.class);
    // Bound to the custom SlideDetailsLayout class, so the type check fails if the layout uses any
    // other container under this id.
    target.slideDetailLayout = Utils.findRequiredViewAsType(source, R.id.slide_detail_layout, "field 'slideDetailLayout'", SlideDetailsLayout.class);
    target.ivFreeAudition = Utils.findRequiredViewAsType(source, R.id.iv_free_audition, "field 'ivFreeAudition'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.llNotBuyBottom = Utils.findRequiredViewAsType(source, R.id.ll_not_buy_bottom, "field 'llNotBuyBottom'", LinearLayout.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvRecordCourse = Utils.findRequiredViewAsType(source, R.id.tv_record_course, "field 'tvRecordCourse'", TextView.class);
    target.llBuyBottom = Utils.findRequiredViewAsType(source, R.id.ll_buy_bottom, "field 'llBuyBottom'", LinearLayout.class);
    target.tvCrannouncement = Utils.findRequiredViewAsType(source, R.id.tv_crannouncement, "field 'tvCrannouncement'", TextView.class);
    // The field name starts with ll, but the class checked here is FrameLayout. The layout must
    // supply a FrameLayout (or a subclass) under ll_bottom, and the activity field must have a
    // type that a FrameLayout can be assigned to.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", FrameLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.tvExchange1 = Utils.findRequiredViewAsType(source, R.id.tv_exchange1, "field 'tvExchange1'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.tvExchange2 = Utils.findRequiredViewAsType(source, R.id.tv_exchange2, "field 'tvExchange2'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    // llExchange2 is bound before llExchange1. Each lookup is independent, so the order has no
    // effect unless a lookup throws; then only the lines before it have assigned their fields.
    target.llExchange2 = Utils.findRequiredViewAsType(source, R.id.ll_exchange2, "field 'llExchange2'", LinearLayout.class);
    target.llExchange1 = Utils.findRequiredViewAsType(source, R.id.ll_exchange1, "field 'llExchange1'", LinearLayout.class);
    target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    // Uses the RatingBar class from the app's own views package, not the Android widget of the
    // same name. The layout must hold that custom class under this id.
    target.rbBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.rb_boutique_detail, "field 'rbBoutiqueDetail'", RatingBar.class);
    target.tvRbBoutiqueDetailRating = Utils.findRequiredViewAsType(source, R.id.tv_rb_boutique_detail_rating, "field 'tvRbBoutiqueDetailRating'", TextView.class);
    target.ivReward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'ivReward'", ImageView.class);
    target.tvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'tvRewardNum'", TextView.class);
    target.tvRewardRecord = Utils.findRequiredViewAsType(source, R.id.tv_reward_record, "field 'tvRewardRecord'", TextView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The class checked is ImageButton, so an ImageView under this id would fail the check even
    // though the field name starts with img.
    target.imgConsultation = Utils.findRequiredViewAsType(source, R.id.img_consultation, "field 'imgConsultation'", ImageButton.class);
    target.llBoutiqueDetailRating = Utils.findRequiredViewAsType(source, R.id.ll_boutique_detail_rating, "field 'llBoutiqueDetailRating'", LinearLayout.class);
    target.tvUserRating = Utils.findRequiredViewAsType(source, R.id.tv_user_rating, "field 'tvUserRating'", TextView.class);
    // Like llBottom, the ll prefix does not match the class checked: this view must be a
    // RelativeLayout.
    target.llRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'llRating'", RelativeLayout.class);
    target.tvStartLive = Utils.findRequiredViewAsType(source, R.id.tv_start_live, "field 'tvStartLive'", TextView.class);
    target.llLiveTime = Utils.findRequiredViewAsType(source, R.id.ll_live_time, "field 'llLiveTime'", LinearLayout.class);
    // Checked against the custom MyListView class; a standard ListView under group_lv would throw.
    target.groupLv = Utils.findRequiredViewAsType(source, R.id.group_lv, "field 'groupLv'", MyListView.class);
    target.tvGoRule = Utils.findRequiredViewAsType(source, R.id.tv_go_rule, "field 'tvGoRule'", TextView.class);
    target.tvGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_old_price, "field 'tvGroupOldPrice'", TextView.class);
    // The field name rlGroupTop differs from its id rl_group_top_parent. Searching for the id
    // alone will not find this field, and renaming either one means editing this line.
    target.rlGroupTop = Utils.findRequiredViewAsType(source, R.id.rl_group_top_parent, "field 'rlGroupTop'", RelativeLayout.class);
    target.llGroupListParent = Utils.findRequiredViewAsType(source, R.id.ll_group_list_parent, "field 'llGroupListParent'", LinearLayout.class);
    target.llGroupPlayParent = Utils.findRequiredViewAsType(source, R.id.ll_group_play_parent, "field 'llGroupPlayParent'", LinearLayout.class);
    target.tvHasMore = Utils.findRequiredViewAsType(source, R.id.tv_has_more, "field 'tvHasMore'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvGroupNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_new_price, "field 'tvGroupNewPrice'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    // Field llBottom4 maps to id ll_bottom_4. This is a separate view from llBottom above, and is
    // checked as a LinearLayout.
    target.llBottom4 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_4, "field 'llBottom4'", LinearLayout.class);
    target.tvSinglyBuy = Utils.findRequiredViewAsType(source, R.id.tv_singly_buy, "field 'tvSinglyBuy'", TextView.class);
    target.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.tv_open_group, "field 'tvOpenGroup'", TextView.class);
  }

  /**
   * Releases the view references that the constructor stored, in this order: guard against a
   * second call, drop the target, null each field, then run the base unbind.
   */
  @Override
  public void unbind() {
    // Copies the field into a local because the field is cleared two lines down, while the nulling
    // below still needs the activity.
    BoutiqueDetailActivity2 target = this.target;
    // Guards against a second call: the first unbind() leaves target null, so any later call
    // throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding is already
    // marked as released.
    this.target = null;

    // Every field the constructor set is nulled in the same sequence. Activity code that reads
    // these fields after unbind() gets null, not a view.
    target.imgHeadimage = null;
    target.courseName = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.llCollect = null;
    target.tvVip = null;
    target.ivExtensionEarn = null;
    target.flowLayoutBoutiqueDetail = null;
    target.imgRecommendBackground = null;
    target.tvRecommendTitle = null;
    target.tvRecommendContent = null;
    target.imgRecommend = null;
    target.tvProgres = null;
    target.tvTime1 = null;
    target.tvTotalTime = null;
    target.tvSize = null;
    target.rl = null;
    target.llRecommendRead = null;
    target.teacherIcon = null;
    target.teacherName = null;
    target.tvTeacherIntroduction = null;
    target.llTeachRecommend = null;
    target.tvCourseIntroduction = null;
    target.llCourseIntroduction = null;
    target.tvPersonNumber = null;
    target.imgPersonal1 = null;
    target.imgPersonal2 = null;
    target.imgPersonal3 = null;
    target.imgPersonal4 = null;
    target.imgPersonal5 = null;
    target.imgPersonal6 = null;
    target.imgPersonal7 = null;
    target.imgPersonal8 = null;
    target.imgPersonalMore = null;
    target.llApplyNumber = null;
    target.tvCourseKnow = null;
    target.llCourseKnow = null;
    target.tvLookDetail = null;
    target.webViewBoutiqueDetail = null;
    target.slideDetailLayout = null;
    target.ivFreeAudition = null;
    target.amount = null;
    target.llNotBuyBottom = null;
    target.tvExchange = null;
    target.tvRecordCourse = null;
    target.llBuyBottom = null;
    target.tvCrannouncement = null;
    // This clears the FrameLayout bound under ll_bottom; llBottom4 is a separate field, cleared
    // further down.
    target.llBottom = null;
    target.imageView2 = null;
    target.tvExchange1 = null;
    target.tvDate1 = null;
    target.tvExchange2 = null;
    target.tvDate2 = null;
    target.llExchange2 = null;
    target.llExchange1 = null;
    target.llExchange = null;
    target.tvLookMore = null;
    target.rbBoutiqueDetail = null;
    target.tvRbBoutiqueDetailRating = null;
    target.ivReward = null;
    target.tvRewardNum = null;
    target.tvRewardRecord = null;
    target.llReward = null;
    target.tvCoupon = null;
    target.imgClose = null;
    target.rlCoupon = null;
    target.rlContent = null;
    target.imgConsultation = null;
    target.llBoutiqueDetailRating = null;
    target.tvUserRating = null;
    target.llRating = null;
    target.tvStartLive = null;
    target.llLiveTime = null;
    target.groupLv = null;
    target.tvGoRule = null;
    target.tvGroupOldPrice = null;
    target.rlGroupTop = null;
    target.llGroupListParent = null;
    target.llGroupPlayParent = null;
    target.tvHasMore = null;
    target.tvSum = null;
    target.tvGroupNewPrice = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llBottom4 = null;
    target.tvSinglyBuy = null;
    // Last of the fields set in the constructor. A field added to the constructor needs its own
    // line in this list, or unbind() keeps holding its view.
    target.tvOpenGroup = null;

    // Runs after this class's fields are cleared, reversing the constructor's order, so the base
    // binding releases its own fields last.
    super.unbind();
  }
}
