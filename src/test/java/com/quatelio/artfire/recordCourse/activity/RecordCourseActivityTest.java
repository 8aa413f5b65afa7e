package com.quatelio.artfire.recordCourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.recordCourse.event.RecordItem;

import org.greenrobot.eventbus.EventBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.Store;

/** Teacher recording: a text message goes into the course, its edit key opens its actions, and releasing the course ends the recording; no one else records. */
@RunWith(RobolectricTestRunner.class)
public class RecordCourseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The recording screen of course 3, its classroom open for recording. */
    private static RecordCourseActivity recordCourse3() {
        JsonObject classroom = TestServer.store().byId("classrooms", "courseid", "3");
        classroom.addProperty("crstate", "0");
        classroom.addProperty("courserecordstate", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordCourseActivity.class).putExtra("crid", "3");
        return Robolectric.buildActivity(RecordCourseActivity.class, intent).setup().get();
    }

    @Test
    public void recordsATextAndReleasesTheCourse() {
        HomeTestUser.signIn();
        Store store = TestServer.store();
        RecordCourseActivity activity = recordCourse3();
        // the course's content (none yet) is loaded: an empty page ends the paging
        PullToRefreshBase<?> content = activity.findViewById(R.id.pullto_recyclerView);
        TestServer.await(() -> content.getMode() == PullToRefreshBase.Mode.DISABLED);
        ((EditText) activity.findViewById(R.id.edit_on_multiple_chatfile)).setText("先画辅助线");
        Screen.tap(activity.findViewById(R.id.btn_send));
        TestServer.await(() -> !store.where("classrecords", "courseid", "3").isEmpty());
        List<JsonObject> records = store.where("classrecords", "courseid", "3");
        assertEquals("先画辅助线", Store.text(records.get(records.size() - 1), "body"));

        Screen.tap(activity.findViewById(R.id.img_more)); // the more key opens the release panel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Screen.tap(activity.findViewById(R.id.ll_release_course));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("1", Store.text(store.byId("classrooms", "courseid", "3"), "crstate"));
    }

    @Test
    public void aRecordedMessagesEditKeyOpensItsActionsAndInsertsThere() {
        HomeTestUser.signIn();
        JsonObject record = TestServer.store().where("classrecords", "courseid", "1").get(0).deepCopy();
        record.remove("gcrid");
        record.addProperty("courseid", 3);
        record.addProperty("groupchatid", "c3m1");
        TestServer.store().add("classrecords", "gcrid", record);
        RecordCourseActivity activity = recordCourse3();
        RecyclerView rows = (RecyclerView) ((PullToRefreshBase<?>) activity.findViewById(R.id.pullto_recyclerView)).getRefreshableView();
        TestServer.await(() -> rows.getChildCount() > 0 && rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tv_set) != null);
        View row = rows.getChildAt(rows.getChildCount() - 1);
        assertFalse(row.findViewById(R.id.tv_dele).isShown()); // 插入, 删除, 修改, 完成 wait for the edit key
        Screen.tap(row.findViewById(R.id.tv_set));
        assertTrue(row.findViewById(R.id.tv_dele).isShown());
        TestServer.await(() -> row.findViewById(R.id.tv_add).getWidth() > 0); // laid out
        Screen.tap(row.findViewById(R.id.tv_add)); // 插入: an edit row, its insertion point blinking, below the message
        TestServer.await(() -> rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.iv_del) != null);
        assertTrue(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.imageView).isShown());
    }

    /** Someone who doesn't teach the course can't record into it: the message is refused and the course keeps none. */
    @Test
    public void anotherUsersRecordingIsRefused() {
        Store store = TestServer.store();
        JsonObject other = store.signIn(store.newUser("13700000161"));
        AppConfig.userUmiid = Store.text(other, "umiid");
        AppConfig.userUtoken = Store.text(other, "utoken");
        int before = store.where("classrecords", "courseid", "3").size();
        RecordCourseActivity activity = recordCourse3();
        PullToRefreshBase<?> content = activity.findViewById(R.id.pullto_recyclerView);
        TestServer.await(() -> content.getMode() == PullToRefreshBase.Mode.DISABLED);
        ((EditText) activity.findViewById(R.id.edit_on_multiple_chatfile)).setText("不是我的课");
        ShadowToast.reset();
        Screen.tap(activity.findViewById(R.id.btn_send));
        TestServer.await(() -> "无权录制".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, store.where("classrecords", "courseid", "3").size());
    }

    /** The album button offers pictures or videos; pictures open the image picker. */
    @Test
    public void theAlbumOffersPicturesOrVideos() {
        HomeTestUser.signIn();
        RecordCourseActivity activity = recordCourse3();
        Screen.tap(activity.findViewById(R.id.img_more)); // the album is in the more panel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Screen.tap(activity.findViewById(R.id.ll_photo));
        View choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestServer.await(() -> choice.getHeight() > 0);
        assertEquals("视频", ((TextView) choice.findViewById(R.id.btn_video)).getText().toString());
        TextView pictures = choice.findViewById(R.id.btn_picture);
        assertEquals("图片", pictures.getText().toString());
        Screen.tap(pictures);
        assertEquals(ImageGridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Another device reloads the course after older messages were paged in: the course is shown again. */
    @Test
    public void aReloadFromAnotherDeviceAfterPagingShowsTheCourseAgain() {
        HomeTestUser.signIn();
        JsonObject record = TestServer.store().where("classrecords", "courseid", "1").get(0);
        for (int i = 1; i <= 21; i++) { // more than one page of 20
            JsonObject copy = record.deepCopy();
            copy.remove("gcrid");
            copy.addProperty("courseid", 3);
            copy.addProperty("groupchatid", "c3p" + i);
            TestServer.store().add("classrecords", "gcrid", copy);
        }
        try {
            RecordCourseActivity activity = recordCourse3();
            PullToRefreshBase<?> content = activity.findViewById(R.id.pullto_recyclerView);
            RecyclerView.Adapter<?> rows = ((RecyclerView) content.getRefreshableView()).getAdapter();
            TestServer.await(() -> rows.getItemCount() > 0);
            int firstPage = rows.getItemCount();
            activity.onRefresh(content); // pulled down for older messages
            TestServer.await(() -> rows.getItemCount() > firstPage);
            EventBus.getDefault().post(new RecordItem("{\"commandtype\":\"1\",\"recordcommand\":{\"type\":\"102\",\"client\":\"100\",\"courseid\":\"3\"}}"));
            TestServer.await(() -> rows.getItemCount() > 0);
        } finally { // the other tests see course 3 as it was
            TestServer.store().all("classrecords").removeIf(r -> Store.text(r, "groupchatid").startsWith("c3p"));
        }
    }

    /** A video link (its type 2) opened for editing and confirmed as it is: the course keeps it a video link. */
    @Test
    public void aVideoLinkConfirmedUnchangedStaysAVideoLink() {
        HomeTestUser.signIn();
        JsonObject link = TestServer.store().byId("classrecords", "gcrid", "4").deepCopy(); // course 1's video link
        link.remove("gcrid");
        link.addProperty("courseid", 3);
        link.addProperty("groupchatid", "c3v1");
        TestServer.store().add("classrecords", "gcrid", link);
        try {
            RecordCourseActivity activity = recordCourse3();
            RecyclerView rows = (RecyclerView) ((PullToRefreshBase<?>) activity.findViewById(R.id.pullto_recyclerView)).getRefreshableView();
            TestServer.await(() -> rows.getChildCount() > 0 && rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.tv_set) != null);
            View row = rows.getChildAt(rows.getChildCount() - 1);
            Screen.tap(row.findViewById(R.id.tv_set));
            TestServer.await(() -> row.findViewById(R.id.tv_modify).getWidth() > 0); // laid out
            Screen.tap(row.findViewById(R.id.tv_modify));
            JsonObject classroom = TestServer.store().byId("classrooms", "courseid", "3");
            classroom.remove("recordlasttime");
            View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.bnConfirm);
            TestServer.await(() -> confirm.getWidth() > 0); // the dialog laid out
            Screen.tap(confirm);
            TestServer.await(() -> classroom.has("recordlasttime")); // the edit is in

            assertEquals("2", Store.text(TestServer.store().byId("classrecords", "groupchatid", "c3v1"), "linktype"));
        } finally { // the other tests see course 3 as it was
            TestServer.store().all("classrecords").removeIf(r -> Store.text(r, "groupchatid").equals("c3v1"));
        }
    }
}
