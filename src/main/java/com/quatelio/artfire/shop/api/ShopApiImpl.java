/*
 * Implements ShopRequester by giving each request method an anonymous HttpCallback that sends the
 * call and passes the reply to the shared ResponseCallback, together with the caller's tag and the
 * status code. Most methods first parse the reply into one bean type, and a few hand on the raw
 * text. Methods whose body is a Map or HashMap send through getRequest, and those whose body is a
 * String send through postJson, whatever HTTP word the method name carries. Several success paths
 * also post EventBus events (Counter and RecordItem) or record analytics events, and requestCancel
 * clears AppConfig.hasUnreadChat and sends a chat update through IMRequestImpl. Only requestSort,
 * requestBatch, requestRefresh, requestCancel, requestRetry, requestReset and requestRaw forward
 * failures to callback.errorhandle; the others leave errorhandle empty.
 */
package com.quatelio.artfire.shop.api;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.request.IMRequestImpl;
import com.quatelio.artfire.shop.bean.HarvestAddressBean;
import com.quatelio.artfire.shop.bean.MyShopOrderBean;
import com.quatelio.artfire.shop.bean.OrderTrackBean;
import com.quatelio.artfire.shop.bean.ShopCartBean;
import com.quatelio.artfire.shop.bean.ShopClassBean;
import com.quatelio.artfire.shop.bean.ShopCollectionBean;
import com.quatelio.artfire.shop.bean.ShopCommentBean;
import com.quatelio.artfire.shop.bean.ShopCommentCenterBean;
import com.quatelio.artfire.shop.bean.ShopCreatOrderBean;
import com.quatelio.artfire.shop.bean.ShopDetailBean;
import com.quatelio.artfire.shop.bean.ShopDisCouponBean;
import com.quatelio.artfire.shop.bean.ShopGroupDetailBean;
import com.quatelio.artfire.shop.bean.ShopHomeBean;
import com.quatelio.artfire.shop.bean.ShopOrderBean;
import com.quatelio.artfire.shop.bean.ShopOrderCancelProgressBean;
import com.quatelio.artfire.shop.bean.ShopOrderDetailBean;
import com.quatelio.artfire.shop.bean.ShopOrderNeedCommentBean;
import com.quatelio.artfire.shop.bean.ShopSearchBean;
import com.quatelio.artfire.shop.bean.ShopUseCouponBean;
import com.quatelio.artfire.shop.bean.ValidCouponsBean;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, and every call builds a new HttpCallback, so requests share no state here
 * beyond the static AppConfig values and the default EventBus.
 */
public class ShopApiImpl implements ShopRequester{

    /**
     * Map-bodied requestGet sends through getRequest and parses the reply as ShopClassBean;
     * mContext, the three loading and error flags, and pullView pass straight through to
     * HttpCallback unchanged.
     */
    @Override
    public void requestGet(final Activity mContext, final ResponseCallback callback, final String api, final String tag, Map body,
                           Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        // The callback is created and its request started in one expression; analysisData runs
        // later when a reply arrives, which is why callback and tag are captured as final
        // parameters.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // fromJson2 maps the raw reply text onto ShopClassBean, and it is the bean, not
                // the text, that the caller receives under tag.
                ShopClassBean bean =GsonUtil.fromJson2(data, ShopClassBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }


    /**
     * Despite its name, this requestPost sends through getRequest because its body is a Map; the
     * reply is read as ShopHomeBean.
     */
    @Override
    public void requestPost(final Activity mContext, final ResponseCallback callback, final String api, final String tag, Map body,
                          Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopHomeBean bean =GsonUtil.fromJson2(data, ShopHomeBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * Map-bodied requestPut also goes through getRequest, and the caller receives a
     * ShopDetailBean.
     */
    @Override
    public void requestPut(final Activity mContext, final ResponseCallback callback, final String api, final String tag, Map body,
                            Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopDetailBean bean =GsonUtil.fromJson2(data, ShopDetailBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * Map-bodied requestDelete goes through getRequest and returns a ShopCartBean, the same bean
     * type that the String-bodied requestGet below parses.
     */
    @Override
    public void requestDelete(final Activity mContext, final ResponseCallback callback, final String api, final String tag, Map body,
                           Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopCartBean bean =GsonUtil.fromJson2(data, ShopCartBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * String-bodied requestGet posts the body as JSON through postJson and parses a ShopCartBean;
     * depending on the reply's appendData type, it may also post a Counter event before handing
     * the bean on.
     */
    @Override
    public void requestGet(final Activity mContext, final ResponseCallback callback, final String api,
                           final String tag,String body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopCartBean bean =GsonUtil.fromJson2(data, ShopCartBean.class);
                // Counter(104) is posted only when the bean is non-null and its appendData type is
                // 1, 2 or 6. For example, type 2 posts the event, while type 3 or a null bean does
                // not. The event goes out before callback runs.
                if (bean != null &&(bean.getAppendData().getType()==1 ||
                        bean.getAppendData().getType()==2 ||bean.getAppendData().getType()==6)) {//控制红点:跳到售前/售后,客服人员数量减，红点减
                    EventBus.getDefault().post(new Counter(104));
                }
                // Runs for every reply, whatever its type, so the caller gets the bean even when
                // no event was posted, and gets null when parsing gave none.
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.postJson(mContext,api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * String-bodied requestPost sends JSON through postJson, and the caller receives a
     * ShopOrderBean.
     */
    @Override
    public void requestPost(final Activity mContext, final ResponseCallback callback, final String api, final String tag,String body,
                             Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopOrderBean bean =GsonUtil.fromJson2(data, ShopOrderBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.postJson(mContext,api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * HashMap-bodied requestGet uses getRequest and returns a HarvestAddressBean. Java picks this
     * overload over the Map one when the argument's static type is HashMap, because it is the more
     * specific match, so declaring the argument as Map instead switches the result to
     * ShopClassBean.
     */
    @Override
    public void requestGet(final Activity mContext, final ResponseCallback callback, final String api, final String tag, HashMap<String,String> body,
                           Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                HarvestAddressBean bean =GsonUtil.fromJson2(data, HarvestAddressBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * String-bodied requestPut sends through postJson and skips parsing, so the callback gets the
     * reply text as is, not a bean.
     */
    @Override
    public void requestPut(final Activity mContext, final ResponseCallback callback, final String api, final String tag,String body,
                            Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                callback.analysisData(tag,data,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.postJson(mContext,api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * Behaves like the String-bodied requestPut: it sends through postJson and hands on the
     * unparsed reply text.
     */
    @Override
    public void requestDelete(final Activity mContext, final ResponseCallback callback, final String api, final String tag,String body,
                           Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                callback.analysisData(tag,data,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.postJson(mContext,api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * HashMap-bodied requestPost goes through getRequest, not postJson, and parses
     * ShopCollectionBean; the same overload rule as requestGet decides between this and the Map
     * version.
     */
    @Override
    public void requestPost(final Activity mContext, final ResponseCallback callback, final String api,
                          final String tag, HashMap<String, String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopCollectionBean bean =GsonUtil.fromJson2(data, ShopCollectionBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }


    /**
     * HashMap-bodied requestPut uses getRequest, and the caller receives a ShopSearchBean.
     */
    @Override
    public void requestPut(final Activity mContext, final ResponseCallback callback, final String api, final String tag,HashMap<String,String> body,
                            Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopSearchBean bean =GsonUtil.fromJson2(data, ShopSearchBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * String-bodied requestHead sends the body as JSON through postJson and yields a
     * ShopCreatOrderBean.
     */
    @Override
    public void requestHead(final Activity mContext, final ResponseCallback callback, final String api, final String tag, String body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {//创建订单
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // Counter(104) is posted before the reply is parsed, so every reply that reaches
                // analysisData triggers it regardless of its content, and subscribers see it
                // before callback runs.
                EventBus.getDefault().post(new Counter(104));
                ShopCreatOrderBean bean =GsonUtil.fromJson2(data, ShopCreatOrderBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.postJson(mContext,api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * HashMap-bodied requestHead uses getRequest and parses the reply as MyShopOrderBean.
     */
    @Override
    public void requestHead(final Activity mContext, final ResponseCallback callback, final String api, final String tag, HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {//我的订单
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                MyShopOrderBean bean =GsonUtil.fromJson2(data, MyShopOrderBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * HashMap-bodied requestOptions uses getRequest and parses the reply as OrderTrackBean.
     */
    @Override
    public void requestOptions(final Activity mContext, final ResponseCallback callback, final String api, final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {//订单轨迹
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                OrderTrackBean bean =GsonUtil.fromJson2(data, OrderTrackBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestComment uses getRequest and hands the caller a ShopCommentBean.
     */
    @Override
    public void requestComment(final Activity mContext, final ResponseCallback callback, final String api, final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopCommentBean bean =GsonUtil.fromJson2(data, ShopCommentBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * String-bodied requestOptions sends through postJson and hands back the raw reply text.
     */
    @Override
    public void requestOptions(final Activity mContext, final ResponseCallback callback, final String api, final String tag, String body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        // The analytics event is recorded when the method is called, before the request is sent,
        // so it is counted even if the request later fails or never gets a reply.
        AnalysysTracker.track(mContext,"mall_waitingPaid_clickPay");
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                callback.analysisData(tag,data,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.postJson(mContext,api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * HashMap-bodied requestTrace uses getRequest and returns a ShopOrderDetailBean, with an
     * analytics event at call time and two EventBus posts on reply.
     */
    @Override
    public void requestTrace(final Activity mContext, final ResponseCallback callback, final String api, final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        // As in the String requestOptions, mall_cancelOrder is tracked at call time rather than on
        // success.
        AnalysysTracker.track(mContext,"mall_cancelOrder");
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // Both events are posted before parsing and before callback runs: Counter(104),
                // then the RecordItem carrying "refrishMyShopOrder", on every reply that reaches
                // analysisData.
                EventBus.getDefault().post(new Counter(104));
                EventBus.getDefault().post(new RecordItem("refrishMyShopOrder"));
                ShopOrderDetailBean bean =GsonUtil.fromJson2(data, ShopOrderDetailBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * String-bodied requestTrace sends through postJson and posts the same RecordItem as the
     * HashMap overload, but no Counter; it passes the raw reply text on.
     */
    @Override
    public void requestTrace(final Activity mContext, final ResponseCallback callback, final String api, final String tag,String body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                EventBus.getDefault().post(new RecordItem("refrishMyShopOrder"));
                callback.analysisData(tag,data,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.postJson(mContext,api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestUpload uses getRequest and parses ShopOrderDetailBean, the same type the HashMap
     * requestTrace yields, but it records no analytics and posts no events.
     */
    @Override
    public void requestUpload(final Activity mContext, final ResponseCallback callback, final String api, final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopOrderDetailBean bean =GsonUtil.fromJson2(data, ShopOrderDetailBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestDownload uses getRequest and hands the caller a ShopOrderCancelProgressBean.
     */
    @Override
    public void requestDownload(final Activity mContext, final ResponseCallback callback, final String api, final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopOrderCancelProgressBean bean =GsonUtil.fromJson2(data, ShopOrderCancelProgressBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestSearch uses getRequest and parses the reply as ShopOrderNeedCommentBean.
     */
    @Override
    public void requestSearch(final Activity mContext, final ResponseCallback callback, final String api, final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {//订单评论详情
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopOrderNeedCommentBean bean =GsonUtil.fromJson2(data, ShopOrderNeedCommentBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestFilter uses getRequest and parses the reply as ShopCommentCenterBean.
     */
    @Override
    public void requestFilter(final Activity mContext, final ResponseCallback callback, final String api, final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {//他人进入我的商品评论详情
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopCommentCenterBean bean =GsonUtil.fromJson2(data, ShopCommentCenterBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /******优惠券****************************************/
    @Override
    public void requestSort(final Activity mContext, final ResponseCallback callback, final String api,
                            final String tag, HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {//可以使用
        // requestSort uses getRequest and parses ShopDisCouponBean. From here on, most methods
        // forward failures: errorhandle passes the call, exception and code under the same tag, so
        // callers can tell which request failed.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopDisCouponBean bean =GsonUtil.fromJson2(data, ShopDisCouponBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(tag,call,e,code);
            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestBatch uses getRequest and parses ShopUseCouponBean, forwarding failures the same way
     * as requestSort.
     */
    @Override
    public void requestBatch(final Activity mContext, final ResponseCallback callback, final String api,
                             final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {//确定
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopUseCouponBean bean =GsonUtil.fromJson2(data, ShopUseCouponBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(tag,call,e,code);
            }
        }.getRequest(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestSync sends its String body through postJson and parses ValidCouponsBean; unlike the
     * methods around it, it does not forward failures.
     */
    @Override
    public void requestSync(final Activity mContext, final ResponseCallback callback, final String api,
                            final String tag,String body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {//可用优惠券
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ValidCouponsBean bean =GsonUtil.fromJson2(data, ValidCouponsBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {

            }
        }.postJson(mContext, api, body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestRefresh uses getRequest, parses ShopGroupDetailBean and forwards failures.
     */
    @Override
    public void requestRefresh(final Activity mContext, final ResponseCallback callback, final String api,
                               final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                ShopGroupDetailBean bean =GsonUtil.fromJson2(data, ShopGroupDetailBean.class);
                callback.analysisData(tag,bean,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(tag,call,e,code);
            }
        }.getRequest(mContext, api,body,showLoading,closeLoading,showNetError,pullView);
    }



    /**
     * requestCancel uses getRequest. On any reply it clears the unread-chat flag, posts a
     * RecordItem, sends a chat message for the chatId found in the reply, and then hands the raw
     * text to callback; failures are forwarded.
     */
    @Override
    public void requestCancel(final Activity mContext, final ResponseCallback callback, final String api,
                              final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // The shared static flag is cleared and the RecordItem posted before any parsing,
                // so both happen even when the reply is not valid JSON or has no chatId.
                AppConfig.hasUnreadChat=false;
                EventBus.getDefault().post(new RecordItem("chatReadCount"));

                //界面聊天会话卡片马上进行更新
                IMRequestImpl imRequest=new IMRequestImpl();
                JSONObject jsonObject=null;
                try {
                    // new JSONObject throws JSONException when data is not a JSON object; the
                    // exception lands in the catch below, which only prints the stack trace, so
                    // the final callback still runs.
                    jsonObject=new JSONObject(data);

                    // Both checks are needed: has("appendData") guards getJSONObject, which throws
                    // on a missing key, and the inner has guards getInt. If appendData is present
                    // but is not an object, getJSONObject throws and no message is sent.
                    if (jsonObject.has("appendData")&&jsonObject.getJSONObject("appendData").has("chatId")){
                        // getInt accepts a number or a numeric string, such as 42 or "42"; any
                        // other value throws JSONException, which skips the message.
                        int chatId=jsonObject.getJSONObject("appendData").getInt("chatId");
                        JSONObject messageJson=new JSONObject();

                        // umiid, client and utoken are read from static AppConfig when the reply
                        // arrives, so the message carries whoever is signed in at that moment, not
                        // at request time.
                        messageJson.put("umiid",AppConfig.userUmiid);
                        messageJson.put("client",AppConfig.appType);
                        messageJson.put("utoken",AppConfig.userUtoken);
                        // chatId is sent as a String by joining the int to an empty string, so 42
                        // becomes "42"; type is also the String "1", not a number.
                        messageJson.put("chatId",""+chatId);
                        messageJson.put("type","1");
                        // sendJson is called with a null callback, an empty tag and all three
                        // flags false, and this method reads nothing back from it.
                        imRequest.sendJson(mContext,null,"",messageJson.toString(),false,false,false,null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Reached whether the chat message was sent, skipped or threw, and always passes
                // the unparsed reply text.
                callback.analysisData(tag,data,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(tag,call,e,code);
            }
        }.getRequest(mContext, api,body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestRetry uses getRequest. On a reply it posts the "refrishMyShopOrder" RecordItem, then
     * Counter(104), then hands over the raw text; failures are forwarded.
     */
    @Override
    public void requestRetry(final Activity mContext, final ResponseCallback callback, final String api,
                             final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                EventBus.getDefault().post(new RecordItem("refrishMyShopOrder"));
                EventBus.getDefault().post(new Counter(104));
                callback.analysisData(tag,data,code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(tag,call,e,code);
            }
        }.getRequest(mContext, api,body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * requestReset uses getRequest, passes the raw reply text to callback, forwards failures and
     * posts no events.
     */
    @Override
    public void requestReset(final Activity mContext, final ResponseCallback callback, final String api,
                             final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                callback.analysisData(tag,data,code);
            }
            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(tag,call,e,code);
            }
        }.getRequest(mContext, api,body,showLoading,closeLoading,showNetError,pullView);
    }

    /**
     * Its body matches requestReset line for line, so the two differ only in name.
     */
    @Override
    public void requestRaw(final Activity mContext, final ResponseCallback callback, final String api,
                           final String tag,HashMap<String,String> body, Boolean showLoading, Boolean closeLoading,Boolean showNetError,Object pullView) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                callback.analysisData(tag,data,code);
            }
            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                callback.errorhandle(tag,call,e,code);
            }
        }.getRequest(mContext, api,body,showLoading,closeLoading,showNetError,pullView);
    }


}
