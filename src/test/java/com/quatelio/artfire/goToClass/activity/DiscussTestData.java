/*
 * Builds test records in the shared test server's store. signIn makes a new user for a phone
 * number, signs it in, and copies its umiid and utoken into AppConfig, so the app's later requests
 * run as that user. discussion builds a course discussion record, appends it to the
 * "voicediscussions" collection and returns it. The returned object is the one the store holds, so
 * a test can change it afterwards or watch the server's handling change it.
 */
package com.quatelio.artfire.goToClass.activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import stubs.server.Store;

/** A fresh signed-in user of the stand-in, and discussions of a course in the shape the stand-in keeps. */
public final class DiscussTestData {
    private DiscussTestData() {
    }

    /**
     * Call this before building an activity: AppConfig's umiid and utoken are replaced with this
     * new user's, so any earlier sign-in stops applying.
     */
    public static JsonObject signIn(String phone) {
        Store store = TestServer.store();
        JsonObject user = store.signIn(store.newUser(phone));
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        return user;
    }

    /** A discussion of course crid by the user; homework when homework; images are "w,h" sizes. */
    public static JsonObject discussion(JsonObject user, String crid, String content, boolean homework, String... images) {
        JsonObject item = new JsonObject();
        // one dcid sequence with the stand-in's own discussions and notes
        long dcid = 0;
        for (String collection : new String[]{"voicediscussions", "notes"}) {
            for (JsonObject other : TestServer.store().all(collection)) {
                dcid = Math.max(dcid, other.get("dcid").getAsLong());
            }
        }
        item.addProperty("dcid", dcid + 1);
        item.addProperty("crid", crid);
        item.add("umiid", user.get("umiid"));
        JsonObject o1 = new JsonObject();
        o1.add("dcid", item.get("dcid"));
        // Inside o1 the crid is a number, while at the top level it stays the string given, so a
        // non-numeric crid throws NumberFormatException.
        o1.addProperty("crid", Integer.parseInt(crid));
        o1.add("umiid", user.get("umiid"));
        o1.addProperty("dccontent", content);
        o1.addProperty("dcishomework", homework ? 1 : 0);
        o1.addProperty("dciscomment", 0);
        o1.addProperty("dcpubtime", System.currentTimeMillis());
        item.add("o1", o1);
        JsonObject o2 = new JsonObject();
        o2.add("umiid", user.get("umiid"));
        o2.add("umalias", user.get("umalias"));
        item.add("o2", o2);
        JsonArray l1 = new JsonArray();
        for (String wh : images) {
            JsonObject image = new JsonObject();
            image.add("dcid", item.get("dcid"));
            // Image ids are dcid times 100 plus the image's position counted from 1, so dcid 13
            // with two images gives 1301 and 1302.
            image.addProperty("dcfid", item.get("dcid").getAsLong() * 100 + l1.size() + 1);
            image.addProperty("dcfurl1", TestServer.store().baseUrl + "files/course.png");
            image.addProperty("dcfurl1wh", wh);
            image.add("dcfurl2", image.get("dcfurl1"));
            l1.add(image);
        }
        item.add("l1", l1);
        // The record is added to the store only after it is complete, so no request sees it half
        // built.
        TestServer.store().all("voicediscussions").add(item);
        return item;
    }
}
