/*
 * Runs a membership purchase screen that loads plan data, takes payment through the WeChat SDK,
 * and confirms the order with the server. onCreate registers with WeChat and EventBus, sets up a
 * horizontal plan list that shares one list with its adapter, and requests the data. Every network
 * result arrives in analysisData, keyed by apiTag. VIP_MESSAGE_URL either opens a web page or
 * fills the screen. VIP_TO_PAY_URL stores the order and hands it to the handler, which sends the
 * PayReq. A RecordItem event titled "vip" then sends AFFIRM_ORDER. Its success marks the user as a
 * member and reloads with a notice dialog, using the shared fields list, selectPosition, isLoad,
 * isShow and mOrdernum.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.request.GetApi;
import com.quatelio.artfire.buy.request.GetApiImpl;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.VipAdapter;
import com.quatelio.artfire.home.adapter.VipItemDecoration;
import com.quatelio.artfire.home.bean.VipBean;
import com.quatelio.artfire.home.bean.VipPayBean;
import com.quatelio.artfire.home.model.VipApiImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.CircleImageView;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ObservableScrollView;
import com.quatelio.artfire.utils.StatusBarUtil;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.views.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for every tappable view, its own ResponseCallback for every
 * request it sends, and its own scroll listener for the title bar fade.
 */
public class VipActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.ll_title)
    LinearLayout     rlTitle;
    @BindView(R.id.m_scrollview)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_tile)
    TextView         tvTile;
    @BindView(R.id.img_back)
    ImageView        imgBack;
    @BindView(R.id.img_share)
    ImageView        imgShare;

    @BindView(R.id.tv_is_vip)
    TextView     tvIsVip;
    @BindView(R.id.tv_go_pay)
    TextView     tvGoPay;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView        tvUserName;
    @BindView(R.id.tv_vip_remark)
    TextView        tvVipRemark;
    @BindView(R.id.tv_vip_remark_url)
    TextView        tvVipRemarkUrl;


    @BindView(R.id.tv_vip_title1)
    TextView tvVipTitle1;
    @BindView(R.id.tv_vip_title2)
    TextView tvVipTitle2;
    @BindView(R.id.tv_vip_title3)
    TextView tvVipTitle3;
    @BindView(R.id.tv_vip_title4)
    TextView tvVipTitle4;
    @BindView(R.id.tv_vip_title5)
    TextView tvVipTitle5;
    @BindView(R.id.tv_vip_title6)
    TextView tvVipTitle6;
    @BindView(R.id.tv_vip_title7)
    TextView tvVipTitle7;

    @BindView(R.id.tv_vip_des1)
    TextView tvVipDes1;
    @BindView(R.id.tv_vip_des2)
    TextView tvVipDes2;
    @BindView(R.id.tv_vip_des3)
    TextView tvVipDes3;
    @BindView(R.id.tv_vip_des4)
    TextView tvVipDes4;
    @BindView(R.id.tv_vip_des5)
    TextView tvVipDes5;
    @BindView(R.id.tv_vip_des6)
    TextView tvVipDes6;
    @BindView(R.id.tv_vip_des7)
    TextView tvVipDes7;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.iv_extension_earn)
    ImageView      ivExtensionEarn;
    @BindView(R.id.ll_left)
    LinearLayout   llLeft;
    @BindView(R.id.iv_left)
    ImageView      ivLeft;
    @BindView(R.id.ll_right)
    LinearLayout   llRight;
    @BindView(R.id.iv_right)
    ImageView      ivRight;


    private Context    mContext;
    /**
     * The same map is reused by every loadDate call, so a key put earlier stays in it for later
     * requests.
     */
    private HashMap<String, String> params;
    /**
     * The adapter holds this same instance, so changes show after notifyDataSetChanged.
     * analysisData appends to it, and only the AFFIRM_ORDER success path clears it before
     * reloading.
     */
    private ArrayList<VipBean.AppendDataBean.VipListBean> list;//vip 列表
    private VipAdapter                                    vipAdapter;//vip 列表adapter
    private VipApiImpl                                    vipModel;//vip data
    private VipBean                                       vipBean;
    /**
     * Set from the VIP_TO_PAY_URL response before the handler message is sent; the handler reads
     * its fields to build the PayReq.
     */
    private VipPayBean.AppendDataBean.WxpayBean           vipPayBean;
    ShareBean shareBean;
    /**
     * Becomes true after a confirmed payment, so the next VIP_MESSAGE_URL response shows the
     * success notice dialog.
     */
    private boolean isShow = false;
    private int  isVip     = 0;
    /**
     * Lets only the first onScrolled call hide the left arrow; every later call shows it.
     */
    boolean isFirst=true;
    private IWXAPI msgApi;
    /**
     * These two keys name the intent extras that carry the open and renew notice texts to
     * WebAtyActivity.
     */
    private static String RENEW_SUCCESS = "RENEW_SUCCESS";
    private static String OPEN_SUCCESS  = "OPEN_SUCCESS";
    /**
     * When this is "extension" and the user is logged in, the share popup opens as soon as the
     * data arrives.
     */
    private String mWhere;
    /**
     * When set, this is appended to the web URL as the artfire query parameter.
     */
    private String mArtfirequdao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        vipModel = new VipApiImpl();
        params = new HashMap<>();
        list = new ArrayList<>();
        shareBean = new ShareBean();
        mWhere  = getIntent().getStringExtra("where");
        mArtfirequdao = getIntent().getStringExtra("artfirequdao");
        isShowTitle(false);
        // The API is created with a null app id and then registered with AppConfig.wechatAppId;
        // the handler's sendReq relies on this registration.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        if (msgApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }
        // Without this registration, onEventMainThread never receives the RecordItem that triggers
        // order confirmation; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        StatusBarUtil.init(this);
        StatusBarUtil.adjustTopView(this, findViewById(R.id.ll_top_parent));
        LinearLayoutManager  manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVip.setLayoutManager(manager);
        // The adapter is given the same list object that analysisData fills, which is why
        // notifyDataSetChanged alone refreshes it.
        vipAdapter = new VipAdapter(mContext, R.layout.vip_adapter, list);
        rvVip.setAdapter(vipAdapter);
        final VipItemDecoration playItemDecoration = new VipItemDecoration(mContext, 8);
        rvVip.addItemDecoration(playItemDecoration);

        vipAdapter.setItemClickListener(new VipAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Keeps a single selection. For example, with three plans and a tap on position 1,
                // the flags become false, true, false and selectPosition becomes 1, which the pay
                // click then reads.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        selectPosition = i;
                        list.get(i).isSelect = true;
                    } else {
                        list.get(i).isSelect = false;
                    }
                }
                vipAdapter.notifyDataSetChanged();
            }
        });
        // Snapshot taken before any payment on this screen; the success dialog uses it, so a first
        // purchase still shows openSuccess even after AFFIRM_ORDER sets AppConfig.isVip
        // to 1.
        isVip = AppConfig.isVip;
        // Only this first request passes true, so it shows the loading UI; reloads after login or
        // payment pass false.
        loadDate(true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {
        tvVipRemarkUrl.setOnClickListener(this);
        tvGoPay.setOnClickListener(this);
        llRight.setOnClickListener(this);
        llLeft.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        ivExtensionEarn.setOnClickListener(this);
        scrollView.setScrollViewListener(this);
        // The arrows are recomputed only when scrolling stops, from the last completely visible
        // index (held in fristPosition). With 5 plans, index 4 hides the right arrow and shows the
        // left. An index of 2 or less shows only the right arrow. Anything else shows both. With 3
        // or fewer plans, both are hidden.
        rvVip.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                  int fristPosition=  layoutManager.findLastCompletelyVisibleItemPosition();
                  if (fristPosition==layoutManager.getItemCount()-1&&list!=null&&list.size()>3){
                      ivRight.setVisibility(View.GONE);
                      ivLeft.setVisibility(View.VISIBLE);
                  }else if (fristPosition<=2&&list!=null&&list.size()>3){
                      ivRight.setVisibility(View.VISIBLE);
                      ivLeft.setVisibility(View.GONE);
                  }else  if (list!=null&&list.size()>3){
                      ivRight.setVisibility(View.VISIBLE);
                      ivLeft.setVisibility(View.VISIBLE);
                  }else {
                      ivRight.setVisibility(View.GONE);
                      ivLeft.setVisibility(View.GONE);
                  }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll movement makes the right arrow visible and, after the first call, the
                // left one too; onScrollStateChanged settles them once scrolling is idle.
                if(isFirst){
                    ivLeft.setVisibility(View.GONE);
                    isFirst=false;
                }else {
                    ivLeft.setVisibility(View.VISIBLE);
                }
                ivRight.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so a picture set while another screen was open appears on
        // return; an empty value leaves the current image.
        if (!TextUtils.isEmpty(AppConfig.userUmsmallpic)){
            ImageLoader2.loadSizedUrl(AppConfig.userUmsmallpic, ivHead);
        }
    }

    /**
     * Sends umiid only when logged in, and client always. The one flag is passed for all three
     * boolean arguments of loadVipInfo, and the result comes back to analysisData under the tag
     * VIP_MESSAGE_URL.
     */
    public void loadDate(boolean isShowDialog) {

        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        vipModel.loadVipInfo(this, "VIP_MESSAGE_URL", params, isShowDialog, isShowDialog, isShowDialog, null);
    }

    @Override
    public void analysisData(String apiTag, Object response, int refreshType) {
        if (apiTag.equals("VIP_MESSAGE_URL")) {//vip 数据
            vipBean = (VipBean) response;
            // The share data is filled first because the web page redirect, the extension popup
            // and the share button all read shareBean.
            shareBean.setDesc(vipBean.getAppendData().getShare().getShareDes());
            shareBean.setHeadimg(vipBean.getAppendData().getShare().getShareImg());
            shareBean.setTitle(vipBean.getAppendData().getShare().getShareTitle());
            shareBean.setUrl(vipBean.getAppendData().getShare().getShareUrl());
            shareBean.setType(10);
            shareBean.setPosterHeadimg(vipBean.getAppendData().getShare().getShareImg());
            shareBean.setPointType(1);

            // isEarn "1" shows the earn icon. When the user is also logged in, the share becomes
            // an extension share carrying the explanation text and the amount that can be earned.
            if (vipBean.getAppendData().getIsEarn().equals("1")){
               ivExtensionEarn.setVisibility(View.VISIBLE);
               if (!TextUtils.isEmpty(AppConfig.userUmiid)){
                   shareBean.setVipExtension(true);
                   shareBean.setExtension(true);
                   shareBean.setShareExplain(vipBean.getAppendData().getShare().getShareExplain());//分享画廊--插件文字
                   shareBean.setExtensionMoney(vipBean.getAppendData().getEarnMoney());//可获得金额
               }
            }else {
                ivExtensionEarn.setVisibility(View.GONE);
            }
            // When H5VipOpen is 1, the method returns here even if the URL is empty, so none of
            // the native content below is filled or made visible.
            if (vipBean.getAppendData().getMyVip().getH5VipOpen()==1){
                if (vipBean.getAppendData().getMyVip().getWebUrl() != null && !TextUtils.isEmpty(vipBean.getAppendData().getMyVip().getWebUrl())) {
                    String url=  vipBean.getAppendData().getMyVip().getWebUrl();
                    if (mArtfirequdao!=null&&!TextUtils.isEmpty(mArtfirequdao)){
                        // For example, with mArtfirequdao "abc", "/vip" becomes "/vip?artfire=abc"
                        // and "/vip?a=1" becomes "/vip?a=1&artfire=abc".
                        if (url.indexOf("?")==-1) {
                            url=url+"?artfire="+mArtfirequdao;
                        } else if (url.indexOf("?") != -1){
                            url = url + "&artfire=" + mArtfirequdao;
                        }
                    }
                    // The page gets the share data and both notice texts. Request 102 is handled
                    // in onActivityResult, which passes on result 2033 and then closes this
                    // screen.
                    startActivityForResult(new Intent(mContext, WebAtyActivity.class).putExtra("share",shareBean).putExtra("URL", url).putExtra("vipPage",true).
                            putExtra(OPEN_SUCCESS, vipBean.getAppendData().getPayNotice().getOpenSuccess()).putExtra(RENEW_SUCCESS,vipBean.getAppendData().getPayNotice().getRenewSuccess()), 102);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                    return;
            }
            rlParent.setVisibility(View.VISIBLE);//先隐藏后显示
            if (mWhere!=null&&!TextUtils.isEmpty(mWhere)){
                if (mWhere.equals("extension")&&!TextUtils.isEmpty(AppConfig.userUmiid)){//只有 登录了才分享
                    shareBean.setExtension(true);
                    new SharePopup(this,shareBean);
                }
            }
            if (vipBean.getAppendData().getVipList() != null)
                list.addAll(vipBean.getAppendData().getVipList());

            // The first plan is selected on the first load and after a confirmed payment, when
            // isLoad is true, or when the server already marks it as selected. Clearing isLoad
            // keeps later loads from forcing the selection; until a selection happens,
            // selectPosition stays -1.
            if (list.size()>0&&(isLoad||list.get(0).isSelect)) {
                list.get(0).isSelect = true;
                selectPosition = 0;
                isLoad = false;
            }
            vipAdapter.notifyDataSetChanged();
            // The right arrow container appears only when there are more than three plans.
            if (list.size()<=3){
                llRight.setVisibility(View.GONE);
            }else {
                llRight.setVisibility(View.VISIBLE);
            }
            //去支付
            tvIsVip.setText("" + vipBean.getAppendData().getUser().getVipTitle());
            // An IsVip of 0 labels the button as opening; any other value labels it as renewal.
            if (vipBean.getAppendData().getMyVip().getIsVip() == 0) {
                tvGoPay.setText(getString(R.string.string_hurry_opening));
            } else {
                tvGoPay.setText(getString(R.string.string_hurry_renew));
            }
            //会员功能
            tvVipRemark.setText(vipBean.getAppendData().getBuyWhat());//用户会员说明
            // A non-empty AppConfig.userUmiid shows AppConfig.userUmalias as the name;
            // otherwise the not-logged-in text.
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                tvUserName.setText("" + AppConfig.userUmalias);
            } else {
                tvUserName.setText("" + getString(R.string.string_new_no_login));
            }
            //会员优势
            List<VipBean.AppendDataBean.EquitiesBean> equities = vipBean.getAppendData().getEquities();
            // The seven title and description pairs are filled only when at least seven equities
            // arrive; with fewer, every one of these views keeps its layout text.
            if (equities != null && equities.size() >= 7) {
                //标题
                tvVipTitle1.setText(equities.get(0).getTitle());
                tvVipTitle2.setText(equities.get(1).getTitle());
                tvVipTitle3.setText(equities.get(2).getTitle());
                tvVipTitle4.setText(equities.get(3).getTitle());
                tvVipTitle5.setText(equities.get(4).getTitle());
                tvVipTitle6.setText(equities.get(5).getTitle());
                tvVipTitle7.setText(equities.get(6).getTitle());
                //内容
                tvVipDes1.setText(equities.get(0).getDes());
                tvVipDes2.setText(equities.get(1).getDes());
                tvVipDes3.setText(equities.get(2).getDes());
                tvVipDes4.setText(equities.get(3).getDes());
                tvVipDes5.setText(equities.get(4).getDes());
                tvVipDes6.setText(equities.get(5).getDes());
                tvVipDes7.setText(equities.get(6).getDes());
            }

            // The notice depends on the isVip snapshot, not on AppConfig.isVip, which AFFIRM_ORDER
            // has already set to 1.
            if (isShow) {
                String notice = "";
                if (isVip == 0) {
                    notice = vipBean.getAppendData().getPayNotice().getOpenSuccess();
                } else {
                    notice = vipBean.getAppendData().getPayNotice().getRenewSuccess();
                }
                // A single-button dialog whose OK button only dismisses it.
                MyDialog dialog = new MyDialog(this, notice, "");
                dialog.setOne();
                dialog.show();
                dialog.setOk(AppConfig.appContext.getString(R.string.know), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
            }
        } else if (apiTag.equals("VIP_TO_PAY_URL")) {//进入支付
            VipPayBean vipPayBeans = (VipPayBean) response;
            vipPayBean = vipPayBeans.getAppendData().getWxpay();
            mOrdernum = vipPayBeans.getAppendData().getOrder().getOrdernum();
            Message msg = new Message();
            msg.what = 65539;
            handler.sendMessage(msg);
        } else if (apiTag.equals("AFFIRM_ORDER")) {
            try {
                // The response text is parsed as JSON, and resultType "1" counts as success. A
                // parse failure is only printed, and the screen stays unchanged.
                JSONObject jsonObject = new JSONObject(response.toString());
                String resultType = jsonObject.getString("resultType");
                if (resultType.equals("1")) {
                    // On success, the member flag and result 2033 (RESULT_CODE) are set. The list
                    // is cleared because analysisData appends to it, isLoad makes the first plan
                    // selected again, and the reload passes false so no loading UI shows, while
                    // isShow triggers the notice.
                    isShow = true;
                    AppConfig.isVip = 1;
                    setResult(2033);
                    ToastHelper.showToast(mContext, "订单支付成功");
                    list.clear();
                    isLoad = true;
                    loadDate(false);
                } else {
                    ToastHelper.showToast(mContext, "订单失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set by a plan tap or by the default selection; the pay click reads the plan at this index
     * for tracking and for vpid.
     */
    private int selectPosition = -1;

    /**
     * Left empty, so a failed request leaves the screen as it is and shows no message.
     */
    @Override
    public void errorhandle(String apiTag, Call call, Exception e, int refreshType) {
    }

    /**
     * Starts as true so the first VIP_MESSAGE_URL response selects the first plan.
     */
    private boolean isLoad = true;

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At the top, the bar is transparent with white text and white icons; past the threshold,
        // it is opaque black with the dark icons. In between, only the background alpha changes.
        // For example, if dip2px returns 200, then y = 50 gives scale 0.25 and alpha 63.75, which
        // becomes 63.
        if (y <= 0) {
            rlTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
            tvTile.setTextColor(getResources().getColor(R.color.white));
            imgShare.setImageResource(R.mipmap.white_share);
            imgBack.setImageResource(R.mipmap.white_back);
        } else if (y > 0 && y <= DisplayUtils.dip2px(this, 67.0F)) {   //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / DisplayUtils.dip2px(this, 67.0F);
            float alpha = (255 * scale);
            rlTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        } else {    //滑过banner高度时，标题栏背景色设置为alpha=255
            rlTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
            tvTile.setTextColor(getResources().getColor(R.color.text_ccab86));
            imgShare.setImageResource(R.mipmap.share);
            imgBack.setImageResource(R.mipmap.title_back);
        }
        Log.e("TTT", "Y---" + y);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vip_remark_url:
                UrlRouter.route(VipActivity.this, ApiUrls.agreementUrl, true);

                break;
            case R.id.tv_go_pay:// 去支付
                // Tracking uses selectPosition before the login check, so it runs for logged-out
                // taps as well.
                AnalysysTracker.track(mContext,"vip_pay","data_id#"+list.get(selectPosition).getId()+"#int"
                        ,"title#"+list.get(selectPosition).getTitle()+"#string");
                // An empty AppConfig.userUmiid sends the user to LoginByPhoneActivity; request
                // LOGIN_BY_PHONE reloads the data when they return.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivityForResult(new Intent(VipActivity.this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                } else {
                    // The order request carries the user's umiid and utoken, the app type and
                    // version, and the selected plan id as vpid; its response returns under
                    // VIP_TO_PAY_URL.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("umiid", AppConfig.userUmiid);
                        json.put("utoken", AppConfig.userUtoken);
                        json.put("paytype", "2");
                        json.put("client", AppConfig.appType);
                        json.put("vpid", list.get(selectPosition).getId() + "");
                        json.put("wx_trade_type", "1");
                        json.put("version", AppConfig.appVersionName);
                        vipModel.payVip(this, "VIP_TO_PAY_URL", json.toString(), true, true, true, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_left:
                // Steps back to the item before the first fully visible one once the last fully
                // visible index is 4 or more; otherwise it returns to the start.
                LinearLayoutManager  laym = (LinearLayoutManager) rvVip.getLayoutManager();
                int  firstPosition  = laym.findLastCompletelyVisibleItemPosition();
                // For example, if the last completely visible index is 5 and the first is 3, the
                // list scrolls to 2; if the last is 3, it scrolls to 0.
                if (firstPosition <= laym.getItemCount() && firstPosition >= 4) {
                    rvVip .smoothScrollToPosition(laym.findFirstCompletelyVisibleItemPosition() - 1);
                } else {
                    rvVip.smoothScrollToPosition(0);
                }
                break;
            case R.id.ll_right:
                LinearLayoutManager manager = (LinearLayoutManager) rvVip.getLayoutManager();
                // Scrolls one item past the last completely visible one. For example, with 6 plans
                // and index 2 fully visible last, it scrolls to 3; if no item is fully visible,
                // the index is -1, so it scrolls to 0.
                int lastPosition = manager.findLastCompletelyVisibleItemPosition();
                int totalItem = manager.getItemCount();
                if ((lastPosition + 1) <= totalItem) {
                    rvVip.smoothScrollToPosition(lastPosition + 1);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_extension_earn:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // IsAgree == 0 asks the user to join first; request EXTENSION_REQUEST_CODE with result code 1
                    // marks them joined locally and then opens the share popup.
                    if (vipBean.getAppendData().getIsAgree() == 0) {
                        final MyDialog dialog_ask = new MyDialog(this, AppConfig.promoterTitleText, AppConfig.promoterBodyText);
                        dialog_ask.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog_ask.dismiss();
                            }
                        });
                        dialog_ask.setOk(getString(R.string.string_join), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog_ask.dismiss();
                                startActivityForResult(new Intent(VipActivity.this, ExtensionCenterActivity.class), ExtensionCenterActivity.EXTENSION_REQUEST_CODE);
                            }
                        });
                        dialog_ask.show();
                    } else//分享插件已加入
                        new SharePopup(this, shareBean);
                } else {
                    // Logged-out users only get a toast; no login screen is opened here.
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                }

                break;
            case R.id.img_share:
                // Before the first data response, vipBean is null, so this check is skipped and
                // the popup opens with none of the response's share fields set.
                if (vipBean != null && vipBean.getAppendData().getIsEarn().equals("1")&&vipBean.getAppendData().getIsAgree() == 0)//没有加入收益中心
                    shareBean.setExtension(false);//普通的分享
                if (shareBean != null)
                    new SharePopup((Activity) mContext, shareBean);
                break;

            case R.id.rl_message:
                // This only acts for logged-out users, sending them to login; LOGIN_BY_PHONE then
                // reloads the data.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivityForResult(new Intent(VipActivity.this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
        }
    }

    /**
     * Empty until a VIP_TO_PAY_URL response arrives; confirmation is sent only when it holds an
     * order number.
     */
    private String                  mOrdernum  = "";

    /**
     * With no thread mode given, EventBus calls this on the posting thread. Only events titled
     * "vip" act, the same string the handler puts in extData. The order is confirmed through
     * GetApiImpl under the tag AFFIRM_ORDER, and the answer comes back to analysisData.
     */
    @Subscribe
    public void onEventMainThread(RecordItem info) {
        if (info.getTitle().equals("vip")) {
            if (!TextUtils.isEmpty(mOrdernum)) {
                Map<String, String> params2 = new HashMap<>();
                params2.put("type", "2");
                params2.put("out_trade_no", mOrdernum);
                GetApi model2 = new GetApiImpl();
                model2.loadItems(VipActivity.this, "AFFIRM_ORDER", params2, false, false, false, null);
            }
        }
    }

    /**
     * handle更新UI
     */
    private Handler handler = new Handler() {
        // Built without a Looper, the handler runs on the thread that constructs the activity.
        // Message 65539 copies the stored order fields into a PayReq, and this needs vipPayBean to
        // be set first, which analysisData does before posting. A failed sendReq is only logged.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 65539: {
                    DebugLog.log("VipActivity", "调用微信APP发起支付");
                    PayReq req = new PayReq();
                    req.appId = AppConfig.wechatAppId;
                    req.partnerId = vipPayBean.getMchid();
                    req.prepayId = vipPayBean.getPrepayid();
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = vipPayBean.getNoncestr();
                    req.timeStamp = vipPayBean.getTimestamp();
                    req.sign = vipPayBean.getSign();
                    req.extData = "vip";
                    if (msgApi.sendReq(req)) {
                        Log.e("VipActivity", "调用true");
                    } else {
                        Log.e("VipActivity", "调用fail");
                    }
                }
                break;
            }
        }
    };

    //解除注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the registration in onCreate, so EventBus no longer delivers events to the
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The same value that setResult uses after a confirmed payment and that is passed on from the
     * web page.
     */
    public final static int RESULT_CODE = 2033;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from login reloads without the loading UI, whatever the result code.
        if (requestCode == AppMessageValues.LOGIN_BY_PHONE) {
            loadDate(false);
        } else if (requestCode==ExtensionCenterActivity.EXTENSION_REQUEST_CODE){//表示已加入收益中心
            if (resultCode==1&&vipBean!=null){//申请成功
                // The agreement is marked only locally, so later earn taps go straight to the
                // share popup without asking again.
                vipBean.getAppendData().setIsAgree(1);
                new SharePopup(this, shareBean);
            }
        }else if (requestCode==102){//web支付返回
            // The web page's result is passed on only when it is 2033, but this screen closes on
            // any result from it.
            if (resultCode==2033){
                setResult(2033);
            }
            finish();
        }
    }

    /**
     * Equals the request code used when the web page is opened, although that call writes the
     * literal 102.
     */
    public static final int WEB_PAY_VIP_SUCCESS_RESULT_CODE=102; //支付成功返回码

}
