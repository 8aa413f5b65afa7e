package com.quatelio.artfire.buy.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.MiniCourseActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubs.server.Store;

/** A bought series, as SeriesDetailActivity2 shows it: its intro page loads, its lessons open the class, its info tab shows the newest lesson; a small-class teacher sees the grades. */
@RunWith(RobolectricTestRunner.class)
public class PurchasedSeriesFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The series detail of series 1 after the signed-in user paid for it (the test sets the order paid). */
    private static SeriesDetailActivity2 openPaidSeries() {
        JsonObject order = new JsonObject();
        order.addProperty("umiid", AppConfig.draftTitle);
        order.addProperty("seriesid", "1");
        order.addProperty("paystate", "1");
        TestServer.store().add("orders", "orderid", order);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), SeriesDetailActivity2.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity2.class).putExtra("crid", "1");
        return Robolectric.buildActivity(SeriesDetailActivity2.class, intent).setup().visible().get();
    }

    @Test
    public void aLessonOpensTheClassAndTheInfoTabShowsTheNewest() {
        JsonObject user = TestServer.store().signIn(TestServer.store().newUser("13700000031"));
        AppConfig.draftTitle = Store.text(user, "umiid");
        AppConfig.draftContent = Store.text(user, "utoken");
        TestServer.store().byId("series", "seriesid", "1").remove("crsType"); // as seeded: not a small class
        SeriesDetailActivity2 detail = openPaidSeries();
        ListView lessons = detail.findViewById(R.id.lv_mylist);
        TestServer.await(() -> lessons != null && HomeTestUser.texts(lessons).contains("第一课：线条与排线"));
        assertEquals("第一课：线条与排线", ((android.widget.TextView) detail.findViewById(R.id.new_update_title)).getText().toString());

        android.webkit.WebView intro = detail.findViewById(R.id.web_view_boutique_detail);
        assertEquals(TestServer.start().baseUrl() + "files/agreement.html", shadowOf(intro).getLastLoadedUrl());

        lessons.performItemClick(null, 0, 0); // the newest first: a lesson only buyers may open
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent lesson = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("102", lesson.getStringExtra("crid"));
    }

    @Test
    public void aSmallClassTeacherPicksAGrade() {
        HomeTestUser.signIn();
        TestServer.store().byId("series", "seriesid", "1").addProperty("crsType", 2);
        SeriesDetailActivity2 detail = openPaidSeries();
        TestServer.await(() -> HomeTestUser.texts(detail.getWindow().getDecorView()).contains("素描一期班"));
        ListView grades = detail.findViewById(R.id.lv_mylist);

        grades.performItemClick(null, 0, 0);
        Intent grade = shadowOf(detail).getNextStartedActivity();
        assertEquals(MiniCourseActivity.class.getName(), grade.getComponent().getClassName());
        assertEquals("11", grade.getStringExtra(PurchasedSeriesGradeFragment.gradeCridKey));
        MiniCourseActivity mini = Robolectric.buildActivity(MiniCourseActivity.class, grade).setup().get();
        assertEquals("课程", mini.getTitleText().getText().toString());
    }
}
