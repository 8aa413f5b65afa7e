/*
 * Loads an activity bundle by its "acid" extra and shows its name, original and bargain prices,
 * discount and included courses, then lets the user buy it through the WeChat SDK.
 * requestActivityData sends "GET_ACTIVITY_DATA", and analysisData fills the screen and sets
 * isPaid. Tapping buy opens MyCourseActivity when the bundle is already paid; otherwise it sends a
 * "COURSE_BUY_ORDER" JSON request. That response either goes straight to the success screen, or
 * stores payData and orderId and posts a message to payHandler, which builds the payment request.
 * A RecordItem event titled "aty" then passes orderId on. The "AFFIRM_ORDER" response opens the
 * success or failure screen, and coming back from the success screen reloads the data.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.Adapter.AtyBuyAdapter;
import com.quatelio.artfire.buy.request.SendApi;
import com.quatelio.artfire.buy.request.SendApiImpl;
import com.quatelio.artfire.buy.bean.ActivityCoursesBean;
import com.quatelio.artfire.buy.bean.CourseOrderBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.activity.MyCourseActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.views.MyListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AtyBuyActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.relativeLayout5)
    RelativeLayout relativeLayout5;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tvpay)
    TextView tvpay;
    @BindView(R.id.tv_activityoriginalprice)
    TextView tvActivityoriginalprice;
    @BindView(R.id.tv_activitybarginprice)
    TextView tvActivitybarginprice;
    @BindView(R.id.relativeLayout7)
    RelativeLayout relativeLayout7;
    @BindView(R.id.v_view)
    View vView;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.lv_aty_buy)
    MyListView lvAtyBuy;
    @BindView(R.id.aty_name)
    TextView atyName;
    @BindView(R.id.start_time_label_on_course_pay)
    TextView startTimeLabelOnCoursePay;

    /**
     * Cleared and refilled in place rather than replaced, and then the adapter is notified.
     */
    private List<ActivityCoursesBean> courses;
    private AtyBuyAdapter courseAdapter;
    private String flag;
    private SendApi requester;
    private Map<String, String> params;
    private String activityId;
    /**
     * Default to 0 when the server omits them, and are used here only to work out the discount.
     */
    private double originalPrice;
    private double bargainPrice;
    private IWXAPI wxApi;
    private Handler payHandler;
    /**
     * Both are set only by a "COURSE_BUY_ORDER" response. payHandler reads payData and the
     * RecordItem handler reads orderId, so both depend on that response arriving first.
     */
    private CourseOrderBean.AppendDataBean.O2Bean payData;
    private String orderId;
    private String courseName, courseInfo;
    private String activityDesc;
    /**
     * Decides what the buy button does. It is false until a "GET_ACTIVITY_DATA" response reports
     * ispayed "1".
     */
    private boolean isPaid;
    private CourseOrderBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityId = getIntent().getStringExtra("acid");
        flag = getIntent().getStringExtra(AppConfig.eventIdKey);
        // EventBus needs a @Subscribe method in this class to register; onEventMainThread provides
        // it. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_aty_buy;
    }

    @Override
    public String setTitle() {
        return  getString(R.string.buy_activity);
    }

    @Override
    public void wingetListener() {
        tvBuy.setOnClickListener(this);
    }

    private void initData() {
        // Starting with empty strings means the pay result screens get non-null extras even when
        // the response has no name or subtitle.
        courseName = "";
        courseInfo = "";

        courses = new ArrayList<>();
        courseAdapter = new AtyBuyAdapter(this, courses);
        lvAtyBuy.setAdapter(courseAdapter);

        requester = new SendApiImpl();
        params = new HashMap<>();
        requestActivityData();
        /**初始化微信Api*/
        wxApi = WXAPIFactory.createWXAPI(this, null);
        /**将微信api注册到微信SDK*/
        if(wxApi.registerApp(AppConfig.wechatAppId)){
            Log.i("CoursePayAct","向微信APP注册成功");
        }
        // The handler has to exist before any "COURSE_BUY_ORDER" response posts to it. Creating it
        // in onCreate guarantees this, since the request only starts from a click.
        initPayHandler();
        // OR-ing keeps the paint's existing flags and adds strike-through.
        tvActivityoriginalprice.getPaint().setFlags(tvActivityoriginalprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //文字中间加横线
    }

    /**
     * 服务器请求
     */
    private void requestActivityData() {
        params.clear();
        // Every request sends AppConfig.userUmiid as umiid and AppConfig.userUtoken as utoken.
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("acid", activityId);
        requester.sendParams(this, "GET_ACTIVITY_DATA", params, true, true, true, null);
    }

    @Override
    public void analysisData(String requestTag, Object obj, int id) {
        if (requestTag.equals("GET_ACTIVITY_DATA")) {
            // The buy button is shown as soon as this response arrives, before parsing and even
            // when resultType is not "1".
            tvBuy.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                // Only resultType "1" updates the screen. Any other value leaves everything as it
                // was.
                if (jsonObject.getString("resultType").equals("1")) {
                    JSONObject body = jsonObject.getJSONObject("appendData");
                    /**是否允许购买*/
                    if(body.has("isallowbuy")){
                        // Any value other than "1" only shows a toast. Neither the button nor
                        // isPaid is changed here.
                        if(!body.getString("isallowbuy").equals("1")){
                            ToastHelper.showTopToast(this," 该活动不支持购买 ");
                        }
                    }
                    /**是否已支付*/
                    if(body.has("ispayed")){
                        // isPaid is true only for ispayed "1". A missing key or any other value
                        // counts as unpaid.
                        if(body.getString("ispayed").equals("1")){
                            tvBuy.setText("您已购买该活动");
                            isPaid = true;
                        }else isPaid = false;
                    }else isPaid = false;

                    // The "0.00" pattern always shows two decimals, so 12.5 is shown as "12.50".
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                    /**活动名称*/
                    if(body.has("activityname")){
                        atyName.setText(body.getString("activityname"));
                        courseName = body.getString("activityname");
                    }
                    /**活动副标题*/
                    if(body.has("activitysubname")){
                        courseInfo = body.getString("activitysubname");
                    }
                    /**原价*/
                    if(body.has("activityoriginalprice")){
                        originalPrice = body.getDouble("activityoriginalprice");
                        tvActivityoriginalprice.setText(""+df.format(body.getDouble("activityoriginalprice")));
                    }else {
                        tvActivityoriginalprice.setText("0.0");
                        originalPrice = 0;
                    }
                    /**现价*/
                    if(body.has("activitybarginprice")){
                        bargainPrice = body.getDouble("activitybarginprice");
                        tvActivitybarginprice.setText(""+df.format(body.getDouble("activitybarginprice")));
                    }else {
                        tvActivitybarginprice.setText("0.0");
                        bargainPrice = 0;
                    }
                    /**活动描述*/
                    if(body.has("activitydesc")){
                        activityDesc = body.getString("activitydesc");
                    }
                    /**优惠价计算*/
                    double subtractPrice = originalPrice - bargainPrice;
                    tvDiscount.setText(""+df.format(subtractPrice));
                    /** 课程*/
                    if(body.has("courses")){
                        JSONArray courseArr = body.getJSONArray("courses");
                        courses.clear();
                        for(int i = 0;i<courseArr.length();i++){
                            // getString("coursetype") throws if the key is missing. The catch
                            // block below then shows a toast and skips the remaining courses.
                            JSONObject courseObj = (JSONObject) courseArr.get(i);
                            ActivityCoursesBean bean = new ActivityCoursesBean();
                            bean.setCoursetype(courseObj.getString("coursetype"));
                            if(courseObj.has("teacher")){
                                if(courseObj.getJSONObject("teacher").has("name")){
                                    bean.setTeacherName(courseObj.getJSONObject("teacher").getString("name"));
                                }
                                if(courseObj.getJSONObject("teacher").has("umiid")){
                                    bean.setTeacherUmiid(courseObj.getJSONObject("teacher").getString("umiid"));
                                }
                            }
                            /**课程*/
                            if(bean.getCoursetype().equals("1")){
                                if(courseObj.has("courseid")){
                                    bean.setCourseid(courseObj.getString("courseid"));
                                }
                                if(courseObj.has("coursename")){
                                    bean.setCoursename(courseObj.getString("coursename"));
                                }
                                if(courseObj.has("courseprice")){
                                    bean.setPrice(courseObj.getDouble("courseprice"));
                                }else bean.setPrice(0);

                            }
                            /**系列*/
                            if(bean.getCoursetype().equals("2")){
                                if(courseObj.has("seriesid")){
                                    bean.setSeriesid(courseObj.getString("seriesid"));
                                }
                                if(courseObj.has("seriesname")){
                                    bean.setSeriesname(courseObj.getString("seriesname"));
                                }
                                if(courseObj.has("seriesprice")){
                                    bean.setPrice(courseObj.getDouble("seriesprice"));
                                }else bean.setPrice(0);
                            }
                            courses.add(bean);
                        }
                        // The adapter is notified only when the response has a "courses" key.
                        // Otherwise the previous list is left unchanged.
                        courseAdapter.notifyDataSetChanged();
                    }

                }
            } catch (JSONException e) {
                // Any JSONException aborts the rest of the parse, but fields already set before
                // the error keep their new values.
                ToastHelper.showTopToast(this," 服务器出错请稍后 ");
                e.printStackTrace();
            }

        }else if(requestTag.equals("COURSE_BUY_ORDER")){
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                // An appendData that has an ispayed key, whatever its value, goes straight to the
                // success screen without starting a payment.
                if(jsonObject.getJSONObject("appendData").has("ispayed")){
                    goPaySuccess();
                }else {
                    orderBean = GsonUtil.fromJson2(obj.toString(), CourseOrderBean.class);
                    payData = orderBean.getAppendData().getO2();
                    orderId = payData.getOrderid();
                    // Payment is started by posting to payHandler. The what value 0x10003 must
                    // match the check in handleMessage.
                    Message msg = new Message();
                    msg.what = 0x10003;
                    payHandler.sendMessage(msg);
                }
            } catch (JSONException e) {
                ToastHelper.showTopToast(this," 服务器出错请稍后 ");
                e.printStackTrace();
            }
        }else if(requestTag.equals("AFFIRM_ORDER")){
            try {
                JSONObject jsonObject = new JSONObject(obj.toString());
                // A message of "1" opens the success screen and any other value opens the failure
                // screen. A parse error is only logged.
                if(jsonObject.getString("message").equals("1")){
                    goPaySuccess();
                }else {
                    goPayFail();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_buy:
                // When already paid, MyCourseActivity opens with flag "2" if userHasAuthority is
                // "1", and with "4" otherwise.
                if(isPaid){
                    //进入我的
                    if(!TextUtils.isEmpty(AppConfig.userHasAuthority)&&AppConfig.userHasAuthority.equals("1")){
                        startActivity(new Intent(this, MyCourseActivity.class).putExtra("flag","2"));
                    }else {
                        startActivity(new Intent(this, MyCourseActivity.class).putExtra("flag","4"));
                    }

                }else {
                    // The order body carries the user credentials, client, paytype "2", ordertype
                    // "4" and the activity id. A failed put is only logged, and the request is
                    // sent anyway.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("umiid", AppConfig.userUmiid);
                        object.put("utoken", AppConfig.userUtoken);
                        object.put("client", AppConfig.appType);
                        object.put("paytype", "2");
                        object.put("ordertype", "4");
                        object.put("activityid", activityId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The response comes back to analysisData under the "COURSE_BUY_ORDER" tag.
                    requester.sendJson(this, "COURSE_BUY_ORDER",object.toString(), true, true, false,null);
                }
                break;

        }
    }

    /**
     * 将支付接口与 微信APP建立联系
     */
    private void initPayHandler(){
        // A Handler built with no arguments uses the looper of the creating thread. Since this
        // runs from onCreate, handleMessage runs on the main thread.
        payHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what == 0x10003){

                    DebugLog.log("CoursePayAct","调用微信APP发起支付");
                    PayReq request = new PayReq();
                    request.appId = AppConfig.wechatAppId;
                    request.partnerId = payData.getMchid();
                    request.prepayId = payData.getPrepayid();
                    // packageValue is the fixed "Sign=WXPay", and the other fields come from
                    // payData. extData "aty" is the same string that onEventMainThread matches on.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = payData.getNoncestr();
                    request.timeStamp = payData.getTimestamp();
                    request.sign= payData.getSign();
                    request.extData = "aty";
                    // The result of sendReq is only logged. The user sees nothing if the call
                    // fails.
                    if(wxApi.sendReq(request)){
                        Log.i("CoursePayAct","调用true");
                    }else {
                        Log.i("CoursePayAct","调用fail");
                    }
                }
            }
        };
    }

    @Subscribe
    public void onEventMainThread(RecordItem item){
        // Only events titled "aty" are handled, and all others are ignored. orderId comes from the
        // last "COURSE_BUY_ORDER" response.
        if(item.getTitle().equals("aty")){
            //从微信传来的支付成功回调事件 对支付是否成功向服务器发起请求
              OrderActivityLauncher.start(this,orderId);
        }
    }



    /** 支付成功*/
    private void goPaySuccess(){
        // Request code 2 marks the success screen and 3 marks the failure screen. onActivityResult
        // reacts only to 2.
        startActivityForResult(new Intent(this, PaySuccessActivity.class)
                .putExtra("courseName",courseName)
                .putExtra("courseInfo",courseInfo),
                2);
    }

    /** 支付失败*/
    private void goPayFail(){
        startActivityForResult(new Intent(this, PayFailActivity.class)
                .putExtra("courseName",courseName)
                .putExtra("courseInfo",courseInfo),
                3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so any return from the success screen shows the toast
        // and reloads, which refreshes isPaid and the button text.
        if(requestCode==2){
            /** 支付成功*/
            ToastHelper.showToast(this,"支付成功");
            requestActivityData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
