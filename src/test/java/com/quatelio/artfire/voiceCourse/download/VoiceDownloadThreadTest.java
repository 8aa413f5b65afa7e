package com.quatelio.artfire.voiceCourse.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.voiceCourse.acitivity.ColumnDownloadingActivity;
import com.quatelio.artfire.voiceCourse.acitivity.DownloadVoiceActivity;
import com.quatelio.artfire.voiceCourse.acitivity.FullScreenPlayActivity;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceDownloadedActivity;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Downloading a voice lesson from its full-screen player: the player shows the progress and downloads an updated picture pack on confirm, the downloading list a refused download, which a tap resumes. */
@RunWith(RobolectricTestRunner.class)
public class VoiceDownloadThreadTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void voiceFolder() {
        // the main screen names the voice download folder at start
        Robolectric.buildActivity(HomeActivity2.class).setup();
    }

    /**
     * The full-screen player of a new free lesson of column 11 (like lesson 101, with an illustration, its audio at
     * audio), opened from the lesson page as the user does. Downloads of other tests stay in the app's database.
     */
    private static FullScreenPlayActivity openFullScreen(String crid, String audio) {
        JsonObject course = TestServer.store().byId("voicecourses", "courseid", "101").deepCopy();
        course.addProperty("courseid", Integer.parseInt(crid));
        course.addProperty("courseId", Integer.parseInt(crid));
        course.addProperty("coursename", "第一讲：文艺复兴 " + crid);
        course.addProperty("audiourl", audio.startsWith("http") ? audio : TestServer.start().baseUrl() + "files/" + audio);
        JsonObject image = new JsonObject();
        image.addProperty("imageid", crid + "1");
        image.addProperty("imgurl", TestServer.start().baseUrl() + "files/course.png");
        image.addProperty("location", 0);
        JsonArray track = new JsonArray();
        track.add(image);
        course.add("covertrack", track);
        TestServer.store().add("voicecourses", "courseid", course);
        return reopenFullScreen(crid);
    }

    /** The full-screen player of lesson crid, opened from its lesson page. */
    private static FullScreenPlayActivity reopenFullScreen(String crid) {
        VoiceCoureseDetailActivity2 lesson = Robolectric.buildActivity(VoiceCoureseDetailActivity2.class,
                new Intent().putExtra("crid", crid)).setup().visible().get();
        TestServer.await(() -> lesson.getTitleRight2Tv().isShown());
        Screen.tap(lesson.getTitleRight2Tv());
        Intent full = shadowOf(lesson).getNextStartedActivity();
        assertEquals(FullScreenPlayActivity.class.getName(), full.getComponent().getClassName());
        return Robolectric.buildActivity(FullScreenPlayActivity.class, full).setup().visible().get();
    }

    @Test
    public void theFullScreenPlayerShowsProgressAndDone() {
        HomeTestUser.signIn();
        FullScreenPlayActivity player = openFullScreen("2901", "lesson101.mp3");
        TextView state = player.findViewById(R.id.tv_state);
        List<String> shown = shown(state);

        Screen.tap(player.findViewById(R.id.ll_download));
        TestServer.await(() -> state.getText().toString().equals("已下载"));
        assertTrue(shown.toString(), shown.contains("99%"));
        assertEquals(3, new File(AppConfig.voiceCoursePath, "2901.mp3").length());

        // deleted from the column's downloaded lessons, the player offers the download again
        VoiceDownloadedActivity downloaded = Robolectric.buildActivity(VoiceDownloadedActivity.class,
                new Intent().putExtra("columnId", "11")).setup().visible().get();
        ListView rows = downloaded.findViewById(R.id.m_list_view);
        TestServer.await(() -> rows.getChildCount() == AppConfig.fileInfoList.size() && rows.getChildCount() > 0);
        int row = 0;
        while (!AppConfig.fileInfoList.get(row).getCourseid().equals("2901")) {
            row++;
        }
        Screen.tap(rows.getChildAt(row).findViewById(R.id.img_more));
        android.view.View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestServer.await(() -> menu.getHeight() > 0);
        Screen.tap(menu.findViewById(R.id.btn_del));
        assertEquals("下载", state.getText().toString());
    }

    /** A downloaded lesson whose pictures changed on the server: confirming the player's offer downloads the new ones. */
    @Test
    public void anUpdatedPicturePackIsDownloadedOnConfirm() {
        HomeTestUser.signIn();
        FullScreenPlayActivity player = openFullScreen("2904", "lesson101.mp3");
        Screen.tap(player.findViewById(R.id.ll_download));
        TestServer.await(() -> ((TextView) player.findViewById(R.id.tv_state)).getText().toString().equals("已下载"));
        JsonObject course = TestServer.store().byId("voicecourses", "courseid", "2904");
        course.addProperty("trackversion", "2");
        course.getAsJsonArray("covertrack").get(0).getAsJsonObject().addProperty("imageid", "29042");

        try {
            List<String> shown = shown(reopenFullScreen("2904").findViewById(R.id.tv_state));
            Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok)); // 下载
            TestServer.await(() -> shown.contains("已下载"));
            assertTrue(new File(AppConfig.voiceCoursePath, "2904_29042").exists());
        } finally {
            DownloadVoiceDbHelper.getInstance(player).deleteData("2904"); // column 11's downloaded list stays one screen long
        }
    }

    /** The texts that state shows from now on. */
    private static List<String> shown(TextView state) {
        List<String> shown = new ArrayList<>();
        state.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        return shown;
    }

    /** Once the refused audio is there, a tap on the paused row downloads it: the row leaves the list. */
    @Test
    public void aRefusedDownloadShowsPausedInTheDownloadingListAndATapResumesIt() {
        HomeTestUser.signIn();
        Screen.tap(openFullScreen("2902", TestServer.start().baseUrl() + "voice/2902.mp3").findViewById(R.id.ll_download));
        RecyclerView lessons = awaitPausedInTheDownloadingList("2902");
        TestServer.store().objects.put("voice/2902.mp3", new byte[]{1, 2, 3, 4});
        int row = 0;
        while (!HomeTestUser.texts(lessons.getChildAt(row)).contains("2902")) {
            row++;
        }
        Screen.tap(lessons.getChildAt(row));
        TestServer.await(() -> !HomeTestUser.texts(lessons).contains("2902"));
        assertEquals(4, new File(AppConfig.voiceCoursePath, "2902.mp3").length());
    }

    /** No server at the audio's address: the connection fails and the download is paused as a refused one. */
    @Test
    public void aFailedConnectionShowsPausedInTheDownloadingList() {
        HomeTestUser.signIn();
        Screen.tap(openFullScreen("2903", "http://localhost:1/lesson.mp3").findViewById(R.id.ll_download));
        awaitPausedInTheDownloadingList("2903");
    }

    /** The lesson's row in its column's downloading list shows it paused. */
    private static RecyclerView awaitPausedInTheDownloadingList(String crid) {
        DownloadVoiceActivity downloads = Robolectric.buildActivity(DownloadVoiceActivity.class).setup().visible().get();
        ListView columns = downloads.findViewById(R.id.art_list);
        for (int i = 0; i < columns.getAdapter().getCount(); i++) {
            if ("11".equals(((FileInfo) columns.getAdapter().getItem(i)).getColumnId())) {
                columns.performItemClick(null, i, i);
            }
        }
        ColumnDownloadingActivity column = Robolectric.buildActivity(ColumnDownloadingActivity.class,
                shadowOf(downloads).getNextStartedActivity()).setup().visible().get();
        RecyclerView lessons = column.findViewById(R.id.list_downloading);
        TestServer.await(() -> HomeTestUser.texts(lessons).contains("文艺复兴 " + crid + "（含资料）|时长：02:05|已暂停，点击继续下载|"));
        return lessons;
    }
}
