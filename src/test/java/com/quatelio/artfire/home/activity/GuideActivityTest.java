/*
 * Covers the splash screen. It saves the server's start image and waits three seconds. It then
 * opens onboarding on the first open or the main screen after that, opens nothing if it is left
 * early, and passes a tapped start image's link on to the main screen. The main looper is advanced
 * by hand with idleMainLooper, so the timer fires only when a test lets it. The first-open flag in
 * shared preferences decides which screen follows, so tests that expect the main screen set it to
 * false first.
 */
package com.quatelio.artfire.home.activity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void splashKeepsTheStartImageOfTheServer() {
        GuideActivity splash = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The image URL is read from the store's startup record, the same one the splash fetches.
        String imgurl = TestServer.store().one("startup").get("imgurl").getAsString();

        // The splash keeps the URL in shared preferences under append_data.
        TestServer.await(() -> imgurl.equals(SpUtils.get(splash, "append_data", "")));
    }

    @Test
    public void afterThreeSecondsTheSplashOpensOnboardingOnFirstOpenAndTheMainScreenLater() {
        GuideActivity first = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Advancing the main looper three seconds fires the splash's timer.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The first-open flag has not been set to false here, so the splash opens the first
        // onboarding screen.
        assertEquals(GuideActivity_6V_Select1.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Setting the flag to false makes a later splash skip onboarding.
        SpUtils.put(RuntimeEnvironment.getApplication(), AppConfig.isFirstOpenKey, false);
        GuideActivity later = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(later).getNextStartedActivity();
        assertEquals(HomeActivity2.class.getName(), next.getComponent().getClassName());
    }
    /** Back on the splash before its 3 seconds are up: no screen opens after it. */
    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        SpUtils.put(RuntimeEnvironment.getApplication(), AppConfig.isFirstOpenKey, false);
        ActivityController<GuideActivity> splash = Robolectric.buildActivity(GuideActivity.class).setup();
        // Back and destroy happen before the looper is advanced, so the timer's three seconds run
        // out on a finished screen.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** The start image the server named at the launch before is tapped: the main screen opens its course. */
    @Test
    public void tappingTheStartImageOpensItsCourse() {
        SpUtils.put(RuntimeEnvironment.getApplication(), AppConfig.isFirstOpenKey, false);
        GuideActivity before = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The first splash is there only to store the server's jump link. Once jumpurl is
        // non-empty, the second splash has a saved link to act on when its image is tapped.
        TestServer.await(() -> !"".equals(SpUtils.get(before, "jumpurl", "")));
        GuideActivity splash = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Screen.tap(splash.findViewById(R.id.img_startimg));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The main screen is built from the intent the splash started, so it gets whatever the tap
        // put into it.
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(home).getNextStartedActivity(); // the home page asks for its permissions first
        // The second intent is the course the start image links to, with crid 1.
        Intent course = shadowOf(home).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("crid"));
    }
}
