/*
 * Covers two paths through the post editor. In the first, a picture result is delivered straight
 * to onActivityResult with a title and text, and after submitting the post is found in the store.
 * In the second, nine pictures fill the grid and removing one restores the add slot. Posts are
 * looked up by title through mine, which also checks the owner.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.alishort.select.AliShortActivity;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Posting to the art area, as the shell's post button opens it: a picture, a title and a text become the user's post. */
@RunWith(RobolectricTestRunner.class)
public class CommunityEditActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aPictureWithTitleAndTextBecomesTheUsersPost() {
        HomeTestUser.signIn();
        CommunityEditActivity edit = Robolectric.buildActivity(CommunityEditActivity.class).setup().get();
        MediaInfo picture = new MediaInfo();
        // The picture is an address on the server, not a local file, and the post is expected to
        // keep that address as its bigimgurl.
        picture.filePath = TestServer.start().baseUrl() + "files/course.png";
        picture.width = 300;
        picture.height = 200;
        ArrayList<MediaInfo> picked = new ArrayList<>();
        picked.add(picture);
        // Calls onActivityResult directly with request code 1 instead of going through the picker.
        edit.onActivityResult(1, CommunityEditActivity.RESULT_IMAGE_SEKECT, new Intent().putExtra("video-file-path", picked));
        ((EditText) edit.findViewById(R.id.et_title)).setText("我的第一幅素描");
        ((EditText) edit.findViewById(R.id.edt_content)).setText("练习了一周的几何体");

        // Submission is asynchronous, so the test waits until mine finds the post before reading
        // it.
        edit.getTitleRightTv().performClick();
        TestServer.await(() -> mine("我的第一幅素描") != null);

        JsonObject post = mine("我的第一幅素描");
        assertEquals("练习了一周的几何体", post.get("content").getAsString());
        assertEquals(picture.filePath, post.getAsJsonArray("imgList").get(0).getAsJsonObject().get("bigimgurl").getAsString());
    }

    /** Nine pictures fill the grid, with no slot to add more; removing one brings the slot back, and it opens the picker. */
    @Test
    public void removingAPictureFromAFullGridLetsAnotherBeAdded() {
        HomeTestUser.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommunityEditActivity edit = Robolectric.buildActivity(CommunityEditActivity.class).setup().get();
        RecyclerView pictures = edit.findViewById(R.id.recycler_std);
        // The last child is the add slot; tapping it starts the picker, whose intent the nine
        // pictures are delivered against.
        Screen.tap(pictures.getChildAt(pictures.getChildCount() - 1));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        ArrayList<MediaInfo> picked = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            MediaInfo picture = new MediaInfo();
            picture.filePath = TestServer.start().baseUrl() + "files/course.png";
            picked.add(picture);
        }
        shadowOf(edit).receiveResult(pick.intent, CommunityEditActivity.RESULT_IMAGE_SEKECT, new Intent().putExtra("video-file-path", picked));
        // Idling the main looper runs posted work, so the adapter count reflects the delivered
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        // Nine pictures give nine items, so no tenth item is left for the add slot.
        assertEquals(9, pictures.getAdapter().getItemCount());

        // Removes the first picture through its close button.
        Screen.tap(pictures.getChildAt(0).findViewById(R.id.ll_close));
        shadowOf(Looper.getMainLooper()).idle();
        // Still nine items: eight pictures plus the returned add slot.
        assertEquals(9, pictures.getAdapter().getItemCount());
        // Position 8 is the add slot at the end; scrolling there first makes sure a view holder is
        // bound for it before the tap.
        pictures.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(pictures.findViewHolderForAdapterPosition(8).itemView);
        assertEquals(AliShortActivity.class.getName(), shadowOf(edit).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Returns the first stored post with this title only when its umiid reads "1", the owner id
     * the editing tests give the signed-in user's posts; otherwise null, so a wait on it keeps
     * going.
     */
    private static JsonObject mine(String title) {
        List<JsonObject> posts = TestServer.store().where("dynamics", "title", title);
        // Gson's getAsString turns a numeric 1 into "1", so a number or a string owner both match.
        return posts.isEmpty() || !"1".equals(posts.get(0).get("umiid").getAsString()) ? null : posts.get(0);
    }
}
