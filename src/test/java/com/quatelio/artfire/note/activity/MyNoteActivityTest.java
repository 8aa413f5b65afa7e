/*
 * Checks the notes hub for one user in two states. First the user has one category, one bare note
 * and no study, and the total-days text must read 0. After a second of study, the streak and the
 * total are each 1 day and the note count is 1. A new MyNoteActivity is built for each state, so
 * its loading runs against the updated store.
 */
package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notes hub: the user's study days and today's time from what was studied, the note count and the categories. */
@RunWith(RobolectricTestRunner.class)
public class MyNoteActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsStudyTimeAndCategories() throws InterruptedException {
        NoteTestUser.signIn("13700000505");
        NoteTestUser.category("速写");
        JsonObject note = new JsonObject();
        note.addProperty("umiid", AppConfig.userUmiid);
        // A note with only its owner set is enough to be counted as a record.
        TestServer.store().add("notes", "dcid", note);
        View fresh = Robolectric.buildActivity(MyNoteActivity.class).setup().get().getWindow().getDecorView();
        // Waiting for both the category title and the "今日学习" label makes sure the screen is filled
        // before its texts are read.
        TestServer.await(() -> HomeTestUser.texts(fresh).contains("速写") && HomeTestUser.texts(fresh).contains("今日学习"));
        String none = HomeTestUser.texts(fresh);
        assertTrue(none, none.contains("共学习0天|"));

        // Records a playtime for today, which turns the counts from 0 to 1 on the second screen.
        NoteTestUser.study();
        View screen = Robolectric.buildActivity(MyNoteActivity.class).setup().get().getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("速写") && HomeTestUser.texts(screen).contains("今日学习"));
        String texts = HomeTestUser.texts(screen);
        assertTrue(texts, texts.contains("您已连续学习1天|"));
        assertTrue(texts, texts.contains("共学习1天|"));
        assertTrue(texts, texts.contains("1条记录|"));
    }
}
