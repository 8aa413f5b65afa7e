package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void daysWithEarningsFirstThenAllAndADayOpensItsTotals() {
        AppConfig.draftTitle = "2";
        AppConfig.draftContent = "t";
        CountActivity count = Robolectric.buildActivity(CountActivity.class).setup().get();
        ListView days = count.findViewById(R.id.lv_count);
        TestServer.await(() -> days.getAdapter().getCount() == 2);

        count.popWindow.getContentView().findViewById(R.id.tv_count_pop_all).performClick();
        TestServer.await(() -> days.getAdapter().getCount() == 3);

        days.performItemClick(null, 0, 0);
        Intent detail = shadowOf(count).getNextStartedActivity();
        assertEquals(CountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2026-12-15", detail.getStringExtra("title"));
    }

    /** 21 days with earnings: the list shows 20, and pulled up at its end the 21st, which a person can tap. */
    @Test
    public void theDaysArePulledUpForTheirNextPage() {
        AppConfig.draftTitle = "77";
        AppConfig.draftContent = "t";
        for (int i = 0; i < 21; i++) {
            JsonObject income = TestServer.store().where("incomes", "umiid", "2").get(0).deepCopy();
            income.addProperty("umiid", "77");
            income.getAsJsonObject("incomeinfo").addProperty("time", 1797300000000L - i * 86400000L);
            TestServer.store().all("incomes").add(income);
        }
        CountActivity count = Robolectric.buildActivity(CountActivity.class).setup().get();
        ListView days = count.findViewById(R.id.lv_count);
        TestServer.await(() -> days.getAdapter().getCount() == 20);
        Screen.pullUp(count.findViewById(R.id.pull_to_scrooll_count));
        TestServer.await(() -> days.getAdapter().getCount() == 21);
        Screen.tap(days.getChildAt(20));
    }
}
