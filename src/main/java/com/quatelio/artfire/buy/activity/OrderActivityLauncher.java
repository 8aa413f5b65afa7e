/*
 * Builds the query parameters for one order and passes them to GetApi in a single call. No state
 * is kept between calls, so each call to start sends its own request.
 */
package com.quatelio.artfire.buy.activity;

import android.app.Activity;

import com.quatelio.artfire.buy.request.GetApi;
import com.quatelio.artfire.buy.request.GetApiImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付回调后向服务器确认订单：查询订单（ApiUrls.queryOrderUrl），结果以 "AFFIRM_ORDER" 交给页面的
 * ResponseCallback（message 为 "1" 即支付成功）。
 */
public class OrderActivityLauncher {

    /**
     * orderId goes into out_trade_no unchecked, so a null id is stored in the map as a null value.
     */
    public static void start(Activity activity, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");//1：课程；2：VIP
        params.put("out_trade_no", orderId);
        GetApi getApi = new GetApiImpl();
        getApi.loadItems(activity, "AFFIRM_ORDER", params, false, false, false, null);
    }
}
