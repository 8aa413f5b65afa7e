/*
 * Drives the voice-comment screen end to end. A teacher's discussion with one image is made, and
 * that image is handed to CommentActivity. The test long-presses a point, records for about a
 * second, confirms and sends. It then reads the saved point back from the store's voicediscussions
 * entry and checks its x, its duration, that its voiceurl ends in a key of the store's objects,
 * and that fetching that url answers 200.
 */
package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.utils.DisplayUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.server.Store;

/** A teacher's voice comment on a discussion image, as the image browser opens it: a point, a recording, send; the recording loads back. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aRecordedPointIsUploadedAndSavedOnTheImage() throws Exception {
        JsonObject teacher = DiscussTestData.signIn("13700000531");
        JsonObject discussion = DiscussTestData.discussion(teacher, "2", "请老师点评构图", true, "800,600");
        DiscussBean.AppendDataBean.L1Bean image = new Gson().fromJson(discussion.getAsJsonArray("l1").get(0),
                DiscussBean.AppendDataBean.L1Bean.class);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtra("bean", image)
                .putExtra("superPosition", 0).putExtra("imgPosition", 0)).setup().get();
        // Granted after setup but before the record button is tapped, so recording may start when
        // it is.
        shadowOf(comment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // A quarter of the screen width. The check below expects x = 200, a quarter of the 800
        // given when the discussion was made, so the press is expected in image coordinates, not
        // screen pixels.
        int x = DisplayUtils.getScreenWidth(comment) / 4;
        comment.onViewLongPress(x, 50);
        View popup = shadowOf(comment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(popup.findViewById(R.id.img_record));
        // Real time, not Robolectric's clock, passes between the two taps on the record button.
        // Slightly over one second is what makes the duration of 1 checked below.
        Thread.sleep(1100);
        Screen.tap(popup.findViewById(R.id.img_record));
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(popup.findViewById(R.id.tv_affirm));
        // Sends from the title bar's right text, then confirms the dialog that appears. The test
        // waits for the activity to finish before it reads the store.
        comment.getTitleRightTv().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();

        TestServer.await(comment::isFinishing);
        // Path: the discussion's first image (l1[0]), then that image's first comment; the point
        // is then voiceimageparam.voiceparam[0].
        JsonObject saved = TestServer.store().byId("voicediscussions", "dcid", Store.text(discussion, "dcid"))
                .getAsJsonArray("l1").get(0).getAsJsonObject().getAsJsonArray("commentlist").get(0).getAsJsonObject();
        JsonObject point = saved.getAsJsonObject("voiceimageparam").getAsJsonArray("voiceparam").get(0).getAsJsonObject();
        assertEquals(200, point.getAsJsonObject("location").get("x").getAsInt());
        assertEquals(1, point.get("duration").getAsInt());
        // The recording must have been stored, meaning some object key in the store is the tail of
        // the saved voiceurl.
        assertTrue(TestServer.store().objects.keySet().stream().anyMatch(key -> Store.text(point, "voiceurl").endsWith(key)));
        // the student's player loads the recording from the address kept
        try (Response voice = new OkHttpClient().newCall(new Request.Builder().url(Store.text(point, "voiceurl")).build()).execute()) {
            assertEquals(200, voice.code());
        }
    }
}
