/*
 * Posts a group topic from the composer through the whole flow. Tapping the first image slot
 * starts a picker for a result. The test writes a real 40 by 30 JPEG into the cache and hands it
 * back as that picker's result. It then fills in the text and taps the title bar's right button.
 * Last, it waits for the screen to finish and checks that the stored topic carries the text and
 * the image's measured width and height.
 */
package com.quatelio.artfire.artGroup.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lzy.imagepicker.bean.ImageItem;
import com.quatelio.artfire.R;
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
import java.io.IOException;
import java.util.ArrayList;

/** Posting a topic to the group: one picked image, uploaded, then the text. */
@RunWith(RobolectricTestRunner.class)
public class ArtGroupConversationAvtivityTest {

    @BeforeClass
    public static void server() {
        // Started once before the test, since both the image upload and the topic post go to this
        // server.
        TestServer.start();
    }

    @Test
    public void postsTheTextWithTheUploadedImage() throws IOException {
        // Signs in before the composer is built, so the post is sent as the signed-in user.
        HomeTestUser.signIn();
        ArtGroupConversationAvtivity compose = Robolectric.buildActivity(ArtGroupConversationAvtivity.class,
                new Intent().putExtra("groupid", "1")).setup().get();
        ((RecyclerView) compose.findViewById(R.id.recycler_std)).getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(compose);
        // The slot tap must have started an activity for result; this captures its intent so that
        // receiveResult can route the reply back to the composer.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        File picture = new File(compose.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real bitmap is encoded so the upload can read its size; the stored value must be
            // "40,30", width first, then height.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // The picked items travel under extra_result_items as an ArrayList of ImageItem, each
        // carrying the file path written above.
        shadow.receiveResult(picker.intent, 1004, new Intent().putExtra("extra_result_items", picked));

        ((EditText) compose.findViewById(R.id.edt_content)).setText("周末去写生");
        compose.getTitleRightTv().performClick();
        // Posting runs asynchronously and the composer finishes once it is done, so this wait must
        // come before the result code and store checks.
        TestServer.await(compose::isFinishing);
        assertEquals(1, shadow.getResultCode());
        assertEquals("40,30", TestServer.store().where("artgrouptopics", "content", "周末去写生").get(0)
                .getAsJsonArray("images").get(0).getAsJsonObject().get("imagewh").getAsString());
    }
}
