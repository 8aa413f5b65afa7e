/*
 * Shows one shop order, fetched by id, and lets the user act on it according to its status.
 * onCreate reads the order id and an isPay flag, builds three lists and the WeChat API, then
 * requestOrderDetail sends a request whose reply comes back through analysisData under a string
 * tag. That method fills the lists, picks which panels and buttons show for the order status, and
 * starts the countdown timers. Button clicks lead to payOrBuyAgain, cancelOrder or confirmReceipt,
 * whose replies also arrive in analysisData; cancel and receipt replies end by reloading the
 * detail. A pay-info reply is handed to payHandler to build the WeChat pay request, and onDestroy
 * releases the timers and the EventBus registration.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.OrderActivityLauncher;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.RecycleItemTopDecoration;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.shop.adapter.MyShopGroupPersonAdater;
import com.quatelio.artfire.shop.adapter.RecycleGridBaseRight5Bottom5Decoration;
import com.quatelio.artfire.shop.adapter.ShopOrderDetailAdapter;
import com.quatelio.artfire.shop.adapter.ShopRecommendAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.MyShopOrderBean;
import com.quatelio.artfire.shop.bean.ShopAgainPayBean;
import com.quatelio.artfire.shop.bean.ShopOrderDetailBean;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network replies reach this class through the ResponseCallback methods, analysisData and
 * errorhandle, and are told apart only by the tag string given when each request was sent.
 */
public class ShopOrderDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_group_detail)
    TextView tvGroupDetail;
    @BindView(R.id.tv_group_state)
    TextView tvGroupState;
    @BindView(R.id.tv_group_time)
    TextView tvGroupTime;
    @BindView(R.id.tv_group_people_sum)
    TextView tvGroupPeopleSum;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.cv_people_group)
    CardView cvPeopleGroup;
    @BindView(R.id.tv_take_name)
    TextView tvTakeName;
    @BindView(R.id.tv_take_phone)
    TextView tvTakePhone;
    @BindView(R.id.ll_track_address)
    LinearLayout llTrackAddress;
    @BindView(R.id.tv_track_address)
    TextView tvTrackAddress;
    @BindView(R.id.tv_track_time)
    TextView tvTrackTime;
    @BindView(R.id.iv_forward_icon)
    ImageView ivForwardIcon;
    @BindView(R.id.tv_take_address)
    TextView tvTakeAddress;
    @BindView(R.id.rv_shop_detail)
    RecyclerView rvShopDetail;
    @BindView(R.id.rl_discount_amount)
    RelativeLayout rlDiscountAmount;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.rl_point_amount)
    RelativeLayout rlPointAmount;
    @BindView(R.id.tv_point_money)
    TextView tvPointMoney;
    @BindView(R.id.tv_copy_text)
    TextView tvCopyText;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_freight_money)
    TextView tvFreightMoney;
    @BindView(R.id.tv_order_money1)
    TextView tvOrderMoney1;
    @BindView(R.id.tv_bill_type)
    TextView tvBillType;
    @BindView(R.id.tv_bill_title)
    TextView tvBillTitle;
    @BindView(R.id.rv_remmend)
    RecyclerView rvRemmend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_go_comment_bottom)
    TextView tvGoCommentBottom;
    @BindView(R.id.tv_go_cancel_bottom)
    TextView tvGoCancelBottom;
    @BindView(R.id.tv_go_pay_bottom)
    TextView tvGoPayBottom;
    @BindView(R.id.tv_waitting_bottom)
    TextView tvWaittingBottom;
    @BindView(R.id.tv_down_order_time)
    TextView tvDownOrderTime;
    @BindView(R.id.ll_no_pay_layout)
    LinearLayout llNoPayLayout;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_complete_layout)
    TextView tvCompleteLayout;
    @BindView(R.id.ll_buyer_ask)
    LinearLayout llBuyerAsk;
    @BindView(R.id.tv_buyer_ask)
    TextView tvBuyerAsk;

    private ClipboardManager clipboardManager;
    private ShopOrderDetailAdapter shopDetailAdapter;
    private Context context;
    /**
     * Backing list owned by recommendAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    private ArrayList<ShopOrderDetailBean.AppendDataBean.RecommendListBean> recommendList;
    private ShopRecommendAdapter recommendAdapter;
    /**
     * Holds the same ShopListBean objects as orderDetail, so flags set on their commodities while
     * handling a status are seen both by the adapter and by later reads of orderDetail.
     */
    private ArrayList<ShopOrderDetailBean.AppendDataBean.ShopListBean> shopList;
    /**
     * Latest detail reply; it stays null until the first SHOP_ORDER_DETAIL reply arrives. The
     * comment, group-detail and track click handlers and the re-buy path read it without a null
     * check.
     */
    private ShopOrderDetailBean orderDetail;
    /**
     * Started only while the order is unpaid (status 0); statuses 1 to 4 and onDestroy cancel it.
     */
    private CountDownTimer payCountDownTimer;
    /**
     * Recreated on every detail reply whose group status is 1, and any earlier timer is cancelled
     * first so two timers never write the same label.
     */
    private CountDownTimer groupCountDownTimer;
    private SimpleDateFormat dateFormat;
    /**
     * Typed with MyShopOrderBean's person bean because the group adapter takes that type, so the
     * detail reply's people are copied into it field by field.
     */
    private ArrayList<MyShopOrderBean.AppendDataBean.ListBean.SpellBean
            .SpellPeopleListBean> groupPeopleList;
    private MyShopGroupPersonAdater groupPersonAdapter;
    /**
     * The "wxpay" object of the last pay-info reply, written in analysisData and read by
     * payHandler when it builds the pay request.
     */
    private JSONObject wxPayInfo;
    private IWXAPI wxApi;
    private Handler payHandler;
    private String orderId;
    /**
     * Created lazily by requestOrderDetail and then reused by payOrBuyAgain, cancelOrder and
     * confirmReceipt. Those three depend on requestOrderDetail having run first, which onCreate
     * guarantees.
     */
    private ShopApiImpl orderRequest;
    /**
     * Reused across detail requests: each call overwrites its keys, and a user key put earlier
     * stays in the map even if a later call finds that user field empty.
     */
    private HashMap<String, String> params;
    /**
     * Order number from the pay-info reply, handed to OrderActivityLauncher when a "shop" event
     * arrives; it stays null if the reply has no orderNum.
     */
    private String orderNum;
    /**
     * When true, the first detail reply calls payOrBuyAgain by itself; the flag is cleared there
     * and after a successful AFFIRM_ORDER reply.
     */
    private boolean isPay;

    @Override
    public String setTitle() {
        return getString(R.string.string_order_detail);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_order_detail;
    }

    /**
     * Puts the order id and isPay extras that onCreate reads back, then launches with
     * startActivityForResult and a fixed request code.
     */
    public static void start(Activity context, String orderId, boolean isPay) {
        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isPay", isPay);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivityForResult(intent, 0x1234);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Both extras are written by start. isPay defaults to false when absent.
        orderId = getIntent().getStringExtra("orderId");
        isPay = getIntent().getBooleanExtra("isPay", false);
        // Must be set before initView, which passes context to every layout manager, decoration
        // and adapter it builds.
        context = this;
        initView();
        // The first load passes true as isShow; every reload from a later reply also passes true.
        requestOrderDetail(true);
    }

    /**
     * Each list's backing ArrayList is created before its adapter, because every adapter is built
     * over that list and later changes are made in place.
     */
    private void initView() {
        // 注册-反注册
        EventBus.getDefault().register(this);
        // The API is created with a null app id and registered with the configured one; a failed
        // registration is only not logged, and setup continues either way.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        if (wxApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }
        // The handler has to exist before any pay-info reply arrives, because analysisData posts
        // to it without a null check.
        initPayHandler();
        // The separator between date and time is a no-break space, so the shown order time is not
        // wrapped between its date and its time.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd\u00a0HH:mm:ss");
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Recommendations are laid out in two columns, with the spacing decoration built with 5.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        rvRemmend.setLayoutManager(layoutManager);
        recommendList = new ArrayList<>();
        rvRemmend.addItemDecoration(new RecycleGridBaseRight5Bottom5Decoration(context, 5));
        // Nested scrolling is off, so the list hands its scrolling to the parent view instead of
        // scrolling by itself.
        rvRemmend.setNestedScrollingEnabled(false);
        recommendAdapter = new ShopRecommendAdapter(R.layout.shop_recommend_adapter,
                recommendList, context);
        rvRemmend.setAdapter(recommendAdapter);
        shopList = new ArrayList<>();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        // GridLayoutManager.VERTICAL is the orientation constant it inherits from
        // LinearLayoutManager, so this is an ordinary vertical list.
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        rvShopDetail.setLayoutManager(layoutManager1);
        rvShopDetail.setNestedScrollingEnabled(false);
        shopDetailAdapter = new ShopOrderDetailAdapter(context, R.layout.shop_order_adapter,
                shopList);
        rvShopDetail.setAdapter(shopDetailAdapter);
        rvShopDetail.addItemDecoration(new RecycleItemTopDecoration(context, 5));
        groupPeopleList = new ArrayList<>();
        groupPersonAdapter = new MyShopGroupPersonAdater(R.layout.group_person_item35_layout,
                groupPeopleList, 2, context);
        LinearLayoutManager groupLayoutManager = new LinearLayoutManager(context);
        // Group members are shown as one horizontal row.
        groupLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rvGroup.setLayoutManager(groupLayoutManager);
        rvGroup.setAdapter(groupPersonAdapter);
    }

    @Override
    public void wingetListener() {
        tvCopy.setOnClickListener(this);
        tvGroupDetail.setOnClickListener(this);
        tvGoPay.setOnClickListener(this);
        tvGoCommentBottom.setOnClickListener(this);
        tvGoCancelBottom.setOnClickListener(this);
        tvGoPayBottom.setOnClickListener(this);
        tvWaittingBottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancelling asks for confirmation first; cancelOrder runs only from the OK button,
            // and both buttons close the dialog.
            case R.id.tv_go_cancel_bottom:
                //取消订单
                MyDialog myDialog = new MyDialog(context, "确定取消订单？", "");
                myDialog.show();
                myDialog.setOk("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                        cancelOrder();
                    }
                });
                myDialog.setCanel("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
                break;
            // Confirming receipt uses the same two-button dialog; confirmReceipt runs only after
            // OK.
            case R.id.tv_waitting_bottom:
                //确认收货
                MyDialog receiptDialog = new MyDialog(context, "确认收货", "");
                receiptDialog.show();
                receiptDialog.setOk("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        receiptDialog.dismiss();
                        confirmReceipt();
                    }
                });
                receiptDialog.setCanel("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        receiptDialog.dismiss();
                    }
                });
                break;
            // This bottom button and tv_go_pay both end in payOrBuyAgain, which picks pay or
            // re-buy from the tv_go_pay label rather than from which button was tapped.
            case R.id.tv_go_pay_bottom:
                payOrBuyAgain();
                break;
            // Only the first shop's commodity count decides: more than one commodity opens the
            // list of items to review, and exactly one opens the single-review screen with that
            // item's comment id, cover, name and commodity id. get(0) expects the shop list to be
            // non-empty.
            case R.id.tv_go_comment_bottom:
                if (orderDetail.getAppendData().getShopList().get(0) != null) {
                    if (orderDetail.getAppendData().getShopList().get(0).getCommodityList().size
                            () > 1) {
                        //有多个商品需要评论
                        ShopOrderNeedCommentActivity.start((Activity) context, "" + orderId);
                    } else {
                        //只有一个商品需要评论
                        if (orderDetail.getAppendData().getShopList().get(0) != null &&
                                orderDetail.getAppendData().getShopList().get(0).getCommodityList()
                                        .get(0) != null) {
                            ShopCommentToThingActivity.start((Activity) context, "" +
                                            orderDetail.getAppendData().getShopList
                                                    ().get(0).getCommodityList().get(0)
                                            .getCommentId(),
                                    orderDetail.getAppendData().getShopList().get(0)
                                            .getCommodityList().get(0).getCoverUrl(),
                                    orderDetail.getAppendData().getShopList().get(0)
                                            .getCommodityList().get(0).getName(),
                                    "" + orderDetail.getAppendData().getShopList().get(0)
                                            .getCommodityList().get(0).getCommodityId());
                        }

                    }
                }
                break;
            // Opens the group detail for the spell's join id, so this needs a loaded orderDetail
            // that has a spell.
            case R.id.tv_group_detail:
                ShopGroupCollageDetailsActivity.start((Activity) context, "" +
                        orderDetail.getAppendData().getSpell().getJoinId());
                break;
            case R.id.tv_go_pay:
                //去支付
                payOrBuyAgain();
                break;
            // tvCopyText holds the order number set in analysisData; it is copied trimmed, with a
            // toast, and an empty label copies nothing.
            case R.id.tv_copy:
                if (!TextUtils.isEmpty(tvCopyText.getText().toString())) {
                    ClipData clip = ClipData.newPlainText("Label", tvCopyText.getText().toString()
                            .trim());
                    clipboardManager.setPrimaryClip(clip);
                    ToastHelper.showToast(context, getString(R.string.string_alread_copy));
                }
                break;
            // Status 4 (cancelled) opens the cancel-progress screen; every other status opens
            // order tracking. Both get the order id from the loaded detail.
            case R.id.ll_track_address:
                if (orderDetail.getAppendData().getOrderStatus() != 4) {
                    //进入订单跟踪界面
                    ShopOrderTrackActivity.start((Activity) context, "" + orderDetail.getAppendData
                            ().getOrderId());
                } else {
                    //进入取消订单进展界面
                    ShopOrderCancelProgressActivity.start((Activity) context, "" +
                            orderDetail.getAppendData().getOrderId());
                }
                break;
        }
    }

    /**
     * The branch is chosen by comparing tvGoPay's text with two literal labels. analysisData sets
     * that text from string resources, so a branch runs only when the resource text equals its
     * literal, and any other label does nothing.
     */
    private void payOrBuyAgain() {
        if (tvGoPay.getText().toString().trim().equals("去支付")) {
            // User id and token are added only when non-empty; client, payType, wxTradeType and
            // the order id are always sent.
            JSONObject json = new JSONObject();
            try {
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    json.put("umiid", AppConfig.userUmiid);
                }
                if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                    json.put("utoken", AppConfig.userUtoken);
                }
                json.put("client", AppConfig.appType);
                json.put("payType", "2");
                json.put("wxTradeType", "1");
                json.put("orderId", orderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply arrives in analysisData under SHOP_AGAIN_NOPAY_ORDER, which pulls out the
            // pay data and hands it to payHandler.
            orderRequest.requestOptions(this, this, ApiUrls.createOrderPayInfoUrl,
                    "SHOP_AGAIN_NOPAY_ORDER", json.toString(), true, true, false, null);
        } else if (tvGoPay.getText().toString().trim().equals("再次购买")) {
            //再次购买
            List<ShopOrderDetailBean.AppendDataBean.ShopListBean> orderShopList = orderDetail
                    .getAppendData().getShopList();
            // Every commodity of every shop becomes one cart entry; for example, shops with 2 and
            // 1 commodities yield 3 entries, each with id, quantity and stock id as strings.
            ArrayList<ShopAgainPayBean> list = new ArrayList<>();
            for (int i = 0; i < orderShopList.size(); i++) {
                for (int j = 0; j < orderShopList.get(i).getCommodityList().size(); j++) {
                    ShopAgainPayBean payBean = new ShopAgainPayBean();
                    payBean.mpid = orderShopList.get(i).getCommodityList().get(j).getCommodityId() +
                            "";
                    payBean.quantity = orderShopList.get(i).getCommodityList().get(j).getQuantity() +
                            "";
                    payBean.stockId = orderShopList.get(i).getCommodityList().get(j).getStockId() + "";
                    list.add(payBean);
                }
            }
            Intent intent = new Intent(AppConfig.appContext, ShopCartActivity.class);
            intent.putExtra("isAgainPay", true);
            // The ArrayList goes in as a Serializable extra, so every ShopAgainPayBean in it must
            // be serializable for the intent to be delivered.
            intent.putExtra("addCartList", list);
            startActivity(intent);
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object result, int id) {
        if (tag.equals("SHOP_ORDER_DETAIL")) {
            orderDetail = (ShopOrderDetailBean) result;
            // The shop list is replaced only when the reply has at least one shop; an empty or
            // missing list leaves the previous items on screen.
            if (orderDetail.getAppendData().getShopList() != null && orderDetail.getAppendData()
                    .getShopList().size() > 0) {
                shopList.clear();
                shopList.addAll(orderDetail.getAppendData().getShopList());
                shopDetailAdapter.notifyDataSetChanged();
            }
            // Recommendations are always replaced, so a reply with an empty list clears the grid.
            recommendList.clear();
            recommendList.addAll(orderDetail.getAppendData().getRecommendList());
            recommendAdapter.notifyDataSetChanged();
            // Order type 2 shows the group card; any other type hides it.
            if (orderDetail.getAppendData().getOrderType() == 2) {
                //拼团
                cvPeopleGroup.setVisibility(View.VISIBLE);
                // Only group status 1 starts a countdown; statuses 0, 2 and 3 just set the state
                // text, and any other value leaves the text as it was.
                if (orderDetail.getAppendData().getSpell().getSpellStatus() == 0) {
                    tvGroupState.setText(getString(R.string.string_without_group));
                } else if (orderDetail.getAppendData().getSpell().getSpellStatus() == 1) {
                    tvGroupState.setText(getString(R.string.string_being_group) + " 还差");
                    //还差
                    tvGroupPeopleSum.setText("" + orderDetail.getAppendData().getSpell()
                            .getPoorPeopleNum());
                    // Time left is the spell's end time minus the device clock in milliseconds. A
                    // past end time gives a duration of zero or less, and CountDownTimer then
                    // calls onFinish at once.
                    long groupDuration = Long.valueOf(orderDetail.getAppendData().getSpell()
                            .getEndTime()) - System.currentTimeMillis();
                    if (groupCountDownTimer != null) {
                        groupCountDownTimer.cancel();
                    }
                    groupCountDownTimer = new CountDownTimer(groupDuration,
                            1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Each unit is the total in that unit minus the larger units already
                            // counted; for example, 90061000 ms gives day 1, hour 25-24=1, minute
                            // 1501-1440-60=1, second 90061-86400-3600-60=1.
                            long day = 0L, hour, minute, second;
                            day = millisUntilFinished / (24 * 60 * 60 * 1000);
                            hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                            minute = (millisUntilFinished / (60 * 1000) - day * 24 * 60
                                    - hour * 60);
                            second = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60
                                    * 60 - minute * 60);
                            // Single-digit values get a leading zero, so 1 shows as 01 and 12
                            // stays 12, and a three-digit day count is shown as it is.
                            tvGroupTime.setText("人,剩余" + (String.valueOf(day).length() == 1 ? "0" +
                                    String.valueOf(day) : String.valueOf(day)) //天
                                    + context.getString(R.string.string_day)
                                    + (String.valueOf(hour).length() == 1 ? "0" + String
                                    .valueOf(hour) : String.valueOf(hour)) //小时
                                    + ":"
                                    + (String.valueOf(minute).length() == 1 ? "0" + String
                                    .valueOf(minute) : String.valueOf(minute))
                                    + ":"
                                    + (String.valueOf(second).length() == 1 ? "0" + String
                                    .valueOf(second) : String.valueOf(second)));
                        }


                        @Override
                        public void onFinish() {
                            // When time runs out the label is set to all zeros; the group status
                            // itself is not reloaded.
                            tvGroupTime.setText("人,剩余" + "00天00:00:00");
                        }

                    }.start();

                } else if (orderDetail.getAppendData().getSpell().getSpellStatus() == 2) {
                    tvGroupState.setText(getResources().getString(R.string.string_success_group));

                } else if (orderDetail.getAppendData().getSpell().getSpellStatus() == 3) {
                    tvGroupState.setText(getResources().getString(R.string.string_fail_group));
                }

                //适配
                List<ShopOrderDetailBean.AppendDataBean.SpellBean.SpellPeopleListBean>
                        spellPeopleList = orderDetail.getAppendData().getSpell
                        ().getSpellPeopleList();
                groupPeopleList.clear();
                for (int i = 0; i < spellPeopleList.size(); i++) {
                    MyShopOrderBean.AppendDataBean.ListBean.SpellBean.SpellPeopleListBean bean =
                            new MyShopOrderBean.AppendDataBean.ListBean.SpellBean
                                    .SpellPeopleListBean();
                    bean.setIcon(spellPeopleList.get(i).getIcon());
                    bean.setName(spellPeopleList.get(i).getName());
                    bean.setIshead(spellPeopleList.get(i).getIshead());
                    bean.setUmiid(spellPeopleList.get(i).getUmiid());
                    groupPeopleList.add(bean);
                }
                groupPersonAdapter.notifyDataSetChanged();
            } else {
                //不是拼团
                cvPeopleGroup.setVisibility(View.GONE);
            }
            // Status 0 (unpaid) shows the bottom bar with cancel and pay, the unpaid panel and the
            // pay-amount text, and hides the track row and the completed text.
            if (orderDetail.getAppendData().getOrderStatus() == 0) {
                //待付款
                tvGroupDetail.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                tvGoCommentBottom.setVisibility(View.GONE);
                tvGoCancelBottom.setVisibility(View.VISIBLE);
                tvGoPayBottom.setVisibility(View.VISIBLE);
                tvGoPayBottom.setBackground(AppConfig.appContext.getResources().getDrawable(R
                        .drawable.color_eec04c_bolder_3dp));
                tvGoPayBottom.setTextColor(AppConfig.appContext.getResources().getColor(R.color
                        .color_eec04c));
                tvWaittingBottom.setVisibility(View.GONE);
                llNoPayLayout.setVisibility(View.VISIBLE);
                tvCompleteLayout.setVisibility(View.GONE);
                llTrackAddress.setVisibility(View.GONE);
                tvGoPay.setText(getResources().getString(R.string.string_go_pay));
                tvOrderName.setText(getResources().getString(R.string.string_demand_pay));
                tvState.setText(getResources().getString(R.string.string_waitting_pay));
                tvPayMoney.setText(getResources().getString(R.string.string_demand_pay) + getString
                        (R.string.string_money) + orderDetail.getAppendData().getPayMoney());
                //倒计时
                Long countDown = Long.valueOf(orderDetail.getAppendData().getCountDown());
                long currentTime = System.currentTimeMillis();
                payCountDownTimer = new CountDownTimer((countDown - currentTime),
                        1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The day is computed and subtracted but not shown; for 90061000 ms the
                        // label reads hours 01, minutes 01, seconds 01, with the day left out.
                        long day = 0L, hour, minute, second;
                        day = millisUntilFinished / (24 * 60 * 60 * 1000);
                        hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                        minute = (millisUntilFinished / (60 * 1000) - day * 24 * 60
                                - hour * 60);
                        second = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60
                                * 60 - minute * 60);
                        tvDownOrderTime.setText("剩余" + (String.valueOf(hour).length() == 1 ? "0" +
                                String.valueOf(hour) : String.valueOf(hour)) //小时
                                + "时"
                                + (String.valueOf(minute).length() == 1 ? "0" + String.valueOf
                                (minute) : String.valueOf(minute))
                                + "分"
                                + (String.valueOf(second).length() == 1 ? "0" + String.valueOf
                                (second) : String.valueOf(second)) + "秒");
                    }


                    // Nothing happens at the end, so the label keeps its last tick text and the
                    // order is not reloaded.
                    @Override
                    public void onFinish() {

                    }

                }.start();
            } else if (orderDetail.getAppendData().getOrderStatus() == 1) {
                //待发货
                if (payCountDownTimer != null) {
                    payCountDownTimer.cancel();
                    tvDownOrderTime.setVisibility(View.GONE);
                }
                llBottom.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the unpaid panel's space in the layout while
                // the completed text shows in its place.
                llNoPayLayout.setVisibility(View.INVISIBLE);
                tvCompleteLayout.setVisibility(View.VISIBLE);
                ivForwardIcon.setVisibility(View.GONE);
                tvGoPay.setText(getResources().getString(R.string.string_again_to_pay));
                tvOrderName.setText(getResources().getString(R.string.string_actual_pay));
                // Group status 1 hides the track row and shows the still-grouping text; any other
                // spell status shows the latest progress. getSpell() is read here even when the
                // order type is not 2.
                if (orderDetail.getAppendData().getSpell().getSpellStatus() == 1) {
                    llTrackAddress.setVisibility(View.GONE);
                    tvCompleteLayout.setText(getResources().getString(R.string
                            .string_being_group_all));
                } else {
                    tvCompleteLayout.setText(getResources().getString(R.string
                            .string_being_out_of_stock));
                    llTrackAddress.setVisibility(View.VISIBLE);
                    tvTrackAddress.setText(orderDetail.getAppendData().getLatestProgress()
                            .getDescribe());
                    tvTrackTime.setText(orderDetail.getAppendData().getLatestProgress().getTime());
                }
                // Every commodity of every listed shop gets isAddCart set to 1 before the adapter
                // refreshes; statuses 2, 3 and 4 repeat the same loop.
                for (int i = 0; i < shopList.size(); i++) {
                    List<ShopOrderDetailBean.AppendDataBean.ShopListBean.CommodityListBean>
                            commodityList = shopList.get(i).getCommodityList();
                    for (int j = 0; j < commodityList.size(); j++) {
                        commodityList.get(j).setIsAddCart(1);
                    }
                }
                shopDetailAdapter.notifyDataSetChanged();
            } else if (orderDetail.getAppendData().getOrderStatus() == 2) {
                // Status 2 is awaiting receipt: the bottom bar, when shown, holds only the
                // confirm-receipt button, and it is hidden once the order has been commented.
                if (payCountDownTimer != null) {
                    payCountDownTimer.cancel();
                    tvDownOrderTime.setVisibility(View.GONE);
                }
                if (orderDetail.getAppendData().getIsComment() == 1) {
                    llBottom.setVisibility(View.GONE);//已评论
                } else {
                    llBottom.setVisibility(View.VISIBLE);//未评论
                    tvGoCommentBottom.setVisibility(View.GONE);
                    tvGoCancelBottom.setVisibility(View.GONE);
                    tvGoPayBottom.setVisibility(View.GONE);
                    tvWaittingBottom.setVisibility(View.VISIBLE);
                }

                //待收货
                llNoPayLayout.setVisibility(View.INVISIBLE);
                tvCompleteLayout.setVisibility(View.VISIBLE);
                tvCompleteLayout.setText(getResources().getString(R.string.string_waitting_received));
                tvGoPay.setText(getResources().getString(R.string.string_again_to_pay));
                tvOrderName.setText(getResources().getString(R.string.string_actual_pay));
                llTrackAddress.setVisibility(View.VISIBLE);
                // The track row gets its click listener only here and in statuses 3 and 4, which
                // makes it tappable in those states only.
                llTrackAddress.setOnClickListener(this);
                tvTrackAddress.setText(orderDetail.getAppendData().getLatestProgress().getDescribe
                        ());
                tvTrackTime.setText(orderDetail.getAppendData().getLatestProgress().getTime());
                for (int i = 0; i < shopList.size(); i++) {
                    List<ShopOrderDetailBean.AppendDataBean.ShopListBean.CommodityListBean>
                            commodityList = shopList.get(i).getCommodityList();
                    for (int j = 0; j < commodityList.size(); j++) {
                        commodityList.get(j).setIsAddCart(1);
                    }
                }
                shopDetailAdapter.notifyDataSetChanged();
            } else if (orderDetail.getAppendData().getOrderStatus() == 3) {
                //已完成
                if (payCountDownTimer != null) {
                    payCountDownTimer.cancel();
                    tvDownOrderTime.setVisibility(View.GONE);
                }
                // For a completed order that has not been commented, the bottom bar shows only the
                // comment button.
                if (orderDetail.getAppendData().getIsComment() == 1) {
                    llBottom.setVisibility(View.GONE);//已评论
                } else {
                    llBottom.setVisibility(View.VISIBLE);//未评论
                    tvGoCommentBottom.setVisibility(View.VISIBLE);
                    tvGoCancelBottom.setVisibility(View.GONE);
                    tvGoPayBottom.setVisibility(View.GONE);
                    tvWaittingBottom.setVisibility(View.GONE);
                }

                llNoPayLayout.setVisibility(View.INVISIBLE);
                tvCompleteLayout.setVisibility(View.VISIBLE);
                tvCompleteLayout.setText(getResources().getString(R.string.string_success));
                tvGoPay.setText(getResources().getString(R.string.string_again_to_pay));
                tvOrderName.setText(getResources().getString(R.string.string_actual_pay));
                for (int i = 0; i < shopList.size(); i++) {
                    List<ShopOrderDetailBean.AppendDataBean.ShopListBean.CommodityListBean>
                            commodityList = shopList.get(i).getCommodityList();
                    for (int j = 0; j < commodityList.size(); j++) {
                        commodityList.get(j).setIsAddCart(1);
                    }
                }
                shopDetailAdapter.notifyDataSetChanged();
                llTrackAddress.setOnClickListener(this);
                llTrackAddress.setVisibility(View.VISIBLE);
                tvTrackAddress.setText(orderDetail.getAppendData().getLatestProgress().getDescribe
                        ());
                tvTrackTime.setText(orderDetail.getAppendData().getLatestProgress().getTime());
            } else if (orderDetail.getAppendData().getOrderStatus() == 4) {
                //已取消
                if (payCountDownTimer != null) {
                    payCountDownTimer.cancel();
                    tvDownOrderTime.setVisibility(View.GONE);
                }
                llBottom.setVisibility(View.GONE);
                llTrackAddress.setOnClickListener(this);
                // Cancel type 1 shows the track row and the cancelled text; types 2 and 3 show
                // statusDes in the unpaid panel's amount text, and type 3 also shows the track
                // row. Any other type changes neither panel.
                if (orderDetail.getAppendData().getCancelType() == 1) {
                    //订单取消
                    llTrackAddress.setVisibility(View.VISIBLE);
                    tvTrackAddress.setText(orderDetail.getAppendData().getLatestProgress()
                            .getDescribe());
                    tvTrackTime.setText(orderDetail.getAppendData().getLatestProgress().getTime());
                    llNoPayLayout.setVisibility(View.INVISIBLE);
                    tvCompleteLayout.setVisibility(View.VISIBLE);
                    tvCompleteLayout.setText(getResources().getString(R.string.string_cancel));
                    if (orderDetail.getAppendData().getCancelType() == 0) {
                        cvPeopleGroup.setVisibility(View.GONE);
                    }
                } else if (orderDetail.getAppendData().getCancelType() == 2) {
                    tvState.setText(getResources().getString(R.string.string_cancel));
                    llNoPayLayout.setVisibility(View.VISIBLE);
                    llTrackAddress.setVisibility(View.GONE);
                    tvCompleteLayout.setVisibility(View.GONE);
                    tvPayMoney.setText(orderDetail.getAppendData().getStatusDes());
                } else if (orderDetail.getAppendData().getCancelType() == 3) {
                    tvState.setText(getResources().getString(R.string.string_cancel));
                    llNoPayLayout.setVisibility(View.VISIBLE);
                    tvCompleteLayout.setVisibility(View.GONE);
                    tvPayMoney.setText(orderDetail.getAppendData().getStatusDes());
                    llTrackAddress.setVisibility(View.VISIBLE);
                    tvTrackAddress.setText(orderDetail.getAppendData().getLatestProgress()
                            .getDescribe());
                    tvTrackTime.setText(orderDetail.getAppendData().getLatestProgress().getTime());
                }
                // The group card is hidden for every cancelled order, whatever the cancel type, so
                // the check above cannot leave it visible.
                cvPeopleGroup.setVisibility(View.GONE);
                tvGoPay.setText(getResources().getString(R.string.string_again_to_pay));
                tvOrderName.setText(getResources().getString(R.string.string_payable));
                for (int i = 0; i < shopList.size(); i++) {
                    List<ShopOrderDetailBean.AppendDataBean.ShopListBean.CommodityListBean>
                            commodityList = shopList.get(i).getCommodityList();
                    for (int j = 0; j < commodityList.size(); j++) {
                        commodityList.get(j).setIsAddCart(1);
                    }
                }
                shopDetailAdapter.notifyDataSetChanged();
            }
            // The buyer's message row shows only when the message is non-empty.
            if (TextUtils.isEmpty(orderDetail.getAppendData().getLeaveMessage())) {
                //未填写留言
                llBuyerAsk.setVisibility(View.GONE);
            } else {
                llBuyerAsk.setVisibility(View.VISIBLE);
                tvBuyerAsk.setText(orderDetail.getAppendData().getLeaveMessage());
            }
            // Point orders show the points row instead of the discount row; for example, a total
            // of 120 shows as "- 120积分".
            if (orderDetail.getAppendData().getIsPointSell() == 1) {
                rlDiscountAmount.setVisibility(View.GONE);
                rlPointAmount.setVisibility(View.VISIBLE);
                tvPointMoney.setText("- " + orderDetail.getAppendData().getTotalPoint() + "积分");
            } else {
                rlDiscountAmount.setVisibility(View.VISIBLE);
                rlPointAmount.setVisibility(View.GONE);
                tvDiscountMoney.setText("- " + getString(R.string.string_money) + orderDetail
                        .getAppendData().getDiscountMoney());
            }
            tvTakeName.setText(orderDetail.getAppendData().getContact().getLinkMan());
            tvTakePhone.setText(orderDetail.getAppendData().getContact().getLinkPhone());
            tvTakeAddress.setText(orderDetail.getAppendData().getContact().getDetailAddress());
            // The order number goes into the label that the copy button reads.
            tvCopyText.setText(orderDetail.getAppendData().getOrderNum());
            // The order time is read as epoch milliseconds and formatted with the pattern from
            // initView.
            String format = dateFormat.format(new Date(orderDetail.getAppendData().getOrderTime()));
            tvOrderTime.setText(format + "");
            tvOrderMoney.setText(getString(R.string.string_money) + orderDetail.getAppendData()
                    .getOrderMoney());
            tvOrderMoney1.setText(orderDetail.getAppendData().getPayMoney() + "");
            tvFreightMoney.setText("+ " + getString(R.string.string_money) + orderDetail
                    .getAppendData().getFreightMoney());
            // The bill type is shown as its raw value, turned into text by concatenation.
            tvBillType.setText(orderDetail.getAppendData().getBill().getType() + "");
            tvBillTitle.setText(orderDetail.getAppendData().getBill().getTitle());
            // isPay comes from the launch intent and is cleared here once it has triggered
            // payOrBuyAgain, so later detail reloads do not call it again. For an unpaid order
            // this starts WeChat pay; for any other status it opens the cart with the order's items.
            if (isPay) {
                isPay = false;
                payOrBuyAgain();
            }
        } else if (tag.equals("SHOP_AGAIN_NOPAY_ORDER")) {
            // A reply without an appendData or wxpay object throws JSONException, which is only
            // printed, so no pay request is sent; orderNum is optional and keeps its earlier value
            // when absent.
            try {
                JSONObject resultJson = new JSONObject(result.toString());
                JSONObject appendData = resultJson.getJSONObject("appendData");
                if (appendData.has("orderNum")) {
                    orderNum = appendData.getString("orderNum");
                }
                wxPayInfo = appendData.getJSONObject("wxpay");
                // Pay data is passed on through payHandler, whose handleMessage builds and sends
                // the request.
                Message msg = new Message();
                msg.what = 0x10003;
                payHandler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("AFFIRM_ORDER")) {
            // The reply's message field must equal "1" to count as success; then isPay is cleared,
            // two EventBus events tell other screens to refresh, and the detail is reloaded.
            try {
                JSONObject resultJson = new JSONObject(result.toString());
                String message = resultJson.getString("message");
                if (message.equals("1")) {
                    isPay = false;
                    // 付款成功，发布eventbus事件刷新我的商城界面数据
                    RecordItem refreshEvent = new RecordItem("refrishMyShopOrder");
                    EventBus.getDefault().post(refreshEvent);
                    EventBus.getDefault().post(new Counter(104));
                    //请求订单详情
                    requestOrderDetail(true);
                } else {
                    ToastHelper.showToast(context, "确认订单失败");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("SHOP_CANCEL_ORDER") || tag.equals("CONFIRM_RECEIPT_GOOD")) {
            requestOrderDetail(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled here because a CountDownTimer keeps ticking after the activity
        // is gone and would keep writing to its views.
        if (payCountDownTimer != null) {
            payCountDownTimer.cancel();
        }
        if (groupCountDownTimer != null) {
            groupCountDownTimer.cancel();
        }
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 获取微信支付宝支付结果
     */
    @Subscribe
    public void onEventMainThread(final RecordItem msg) {
        // Reacts only to events titled "shop", the same tag set as extData on the pay request, and
        // opens the order screen with the orderNum saved from the pay-info reply.
        if ((msg.getTitle()).equals("shop")) {
            OrderActivityLauncher.start((Activity) context, orderNum);
        }
    }

    private void initPayHandler() {
        // A Handler built with no Looper uses the Looper of the thread that creates it; initView
        // runs in onCreate, so messages are handled on the main thread.
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    if (msg.what == 0x10003) {
                        // The pay message is ignored until a pay-info reply has set wxPayInfo.
                        if (wxPayInfo == null) {
                            return;
                        }
                        PayReq request = new PayReq();
                        request.appId = AppConfig.wechatAppId;
                        // Each field comes from the wxpay object; a missing key throws
                        // JSONException, which is caught below, and then no request is sent.
                        request.partnerId = wxPayInfo.getString("mchid");
                        request.prepayId = wxPayInfo.getString("prepayid");
                        // The WeChat app-pay request uses this fixed package value, not one taken
                        // from the reply.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = wxPayInfo.getString("noncestr");
                        request.timeStamp = wxPayInfo.getString("timestamp");
                        request.sign = wxPayInfo.getString("sign");
                        request.extData = "shop";
                        // sendReq only reports whether the request was handed to WeChat; the pay
                        // result is not returned here.
                        if (wxApi.sendReq(request)) {
                            Log.i("CoursePayAct", "调用true");
                        } else {
                            Log.i("CoursePayAct", "调用fail");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Lazily creates the shared request object and parameter map, then asks for the order
     * identified by orderId; the reply arrives in analysisData as SHOP_ORDER_DETAIL.
     */
    public void requestOrderDetail(boolean isShow) {
        if (orderRequest == null) {
            orderRequest = new ShopApiImpl();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        // Keys are put into the reused map again on every call, so a token from an earlier call
        // stays in the map when the current token is empty.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("orderId", orderId);
        orderRequest.requestTrace(this, this, ApiUrls.getOrderDetailUrl, "SHOP_ORDER_DETAIL",
                params, isShow, true, false, null);
    }

    public void cancelOrder() {
        // Unlike requestOrderDetail, this builds a fresh map, so no earlier keys carry over.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        // Concatenating with "" makes the value a String even when orderId is null, in which case
        // the text "null" is sent.
        params.put("orderId", orderId + "");
        // The reply tag SHOP_CANCEL_ORDER makes analysisData reload the detail whatever the reply
        // contains.
        orderRequest.requestUpload((Activity) context, this, ApiUrls.cancelOrderUrl,
                "SHOP_CANCEL_ORDER", params, true, false, false, null);
    }

    public void confirmReceipt() {
        // Builds the same fresh map as cancelOrder, with the same user fields and order id.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("orderId", orderId + "");
        // The reply tag CONFIRM_RECEIPT_GOOD sends it through the same reload branch as
        // cancelling.
        orderRequest.requestCancel((Activity) context, this, ApiUrls.takeGoodsForOrderUrl,
                "CONFIRM_RECEIPT_GOOD", params, true, false, false, null);
    }

}
