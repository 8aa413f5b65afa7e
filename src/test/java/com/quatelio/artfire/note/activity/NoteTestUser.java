package com.quatelio.artfire.note.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.ClassActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Store;

/** A fresh signed-in user of the stand-in, and its study time, notes and categories. */
public final class NoteTestUser {
    private NoteTestUser() {
    }

    public static JsonObject signIn(String phone) {
        Store store = TestServer.store();
        JsonObject user = store.signIn(store.newUser(phone));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        return user;
    }

    /** The signed-in user spends a second in the class of open course 1: ClassActivity reports the time when it is left. */
    static void study() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class)
                .putExtra("crid", "1").putExtra("tit", "素描入门：几何体结构").putExtra("clickcount", "1268")
                .putExtra("coursetype", "1").putExtra("teacherName", "林老师").putExtra("teacherUmiid", "1")
                .putExtra("groupchatid", "").putExtra("isOpen", true).putExtra("startTime", "1765000000000");
        ActivityController<ClassActivity> lesson = Robolectric.buildActivity(ClassActivity.class, intent).setup().visible();
        Thread.sleep(1100); // the class counts whole seconds of the wall clock
        lesson.pause().stop();
        TestServer.await(() -> !TestServer.store().where("playtimes", "umiid", AppConfig.userUmiid).isEmpty()); // reported
    }

    /** A category of the signed-in user; returns its tlid. */
    static String category(String title) {
        JsonObject tag = new JsonObject();
        tag.addProperty("umiid", AppConfig.userUmiid);
        tag.addProperty("tltype", "5");
        tag.addProperty("title", title);
        return Store.text(TestServer.store().add("notetags", "tlid", tag), "tlid");
    }

    /** A note of the signed-in user on course crid (coursetype 1), in the shape the stand-in keeps; returns its dcid. */
    static String note(String crid, String courseName, String content, String notetype) {
        JsonObject note = TestServer.store().add("notes", "dcid", new JsonObject());
        note.addProperty("umiid", AppConfig.userUmiid);
        note.addProperty("crid", crid);
        note.addProperty("notetype", notetype);
        note.addProperty("groupchatid", "g" + note.get("dcid").getAsString());
        JsonObject o1 = new JsonObject();
        o1.add("dcid", note.get("dcid"));
        o1.add("groupchatid", note.get("groupchatid"));
        o1.addProperty("dccontent", content);
        o1.addProperty("notetype", Integer.parseInt(notetype));
        o1.addProperty("dcishomework", 0);
        o1.addProperty("dciscomment", 0);
        JsonObject item = new JsonObject();
        item.addProperty("contenttype", 1);
        o1.add("messagecontent", item);
        note.add("o1", o1);
        note.add("o2", new JsonObject());
        note.add("l1", new com.google.gson.JsonArray());
        JsonObject info = new JsonObject();
        info.addProperty("courseid", Integer.parseInt(crid));
        info.addProperty("coursetype", 1);
        info.addProperty("coursename", courseName);
        note.add("courseinfo", info);
        return Store.text(note, "dcid");
    }
}
