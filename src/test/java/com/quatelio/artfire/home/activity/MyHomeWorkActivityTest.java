package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyHomeWorkActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** User 1 signed in, with courses 1 and 4 paid and a homework handed in for course 4 (passed or not). */
    private static void paidCoursesAndAHomework(boolean passed) {
        HomeTestUser.signIn();
        for (String course : new String[] {"1", "4"}) {
            JsonObject order = new JsonObject();
            order.addProperty("umiid", "1");
            order.addProperty("courseid", course);
            order.addProperty("paystate", "1");
            TestServer.store().add("orders", "orderid", order);
        }
        JsonObject homework = new JsonObject();
        homework.addProperty("umiid", "1");
        homework.addProperty("crid", "4");
        JsonObject o1 = new JsonObject();
        o1.addProperty("dcishomework", 1);
        o1.addProperty("ispass", passed ? 1 : 0);
        o1.addProperty("crsid", 0);
        o1.addProperty("dcpubtime", 1765000000000L);
        homework.add("o1", o1);
        homework.add("l1", new JsonArray());
        TestServer.store().add("voicediscussions", "dcid", homework);
    }

    @Test
    public void listsThePaidCoursesStillOwingHomeworkAndTheHandedInHomework() {
        paidCoursesAndAHomework(false);
        // as "my" page opens it (MyHomeCourseFragment)
        MyHomeWorkActivity works = Robolectric.buildActivity(MyHomeWorkActivity.class).setup().get();
        ViewPager pager = works.findViewById(R.id.view_pager);
        TestServer.await(() -> HomeTestUser.texts(pager.getChildAt(0)).contains("素描入门"));
        assertFalse(HomeTestUser.texts(pager.getChildAt(0)).contains("色彩静物"));

        pager.setCurrentItem(1);
        TestServer.await(() -> HomeTestUser.texts(pager.getChildAt(1)).contains("色彩静物"));
        assertFalse(HomeTestUser.texts(pager.getChildAt(1)).contains("素描入门"));
    }

    @Test
    public void graduationListsTheCoursesWhoseHomeworkPassedApartFromTheOthers() {
        paidCoursesAndAHomework(true);
        // as "my" page opens it (MyHomeCourseFragment)
        MyGraduationActivity graduation = Robolectric.buildActivity(MyGraduationActivity.class).setup().get();
        ViewPager pager = graduation.findViewById(R.id.view_pager);
        TestServer.await(() -> HomeTestUser.texts(pager.getChildAt(0)).contains("色彩静物"));
        assertFalse(HomeTestUser.texts(pager.getChildAt(0)).contains("素描入门"));

        pager.setCurrentItem(1);
        TestServer.await(() -> HomeTestUser.texts(pager.getChildAt(1)).contains("素描入门"));
        assertFalse(HomeTestUser.texts(pager.getChildAt(1)).contains("色彩静物"));
    }

    @Test
    public void theTeachersCenterSeparatesHomeworkWaitingForACommentFromCommentedHomework() {
        HomeTestUser.signIn(); // user 1 teaches seed courses 1 and 3
        for (String course : new String[] {"1", "3"}) {
            JsonObject homework = new JsonObject();
            homework.addProperty("umiid", "2");
            homework.addProperty("crid", course);
            JsonObject o1 = new JsonObject();
            o1.addProperty("dcishomework", 1);
            homework.add("o1", o1);
            JsonObject o2 = new JsonObject();
            o2.addProperty("umalias", "学生小周");
            homework.add("o2", o2);
            JsonObject image = new JsonObject();
            JsonArray comments = new JsonArray();
            if (course.equals("3")) {
                comments.add(new JsonObject());
            }
            image.add("commentlist", comments);
            JsonArray l1 = new JsonArray();
            l1.add(image);
            homework.add("l1", l1);
            TestServer.store().add("voicediscussions", "dcid", homework);
        }
        // as "my" page opens it for a teacher (MyHomeCourseFragment)
        MyHomeWorkCenterActivity center = Robolectric.buildActivity(MyHomeWorkCenterActivity.class).setup().get();
        ViewPager pager = center.findViewById(R.id.view_pager);
        TestServer.await(() -> HomeTestUser.texts(pager.getChildAt(0)).contains("素描入门"));
        assertFalse(HomeTestUser.texts(pager.getChildAt(0)).contains("国画花鸟"));

        pager.setCurrentItem(1);
        TestServer.await(() -> HomeTestUser.texts(pager.getChildAt(1)).contains("国画花鸟"));
        assertFalse(HomeTestUser.texts(pager.getChildAt(1)).contains("素描入门"));
    }
}
