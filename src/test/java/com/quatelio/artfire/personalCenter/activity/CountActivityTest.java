/*
 * Robolectric tests of the daily earnings list. Each test sets a user id and token in AppConfig,
 * copies the first seeded income row of user 2 into rows for its own user with a changed type,
 * price or time, opens the screen and waits on the adapter count. The tests check the default list
 * against the popup's all filter, paging by pull-up, and that a tapped day starts the detail
 * screen with that day's totals.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CountActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void daysWithEarningsFirstThenAllAndADayOpensItsTotals() {
        // User 2 is the seeded user whose income rows the other tests copy.
        AppConfig.userUmiid = "2";
        AppConfig.userUtoken = "t";
        CountActivity count = Robolectric.buildActivity(CountActivity.class).setup().get();
        ListView days = count.findViewById(R.id.lv_count);
        // The first load lists only days with earnings, two for user 2; the popup's all entry
        // below widens this to three.
        TestServer.await(() -> days.getAdapter().getCount() == 2);

        count.popWindow.getContentView().findViewById(R.id.tv_count_pop_all).performClick();
        TestServer.await(() -> days.getAdapter().getCount() == 3);

        // The first row starts the detail screen with its date as the title extra.
        days.performItemClick(null, 0, 0);
        Intent detail = shadowOf(count).getNextStartedActivity();
        assertEquals(CountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2026-12-15", detail.getStringExtra("title"));
    }

    /** A day's amounts reach its detail as they are: cents stay, and a day of ten thousand or more opens too. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aTappedDayShowsItsAmountsToTheCent() {
        AppConfig.userUmiid = "78";
        AppConfig.userUtoken = "t";
        // Each triple is type, price and time. The first two share a time and fall on one day, so
        // that day totals 7.70 + 52.55 = 60.25, while the 12000.00 row has a time two days
        // earlier.
        String[][] incomes = {{"1", "7.70", "1797300000000"}, {"2", "52.55", "1797300000000"}, {"3", "12000.00", "1797127200000"}};
        for (String[] income : incomes) {
            // deepCopy leaves the seeded row for user 2 unchanged while its copy is edited.
            JsonObject row = TestServer.store().where("incomes", "umiid", "2").get(0).deepCopy();
            row.addProperty("umiid", "78");
            row.getAsJsonObject("incomeinfo").addProperty("type", Integer.parseInt(income[0]));
            row.getAsJsonObject("incomeinfo").addProperty("price", income[1]);
            row.getAsJsonObject("incomeinfo").addProperty("time", Long.parseLong(income[2]));
            TestServer.store().all("incomes").add(row);
        }
        CountActivity count = Robolectric.buildActivity(CountActivity.class).setup().get();
        ListView days = count.findViewById(R.id.lv_count);
        TestServer.await(() -> days.getAdapter().getCount() == 2);
        // Per day the detail shows the total, then the amounts for types 1, 2 and 3 in the order
        // of the ids below. The first day reads 60.25, 7.70, 52.55 and 0.00, and the second has
        // all of its 12000.00 under type 3.
        String[][] shown = {{"60.25", "7.70", "52.55", "0.00"}, {"12000.00", "0.00", "0.00", "12000.00"}};
        for (int day = 0; day < 2; day++) {
            days.performItemClick(days.getChildAt(day), day, day); // a tap on the shown row
            // The intent the list just started feeds a real CountDetailActivity, so its text views
            // can be read.
            CountDetailActivity detail = Robolectric.buildActivity(CountDetailActivity.class, shadowOf(count).getNextStartedActivity()).setup().get();
            int[] ids = {R.id.total_tv, R.id.reward_tv, R.id.devide_tv, R.id.buyout_tv};
            for (int i = 0; i < ids.length; i++) {
                assertEquals(shown[day][i], ((TextView) detail.findViewById(ids[i])).getText().toString());
            }
        }
    }

    /** 21 days with earnings: the list shows 20, and pulled up at its end the 21st, which a person can tap. */
    @Test
    public void theDaysArePulledUpForTheirNextPage() {
        AppConfig.userUmiid = "77";
        AppConfig.userUtoken = "t";
        // Twenty-one rows spaced 86400000 ms (one day) apart give 21 distinct days, one more than
        // the first page of 20.
        for (int i = 0; i < 21; i++) {
            JsonObject income = TestServer.store().where("incomes", "umiid", "2").get(0).deepCopy();
            income.addProperty("umiid", "77");
            income.getAsJsonObject("incomeinfo").addProperty("time", 1797300000000L - i * 86400000L);
            TestServer.store().all("incomes").add(income);
        }
        CountActivity count = Robolectric.buildActivity(CountActivity.class).setup().get();
        ListView days = count.findViewById(R.id.lv_count);
        TestServer.await(() -> days.getAdapter().getCount() == 20);
        // Pulling up the scroll view at the list's end asks for the next page, which adds the 21st
        // day.
        Screen.pullUp(count.findViewById(R.id.pull_to_scrooll_count));
        TestServer.await(() -> days.getAdapter().getCount() == 21);
        // The appended row has to take a tap like the first twenty.
        Screen.tap(days.getChildAt(20));
    }

    /** After a pulled-up second page, a filter from the popup lists its days from the first. */
    @Test
    public void aFilterAfterTheSecondPageStartsFromTheFirstDay() {
        AppConfig.userUmiid = "79";
        AppConfig.userUtoken = "t";
        // User 79 repeats the 21-day setup so that this test's rows are its own.
        for (int i = 0; i < 21; i++) {
            JsonObject income = TestServer.store().where("incomes", "umiid", "2").get(0).deepCopy();
            income.addProperty("umiid", "79");
            income.getAsJsonObject("incomeinfo").addProperty("time", 1797300000000L - i * 86400000L);
            TestServer.store().all("incomes").add(income);
        }
        CountActivity count = Robolectric.buildActivity(CountActivity.class).setup().get();
        ListView days = count.findViewById(R.id.lv_count);
        TestServer.await(() -> days.getAdapter().getCount() == 20);
        Screen.pullUp(count.findViewById(R.id.pull_to_scrooll_count));
        TestServer.await(() -> days.getAdapter().getCount() == 21);
        // Choosing the all filter after page two reloads from page one, so the count drops back to
        // 20 instead of staying at 21 or growing.
        count.popWindow.getContentView().findViewById(R.id.tv_count_pop_all).performClick();
        TestServer.await(() -> days.getAdapter().getCount() == 20);
    }
}
