/*
 * Binds the views of a ShopDetailActivity's layout into its fields, and clears them again, in two
 * one-time steps. The constructor hands the root to the base binding first. It then resolves each
 * id under that root and casts the result to the stated class. unbind throws if called a second
 * time, nulls this class's fields, then releases the base binding. A failed lookup aborts
 * construction, so between the two calls every field listed here is non-null and needs no null
 * check.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.utils.ViewPagerIndicator;
import com.quatelio.artfire.views.MyListView;
import com.youth.banner.Banner;

/**
 * This class holds only the target. The bound views themselves are stored in the activity's own
 * fields.
 */
public class ShopDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as spent.
   */
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Searches the activity's whole window through its decor view, so the layout must already be
    // attached before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    // The base binding is built first with the same source, so base fields are bound before those
    // below.
    super(target, source);

    this.target = target;

    // Each lookup below throws IllegalStateException, naming the quoted field, when the id is
    // absent under source or the view found is not an instance of the given class. Construction
    // then stops partway, leaving the fields assigned so far set.
    target.indicatorLine = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'indicatorLine'", ViewPagerIndicator.class);
    target.webViewBoutiqueDetail = Utils.findRequiredViewAsType(source, R.id.web_view_boutique_detail, "field 'webViewBoutiqueDetail'", WebView.class);
    target.llTopComment = Utils.findRequiredViewAsType(source, R.id.ll_top_comment, "field 'llTopComment'", LinearLayout.class);
    target.llTopDetail = Utils.findRequiredViewAsType(source, R.id.ll_top_detail, "field 'llTopDetail'", LinearLayout.class);
    target.llTopGood = Utils.findRequiredViewAsType(source, R.id.ll_top_good, "field 'llTopGood'", LinearLayout.class);
    target.tvTopComment = Utils.findRequiredViewAsType(source, R.id.tv_top_comment, "field 'tvTopComment'", TextView.class);
    target.tvTopDetail = Utils.findRequiredViewAsType(source, R.id.tv_top_detail, "field 'tvTopDetail'", TextView.class);
    target.tvTopGood = Utils.findRequiredViewAsType(source, R.id.tv_top_good, "field 'tvTopGood'", TextView.class);
    target.svGoodsInfo = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'svGoodsInfo'", ScrollView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llGoodFirst = Utils.findRequiredViewAsType(source, R.id.ll_good_first, "field 'llGoodFirst'", LinearLayout.class);
    target.llGoodTwo = Utils.findRequiredViewAsType(source, R.id.ll_good_two, "field 'llGoodTwo'", LinearLayout.class);
    target.llSelectShopType = Utils.findRequiredViewAsType(source, R.id.ll_select_shop_type, "field 'llSelectShopType'", LinearLayout.class);
    // The field is mBanner but the id is R.id.banner. The quoted text used in the error message
    // follows the field name, not the id.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tvCurrentGoods = Utils.findRequiredViewAsType(source, R.id.tv_current_goods, "field 'tvCurrentGoods'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvGoodComment = Utils.findRequiredViewAsType(source, R.id.tv_good_comment, "field 'tvGoodComment'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llKillCollect = Utils.findRequiredViewAsType(source, R.id.ll_kill_collect, "field 'llKillCollect'", LinearLayout.class);
    target.ivKillCollect = Utils.findRequiredViewAsType(source, R.id.iv_kill_collect, "field 'ivKillCollect'", ImageView.class);
    target.tvKillCollect = Utils.findRequiredViewAsType(source, R.id.tv_kill_collect, "field 'tvKillCollect'", TextView.class);
    target.tvGoRule = Utils.findRequiredViewAsType(source, R.id.tv_go_rule, "field 'tvGoRule'", TextView.class);
    // groupLv is cast to MyListView, so the layout must declare that class or a subclass under
    // group_lv, or construction fails here.
    target.groupLv = Utils.findRequiredViewAsType(source, R.id.group_lv, "field 'groupLv'", MyListView.class);
    target.llGroupListParent = Utils.findRequiredViewAsType(source, R.id.ll_group_list_parent, "field 'llGroupListParent'", LinearLayout.class);
    target.tvHasMore = Utils.findRequiredViewAsType(source, R.id.tv_has_more, "field 'tvHasMore'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // The id and class argument decide what is bound, not the field's prefix: llNormalParent is
    // found under R.id.rl_normal_parent and cast to RelativeLayout.
    target.llNormalParent = Utils.findRequiredViewAsType(source, R.id.rl_normal_parent, "field 'llNormalParent'", RelativeLayout.class);
    target.tvNormalNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_normal_new_price, "field 'tvNormalNewPrice'", TextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    target.ivVipId = Utils.findRequiredViewAsType(source, R.id.iv_vip_id, "field 'ivVipId'", ImageView.class);
    target.tvGroupNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_new_price, "field 'tvGroupNewPrice'", TextView.class);
    target.tvGroupOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_old_price, "field 'tvGroupOldPrice'", TextView.class);
    // The four time fields are separate TextViews, one per unit, each resolved and checked on its
    // own. Removing any one from the layout breaks the whole binding.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llSingleBuy = Utils.findRequiredViewAsType(source, R.id.ll_single_buy, "field 'llSingleBuy'", LinearLayout.class);
    target.tvSinglyBuy = Utils.findRequiredViewAsType(source, R.id.tv_singly_buy, "field 'tvSinglyBuy'", TextView.class);
    target.tvGroupBuy = Utils.findRequiredViewAsType(source, R.id.tv_group_buy, "field 'tvGroupBuy'", TextView.class);
    target.llGoCart = Utils.findRequiredViewAsType(source, R.id.ll_go_cart, "field 'llGoCart'", LinearLayout.class);
    target.llOpenGroup = Utils.findRequiredViewAsType(source, R.id.ll_open_group, "field 'llOpenGroup'", LinearLayout.class);
    target.tvCartSum = Utils.findRequiredViewAsType(source, R.id.tv_cart_sum, "field 'tvCartSum'", TextView.class);
    target.llCustomerChat = Utils.findRequiredViewAsType(source, R.id.ll_customer_chat, "field 'llCustomerChat'", LinearLayout.class);
    target.llBottomGroupPriceParent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_group_price_parent, "field 'llBottomGroupPriceParent'", LinearLayout.class);
    target.llGroupPlayParent = Utils.findRequiredViewAsType(source, R.id.ll_group_play_parent, "field 'llGroupPlayParent'", LinearLayout.class);
    target.rlGroupTopParent = Utils.findRequiredViewAsType(source, R.id.rl_group_top_parent, "field 'rlGroupTopParent'", RelativeLayout.class);
    target.llBottomNormalPriceParent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_normal_price_parent, "field 'llBottomNormalPriceParent'", LinearLayout.class);
    // tvAddCart is looked up under R.id.ll_add_cart and cast to LinearLayout, so its declared type
    // on the activity must accept a LinearLayout.
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.ll_add_cart, "field 'tvAddCart'", LinearLayout.class);
    target.llHurryBuy = Utils.findRequiredViewAsType(source, R.id.ll_hurry_buy, "field 'llHurryBuy'", LinearLayout.class);
    target.llBottomPointExchange = Utils.findRequiredViewAsType(source, R.id.ll_bottom_point_exchange, "field 'llBottomPointExchange'", LinearLayout.class);
    target.llPointExchange = Utils.findRequiredViewAsType(source, R.id.ll_point_exchange, "field 'llPointExchange'", LinearLayout.class);
    target.llPointBuy = Utils.findRequiredViewAsType(source, R.id.ll_point_buy, "field 'llPointBuy'", LinearLayout.class);
    // rlPointNum is bound from R.id.rl_point_exchange_num. A search by field name will not find
    // this id, so renaming it in the layout means changing it here too.
    target.rlPointNum = Utils.findRequiredViewAsType(source, R.id.rl_point_exchange_num, "field 'rlPointNum'", RelativeLayout.class);
    target.tvPointExchange = Utils.findRequiredViewAsType(source, R.id.tv_point_exchange, "field 'tvPointExchange'", TextView.class);
    // tvUpSlide is cast to ImageView, so the cast fails at construction if the layout puts another
    // view class under tv_up_slide.
    target.tvUpSlide = Utils.findRequiredViewAsType(source, R.id.tv_up_slide, "field 'tvUpSlide'", ImageView.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.tvCommentDec = Utils.findRequiredViewAsType(source, R.id.tv_comment_dec, "field 'tvCommentDec'", TextView.class);
    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Last required lookup. Adding a view to the activity means adding a line here and a matching
    // null in unbind.
    target.rlTopParent = Utils.findRequiredViewAsType(source, R.id.rl_top_parent, "field 'rlTopParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any other work, so a second unbind throws rather than
    // nulling the fields again.
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order of these assignments has no effect. What matters is that each field assigned in
    // the constructor has a matching null here; otherwise that view stays referenced by the
    // activity after unbind.
    target.indicatorLine = null;
    target.webViewBoutiqueDetail = null;
    target.llTopComment = null;
    target.llTopDetail = null;
    target.llTopGood = null;
    target.tvTopComment = null;
    target.tvTopDetail = null;
    target.tvTopGood = null;
    target.svGoodsInfo = null;
    target.llComment = null;
    target.llGoodFirst = null;
    target.llGoodTwo = null;
    target.llSelectShopType = null;
    target.mBanner = null;
    target.tvCurrentGoods = null;
    target.rlParent = null;
    target.rvComment = null;
    target.tvCommentCount = null;
    target.tvGoodComment = null;
    target.tvGoodsTitle = null;
    target.tvDec = null;
    target.llCollect = null;
    target.imgCollect = null;
    target.tvCollect = null;
    target.llKillCollect = null;
    target.ivKillCollect = null;
    target.tvKillCollect = null;
    target.tvGoRule = null;
    target.groupLv = null;
    target.llGroupListParent = null;
    target.tvHasMore = null;
    target.tvSum = null;
    target.llNormalParent = null;
    target.tvNormalNewPrice = null;
    target.tvVipPrice = null;
    target.ivVipId = null;
    target.tvGroupNewPrice = null;
    target.tvGroupOldPrice = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llTime = null;
    target.llSingleBuy = null;
    target.tvSinglyBuy = null;
    target.tvGroupBuy = null;
    target.llGoCart = null;
    target.llOpenGroup = null;
    target.tvCartSum = null;
    target.llCustomerChat = null;
    target.llBottomGroupPriceParent = null;
    target.llGroupPlayParent = null;
    target.rlGroupTopParent = null;
    target.llBottomNormalPriceParent = null;
    target.tvAddCart = null;
    target.llHurryBuy = null;
    target.llBottomPointExchange = null;
    target.llPointExchange = null;
    target.llPointBuy = null;
    target.rlPointNum = null;
    target.tvPointExchange = null;
    target.tvUpSlide = null;
    target.llFinish = null;
    target.rlBanner = null;
    target.tvCommentDec = null;
    target.tvGroupTitle = null;
    target.ivShare = null;
    target.rlTopParent = null;

    // The base binding is released after this class's fields, mirroring the constructor, which
    // built it first.
    super.unbind();
  }
}
