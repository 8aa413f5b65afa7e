package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's data, in memory: named collections of JSON objects (and single settings objects),
 * seeded from the classpath folder seed/ (seed/NAME.json: an array is the collection NAME, an object
 * the settings object NAME; "{server}" in the text becomes the stand-in's base URL), and changed by
 * the app's calls. Handlers run one at a time, so nothing here needs locking.
 */
public final class Store {
    public final String baseUrl;
    /** Issued SMS codes by phone number (tests read them here). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** OSS objects by request path ("key" as the SDK sends it to the stand-in). */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> collections = new HashMap<>();
    private final Map<String, JsonObject> settings = new HashMap<>();
    private final Random random = new Random();

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        for (String name : StubServer.listResources("seed/")) {
            if (!name.endsWith(".json")) {
                continue;
            }
            InputStream in = Store.class.getClassLoader().getResourceAsStream("seed/" + name);
            String text = new String(StubServer.readAll(in), StandardCharsets.UTF_8).replace("{server}", baseUrl);
            JsonElement seed = JsonParser.parseString(text);
            String key = name.substring(0, name.length() - 5);
            if (seed.isJsonArray()) {
                List<JsonObject> items = all(key);
                for (JsonElement item : seed.getAsJsonArray()) {
                    items.add(item.getAsJsonObject());
                }
            } else {
                settings.put(key, seed.getAsJsonObject());
            }
        }
    }

    /** The live list of a collection (empty and kept if it has no seed yet); tests call it beside the server's threads too. */
    public synchronized List<JsonObject> all(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** A settings object (seed/NAME.json holding one object); empty if there is none. */
    public JsonObject one(String name) {
        return settings.computeIfAbsent(name, k -> new JsonObject());
    }

    /** The item whose field equals id (compared as text), or null. */
    public synchronized JsonObject byId(String collection, String idField, String id) {
        for (JsonObject item : all(collection)) {
            if (id != null && item.has(idField) && id.equals(item.get(idField).getAsString())) {
                return item;
            }
        }
        return null;
    }

    /** Items whose fields equal the request's parameters of the same names (fields the request lacks don't filter). */
    public List<JsonObject> where(String collection, Request request, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject item : all(collection)) {
            for (String field : fields) {
                String wanted = request.param(field);
                if (wanted != null && !(item.has(field) && wanted.equals(item.get(field).getAsString()))) {
                    continue next;
                }
            }
            out.add(item);
        }
        return out;
    }

    /** Items whose field equals value (compared as text); tests call it beside the server's threads, which hold the store. */
    public synchronized List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : all(collection)) {
            if (value.equals(text(item, field))) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * Whether the user has a paid order (collection "orders": umiid, the item's id field, paystate
     * 1 = paid) for the item, but for one whose group failed (refunded). New orders are made with paystate 0 and stay
     * unpaid: only a test may pay one, by changing the store.
     */
    public boolean hasPaid(JsonObject user, String idField, String id) {
        if (user == null) {
            return false;
        }
        for (JsonObject order : all("orders")) {
            if (text(order, "umiid").equals(text(user, "umiid")) && text(order, idField).equals(id)
                    && text(order, "paystate").equals("1")) {
                JsonObject group = byId("groupjoins", "joinid", text(order, "joinid"));
                if (group == null || Courses3Endpoints.group(this, group).get("spellstatus").getAsInt() != 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The page the request asks for: "start" is the offset, "length" the size (all when absent). */
    public JsonArray page(List<JsonObject> items, Request request) {
        int start = Math.max(0, request.intParam("start", 0));
        int length = request.intParam("length", items.size());
        JsonArray out = new JsonArray();
        for (int i = start; i < items.size() && i < start + length; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** Adds the item, giving it the next number in idField if it has none; returns it. */
    public JsonObject add(String collection, String idField, JsonObject item) {
        if (!item.has(idField)) {
            long max = 0;
            for (JsonObject other : all(collection)) {
                if (other.has(idField)) {
                    max = Math.max(max, other.get(idField).getAsLong());
                }
            }
            item.addProperty(idField, max + 1);
        }
        all(collection).add(item);
        return item;
    }

    /**
     * Adds an order of the user: a new order number, paystate 0 (unpaid). The stand-in never pays an
     * order (no payment app is present); only a test may, by setting paystate to 1 in the store.
     */
    public JsonObject newOrder(JsonObject user, JsonObject order) {
        order.add("umiid", user.get("umiid"));
        order.addProperty("paystate", 0);
        order.addProperty("createtime", System.currentTimeMillis());
        add("orders", "orderid", order);
        order.addProperty("ordernum", "AF" + (100000000L + order.get("orderid").getAsLong()));
        return order;
    }

    // ---- users: collection "users", one object per user in the shape of the login reply's o1 ----

    /** The signed-in user the request names by umiid + utoken, or null. */
    public JsonObject user(Request request) {
        JsonObject user = byId("users", "umiid", request.param("umiid"));
        String token = request.param("utoken");
        return user != null && token != null && token.equals(text(user, "utoken")) ? user : null;
    }

    /** Issues a new 6-digit SMS code for the phone and keeps it. */
    public String issueCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Whether code is the one issued for phone; a used code is spent. */
    public boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public JsonObject userByPhone(String phone) {
        return phone == null ? null : byId("users", "umphone", phone);
    }

    /** Makes a user for the phone (fields as the o1 bean reads them). */
    public JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        add("users", "umiid", user);
        user.addProperty("umid", "af" + user.get("umiid").getAsString());
        user.addProperty("umphone", phone);
        user.addProperty("umalias", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        user.addProperty("umsmallpic", baseUrl + "files/avatar.png");
        user.addProperty("umlargepic", baseUrl + "files/avatar.png");
        user.addProperty("umsex", "0");
        user.addProperty("umcity", "");
        user.addProperty("umbirth", "");
        user.addProperty("umcareer", "");
        user.addProperty("umfavornum", "0");
        user.addProperty("hasauthority", "0");
        user.addProperty("paynumcr1", "0");
        user.addProperty("paynumcrs", "0");
        user.addProperty("paynumsc", "0");
        user.addProperty("timusersig", "");
        user.addProperty("isVip", 0);
        user.addProperty("regTime", String.valueOf(System.currentTimeMillis()));
        return user;
    }

    /** Gives the user a new token (a new sign-in); returns the user. */
    public JsonObject signIn(JsonObject user) {
        user.addProperty("utoken", UUID.randomUUID().toString().replace("-", ""));
        return user;
    }

    /** The user as the login replies carry it: {o1: user without password, o2: {headimgurl once WeChat is bound}, isVip}. */
    public JsonObject loginData(JsonObject user) {
        JsonObject o1 = user.deepCopy();
        o1.remove("password");
        JsonObject o2 = new JsonObject();
        if (!text(user, "wxcode").isEmpty()) {
            o2.addProperty("headimgurl", text(user, "umsmallpic"));
        }
        JsonObject data = new JsonObject();
        data.add("o1", o1);
        data.add("o2", o2);
        data.add("isVip", user.get("isVip"));
        return data;
    }

    /** A field as text, or "" when absent or null. */
    public static String text(JsonObject item, String field) {
        return item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : "";
    }
}
