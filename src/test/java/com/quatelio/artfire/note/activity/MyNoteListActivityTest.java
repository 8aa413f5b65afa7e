/*
 * Checks the per-course note list and the detail screen it opens. The first test seeds one public
 * and one private note on the same course, opens the single course row and taps the title button,
 * which must leave only the private note. The second test saves a note through CreateNoteActivity
 * on lesson 102 of series 1. The row must carry the series name, and the detail must name the
 * lesson and its teacher. Each started intent is fed into a real next activity.
 */
package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.goToClass.bean.ClassBean;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // notetype "0" here and "1" on the next line. The filter below keeps the "1" note, which
        // marks "1" as private.
        NoteTestUser.note("2", "水彩风景：晨光湖畔", "湖面留白", "0");
        NoteTestUser.note("2", "水彩风景：晨光湖畔", "天空先湿画", "1");
        MyNoteListActivity courses = Robolectric.buildActivity(MyNoteListActivity.class).setup().get();
        ListView list = courses.findViewById(R.id.list_my_note_list);
        // Both notes are on course 2, so they are grouped into a single course row.
        TestServer.await(() -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(courses).getNextStartedActivity();

        NoteDetailsListActivity notes = Robolectric.buildActivity(NoteDetailsListActivity.class, open).setup().get();
        View screen = notes.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("湖面留白"));
        assertTrue(HomeTestUser.texts(screen).contains("天空先湿画"));
        // The title's right button toggles the filter. Once filtered, its text reads "查看全部" to
        // offer the full list back.
        notes.getTitleRightTv().performClick();
        // Both conditions sit in one wait because the list refreshes asynchronously after the tap.
        TestServer.await(() -> !HomeTestUser.texts(screen).contains("湖面留白") && HomeTestUser.texts(screen).contains("天空先湿画"));
        assertEquals("查看全部", notes.getTitleRightTv().getText().toString());
    }

    /** A note taken in a series' second lesson: listed under the series, and its row names the lesson as 第二节 and its teacher. */
    @Test
    public void aSeriesLessonsNoteNamesItsLessonAndTeacher() {
        NoteTestUser.signIn("13700000545");
        ClassBean.AppendDataBean.ListBean item = new ClassBean.AppendDataBean.ListBean();
        item.setContenttype("1");
        item.setGroupchatid("g102-1");
        // courseID 102 together with seriesid 1 makes the note belong to a lesson of a series
        // rather than to a standalone course.
        CreateNoteActivity create = Robolectric.buildActivity(CreateNoteActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateNoteActivity.class).putExtra("bean", item).putExtra("courseID", "102").putExtra("seriesid", "1")).setup().get();
        ((EditText) create.findViewById(R.id.edt_content)).setText("透视线交于视平线");
        create.getTitleRightTv().performClick();
        // The note must be stored before the list is opened, so the test waits for the create
        // screen to finish.
        TestServer.await(create::isFinishing);

        MyNoteListActivity courses = Robolectric.buildActivity(MyNoteListActivity.class).setup().get();
        ListView list = courses.findViewById(R.id.list_my_note_list);
        TestServer.await(() -> list.getChildCount() == 1);
        // The row shows the series' name, not the lesson's, so notes on its lessons are grouped
        // under the series.
        assertEquals("零基础素描系统课", ((TextView) list.getChildAt(0).findViewById(R.id.tv_note_course_name)).getText().toString());
        list.performItemClick(list.getChildAt(0), 0, 0);
        NoteDetailsListActivity notes = Robolectric.buildActivity(NoteDetailsListActivity.class, shadowOf(courses).getNextStartedActivity()).setup().get();
        View screen = notes.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("透视线交于视平线"));
        // The lesson label joins the ordinal "第二节" with the lesson's title.
        assertTrue(HomeTestUser.texts(screen).contains("第二节：第二课：几何体结构"));
        assertEquals("林老师", ((TextView) screen.findViewById(R.id.tv_course_teacher_name)).getText().toString());
    }
}
