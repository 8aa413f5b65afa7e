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
    public void listsTheDaysAndOpensOne() throws InterruptedException {
        NoteTestUser.signIn("13700000507");
        NoteTestUser.study();
        HistoricalRecordsActivity history = Robolectric.buildActivity(HistoricalRecordsActivity.class).setup().visible().get();
        ListView days = history.findViewById(R.id.list_historical_records);
        TestServer.await(() -> days.getChildCount() == 1);
        String texts = HomeTestUser.texts(days);
        assertTrue(texts, texts.contains("1分|"));

        View today = days.getChildAt(0);
        assertTrue(today.isShown() && today.getHeight() > 0);
        days.performItemClick(today, 0, 0);
        StudyHistoryDetailsActivity day = Robolectric.buildActivity(StudyHistoryDetailsActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        View screen = day.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("素描入门：几何体结构"));
        assertTrue(day.findViewById(R.id.ll_study_history_boutique).getVisibility() == View.VISIBLE);
    }
}
