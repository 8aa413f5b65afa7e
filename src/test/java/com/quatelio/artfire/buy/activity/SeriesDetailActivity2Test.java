package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Series course detail, as the course lists open it: not bought yet, it shows the series and its price. */
@RunWith(RobolectricTestRunner.class)
public class SeriesDetailActivity2Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheSeriesNotYetBought() {
        // the screen swaps its page in only while it is the top activity, as the system reports it
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), SeriesDetailActivity2.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity2.class).putExtra("crid", "1");
        SeriesDetailActivity2 detail = Robolectric.buildActivity(SeriesDetailActivity2.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(detail.getWindow().getDecorView()).contains("零基础素描系统课"));

        assertTrue(HomeTestUser.texts(detail.getWindow().getDecorView()).contains("¥399.00报名"));
    }
}
