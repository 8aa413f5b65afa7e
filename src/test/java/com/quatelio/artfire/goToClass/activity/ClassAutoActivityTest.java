package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stubs.server.Store;

/** The timed class of a series lesson with a class: once the lesson has started a day ago, the whole lesson shows; its side chat is kept. */
@RunWith(RobolectricTestRunner.class)
public class ClassAutoActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** A new student of the class, signed in. */
    private static void signIn(String phone) {
        Store store = TestServer.store();
        JsonObject student = store.signIn(store.newUser(phone));
        AppConfig.userUmiid = Store.text(student, "umiid");
        AppConfig.userUtoken = Store.text(student, "utoken");
    }

    /** Lesson 101 of series 1, class 11, started two days ago. */
    private static ClassAutoActivity open() {
        return open(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
    }

    private static ClassAutoActivity open(long startTime) {
        return Robolectric.buildActivity(ClassAutoActivity.class, intent(startTime)).setup().visible().get();
    }

    /** Taps the comment count once the lesson's comments have come and given it its text. */
    private static void tapCommentCount(ClassAutoActivity activity) {
        TextView count = activity.findViewById(R.id.tv_count);
        TestServer.await(() -> count.getWidth() > 0);
        Screen.tap(count);
    }

    private static Intent intent(long startTime) {
        return new Intent(RuntimeEnvironment.getApplication(), ClassAutoActivity.class)
                .putExtra("seriesid", "1").putExtra("crid", "101").putExtra("tit", "第一课：线条与排线")
                .putExtra("clickcount", "12").putExtra("coursetype", "2").putExtra("teacherName", "林老师")
                .putExtra("teacherUmiid", "1").putExtra("startTime", String.valueOf(startTime)).putExtra("groupchatid", "")
                .putExtra("isOpen", true).putExtra("classId", "11");
    }

    @Test
    public void showsTheLessonOfTheClass() {
        signIn("13700000152");
        ClassAutoActivity activity = open();
        ListView lesson = activity.findViewById(R.id.lv_class);
        // the list holds the head view, the lesson's two messages and the footer
        TestServer.await(() -> lesson.getAdapter().getCount() == 4);
        String row = HomeTestUser.texts(lesson.getAdapter().getView(1, null, lesson));
        assertTrue(row, row.contains("第一课：先练习排线。"));
    }

    /** A lesson opened before its start counts down, then plays its first message; here the last tick falls on a whole second. */
    @Test
    @Config(instrumentedPackages = "com.quatelio.artfire.goToClass.activity") // the screen reads Robolectric's clock
    public void theLessonPlaysWhenTheCountdownEnds() {
        signIn("13700000155");
        long start = ShadowSystem.currentTimeMillis() + 3000;
        ClassAutoActivity activity = open(start);
        ShadowSystemClock.advanceBy(Duration.ofMillis(start - 1000 - ShadowSystem.currentTimeMillis())); // the screen was busy till then
        ListView lesson = activity.findViewById(R.id.lv_class);
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a second passes
            return lesson.getAdapter().getCount() > 1;
        });
        String row = HomeTestUser.texts(lesson.getAdapter().getView(1, null, lesson));
        assertTrue(row, row.contains("第一课：先练习排线。"));
    }

    /** Turned (the screen made anew) with the comment sheet open, the lesson stays and the sheet still lists its comments. */
    @Test
    public void theCommentSheetStaysWhenTheScreenIsMadeAnew() {
        signIn("13700000156");
        JsonObject chat = TestServer.store().byId("livechats", "id", "1").deepCopy();
        chat.remove("id");
        chat.addProperty("crid", "101");
        chat.addProperty("content", "线条要一笔画完吗？");
        TestServer.store().add("livechats", "id", chat);
        ActivityController<ClassAutoActivity> controller = Robolectric.buildActivity(ClassAutoActivity.class, intent(
                System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)).setup().visible();
        tapCommentCount(controller.get());
        controller.recreate();
        DialogFragment sheet = (DialogFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> HomeTestUser.texts(sheet.getDialog().getWindow().getDecorView()).contains("线条要一笔画完吗？"));
    }

    /** The comment sheet's next page fails to come: its footer says it failed, instead of loading for ever. */
    @Test
    public void theCommentSheetSaysWhenItsNextPageFails() {
        signIn("13700000157");
        for (int i = 1; i <= 21; i++) { // one more than a page
            JsonObject chat = TestServer.store().byId("livechats", "id", "1").deepCopy();
            chat.remove("id");
            chat.addProperty("crid", "101");
            chat.addProperty("content", "第" + i + "条评论");
            TestServer.store().add("livechats", "id", chat);
        }
        ClassAutoActivity activity = open();
        tapCommentCount(activity);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = sheet.getDialog().findViewById(R.id.rv_history);
        TestServer.await(() -> HomeTestUser.texts(list).contains("第21条评论"));
        String history = ApiUrls.getHistoryChatInfoListUrl;
        ApiUrls.getHistoryChatInfoListUrl = history + "-gone"; // the stand-in has no such endpoint
        try {
            View failed = sheet.getDialog().findViewById(R.id.load_more_load_fail_view);
            for (int drags = 0; (failed == null || !failed.isShown()) && drags < 20; drags++) {
                Screen.drag(list, -300);
                TestServer.await(() -> HttpCallback.client.dispatcher().runningCallsCount() == 0);
                failed = sheet.getDialog().findViewById(R.id.load_more_load_fail_view);
            }
            assertTrue(failed != null && failed.isShown());
        } finally {
            ApiUrls.getHistoryChatInfoListUrl = history;
        }
    }

    /** A message sent to the lesson's side chat is kept: the lesson opened again shows it. */
    @Test
    public void aSideChatMessageIsKept() {
        signIn("13700000153");
        ClassAutoActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_message)).setText("老师，排线要多密？");
        Screen.tap(activity.findViewById(R.id.but_send));
        TestServer.await(() -> !TestServer.store().where("livechats", "crid", "101").isEmpty()); // the message has reached the server

        RecyclerView chat = open().findViewById(R.id.rv_history);
        TestServer.await(() -> HomeTestUser.texts(chat).contains("老师，排线要多密？"));
    }

    /** On a phone the lesson's side chat stands in the window, above the message field, its white messages edged dark over the white lesson list. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theSideChatShowsAboveTheMessageField() {
        signIn("13700000154");
        JsonObject chat = TestServer.store().byId("livechats", "id", "1").deepCopy();
        chat.remove("id");
        chat.addProperty("crid", "101");
        TestServer.store().add("livechats", "id", chat);
        ClassAutoActivity activity = open();
        RecyclerView side = activity.findViewById(R.id.rv_history);
        TestServer.await(() -> side.getChildCount() > 0);
        int[] row = new int[2], field = new int[2];
        side.getChildAt(0).getLocationInWindow(row);
        activity.findViewById(R.id.et_send_message_sv).getLocationInWindow(field);
        assertTrue(row[1] + " " + field[1], row[1] >= 0 && row[1] + side.getChildAt(0).getHeight() <= field[1]);
        android.widget.TextView message = side.getChildAt(0).findViewById(R.id.tv_content);
        assertTrue(message.getShadowRadius() > 0 && contrast(message.getCurrentTextColor(), message.getShadowColor()) >= 3);
    }

    /** The contrast of two colours, each drawn over white, as WCAG counts it. */
    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int colour) {
        double alpha = android.graphics.Color.alpha(colour) / 255.0, sum = 0;
        int[] parts = {android.graphics.Color.red(colour), android.graphics.Color.green(colour), android.graphics.Color.blue(colour)};
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = (parts[i] * alpha + 255 * (1 - alpha)) / 255;
            sum += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return sum;
    }
}
