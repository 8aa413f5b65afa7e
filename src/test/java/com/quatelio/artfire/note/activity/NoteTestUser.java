package com.quatelio.artfire.note.activity;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import stubs.server.Store;

/** A fresh signed-in user of the stand-in, and notes and categories of it. */
final class NoteTestUser {
    private NoteTestUser() {
    }

    static JsonObject signIn(String phone) {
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
}
