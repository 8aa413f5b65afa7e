package com.quatelio.artfire.note.activity;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import stubs.server.Store;

/** A fresh signed-in user of the stand-in, and notes and categories of it. */
public final class NoteTestUser {
    private NoteTestUser() {
    }

    public static JsonObject signIn(String phone) {
        Store store = TestServer.store();
        JsonObject user = store.signIn(store.newUser(phone));
        AppConfig.draftTitle = Store.text(user, "umiid");
        AppConfig.draftContent = Store.text(user, "utoken");
        return user;
    }

    /** A category of the signed-in user; returns its tlid. */
    static String category(String title) {
        JsonObject tag = new JsonObject();
        tag.addProperty("umiid", AppConfig.draftTitle);
        tag.addProperty("tltype", "5");
        tag.addProperty("title", title);
        return Store.text(TestServer.store().add("notetags", "tlid", tag), "tlid");
    }

    /** A note of the signed-in user on course crid (coursetype 1), in the shape the stand-in keeps; returns its dcid. */
    static String note(String crid, String courseName, String content, String notetype) {
        JsonObject note = TestServer.store().add("notes", "dcid", new JsonObject());
        note.addProperty("umiid", AppConfig.draftTitle);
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
