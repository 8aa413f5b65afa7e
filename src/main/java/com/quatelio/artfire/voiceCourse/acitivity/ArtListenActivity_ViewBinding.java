/*
 * Binds the art-listen screen's views to fields of ArtListenActivity and clears them on unbind.
 * Construction calls the base binding, then resolves each id under a root view, either the
 * window's decor view or one passed in, and stores the cast view on the activity. unbind may run
 * once: it nulls the same fields in the same order, then calls the base unbind. A field added to
 * one method needs its partner line in the other.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.PullToRefreshRecycleView;

/**
 * The base class binds and clears any shared fields; this class covers only what ArtListenActivity
 * declares.
 */
public class ArtListenActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null afterwards signals the bindings are gone.
   */
  private ArtListenActivity target;

  /**
   * Passing the decor view makes every lookup search the whole window, so the activity's layout
   * must already be in place.
   */
  @UiThread
  public ArtListenActivity_ViewBinding(ArtListenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtListenActivity_ViewBinding(ArtListenActivity target, View source) {
    // The base bindings come first here and are cleared last in unbind.
    super(target, source);

    this.target = target;

    // Each line looks up an id under source and casts it to the listed class; an absent id or a
    // different view type throws, naming the quoted field in the message, and any fields bound
    // earlier stay set.
    target.rvArtListen = Utils.findRequiredViewAsType(source, R.id.rv_art_listen, "field 'rvArtListen'", PullToRefreshRecycleView.class);
    target.tvTitName = Utils.findRequiredViewAsType(source, R.id.tv_tit_name, "field 'tvTitName'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.tvTitNameTime = Utils.findRequiredViewAsType(source, R.id.tv_tit_name_time, "field 'tvTitNameTime'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.llTitleTimeHead = Utils.findRequiredViewAsType(source, R.id.ll_title_time_head, "field 'llTitleTimeHead'", LinearLayout.class);
    target.llListenBuyBottom = Utils.findRequiredViewAsType(source, R.id.ll_listen_buy_bottom, "field 'llListenBuyBottom'", LinearLayout.class);
    target.tvListenPriceBuy = Utils.findRequiredViewAsType(source, R.id.tv_listen_price_buy, "field 'tvListenPriceBuy'", TextView.class);
    // The id and the field name differ here, so renaming either side needs care: the layout id is
    // iv_free_audition while the field is ivArtListenFreeAudition.
    target.ivArtListenFreeAudition = Utils.findRequiredViewAsType(source, R.id.iv_free_audition, "field 'ivArtListenFreeAudition'", ImageView.class);
    target.tvAty = Utils.findRequiredViewAsType(source, R.id.tv_aty, "field 'tvAty'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.rlAty = Utils.findRequiredViewAsType(source, R.id.rl_aty, "field 'rlAty'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivExtensionEarn = Utils.findRequiredViewAsType(source, R.id.iv_extension_earn, "field 'ivExtensionEarn'", ImageView.class);
    target.ivArtListenHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_art_listen_headimage, "field 'ivArtListenHeadimage'", ImageView.class);
    target.tvArtListenHeadTeacher = Utils.findRequiredViewAsType(source, R.id.tv_art_listen_head_teacher, "field 'tvArtListenHeadTeacher'", TextView.class);
    target.tvArtListenHeadCourseName = Utils.findRequiredViewAsType(source, R.id.tv_art_listen_head_course_name, "field 'tvArtListenHeadCourseName'", TextView.class);
    target.ivTuwen = Utils.findRequiredViewAsType(source, R.id.iv_tuwen, "field 'ivTuwen'", ImageView.class);
    target.rlType1 = Utils.findRequiredViewAsType(source, R.id.rl_type1, "field 'rlType1'", RelativeLayout.class);
    target.ivLiebiao = Utils.findRequiredViewAsType(source, R.id.iv_liebiao, "field 'ivLiebiao'", ImageView.class);
    target.rlType2 = Utils.findRequiredViewAsType(source, R.id.rl_type2, "field 'rlType2'", RelativeLayout.class);
    target.llUiSelect = Utils.findRequiredViewAsType(source, R.id.ll_ui_select, "field 'llUiSelect'", LinearLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.rlPurchase = Utils.findRequiredViewAsType(source, R.id.rl_purchase, "field 'rlPurchase'", RelativeLayout.class);
    // The views from here on must match their specific types, ScrollView, WebView and ImageButton,
    // not just any View.
    target.slNoBuy = Utils.findRequiredViewAsType(source, R.id.sl_no_buy, "field 'slNoBuy'", ScrollView.class);
    target.wvListen = Utils.findRequiredViewAsType(source, R.id.wv_listen, "field 'wvListen'", WebView.class);
    target.imgConsultation = Utils.findRequiredViewAsType(source, R.id.img_consultation, "field 'imgConsultation'", ImageButton.class);
    // groupLv must be the custom MyListView type.
    target.groupLv = Utils.findRequiredViewAsType(source, R.id.group_lv, "field 'groupLv'", MyListView.class);
    target.tvGoRule = Utils.findRequiredViewAsType(source, R.id.tv_go_rule, "field 'tvGoRule'", TextView.class);
    target.tvGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_old_price, "field 'tvGroupOldPrice'", TextView.class);
    // Another id and field that don't share a name: rl_group_top_parent feeds rlGroupTop.
    target.rlGroupTop = Utils.findRequiredViewAsType(source, R.id.rl_group_top_parent, "field 'rlGroupTop'", RelativeLayout.class);
    target.llGroupListParent = Utils.findRequiredViewAsType(source, R.id.ll_group_list_parent, "field 'llGroupListParent'", LinearLayout.class);
    target.llGroupPlayParent = Utils.findRequiredViewAsType(source, R.id.ll_group_play_parent, "field 'llGroupPlayParent'", LinearLayout.class);
    target.tvHasMore = Utils.findRequiredViewAsType(source, R.id.tv_has_more, "field 'tvHasMore'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvGroupNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_new_price, "field 'tvGroupNewPrice'", TextView.class);
    // Four separate TextViews are bound for the day, hour, minute and second ids, so the layout
    // must supply all four.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llBottom4 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_4, "field 'llBottom4'", LinearLayout.class);
    target.tvSinglyBuy = Utils.findRequiredViewAsType(source, R.id.tv_singly_buy, "field 'tvSinglyBuy'", TextView.class);
    target.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.tv_open_group, "field 'tvOpenGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference locally so the field can be nulled before the view fields are cleared.
    ArtListenActivity target = this.target;
    // Because the field is nulled just below, a repeat call lands here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled so the activity stops holding its views; later
    // reads of these fields return null.
    target.rvArtListen = null;
    target.tvTitName = null;
    target.rlVip = null;
    target.tvTitNameTime = null;
    target.tvMore = null;
    target.tvVipPrice = null;
    target.llTitleTimeHead = null;
    target.llListenBuyBottom = null;
    target.tvListenPriceBuy = null;
    target.ivArtListenFreeAudition = null;
    target.tvAty = null;
    target.imgClose = null;
    target.rlAty = null;
    target.rlRoot = null;
    target.ivExtensionEarn = null;
    target.ivArtListenHeadimage = null;
    target.tvArtListenHeadTeacher = null;
    target.tvArtListenHeadCourseName = null;
    target.ivTuwen = null;
    target.rlType1 = null;
    target.ivLiebiao = null;
    target.rlType2 = null;
    target.llUiSelect = null;
    target.rlHead = null;
    target.rlPurchase = null;
    target.slNoBuy = null;
    target.wvListen = null;
    target.imgConsultation = null;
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
    target.tvOpenGroup = null;

    // The base class's fields are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
