package com.quatelio.artfire;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Tencent IM (imsdk 5.1.62) does its work in native code, which cannot load under Robolectric: its
 * TIMManager answers getLoginUser, login and addMessageListener with UnsatisfiedLinkError. This plain
 * stand-in keeps the signed-in identifier and the listeners, signs in at once, and delivers nothing.
 * Registered in robolectric.properties (shadows=).
 */
@Implements(value = TIMManager.class, isInAndroidSdk = false)
public class TIMManagerShadow {
    private String loginUser;
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    @Implementation
    protected boolean init(Context context, TIMSdkConfig config) {
        return true;
    }

    @Implementation
    protected void login(String identifier, String userSig, TIMCallBack callBack) {
        loginUser = identifier;
        callBack.onSuccess();
    }

    @Implementation
    protected void logout(TIMCallBack callBack) {
        loginUser = null;
        callBack.onSuccess();
    }

    @Implementation
    protected String getLoginUser() {
        return loginUser;
    }

    @Implementation
    protected void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    @Implementation
    protected void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }
}
