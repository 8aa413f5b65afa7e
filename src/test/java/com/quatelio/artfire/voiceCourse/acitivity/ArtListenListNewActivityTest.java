/*
 * Robolectric tests of the column list and the new-style column pages, run against the shared test
 * server and its store. Tests that need a column from the list open ArtListenListNewActivity,
 * click its first row, and build the next screen from the intent that click recorded. The other
 * tests open the column page directly with a crid extra. The buying tests sign in a fresh user
 * through AppConfig and tap through PayActivity. There the store's order is marked paid by hand,
 * and a RecordItem event is posted so the pay screen moves on. Store edits such as artType and
 * extra lessons shape what each page shows.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.views.PullToRefreshRecycleView;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stubs.server.Store;

/** The home page's column list, a new-style column (lessons, intro, buying it) and its free audition. */
@RunWith(RobolectricTestRunner.class)
public class ArtListenListNewActivityTest {

    /**
     * Starts the shared test server once, before the class's tests.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theListOpensAColumn() {
        ArtListenListNewActivity list = Robolectric.buildActivity(ArtListenListNewActivity.class, new Intent()).setup().get();
        ListView columns = list.findViewById(R.id.lv_bl);
        // The rows arrive from the server, so the test waits until column 11's title is among the
        // list's texts before clicking.
        TestServer.await(() -> HomeTestUser.texts(columns).contains("西方美术史十讲"));

        // Clicks position 0 without a row view; the started intent must open the new-style column
        // page with crid "11".
        columns.performItemClick(null, 0, 0);
        Intent column = shadowOf(list).getNextStartedActivity();
        assertEquals(ArtListenListNewDetialsActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("11", column.getStringExtra("crid"));
    }

    /** A column of the older kind opens the voice-column page; its list of lessons has a head that leads to the artists. */
    @Test
    public void anOlderColumnOpensTheVoiceColumnPage() {
        JsonObject older = TestServer.store().byId("voicecolumns", "columnId", "11");
        // artType 1 on the stored column makes the list open the older ArtListenActivity page
        // instead of the new-style one.
        older.addProperty("artType", 1);
        ArtListenListNewActivity list = Robolectric.buildActivity(ArtListenListNewActivity.class, new Intent()).setup().get();
        ListView columns = list.findViewById(R.id.lv_bl);
        TestServer.await(() -> HomeTestUser.texts(columns).contains("西方美术史十讲"));
        columns.performItemClick(null, 0, 0);
        // The flag is removed right after the click, which has already recorded the intent, so
        // later page loads see the column as seeded.
        older.remove("artType");
        Intent column = shadowOf(list).getNextStartedActivity();
        assertEquals(ArtListenActivity.class.getName(), column.getComponent().getClassName());

        ArtListenActivity page = Robolectric.buildActivity(ArtListenActivity.class, column).setup().get();
        android.widget.TextView price = page.findViewById(R.id.tv_listen_price_buy);
        TestServer.await(() -> price.getText().length() > 0); // the column's preview, not bought
        Screen.tap(page.findViewById(R.id.rl_type2)); // its lessons
        RecyclerView lessons = ((PullToRefreshRecycleView) page.findViewById(R.id.rv_art_listen)).getRefreshableView();
        // The head row at position 0 exists only after the lessons tab has loaded, so the test
        // waits for its view holder.
        TestServer.await(() -> lessons.findViewHolderForAdapterPosition(0) != null);
        // The head's ll_art_listen_artists view must start ArtistListActivity.
        Screen.tap(lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_art_listen_artists));
        assertEquals(ArtistListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theColumnShowsItsLessonsAndIntroAndSellsItselfUnpaid() {
        HomeTestUser.signIn();
        ArtListenListNewDetialsActivity column = Robolectric.buildActivity(ArtListenListNewDetialsActivity.class,
                new Intent().putExtra("crid", "11")).setup().visible().get();
        // The lessons RecyclerView may not exist until the reply has been laid out, so it is
        // null-checked before its texts are read.
        TestServer.await(() -> column.findViewById(R.id.recycler_view_teacher) != null
                && HomeTestUser.texts(column.findViewById(R.id.recycler_view_teacher)).contains("第一讲：文艺复兴的曙光"));
        RecyclerView lessons = column.findViewById(R.id.recycler_view_teacher);
        WebView intro = column.findViewById(R.id.web_view_boutique_detail);
        // start() is called again only to reach the server's baseUrl; the intro WebView must have
        // loaded the server's files/agreement.html.
        assertEquals(TestServer.start().baseUrl() + "files/agreement.html", shadowOf(intro).getLastLoadedUrl());

        // The first attached row is lesson 101, and tapping it starts ArtListenPlayActivity with
        // crid "101".
        lessons.getChildAt(0).performClick();
        Intent play = shadowOf(column).getNextStartedActivity();
        assertEquals(ArtListenPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("101", play.getStringExtra("crid"));

        // The amount button sells the unpaid column; the checkout intent carries courseType 4 and
        // the price "49.00" without the ¥ sign.
        Screen.tap(column.findViewById(R.id.amount));
        Intent pay = shadowOf(column).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(4, pay.getIntExtra("courseType", 0));
        assertEquals("49.00", pay.getStringExtra("price"));
    }

    @Test
    public void theFreeAuditionListsOnlyTheFreeLessons() {
        HomeTestUser.signIn();
        ArtListenListNewDetialsActivity column = Robolectric.buildActivity(ArtListenListNewDetialsActivity.class,
                new Intent().putExtra("crid", "11")).setup().visible().get();
        TestServer.await(() -> column.findViewById(R.id.recycler_view_teacher) != null
                && HomeTestUser.texts(column.findViewById(R.id.recycler_view_teacher)).contains("第一讲：文艺复兴的曙光"));
        Screen.tap(column.findViewById(R.id.iv_free_audition));
        Intent free = shadowOf(column).getNextStartedActivity();
        assertEquals(ArtListenFreeActivity.class.getName(), free.getComponent().getClassName());

        ArtListenFreeActivity audition = Robolectric.buildActivity(ArtListenFreeActivity.class, free).setup().visible().get();
        RecyclerView lessons = audition.findViewById(R.id.recycler_view_teacher);
        TestServer.await(() -> HomeTestUser.texts(lessons).contains("第一讲：文艺复兴的曙光"));
        // Only lesson 101 is free, so the audition adapter's data list holds exactly one lesson.
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) lessons.getAdapter()).getData().size());
        lessons.getChildAt(0).performClick();
        assertEquals("101", shadowOf(audition).getNextStartedActivity().getStringExtra("crid"));
    }

    /** On a phone, a column of 14 lessons: the lessons tab scrolls to its last lesson, which opens. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void onAPhoneTheColumnsLastLessonOpens() {
        HomeTestUser.signIn();
        // The first stored lesson of column 11 is the template for the padding copies.
        JsonObject lesson = TestServer.store().where("voicecourses", "columnId", "11").get(0);
        // Copies are added until column 11 has 14 lessons; if it already has 14 or more, none are
        // added.
        while (TestServer.store().where("voicecourses", "columnId", "11").size() < 14) {
            JsonObject more = lesson.deepCopy();
            more.remove("courseId");
            // Each copy is not free, so padding changes the lessons tab and not the free audition.
            more.addProperty("isFreeListen", 0);
            TestServer.store().add("voicecourses", "courseId", more);
        }
        ArtListenListNewDetialsActivity column = Robolectric.buildActivity(ArtListenListNewDetialsActivity.class,
                new Intent().putExtra("crid", "11")).setup().get();
        TestServer.await(() -> column.findViewById(R.id.recycler_view_teacher) != null
                && ((RecyclerView) column.findViewById(R.id.recycler_view_teacher)).getAdapter().getItemCount() > 14);
        RecyclerView lessons = column.findViewById(R.id.recycler_view_teacher);
        // Negative drags move the list toward its end until it can scroll no further.
        while (lessons.canScrollVertically(1)) {
            Screen.drag(lessons, -200);
        }
        // The row at adapter position 13 is the one this test checks and taps.
        android.view.View last = lessons.getLayoutManager().findViewByPosition(13);
        android.graphics.Rect shown = new android.graphics.Rect();
        last.getGlobalVisibleRect(shown);
        // The visible rectangle equals the row's full height only if no part of the row is cut off
        // at the screen's bottom edge.
        assertEquals(last.getHeight(), shown.height());
        Screen.tap(last);
        assertEquals(ArtListenPlayActivity.class.getName(), shadowOf(column).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a phone, a new user buys column 11 from its page; opened again from the column list, it offers no 报名. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aBoughtColumnOpenedAgainFromTheListIsNoLongerForSale() {
        // The log is cleared so that the wait on CoursePayAct below only sees lines from this
        // test.
        ShadowLog.clear();
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000122"));
        // The app's requests go out with this user's umiid and utoken, so the order created below
        // belongs to this user.
        AppConfig.userUmiid = Store.text(me, "umiid");
        AppConfig.userUtoken = Store.text(me, "utoken");
        ArtListenListNewActivity list = Robolectric.buildActivity(ArtListenListNewActivity.class, new Intent()).setup().visible().get();
        ListView columns = list.findViewById(R.id.lv_bl);
        TestServer.await(() -> columns.getChildCount() > 0 && HomeTestUser.texts(columns).contains("西方美术史十讲"));
        // Unlike the earlier list test, the click passes the real first row view.
        columns.performItemClick(columns.getChildAt(0), 0, 0);
        ArtListenListNewDetialsActivity column = Robolectric.buildActivity(ArtListenListNewDetialsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        TextView amount = column.findViewById(R.id.amount);
        // The amount button must be shown with the unpaid price before it is tapped.
        TestServer.await(() -> amount.isShown() && amount.getText().toString().equals("¥49.00报名"));
        Screen.tap(amount);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(column).getNextStartedActivity()).setup().visible().get();
        Screen.tap(pay.findViewById(R.id.tv_pay));
        // The test waits for the pay screen to log 调用fail under CoursePayAct; after that line it
        // expects this user's order to be in the store.
        TestServer.await(() -> ShadowLog.getLogsForTag("CoursePayAct").stream().anyMatch(l -> l.msg.equals("调用fail")));
        // Only the first order found for this user is marked paid.
        TestServer.store().where("orders", "umiid", AppConfig.userUmiid).get(0).addProperty("paystate", 1); // the test pays it, as WeChat would
        // Posting RecordItem("course") makes the pay screen act on the order now marked paid; peek
        // then waits for its next screen without consuming that intent.
        EventBus.getDefault().post(new RecordItem("course"));
        TestServer.await(() -> shadowOf(pay).peekNextStartedActivity() != null);

        // The column is reopened from the same list, so the new page loads the column for a user
        // who has now bought it.
        columns.performItemClick(columns.getChildAt(0), 0, 0);
        ArtListenListNewDetialsActivity again = Robolectric.buildActivity(ArtListenListNewDetialsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        TestServer.await(() -> again.findViewById(R.id.recycler_view_teacher) != null
                && HomeTestUser.texts(again.findViewById(R.id.recycler_view_teacher)).contains("第一讲：文艺复兴的曙光"));
        // A bought column no longer shows its 报名 amount button.
        assertFalse(again.findViewById(R.id.amount).isShown());
    }

    /**
     * On a phone, column 12's group buy (¥42.60 for four; its last group ended): the page offers 开团 counting down the
     * day a new group gets; its order at the group price opens a group, whose page, once paid, leads back to the column.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aColumnsGroupBuyOpensAGroupThatLeadsBackToTheColumn() {
        // Cleared so that the wait on CoursePayAct below only sees this test's log lines.
        ShadowLog.clear();
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000121"));
        // The group order is placed as this fresh user, through the umiid and utoken in AppConfig.
        AppConfig.userUmiid = Store.text(me, "umiid");
        AppConfig.userUtoken = Store.text(me, "utoken");
        ArtListenListNewDetialsActivity column = Robolectric.buildActivity(ArtListenListNewDetialsActivity.class,
                new Intent().putExtra("crid", "12")).setup().visible().get();
        TextView hour = column.findViewById(R.id.tv_hour);
        // The countdown's hour field shows "23" once the page has loaded the group buy.
        TestServer.await(() -> hour.getText().toString().equals("23"));
        // The group price is shown without the ¥ sign.
        assertEquals("42.60", ((TextView) column.findViewById(R.id.tv_group_new_price)).getText().toString());
        // 开团 (tv_open_group) starts the checkout at the group price.
        Screen.tap(column.findViewById(R.id.tv_open_group));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(column).getNextStartedActivity()).setup().visible().get();
        Screen.tap(pay.findViewById(R.id.tv_pay));
        TestServer.await(() -> ShadowLog.getLogsForTag("CoursePayAct").stream().anyMatch(l -> l.msg.equals("调用fail")));
        JsonObject order = TestServer.store().where("orders", "umiid", AppConfig.userUmiid).get(0);
        // The stored order's price is compared as a double, within 0.001 of 42.6.
        assertEquals(42.6, order.get("price").getAsDouble(), 0.001);

        // Marking the order paid and posting RecordItem lets the pay screen go on to the group's
        // details page.
        order.addProperty("paystate", 1); // the test pays it, as WeChat would
        EventBus.getDefault().post(new RecordItem("course"));
        TestServer.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        GroupCollageDetailsActivity group = Robolectric.buildActivity(GroupCollageDetailsActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().visible().get();
        TextView old = group.findViewById(R.id.tv_old_pricee);
        TestServer.await(() -> old.getText().length() > 0);
        // The group page shows the single-buy price as the simple_buy_price string followed by
        // "86.00".
        assertEquals(group.getString(R.string.simple_buy_price) + "86.00", old.getText().toString());
        // ll_onclick on the group page must lead back to the new-style column page with crid "12".
        Screen.tap(group.findViewById(R.id.ll_onclick));
        Intent back = shadowOf(group).getNextStartedActivity();
        assertEquals(ArtListenListNewDetialsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("12", back.getStringExtra("crid"));
    }
}
