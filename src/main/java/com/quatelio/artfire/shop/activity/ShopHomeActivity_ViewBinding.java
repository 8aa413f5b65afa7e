/*
 * Looks up each of ShopHomeActivity's own views by id under a given root, stores it in the
 * matching field of the activity, and clears all of them again in unbind. Every lookup is
 * required, so the constructors must run once the activity's layout is in place, or they throw.
 * The superclass binds and clears the fields that BaseActivity_ViewBinding handles; this class
 * covers the activity's forty-one other views.
 */
package com.quatelio.artfire.shop.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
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
import com.quatelio.artfire.utils.ViewPagerIndicator;
import com.youth.banner.Banner;

public class ShopHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private ShopHomeActivity target;

  @UiThread
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    // Passes the window's decor view as the search root, so a view anywhere in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target, View source) {
    // The base binding runs first, so its fields are set before this class's lookups.
    super(target, source);

    this.target = target;

    // Each call finds the view with this id under source and casts it to the given class; a
    // missing view or wrong type throws IllegalStateException, and the quoted field text goes into
    // that message.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The view with id banner is stored in imgBanner as a Banner widget.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'imgBanner'", Banner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    // ViewPagerIndicator is the app's own class from its utils package.
    target.indicatorLine = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'indicatorLine'", ViewPagerIndicator.class);
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.card_view1, "field 'cardView1'", CardView.class);
    target.ivLimit1Img = Utils.findRequiredViewAsType(source, R.id.iv_limit1_img, "field 'ivLimit1Img'", ImageView.class);
    target.tvLimit1NewPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit1_new_price, "field 'tvLimit1NewPrice'", TextView.class);
    target.tvLimit1OldPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit1_old_price, "field 'tvLimit1OldPrice'", TextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'cardView2'", CardView.class);
    target.ivLimit2Img = Utils.findRequiredViewAsType(source, R.id.iv_limit2_img, "field 'ivLimit2Img'", ImageView.class);
    target.tvLimit2NewPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit2_new_price, "field 'tvLimit2NewPrice'", TextView.class);
    target.tvLimit2OldPrice = Utils.findRequiredViewAsType(source, R.id.tv_limit2_old_price, "field 'tvLimit2OldPrice'", TextView.class);
    // Hour, minute and second are held in three separate TextViews.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.card_view3, "field 'cardView3'", CardView.class);
    target.ivNewThing1 = Utils.findRequiredViewAsType(source, R.id.iv_new_thing1, "field 'ivNewThing1'", ImageView.class);
    target.tvNewThing1Price = Utils.findRequiredViewAsType(source, R.id.tv_new_thing1_price, "field 'tvNewThing1Price'", TextView.class);
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.card_view4, "field 'cardView4'", CardView.class);
    target.ivNewThing2 = Utils.findRequiredViewAsType(source, R.id.iv_new_thing2, "field 'ivNewThing2'", ImageView.class);
    target.tvNewThing2Price = Utils.findRequiredViewAsType(source, R.id.tv_new_thing2_price, "field 'tvNewThing2Price'", TextView.class);
    target.tvPoint2Price = Utils.findRequiredViewAsType(source, R.id.tv_point2_price, "field 'tvPoint2Price'", TextView.class);
    target.tvPoint1Price = Utils.findRequiredViewAsType(source, R.id.tv_point1_price, "field 'tvPoint1Price'", TextView.class);
    target.llPointMore = Utils.findRequiredViewAsType(source, R.id.ll_point_more, "field 'llPointMore'", LinearLayout.class);
    target.ivGoShopClass = Utils.findRequiredViewAsType(source, R.id.iv_go_shop_class, "field 'ivGoShopClass'", ImageView.class);
    // Three RecyclerViews; rvRecommed takes the view whose id is rv_recomme.
    target.rvBuy = Utils.findRequiredViewAsType(source, R.id.rv_buy, "field 'rvBuy'", RecyclerView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvGroup'", RecyclerView.class);
    target.rvRecommed = Utils.findRequiredViewAsType(source, R.id.rv_recomme, "field 'rvRecommed'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    // A NestedScrollView from the support v4 library.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.llFirstLimit2 = Utils.findRequiredViewAsType(source, R.id.ll_first_limit2, "field 'llFirstLimit2'", LinearLayout.class);
    target.llFirstLimit1 = Utils.findRequiredViewAsType(source, R.id.ll_first_limit1, "field 'llFirstLimit1'", LinearLayout.class);
    target.llNewThing1 = Utils.findRequiredViewAsType(source, R.id.ll_new_thing1, "field 'llNewThing1'", LinearLayout.class);
    target.llNewThing2 = Utils.findRequiredViewAsType(source, R.id.ll_new_thing2, "field 'llNewThing2'", LinearLayout.class);
    target.ivGoCart = Utils.findRequiredViewAsType(source, R.id.iv_go_cart, "field 'ivGoCart'", ImageView.class);
    // SmartRefreshLayout comes from the smartrefresh library imported above.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    target.ivUpSlide = Utils.findRequiredViewAsType(source, R.id.iv_up_slide, "field 'ivUpSlide'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Keeps target in a local before clearing the field, so the nulling below still reaches the
    // activity.
    ShopHomeActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; each assignment stands
    // alone, so their order carries no meaning.
    target.llTop = null;
    target.imgBanner = null;
    target.rlBanner = null;
    target.indicatorLine = null;
    target.cardView1 = null;
    target.ivLimit1Img = null;
    target.tvLimit1NewPrice = null;
    target.tvLimit1OldPrice = null;
    target.cardView2 = null;
    target.ivLimit2Img = null;
    target.tvLimit2NewPrice = null;
    target.tvLimit2OldPrice = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.llTime = null;
    target.ivFinish = null;
    target.cardView3 = null;
    target.ivNewThing1 = null;
    target.tvNewThing1Price = null;
    target.cardView4 = null;
    target.ivNewThing2 = null;
    target.tvNewThing2Price = null;
    target.tvPoint2Price = null;
    target.tvPoint1Price = null;
    target.llPointMore = null;
    target.ivGoShopClass = null;
    target.rvBuy = null;
    target.rvGroup = null;
    target.rvRecommed = null;
    target.llTitle = null;
    target.scrollView = null;
    target.rlSearch = null;
    target.llFirstLimit2 = null;
    target.llFirstLimit1 = null;
    target.llNewThing1 = null;
    target.llNewThing2 = null;
    target.ivGoCart = null;
    target.smartRefresh = null;
    target.tvCartNum = null;
    target.ivUpSlide = null;

    // The base-class fields are cleared last, after this class's own.
    super.unbind();
  }
}
