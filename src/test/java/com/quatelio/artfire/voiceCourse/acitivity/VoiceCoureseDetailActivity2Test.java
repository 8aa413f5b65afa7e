package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoiceCoureseDetailActivity2Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A voice lesson as its column lists it: not bought, it offers the lesson alone or the whole column. */
    @Test
    public void showsTheLesson() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCoureseDetailActivity2.class).putExtra("crid", "101");
        VoiceCoureseDetailActivity2 lesson = Robolectric.buildActivity(VoiceCoureseDetailActivity2.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("第一讲：文艺复兴"));

        assertTrue(HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("单购¥9.90"));
        assertTrue(HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("¥49.00报名"));
    }
}
