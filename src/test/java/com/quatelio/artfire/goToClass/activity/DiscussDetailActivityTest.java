/*
 * Tests the single-post screen, opened with the post's dcid as the int extra dcId, against posts,
 * likes and replies held in the test server's store. A like is checked across a reopened screen
 * and against a repeated tap: the count must stay at 1, and the already-liked toast must show.
 * Replies are typed and sent, then found both on screen and in discussreplies, and the reply's
 * o2.umrole separates a teacher's reply from a student's. lessonOpenedFrom taps 查看课程详情
 * (rl_indexes) to check which lesson screen starts and with which extras.
 */
package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** One discussion post: its question is shown, a like stays, and a text reply is posted and listed under it. */
@RunWith(RobolectricTestRunner.class)
public class DiscussDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aLikedDiscussionShowsItsLikeWhenOpenedAgain() {
        JsonObject user = DiscussTestData.signIn("13700000513");
        JsonObject post = DiscussTestData.discussion(user, "1", "阴影怎么排线", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("dcId", post.get("dcid").getAsInt());
        DiscussDetailActivity detail = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(detail.getWindow().getDecorView()).contains("阴影怎么排线"));
        Screen.tap(detail.findViewById(R.id.tv_praise));
        // Waits on the store rather than the screen, so the reopened screen reads a like the
        // server has already kept.
        TestServer.await(() -> !TestServer.store().where("discusslikes", "dcid", Store.text(post, "dcid")).isEmpty());

        DiscussDetailActivity again = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        TextView likes = again.findViewById(R.id.tv_praise);
        // The reopened screen shares no views with the first one, so the 1 here comes from the
        // server.
        TestServer.await(() -> likes.getText().toString().equals("1"));
        Screen.tap(likes);
        // A second like by the same user is refused, and the string_already_give text is shown as
        // a toast.
        assertEquals(again.getString(R.string.string_already_give), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondTapOnTheLikeCountsItOnce() {
        JsonObject user = DiscussTestData.signIn("13700000529");
        JsonObject post = DiscussTestData.discussion(user, "1", "高光留白怎么处理", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("dcId", post.get("dcid").getAsInt());
        DiscussDetailActivity detail = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(detail.getWindow().getDecorView()).contains("高光留白怎么处理"));
        TextView likes = detail.findViewById(R.id.tv_praise);
        // Two taps in a row with no wait between them. The count must stay at 1, and the second
        // tap must give the already-given toast.
        Screen.tap(likes);
        Screen.tap(likes);
        assertEquals("1", likes.getText().toString());
        assertEquals(detail.getString(R.string.string_already_give), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repliesToTheDiscussionAndCountsTheReply() {
        JsonObject user = DiscussTestData.signIn("13700000512");
        JsonObject post = DiscussTestData.discussion(user, "1", "立方体的透视怎么找", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("dcId", post.get("dcid").getAsInt());
        DiscussDetailActivity detail = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("立方体的透视怎么找"));

        ((EditText) detail.findViewById(R.id.edit_on_multiple_chatfile)).setText("先定视平线");
        Screen.tap(detail.findViewById(R.id.btn_send));

        TestServer.await(() -> HomeTestUser.texts(screen).contains("先定视平线"));
        // The stored reply keeps its text under o1.dcrcontent.
        JsonObject reply = TestServer.store().where("discussreplies", "dcid", Store.text(post, "dcid")).get(0);
        assertEquals("先定视平线", Store.text(reply.getAsJsonObject("o1"), "dcrcontent"));
        // opened again, the post counts its reply
        View again = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(again).contains("先定视平线"));
        // Matched together with its bars, so that, for example, |11条评论| would not pass.
        assertTrue(HomeTestUser.texts(again).contains("|1条评论|"));
    }

    /** A post that no teacher has commented on (查看点评 hidden) still titles its replies 回复列表(n). */
    @Test
    public void aPostWithoutCommentsTitlesItsReplies() {
        JsonObject user = DiscussTestData.signIn("13700000514");
        JsonObject post = DiscussTestData.discussion(user, "1", "石膏像怎么起形", false);
        // A reply put straight into the store. o1 holds its text, type and time, and o2 is a copy
        // of the post's o2 with umrole 0, unlike the 3 that the teacher's reply below carries.
        JsonObject reply = new JsonObject();
        reply.add("dcid", post.get("dcid"));
        JsonObject o1 = new JsonObject();
        o1.add("dcid", post.get("dcid"));
        o1.add("umiid", user.get("umiid"));
        o1.addProperty("dcrcontent", "先画大轮廓");
        o1.addProperty("dcrcontenttype", 1);
        o1.addProperty("dcrtime", System.currentTimeMillis());
        reply.add("o1", o1);
        reply.add("o2", post.get("o2").deepCopy());
        reply.getAsJsonObject("o2").addProperty("umrole", "0");
        TestServer.store().add("discussreplies", "dcrid", reply);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("dcId", post.get("dcid").getAsInt());
        DiscussDetailActivity detail = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(detail.getWindow().getDecorView()).contains("先画大轮廓"));
        TextView title = detail.findViewById(R.id.tv_list_num);
        assertEquals("回复列表(1)", title.getText().toString());
        // Must be shown and have nonzero height, so that a title set on a hidden row does not
        // pass.
        assertTrue(title.isShown() && title.getHeight() > 0);
    }

    /** A post from a lesson of a small-class series: 查看课程详情 opens the lesson in its series, in the poster's class. */
    @Test
    public void aSeriesLessonPostOpensTheLessonInItsSeriesAndClass() {
        JsonObject user = DiscussTestData.signIn("13700000517");
        // Marks series 1 as crsType 2 in the store before the post is made.
        TestServer.store().byId("series", "seriesid", "1").addProperty("crsType", 2);
        // A paid order for series 1 in class 12 gives the poster a class, and the lesson is later
        // expected to open with classId 12.
        JsonObject order = new JsonObject();
        order.addProperty("seriesid", "1");
        order.addProperty("classId", "12");
        TestServer.store().newOrder(user, order).addProperty("paystate", 1); // the test pays it
        // The post is made through the send screen, not DiscussTestData, for lesson 101 (curid) of
        // course 1 (crsid), and the test waits until that screen finishes.
        SendToDiscussActivity send = Robolectric.buildActivity(SendToDiscussActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SendToDiscussActivity.class).putExtra("curid", "101").putExtra("crsid", "1")).setup().get();
        ((EditText) send.findViewById(R.id.edt_content)).setText("排线的方向");
        Screen.tap(send.getTitleRightTv());
        TestServer.await(send::isFinishing);

        // The user's first stored post, read back from voicediscussions.
        JsonObject post = TestServer.store().where("voicediscussions", "umiid", Store.text(user, "umiid")).get(0);
        Intent lesson = lessonOpenedFrom(post, "排线的方向");
        assertEquals(ClassAutoActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("1", lesson.getStringExtra("seriesid"));
        assertEquals("12", lesson.getStringExtra("classId"));
    }

    /** A post of a plain course: 查看课程详情 opens the course's class as released, so its messages load. */
    @Test
    public void aPlainCoursePostOpensItsReleasedClass() {
        JsonObject post = DiscussTestData.discussion(DiscussTestData.signIn("13700000544"), "1", "明暗交界线在哪", false);
        Intent lesson = lessonOpenedFrom(post, "明暗交界线在哪");
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        // isOpen is read with false as its default, so a missing extra fails the check.
        assertTrue(lesson.getBooleanExtra("isOpen", false));
    }

    /** A post in a series lesson's 交流区 opens for the lesson's teacher, whose reply is a teacher's (老师回复). */
    @Test
    public void theLessonTeacherOpensASeriesLessonPostAndRepliesAsTeacher() {
        JsonObject post = DiscussTestData.discussion(DiscussTestData.signIn("13700000515"), "101", "排线怎么均匀", false);
        // User 1 is signed in through the store and made current by setting AppConfig by hand,
        // just as ClassAutoActivityTest.signIn does.
        JsonObject teacher = TestServer.store().signIn(TestServer.store().byId("users", "umiid", "1"));
        AppConfig.userUmiid = Store.text(teacher, "umiid");
        AppConfig.userUtoken = Store.text(teacher, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussDetailActivity.class)
                .putExtra("dcId", post.get("dcid").getAsInt());
        DiscussDetailActivity detail = Robolectric.buildActivity(DiscussDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("排线怎么均匀"));

        ((EditText) detail.findViewById(R.id.edit_on_multiple_chatfile)).setText("手腕放松");
        Screen.tap(detail.findViewById(R.id.btn_send));
        TestServer.await(() -> !TestServer.store().where("discussreplies", "dcid", Store.text(post, "dcid")).isEmpty());
        JsonObject reply = TestServer.store().where("discussreplies", "dcid", Store.text(post, "dcid")).get(0);
        // 3 is the role the teacher's reply must carry, against the 0 used for a student's reply
        // above.
        assertEquals("3", Store.text(reply.getAsJsonObject("o2"), "umrole"));
    }

    /** The post's detail, once it shows {@code text}, its 查看课程详情 tapped: the screen that starts. */
    private static Intent lessonOpenedFrom(JsonObject post, String text) {
        // Builds a new detail screen for the post, waits for its text so the lesson link has its
        // data, then taps rl_indexes.
        DiscussDetailActivity detail = Robolectric.buildActivity(DiscussDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DiscussDetailActivity.class).putExtra("dcId", post.get("dcid").getAsInt())).setup().get();
        TestServer.await(() -> HomeTestUser.texts(detail.getWindow().getDecorView()).contains(text));
        Screen.tap(detail.findViewById(R.id.rl_indexes));
        // peekNextStartedActivity leaves the started intent in place, and the next line then takes
        // it.
        TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }
}
