/*
 * Looks up each of the activity's view fields by resource id under a root view and assigns them,
 * then clears them all again on unbind. A constructor first lets the base binding fill its own
 * fields, then fills this activity's fields in one pass. Unbind works in reverse: it nulls this
 * class's fields before handing over to the base class. The single target reference is the shared
 * state, set in the constructor and cleared on the first unbind, so each instance is bound once
 * and unbound once.
 */
package com.quatelio.artfire.aliyun.activity;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.heartanim.HiPraiseAnimationView;
import com.quatelio.artfire.utils.HorizentalCenterListView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

/**
 * Extends the base binding so that the parent activity's views are bound and released through the
 * same object, one instance per bound activity.
 */
public class AlivePlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind runs, and unbind treats null here as the sign that the
   * bindings were already cleared.
   */
  private AlivePlayerActivity target;

  /**
   * Entry point for an activity whose content view is already set. It resolves views from the
   * window's decor view, so calling it before the layout is inflated makes the required lookups
   * fail.
   */
  @UiThread
  public AlivePlayerActivity_ViewBinding(AlivePlayerActivity target) {
    // Delegates to the two-argument constructor so that every lookup lives in one place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit source view, so the views can be found under any root that contains
   * these ids, not only the window.
   */
  @UiThread
  public AlivePlayerActivity_ViewBinding(AlivePlayerActivity target, View source) {
    // The base binding runs first, so base-class fields are filled before any field below. If it
    // throws, none of these fields are assigned.
    super(target, source);

    // Stored only so unbind can reach the activity later. The lookups below use the parameter
    // directly.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the given class.
    // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is absent or the
    // view has another type, and the quoted field text is what that error message names. One
    // missing id therefore stops binding partway, leaving the earlier fields set and the later
    // ones untouched.
    target.imgPersonal1 = Utils.findRequiredViewAsType(source, R.id.img_personal_1, "field 'imgPersonal1'", ImageView.class);
    target.imgPersonal2 = Utils.findRequiredViewAsType(source, R.id.img_personal_2, "field 'imgPersonal2'", ImageView.class);
    target.imgPersonal3 = Utils.findRequiredViewAsType(source, R.id.img_personal_3, "field 'imgPersonal3'", ImageView.class);
    target.imgPersonal4 = Utils.findRequiredViewAsType(source, R.id.img_personal_4, "field 'imgPersonal4'", ImageView.class);
    target.seePerson = Utils.findRequiredViewAsType(source, R.id.see_person, "field 'seePerson'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.listenPersonSum = Utils.findRequiredViewAsType(source, R.id.listen_person_sum, "field 'listenPersonSum'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.m_surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvIsFocus = Utils.findRequiredViewAsType(source, R.id.tv_is_focus, "field 'tvIsFocus'", TextView.class);
    target.rlTopData = Utils.findRequiredViewAsType(source, R.id.rl_top_data, "field 'rlTopData'", RelativeLayout.class);
    target.imgOrientation = Utils.findRequiredViewAsType(source, R.id.img_orientation, "field 'imgOrientation'", ImageView.class);
    target.liverImg = Utils.findRequiredViewAsType(source, R.id.liver_img, "field 'liverImg'", ImageView.class);
    // The field pullToLvSl is filled from the id message_lv, not from an id matching its name, so
    // renaming either side must keep this pairing. It is typed as MyListView.
    target.pullToLvSl = Utils.findRequiredViewAsType(source, R.id.message_lv, "field 'pullToLvSl'", MyListView.class);
    target.pullToSl = Utils.findRequiredViewAsType(source, R.id.pull_to_sl, "field 'pullToSl'", MyPullToRefreshScrollView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivScreenBack = Utils.findRequiredViewAsType(source, R.id.iv_screen_back, "field 'ivScreenBack'", ImageView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
    target.seekbarProgress = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'seekbarProgress'", SeekBar.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'tvTotalDuration'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    // llParent is resolved as a RelativeLayout, so the layout element at ll_parent must be a
    // RelativeLayout or a subclass of it.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", RelativeLayout.class);
    // Three gesture groups follow, for volume, brightness and progress. Each is an icon, a
    // percentage or time text, and its enclosing RelativeLayout. The text ids are spelled geture_
    // and so are their field names, so both must change together.
    target.gestureIvPlayerVolume = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_volume, "field 'gestureIvPlayerVolume'", ImageView.class);
    target.getureTvVolumePercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_volume_percentage, "field 'getureTvVolumePercentage'", TextView.class);
    target.gestureVolumeLayout = Utils.findRequiredViewAsType(source, R.id.gesture_volume_layout, "field 'gestureVolumeLayout'", RelativeLayout.class);
    target.gestureIvPlayerBright = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_bright, "field 'gestureIvPlayerBright'", ImageView.class);
    target.getureTvBrightPercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_bright_percentage, "field 'getureTvBrightPercentage'", TextView.class);
    target.gestureBrightLayout = Utils.findRequiredViewAsType(source, R.id.gesture_bright_layout, "field 'gestureBrightLayout'", RelativeLayout.class);
    target.gestureIvProgress = Utils.findRequiredViewAsType(source, R.id.gesture_iv_progress, "field 'gestureIvProgress'", ImageView.class);
    target.getureTvProgressTime = Utils.findRequiredViewAsType(source, R.id.geture_tv_progress_time, "field 'getureTvProgressTime'", TextView.class);
    target.gestureProgressLayout = Utils.findRequiredViewAsType(source, R.id.gesture_progress_layout, "field 'gestureProgressLayout'", RelativeLayout.class);
    target.llLiverStart = Utils.findRequiredViewAsType(source, R.id.ll_liver_start, "field 'llLiverStart'", LinearLayout.class);
    target.mHiPraiseAnimationView = Utils.findRequiredViewAsType(source, R.id.praise_animation, "field 'mHiPraiseAnimationView'", HiPraiseAnimationView.class);
    target.rlZanNum = Utils.findRequiredViewAsType(source, R.id.rl_zan_num, "field 'rlZanNum'", RelativeLayout.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    target.loadingPbar = Utils.findRequiredViewAsType(source, R.id.loading_pbar, "field 'loadingPbar'", ProgressBar.class);
    target.surfaceBg = Utils.findRequiredViewAsType(source, R.id.surface_bg, "field 'surfaceBg'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    // Five speed rows are bound as a label and a point image for each index from 1 to 5. Their
    // LinearLayout containers, speed_1 to speed_5, are bound further down. Adding a sixth row
    // needs a field, an id, a line here and a line in unbind.
    target.tvSpeed1 = Utils.findRequiredViewAsType(source, R.id.tv_speed_1, "field 'tvSpeed1'", TextView.class);
    target.speedPoint1 = Utils.findRequiredViewAsType(source, R.id.speed_point_1, "field 'speedPoint1'", ImageView.class);
    target.tvSpeed2 = Utils.findRequiredViewAsType(source, R.id.tv_speed_2, "field 'tvSpeed2'", TextView.class);
    target.speedPoint2 = Utils.findRequiredViewAsType(source, R.id.speed_point_2, "field 'speedPoint2'", ImageView.class);
    target.tvSpeed3 = Utils.findRequiredViewAsType(source, R.id.tv_speed_3, "field 'tvSpeed3'", TextView.class);
    target.speedPoint3 = Utils.findRequiredViewAsType(source, R.id.speed_point_3, "field 'speedPoint3'", ImageView.class);
    target.tvSpeed4 = Utils.findRequiredViewAsType(source, R.id.tv_speed_4, "field 'tvSpeed4'", TextView.class);
    target.speedPoint4 = Utils.findRequiredViewAsType(source, R.id.speed_point_4, "field 'speedPoint4'", ImageView.class);
    target.tvSpeed5 = Utils.findRequiredViewAsType(source, R.id.tv_speed_5, "field 'tvSpeed5'", TextView.class);
    target.speedPoint5 = Utils.findRequiredViewAsType(source, R.id.speed_point_5, "field 'speedPoint5'", ImageView.class);
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.speed1 = Utils.findRequiredViewAsType(source, R.id.speed_1, "field 'speed1'", LinearLayout.class);
    target.speed2 = Utils.findRequiredViewAsType(source, R.id.speed_2, "field 'speed2'", LinearLayout.class);
    target.speed3 = Utils.findRequiredViewAsType(source, R.id.speed_3, "field 'speed3'", LinearLayout.class);
    target.speed4 = Utils.findRequiredViewAsType(source, R.id.speed_4, "field 'speed4'", LinearLayout.class);
    target.speed5 = Utils.findRequiredViewAsType(source, R.id.speed_5, "field 'speed5'", LinearLayout.class);
    target.tvCacheTitle = Utils.findRequiredViewAsType(source, R.id.tv_cache_title, "field 'tvCacheTitle'", TextView.class);
    // lvQualityCache is a plain ListView, while lvQuality below uses the project's
    // HorizentalCenterListView. Each layout element must match its own type.
    target.lvQualityCache = Utils.findRequiredViewAsType(source, R.id.lv_quality_cache, "field 'lvQualityCache'", ListView.class);
    target.tvMyCache = Utils.findRequiredViewAsType(source, R.id.tv_my_cache, "field 'tvMyCache'", TextView.class);
    target.rlCache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    target.imgSendMiniWork = Utils.findRequiredViewAsType(source, R.id.img_send_mini_work, "field 'imgSendMiniWork'", ImageView.class);
    target.svBottomEdit = Utils.findRequiredViewAsType(source, R.id.sv_bottom_edit, "field 'svBottomEdit'", LinearLayout.class);
    target.imgRewardClass = Utils.findRequiredViewAsType(source, R.id.img_reward_class, "field 'imgRewardClass'", ImageView.class);
    target.lvQuality = Utils.findRequiredViewAsType(source, R.id.lv_quality, "field 'lvQuality'", HorizentalCenterListView.class);
    target.llLvQuality = Utils.findRequiredViewAsType(source, R.id.ll_lv_quality, "field 'llLvQuality'", RelativeLayout.class);
  }

  /**
   * Drops the activity's references to its views after teardown. It does not remove any view from
   * the hierarchy.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared through it after this.target is nulled.
    AlivePlayerActivity target = this.target;
    // A second call finds null here and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call fails at the check above.
    this.target = null;

    // Every field assigned in the constructor is reset here, in the same order. A field added to
    // the constructor without a matching line here keeps its view after unbind.
    target.imgPersonal1 = null;
    target.imgPersonal2 = null;
    target.imgPersonal3 = null;
    target.imgPersonal4 = null;
    target.seePerson = null;
    target.llTime = null;
    target.ivVip = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.listenPersonSum = null;
    target.mSurfaceView = null;
    target.imgPlay = null;
    target.llMore = null;
    target.tvIsFocus = null;
    target.rlTopData = null;
    target.imgOrientation = null;
    target.liverImg = null;
    target.pullToLvSl = null;
    target.pullToSl = null;
    target.rlRoot = null;
    target.ivScreenBack = null;
    target.progressLayout = null;
    target.tvCurrentPosition = null;
    target.seekbarProgress = null;
    target.tvTotalDuration = null;
    target.tvQuality = null;
    target.llParent = null;
    target.gestureIvPlayerVolume = null;
    target.getureTvVolumePercentage = null;
    target.gestureVolumeLayout = null;
    target.gestureIvPlayerBright = null;
    target.getureTvBrightPercentage = null;
    target.gestureBrightLayout = null;
    target.gestureIvProgress = null;
    target.getureTvProgressTime = null;
    target.gestureProgressLayout = null;
    target.llLiverStart = null;
    target.mHiPraiseAnimationView = null;
    target.rlZanNum = null;
    target.tvZanNum = null;
    target.loadingPbar = null;
    target.surfaceBg = null;
    target.imgClose = null;
    target.rlMore = null;
    target.tvSpeed1 = null;
    target.speedPoint1 = null;
    target.tvSpeed2 = null;
    target.speedPoint2 = null;
    target.tvSpeed3 = null;
    target.speedPoint3 = null;
    target.tvSpeed4 = null;
    target.speedPoint4 = null;
    target.tvSpeed5 = null;
    target.speedPoint5 = null;
    target.llCache = null;
    target.speed1 = null;
    target.speed2 = null;
    target.speed3 = null;
    target.speed4 = null;
    target.speed5 = null;
    target.tvCacheTitle = null;
    target.lvQualityCache = null;
    target.tvMyCache = null;
    target.rlCache = null;
    target.imgSendMiniWork = null;
    target.svBottomEdit = null;
    target.imgRewardClass = null;
    target.lvQuality = null;
    target.llLvQuality = null;

    // Called last, so this class's fields are cleared before the base binding releases its own.
    // This mirrors the constructor, where super ran first.
    super.unbind();
  }
}
