/*
 * Instance wrapper that hands the Application to AppManager's static add.
 */
package com.quatelio.artfire.commonapp;

import android.app.Application;

public class AppConfig {

    public void add(Application application) {
        AppManager.add(application);
    }
}
