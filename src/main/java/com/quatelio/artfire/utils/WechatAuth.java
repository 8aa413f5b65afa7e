/*
 * Asks the WeChat app to start a login authorization. It creates an API handle for the configured
 * app id, registers that id, and sends a request for user-info scope with a fixed state value.
 */
package com.quatelio.artfire.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.global.AppConfig;

public class WechatAuth {
    public static void sendWechatAuth(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppConfig.wechatAppId, false);
        api.registerApp(AppConfig.wechatAppId);

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "quatelio";
        api.sendReq(req);
    }
}
