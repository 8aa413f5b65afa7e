/*
 * Robolectric tests that creating the application fills in the shared context fields, and sets up
 * push messaging with the app's own message and notification-click handlers.
 */
package com.quatelio.artfire.global;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quatelio.artfire.umengPush.QuateLioUmengNotificationClickHandler;
import com.quatelio.artfire.umengPush.QuatelioUmengMessageHandler;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonApplicationTest {

    @Test
    public void startingTheAppSetsTheContextsTheCodeReads() {
        // Robolectric builds the application class named in the manifest before the test runs, so
        // the app's startup code has already run here.
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof CommonApplication);
        // assertSame checks identity, so each static field must hold the application object
        // itself.
        assertSame(app, AppConfig.appContext);
        assertSame(app, Globals.context);
        assertSame(app, QuateLioApplication.context);
    }

    /** Push starts with the app: arriving messages and taps on notifications reach the app's handlers. */
    @Test
    public void startingTheAppStartsPushWithTheAppsHandlers() {
        // The push agent is fetched for the same application, so it is the one set up at startup.
        PushAgent push = PushAgent.getInstance(RuntimeEnvironment.getApplication());

        assertTrue(push.getMessageHandler() instanceof QuatelioUmengMessageHandler);
        assertTrue(push.getNotificationClickHandler() instanceof QuateLioUmengNotificationClickHandler);
    }
}
