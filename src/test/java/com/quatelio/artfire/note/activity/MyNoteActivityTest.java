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

/** The notes hub: study days and today's time from the last seven days, the note count and the categories. */
@RunWith(RobolectricTestRunner.class)
public class MyNoteActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsStudyTimeAndCategories() {
        NoteTestUser.signIn("13700000505");
        NoteTestUser.category("速写");
        JsonObject note = new JsonObject();
        note.addProperty("umiid", AppConfig.draftTitle);
        TestServer.store().add("notes", "dcid", note);
        View screen = Robolectric.buildActivity(MyNoteActivity.class).setup().get().getWindow().getDecorView();

        TestServer.await(() -> HomeTestUser.texts(screen).contains("速写") && HomeTestUser.texts(screen).contains("今日学习"));
        String texts = HomeTestUser.texts(screen);
        // seed study days: today 1500 s, yesterday 5400 s, three days ago 240 s
        assertTrue(texts, texts.contains("您已连续学习2天|"));
        assertTrue(texts, texts.contains("共学习3天|"));
        assertTrue(texts, texts.contains("今日学习25分|"));
        assertTrue(texts, texts.contains("1条记录|"));
    }
}
