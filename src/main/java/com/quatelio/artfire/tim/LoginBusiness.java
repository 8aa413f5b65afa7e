/*
 * Forwards to the IM SDK's singleton manager; success or failure arrives only through the given
 * callback.
 */
package com.quatelio.artfire.tim;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * 腾讯 IM 登录：用户 id 和服务器给的签名。
 */
public class LoginBusiness {

    public static void loginIm(String identifier, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(identifier, userSig, callBack);
    }
}
