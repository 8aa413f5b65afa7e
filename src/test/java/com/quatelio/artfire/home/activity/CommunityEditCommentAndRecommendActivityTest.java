/*
 * Drives editing an existing post from its detail screen. Post 2 in the store is given umiid 1 so
 * it counts as the signed-in user's, and the detail screen is opened with tudId and videoType. The
 * editor is then built from the very intent that screen started. One test saves a changed title.
 * The other reaches the editor through the more menu and checks that a picture at an https address
 * is saved as it was.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CommunityEditCommentAndRecommendActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** "Edit" on the user's own post opens the editor filled from the post; a new title is saved to the post. */
    @Test
    public void editingOwnPostSavesTheNewTitle() {
        HomeTestUser.signIn();
        // Makes post 2 the signed-in user's own in the shared store, so the detail screen offers
        // editing.
        TestServer.store().byId("dynamics", "hdId", "2").addProperty("umiid", 1);
        CommunityCommentDetailsAndRecommendActivity post = Robolectric.buildActivity(CommunityCommentDetailsAndRecommendActivity.class,
                new Intent().putExtra("tudId", "2").putExtra("videoType", "1")).setup().get();
        // The post's title appearing shows the details arrived from the server.
        TestServer.await(() -> HomeTestUser.texts(post.getWindow().getDecorView()).contains("石膏像写生"));
        // editButton is a private field, read by reflection.
        ReflectionHelpers.<View>getField(post, "editButton").performClick();
        Intent edit = shadowOf(post).getNextStartedActivity();
        assertEquals(CommunityEditCommentAndRecommendActivity.class.getName(), edit.getComponent().getClassName());

        // Building the editor from the started intent gives it exactly the extras the detail
        // screen sends.
        CommunityEditCommentAndRecommendActivity editor = Robolectric.buildActivity(CommunityEditCommentAndRecommendActivity.class, edit).setup().get();
        EditText title = editor.findViewById(R.id.et_title);
        assertEquals("石膏像写生", title.getText().toString());
        title.setText("石膏像写生（修改）");
        editor.getTitleRightTv().performClick();
        // The wait ends once the editor is finishing, after which the stored title is read.
        TestServer.await(editor::isFinishing);

        assertEquals("石膏像写生（修改）", TestServer.store().byId("dynamics", "hdId", "2").get("title").getAsString());
    }

    /** A post whose picture is kept at an https address is saved with that picture as it is. */
    @Test
    public void editingAPostWithAnHttpsPictureKeepsThePicture() {
        HomeTestUser.signIn();
        JsonObject stored = TestServer.store().byId("dynamics", "hdId", "2");
        stored.addProperty("umiid", 1);
        // The same server address with its scheme switched to https.
        String picture = TestServer.start().baseUrl().replace("http://", "https://") + "files/series.png";
        // Overwrites the first picture's address in the stored post before either screen loads it.
        stored.getAsJsonArray("imgList").get(0).getAsJsonObject().addProperty("bigimgurl", picture);
        CommunityCommentDetailsAndRecommendActivity post = Robolectric.buildActivity(CommunityCommentDetailsAndRecommendActivity.class,
                new Intent().putExtra("tudId", "2").putExtra("videoType", "1")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(post.getWindow().getDecorView()).contains("石膏像写生"));
        Screen.tap(post.findViewById(R.id.ll_tv_more));
        // ll_tv_more opens a popup menu, taken as the latest PopupWindow from the application
        // shadow.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content has no height until it is laid out, so the tap on its edit button
        // waits for that.
        TestServer.await(() -> more.getContentView().getHeight() > 0);
        Screen.tap(more.getContentView().findViewById(R.id.btn_edit));
        CommunityEditCommentAndRecommendActivity editor = Robolectric.buildActivity(CommunityEditCommentAndRecommendActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().get();
        // Saves with nothing changed.
        Screen.tap(editor.getTitleRightTv());
        TestServer.await(editor::isFinishing);

        JsonObject image = TestServer.store().byId("dynamics", "hdId", "2").getAsJsonArray("imgList").get(0).getAsJsonObject();
        // The address must come back exactly as stored, https scheme included.
        assertEquals(picture, image.get("bigimgurl").getAsString());
    }
}
