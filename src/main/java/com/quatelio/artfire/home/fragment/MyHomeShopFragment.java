/*
 * Shows the shop side of a "mine" panel: order shortcuts with count badges, plus entries for
 * addresses, coupons, comments, collection and the cart. onCreateView inflates and binds the
 * layout and points the eight entries at onClick. onClick opens the matching screen only when
 * AppConfig.userUmiid is set, and otherwise opens phone login. Each onResume redraws the three
 * badges from counts held in AppConfig, so counts changed while another screen was open appear
 * when the user comes back.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.shop.activity.MyShopOrderActivity;
import com.quatelio.artfire.shop.activity.ShopCartActivity;
import com.quatelio.artfire.shop.activity.ShopCollectionActivity;
import com.quatelio.artfire.shop.activity.ShopCommentCenterActivity;
import com.quatelio.artfire.shop.activity.ShopDisCouponActivity;
import com.quatelio.artfire.shop.activity.ShopHarvestAddressActivity;

public class MyHomeShopFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_waiting_pay)
    LinearLayout llWaitingPay;
    @BindView(R.id.ll_waiting)
    LinearLayout llWaiting;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.tv_waiting_pay_num)
    TextView tvWaitingPayNum;
    @BindView(R.id.tv_waiting_num)
    TextView tvWaitingNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_shop_coupon)
    LinearLayout llShopCoupon;
    @BindView(R.id.ll_go_cart)
    LinearLayout llGoCart;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes from the XML are not applied;
        // container is not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_shop_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        wingetListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Badges are redrawn on every resume rather than only at creation, so they reflect the
        // current AppConfig counts.
        refirshNum();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The three count TextViews get no listener; only these eight entries react to taps.
     */
    public void wingetListener() {
        llLocation.setOnClickListener(this);
        llShopCoupon.setOnClickListener(this);
        llComment.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llMyOrder.setOnClickListener(this);
        llWaitingPay.setOnClickListener(this);
        llWaiting.setOnClickListener(this);
        llGoCart.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The login check wraps the whole switch, so every item here, including the cart, needs a
        // non-empty AppConfig.userUmiid. Without it, LoginByPhoneActivity opens with request code
        // LOGIN_BY_PHONE.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            switch (v.getId()) {
                case R.id.ll_location:
                    startActivity(new Intent(getActivity(), ShopHarvestAddressActivity.class));
                    break;
                case R.id.ll_shop_coupon:
                    startActivity(new Intent(getActivity(), ShopDisCouponActivity.class));
                    break;
                case R.id.ll_comment:
                    startActivity(new Intent(getActivity(), ShopCommentCenterActivity.class));
                    break;
                case R.id.ll_collection:
                    startActivity(new Intent(getActivity(), ShopCollectionActivity.class));
                    break;
                case R.id.ll_waiting_pay:
                    //待付款
                    MyShopOrderActivity.start(getActivity(), 1);
                    break;
                case R.id.ll_waiting:
                    //待收货
                    MyShopOrderActivity.start(getActivity(), 2);
                    break;
                case R.id.ll_my_order:
                    //我的订单
                    MyShopOrderActivity.start(getActivity(), 0);
                    break;
                case R.id.ll_go_cart:
                    //购物车
                    startActivity(new Intent(getActivity(), ShopCartActivity.class));
                    break;
            }
        } else {
            startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view is null, which is why refirshNum checks each badge before
        // touching it.
        unbinder.unbind();
    }

    /**
     * Each badge is hidden when its count is exactly zero, and otherwise shown with the count as
     * text. For example, an unpaidOrderCount of 3 shows "3", and a non-zero negative count would
     * also be shown as text. Each brace-less if covers its whole if/else, so a null view skips
     * both branches.
     */
    public void refirshNum() {
        if (tvWaitingPayNum != null)
            if (AppConfig.unpaidOrderCount == 0) {
                tvWaitingPayNum.setVisibility(View.GONE);
            } else {
                tvWaitingPayNum.setVisibility(View.VISIBLE);
                tvWaitingPayNum.setText(AppConfig.unpaidOrderCount + "");
            }
        if (tvWaitingNum != null)
            if (AppConfig.likeCount == 0) {
                tvWaitingNum.setVisibility(View.GONE);
            } else {
                tvWaitingNum.setVisibility(View.VISIBLE);
                tvWaitingNum.setText(AppConfig.likeCount + "");
            }

        if (tvCommentNum != null)
            if (AppConfig.commentCount == 0) {
                tvCommentNum.setVisibility(View.GONE);
            } else {
                tvCommentNum.setVisibility(View.VISIBLE);
                tvCommentNum.setText(AppConfig.commentCount + "");
            }
    }
}
