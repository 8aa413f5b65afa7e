/*
 * Calls CourseOpener.openCourse from a throwaway TurnTextActivity with different course ids,
 * series ids, types and class ids. Each call checks which activity was started and with what
 * extras. Classroom 3 in the store is first set to unfinished, so the signed-in home user is sent
 * to recording. Classroom 3 stays changed in the shared store afterwards.
 */
package com.quatelio.artfire.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.note.activity.TurnTextActivity;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Where "enter class" leads: the teacher of an unfinished course records, a series lesson with a class goes to the timed class, others to the class. */
@RunWith(RobolectricTestRunner.class)
public class CourseOpenerTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static Intent open(int crid, int seriesid, int type, int classid) {
        TurnTextActivity host = Robolectric.buildActivity(TurnTextActivity.class).setup().get();
        // The empty string and false are the same in every call; only crid, seriesid, type and
        // classid vary.
        CourseOpener.openCourse(host, "", crid, seriesid, type, false, classid);
        ShadowActivity shadow = shadowOf(host);
        Intent[] started = new Intent[1];
        // openCourse may only start a screen after a request answers, so the wait keeps polling
        // the shadow until an intent appears; the one-element array carries that intent out of the
        // lambda, which can only assign through an effectively final reference.
        TestServer.await(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void teacherOfAnUnfinishedCourseRecordsSeriesClassesAreTimedOthersGoToClass() {
        HomeTestUser.signIn();
        JsonObject classroom = TestServer.store().byId("classrooms", "courseid", "3");
        // Setting crstate and courserecordstate to 0 makes course 3 the unfinished course whose
        // teacher is sent to recording.
        classroom.addProperty("crstate", "0");
        classroom.addProperty("courserecordstate", "0");
        Intent record = open(3, 0, 1, 0);
        assertEquals(RecordCourseActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("3", record.getStringExtra("crid"));

        Intent lesson = open(1, 0, 1, 0);
        assertEquals(ClassActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("素描入门：几何体结构", lesson.getStringExtra("tit"));

        // Series 1, type 2 and classid 11 go to ClassAutoActivity with classId "11"; the same call
        // with classid 0 goes to ClassActivity instead.
        Intent timed = open(101, 1, 2, 11);
        assertEquals(ClassAutoActivity.class.getName(), timed.getComponent().getClassName());
        assertEquals("11", timed.getStringExtra("classId"));
        assertEquals(ClassActivity.class.getName(), open(101, 1, 2, 0).getComponent().getClassName());
    }
}
