/*
 * Creates and signs in a new user in the store for each test, and can copy user 1's coupons to
 * that user. It then points AppConfig at the user. orders() and couponId() filter by
 * AppConfig.userUmiid, so they read the user that signIn set last.
 */
package com.quatelio.artfire.buy.activity;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** A fresh signed-in user of the stand-in (with copies of the seeded coupons), and the orders it made. */
final class BuyTestData {
    private BuyTestData() {
    }

    static JsonObject signIn(String phone, boolean withCoupons) {
        Store store = TestServer.store();
        JsonObject user = store.signIn(store.newUser(phone));
        if (withCoupons) {
            // The loop walks a snapshot taken before any copy is added.
            for (JsonObject coupon : new ArrayList<>(store.where("coupons", "umiid", "1"))) {
                JsonObject copy = coupon.deepCopy();
                // With couponid removed, store.add gives the copy a new id under that key.
                copy.remove("couponid");
                copy.addProperty("umiid", Store.text(user, "umiid"));
                store.add("coupons", "couponid", copy);
            }
        }
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        // Resets VIP state that an earlier test may have raised.
        AppConfig.isVip = 0;
        return user;
    }

    static List<JsonObject> orders() {
        return TestServer.store().where("orders", "umiid", AppConfig.userUmiid);
    }

    /** The user's coupon with the given title. */
    static String couponId(String title) {
        for (JsonObject coupon : TestServer.store().where("coupons", "umiid", AppConfig.userUmiid)) {
            if (Store.text(coupon, "title").equals(title)) {
                return Store.text(coupon, "couponid");
            }
        }
        // Fails the test when the user owns no coupon with that title.
        throw new AssertionError("no coupon " + title);
    }
}
