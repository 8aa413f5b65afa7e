/*
 * Builds shop fixtures in the store behind TestServer for the shop tests. signIn creates and signs
 * in a new user and writes its umiid and utoken into AppConfig's static fields. It then adds a
 * default address, one selected cart line, and the user's own copies of the coupons held by umiid
 * 1. order and orders act on whichever user signIn set last. order posts directly to the order
 * endpoint over HTTP instead of going through a screen.
 */
package com.quatelio.artfire.shop.activity;

import com.google.gson.JsonObject;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Store;

/** A fresh signed-in user of the stand-in with a default address, one cart line (39.00 × 2, selected) and copies of the seeded shop coupons, and its orders. */
public final class ShopTestData {
    private ShopTestData() {
    }

    /** A coupon's validity as the coupon lists print it: start-end, days in this machine's zone. */
    static String validity(long start, long end) {
        // SimpleDateFormat is not thread-safe, so each call makes its own; it uses the default
        // time zone, so the same millisecond values can print a different day on another machine.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy.MM.dd");
        return day.format(new java.util.Date(start)) + "-" + day.format(new java.util.Date(end));
    }

    public static JsonObject signIn(String phone) {
        Store store = TestServer.store();
        JsonObject user = store.signIn(store.newUser(phone));
        // Each new test user overwrites the previous one in these static fields, so later calls
        // here, and the screens, see only the latest sign-in.
        AppConfig.userUmiid = Store.text(user, "umiid");
        AppConfig.userUtoken = Store.text(user, "utoken");
        JsonObject address = new JsonObject();
        address.add("umiid", user.get("umiid"));
        address.addProperty("name", "张三");
        address.addProperty("phoneNum", phone);
        address.addProperty("address", "浙江省杭州市西湖区文三路1号");
        address.addProperty("province", "浙江省");
        address.addProperty("city", "杭州市");
        address.addProperty("county", "西湖区");
        address.addProperty("detailAddress", "文三路1号");
        address.addProperty("isDefault", 1);
        store.add("shopaddresses", "addressId", address);
        JsonObject line = new JsonObject();
        line.add("umiid", user.get("umiid"));
        line.addProperty("productId", "1");
        line.addProperty("stockId", "101");
        // Two of stock 101 of product 1, selected, is the single line the checkout orders; the
        // coupon test's 78.00 is 39.00 × 2.
        line.addProperty("quantity", 2);
        line.addProperty("selected", 1);
        store.add("shopcart", "cartId", line);
        // The query result is copied first, so adding to shopcoupons inside the loop cannot
        // disturb the iteration, whatever where returns.
        for (JsonObject coupon : new ArrayList<>(store.where("shopcoupons", "umiid", "1"))) {
            JsonObject copy = coupon.deepCopy();
            // The copy loses couponId before it is added under that id field, so it is not stored
            // with the original's id.
            copy.remove("couponId");
            copy.add("umiid", user.get("umiid"));
            store.add("shopcoupons", "couponId", copy);
        }
        return user;
    }

    /** Orders the cart line as the checkout does (unpaid), or what the given name/value pairs ask; returns the order. */
    public static JsonObject order(String... fields) throws Exception {
        JsonObject body = new JsonObject();
        // Fields come as name, value pairs: order("orderType", "2") sets orderType to "2". An odd
        // count throws ArrayIndexOutOfBoundsException when it reads the value after the last name.
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        // umiid and utoken are set after the pairs, so they always replace any values passed in
        // fields.
        body.addProperty("umiid", AppConfig.userUmiid);
        body.addProperty("utoken", AppConfig.userUtoken);
        if (!body.has("orderType")) {
            body.addProperty("orderType", "1");
        }
        // Uses the current user's first stored address; without signIn there is no address and
        // get(0) throws.
        body.addProperty("addressId", Store.text(TestServer.store().where("shopaddresses", "umiid", AppConfig.userUmiid).get(0), "addressId"));
        HttpURLConnection http = (HttpURLConnection) new URL(TestServer.start().baseUrl() + "CourseService/services/mall/createproductorder").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response makes sure the request has been sent and answered before the store
        // is read; getInputStream throws an IOException for an error status.
        http.getInputStream().close();
        List<JsonObject> orders = orders();
        // The new order is taken to be the last of the user's orders in store order.
        return orders.get(orders.size() - 1);
    }

    static List<JsonObject> orders() {
        return TestServer.store().where("orders", "umiid", AppConfig.userUmiid);
    }
}
