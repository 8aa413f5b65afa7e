/*
 * Checks that saving a note on a class item stores the entered text, records the note as private
 * and attaches the course's info. It then expects NoteCreateSuccessActivity to open with the new
 * note's id. The screen builds the note from the ListBean passed as "bean" and the "courseID"
 * extra.
 */
package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.bean.ClassBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** A note on a class item: saved as a private note of the course, then the category screen opens for it. */
@RunWith(RobolectricTestRunner.class)
public class CreateNoteActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void savesThePrivateNoteAndOpensTheCategories() {
        NoteTestUser.signIn("13700000503");
        // A text item (contenttype "1") from group chat "g4-1", which the screen receives with
        // course id 4.
        ClassBean.AppendDataBean.ListBean item = new ClassBean.AppendDataBean.ListBean();
        item.setContenttype("1");
        item.setBody("先画大形");
        item.setGroupchatid("g4-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNoteActivity.class)
                .putExtra("bean", item).putExtra("courseID", "4");
        CreateNoteActivity screen = Robolectric.buildActivity(CreateNoteActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edt_content)).setText("注意瓶口的透视");
        // Tapping the private row is what makes the stored notetype "1", as asserted below.
        Screen.tap(screen.findViewById(R.id.ll_is_private));
        screen.getTitleRightTv().performClick();

        TestServer.await(screen::isFinishing);
        // The signed-in user is new, so the first note stored under their umiid is the one just
        // saved.
        JsonObject note = TestServer.store().where("notes", "umiid", AppConfig.userUmiid).get(0);
        assertEquals("注意瓶口的透视", Store.text(note.getAsJsonObject("o1"), "dccontent"));
        assertEquals("1", Store.text(note, "notetype"));
        // The test never passes a course name, so this value has to be looked up from course id 4
        // before it reaches the stored courseinfo.
        assertEquals("色彩静物：瓶罐与水果", Store.text(note.getAsJsonObject("courseinfo"), "coursename"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NoteCreateSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The next screen receives the stored dcid under "id". That id is what lets the note be
        // filed under a category there.
        assertEquals(Store.text(note, "dcid"), next.getStringExtra("id"));
    }
}
