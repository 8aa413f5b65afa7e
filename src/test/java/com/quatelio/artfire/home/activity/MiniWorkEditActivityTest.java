/*
 * Drives the homework editor against a local test server with a signed-in home user. Both tests
 * tap the first cell of the picture list, which starts a picker for a result, then answer it with
 * a 60x40 JPEG written to the cache directory as if the picker had returned it. The first test
 * then types text, submits through the title bar's right-hand text and reads the stored discussion
 * back from the server. The second checks that the sync toggle turns on only once a picture is
 * present.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MiniWorkEditActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void handsInAHomeworkWithItsPictureForTheCourseAndSeries() throws Exception {
        HomeTestUser.signIn();
        // as a course's homework area opens it (WorkActivity)
        Intent intent = new Intent().putExtra("curid", "4").putExtra("max", 3).putExtra("crsid", "7");
        MiniWorkEditActivity edit = Robolectric.buildActivity(MiniWorkEditActivity.class, intent).setup().get();
        ((RecyclerView) edit.findViewById(R.id.recycler_std)).getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(edit);
        // A real image file is needed because the stored picture carries its width and height,
        // asserted below as 60,40.
        File picture = new File(edit.getCacheDir(), "homework.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Answering the intent the first cell started delivers the picked list under request code
        // 1004; the activity must already have started that intent, or
        // getNextStartedActivityForResult returns null.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 1004, new Intent().putExtra("extra_result_items", picked));

        ((EditText) edit.findViewById(R.id.edt_content)).setText("静物素描作业");
        edit.getTitleRightTv().performClick();
        // Submitting goes through the server, so the test waits until the editor finishes before
        // reading its result code.
        TestServer.await(edit::isFinishing);
        assertEquals(1, shadow.getResultCode());
        // The record is picked out by the typed text, so other entries already in the store don't
        // affect which one is checked.
        JsonObject work = TestServer.store().all("voicediscussions").stream()
                .filter(d -> d.getAsJsonObject("o1").get("dccontent").getAsString().equals("静物素描作业")).findFirst().get();
        // One string checks three fields at once: crid 4 and crsid 7 from the intent, and
        // dcishomework 1.
        assertEquals("4 7 1", work.get("crid").getAsString() + " " + work.get("crsid").getAsString() + " "
                + work.getAsJsonObject("o1").get("dcishomework").getAsString());
        // dcfurl1wh of the first l1 entry holds the picture's size as width,height, here 60,40
        // from the bitmap written above.
        assertEquals("60,40", work.getAsJsonArray("l1").get(0).getAsJsonObject().get("dcfurl1wh").getAsString());
    }

    /** Sync tapped before a picture is added stays off; once a picture is added, the next tap turns it on. */
    @Test
    public void syncTappedBeforeAnyPictureTurnsOnWithTheNextTapAfterOne() throws Exception {
        HomeTestUser.signIn();
        MiniWorkEditActivity edit = Robolectric.buildActivity(MiniWorkEditActivity.class, new Intent().putExtra("curid", "4")).setup().get();
        TextView sync = edit.findViewById(R.id.tv_commounity);
        // This tap must come before the picture arrives, so the later tap is the first that can
        // switch sync on.
        Screen.tap(sync); // refused: no picture yet

        Screen.tap(((RecyclerView) edit.findViewById(R.id.recycler_std)).getChildAt(0));
        File picture = new File(edit.getCacheDir(), "sync.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        ShadowActivity shadow = shadowOf(edit);
        // Same hand-off as in the first test: the picker intent started by the cell tap is
        // answered with the one-picture list.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 1004, new Intent().putExtra("extra_result_items", picked));

        Screen.tap(sync);
        // The drawable the background was created from shows the state: red_round is expected once
        // sync is on.
        assertEquals(R.drawable.red_round, shadowOf(sync.getBackground()).getCreatedFromResId());
    }
}
