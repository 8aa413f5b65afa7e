package com.quatelio.artfire.home.activity;


import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.utils.SpUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
