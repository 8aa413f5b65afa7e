/*
 * Application start-up. onCreate publishes the application Context in three statics, then
 * initializes the Tencent IM SDK with AppConfig.sdkAppId and starts push. The class also holds one
 * lazily created download-record database.
 */
package com.quatelio.artfire.global;

import android.app.Application;
import android.content.Context;

import com.quatelio.artfire.aliyun.DownloadUtils.database.OperationDataBase;
import com.quatelio.artfire.umengPush.InitPush;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

/**
 * 应用自己的 Application：设置各处读取的全局 Context，启动 IM 和推送
 */
public class QuateLioApplication extends Application {

    public static Context context;

    private static OperationDataBase operationDataBase;

    @Override
    public void onCreate() {
        super.onCreate();
        // The Contexts are published first, so they are set before IM and push start.
        context = getApplicationContext();
        AppConfig.appContext = context;
        Globals.context = context;
        TIMManager.getInstance().init(context, new TIMSdkConfig(AppConfig.sdkAppId));
        InitPush.getInstance().start(context);
    }

    /**
     * 下载记录数据库（所有下载表共用一个）
     */
    public static synchronized OperationDataBase getOperationDataBase(Context context) {
        // Synchronized with a null check, so concurrent first calls still create only one
        // database.
        if (operationDataBase == null) {
            operationDataBase = new OperationDataBase(context.getApplicationContext());
        }
        return operationDataBase;
    }

    /**
     * Relies on onCreate having set context; if called earlier, the first call throws
     * NullPointerException.
     */
    public static OperationDataBase getOperationDataBase() {
        return getOperationDataBase(QuateLioApplication.context);
    }
}
