/*
 * Starts WeChat login by registering the app id from Globals with the WeChat SDK and sending an
 * authorization request for the snsapi_userinfo scope with state "quatelio"; nothing is returned.
 */
package com.quatelio.artfire.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.global.Globals;

/**
 * 微信登录的帮助类
 */
public class WxUtil {

    public static void LoginWx(Context context){
        IWXAPI api = WXAPIFactory.createWXAPI(context, Globals.WEIXIN_APPID, false);
        api.registerApp(Globals.WEIXIN_APPID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "quatelio";
        api.sendReq(req);
    }
}
