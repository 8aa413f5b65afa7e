package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My notes by course: a course opens its notes, and "仅看私密" keeps only the private ones. */
@RunWith(RobolectricTestRunner.class)
public class MyNoteListActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void opensACoursesNotesAndFiltersThePrivateOnes() {
        NoteTestUser.signIn("13700000506");
        NoteTestUser.note("2", "水彩风景：晨光湖畔", "湖面留白", "0");
        NoteTestUser.note("2", "水彩风景：晨光湖畔", "天空先湿画", "1");
        MyNoteListActivity courses = Robolectric.buildActivity(MyNoteListActivity.class).setup().get();
        ListView list = courses.findViewById(R.id.list_my_note_list);
        TestServer.await(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(courses).getNextStartedActivity();

        NoteDetailsListActivity notes = Robolectric.buildActivity(NoteDetailsListActivity.class, open).setup().get();
        View screen = notes.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("湖面留白"));
        assertTrue(HomeTestUser.texts(screen).contains("天空先湿画"));
        notes.getTitleRightTv().performClick();
        TestServer.await(() -> !HomeTestUser.texts(screen).contains("湖面留白") && HomeTestUser.texts(screen).contains("天空先湿画"));
        assertEquals("查看全部", notes.getTitleRightTv().getText().toString());
    }
}
