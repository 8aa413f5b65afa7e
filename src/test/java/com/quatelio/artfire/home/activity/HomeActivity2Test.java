/*
 * Runs the main screen under Robolectric against the test server. It covers the home tab and its
 * buttons, tab switching, the isMy extra, and a process started from the launcher through the
 * splash. From that start, the tests follow pushed links and a scanned code to the screens they
 * open. They also check the shop token kept for a signed-in user and for a visitor, a voice lesson
 * download, and where a teacher's recording is saved. startFromTheLauncher clears AppConfig's
 * paths and info so the start sets them again. openFromAPush feeds a custom push to the app's
 * notification click handler and returns the intent it started from the application's context.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.adapter.ControlViewPager;
import com.quatelio.artfire.personalCenter.activity.MyCourseActivity;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.umengPush.QuateLioUmengNotificationClickHandler;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.voiceCourse.acitivity.DownloadVoiceActivity;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;
import com.quatelio.artfire.voiceCourse.download.VoiceDownloadThread;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeActivity2Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theHomeTabShowsTheHomePageOfTheServer() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        JsonArray buttons = TestServer.store().one("homev5").getAsJsonArray("buttons");
        // The first and fifth button texts come from the store's homev5 record, the same data the
        // home page shows.
        String first = buttons.get(0).getAsJsonObject().get("text").getAsString();
        String fifth = buttons.get(4).getAsJsonObject().get("text").getAsString();

        // The wait ends once the first button shows the server's text; a missing view gives null,
        // which never equals it.
        TestServer.await(() -> first.equals(text(home, R.id.tv_home_icon1)));
        assertEquals(fifth, text(home, R.id.tv_home_icon5));
        // The pager starts on the home page, at index 0.
        assertEquals(0, ((ControlViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void theTabButtonsAndTheIsMyExtraChooseThePage() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        ControlViewPager pager = home.findViewById(R.id.view_pager);
        home.findViewById(R.id.ll_home_art_area).performClick();
        // The art area button moves the pager to page 2.
        assertEquals(2, pager.getCurrentItem());
        // ButterKnife's click listener takes the next click only after the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_home_pager).performClick();
        assertEquals(0, pager.getCurrentItem());

        // An isMy extra set to true opens the main screen on page 3.
        Intent fromPush = new Intent(RuntimeEnvironment.getApplication(), HomeActivity2.class).putExtra("isMy", true);
        HomeActivity2 mine = Robolectric.buildActivity(HomeActivity2.class, fromPush).setup().get();
        assertEquals(3, ((ControlViewPager) mine.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** A new process started from the launcher: the splash's 3-second timer opens the main screen. */
    private static HomeActivity2 startFromTheLauncher() {
        // These statics are cleared so the start fills them again, as a new process would.
        AppConfig.androidInfo = null;
        AppConfig.voiceCoursePath = null;
        AppConfig.filesDirPath = null;
        Application app = RuntimeEnvironment.getApplication();
        // With the first-open flag false, the splash opens the main screen, not onboarding.
        SpUtils.put(app, AppConfig.isFirstOpenKey, false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
        // Running the looper three seconds fires the splash timer, and the intent it starts then
        // builds the main screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return Robolectric.buildActivity(HomeActivity2.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** After the start the link table (then the server's) routes a push link and a scanned code, and the shop token is kept. */
    @Test
    public void afterTheStartLinksOpenAndTheShopTokenIsKept() throws Exception {
        JsonObject user = HomeTestUser.signIn();
        HomeActivity2 home = startFromTheLauncher();
        // The start is done once the link table at version 1 is saved and a shop token is stored.
        TestServer.await(() -> "1".equals(SpUtils.get(home, AppConfig.parseVersionSharedName, ""))
                && !"".equals(SpUtils.get(home, AppConfig.accessTokenKey, "")));
        // The shop token is the user's utoken with yz in front; a utoken abc gives yzabc.
        assertEquals("yz" + user.get("utoken").getAsString(), SpUtils.get(home, AppConfig.accessTokenKey, ""));

        UMessage push = new UMessage(new JSONObject("{\"msg_id\":\"2\",\"display_type\":\"notification\",\"body\":{}}"));
        // Notify type 11 with subtype 4 carries a link in param, here the server's my-course page.
        push.custom = "{\"notifytype\":\"11\",\"subtype\":\"4\",\"param\":\"" + System.getProperty("artfire.server") + "course/mycourse\"}";
        new QuateLioUmengNotificationClickHandler().dealWithCustomAction(RuntimeEnvironment.getApplication(), push);
        // The handler starts the screen from the application, so the intent is read from the
        // application's shadow, not the home screen's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), opened.getComponent().getClassName());

        Screen.tap(home.findViewById(R.id.iv_scan));
        // The scan screen is started for a result. Its request comes from
        // getNextStartedActivityForResult, and the answer is fed back with receiveResult.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        // A Wi-Fi code matches no link, so the main screen opens the error screen showing the raw
        // text.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "WIFI:S:studio;;"));
        Intent unknown = shadowOf(home).getNextStartedActivity();
        assertEquals(ParseQrErrorActivity.class.getName(), unknown.getComponent().getClassName());
        ParseQrErrorActivity shown = Robolectric.buildActivity(ParseQrErrorActivity.class, unknown).setup().get();
        assertEquals("WIFI:S:studio;;", shown.tvCode.getText().toString());
    }

    /**
     * Each call sends a new notification push with the given link. The returned intent is removed
     * from the application's queue, so calls in a row each get their own screen.
     */
    private static Intent openFromAPush(String link) throws Exception {
        UMessage push = new UMessage(new JSONObject("{\"msg_id\":\"3\",\"display_type\":\"notification\",\"body\":{}}"));
        push.custom = "{\"notifytype\":\"11\",\"subtype\":\"4\",\"param\":\"" + link + "\"}";
        new QuateLioUmengNotificationClickHandler().dealWithCustomAction(RuntimeEnvironment.getApplication(), push);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A pushed course-detail link and a pushed web page that no rule names open their screens from the application's context. */
    @Test
    public void pushedCourseAndWebLinksOpen() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // The wait lets the link table at version 1 be saved before any link is pushed.
        TestServer.await(() -> "1".equals(SpUtils.get(home, AppConfig.parseVersionSharedName, "")));
        String server = System.getProperty("artfire.server");
        // A coursedetail link with type 1 opens the course detail with its id as crid, here 3.
        Intent course = openFromAPush(server + "course/coursedetail?type=1&id=3");
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("3", course.getStringExtra("crid"));
        Intent page = openFromAPush(server + "files/notice.html");
        // A page that no rule matches opens a web screen given the full URL.
        assertEquals(server + "files/notice.html", page.getStringExtra("URL"));
    }

    /** Signed out, the start keeps a visitor's shop token. */
    @Test
    public void aSignedOutStartKeepsAVisitorsShopToken() {
        // An empty id and token make the start run as signed out.
        AppConfig.userUmiid = "";
        AppConfig.userUtoken = "";
        HomeActivity2 home = startFromTheLauncher();
        TestServer.await(() -> !"".equals(SpUtils.get(home, AppConfig.accessTokenKey, "")));
        // The cookie value saved for a visitor begins with visitor_.
        assertTrue(SpUtils.get(home, AppConfig.cookieValueKey, "").toString().startsWith("visitor_"));
    }

    /** A bought voice lesson downloaded after the start lands in the voice folder and is listed under its column's name. */
    @Test
    public void aDownloadedLessonLandsInTheVoiceFolderUnderItsColumn() throws InterruptedException {
        HomeTestUser.signIn();
        // A paid order for course 101 by user 1 makes the lesson count as bought.
        JsonObject order = new JsonObject();
        order.addProperty("umiid", "1");
        order.addProperty("crid", "101");
        order.addProperty("paystate", "1"); // the test pays it, as WeChat would
        TestServer.store().add("orders", "orderid", order);
        startFromTheLauncher();
        VoiceCoureseDetailActivity2 lesson = Robolectric.buildActivity(VoiceCoureseDetailActivity2.class,
                new Intent().putExtra("crid", "101")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(lesson.getWindow().getDecorView()).contains("第一讲：文艺复兴"));
        lesson.findViewById(R.id.ll_download).performClick();

        // The download runs on VoiceDownloadThread threads, so the test joins each one for up to
        // ten seconds before reading the results.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof VoiceDownloadThread) {
                thread.join(10_000);
            }
        }
        // State 2 in the download table marks the lesson as downloaded.
        assertEquals(2, DownloadVoiceDbHelper.getInstance(lesson).queryFromCourseid("101").getState());
        // The file is named after the course id, inside the voice folder under the files
        // directory.
        assertTrue(new File(lesson.getFilesDir(), "voice/101.mp3").length() > 0);
        DownloadVoiceActivity downloads = Robolectric.buildActivity(DownloadVoiceActivity.class).setup().get();
        assertTrue(HomeTestUser.texts(downloads.findViewById(R.id.lv_art)).contains("西方美术史十讲"));
        DownloadVoiceDbHelper.getInstance(lesson).deleteData("101"); // the download table outlives the test
    }

    /** A teacher's recording started after the start is named after the app's files folder, in the app's own storage. */
    @Test
    public void aTeacherRecordingIsSavedInTheAppsStorage() {
        HomeTestUser.signIn();
        startFromTheLauncher();
        Application app = RuntimeEnvironment.getApplication();
        // Recording needs RECORD_AUDIO, granted on the application shadow before the screen
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        JsonObject classroom = TestServer.store().byId("classrooms", "courseid", "3");
        // Both states are reset to 0 before the screen loads them, whatever an earlier test left.
        classroom.addProperty("crstate", "0");
        classroom.addProperty("courserecordstate", "0");
        RecordCourseActivity record = Robolectric.buildActivity(RecordCourseActivity.class,
                new Intent(app, RecordCourseActivity.class).putExtra("crid", "3")).setup().get();
        Screen.tap(record.findViewById(R.id.img_record));
        TestServer.await(() -> record.findViewById(R.id.img_record_big).getWidth() > 0); // the recorder shows
        // This tap on the big button writes the recording file checked below.
        Screen.tap(record.findViewById(R.id.img_record_big));

        // The file is looked for in the parent of the files directory, the app's own data folder.
        String[] saved = app.getFilesDir().getParentFile().list((dir, name) -> name.endsWith(".mp3"));
        assertEquals(1, saved.length);
        // getFilesDir() is usually named files, so a match is files followed by 32 uppercase hex
        // digits and .mp3. The file name is the message if the check fails.
        assertTrue(saved[0], saved[0].matches(app.getFilesDir().getName() + "[0-9A-F]{32}\\.mp3"));
    }

    /**
     * Returns null for a missing view instead of throwing, so the waits can poll before the home
     * page is built.
     */
    private static String text(HomeActivity2 home, int id) {
        TextView view = home.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
