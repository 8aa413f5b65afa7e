/*
 * Runs the course payment screen: it shows the price, picks the coupon with the best saving,
 * creates a WeChat Pay order and routes to the result screens. onCreate reads the purchase details
 * from the launching Intent, then initData asks the server for coupons. analysisData gets that
 * reply, fills the coupon fields and labels, and sends the user's coupon choice off to
 * SelectDiscouponActivity. Tapping pay posts an order; an unpaid order's prepay fields (orderO2)
 * are handed to wxHandler, which builds the WeChat PayReq, while an already-paid reply goes
 * straight to the success or group screens. selectedCouponId, discountAmount, orderO2, orderId and
 * corid are shared across these steps, so orderO2 must be filled before the handler message is
 * sent.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.bean.CourseOrderBean;
import com.quatelio.artfire.buy.bean.PayBean;
import com.quatelio.artfire.buy.request.PayApi;
import com.quatelio.artfire.buy.request.PayApiImpl;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付页
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    /**
     * Built by createWxPayHandler during initData; the no-argument Handler constructor binds it to
     * the Looper of the thread running onCreate, so pay requests are sent from that thread after
     * the order reply is parsed.
     */
    private Handler wxHandler;
    /**
     * Registered with AppConfig.wechatAppId in initData and used by wxHandler to send the PayReq.
     */
    private IWXAPI wxApi;
    //分享要用
    private String shareDesc;
    /**
     * Share fields are filled from the coupon reply's share_info and forwarded to
     * PaySuccessActivity; shareUrl gets the order id appended in startPaySuccess.
     */
    private String shareTitle;
    private String shareUrl;
    /**
     * Read from the "crid" extra; requestParams and requestCourseOrder send it under a key chosen
     * by courseType.
     */
    private String courseId;
    private String courseName;
    private String courseInfo;
    /**
     * Sends both the coupon query and the order request; replies come back through analysisData,
     * keyed by tag.
     */
    private PayApi payRequester;
    /**
     * Used only for the GET_USE_DISCOUPON query.
     */
    private Map<String, String> requestParams;
    /**
     * A fresh copy of the reply's coupon list; its available flags are changed in analysisData
     * before it is passed to the selector screen.
     */
    private ArrayList<PayBean.AppendDataBean.ListBean> couponList;
    /**
     * Server order id read from the order reply; appended to the share URL as orderId.
     */
    private String corid;
    /**
     * Must parse with Double.parseDouble, since nearly every price calculation here reparses this
     * string.
     */
    private String price;
    /**
     * Loop cursor reused by both coupon passes in analysisData; it holds no meaning after the
     * loops.
     */
    private PayBean.AppendDataBean.ListBean currentCoupon;
    /**
     * Best saving found by the automatic pick: price - number for cash coupons, price * (1 -
     * number) for rate coupons, and the raw number for reduction coupons, so only a reduction
     * coupon can push it above price.
     */
    private double discountAmount;
    /**
     * Label, payable amount and saved amount for the best coupon, written to the views only after
     * both passes finish.
     */
    private String discountText;
    private String payText;
    private String savedText;
    /**
     * Set when any coupon survives the first pass; it decides whether the coupon row becomes
     * clickable.
     */
    private boolean hasAvailableCoupon;
    /**
     * Set when a zero-value cash coupon is found; that branch writes the views itself and stops
     * the loop.
     */
    private boolean hasFreeCoupon;
    private boolean hasCoupons;
    /**
     * 1, 2, 3 and 4 choose the id key in requestParams and the order type in requestCourseOrder;
     * any other value sends no id.
     */
    private int courseType;
    /**
     * Locale.US keeps a '.' decimal point on every device, and "0.00" pads to two places, e.g.
     * 12.5 gives "12.50".
     */
    private DecimalFormat priceFormat;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_trade_name)
    TextView tvTradeName;
    @BindView(R.id.tv_trade_info)
    TextView tvTradeInfo;
    @BindView(R.id.tv_dis_num)
    TextView tvDisNum;
    @BindView(R.id.tv_need_to_pay_num)
    TextView tvNeedToPayNum;
    @BindView(R.id.tv_hav_discou)
    TextView tvHavDiscou;
    /**
     * Unpaid order reply parsed by Gson; orderO2 carries the merchant, prepay, nonce, timestamp
     * and sign fields that wxHandler copies into the PayReq.
     */
    private CourseOrderBean courseOrder;
    private CourseOrderBean.AppendDataBean.O2Bean orderO2;

    /**
     * Passed to OrderActivityLauncher when a RecordItem titled "course" arrives.
     */
    private String orderId;

    /**
     * Forwarded unchanged to PaySuccessActivity.
     */
    private boolean isDisc;
    private String sourceId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.start_time_label_on_course_pay)
    TextView startTimeLabelOnCoursePay;
    @BindView(R.id.weixin_icon_on_course_pay1)
    ImageView weixinIconOnCoursePay1;
    @BindView(R.id.tvpay)
    TextView tvpay;
    private ImageView titleBackView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.weixin_touchzone_on_course_pay)
    RelativeLayout weixinTouchzoneOnCoursePay;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_dis_compon)
    LinearLayout llDisCompon;
    /**
     * When true, a successful payment returns result 5 with a joinid extra and finishes, instead
     * of opening another screen.
     */
    private boolean fromGroupDetails;
    /**
     * Sent as groupType in the order; per the request code, "2" also sends openGroupId.
     */
    private String groupType;
    private String openGroupId;
    @BindView(R.id.weixin_icon_on_course_pay)
    RelativeLayout weixinIconOnCoursePay;
    private boolean isJoinGroup;
    /**
     * Set when the order reply's o2 node has a joinId; the AFFIRM_ORDER branch uses it to pick the
     * group details screen over the success screen.
     */
    private boolean isGroupJoined = false;
    private String orderIdJm;
    /**
     * Taken from the order reply and forwarded to PaySuccessActivity.
     */
    private int isSubArtfire = 0;
    private int joinId;

    /**
     * -1 means no coupon; the automatic pick or the selector result sets it, and
     * requestCourseOrder sends it as discpid only when it is not -1.
     */
    private int selectedCouponId = -1; //优惠券id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before initData, because initData reads price, courseType,
        // hasCoupons and isJoinGroup.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        courseId = intent.getStringExtra("crid");
        isJoinGroup = intent.getBooleanExtra("isJoinGroup", false);
        groupType = intent.getStringExtra("groupType");
        openGroupId = intent.getStringExtra("openGroupId");
        courseType = intent.getIntExtra("courseType", 0);
        courseName = intent.getStringExtra("courseName");
        hasCoupons = intent.getBooleanExtra("coupons", false);
        courseInfo = intent.getStringExtra("courseInfo");
        price = intent.getStringExtra("price");
        sourceId = intent.getStringExtra(AppConfig.eventIdKey);
        isDisc = intent.getBooleanExtra("isDisc", false);
        fromGroupDetails = intent.getBooleanExtra("groupDetails", false);//从拼团详情过来的

        // An empty or missing price becomes "0.00", so later parseDouble calls have a number and
        // the zero-price branch in initData skips the coupon query.
        if (TextUtils.isEmpty(price)) {
            price = "0.00";
        }

        // Paired with unregister in onDestroy; it lets onEventMainThread receive RecordItem events
        // while the page is alive.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public String setTitle() {
        return getString(R.string.pay);
    }

    @Override
    public void wingetListener() {
        // Only the pay button is wired here; the title back arrow is wired in initData.
        tvPay.setOnClickListener(this);
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The back arrow's clicks go to onClick, whose R.id.img_title_back case calls exitPage.
        titleBackView = getTitleBack();
        titleBackView.setOnClickListener(this);
        if (!TextUtils.isEmpty(price)) {
            tvPrice.setText(price);
        }

        if (!TextUtils.isEmpty(courseName)) {
            tvTradeName.setText(courseName);
        }
        if (!TextUtils.isEmpty(courseInfo)) {
            tvTradeInfo.setText(courseInfo);
        }
        // Starts the best-saving search at zero, so a coupon is picked only if it saves something.
        discountAmount = 0;
        priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

        payRequester = new PayApiImpl();
        requestParams = new HashMap<>();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("client", AppConfig.appType);
        // The course id goes under a type-specific key, e.g. courseType 2 sends seriesid and
        // courseType 4 sends columnid.
        if (courseType == 1) {
            requestParams.put("courseid", courseId);
        } else if (courseType == 2) {
            requestParams.put("seriesid", courseId);
        } else if (courseType == 3) {
            requestParams.put("audioid", courseId);
        } else if (courseType == 4) {
            requestParams.put("columnid", courseId);
        }
        //判断有无优惠券
        if (Double.parseDouble(price) != 0 && (hasCoupons || !isJoinGroup)) {
            // The reply arrives in analysisData under the tag GET_USE_DISCOUPON.
            payRequester.loadPay(this, "GET_USE_DISCOUPON", requestParams, true, true, true, null);
        } else {
            tvDisNum.setText("暂无可用优惠券");
            tvNeedToPayNum.setText("¥" + price);
            tvHavDiscou.setVisibility(View.GONE);
        }
        // The API is created without an app id and then registered with the configured one; the
        // return value is only logged, so a failed registration is silent.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        if (wxApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }

        // The handler must exist before any COURSE_BUY_ORDER reply can send it the pay message.
        createWxPayHandler();
    }

    @Override
    public void analysisData(String tag, Object result, int urlPosition) {
        if (tag.equals("GET_USE_DISCOUPON")) {
            PayBean beans = (PayBean) result;

            shareDesc = beans.getAppendData().getShare_info().getShare_des();
            shareTitle = beans.getAppendData().getShare_info().getShare_title();
            shareUrl = beans.getAppendData().getShare_info().getShare_url();

            // A new list on each reply, so stale coupons from an earlier reply are not kept.
            couponList = new ArrayList<>();
            couponList.addAll(beans.getAppendData().getList());

            //过滤不可用的优惠券
            for (int i = 0; i < couponList.size(); i++) {
                currentCoupon = couponList.get(i);
                if (couponList.get(i).getDiscounttype() == 1) {
                    //若为现金,当前优惠券大于等于课程金额的时候认为不可用
                    if (currentCoupon.getNumber() >= Double.parseDouble(price)) {
                        currentCoupon.setAvailable(false);
                    }
                } else if (currentCoupon.getDiscounttype() == 2) {
                    //若打折，当减免后的金额小于1分钱的时候认为不可用
                    if (Double.parseDouble(price) * couponList.get(i).getNumber() < 0.01) {
                        currentCoupon.setAvailable(false);
                    }
                }
            }

            //优惠券互斥
            for (int i = 0; i < couponList.size(); i++) {
                currentCoupon = couponList.get(i);
                if (currentCoupon.isAvailable()) {
                    hasAvailableCoupon = true;
                    if (currentCoupon.getDiscounttype() == 1) {
                        //若为现金
                        if (currentCoupon.getNumber() == 0) {
                            hasFreeCoupon = true;
                            selectedCouponId = currentCoupon.getCouponid();
                            //若为0,则视为免费
                            tvDisNum.setText(R.string.free);
                            tvNeedToPayNum.setText("¥0.00");
                            tvHavDiscou.setText("已优惠:¥" + price);
                            break;
                        } else {
                            // For a cash coupon the number is what the user pays: price 99 and
                            // coupon 59 give a saving of 40, with the labels "59.00购买", "¥59.00"
                            // and "已优惠:¥40.00".
                            if (discountAmount < Double.parseDouble(price) - currentCoupon.getNumber()) {
                                discountAmount = Double.parseDouble(price) - currentCoupon.getNumber();
                                selectedCouponId = currentCoupon.getCouponid();
                                discountText = priceFormat.format(currentCoupon.getNumber()) + "购买";
                                payText = "¥" + priceFormat.format(currentCoupon.getNumber());
                                savedText = "已优惠:¥" + priceFormat.format(discountAmount);
                            }
                        }
                    } else if (currentCoupon.getDiscounttype() == 2) {
                        //若为打折
                        if (discountAmount < Double.parseDouble(price) * (1 - currentCoupon.getNumber())) {
                            discountAmount = Double.parseDouble(price) * (1 - currentCoupon.getNumber());
                            selectedCouponId = currentCoupon.getCouponid();
                            discountText = (currentCoupon.getNumber() + "").replace("0.", "") + "折";
                            String payStr = priceFormat.format(Double.parseDouble(price) * currentCoupon.getNumber());
                            payText = "¥" + payStr;
                            // The saving is price minus the rounded pay string, so both labels add
                            // up to the price: 99.99 at 0.85 pays "84.99" and shows a saving of
                            // "15.00".
                            savedText = "已优惠:¥" + priceFormat.format(Double.parseDouble(price) - Double.parseDouble(payStr));
                        }
                    } else if (currentCoupon.getDiscounttype() == 3) {
                        //若为满减
                        //当前优惠大于课程金额
                        if (discountAmount > Double.parseDouble(price)) {
                            //满减金额不小于课程金额且小于当前优惠时使用，否则遍历下一个
                            if (currentCoupon.getNumber() >= Double.parseDouble(price)
                                    && currentCoupon.getNumber() < discountAmount) {
                                discountAmount = currentCoupon.getNumber();
                                selectedCouponId = currentCoupon.getCouponid();
                                discountText = "-" + priceFormat.format(currentCoupon.getNumber()) + "元";
                                payText = "¥0.00";
                                savedText = "已优惠:¥" + priceFormat.format(Double.parseDouble(price));
                            }
                        } else {
                            //当前优惠不超过课程金额，直接比较优惠金额
                            //优惠大于当前的时候则校验如果课程金额大于满减条件，则使用
                            if (discountAmount < currentCoupon.getNumber()) {
                                //如果课程金额小于满减，则优惠券优惠体现在0元，用户不需要支付
                                if (Double.parseDouble(price) < currentCoupon.getNumber()) {
                                    discountAmount = currentCoupon.getNumber();
                                    selectedCouponId = currentCoupon.getCouponid();
                                    discountText = "-" + priceFormat.format(currentCoupon.getNumber()) + "元";
                                    payText = "¥0.00";
                                    savedText = "已优惠:¥" + priceFormat.format(Double.parseDouble(price));
                                } else {
                                    discountAmount = currentCoupon.getNumber();
                                    selectedCouponId = currentCoupon.getCouponid();
                                    discountText = "-" + priceFormat.format(currentCoupon.getNumber()) + "元";
                                    payText = "¥" + priceFormat.format(Double.parseDouble(price) - currentCoupon.getNumber());
                                    savedText = "已优惠:¥" + priceFormat.format(currentCoupon.getNumber());
                                }
                            }
                        }
                    }
                }
            }
            //有可用的优惠券
            if (hasAvailableCoupon) {
                // The free-coupon branch has already written its labels in the loop, so only the
                // other cases are shown here.
                if (!hasFreeCoupon) { //不是免费优惠券
                    //显示互斥后的优惠券类型
                    if (selectedCouponId == -1) {
                        //未选中优惠券
                        tvDisNum.setText("");
                        tvNeedToPayNum.setText("¥" + price);
                        tvHavDiscou.setVisibility(View.GONE);
                    } else {
                        //显示优惠券
                        tvDisNum.setText(discountText);
                        tvNeedToPayNum.setText(payText);
                        tvHavDiscou.setVisibility(View.VISIBLE);
                        tvHavDiscou.setText(savedText);
                    }

                }
                // The coupon row is clickable only when an available coupon exists. The selector
                // opens with request code 1, and its result is handled in onActivityResult.
                llDisCompon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        prepareCouponSelect();
                        Intent intent = new Intent();
                        intent.setClass(PayActivity.this, SelectDiscouponActivity.class);
                        intent.putExtra("selectedId", selectedCouponId); //选中的哪一个
                        intent.putExtra("beans", couponList);//优惠券列表
                        startActivityForResult(intent, 1);
                    }
                });


            } else {
                tvDisNum.setText("暂无可用优惠券");
                tvNeedToPayNum.setText("¥" + price);
                tvHavDiscou.setVisibility(View.GONE);
            }


        } else if (tag.equals("COURSE_BUY_ORDER")) {
            try {
                JSONObject top = new JSONObject(result.toString());
                JSONObject jo = top.getJSONObject("appendData");
                // A joinId inside o2 marks a group order; joinId and isGroupJoined are kept for
                // the later AFFIRM_ORDER reply.
                if (jo.has("o2")) {
                    JSONObject joNode = jo.getJSONObject("o2");
                    if (joNode.has("joinId")) {
                        joinId = joNode.getInt("joinId");
                        isGroupJoined = true;
                    }
                }
                if (jo.has("isSubArtfire")) {
                    isSubArtfire = jo.getInt("isSubArtfire");
                }
                // Only the presence of the "ispayed" key is checked, not its value; its presence
                // takes the already-paid route with no WeChat call.
                if (jo.has("ispayed")) {
                    //string orderid 订单ID
                    if (jo.has("orderid")) {
                        orderId = jo.getString("orderid");
                    }
                    if (jo.has("corid")) {
                        corid = jo.getString("corid");
                    }
                    if (jo.has("orderid_jm")) {
                        orderIdJm = jo.getString("orderid_jm");
                    }
                    //支付成功的跳转
                    if (fromGroupDetails) {
                        Intent intent = new Intent();
                        // This reads the top-level joinId, not the one under o2 stored above.
                        intent.putExtra("joinid", "" + jo.getInt("joinId"));
                        setResult(5, intent);
                        finish();
                    } else {
                        // Both screens use request code 2, and their return makes onActivityResult
                        // finish this page with result 2.
                        if (jo.has("joinId")) {
                            //拼团订单跳转至拼团详情，不需要订单结果页
                            startActivityForResult(new Intent(PayActivity.this, GroupCollageDetailsActivity.class)
                                    .putExtra("joinid", "" + jo.getInt("joinId")), 2);
                        } else {
                            //跳转至支付成功页面
                            startPaySuccess();
                        }
                    }

                    EventBus.getDefault().post(new Counter(102));

                } else {//未支付
                    // Unpaid: the same body is parsed into CourseOrderBean, and orderO2 is set
                    // before the message, because the handler reads its fields when it runs.
                    courseOrder = GsonUtil.fromJson2(result.toString(), CourseOrderBean.class);
                    corid = courseOrder.getAppendData().getO1().getCorid();
                    orderO2 = courseOrder.getAppendData().getO2();
                    orderId = orderO2.getOrderid();
                    orderIdJm = orderO2.getOrderid_jm();
                    Message message = new Message();
                    // The handler acts only on this what value, the same one it checks in
                    // handleMessage.
                    message.what = 65539;
                    wxHandler.sendMessage(message);
                }


            } catch (JSONException e) {
                // Any missing key read by getJSONObject, getString or getInt lands here, and a
                // toast is shown.
                ToastHelper.showTopToast(this," 服务器出错请稍后 ");
                e.printStackTrace();
            }
        } else if (tag.equals("AFFIRM_ORDER")) {
            try {
                JSONObject parent = new JSONObject(result.toString());
                // The message "1" counts as confirmed payment; any other value opens the failure
                // screen.
                if (parent.getString("message").equals("1")) {
                    EventBus.getDefault().post(new Counter(102));
                    if (fromGroupDetails) {
                        Intent intent = new Intent();
                        intent.putExtra("joinid", "" + joinId);
                        setResult(5, intent);
                        finish();//如果是拼团信息跳过来的，则不需要订单结果页
                    } else {
                        if (isGroupJoined) {
                            //拼团订单跳转至拼团详情
                            startActivityForResult(new Intent(PayActivity.this, GroupCollageDetailsActivity.class)
                                    .putExtra("joinid", "" + joinId), 2);
                        } else {
                            startPaySuccess();
                        }
                    }
                } else {
                    //支付失败
                    startPayFail();
                }
            } catch (JSONException e) {
                // A malformed confirmation is only printed; the user sees no feedback.
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends orderId=corid to the share URL, e.g. "a/b?" becomes "a/b?orderId=7" and "a/b"
     * becomes "a/b?orderId=7"; an empty URL is passed on unchanged.
     */
    private void startPaySuccess() {
        //支付成功之后
        if (!TextUtils.isEmpty(shareUrl)) {
            if (shareUrl.endsWith("?")) {
                shareUrl = shareUrl + "orderId=" + corid;
            } else {
                shareUrl = shareUrl + "?orderId=" + corid;
            }
        }
        startActivityForResult(new Intent(this, PaySuccessActivity.class).putExtra("courseName", courseName)
                .putExtra("courseInfo", courseInfo).putExtra("isDisc", isDisc).putExtra("crid", courseId).putExtra("share_des", shareDesc).putExtra("isSubArtfire", isSubArtfire)
                .putExtra("share_title", shareTitle).putExtra("share_url", shareUrl), 2);
    }

    private void startPayFail() {
        //支付失败之后
        startActivityForResult(new Intent(this, PayFailActivity.class).putExtra("courseName", courseName).putExtra("courseInfo", courseInfo), 3);
    }

    /**
     * Shared by the title back arrow and the hardware back key.
     */
    private void exitPage() {
        finish();
    }

    private void createWxPayHandler() {
        wxHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Builds the WeChat PayReq from the unpaid order's o2 fields and the configured
                // app id; packageValue and extData are fixed strings.
                if (msg.what == 65539) {
                    DebugLog.log("CoursePayAct", "调用微信APP发起支付");
                    PayReq request = new PayReq();
                    request.appId = AppConfig.wechatAppId;
                    request.partnerId = orderO2.getMchid();
                    request.prepayId = orderO2.getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = orderO2.getNoncestr();
                    request.timeStamp = orderO2.getTimestamp();
                    request.sign = orderO2.getSign();
                    request.extData = "course";// optional
                    // sendReq only reports whether the request was dispatched, and both outcomes
                    // are just logged.
                    if (wxApi.sendReq(request)) {
                        Log.i("CoursePayAct", "调用true");
                    } else {
                        Log.i("CoursePayAct", "调用fail");
                    }
                }
            }
        };

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // Only a reduction coupon can make discountAmount exceed the price, e.g. price 30
                // and coupon 40; then a confirm dialog is shown, unless the selector returned
                // discount type "2".
                if (discountAmount > Double.parseDouble(price)) {
                    if (discountType != null && !TextUtils.isEmpty(discountType) && discountType.equals("2")) {
                        requestCourseOrder();
                        return;
                    }
                    showDiscountExceedDialog();
                    return;
                }
                requestCourseOrder();
                break;
            case R.id.img_title_back:
                exitPage();
                break;
        }
    }

    /**
     * Records an analytics event, builds the WeChat order JSON and sends it; the reply returns to
     * analysisData as COURSE_BUY_ORDER.
     */
    private void requestCourseOrder() {
        // Each property is encoded as name#value#type.
        AnalysysTracker.track(this, "course_pay", "data_type#" + courseType + "#int", "title#" + courseName + "#string", "data_id#" + courseId + "#int", "group_type#" + groupType + "#int");
        JSONObject param = new JSONObject();
        try {
            param.put("umiid", AppConfig.userUmiid);
            param.put("utoken", AppConfig.userUtoken);
            param.put("client", AppConfig.appType);
            param.put("version", AppConfig.appVersionName);
            //2：微信
            param.put("paytype", "2");
            // The order type and id key follow courseType: 2 sends crsid with "3", 1 or 3 send
            // crid with "2", and 4 sends scid with "5".
            if (courseType == 2) {
                param.put("crsid", courseId);
                param.put("ordertype", "3");
            } else if (courseType == 1 || courseType == 3) {
                param.put("crid", courseId);
                param.put("ordertype", "2");
            } else if (courseType == 4) {
                //业务类型
                param.put("ordertype", "5");
                //专栏id
                param.put("scid", courseId);
            }
            if (isJoinGroup) {
                if (groupType != null && groupType.equals("2")) {
                    param.put("openGroupId", openGroupId);//开团的openGroupId
                }
                param.put("groupType", groupType);  //1 不是开团，2 开团
            }
            // The coupon id is attached only when one is selected and courseType is 1 to 4.
            if (selectedCouponId != -1 && (courseType == 2 || courseType == 1 || courseType == 3 || courseType == 4)) {
                param.put("discpid", selectedCouponId);//使用的优惠券ID
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        payRequester.sendJson(this, "COURSE_BUY_ORDER", param.toString(), true, true, false, null);
    }

    private void prepareCouponSelect() {
    }

    /**
     * Redraws the coupon labels for selectedCouponId after the selector returns, using the same
     * formulas as the automatic pick, but it always shows the saved line. -1 shows "不使用优惠券" with a
     * saving of 0.00, and an id not found in couponList leaves the labels as they were.
     */
    private void refreshDiscountDisplay() {
        tvHavDiscou.setVisibility(View.VISIBLE);
        if (selectedCouponId == -1) {
            tvDisNum.setText("不使用优惠券");
            tvNeedToPayNum.setText("¥" + price);
            tvHavDiscou.setText("已优惠:¥0.00");
        } else {
            for (int i = 0; i < couponList.size(); i++) {
                if (couponList.get(i).getCouponid() == selectedCouponId) {
                    PayBean.AppendDataBean.ListBean l = couponList.get(i);
                    if (l.getDiscounttype() == 1) {
                        if (l.getNumber() == 0) {
                            tvDisNum.setText(R.string.free);
                            tvNeedToPayNum.setText("¥0.00");
                            tvHavDiscou.setText("已优惠:¥" + price);
                        } else {
                            tvDisNum.setText(priceFormat.format(l.getNumber()) + "购买");
                            tvNeedToPayNum.setText("¥" + priceFormat.format(l.getNumber()));
                            tvHavDiscou.setText("已优惠:¥" + priceFormat.format(Double.parseDouble(price) - l.getNumber()));
                        }
                    } else if (l.getDiscounttype() == 2) {
                        tvDisNum.setText((l.getNumber() + "").replace("0.", "") + "折");
                        String payStr = priceFormat.format(Double.parseDouble(price) * l.getNumber());
                        tvNeedToPayNum.setText("¥" + payStr);
                        tvHavDiscou.setText("已优惠:¥" + priceFormat.format(Double.parseDouble(price) - Double.parseDouble(payStr)));
                    } else if (l.getDiscounttype() == 3) {
                        tvDisNum.setText("-" + priceFormat.format(l.getNumber()) + "元");
                        // A reduction above the price shows zero to pay, and the saving is capped
                        // at the price.
                        if (Double.parseDouble(price) < l.getNumber()) {
                            tvNeedToPayNum.setText("¥0.00");
                            tvHavDiscou.setText("已优惠:¥" + priceFormat.format(Double.parseDouble(price)));
                        } else {
                            tvNeedToPayNum.setText("¥" + priceFormat.format(Double.parseDouble(price) - l.getNumber()));
                            tvHavDiscou.setText("已优惠:¥" + priceFormat.format(l.getNumber()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Set from the selector's "ciscountType" extra; the value "2" lets onClick skip the over-price
     * dialog.
     */
    private String discountType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    if (data != null) {
                        // With no id extra the default -1 is used, which means no coupon.
                        selectedCouponId = data.getIntExtra("id", -1);
                        discountType = data.getStringExtra("ciscountType");
                        refreshDiscountDisplay();
                    }
                }
                break;
            case 2:
                setResult(2, getIntent());
                finish();
                break;
            default:
        }
    }

    @Subscribe
    public void onEventMainThread(RecordItem statusRecord) {

        if (statusRecord.getTitle().equals("course")) {
            OrderActivityLauncher.start(this, orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the finished page no longer receives RecordItem events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed on key-down, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //超出点击确认按钮
    //弹窗告诉用户支付金额小于优惠券时候而实际支付为0元
    private void showDiscountExceedDialog() {
        MyDialog dialog = new MyDialog(this, "", getString(R.string.discount_gt_price));
        dialog.show();
        dialog.setOk(getString(R.string.pay), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                requestCourseOrder();
            }
        });
        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void errorhandle(String tag, Call data, Exception e, int urlPosition) {

    }
}
