/*
 * Tests WorkNoteActivity, the class message board, against the test server. The note helper turns
 * a discussion record into a note with a notetype. One user writes the notes and a different user
 * then opens the board. The first test checks that a type "0" note shows and a type "1" note does
 * not. The second fills more than a page, pulls up to load the rest, and taps the last row to open
 * the detail screen.
 */
package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The class message board shows the course's public notes, not private ones. */
@RunWith(RobolectricTestRunner.class)
public class WorkNoteActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * The note takes its dcid from discussion, so it shares one number sequence with discussions,
     * and is then moved to "notes". Moving it after the dcid is chosen keeps later dcids above it,
     * because notes are counted too.
     */
    private static void note(JsonObject user, String crid, String content, String notetype) {
        JsonObject note = DiscussTestData.discussion(user, crid, content, false);
        TestServer.store().all("voicediscussions").remove(note);
        note.addProperty("notetype", notetype);
        TestServer.store().all("notes").add(note);
    }

    @Test
    public void showsThePublicNotesOfTheCourse() {
        JsonObject other = DiscussTestData.signIn("13700000517");
        note(other, "2", "留白要大胆", "0");
        note(other, "2", "我的私密笔记", "1");
        // A second user opens the board, so the notes being read belong to someone else.
        DiscussTestData.signIn("13700000518");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkNoteActivity.class).putExtra("crid", "2");
        View screen = Robolectric.buildActivity(WorkNoteActivity.class, intent).setup().get().getWindow().getDecorView();

        TestServer.await(() -> HomeTestUser.texts(screen).contains("留白要大胆"));
        assertTrue(!HomeTestUser.texts(screen).contains("我的私密笔记"));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextNotesAndOneOpens() {
        JsonObject other = DiscussTestData.signIn("13700000519");
        // 11 notes against a 10-row page: the first load shows 10 rows, and only the pull-up
        // brings the 11th.
        for (int i = 1; i <= 11; i++) { // a page is 10
            note(other, "5", "第" + i + "条笔记", "0");
        }
        DiscussTestData.signIn("13700000520");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkNoteActivity.class).putExtra("crid", "5");
        WorkNoteActivity notes = Robolectric.buildActivity(WorkNoteActivity.class, intent).setup().get();
        ListView list = notes.findViewById(R.id.lv_discuss);
        TestServer.await(() -> list.getChildCount() == 10);

        MyPullToRefreshScrollView pull = notes.findViewById(R.id.pull_to_discuss);
        Screen.pullUp(pull);
        TestServer.await(() -> list.getChildCount() == 11);
        // Row 10 is the note from the second page; tapping it must start DiscussDetailActivity.
        Screen.tap(list.getChildAt(10));
        assertEquals(DiscussDetailActivity.class.getName(), shadowOf(notes).getNextStartedActivity().getComponent().getClassName());
    }
}
