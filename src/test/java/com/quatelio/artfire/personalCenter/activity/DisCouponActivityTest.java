package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DisCouponActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theUnusedCouponsShowAndACodeIsExchanged() {
        HomeTestUser.signIn();
        DisCouponActivity screen = Robolectric.buildActivity(DisCouponActivity.class).setup().get();
        ListView unused = screen.findViewById(R.id.lv_discoupon);
        TestServer.await(() -> unused.getAdapter() != null && unused.getAdapter().getCount() > 0);
        assertTrue(HomeTestUser.texts(unused).contains("八折券"));

        ((EditText) screen.findViewById(R.id.edt_code)).setText("ART2026GIFT");
        screen.findViewById(R.id.tv_conversion).performClick();
        TestServer.await(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject code = TestServer.store().byId("exchangecodes", "code", "ART2026GIFT");
        assertEquals(AppConfig.draftTitle, code.get("usedby").getAsString());
        assertEquals("", ((EditText) screen.findViewById(R.id.edt_code)).getText().toString());
    }
}
