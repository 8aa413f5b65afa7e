package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** Going to class: a student opens a released course and sees the teacher's recorded messages and its video list. */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheRecordedCourse() {
        Store store = TestServer.store();
        JsonObject student = store.signIn(store.newUser("13700000151"));
        AppConfig.draftTitle = Store.text(student, "umiid");
        AppConfig.draftContent = Store.text(student, "utoken");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class)
                .putExtra("crid", "1").putExtra("tit", "素描入门：几何体结构").putExtra("clickcount", "1268")
                .putExtra("coursetype", "1").putExtra("teacherName", "林老师").putExtra("teacherUmiid", "1")
                .putExtra("groupchatid", "").putExtra("isOpen", true).putExtra("startTime", "1765000000000");
        ClassActivity activity = Robolectric.buildActivity(ClassActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(activity.getWindow().getDecorView()).contains("同学们好，今天画立方体的结构。"));
        // the course's video link fills the video list, whose button shows
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_class_video_list).getVisibility());
    }
}
