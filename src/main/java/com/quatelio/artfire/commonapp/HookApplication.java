/*
 * Host Application whose addApplications hook registers other Applications; the host runs its own
 * onCreate first, then theirs.
 */
package com.quatelio.artfire.commonapp;

import android.app.Application;
import android.content.Context;

/**
 * 宿主 Application：把 addApplications 里交来的各个 Application 接到自己的 Context 上，
 * 并在 onCreate 时启动它们。
 */
public abstract class HookApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must come before addApplications, because AppBootstrap.initialize reads
        // host.getBaseContext().
        AppBootstrap.host = this;
        addApplications(new CommonAppInitializer());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        for (Application application : AppManager.applications) {
            application.onCreate();
        }
    }

    public abstract void addApplications(CommonAppInitializer commonAppInitializer);
}
