package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.views.PullToRefreshRecycleView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArtListenFreeAuditionActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The shown row with the text. */
    private static View row(RecyclerView rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (HomeTestUser.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** A column's free audition, from the column: its price to sign up, a free lesson under its own art period, and the lesson opens. */
    @Test
    public void theFreeLessonsOfTheColumnOpen() {
        HomeTestUser.signIn();
        TestServer.store().byId("voicecourses", "courseid", "101").addProperty("isFreeListen", "0");
        TestServer.store().byId("voicecourses", "courseid", "102").addProperty("isFreeListen", "1"); // a lesson of the Baroque
        ArtListenActivity column = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
        TextView price = column.findViewById(R.id.tv_listen_price_buy);
        TestServer.await(() -> price.getText().length() > 0);
        Screen.tap(column.findViewById(R.id.iv_free_audition));
        Intent free = shadowOf(column).getNextStartedActivity();
        assertEquals(ArtListenFreeAuditionActivity.class.getName(), free.getComponent().getClassName());

        ArtListenFreeAuditionActivity audition = Robolectric.buildActivity(ArtListenFreeAuditionActivity.class, free).setup().visible().get();
        RecyclerView lessons = ((PullToRefreshRecycleView) audition.findViewById(R.id.rv_free_audition)).getRefreshableView();
        TextView buy = audition.findViewById(R.id.tv_free_audition_price_buy);
        TestServer.await(() -> buy.getText().toString().equals("49.00报名"));
        lessons.scrollToPosition(1); // below the column's intro
        TestServer.await(() -> HomeTestUser.texts(lessons).contains("第二讲：巴洛克的光与影"));
        String shown = HomeTestUser.texts(row(lessons, "第二讲：巴洛克的光与影"));
        assertTrue(shown, shown.contains("巴洛克|") && shown.contains("(17世纪)|"));
        Screen.tap(row(lessons, "第二讲：巴洛克的光与影").findViewById(R.id.ll_1));
        Intent lesson = shadowOf(audition).getNextStartedActivity();
        assertEquals(VoiceCoureseDetailActivity2.class.getName(), lesson.getComponent().getClassName());
        assertEquals("102", lesson.getStringExtra("crid"));
    }
}
