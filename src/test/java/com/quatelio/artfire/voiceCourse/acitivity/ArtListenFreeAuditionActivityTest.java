package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

    /** A column's free audition, from the column: its price to sign up, and its free lesson opens. */
    @Test
    public void theFreeLessonsOfTheColumnOpen() {
        HomeTestUser.signIn();
        ArtListenActivity column = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
        TextView price = column.findViewById(R.id.tv_listen_price_buy);
        TestServer.await(() -> price.getText().length() > 0);
        Screen.tap(column.findViewById(R.id.iv_free_audition));
        Intent free = shadowOf(column).getNextStartedActivity();
        assertEquals(ArtListenFreeAuditionActivity.class.getName(), free.getComponent().getClassName());

        ArtListenFreeAuditionActivity audition = Robolectric.buildActivity(ArtListenFreeAuditionActivity.class, free).setup().get();
        RecyclerView lessons = ((PullToRefreshRecycleView) audition.findViewById(R.id.rv_free_audition)).getRefreshableView();
        TextView buy = audition.findViewById(R.id.tv_free_audition_price_buy);
        TestServer.await(() -> buy.getText().toString().equals("49.00报名"));
        lessons.scrollToPosition(1); // below the column's intro
        TestServer.await(() -> HomeTestUser.texts(lessons).contains("第一讲：文艺复兴的曙光"));
        for (int i = 0; i < lessons.getChildCount(); i++) {
            if (HomeTestUser.texts(lessons.getChildAt(i)).contains("第一讲：文艺复兴的曙光")) {
                Screen.tap(lessons.getChildAt(i).findViewById(R.id.ll_1));
            }
        }
        Intent lesson = shadowOf(audition).getNextStartedActivity();
        assertEquals(VoiceCoureseDetailActivity2.class.getName(), lesson.getComponent().getClassName());
        assertEquals("101", lesson.getStringExtra("crid"));
    }
}
