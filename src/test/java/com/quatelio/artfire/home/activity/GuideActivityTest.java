package com.quatelio.artfire.home.activity;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        String imgurl = TestServer.store().one("startup").get("imgurl").getAsString();

        TestServer.await(() -> imgurl.equals(SpUtils.get(splash, "append_data", "")));
    }

    @Test
    public void afterThreeSecondsTheSplashOpensOnboardingOnFirstOpenAndTheMainScreenLater() {
        GuideActivity first = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(GuideActivity_6V_Select1.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        SpUtils.put(RuntimeEnvironment.getApplication(), AppConfig.isFirstOpenKey, false);
        GuideActivity later = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(later).getNextStartedActivity();
        assertEquals(HomeActivity2.class.getName(), next.getComponent().getClassName());
    }
}
