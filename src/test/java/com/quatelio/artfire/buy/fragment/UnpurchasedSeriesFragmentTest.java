/*
 * Opens series not yet bought in SeriesDetailActivity2 against the shared test server. openSeries
 * signs up a new user per phone number, reports the screen as the top task, opens the given series
 * and waits until a given lesson title is listed, so each test starts with the lesson list loaded.
 * Tests that depend on lesson 102 set its isfree flag in the shared store first, because one test
 * makes it free and the value carries over. showTab taps a tab by index and runs the frames that a
 * phone would run so that the tab's views get laid out.
 */
package com.quatelio.artfire.buy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.buy.activity.SeriesFreeListenActivity;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import stubs.server.Store;

/** A series not bought yet: its info and lesson tabs, a paid lesson offers the series' checkout, the free ones open the class. */
@RunWith(RobolectricTestRunner.class)
public class UnpurchasedSeriesFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * lesson is a title to wait for; it appears only after the series reply has filled lv_mylist.
     */
    private static SeriesDetailActivity2 openSeries(String phone, String crid, String lesson) {
        JsonObject user = TestServer.store().signIn(TestServer.store().newUser(phone));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), SeriesDetailActivity2.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesDetailActivity2.class).putExtra("crid", crid);
        SeriesDetailActivity2 detail = Robolectric.buildActivity(SeriesDetailActivity2.class, intent).setup().visible().get();
        TestServer.await(() -> detail.findViewById(R.id.lv_mylist) != null
                && HomeTestUser.texts(detail.findViewById(R.id.lv_mylist)).contains(lesson));
        return detail;
    }

    @Test
    public void aPaidLessonOffersTheSeriesCheckoutAndAFreeOneOpensTheClass() {
        // The free-audition test sets isfree to 1, so it is set back to 0 here, making lesson 102
        // paid and lesson 101 free.
        TestServer.store().byId("serieslessons", "courseid", "102").addProperty("isfree", 0); // as seeded
        SeriesDetailActivity2 detail = openSeries("13700000041", "1", "第二课：几何体结构");
        assertEquals("第一课：线条与排线", ((TextView) detail.findViewById(R.id.new_update_title)).getText().toString());
        ListView lessons = detail.findViewById(R.id.lv_mylist);

        // Position 1 is lesson 102, which is paid, so tapping it shows a buy dialog instead of
        // opening the class.
        lessons.performItemClick(null, 1, 1);
        Dialog buy = ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the checkout for the whole series.
        buy.findViewById(R.id.tv_dialog_ok).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // courseType 2 marks a series checkout; a single course is opened with 1.
        assertEquals(2, pay.getIntExtra("courseType", 0));

        // Position 0 is lesson 101, which is free, so it opens the class once the app's request
        // returns.
        lessons.performItemClick(null, 0, 0);
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent lesson = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("101", lesson.getStringExtra("crid"));
    }

    @Test
    public void theFreeAuditionListsTheFreeLessonsAndOpensOne() {
        // With 102 made free as well, both lessons of series 1 are free, and the free list holds
        // two.
        TestServer.store().byId("serieslessons", "courseid", "102").addProperty("isfree", 1);
        SeriesDetailActivity2 detail = openSeries("13700000042", "1", "第二课：几何体结构");
        Screen.tap(detail.findViewById(R.id.iv_free_audition));
        Intent free = shadowOf(detail).getNextStartedActivity();
        assertEquals(SeriesFreeListenActivity.class.getName(), free.getComponent().getClassName());

        SeriesFreeListenActivity listen = Robolectric.buildActivity(SeriesFreeListenActivity.class, free).setup().get();
        ListView lessons = listen.findViewById(R.id.lv_mylist);
        assertEquals("零基础素描系统课", listen.getTitleText().getText().toString());
        assertEquals(2, lessons.getAdapter().getCount());
        // Position 1 in the free list is lesson 102.
        lessons.performItemClick(null, 1, 1);
        TestServer.await(() -> shadowOf(listen).peekNextStartedActivity() != null);
        Intent lesson = shadowOf(listen).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("102", lesson.getStringExtra("crid"));
    }

    /**
     * On a phone, series 2's group buy (¥349.00 for three): the page offers it with its countdown and 陆川's open group,
     * and 开团 in the buy bar opens the checkout, whose order at the group price opens a group of the series.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theSeriesGroupBuyOpensAGroupAtTheGroupPrice() {
        SeriesDetailActivity2 detail = openSeries("13700000043", "2", "第一课：调色基础");
        assertEquals("349.00", ((TextView) detail.findViewById(R.id.tv_group_new_price)).getText().toString());
        // A non-empty seconds field shows that the countdown is running.
        assertTrue(((TextView) detail.findViewById(R.id.tv_second)).getText().length() > 0);
        // The group list holds the one group that is already open.
        assertEquals(1, ((ListView) detail.findViewById(R.id.group_lv)).getAdapter().getCount());
        Screen.tap(detail.findViewById(R.id.tv_open_group));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().visible().get();
        Screen.tap(pay.findViewById(R.id.tv_pay));
        // The order exists only after the server answers the tap on pay, so the test waits for it.
        TestServer.await(() -> !TestServer.store().where("orders", "umiid", AppConfig.userUmiid).isEmpty());

        JsonObject order = TestServer.store().where("orders", "umiid", AppConfig.userUmiid).get(0);
        assertEquals(349.0, order.get("price").getAsDouble(), 0.001);
        // The order's joinid is the key of the group record that the purchase opened.
        JsonObject group = TestServer.store().byId("groupjoins", "joinid", Store.text(order, "joinid"));
        assertEquals(AppConfig.userUmiid, Store.text(group, "umiid")); // opened by the buyer
        assertEquals("2", Store.text(group, "courseid"));
        assertEquals("2", Store.text(group, "coursetype")); // a series' group
    }

    /** The newest lesson on the info tab, free: it opens its class. */
    @Test
    public void theNewestFreeLessonOnTheInfoTabOpensItsClass() {
        TestServer.store().byId("serieslessons", "courseid", "102").addProperty("isfree", 0); // as seeded
        SeriesDetailActivity2 detail = openSeries("13700000044", "1", "第二课：几何体结构");
        // Index 2 is the info tab, where ll_onclick holds the newest lesson.
        showTab(detail, 2);
        Screen.tap(detail.findViewById(R.id.ll_onclick));
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent lesson = shadowOf(detail).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("101", lesson.getStringExtra("crid"));
    }

    /** A free lesson tapped, then the order turned before its information comes: the lesson tapped opens. */
    @Test
    public void aLessonTappedBeforeTheOrderIsTurnedOpens() {
        TestServer.store().byId("serieslessons", "courseid", "102").addProperty("isfree", 0); // as seeded
        SeriesDetailActivity2 detail = openSeries("13700000045", "1", "第二课：几何体结构");
        // Index 1 is the lessons tab; its list is tapped next.
        showTab(detail, 1);
        ListView lessons = detail.findViewById(R.id.lv_mylist);
        lessons.performItemClick(null, 0, 0); // 第一课
        // Turning the list's order before the lesson's information arrives must not change which
        // lesson opens: 101, the one tapped.
        Screen.tap(detail.findViewById(R.id.ll_sort));
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals("101", shadowOf(detail).getNextStartedActivity().getStringExtra("crid"));
    }

    /** On a phone set to German, which writes a decimal comma, a rated series opens with its score. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void aRatedSeriesOpensOnAPhoneWritingADecimalComma() {
        // A rating of 4.5 by user "1" for course 103, added straight to the ratings list without
        // an id.
        JsonObject rating = new JsonObject();
        rating.addProperty("umiid", "1");
        rating.addProperty("courseid", "103");
        rating.addProperty("score", 4.5);
        TestServer.store().all("ratings").add(rating);
        SeriesDetailActivity2 detail = openSeries("13700000046", "2", "第一课：调色基础");
        // German formats 4.5 with a comma, so the page must show "4,5" rather than fail on the
        // comma.
        assertEquals("4,5", ((TextView) detail.findViewById(R.id.tv_fragment_umpurchased_rating)).getText().toString());
    }

    /** Taps the tab at index; the pager scrolls to it over the next frames, drawn here as a phone draws them. */
    private static void showTab(SeriesDetailActivity2 detail, int index) {
        TabLayout tabs = detail.findViewById(R.id.tab_layout_ps);
        // The strip is the TabLayout's first child, and index picks the tab within it.
        Screen.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        // Moves the main looper's clock on by a second so the pager's scroll finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View window = detail.getWindow().getDecorView();
        // Drawing the decor view into a bitmap of the window's size runs the draw pass a phone
        // would, giving the tab's views their layout.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
