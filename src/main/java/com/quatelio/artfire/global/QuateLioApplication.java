package com.quatelio.artfire.global;

import android.app.Application;
import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

/**
 * 应用自己的 Application：设置各处读取的全局 Context，启动 IM
 */
public class QuateLioApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppConfig.appContext = context;
        Globals.context = context;
        TIMManager.getInstance().init(context, new TIMSdkConfig(AppConfig.sdkAppId));
    }
}
