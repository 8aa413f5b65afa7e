package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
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
    public void listsTheDaysAndOpensOne() {
        NoteTestUser.signIn("13700000507");
        HistoricalRecordsActivity history = Robolectric.buildActivity(HistoricalRecordsActivity.class).setup().get();
        ListView days = history.findViewById(R.id.list_historical_records);
        TestServer.await(() -> days.getChildCount() == 3);
        // seed study days: today 1500 s, yesterday 5400 s, three days ago 240 s
        String texts = HomeTestUser.texts(days);
        assertTrue(texts, texts.contains("25分|") && texts.contains("1.1时|") && texts.contains("4分|"));

        days.performItemClick(days.getChildAt(1), 1, 1);
        StudyHistoryDetailsActivity day = Robolectric.buildActivity(StudyHistoryDetailsActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        View screen = day.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("水彩进阶：光与色"));
        assertTrue(HomeTestUser.texts(screen).contains("第一讲：文艺复兴"));
        assertTrue(day.findViewById(R.id.ll_study_history_boutique).getVisibility() == View.GONE);
    }
}
