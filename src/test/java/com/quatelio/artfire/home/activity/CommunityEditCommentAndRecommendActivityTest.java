package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        TestServer.store().byId("dynamics", "hdId", "2").addProperty("umiid", 1);
        CommunityCommentDetailsAndRecommendActivity post = Robolectric.buildActivity(CommunityCommentDetailsAndRecommendActivity.class,
                new Intent().putExtra("tudId", "2").putExtra("videoType", "1")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(post.getWindow().getDecorView()).contains("石膏像写生"));
        ReflectionHelpers.<View>getField(post, "editButton").performClick();
        Intent edit = shadowOf(post).getNextStartedActivity();
        assertEquals(CommunityEditCommentAndRecommendActivity.class.getName(), edit.getComponent().getClassName());

        CommunityEditCommentAndRecommendActivity editor = Robolectric.buildActivity(CommunityEditCommentAndRecommendActivity.class, edit).setup().get();
        EditText title = editor.findViewById(R.id.et_title);
        assertEquals("石膏像写生", title.getText().toString());
        title.setText("石膏像写生（修改）");
        editor.getTitleRightTv().performClick();
        TestServer.await(editor::isFinishing);

        assertEquals("石膏像写生（修改）", TestServer.store().byId("dynamics", "hdId", "2").get("title").getAsString());
    }
}
