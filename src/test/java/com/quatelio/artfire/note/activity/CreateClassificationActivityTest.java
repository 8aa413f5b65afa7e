/*
 * Checks that creating a note category saves its title without the surrounding spaces for the
 * signed-in user and returns the new category's tlid to the caller. A new user is signed in and
 * the screen is opened with type "1". A padded title is entered and the title bar's right button
 * is tapped. The store is read only after the screen has finished.
 */
package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

import static org.robolectric.Shadows.shadowOf;

/** A new note category: saved with its title, and its id handed back to the screen that asked. */
@RunWith(RobolectricTestRunner.class)
public class CreateClassificationActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void savesTheCategoryAndReturnsItsId() {
        // Each test uses its own phone number, so the lookup by this user's umiid below finds only
        // the category made here.
        NoteTestUser.signIn("13700000502");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateClassificationActivity.class).putExtra("type", "1");
        CreateClassificationActivity screen = Robolectric.buildActivity(CreateClassificationActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_content_title)).setText("  透视  ");
        screen.getTitleRightTv().performClick();

        TestServer.await(screen::isFinishing);
        JsonObject tag = TestServer.store().where("notetags", "umiid", AppConfig.userUmiid).get(0);
        assertEquals("透视", Store.text(tag, "title"));
        // The caller gets result code 10000, and the id arrives under the extra key "tild", which
        // must match the stored tag's tlid.
        assertEquals(10000, shadowOf(screen).getResultCode());
        assertEquals(Store.text(tag, "tlid"), shadowOf(screen).getResultIntent().getStringExtra("tild"));
    }
}
