/*
 * Opens series 1 in SeriesDetailActivity2 as bought, against the shared test server. seriesPage
 * first reports SeriesDetailActivity2 as the top task to the shadow ActivityManager, since the
 * screen swaps its page in only then, and it returns the controller for tests that drive the
 * lifecycle. openPaidSeries stores a paid order for the signed-in user before opening, so the very
 * first reply already sees the purchase; callers may pass extra order fields such as classId. The
 * tests set or remove the series' crsType in the shared store, because a value one test leaves is
 * seen by the next.
 */
package com.quatelio.artfire.buy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.buy.activity.EditMiDataActivity;
import com.quatelio.artfire.buy.activity.MiniCourseActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.share.ShareGraduateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import stubs.server.Store;

/**
 * A bought series, as SeriesDetailActivity2 shows it: its intro page loads, its lessons open the class, its info tab shows the
 * newest lesson; its teacher adds a lesson; a small-class teacher sees the grades, a graduated student the certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasedSeriesFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The series detail of series 1 after the signed-in user paid for it (the test sets the order paid). */
    private static SeriesDetailActivity2 openPaidSeries() {
        // An empty order adds no fields of its own; it becomes a plain paid order for series 1.
        return openPaidSeries(new JsonObject());
    }

    /** The same, the paid order with the fields given (classId: the class of a small-class series). */
    private static SeriesDetailActivity2 openPaidSeries(JsonObject order) {
        // AppConfig.userUmiid must already hold the signed-in user, or the order belongs to
        // someone else and the page opens as not bought.
        order.addProperty("umiid", AppConfig.userUmiid);
        order.addProperty("seriesid", "1");
        order.addProperty("paystate", "1");
        // Stored before the page opens; adding it later would leave the page showing the unbought
        // view.
        TestServer.store().add("orders", "orderid", order);
        return openSeries();
    }

    private static SeriesDetailActivity2 openSeries() {
        // Returns only the activity; tests that need pause, stop or destroy call seriesPage and
        // keep the controller.
        return seriesPage().get();
    }

    private static ActivityController<SeriesDetailActivity2> seriesPage() {
        // A single task whose top activity is SeriesDetailActivity2; without it the page never
        // swaps its content in.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), SeriesDetailActivity2.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity2.class).putExtra("crid", "1");
        // visible() attaches the window so that taps and popups on the page work.
        return Robolectric.buildActivity(SeriesDetailActivity2.class, intent).setup().visible();
    }

    @Test
    public void aLessonOpensTheClassAndTheInfoTabShowsTheNewest() {
        JsonObject user = TestServer.store().signIn(TestServer.store().newUser("13700000031"));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        // Removing crsType undoes a small-class setting that an earlier test may have left in the
        // shared store.
        TestServer.store().byId("series", "seriesid", "1").remove("crsType"); // as seeded: not a small class
        SeriesDetailActivity2 detail = openPaidSeries();
        // lv_mylist is null until the lessons' page has been added, so the null check comes first.
        TestServer.await(() -> detail.findViewById(R.id.lv_mylist) != null // the lessons' page comes with the reply
                && HomeTestUser.texts(detail.findViewById(R.id.lv_mylist)).contains("第一课：线条与排线"));
        ListView lessons = detail.findViewById(R.id.lv_mylist);
        assertEquals("第一课：线条与排线", ((android.widget.TextView) detail.findViewById(R.id.new_update_title)).getText().toString());

        android.webkit.WebView intro = detail.findViewById(R.id.web_view_boutique_detail);
        // start() is called here for the running server's base URL; the intro is expected to load
        // files/agreement.html under it.
        assertEquals(TestServer.start().baseUrl() + "files/agreement.html", shadowOf(intro).getLastLoadedUrl());

        // The row at position 0 is expected to open lesson 102; a null view is accepted because
        // only the position and id are used.
        lessons.performItemClick(null, 0, 0); // the newest first: a lesson only buyers may open
        // The class opens only after a request returns, so the test peeks, which leaves the intent
        // in place, before taking it.
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent lesson = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("102", lesson.getStringExtra("crid"));
    }

    /** The teacher adds a lesson from the series page: it is listed as one to record. */
    @Test
    public void aTeachersNewLessonWaitsToBeRecorded() {
        // User 1 is the series' teacher, so the page offers add_course.
        HomeTestUser.signIn(); // user 1 teaches series 1
        TestServer.store().byId("series", "seriesid", "1").remove("crsType");
        SeriesDetailActivity2 detail = openPaidSeries();
        TestServer.await(() -> detail.findViewById(R.id.lv_mylist) != null
                && HomeTestUser.texts(detail.findViewById(R.id.lv_mylist)).contains("第一课：线条与排线"));
        ListView lessons = detail.findViewById(R.id.lv_mylist);
        Screen.tap(detail.findViewById(R.id.add_course));
        // The tap only records the editor's start, so the editor is built from that intent and
        // shown.
        EditMiDataActivity editor = Robolectric.buildActivity(EditMiDataActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        Screen.tap(editor.findViewById(R.id.ll_title));
        // The title editor answers with request code 1 and the intro editor with code 2, each
        // returning its text in the "content" extra, as the editors would.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, 1, new Intent().putExtra("content", "第三课：明暗五调子"));
        Screen.tap(editor.findViewById(R.id.ll_intro));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, 2, new Intent().putExtra("content", "亮面、灰面与明暗交界线"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        ((TextView) editor.findViewById(R.id.tv_time)).setText(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime())); // as the date picker sets it
        Screen.tap(editor.getTitleRightTv());
        // Saving finishes the editor once the server accepts the lesson.
        TestServer.await(editor::isFinishing);

        // The series page's lesson list refreshes by itself; the wait holds until the new title
        // appears.
        TestServer.await(() -> HomeTestUser.texts(lessons).contains("第三课：明暗五调子"));
        for (int i = 0; i < lessons.getChildCount(); i++) {
            String row = HomeTestUser.texts(lessons.getChildAt(i));
            if (row.contains("第三课：明暗五调子")) {
                // Only the row of the new lesson is checked, and it must show both 录制中 and 去录课;
                // the row's text is the failure message.
                assertTrue(row, row.contains("录制中|") && row.contains("去录课|"));
            }
        }
    }

    /** A student of a small class whose homework passed reaches the certificate; a collected series stays collected. */
    @Test
    public void aGraduateReachesTheCertificateAndACollectedSeriesStaysCollected() {
        JsonObject student = TestServer.store().signIn(TestServer.store().newUser("13700000032"));
        AppConfig.userUmiid = Store.text(student, "umiid");
        AppConfig.userUtoken = Store.text(student, "utoken");
        // crsType 2 makes series 1 a small class, which brings the grade view and the certificate.
        TestServer.store().byId("series", "seriesid", "1").addProperty("crsType", 2);
        // A homework record in voicediscussions for this student and series: o1 marks it as
        // homework (dcishomework 1) that passed (ispass 1); o2 and l1 are left empty.
        JsonObject homework = new JsonObject(); // handed in to the series and passed by the teacher
        homework.addProperty("crsid", "1");
        homework.add("umiid", student.get("umiid"));
        JsonObject o1 = new JsonObject();
        o1.addProperty("dcishomework", 1);
        o1.addProperty("ispass", 1);
        homework.add("o1", o1);
        homework.add("o2", new JsonObject());
        homework.add("l1", new com.google.gson.JsonArray());
        TestServer.store().add("voicediscussions", "dcid", homework);
        JsonObject order = new JsonObject();
        // classId 11 puts the student in class 11 of the small-class series.
        order.addProperty("classId", "11");
        SeriesDetailActivity2 detail = openPaidSeries(order);
        TestServer.await(() -> detail.findViewById(R.id.tv_collect) != null
                && ((TextView) detail.findViewById(R.id.tv_collect)).getText().toString().equals("收藏"));
        TextView collect = detail.findViewById(R.id.tv_collect);

        Screen.tap(detail.findViewById(R.id.iv_mini_pass));
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent certificate = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareGraduateActivity.class.getName(), certificate.getComponent().getClassName());
        // The certificate image is expected to be files/series.png on the test server.
        assertEquals(TestServer.start().baseUrl() + "files/series.png", certificate.getStringExtra("img"));

        Screen.tap(detail.findViewById(R.id.ll_collect));
        TestServer.await(() -> collect.getText().toString().equals("已收藏"));
        // A second, freshly opened page shows 已收藏 only if the collect was saved on the server, not
        // just in the first page's view.
        SeriesDetailActivity2 again = openSeries();
        TestServer.await(() -> again.findViewById(R.id.tv_collect) != null
                && ((TextView) again.findViewById(R.id.tv_collect)).getText().toString().equals("已收藏"));
    }

    @Test
    public void aSmallClassTeacherPicksAGrade() {
        HomeTestUser.signIn();
        // With crsType 2, lv_mylist lists the series' grades instead of lessons.
        TestServer.store().byId("series", "seriesid", "1").addProperty("crsType", 2);
        SeriesDetailActivity2 detail = openPaidSeries();
        TestServer.await(() -> HomeTestUser.texts(detail.getWindow().getDecorView()).contains("素描一期班"));
        ListView grades = detail.findViewById(R.id.lv_mylist);

        grades.performItemClick(null, 0, 0);
        Intent grade = shadowOf(detail).getNextStartedActivity();
        assertEquals(MiniCourseActivity.class.getName(), grade.getComponent().getClassName());
        // The grade's crid travels under PurchasedSeriesGradeFragment.gradeCridKey, here class 11.
        assertEquals("11", grade.getStringExtra(PurchasedSeriesGradeFragment.gradeCridKey));
        MiniCourseActivity mini = Robolectric.buildActivity(MiniCourseActivity.class, grade).setup().get();
        assertEquals("课程", mini.getTitleText().getText().toString());
    }

    /** The user collects the series and leaves it before the reply comes: the reply finds the page gone and is taken without a crash. */
    @Test
    public void aCollectAnsweredAfterLeavingIsTakenWithoutACrash() {
        JsonObject user = TestServer.store().signIn(TestServer.store().newUser("13700000033"));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        TestServer.store().byId("series", "seriesid", "1").remove("crsType");
        JsonObject order = new JsonObject(); // paid
        order.addProperty("umiid", AppConfig.userUmiid);
        order.addProperty("seriesid", "1");
        order.addProperty("paystate", "1");
        TestServer.store().add("orders", "orderid", order);
        // The controller is kept so that the test can end the page's lifecycle before the reply
        // arrives.
        ActivityController<SeriesDetailActivity2> page = seriesPage();
        TestServer.await(() -> page.get().findViewById(R.id.tv_collect) != null
                && ((TextView) page.get().findViewById(R.id.tv_collect)).getText().toString().equals("收藏"));

        Screen.tap(page.get().findViewById(R.id.ll_collect));
        // The page is destroyed while the collect request is still in flight.
        page.pause().stop().destroy(); // back, before the reply
        // Waits until the server has stored the collect and the OkHttp dispatcher of
        // HttpCallback.client has no running calls, so the reply is waiting on the main looper.
        TestServer.await(() -> !TestServer.store().where("collects", "umiid", AppConfig.userUmiid).isEmpty()
                && HttpCallback.client.dispatcher().runningCallsCount() == 0);
        // Running the main looper delivers the reply to the destroyed page; the test fails if that
        // throws.
        shadowOf(Looper.getMainLooper()).idle(); // the reply
        // The collect was stored for series 1, the crsid the request carried.
        assertEquals("1", Store.text(TestServer.store().where("collects", "umiid", AppConfig.userUmiid).get(0), "crsid"));
    }
}
