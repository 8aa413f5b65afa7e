package com.quatelio.artfire.global;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonApplicationTest {

    @Test
    public void startingTheAppSetsTheContextsTheCodeReads() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof CommonApplication);
        assertSame(app, AppConfig.appContext);
        assertSame(app, Globals.context);
        assertSame(app, QuateLioApplication.context);
    }
}
