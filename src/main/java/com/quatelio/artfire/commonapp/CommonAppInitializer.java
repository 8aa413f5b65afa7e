/*
 * Hands the given Application to AppBootstrap.initialize and does nothing else.
 */
package com.quatelio.artfire.commonapp;

import android.app.Application;

public class CommonAppInitializer {
    public void init(Application context) {
        AppBootstrap.initialize(context);
    }
}
