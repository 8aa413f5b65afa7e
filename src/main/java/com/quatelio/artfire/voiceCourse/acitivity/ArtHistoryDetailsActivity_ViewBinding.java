/*
 * Binds the art-history details screen's views onto fields of ArtHistoryDetailsActivity and later
 * clears them. A binding object is built with the activity, and optionally a root view. The base
 * binding runs first, then each field here is filled by looking up its id under that root. A
 * single later call to unbind nulls the same fields and then hands off to the base class, so the
 * two methods mirror each other and must be changed together.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

/**
 * Only fields declared on ArtHistoryDetailsActivity itself are handled here; anything bound by
 * BaseActivity_ViewBinding is set and cleared by the super calls.
 */
public class ArtHistoryDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to mark the bindings as
   * cleared.
   */
  private ArtHistoryDetailsActivity target;

  /**
   * Convenience form that searches the activity's whole window, so it only succeeds once the
   * activity's content view holding every id below has been set.
   */
  @UiThread
  public ArtHistoryDetailsActivity_ViewBinding(ArtHistoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtHistoryDetailsActivity_ViewBinding(ArtHistoryDetailsActivity target, View source) {
    // Runs the base class's bindings before this class's bindings, and unbind reverses that order.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class; a missing
    // id or a wrong type throws, and the quoted field name goes into that error. Fields assigned
    // before the failure stay set.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.ivHistoryDetailsHeading = Utils.findRequiredViewAsType(source, R.id.iv_history_details_heading, "field 'ivHistoryDetailsHeading'", ImageView.class);
    target.tvArtHistory = Utils.findRequiredViewAsType(source, R.id.tv_art_history, "field 'tvArtHistory'", TextView.class);
    target.rlHistoryDetailsHeading = Utils.findRequiredViewAsType(source, R.id.rl_history_details_heading, "field 'rlHistoryDetailsHeading'", RelativeLayout.class);
    // The two fields with the iv prefix are cast to TextView, so the layout views with these ids
    // must be TextViews or binding throws.
    target.ivHistoryDetailsTime = Utils.findRequiredViewAsType(source, R.id.iv_history_details_time, "field 'ivHistoryDetailsTime'", TextView.class);
    target.ivHistoryDetailsInfo = Utils.findRequiredViewAsType(source, R.id.iv_history_details_info, "field 'ivHistoryDetailsInfo'", TextView.class);
    target.tvArtHistoryMotion = Utils.findRequiredViewAsType(source, R.id.tv_art_history_motion, "field 'tvArtHistoryMotion'", TextView.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'imgSwitch'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    // Section lists use MyListView, so these ids must resolve to that custom type rather than a
    // plain ListView.
    target.mylistArtHistoryMotion = Utils.findRequiredViewAsType(source, R.id.mylist_art_history_motion, "field 'mylistArtHistoryMotion'", MyListView.class);
    target.llArtHistoryMotionMore = Utils.findRequiredViewAsType(source, R.id.ll_art_history_motion_more, "field 'llArtHistoryMotionMore'", LinearLayout.class);
    target.llArtHistoryMotion = Utils.findRequiredViewAsType(source, R.id.ll_art_history_motion, "field 'llArtHistoryMotion'", LinearLayout.class);
    target.tvArtHistoryCharacter = Utils.findRequiredViewAsType(source, R.id.tv_art_history_character, "field 'tvArtHistoryCharacter'", TextView.class);
    // Switch image and text pairs are bound by number as they appear in this section order: 2 for
    // character, 4 for artwork, then 3 for production.
    target.imgSwitch2 = Utils.findRequiredViewAsType(source, R.id.img_switch2, "field 'imgSwitch2'", ImageView.class);
    target.tvSwitch2 = Utils.findRequiredViewAsType(source, R.id.tv_switch2, "field 'tvSwitch2'", TextView.class);
    target.mylistArtHistoryCharacter = Utils.findRequiredViewAsType(source, R.id.mylist_art_history_character, "field 'mylistArtHistoryCharacter'", MyListView.class);
    target.llArtHistoryCharacterMore = Utils.findRequiredViewAsType(source, R.id.ll_art_history_character_more, "field 'llArtHistoryCharacterMore'", LinearLayout.class);
    target.llArtHistoryPeople = Utils.findRequiredViewAsType(source, R.id.ll_art_history_people, "field 'llArtHistoryPeople'", LinearLayout.class);
    target.tvArtHistoryArtwork = Utils.findRequiredViewAsType(source, R.id.tv_art_history_artwork, "field 'tvArtHistoryArtwork'", TextView.class);
    target.imgSwitch4 = Utils.findRequiredViewAsType(source, R.id.img_switch4, "field 'imgSwitch4'", ImageView.class);
    target.tvSwitch4 = Utils.findRequiredViewAsType(source, R.id.tv_switch4, "field 'tvSwitch4'", TextView.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    target.mylistArtHistoryArtwork = Utils.findRequiredViewAsType(source, R.id.mylist_art_history_artwork, "field 'mylistArtHistoryArtwork'", MyListView.class);
    target.llArtHistoryArtworkMore = Utils.findRequiredViewAsType(source, R.id.ll_art_history_artwork_more, "field 'llArtHistoryArtworkMore'", LinearLayout.class);
    target.llArtHistoryArtwork = Utils.findRequiredViewAsType(source, R.id.ll_art_history_artwork, "field 'llArtHistoryArtwork'", LinearLayout.class);
    target.tvArtHistoryProduction = Utils.findRequiredViewAsType(source, R.id.tv_art_history_production, "field 'tvArtHistoryProduction'", TextView.class);
    target.imgSwitch3 = Utils.findRequiredViewAsType(source, R.id.img_switch3, "field 'imgSwitch3'", ImageView.class);
    target.tvSwitch3 = Utils.findRequiredViewAsType(source, R.id.tv_switch3, "field 'tvSwitch3'", TextView.class);
    target.mylistArtHistoryProduction = Utils.findRequiredViewAsType(source, R.id.mylist_art_history_production, "field 'mylistArtHistoryProduction'", MyListView.class);
    // The production section binds no "More" container, unlike the motion, character and artwork
    // sections above.
    target.llArtHistoryProduction = Utils.findRequiredViewAsType(source, R.id.ll_art_history_production, "field 'llArtHistoryProduction'", LinearLayout.class);
    // Must be a MyPullToRefreshScrollView; the field and id keep the spelling "Hitory" and must
    // match each other as written.
    target.pullArtHitoryDetails = Utils.findRequiredViewAsType(source, R.id.pull_art_hitory_details, "field 'pullArtHitoryDetails'", MyPullToRefreshScrollView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads into a local first so the field can be cleared before the views are released.
    ArtHistoryDetailsActivity target = this.target;
    // A second unbind call reaches this check, because the line below nulled the field, and fails
    // instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views; code that touches these
    // fields after unbind gets null.
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.ivHistoryDetailsHeading = null;
    target.tvArtHistory = null;
    target.rlHistoryDetailsHeading = null;
    target.ivHistoryDetailsTime = null;
    target.ivHistoryDetailsInfo = null;
    target.tvArtHistoryMotion = null;
    target.imgSwitch = null;
    target.tvSwitch = null;
    target.mylistArtHistoryMotion = null;
    target.llArtHistoryMotionMore = null;
    target.llArtHistoryMotion = null;
    target.tvArtHistoryCharacter = null;
    target.imgSwitch2 = null;
    target.tvSwitch2 = null;
    target.mylistArtHistoryCharacter = null;
    target.llArtHistoryCharacterMore = null;
    target.llArtHistoryPeople = null;
    target.tvArtHistoryArtwork = null;
    target.imgSwitch4 = null;
    target.tvSwitch4 = null;
    target.rl4 = null;
    target.mylistArtHistoryArtwork = null;
    target.llArtHistoryArtworkMore = null;
    target.llArtHistoryArtwork = null;
    target.tvArtHistoryProduction = null;
    target.imgSwitch3 = null;
    target.tvSwitch3 = null;
    target.mylistArtHistoryProduction = null;
    target.llArtHistoryProduction = null;
    target.pullArtHitoryDetails = null;
    target.imgPlay = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
