/*
 * Drives the art group screens against the local test server and its seeded store. It covers the
 * group home with its newest topics, join button and calendar; a topic's replies (text, emoji
 * delete, voice, likes, deleting or answering); the member list; and a calendar day's notices.
 * Each test builds its activity with Robolectric, acts through Screen taps, drags and pulls, and
 * waits with TestServer.await until the asynchronous requests have reached the views. The store is
 * shared by the tests, so added rows either carry content no other test looks for or are removed
 * again in a finally block.
 */
package com.quatelio.artfire.artGroup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.note.activity.NoteTestUser;
import com.quatelio.artfire.views.Calendar.CalendarBean;
import com.quatelio.artfire.views.Calendar.CalendarDateView;
import com.quatelio.artfire.views.Calendar.CalendarView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;


/** The art group: its home (join), a topic with its replies, the members, a calendar day's notices. */
@RunWith(RobolectricTestRunner.class)
public class ArtGroupScreensTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; the tests below read and change the same store.
        TestServer.start();
    }

    @Before
    public void signIn() {
        // Each test starts as this default user, whose umiid is "1", as the membership checks
        // below rely on.
        HomeTestUser.signIn();
    }

    @Test
    public void showsTheGroupAndItsNewestTopicsOpensOneJoinsAndLeaves() {
        ArtGroupActivity group = Robolectric.buildActivity(ArtGroupActivity.class).setup().get();
        // A seeded topic's text on screen shows that the newest topics request has returned, and
        // the header text is checked after it.
        TestServer.await(() -> HomeTestUser.texts(group.getWindow().getDecorView()).contains("今天的打卡：窗外的树"));
        String texts = HomeTestUser.texts(group.getWindow().getDecorView());
        assertTrue(texts, texts.contains("水彩交流小组") && texts.contains("加入小组"));
        // Opening the first newest topic must start the details screen with a topicid that exists
        // in the store.
        Screen.tap(((RecyclerView) group.findViewById(R.id.rl_new)).getChildAt(0));
        Intent opened = shadowOf(group).getNextStartedActivity();
        assertEquals(ArtGroupItemDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertNotNull(TestServer.store().byId("artgrouptopics", "topicid", opened.getStringExtra("topicid")));

        // The first tap joins: the success toast must appear and exactly one membership row for
        // user "1" must exist.
        Screen.tap(group.findViewById(R.id.tv_join_art));
        TestServer.await(() -> " 加入成功 ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, TestServer.store().where("artgroupmembers", "umiid", "1").size());

        // The second tap leaves, but only once the confirm dialog's OK is clicked; the wait ends
        // when no membership row for user "1" remains.
        Screen.tap(group.findViewById(R.id.tv_join_art));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> TestServer.store().where("artgroupmembers", "umiid", "1").isEmpty());
    }

    /** Joined, the button offers to leave the group; left, to join it again. */
    @Test
    public void theJoinButtonOffersWhatATapWillDo() {
        ArtGroupActivity group = Robolectric.buildActivity(ArtGroupActivity.class).setup().get();
        TestServer.await(() -> HomeTestUser.texts(group.getWindow().getDecorView()).contains("水彩交流小组"));
        TextView join = group.findViewById(R.id.tv_join_art);
        // The label is read only after the success toast, so it must follow the server's answer
        // and not merely the tap.
        Screen.tap(join);
        TestServer.await(() -> " 加入成功 ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退出小组", join.getText().toString());

        // Leaving goes through the same confirm dialog, and afterwards the join label must come
        // back on the same TextView.
        Screen.tap(join);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(() -> " 退出成功 ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入小组", join.getText().toString());
    }

    /** The group holds 17 topics, ten a page: pulled down once (which ends) and then up at its end, the home's newest tab lists them all. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-hdpi")
    public void pulledUpTheNewestTabListsTheNextTopics() {
        // Seeded topic 1 is the template for the copies; its topicid is removed so the copy does
        // not bring that id into add.
        JsonObject seeded = TestServer.store().byId("artgrouptopics", "topicid", "1");
        for (int i = 1; i <= 15; i++) { // beside the two seeded topics and a notice
            JsonObject topic = seeded.deepCopy();
            topic.remove("topicid");
            // Each copy is i minutes older than topic 1: for i = 1 it is 60,000 ms older, and for
            // i = 15 it is 900,000 ms older.
            topic.addProperty("time", seeded.get("time").getAsLong() - i * 60_000L);
            TestServer.store().add("artgrouptopics", "topicid", topic);
        }
        ArtGroupActivity group = Robolectric.buildActivity(ArtGroupActivity.class).setup().get();
        RecyclerView list = group.findViewById(R.id.rl_new);
        // The first page holds ten of the 17 topics; the adapter may not exist yet on the first
        // check, so it is tested before its count.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        MyPullToRefreshScrollView pull = group.findViewById(R.id.pull_scrollview);
        // A 400 pixel drag down refreshes, and the refresh must have ended before the pull up, or
        // the next page would not load.
        Screen.drag(pull, 400);
        assertFalse(pull.isRefreshing());
        Screen.pullUp(pull);
        // The pull up appends the remaining seven, so 10 + 7 = 17 rows.
        TestServer.await(() -> list.getAdapter().getItemCount() == 17);
    }

    @Test
    public void aTextReplyIsSentAndListed() {
        ArtGroupItemDetailsActivity topic = Robolectric.buildActivity(ArtGroupItemDetailsActivity.class,
                new Intent().putExtra("topicid", "1")).setup().get();
        // The seeded reply's text shows that the topic and its replies have loaded before any
        // input.
        TestServer.await(() -> HomeTestUser.texts(topic.getWindow().getDecorView()).contains("明暗关系再拉开一些"));

        ((EditText) topic.findViewById(R.id.edit_on_multiple_chatfile)).setText("背景可以再灰一点");
        // The sent reply must show up both in the list on screen and among the stored replies.
        Screen.tap(topic.findViewById(R.id.btn_send));
        TestServer.await(() -> HomeTestUser.texts(topic.getWindow().getDecorView()).contains("背景可以再灰一点"));
        assertNotNull(TestServer.store().where("artgroupreplies", "content", "背景可以再灰一点").get(0));
    }

    /** With the cursor right after an emoji inside the text, the face panel's delete key removes the whole emoji. */
    @Test
    public void theFaceDeleteKeyRemovesTheEmojiBeforeTheCursor() {
        ArtGroupItemDetailsActivity topic = Robolectric.buildActivity(ArtGroupItemDetailsActivity.class,
                new Intent().putExtra("topicid", "1")).setup().get();
        Screen.tap(topic.findViewById(R.id.img_emoji));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the keyboard hides first
        ViewGroup tool = topic.findViewById(R.id.add_tool);
        // The face panel is the last child of the tool area, and its first child inserts the face
        // named in the comment below.
        ViewGroup faces = (ViewGroup) tool.getChildAt(tool.getChildCount() - 1);
        EditText input = topic.findViewById(R.id.edit_on_multiple_chatfile);
        input.setText("好");
        Screen.tap(faces.getChildAt(0)); // [微笑]
        input.append("看");
        // The input now reads 好[微笑]看, so index 5 sits just after the closing bracket; the delete
        // key must drop all four bracketed characters at once and leave 好看.
        input.setSelection(5);
        // The panel's last child is its delete key.
        Screen.tap(faces.getChildAt(faces.getChildCount() - 1));
        assertEquals("好看", input.getText().toString());
    }

    @Test
    public void aTopicsLikesTabListsWhoLikedItAndItsCommentsTabTheReplies() {
        ArtGroupItemDetailsActivity topic = Robolectric.buildActivity(ArtGroupItemDetailsActivity.class,
                new Intent().putExtra("topicid", "1")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(topic.getWindow().getDecorView()).contains("明暗关系再拉开一些"));

        // Each tab's own list is checked: the likes list must name a seeded liker, and the
        // comments list must hold the seeded reply.
        Screen.tap(topic.findViewById(R.id.rl_zan_num)); // 赞
        TestServer.await(() -> HomeTestUser.texts(topic.findViewById(R.id.lv_art_group_list_zan)).contains("周老师"));
        Screen.tap(topic.findViewById(R.id.rl_pl)); // 评论
        TestServer.await(() -> HomeTestUser.texts(topic.findViewById(R.id.lv_art_group_list)).contains("明暗关系再拉开一些"));
    }

    @Test
    public void aRecordedVoiceReplyIsUploadedAndListed() throws InterruptedException {
        ArtGroupItemDetailsActivity topic = Robolectric.buildActivity(ArtGroupItemDetailsActivity.class,
                new Intent().putExtra("topicid", "3")).setup().get();
        // Recording needs the audio permission and a directory in AppConfig.filesDirPath, which
        // ends with a slash so a file name can be appended.
        shadowOf(topic.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppConfig.filesDirPath = topic.getFilesDir() + "/";
        Screen.tap(topic.findViewById(R.id.img_record)); // opens the recorder
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap on the big button starts recording and the second stops it; the real sleep
        // lets wall-clock time pass, and idling runs the main looper's timers.
        Screen.tap(topic.findViewById(R.id.img_record_big));
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.tap(topic.findViewById(R.id.img_record_big));
        Screen.tap(topic.findViewById(R.id.tv_send));

        // After about a second of recording, the listed voice reply shows its length as 1"
        // followed by a quote mark.
        TestServer.await(() -> HomeTestUser.texts(topic.getWindow().getDecorView()).contains("1\""));
        JsonObject reply = TestServer.store().where("artgroupreplies", "topicid", "3").get(0);
        assertEquals("3", Store.text(reply, "contenttype"));
        // The reply is stored with contenttype "3", and its content must end with the key of an
        // object the server stored, meaning it points to the uploaded audio.
        assertTrue(TestServer.store().objects.keySet().stream().anyMatch(key -> Store.text(reply, "content").endsWith(key)));
    }

    /** A recorder that cannot open its file shows no recording, and the next tap records anew. */
    @Test
    public void aRecorderThatCannotStartShowsNoRecording() throws IOException {
        ArtGroupItemDetailsActivity topic = Robolectric.buildActivity(ArtGroupItemDetailsActivity.class,
                new Intent().putExtra("topicid", "3")).setup().get();
        shadowOf(topic.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A plain file set where the directory should be means the recorder cannot create its
        // output, so tv_zz must stay hidden.
        File notADirectory = new File(topic.getFilesDir(), "not-a-directory");
        notADirectory.createNewFile();
        AppConfig.filesDirPath = notADirectory + "/";
        Screen.tap(topic.findViewById(R.id.img_record)); // opens the recorder
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(topic.findViewById(R.id.img_record_big));
        assertFalse(topic.findViewById(R.id.tv_zz).isShown());

        // Once the real directory is back, the very next tap must start recording, so the failed
        // start must have left no recording state behind.
        AppConfig.filesDirPath = topic.getFilesDir() + "/";
        Screen.tap(topic.findViewById(R.id.img_record_big));
        assertTrue(topic.findViewById(R.id.tv_zz).isShown());
    }

    @Test
    public void aTapOnOnesOwnReplyDeletesItAndOnAnothersAnswersIt() {
        // Two replies on topic 2: one sent by umiid "1", the signed-in user, and one by another
        // user, so a tap on each offers a different action.
        JsonObject own = new JsonObject();
        own.addProperty("topicid", "2");
        own.add("sender", JsonParser.parseString("{umiid:'1',name:'林老师'}"));
        own.addProperty("contenttype", 1);
        own.addProperty("content", "我的旧回复");
        TestServer.store().add("artgroupreplies", "replyid", own);
        JsonObject other = own.deepCopy();
        // The copy drops the first reply's replyid before add, and only its sender and content
        // change.
        other.remove("replyid");
        other.add("sender", JsonParser.parseString("{umiid:'3',name:'小雨'}"));
        other.addProperty("content", "小雨的回复");
        TestServer.store().add("artgroupreplies", "replyid", other);
        ArtGroupItemDetailsActivity topic = Robolectric.buildActivity(ArtGroupItemDetailsActivity.class,
                new Intent().putExtra("topicid", "2")).setup().get();
        ListView replies = topic.findViewById(R.id.lv_art_group_list);
        // Waits until both added replies are laid out as list rows.
        TestServer.await(() -> replies.getChildCount() == 2);

        // A tap on the other user's reply opens the popup with the answer label.
        replies.performItemClick(replies.getChildAt(1), 1, 1);
        Button action = shadowOf(topic.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_reply);
        assertEquals("回复", action.getText().toString());
        // The same Button object is read after this second tap, so that tap must relabel the view
        // the first popup showed, this time with the delete label.
        replies.performItemClick(replies.getChildAt(0), 0, 0);
        assertEquals("删除", action.getText().toString());
        action.performClick();
        // Deleting must remove the row from the list and the reply from the store.
        TestServer.await(() -> replies.getChildCount() == 1);
        assertTrue(TestServer.store().where("artgroupreplies", "content", "我的旧回复").isEmpty());
    }

    @Test
    public void aNewUserIsNoMemberYet() {
        // Signs in over the default user, so the group must show the join label for someone with
        // no membership row.
        NoteTestUser.signIn("13900000951"); // ids of new users start above the seeded members'
        ArtGroupActivity group = Robolectric.buildActivity(ArtGroupActivity.class).setup().get();
        TestServer.await(() -> HomeTestUser.texts(group.getWindow().getDecorView()).contains("今天的打卡：窗外的树"));
        assertTrue(HomeTestUser.texts(group.getWindow().getDecorView()).contains("加入小组"));
    }

    /** Admins and members, ten members a page: pulled up at its end, the list shows the rest and says there are no more. */
    @Test
    public void listsAdminsAndMembers() {
        try {
            // Nine copies of a seeded member, with umiids 701 to 709 and names 组员1 to 组员9, take
            // the members past the first page.
            for (int i = 1; i <= 9; i++) {
                JsonObject member = TestServer.store().where("artgroupmembers", "name", "小雨").get(0).deepCopy();
                member.addProperty("umiid", 700 + i);
                member.addProperty("name", "组员" + i);
                // Added straight to the member list, so umiid and name are set by hand rather than
                // through the store's id field.
                TestServer.store().all("artgroupmembers").add(member);
            }
            ArtGroupActivity group = Robolectric.buildActivity(ArtGroupActivity.class).setup().get();
            View memberCount = group.findViewById(R.id.iv_art_fire_group_member);
            TestServer.await(() -> memberCount.getWidth() > 0); // its text comes with the group
            Screen.tap(memberCount);
            // The member screen is built from the intent the group screen started, so it gets
            // whatever group id that intent carries.
            ArtGroupMemberActivity members = Robolectric.buildActivity(ArtGroupMemberActivity.class, shadowOf(group).getNextStartedActivity()).setup().get();
            ListView list = members.findViewById(R.id.mlist_art_group_member);
            TestServer.await(() -> HomeTestUser.texts(members.getWindow().getDecorView()).contains("小雨"));
            assertTrue(HomeTestUser.texts(members.getWindow().getDecorView()).contains("周老师"));
            Screen.pullUp(members.findViewById(R.id.scrollview_art_group));
            // Only after the pull up does the last added member, 组员9, appear.
            TestServer.await(() -> HomeTestUser.texts(list).contains("组员9"));
            // A tap on the final row after the last page must show the no-more marker.
            Screen.tap(list.getChildAt(list.getChildCount() - 1));
            assertTrue(members.findViewById(R.id.tv_nomore).isShown());
        } finally { // the group's other tests keep its seeded members
            TestServer.store().all("artgroupmembers").removeIf(member -> Store.text(member, "name").startsWith("组员"));
        }
    }

    /** Another group's member screen lists that group's members alone. */
    @Test
    public void listsTheChosenGroupsMembers() {
        // A copy of a seeded member is moved to group 2 under a new name; the screen for group 2
        // must list it and must not list the original.
        JsonObject member = TestServer.store().where("artgroupmembers", "name", "小雨").get(0).deepCopy();
        member.addProperty("groupid", 2);
        member.addProperty("name", "二组组员");
        TestServer.store().all("artgroupmembers").add(member);
        try {
            ArtGroupMemberActivity members = Robolectric.buildActivity(ArtGroupMemberActivity.class, new Intent().putExtra("groupid", "2")).setup().get();
            TestServer.await(() -> HomeTestUser.texts(members.getWindow().getDecorView()).contains("二组组员"));
            assertFalse(HomeTestUser.texts(members.getWindow().getDecorView()).contains("小雨"));
        } finally {
            // Takes the added member out again whatever the outcome, so the other tests keep their
            // member list.
            TestServer.store().all("artgroupmembers").remove(member);
        }
    }

    @Test
    public void aDayOfTheCalendarListsThatDaysNotices() {
        // Topic 3 serves as the notice template; the copy is dated now and given content no other
        // test uses.
        JsonObject notice = TestServer.store().byId("artgrouptopics", "topicid", "3").deepCopy();
        notice.remove("topicid");
        notice.addProperty("time", System.currentTimeMillis());
        notice.addProperty("content", "今天的公告");
        TestServer.store().add("artgrouptopics", "topicid", notice);
        ArtGroupSignCalendarActivity calendar = Robolectric.buildActivity(ArtGroupSignCalendarActivity.class,
                new Intent().putExtra("groupid", "1")).setup().get();
        // Clicking today's cell asks for that day's notices, which arrive asynchronously.
        todaysCell(calendar.findViewById(R.id.calendarDateView)).performClick();
        TestServer.await(() -> HomeTestUser.texts(calendar.getWindow().getDecorView()).contains("今天的公告"));
    }

    /** The group's calendar shows this month's days (white) on a ground they stand out from; a day opens the sign-in calendar. */
    @Test
    public void theCalendarShowsThisMonthsDays() {
        ArtGroupActivity group = Robolectric.buildActivity(ArtGroupActivity.class).setup().get();
        TestServer.await(() -> HomeTestUser.texts(group.getWindow().getDecorView()).contains("水彩交流小组"));
        View cell = todaysCell(group.findViewById(R.id.calendarDateView));
        TextView day = cell.findViewById(R.id.text);
        // Walks up from the day's text to the first view with a solid colour background.
        View ground = day;
        while (!(ground.getBackground() instanceof ColorDrawable)) {
            ground = (View) ground.getParent();
        }
        // The day's text colour must differ from that ground, so the days can be read against it.
        assertNotEquals(day.getCurrentTextColor(), ((ColorDrawable) ground.getBackground()).getColor());

        Screen.tap(cell);
        // A tap on a day of the group's calendar must start the sign-in calendar screen.
        assertEquals(ArtGroupSignCalendarActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
    }

    /** A day of the calendar opened from the group lists each of that day's notices once. */
    @Test
    public void aDayOfTheGroupsCalendarListsEachNoticeOnce() {
        // Removes every notice dated within the last 24 hours (86,400,000 ms), including any added
        // by another test, so today holds only the one added below.
        TestServer.store().all("artgrouptopics").removeIf(topic -> Store.text(topic, "notice").equals("1")
                && topic.get("time").getAsLong() > System.currentTimeMillis() - 86_400_000L);
        JsonObject notice = TestServer.store().byId("artgrouptopics", "topicid", "3").deepCopy();
        notice.remove("topicid");
        notice.addProperty("time", System.currentTimeMillis());
        notice.addProperty("content", "明天去公园写生");
        TestServer.store().add("artgrouptopics", "topicid", notice);
        ArtGroupActivity group = Robolectric.buildActivity(ArtGroupActivity.class).setup().get();
        TestServer.await(() -> HomeTestUser.texts(group.getWindow().getDecorView()).contains("水彩交流小组"));
        Screen.tap(todaysCell(group.findViewById(R.id.calendarDateView)));
        // The calendar is built from the intent the group started, so it receives the group's own
        // extras.
        ArtGroupSignCalendarActivity calendar = Robolectric.buildActivity(ArtGroupSignCalendarActivity.class,
                shadowOf(group).getNextStartedActivity()).setup().get();
        todaysCell(calendar.findViewById(R.id.calendarDateView)).performClick();
        ListView notices = calendar.findViewById(R.id.list);
        TestServer.await(() -> HomeTestUser.texts(notices).contains("明天去公园写生"));
        // A count of exactly 1, and not merely the text being present, catches the notice being
        // listed twice.
        assertEquals(1, notices.getCount());
    }

    /** Turned, the group screen is built again and lists its newest topics. */
    @Test
    public void turnedTheGroupStillListsItsNewestTopics() {
        ActivityController<ArtGroupActivity> group = Robolectric.buildActivity(ArtGroupActivity.class).setup();
        TestServer.await(() -> HomeTestUser.texts(group.get().getWindow().getDecorView()).contains("今天的打卡：窗外的树"));
        // recreate tears the activity down and builds a new one, as a turn does; group.get() then
        // returns the new instance, which must load its topics again.
        group.recreate();
        TestServer.await(() -> HomeTestUser.texts(group.get().getWindow().getDecorView()).contains("今天的打卡：窗外的树"));
    }

    /** Today's cell in the month the calendar shows. */
    private static View todaysCell(CalendarDateView days) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so 1 is added; for March it gives 2, and 2 + 1 = 3.
        List<CalendarBean> month = CalendarView.monthDays(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        int today = 0;
        // Finds today's index in the month grid: the cell must have mothFlag 0 and today's day
        // number, so a cell with the same number and another flag is skipped.
        while (month.get(today).mothFlag != 0 || month.get(today).day != now.get(Calendar.DAY_OF_MONTH)) {
            today++;
        }
        View cell = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            // The month pager keeps several pages; the one whose tag equals the current item is
            // the month on show, and today's index picks the cell within it.
            if (Integer.valueOf(days.getCurrentItem()).equals(days.getChildAt(i).getTag())) {
                cell = ((CalendarView) days.getChildAt(i)).getChildAt(today);
            }
        }
        // Returns null if no page carries the current item's tag.
        return cell;
    }
}
