package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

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

    private static void note(JsonObject user, String content, String notetype) {
        JsonObject note = DiscussTestData.discussion(user, "2", content, false);
        TestServer.store().all("voicediscussions").remove(note);
        note.addProperty("notetype", notetype);
        TestServer.store().all("notes").add(note);
    }

    @Test
    public void showsThePublicNotesOfTheCourse() {
        JsonObject other = DiscussTestData.signIn("13700000517");
        note(other, "留白要大胆", "0");
        note(other, "我的私密笔记", "1");
        DiscussTestData.signIn("13700000518");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkNoteActivity.class).putExtra("crid", "2");
        View screen = Robolectric.buildActivity(WorkNoteActivity.class, intent).setup().get().getWindow().getDecorView();

        TestServer.await(() -> HomeTestUser.texts(screen).contains("留白要大胆"));
        assertTrue(!HomeTestUser.texts(screen).contains("我的私密笔记"));
    }
}
