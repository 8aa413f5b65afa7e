/*
 * Hook-based application that gives the initializer from HookApplication two application objects:
 * the app's own QuateLioApplication and the Tinker-backed BuglyApplication.
 */
package com.quatelio.artfire.global;

import com.quatelio.artfire.commonapp.HookApplication;
import com.quatelio.artfire.commonapp.CommonAppInitializer;

public class CommonApplication extends HookApplication {
    @Override
    public void addApplications(CommonAppInitializer commonAppInitializer) {
        // The init calls run in the order written here.
        commonAppInitializer.init(new QuateLioApplication());
        commonAppInitializer.init(new BuglyApplication());
    }
}
