/*
 * Binds the view fields of AliyunPlayerActivity to views looked up by id in a root view, and
 * releases them again in unbind. The constructor first lets BaseActivity_ViewBinding bind its own
 * fields, then assigns each field here from Utils.findRequiredViewAsType, so each field is set
 * once the constructor returns. unbind runs in the reverse order: it nulls this class's fields,
 * then hands off to the base class. The target field is shared by both steps and is the only state
 * kept; it is cleared on unbind, so a binding can be released just once.
 */
package com.quatelio.artfire.aliyun.activity;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * One binding instance serves one activity instance: it is created with the activity and must be
 * unbound before that activity can be bound again through a new instance.
 */
public class AliyunPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled at the start of unbind; being null is what marks the binding
   * as already released.
   */
  private AliyunPlayerActivity target;

  /**
   * Convenience form that searches the whole window: the decor view is the root of the activity's
   * view tree, so every id set through the content layout is reachable from it, provided the
   * layout was inflated before this runs.
   */
  @UiThread
  public AliyunPlayerActivity_ViewBinding(AliyunPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base constructor runs first, so fields declared in the base activity class are bound
   * before any lookup below.
   */
  @UiThread
  public AliyunPlayerActivity_ViewBinding(AliyunPlayerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup passes the field's own name as the description used in the exception message, so
    // a missing id or a view of the wrong class fails at bind time and names the field instead of
    // leaving it null.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.rlTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_title2, "field 'rlTitle2'", RelativeLayout.class);
    // The cast here is to RelativeLayout, so the layout element with this id must be a
    // RelativeLayout or a subclass of it, or binding fails.
    target.llLvQuality = Utils.findRequiredViewAsType(source, R.id.ll_lv_quality, "field 'llLvQuality'", RelativeLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgCoverClose = Utils.findRequiredViewAsType(source, R.id.img_cover_close, "field 'imgCoverClose'", ImageView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The position text, seek bar, duration text and their container form the progress row; the
    // same ids are bound by AliyunVodActivity_ViewBinding, so both activities' layouts must
    // declare them.
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
    target.seekbarProgress = Utils.findRequiredViewAsType(source, R.id.seekbar_progress, "field 'seekbarProgress'", SeekBar.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'tvTotalDuration'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.m_surface_view, "field 'mSurfaceView'", SurfaceView.class);
    // Volume, brightness and seek overlays are each bound as an icon, a text and a container; a
    // field renamed in the activity has to be renamed here in both the assignment and the message
    // string.
    target.gestureIvPlayerVolume = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_volume, "field 'gestureIvPlayerVolume'", ImageView.class);
    target.getureTvVolumePercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_volume_percentage, "field 'getureTvVolumePercentage'", TextView.class);
    target.gestureVolumeLayout = Utils.findRequiredViewAsType(source, R.id.gesture_volume_layout, "field 'gestureVolumeLayout'", RelativeLayout.class);
    target.gestureIvPlayerBright = Utils.findRequiredViewAsType(source, R.id.gesture_iv_player_bright, "field 'gestureIvPlayerBright'", ImageView.class);
    target.getureTvBrightPercentage = Utils.findRequiredViewAsType(source, R.id.geture_tv_bright_percentage, "field 'getureTvBrightPercentage'", TextView.class);
    target.gestureBrightLayout = Utils.findRequiredViewAsType(source, R.id.gesture_bright_layout, "field 'gestureBrightLayout'", RelativeLayout.class);
    target.gestureIvProgress = Utils.findRequiredViewAsType(source, R.id.gesture_iv_progress, "field 'gestureIvProgress'", ImageView.class);
    target.getureTvProgressTime = Utils.findRequiredViewAsType(source, R.id.geture_tv_progress_time, "field 'getureTvProgressTime'", TextView.class);
    target.gestureProgressLayout = Utils.findRequiredViewAsType(source, R.id.gesture_progress_layout, "field 'gestureProgressLayout'", RelativeLayout.class);
    target.imgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'imgLock'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.imgPhotograph = Utils.findRequiredViewAsType(source, R.id.img_photograph, "field 'imgPhotograph'", ImageView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", RelativeLayout.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.imgOrientation = Utils.findRequiredViewAsType(source, R.id.img_orientation, "field 'imgOrientation'", ImageView.class);
    target.lvQuality = Utils.findRequiredViewAsType(source, R.id.lv_quality, "field 'lvQuality'", ListView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    // The five speed rows are bound as LinearLayout containers; the text and the marker image
    // inside each row are bound separately further down, paired by matching number.
    target.speed1 = Utils.findRequiredViewAsType(source, R.id.speed_1, "field 'speed1'", LinearLayout.class);
    target.speed2 = Utils.findRequiredViewAsType(source, R.id.speed_2, "field 'speed2'", LinearLayout.class);
    target.speed3 = Utils.findRequiredViewAsType(source, R.id.speed_3, "field 'speed3'", LinearLayout.class);
    target.speed4 = Utils.findRequiredViewAsType(source, R.id.speed_4, "field 'speed4'", LinearLayout.class);
    target.speed5 = Utils.findRequiredViewAsType(source, R.id.speed_5, "field 'speed5'", LinearLayout.class);
    target.llCache = Utils.findRequiredViewAsType(source, R.id.ll_cache, "field 'llCache'", LinearLayout.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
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
    // From here the views belong to the cache panel, whose list and texts are bound with the same
    // required-view rule as the rest.
    target.imgClose2 = Utils.findRequiredViewAsType(source, R.id.img_close2, "field 'imgClose2'", ImageView.class);
    target.tvCacheTitle = Utils.findRequiredViewAsType(source, R.id.tv_cache_title, "field 'tvCacheTitle'", TextView.class);
    target.lvQualityCache = Utils.findRequiredViewAsType(source, R.id.lv_quality_cache, "field 'lvQualityCache'", ListView.class);
    target.tvMyCache = Utils.findRequiredViewAsType(source, R.id.tv_my_cache, "field 'tvMyCache'", TextView.class);
    target.rlCache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before any other work means a second call meets
    // the null check and throws instead of clearing fields twice.
    AliyunPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of the bound views, so nothing here keeps
    // the view tree reachable through it.
    target.llBack = null;
    target.tvTitleName = null;
    target.llMore = null;
    target.rlTitle2 = null;
    target.llLvQuality = null;
    target.imgCover = null;
    target.imgCoverClose = null;
    target.rlCover = null;
    target.imgDefault = null;
    target.rlRoot = null;
    target.tvCurrentPosition = null;
    target.seekbarProgress = null;
    target.tvTotalDuration = null;
    target.progressLayout = null;
    target.mSurfaceView = null;
    target.gestureIvPlayerVolume = null;
    target.getureTvVolumePercentage = null;
    target.gestureVolumeLayout = null;
    target.gestureIvPlayerBright = null;
    target.getureTvBrightPercentage = null;
    target.gestureBrightLayout = null;
    target.gestureIvProgress = null;
    target.getureTvProgressTime = null;
    target.gestureProgressLayout = null;
    target.imgLock = null;
    target.imgPlay = null;
    target.imgPhotograph = null;
    target.btnLayout = null;
    target.tvQuality = null;
    target.imgOrientation = null;
    target.lvQuality = null;
    target.imgClose = null;
    target.speed1 = null;
    target.speed2 = null;
    target.speed3 = null;
    target.speed4 = null;
    target.speed5 = null;
    target.llCache = null;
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
    target.imgClose2 = null;
    target.tvCacheTitle = null;
    target.lvQualityCache = null;
    target.tvMyCache = null;
    target.rlCache = null;

    // The base class releases its own fields last, the reverse of the constructor, where the base
    // binds first.
    super.unbind();
  }
}
