package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quatelio.artfire.R;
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
}
