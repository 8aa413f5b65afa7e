/*
 * Checks that after a note is saved, ticking a category and confirming files the note under it.
 * Two categories are made, and the screen opened for note id "77" lists both. The second row's
 * tick area is tapped, and the store must then hold exactly one link for "77", pointing at the
 * tlid of "色彩".
 */
package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** After a note is saved: the user ticks a category and files the note under it. */
@RunWith(RobolectricTestRunner.class)
public class NoteCreateSuccessActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void filesTheNoteUnderTheTickedCategory() {
        NoteTestUser.signIn("13700000501");
        NoteTestUser.category("构图");
        String tlid = NoteTestUser.category("色彩");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteCreateSuccessActivity.class).putExtra("id", "77");
        NoteCreateSuccessActivity screen = Robolectric.buildActivity(NoteCreateSuccessActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.mylist_note_classification);
        // Both of the user's categories must be listed before a row is tapped.
        TestServer.await(() -> list.getChildCount() == 2);

        // Row 1 has to be "色彩", the second category made, for the tlid check below to pass.
        Screen.tap(list.getChildAt(1).findViewById(R.id.rl_right_image));
        screen.getTitleRightTv().performClick();

        TestServer.await(screen::isFinishing);
        // Only the ticked category is linked, so exactly one link exists for "77".
        assertEquals(1, TestServer.store().where("notetagassoc", "dcid", "77").size());
        assertEquals(tlid, Store.text(TestServer.store().where("notetagassoc", "dcid", "77").get(0), "tlid"));
    }
}
