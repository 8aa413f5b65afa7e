/*
 * Robolectric tests drive the category screen for one note. Each test signs in a user and adds a
 * notetagassoc row that joins one of that user's categories to a note id. It then opens the screen
 * with that id as the dcid extra, waits for the category rows, taps the right-hand image of rows
 * to flip their ticks, and presses the title's right text to save. Once the screen is finishing,
 * the notetagassoc rows left for that dcid show what was saved.
 */
package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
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

/** Moving a note to another category: its current one starts ticked, and saving keeps only the ticked ones. */
@RunWith(RobolectricTestRunner.class)
public class SetClassificationActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void movesTheNoteToTheTickedCategory() {
        NoteTestUser.signIn("13700000504");
        String old = NoteTestUser.category("线条");
        String other = NoteTestUser.category("明暗");
        // The link row is written straight into the store, so the note already sits in the first
        // category when the screen loads.
        JsonObject link = new JsonObject();
        link.addProperty("tlid", old);
        link.addProperty("dcid", "88");
        TestServer.store().all("notetagassoc").add(link);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetClassificationActivity.class).putExtra("dcid", "88");
        SetClassificationActivity screen = Robolectric.buildActivity(SetClassificationActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.mylist_note_classification);
        // Two rows show, one per category this user made, and the rows must exist before their
        // views can be tapped.
        TestServer.await(() -> list.getChildCount() == 2);

        // The note is in one of the two categories, so tapping both rows flips both ticks and the
        // saved set is the other category alone, as the asserts below check.
        Screen.tap(list.getChildAt(0).findViewById(R.id.rl_right_image));
        Screen.tap(list.getChildAt(1).findViewById(R.id.rl_right_image));
        screen.getTitleRightTv().performClick();

        // The store is read only after the screen is finishing, which the save leads to.
        TestServer.await(screen::isFinishing);
        assertEquals(1, TestServer.store().where("notetagassoc", "dcid", "88").size());
        assertEquals(other, Store.text(TestServer.store().where("notetagassoc", "dcid", "88").get(0), "tlid"));
    }

    /** Unticking the note's only category takes the note out of it. */
    @Test
    public void untickingEveryCategoryTakesTheNoteOut() {
        NoteTestUser.signIn("13700000554");
        JsonObject link = new JsonObject();
        link.addProperty("tlid", NoteTestUser.category("构图"));
        // A note id apart from the first test's 88 keeps the two tests' links from matching each
        // other's queries.
        link.addProperty("dcid", "89");
        TestServer.store().all("notetagassoc").add(link);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetClassificationActivity.class).putExtra("dcid", "89");
        SetClassificationActivity screen = Robolectric.buildActivity(SetClassificationActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.mylist_note_classification);
        TestServer.await(() -> list.getChildCount() == 1);

        Screen.tap(list.getChildAt(0).findViewById(R.id.rl_right_image));
        screen.getTitleRightTv().performClick();

        TestServer.await(screen::isFinishing);
        // Unticking the one ticked row leaves no link at all for note 89.
        assertEquals(0, TestServer.store().where("notetagassoc", "dcid", "89").size());
    }
}
