/*
 * Drives the shop's confirm-order screen. It requests an order preview from the server and shows
 * the delivery address, cart items, freight, coupon discount and payable total, then creates the
 * order and hands it to the WeChat SDK for payment. Every server reply arrives through
 * analysisData, which branches on the request tag, so the tag passed with each request decides
 * what the reply updates. The preview reply is kept in orderBean and reused by the coupon logic.
 * Address and coupon choices come back through onActivityResult, and later RecordItem events
 * titled shop or shopCancel open an order page and close the screen.
 */
package com.quatelio.artfire.shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.icu.math.BigDecimal;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.OrderActivityLauncher;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.adapter.ShopConfirmOrderAdapter;
import com.quatelio.artfire.shop.bean.ShopCreatOrderBean;
import com.quatelio.artfire.shop.bean.ShopOrderBean;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:商城下单,确认订单
 */
public class ShopConfirmOrderActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    /**
     * Holds this activity, used wherever a Context or an Activity cast is needed.
     */
    private Context context;
    @BindView(R.id.cv_address)
    CardView cvAddress;
    @BindView(R.id.tv_take_name)
    TextView tvTakeName;
    @BindView(R.id.tv_take_phone)
    TextView tvTakePhone;
    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.rl_discount_amount)
    RelativeLayout rlDiscountAmount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total_money_show)
    TextView tvTotalMoneyShow;
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;
    @BindView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @BindView(R.id.tv_click_discount_price)
    TextView tvClickDiscountPrice;
    @BindView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @BindView(R.id.tv_point_price)
    TextView tvPointPrice;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.rl_click_discount_price)
    RelativeLayout rlClickDiscountPrice;
    @BindView(R.id.rl_point_amount)
    RelativeLayout rlPointAmount;
    /**
     * Backing list shared with the adapter; it is created in initViews and filled in place, so the
     * adapter shows new items after notifyDataSetChanged without being rebuilt.
     */
    private List<ShopOrderBean.AppendDataBean.CartListBean> cartList;
    private ShopConfirmOrderAdapter adapter;
    private ShopApiImpl requestHelper;

    /**
     * Last preview reply, null until SHOP_CONFIRM_ORDER arrives; the coupon branch of onClick
     * checks for null before opening the picker.
     */
    private ShopOrderBean orderBean;
    /**
     * addressId goes into createOrder and is replaced by the preview reply or an address-picker
     * result; totalPrice is the goods total as a server string, parsed with Double.valueOf each
     * time a total is computed.
     */
    private String addressId, totalPrice, couponsId;
    /**
     * Read from the "type" extra, default 0. Values 2 to 5 make both requests send stockId and
     * quantity, 4 also sends openGroupId on creation, and 5 switches the screen to the points
     * layout.
     */
    private int orderType;
    private String stockId;  //商品Id
    private String quantity; //商品数量
    private String openGroupId; //拼团Id
    private ArrayList<Integer> selectedIds;

    /**
     * Always two decimals, so 90 shows as 90.00 and 12.5 as 12.50.
     */
    private DecimalFormat priceFormat;
    /**
     * Selected coupon id, with -1 meaning none; createOrder sends couponsId only when it differs
     * from -1, and the picker receives it as the current choice.
     */
    private int couponId = -1;//优惠券

    /**
     * Created and registered with the configured app id in initViews; payHandler uses it to send
     * the PayReq.
     */
    private IWXAPI wxApi; // 微信支付
    private Handler payHandler;   // 发起微信支付
    /**
     * Payment parameters from the create-order reply; they must be stored before the handler
     * message is sent, because handleMessage reads them.
     */
    private ShopCreatOrderBean.AppendDataBean.WxpayBean wxPayBean;
    /**
     * orderNum opens the order launcher on a shop event; orderId opens the order detail after an
     * immediate payment or a shopCancel event.
     */
    private String orderNum;
    private String orderId;

    /**
     * Reads the purchase parameters from the intent and registers with EventBus. It starts the
     * preview request only after initViews has created the list, adapter and payment handler that
     * the reply will use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        context = this;
        orderType = getIntent().getIntExtra("type", 0);
        stockId = getIntent().getStringExtra("stockId");
        quantity = getIntent().getStringExtra("quantity");
        openGroupId = getIntent().getStringExtra("openGroupId");
        couponsId = getIntent().getStringExtra("couponsId");

        priceFormat = new DecimalFormat("0.00");

        selectedIds = new ArrayList<>();

        EventBus.getDefault().register(this);

        initViews();
        requestOrderData("SHOP_CONFIRM_ORDER");
    }


    /**
     * Single callback for every successful request on this screen. The tag chosen by the caller
     * selects the branch, and each branch casts data to the bean that request returns.
     */
    @Override
    public void analysisData(String tag, final Object data, int from) {
        if (tag.equals("SHOP_CONFIRM_ORDER")) {
            orderBean = (ShopOrderBean) data;
            // Freight is a numeric string: a positive value is shown as an added charge, and zero
            // or less shows the free-shipping text.
            if (Double.valueOf(orderBean.getAppendData().getFreight()) > 0) {
                tvFreightPrice.setText("+ " + getString(R.string.string_money) + orderBean.getAppendData().getFreight());
            } else {
                tvFreightPrice.setText(getString(R.string.string_free_mail));
            }
            //地址
            tvTakePhone.setText(orderBean.getAppendData().getPhoneNum());
            tvTakeName.setText(orderBean.getAppendData().getName());
            tvTakeAddress.setText(orderBean.getAppendData().getAddress());
            addressId = orderBean.getAppendData().getAddressId();
            // If any of phone, name or address is empty, the add-address prompt is shown.
            if (TextUtils.isEmpty(orderBean.getAppendData().getPhoneNum()) || TextUtils.isEmpty(orderBean.getAppendData().getName()) || TextUtils.isEmpty(orderBean.getAppendData().getAddress())) {
                tvAddAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddAddress.setVisibility(View.GONE);
            }
            tvTotalCount.setText("共" + orderBean.getAppendData().getTotalCount() + "件，");
            // Kept as the raw string because each later total calculation parses it again.
            totalPrice = orderBean.getAppendData().getTotalPrice();
            tvTotalMoneyShow.setText(getString(R.string.string_money) + orderBean.getAppendData().getTotalPrice());
            //商品列表
            if (orderBean.getAppendData().getCartList() != null && orderBean.getAppendData().getCartList().size() > 0) {
                // Items are appended, not replaced. Only this tag fills the list, so the
                // SHOP_EDIT_ADDRESS refresh does not add the items a second time.
                cartList.addAll(orderBean.getAppendData().getCartList());
                adapter.notifyDataSetChanged();
            }

            // Points orders show the point cost instead of a coupon row, and the payable money is
            // just the freight: freight "8" shows 8.00.
            if (orderType == 5) {
                //积分商品
                rlDiscountAmount.setVisibility(View.GONE);
                rlPointAmount.setVisibility(View.VISIBLE);
                tvPointPrice.setText("- " + orderBean.getAppendData().getTotalPoint() + "积分");
                tvClickDiscountPrice.setText(getResources().getString(R.string.string_shop_donot_use_coupons));
                SpannableString spannableString = new SpannableString(getString(R.string.string_money) + priceFormat.format(Double.valueOf(orderBean.getAppendData().getFreight())));
                // The first character, the currency sign from string_money, is drawn at 12 and the
                // amount at 15; the span indices assume that sign is one character long.
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 15)), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotalMoney.setText(spannableString);
            } else {
                rlDiscountAmount.setVisibility(View.VISIBLE);
                rlPointAmount.setVisibility(View.GONE);
                //默认使用第一张可用优惠券
                if (orderBean.getAppendData().getCouponsList().getEffectiveList() != null && orderBean.getAppendData().getCouponsList().getEffectiveList().size() > 0 && orderBean.getAppendData().getIsUseCoupon() == 1) {
                    if (orderBean.getAppendData().getCouponsList().getEffectiveList().get(0) != null) {
                        applyCoupon(orderBean.getAppendData().getCouponsList().getEffectiveList().get(0));
                    }
                } else {
                    // The isUseCoupon flag picks between the no-coupons text and the
                    // coupons-not-allowed text.
                    if (orderBean.getAppendData().getIsUseCoupon() == 1) {
                        tvClickDiscountPrice.setText(getResources().getString(R.string.string_no_coupons));
                    } else {
                        tvClickDiscountPrice.setText(getResources().getString(R.string.string_shop_donot_use_coupons));
                    }
                    tvClickDiscountPrice.setTextColor(getResources().getColor(R.color.text_999));
                    tvDiscountPrice.setText("- " + getString(R.string.string_money) + "0" + ".00");
                    SpannableString spannableString = new SpannableString(getString(R.string.string_money) +
                            priceFormat.format(Double.valueOf(totalPrice) + Double.valueOf(orderBean.getAppendData().getFreight())));
                    spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 15)), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTotalMoney.setText(spannableString);
                }
            }
        } else if (tag.equals("SHOP_CREAT_ORDER")) {
            // This local orderBean is the create-order reply and shadows the preview field, which
            // stays untouched.
            ShopCreatOrderBean orderBean = (ShopCreatOrderBean) data;
            orderNum = orderBean.getAppendData().getOrderNum();
            orderId = orderBean.getAppendData().getOrderId();
            wxPayBean = orderBean.getAppendData().getWxpay();
            // When the reply marks the order as already paid, no WeChat request is made. The
            // screen reports success, posts the refresh events, opens the order detail and
            // finishes; the return skips the payment message.
            if (orderBean.getAppendData().getIsPayed() == 1) {
                ToastHelper.showToast(context, "购买订单成功");
                EventBus.getDefault().post(new Counter(104));
                //商城详情刷新
                EventBus.getDefault().post(new RecordItem("changeShopDetailSum"));
                ShopOrderDetailActivity.start((Activity) context, orderId, false);
                finish();
                return;
            }
            // Payment is started through payHandler, not called directly; wxPayBean was assigned
            // above, which handleMessage depends on.
            Message msg = new Message();
            msg.what = 0x10003;
            payHandler.sendMessage(msg);
        } else if (tag.equals("AFFIRM_ORDER")) {
            // The reply is parsed as JSON text, and only a "message" of "1" counts as success. Any
            // other value is ignored, and a parse failure is only printed.
            try {
                JSONObject jsonObject = new JSONObject(data.toString());
                String code = jsonObject.getString("message");
                if (code.equals("1")) {
                    ToastHelper.showToast(context, "确认订单成功");
                    ShopOrderDetailActivity.start((Activity) context, orderId, false);
                    EventBus.getDefault().post(new Counter(104));
                    EventBus.getDefault().post(new RecordItem("payToRefirshBenefits"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("SHOP_EDIT_ADDRESS")) {
            // Reply to the re-request made after an address edit. Only the address fields and
            // addressId are refreshed; items, totals and the chosen coupon stay as they were.
            ShopOrderBean orderBean = (ShopOrderBean) data;
            //地址
            tvTakePhone.setText(orderBean.getAppendData().getPhoneNum());
            tvTakeName.setText(orderBean.getAppendData().getName());
            tvTakeAddress.setText(orderBean.getAppendData().getAddress());
            addressId = orderBean.getAppendData().getAddressId();
            if (TextUtils.isEmpty(orderBean.getAppendData().getPhoneNum()) || TextUtils.isEmpty(orderBean.getAppendData().getName()) || TextUtils.isEmpty(orderBean.getAppendData().getAddress())) {
                tvAddAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int from) {

    }


    /**
     * Builds the create-order body from the current screen state: address, an optional trimmed
     * leave message, the coupon if one is selected, and the item fields for types 2 to 5. The
     * reply returns to analysisData under SHOP_CREAT_ORDER. On a JSON error the stack trace is
     * printed and no request is sent.
     */
    private void createOrder() {
        try {
            JSONObject jsonObject = new JSONObject();
            // User credentials are added only when non-null; client and version are always sent.
            if (AppConfig.userUmiid != null) {
                jsonObject.put("umiid", AppConfig.userUmiid);
            }
            jsonObject.put("client", AppConfig.appType);
            if (AppConfig.userUtoken != null) {
                jsonObject.put("utoken", AppConfig.userUtoken);
            }
            jsonObject.put("version", AppConfig.appVersionName);

            jsonObject.put("allotWay", "1");

            jsonObject.put("payType", "2");
            jsonObject.put("wxTradeType", "1");//微信APP支付
            jsonObject.put("orderType", orderType + "");
            // Uses the same type check as the preview request, so the order is built for the item
            // and quantity that were previewed.
            if (orderType == 2 || orderType == 3 || orderType == 4 || orderType == 5) {
                jsonObject.put("stockId", stockId);
                jsonObject.put("quantity", quantity);
            }
            // Only type 4 carries the openGroupId taken from the intent.
            if (orderType == 4) {
                jsonObject.put("openGroupId", openGroupId);
            }
            jsonObject.put("addressId", addressId);
            if (!TextUtils.isEmpty(tvLeaveMessage.getText().toString().trim())) {
                jsonObject.put("leaveMessage", tvLeaveMessage.getText().toString().trim());
            }
            if (couponId != -1) {
                jsonObject.put("couponsId", couponId);
            }
            // requestHelper exists by now, because requestOrderData created it from onCreate.
            requestHelper.requestHead(this, this, ApiUrls.createProductOrderUrl, "SHOP_CREAT_ORDER", jsonObject.toString(), true, true, false, null);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    //初始化
    private void initViews() {
        // Registers with WeChat before any pay request can be made. The boolean result only
        // controls a log line, and setup continues either way.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        boolean isRegister = wxApi.registerApp(AppConfig.wechatAppId);// 将应用注册到微信
        if (isRegister) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }

        // The handler must exist before a create-order reply can arrive, because that reply posts
        // to it.
        initPayHandler();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        // Created here, before the adapter that holds it and before the preview reply that fills
        // it.
        cartList = new ArrayList<>();
        adapter = new ShopConfirmOrderAdapter(context, R.layout.shop_confirm_order_adapter, cartList);
        recycleView.setAdapter(adapter);
    }


    /**
     * 确认购物单数据
     */
    public void requestOrderData(String tag) {
        // Creates the API helper lazily; createOrder relies on this having run first.
        if (requestHelper == null) {
            requestHelper = new ShopApiImpl();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Credentials are sent only when non-empty; the type is always sent as a string.
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                jsonObject.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                jsonObject.put("utoken", AppConfig.userUtoken);
            }
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("type", orderType + "");
            if (orderType == 2 || orderType == 3 || orderType == 4 || orderType == 5) {
                jsonObject.put("stockId", stockId);
                jsonObject.put("quantity", quantity);
            }
            // The tag is passed through, so the same preview endpoint serves both the first load
            // and the address refresh, which analysisData handles differently.
            requestHelper.requestPost(this, this, ApiUrls.createOrderPreviewUrl, tag, jsonObject.toString(), true, true, false, null);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    @Override
    public String setTitle() {
        return getResources().getString(R.string.string_confirm_order);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_confirm_order;
    }

    @Override
    public void wingetListener() {
        // Only the pay button, the address card and the coupon row are wired to onClick.
        tvGoPay.setOnClickListener(this);
        cvAddress.setOnClickListener(this);
        rlClickDiscountPrice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_pay:
                //埋点
                if ((orderType == 2 || orderType == 3 || orderType == 4 || orderType == 5) && cartList.size() > 0 && cartList.get(0) != null && cartList.get(0).getCommodityList() != null && cartList.get(0).getCommodityList().size() > 0 && cartList.get(0).getCommodityList().get(0) != null) {
                    AnalysysTracker.track(context, "mall_pay", "data_id#" + cartList.get(0).getCommodityList().get(0).getCartId() + "#int", "data_type#" + orderType + "#int");
                }
                createOrder();
                break;
            case R.id.cv_address:
                Intent intent = new Intent(context, ShopHarvestAddressActivity.class);
                intent.putExtra("where", "confirmOrder");
                // onActivityResult checks for request code 1 to pick up address results.
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_click_discount_price://点击优惠券
                // The picker opens only after the preview has loaded, coupons are allowed and at
                // least one valid coupon exists; otherwise the tap does nothing.
                if (orderBean != null && orderBean.getAppendData().getIsUseCoupon() == 1 && orderBean.getAppendData().getCouponsList().getEffectiveList() != null && orderBean.getAppendData().getCouponsList().getEffectiveList().size() > 0) {
                    ShopSelectCouponActivity.start(((Activity) context), orderBean.getAppendData().getCouponsList().getEffectiveList(), orderBean.getAppendData().getCouponsList().getInvalidList(), couponId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address result. Code 1 carries the chosen address in the extras and is applied locally
        // without a request. Code 2 follows an address edit, so the preview is fetched again just
        // for the address.
        if (requestCode == 0x1) {
            if (resultCode == 0x1) {
                if (data != null) {
                    //传输地址
                    String id = data.getStringExtra("adressId");
                    String address = data.getStringExtra("area");
                    String phone = data.getStringExtra("phone");
                    String name = data.getStringExtra("takeName");
                    addressId = id;
                    tvTakeName.setText(name);
                    tvTakePhone.setText(phone);
                    tvTakeAddress.setText(address);
                    tvAddAddress.setVisibility(View.GONE);
                }
            } else if (resultCode == 2) {//编辑地址
                requestOrderData("SHOP_EDIT_ADDRESS");
            }
        } else if (requestCode == 291) {
            if (data != null && resultCode == 1) {
                int couponId = data.getIntExtra("couponId", -1);
                if (couponId != -1) {
                    // Looks the id up in the current valid list. If no entry matches, nothing
                    // changes and the previous coupon stays applied.
                    for (int i = 0; i < orderBean.getAppendData().getCouponsList().getEffectiveList().size(); i++) {
                        if (orderBean.getAppendData().getCouponsList().getEffectiveList().get(i).getCouponId() == couponId) {
                            applyCoupon(orderBean.getAppendData().getCouponsList().getEffectiveList().get(i));
                            break;
                        }
                    }
                } else {
                    // Writes the field through this, because the local couponId above shadows it.
                    // The total falls back to goods plus freight.
                    this.couponId = -1;
                    tvClickDiscountPrice.setText(getResources().getString(R.string.string_not_have_to_use_coupons));
                    tvClickDiscountPrice.setTextColor(getResources().getColor(R.color.text_999));
                    tvDiscountPrice.setText("- " + getString(R.string.string_money) + "0" + ".00");
                    SpannableString spannableString = new SpannableString(getString(R.string.string_money) +
                            priceFormat.format(Double.valueOf(totalPrice) + Double.valueOf(orderBean.getAppendData().getFreight())));
                    spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 15)), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTotalMoney.setText(spannableString);
                }
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private void initPayHandler() {
        // Created on the main thread in initViews, so handleMessage runs there too; only message
        // 0x10003 is acted on.
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0x10003) {
                    DebugLog.log("CoursePayAct", "调用微信APP发起支付");
                    // Fills the pay request from the server-provided wxPayBean; packageValue is a
                    // fixed literal, and extData tags the request with "shop".
                    PayReq req = new PayReq();
                    req.appId = AppConfig.wechatAppId;
                    req.partnerId = wxPayBean.getMchid();
                    req.prepayId = wxPayBean.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = wxPayBean.getNoncestr();
                    req.timeStamp = (wxPayBean.getTimestamp());
                    req.sign = wxPayBean.getSign();
                    req.extData = "shop";
                    // The boolean from sendReq only decides which log line is written; the payment
                    // result is not read here.
                    if (wxApi.sendReq(req)) {
                        Log.i("CoursePayAct", "调用true");
                    } else {
                        Log.i("CoursePayAct", "调用fail");
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed screen stops receiving
        // RecordItem events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(RecordItem event) {
        if (event.getTitle().equals("shop")) {
            //商城详情刷新
            EventBus.getDefault().post(new RecordItem("changeShopDetailSum"));
            // shop opens the order launcher by orderNum, and shopCancel opens the order detail by
            // orderId; both values come from the create-order reply.
            OrderActivityLauncher.start((Activity) context, orderNum);
            finish();
        } else if (event.getTitle().equals("shopCancel")) {
            //商城详情刷新
            EventBus.getDefault().post(new RecordItem("changeShopDetailSum"));
            ShopOrderDetailActivity.start((Activity) context, orderId, false);
            finish();
        }
    }

    /**
     * Records the coupon id and redraws the coupon label, the discount line and the payable total
     * from totalPrice, the coupon number and the preview freight, so orderBean must already be
     * loaded. Coupon types other than 1, 2 and 3 only update the id and the label colour.
     */
    public void applyCoupon(ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean bean) {
        couponId = bean.getCouponId();
        tvClickDiscountPrice.setTextColor(getResources().getColor(R.color.color_f56123));
        // Type 1 treats number as tenths of the price. With totalPrice 100 and number "8", the
        // discount is 100 × (1 − 0.8) = 20.00 and the total is 100 × 0.8 + freight 10 = 90.00.
        if (bean.getType() == 1) {//折扣
            tvClickDiscountPrice.setText(bean.getNumber() + "折");
            // android.icu.math.BigDecimal needs API 24, so older devices format the double
            // directly. There DecimalFormat's default half-even rounding applies instead of
            // half-up.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                BigDecimal bigDecimal = new BigDecimal(Double.valueOf(totalPrice) * (1 - Double.valueOf(bean.getNumber()) / 10));
                tvDiscountPrice.setText("- \u00A5" + priceFormat.format(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()));
            } else {
                tvDiscountPrice.setText("- \u00A5" + priceFormat.format(Double.valueOf(totalPrice) * (1 - Double.valueOf(bean.getNumber()) / 10)));
            }
            SpannableString spannableString = new SpannableString(getString(R.string.string_money) +
                    priceFormat.format(Double.valueOf(totalPrice) * (Double.valueOf(bean.getNumber()) / 10) + Double.valueOf(orderBean.getAppendData().getFreight())));
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 15)), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotalMoney.setText(spannableString);
        } else if (bean.getType() == 2) {
            tvClickDiscountPrice.setText("优惠" + getString(R.string.string_money) + priceFormat.format(Double.valueOf(bean.getNumber())) + "元");
            if (Double.valueOf(totalPrice) < Double.valueOf(bean.getNumber())) {
                tvDiscountPrice.setText("- \u00A5" + priceFormat.format(Double.valueOf(totalPrice)));
                SpannableString spannableString = new SpannableString(getString(R.string.string_money) + priceFormat.format(Double.valueOf(orderBean.getAppendData().getFreight())));
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 15)), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotalMoney.setText(spannableString);
            } else {
                tvDiscountPrice.setText("- \u00A5" + priceFormat.format(Double.valueOf(bean.getNumber())));
                SpannableString spannableString = new SpannableString(getString(R.string.string_money) +
                        priceFormat.format(Double.valueOf(totalPrice) - Double.valueOf(bean.getNumber()) + Double.valueOf(orderBean.getAppendData().getFreight())));
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 15)), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTotalMoney.setText(spannableString);
            }

        } else if (bean.getType() == 3) {
            tvClickDiscountPrice.setText("优惠" + getString(R.string.string_money) + priceFormat.format(Double.valueOf(bean.getNumber())) + "元");
            tvDiscountPrice.setText("- \u00A5" + priceFormat.format(Double.valueOf(bean.getNumber())));
            SpannableString spannableString = new SpannableString(getString(R.string.string_money) +
                    priceFormat.format(Double.valueOf(totalPrice) - Double.valueOf(bean.getNumber()) + Double.valueOf(orderBean.getAppendData().getFreight())));
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(context, 15)), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotalMoney.setText(spannableString);
        }
    }
}
