/*
 * Tests of the voice lesson detail screen against the local test server. Each test opens
 * VoiceCoureseDetailActivity2 with a crid extra and polls until server text appears in the window,
 * read through HomeTestUser.texts. It then checks price labels, playback through a bound
 * PlayServer, buying the lesson alone through PayActivity, taking back a like on a discussion, or
 * a lesson missing its share data. Tests that add orders or likes sign in distinct phone numbers,
 * so lookups by user id see only their own rows. The share removed from lesson 101 is restored in
 * a finally block.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.goToClass.activity.DiscussTestData;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.note.activity.NoteTestUser;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.voiceCourse.service.PlayServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.Store;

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

        // An unbought lesson shows its own price and its column's enroll price: ¥9.90 alone
        // against ¥49.00 for the column.
        assertTrue(HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("单购¥9.90"));
        assertTrue(HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("¥49.00报名"));
    }

    /** A bought lesson: the play button plays its audio through PlayServer, and a second tap pauses it. */
    @Test
    public void aBoughtLessonPlaysAndPauses() {
        NoteTestUser.signIn("13700000291");
        // A paid order (paystate "1") for lesson 102 by the signed-in user makes the screen treat
        // the lesson as bought.
        JsonObject order = new JsonObject();
        order.addProperty("umiid", AppConfig.userUmiid);
        order.addProperty("crid", "102");
        order.addProperty("paystate", "1");
        TestServer.store().add("orders", "orderid", order);
        Application app = RuntimeEnvironment.getApplication();
        // Registers a 180000 ms clip with no prepare delay for lesson 102's audio, so the shadowed
        // MediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestServer.start().baseUrl() + "files/lesson102.mp3"),
                new ShadowMediaPlayer.MediaInfo(180000, 0));
        PlayServer service = Robolectric.buildService(PlayServer.class).create().get();
        // Routes binding to PlayServer to this service instance, so MusicPlayerManager's player is
        // the one the screen drives.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayServer.class), service.onBind(new Intent()));
        VoiceCoureseDetailActivity2 lesson = Robolectric.buildActivity(VoiceCoureseDetailActivity2.class,
                new Intent(app, VoiceCoureseDetailActivity2.class).putExtra("crid", "102")).setup().visible().get();
        TestServer.await(() -> HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("第二讲：巴洛克"));

        Screen.tap(lesson.findViewById(R.id.img_play));
        TestServer.await(() -> MusicPlayerManager.getPlayer().isPlaying());
        assertEquals("102", AppConfig.currentPlayItem.title);

        // The second tap pauses synchronously, so this assertion needs no wait.
        Screen.tap(lesson.findViewById(R.id.img_play));
        assertFalse(MusicPlayerManager.getPlayer().isPlaying());
    }

    /** 单购 opens the checkout, which orders the lesson alone at its own price (¥9.90), unpaid. */
    @Test
    public void theLessonIsBoughtAlone() {
        NoteTestUser.signIn("13700000293");
        // Forces the non-member case before the screen reads the membership flag.
        AppConfig.isVip = 0;
        VoiceCoureseDetailActivity2 lesson = Robolectric.buildActivity(VoiceCoureseDetailActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceCoureseDetailActivity2.class).putExtra("crid", "102")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("单购¥9.90"));
        Screen.tap(lesson.findViewById(R.id.tv_alone_buy));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(lesson).getNextStartedActivity()).setup().get();
        Screen.tap(pay.findViewById(R.id.tv_pay));
        // The new user has no earlier orders, so the first order found by user id is the one this
        // tap created.
        TestServer.await(() -> !TestServer.store().where("orders", "umiid", AppConfig.userUmiid).isEmpty());
        JsonObject order = TestServer.store().where("orders", "umiid", AppConfig.userUmiid).get(0);
        assertEquals("102", Store.text(order, "crid"));
        // Compared as a double with a 0.001 tolerance, since the stored price is numeric.
        assertEquals(9.9, order.get("price").getAsDouble(), 0.001);
        // Paying is not completed here, so the order stays at paystate "0".
        assertEquals("0", Store.text(order, "paystate"));
    }

    /** A discussion the reader has liked: a tap on its praise takes the like back. */
    @Test
    public void aSecondTapOnPraiseTakesTheLikeBack() {
        JsonObject post = DiscussTestData.discussion(DiscussTestData.signIn("13700000294"), "101", "明暗交界线怎么找", false);
        JsonObject reader = DiscussTestData.signIn("13700000295");
        // Stores a like linking the post's dcid to the reader's umiid, so the post starts out
        // liked once.
        JsonObject like = new JsonObject();
        like.add("dcid", post.get("dcid"));
        like.add("umiid", reader.get("umiid"));
        TestServer.store().add("discusslikes", "likeid", like);
        VoiceCoureseDetailActivity2 lesson = Robolectric.buildActivity(VoiceCoureseDetailActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceCoureseDetailActivity2.class).putExtra("crid", "101")).setup().visible().get();
        // scrolled down to the full list, below the hot discussions, where the post shows its one like
        ListView list = ((PullToRefreshListView) lesson.findViewById(R.id.lv_discuss)).getRefreshableView();
        TestServer.await(() -> {
            // Each poll moves the selection to the last row, so the full list below the hot
            // discussions gets bound and its text can be read.
            list.setSelection(list.getCount() - 1);
            return HomeTestUser.texts(list).contains("明暗交界线怎么找|") && HomeTestUser.texts(list).contains("0条评论|1|");
        });

        // Taps the praise area of the last discussion row laid out, which is the post seen in the
        // full list.
        Screen.tap(lastPraise(lesson.getWindow().getDecorView()));
        TestServer.await(() -> TestServer.store().where("discusslikes", "dcid", Store.text(post, "dcid")).isEmpty());
    }

    /** A column's lesson whose detail carries no share: the lesson still shows. */
    @Test
    public void aLessonWithoutAShareShows() {
        // Removes the share field and keeps the element so the finally block can restore it.
        com.google.gson.JsonElement share = TestServer.store().byId("voicecourses", "courseid", "101").remove("share");
        try {
            VoiceCoureseDetailActivity2 lesson = Robolectric.buildActivity(VoiceCoureseDetailActivity2.class,
                    new Intent(RuntimeEnvironment.getApplication(), VoiceCoureseDetailActivity2.class).putExtra("crid", "101")).setup().get();
            // The enroll price showing is the sign that the detail has loaded.
            TestServer.await(() -> HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("¥49.00报名"));
            assertTrue(HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("第一讲：文艺复兴"));
        } finally {
            TestServer.store().byId("voicecourses", "courseid", "101").add("share", share);
        }
    }

    /** The praise area of the last discussion row shown. */
    private static View lastPraise(View view) {
        // The search is depth-first over the whole tree. A match found later in child order
        // replaces an earlier one, so the result is the last ll_praise in that order, or null if
        // there is none.
        View found = view.getId() == R.id.ll_praise ? view : null;
        // The instanceof test stops the loop at leaf views, which have no children to scan.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = lastPraise(((ViewGroup) view).getChildAt(i));
            found = child != null ? child : found;
        }
        return found;
    }
}
