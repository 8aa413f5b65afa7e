/*
 * Checks the study-history list built from the store's "playtimes" records. The first test records
 * real study time through ClassActivity and expects a single day row showing "1分". Tapping that
 * row opens a StudyHistoryDetailsActivity that lists the course in its boutique section. The
 * second test seeds 21 plays, each one day apart, and checks that 20 rows load first, the 21st
 * arrives after a pull-up, and the earliest row passes its time on.
 */
package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Study history: the days studied with their time, and a day opens the courses studied on it. */
@RunWith(RobolectricTestRunner.class)
public class HistoricalRecordsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheDaysAndOpensOne() throws InterruptedException {
        NoteTestUser.signIn("13700000507");
        // One short study session gives the new user exactly one day with time, which the wait for
        // one row relies on.
        NoteTestUser.study();
        // visible() attaches the window, so the row can report isShown and a real height in the
        // check below.
        HistoricalRecordsActivity history = Robolectric.buildActivity(HistoricalRecordsActivity.class).setup().visible().get();
        ListView days = history.findViewById(R.id.list_historical_records);
        TestServer.await(() -> days.getChildCount() == 1);
        String texts = HomeTestUser.texts(days);
        // Passing the gathered texts as the message shows what was on screen if the time text is
        // missing.
        assertTrue(texts, texts.contains("1分|"));

        View today = days.getChildAt(0);
        // The row must be laid out and shown, not just created, before it is clicked.
        assertTrue(today.isShown() && today.getHeight() > 0);
        days.performItemClick(today, 0, 0);
        // The started intent is fed into a real detail activity, so the detail screen's own
        // loading is tested too.
        StudyHistoryDetailsActivity day = Robolectric.buildActivity(StudyHistoryDetailsActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        View screen = day.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("素描入门：几何体结构"));
        // The studied course must appear in the boutique section, whose container has to be
        // visible.
        assertTrue(day.findViewById(R.id.ll_study_history_boutique).getVisibility() == View.VISIBLE);
    }

    /** Twenty days a page: pulled up at its end, the list shows the earlier days, and the earliest opens. */
    @Test
    public void earlierDaysShowOnAPullUp() {
        NoteTestUser.signIn("13700000535");
        for (int day = 0; day < 21; day++) {
            JsonObject play = new JsonObject();
            play.addProperty("umiid", AppConfig.userUmiid);
            play.addProperty("type", "1");
            play.addProperty("courseid", "1");
            play.addProperty("duration", 60);
            // Each play is one day earlier than the last. Day 0 is now and day 20 is 20 × 86400000
            // ms back, so there are 21 distinct days.
            play.addProperty("time", System.currentTimeMillis() - day * 86400000L);
            TestServer.store().add("playtimes", "id", play);
        }
        HistoricalRecordsActivity history = Robolectric.buildActivity(HistoricalRecordsActivity.class).setup().get();
        ListView days = history.findViewById(R.id.list_historical_records);
        // The first page holds 20 days; the 21st appears only after the pull-up.
        TestServer.await(() -> days.getChildCount() == 20);
        Screen.pullUp(history.findViewById(R.id.scroll_historical_records));
        TestServer.await(() -> days.getChildCount() == 21);

        View earliest = days.getChildAt(20);
        Screen.tap(earliest);
        // Position 20 is the 21st row, the earliest day.
        days.performItemClick(earliest, 20, 20);
        // The detail intent carries the day's time as a string of milliseconds.
        long time = Long.parseLong(shadowOf(history).getNextStartedActivity().getStringExtra("time"));
        // That time must lie more than 19 days before now, which places it in the oldest part of
        // the seeded range.
        assertTrue(time < System.currentTimeMillis() - 19 * 86400000L);
    }
}
