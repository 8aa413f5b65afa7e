/*
 * Joins an Application built with new to the host's base Context by reflectively calling
 * Application.attach, then registers it. host must already be set.
 */
package com.quatelio.artfire.commonapp;

import android.app.Application;
import android.content.Context;

/**
 * 把用 new 建出的 Application 接到宿主的 base Context 上（Application.attach），再登记到 AppManager
 */
public class AppBootstrap {

    static Application host;

    public static void initialize(Application application) {
        ReflectHelper.invokeMethod(Application.class, application, "attach",
                new Class[]{Context.class}, new Object[]{host.getBaseContext()});
        AppManager.add(application);
    }
}
