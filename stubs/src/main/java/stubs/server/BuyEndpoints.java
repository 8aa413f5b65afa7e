package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Course detail, audition, coupons, orders and order confirmation (buy screens: BoutiqueDetailActivity,
 * AuditionActivity, AllStudentActivity, PayActivity, PaySuccessActivity, AtyBuyActivity), built from the
 * collections courses, series, voicecolumns, coupons, bundles, previews, classrooms, orders and users and
 * the settings redpack. New orders stay unpaid (paystate 0) unless the item is free; only a test pays one,
 * by changing the store.
 */
public class BuyEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // RatingApiImpl.loadRating "GET_BOUTIQUE_DETAILS" -> BoutiqueDetailBean
        server.on("services/groupchat/getcr1.6", (req, store) -> {
            JsonObject course = store.byId("courses", "courseid", req.param("crid"));
            if (course == null) {
                return Reply.fail("课程不存在");
            }
            JsonObject user = store.user(req);
            JsonObject data = course.deepCopy();
            String crid = Store.text(course, "courseid");
            // the course's teacher has it as bought, and jurisdiction names him (as ClassroomEndpoints' classroom does)
            boolean teacher = user != null && Store.text(user, "umiid").equals(Store.text(course.getAsJsonObject("teacher"), "umiid"));
            // a member of a group of the course that is still filling has it not yet (spellcluster)
            JsonObject spell = spellcluster(store, user, groups(store, "1", crid), price(course, "course"), Store.text(course, "courseprice"));
            data.addProperty("ispayed", teacher || Store.text(spell, "joinStatus").equals("0") && store.hasPaid(user, "courseid", crid) ? 1 : 0);
            JsonObject jurisdiction = new JsonObject();
            if (teacher) {
                jurisdiction.addProperty(Store.text(user, "umiid"), "1");
            }
            data.add("jurisdiction", jurisdiction);
            data.addProperty("iscollect", user != null && store.where("collects", "umiid", Store.text(user, "umiid")).stream()
                    .anyMatch(c -> Store.text(c, "courseid").equals(crid)) ? 1 : 0);
            double sum = 0;
            List<JsonObject> ratings = store.where("ratings", "courseid", crid);
            for (JsonObject rating : ratings) {
                sum += rating.get("score").getAsDouble();
                if (user != null && Store.text(rating, "umiid").equals(Store.text(user, "umiid"))) {
                    data.addProperty("myscore", rating.get("score").getAsDouble());
                }
            }
            data.addProperty("score", ratings.isEmpty() ? 0 : sum / ratings.size());
            if (!data.has("myscore")) {
                data.addProperty("myscore", 0);
            }
            data.addProperty("isallowpreview", "1");
            data.addProperty("coursetips", "");
            data.addProperty("courseinfourl", store.baseUrl + "files/agreement.html");
            data.addProperty("vipPrice", course.get("courseprice").getAsDouble() * 0.9);
            data.addProperty("studentcount", students(store, crid).size());
            // the recording state of the course's classroom (none: open for replay, as the classroom endpoints answer)
            data.addProperty("courserecordstate", ClassroomEndpoints.recordState(store, crid));
            // ClassActivity takes the teacher's id from teacher.umid
            data.getAsJsonObject("teacher").addProperty("umid", Store.text(course.getAsJsonObject("teacher"), "umiid"));
            data.add("spellcluster", spell);
            JsonObject share = new JsonObject();
            share.addProperty("title", Store.text(course, "coursename"));
            share.addProperty("desc", Store.text(course, "fullcoursename"));
            share.addProperty("url", store.baseUrl + "share/course?crid=" + crid);
            share.addProperty("headimg", Store.text(course, "courseheadimage"));
            data.add("share", share);
            data.add("students", new JsonArray());
            data.add("discuss", new JsonArray());
            data.add("recommendguidance", new JsonArray());
            return Reply.ok(data);
        });
        // LoadApiImpl.loadData "GET_AUDITION_DATA": the free preview of a course (crid) or series (crsid)
        server.on("services/groupchat/getopenrecord2.1", (req, store) -> {
            boolean series = req.param("crsid") != null;
            JsonObject item = series ? store.byId("series", "seriesid", req.param("crsid"))
                    : store.byId("courses", "courseid", req.param("crid"));
            if (item == null) {
                return Reply.fail("课程不存在");
            }
            String id = series ? req.param("crsid") : req.param("crid");
            JsonObject base = item.deepCopy();
            JsonObject data = new JsonObject();
            data.add("basedata", base);
            JsonObject preview = new JsonObject();
            preview.addProperty("coursename", Store.text(item, series ? "seriesname" : "coursename"));
            data.add("previewcourse", preview);
            data.add("previewlist", HomeEndpoints.array(store.where("previews", series ? "crsid" : "crid", id)));
            data.add("courselist", new JsonArray());
            JsonArray students = new JsonArray();
            for (JsonObject user : students(store, id)) {
                JsonObject s = new JsonObject();
                s.addProperty("umiid", Store.text(user, "umiid"));
                s.addProperty("icon", Store.text(user, "umsmallpic"));
                students.add(s);
            }
            data.add("students", students);
            data.addProperty("studentcount", String.valueOf(students.size()));
            JsonObject share = new JsonObject();
            share.addProperty("title", Store.text(item, series ? "seriesname" : "coursename"));
            share.addProperty("desc", "学艺术，上艺伙！");
            share.addProperty("url", store.baseUrl + "share/" + (series ? "series?crsid=" : "course?crid=") + id);
            share.addProperty("headimg", Store.text(item, series ? "seriesheadimage" : "courseheadimage"));
            data.add("share", share);
            return Reply.ok(data);
        });
        // StudentListApiImpl.loadStudentList "GET_ALL_STUDENT": buyers of a course, each under o2; pageNo from 1
        server.on("services/groupchat/listusersinclassroom", (req, store) -> {
            List<JsonObject> all = students(store, req.param("crid"));
            int size = req.intParam("pageSize", all.size());
            int from = Math.max(0, (req.intParam("pageNo", 1) - 1) * size);
            JsonArray out = new JsonArray();
            for (int i = from; i < all.size() && i < from + size; i++) {
                JsonObject o2 = new JsonObject();
                o2.addProperty("umiid", Store.text(all.get(i), "umiid"));
                o2.addProperty("umalias", Store.text(all.get(i), "umalias"));
                o2.addProperty("umsmallpic", Store.text(all.get(i), "umsmallpic"));
                JsonObject row = new JsonObject();
                row.add("o2", o2);
                out.add(row);
            }
            JsonObject reply = Reply.ok();
            reply.add("appendData", out);
            return reply;
        });
        // AllStudentActivity of a series or mini class (AllStudentModelImpl / StudentListApiImpl): buyers of crsid in
        // appendData.students (icon, umiid, name), by start/length
        server.on("services/groupchat/listusercrseries", (req, store) -> {
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : store.page(students(store, req.param("crsid")), req)) {
                JsonObject user = e.getAsJsonObject();
                JsonObject student = new JsonObject();
                student.addProperty("umiid", Store.text(user, "umiid"));
                student.addProperty("name", Store.text(user, "umalias"));
                student.addProperty("icon", Store.text(user, "umsmallpic"));
                out.add(student);
            }
            JsonObject students = new JsonObject();
            students.add("students", out);
            JsonObject reply = Reply.ok();
            reply.add("appendData", students);
            return reply;
        });
        // RatingApiImpl.loadRatingWithCallback "GET_RATING": the user's score of a course
        server.on("services/groupchat/gradecourse", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject rating = new JsonObject();
            rating.addProperty("umiid", Store.text(user, "umiid"));
            rating.addProperty("courseid", req.param("courseid"));
            rating.addProperty("score", Double.parseDouble(req.param("score", "0")));
            store.all("ratings").add(rating);
            return Reply.ok();
        });
        // BoutiqueInfoFragment reward records: paid reward orders (ordertype 1) of the course
        server.on("services/groupchat/getrewardlist", (req, store) -> {
            List<JsonObject> rewards = new java.util.ArrayList<>();
            for (JsonObject order : store.where("orders", "rewardcourseid", req.param("crid", ""))) {
                if (Store.text(order, "paystate").equals("1")) {
                    JsonObject from = store.byId("users", "umiid", Store.text(order, "umiid"));
                    JsonObject fromuser = new JsonObject();
                    fromuser.addProperty("umiid", Store.text(order, "umiid"));
                    fromuser.addProperty("name", from == null ? "" : Store.text(from, "umalias"));
                    fromuser.addProperty("icon", from == null ? "" : Store.text(from, "umsmallpic"));
                    JsonObject reward = new JsonObject();
                    reward.addProperty("price", order.get("price").getAsDouble());
                    JsonObject row = new JsonObject();
                    row.add("fromuser", fromuser);
                    row.add("reward", reward);
                    rewards.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("rewardlist", store.page(rewards, req));
            return Reply.ok(data);
        });
        // PayApiImpl.loadPay "GET_USE_DISCOUPON" -> PayBean: the signed-in user's coupons and the share data;
        // DisCouponFragment asks for one status (type 1 unused, 2 used, 3 expired) a page at a time (DisCouponBean)
        server.on("services/commodity/listdiscoupon", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject data = new JsonObject();
            List<JsonObject> list = new java.util.ArrayList<>();
            String status = req.param("type");
            for (JsonObject coupon : store.where("coupons", "umiid", Store.text(user, "umiid"))) {
                // the checkout (no type) is offered the usable ones only
                if (state(store, coupon).equals(status == null ? "1" : status)) {
                    list.add(coupon);
                }
            }
            JsonArray page = store.page(list, req);
            data.add("list", page);
            data.addProperty("hasrest", Integer.parseInt(req.param("start", "0")) + page.size() < list.size() ? 1 : 0);
            JsonObject share = new JsonObject();
            share.addProperty("share_title", "我在艺火学习");
            share.addProperty("share_des", "一起来上课吧");
            share.addProperty("share_url", store.baseUrl + "share/order?");
            data.add("share_info", share);
            return Reply.ok(data);
        });
        // PayApiImpl/SendApiImpl/RatingApiImpl.sendJson "COURSE_BUY_ORDER": makes the order
        server.on("services/commodity/createorder2.0", BuyEndpoints::createOrder);
        // "AFFIRM_ORDER": course orders (type 1, OrderActivityLauncher) read message "1" = paid, "0" = not
        // paid; VIP orders (type 2, VipActivity/WebAtyActivity) read resultType, so an unpaid one fails
        server.on("services/commodity/orderquery", (req, store) -> {
            JsonObject order = store.byId("orders", "ordernum", req.param("out_trade_no"));
            boolean paid = order != null && Store.text(order, "paystate").equals("1");
            if (!paid && (order == null || "2".equals(req.param("type")))) {
                return Reply.fail("订单未支付");
            }
            JsonObject reply = Reply.ok();
            reply.addProperty("message", paid ? "1" : "0");
            return reply;
        });
        // SendApiImpl.sendParams "GET_ACTIVITY_DATA": a promotion bundle and its courses
        server.on("services/commodity/getactivity", (req, store) -> {
            JsonObject bundle = store.byId("bundles", "acid", req.param("acid"));
            if (bundle == null) {
                return Reply.fail("活动不存在");
            }
            JsonObject data = bundle.deepCopy();
            JsonObject user = store.user(req);
            data.addProperty("ispayed", store.hasPaid(user, "activityid", req.param("acid")) ? "1" : "0");
            return Reply.ok(data);
        });
        // PaySuccessActivity.requestCoupon / ArtListenActivity: the red pack (seed/redpack.json) for a paid order of the
        // column (columnid; any paid order without one), once: received 0 = the coupon is handed out now, 1 = nothing to hand out
        server.on("services/user/receivediscp", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String column = req.param("columnid", "");
            boolean bought = false;
            for (JsonObject order : store.where("orders", "umiid", Store.text(user, "umiid"))) {
                bought |= Store.text(order, "paystate").equals("1") && (column.isEmpty() || column.equals(Store.text(order, "columnid")));
            }
            boolean had = false;
            for (JsonObject coupon : store.where("coupons", "umiid", Store.text(user, "umiid"))) {
                had |= column.equals(Store.text(coupon, "redpack"));
            }
            if (bought && !had) {
                JsonObject coupon = store.one("redpack").deepCopy();
                coupon.add("umiid", user.get("umiid"));
                coupon.addProperty("redpack", column);
                coupon.addProperty("effecttime", System.currentTimeMillis());
                coupon.addProperty("invalidtime", System.currentTimeMillis() + coupon.remove("days").getAsLong() * 24 * 3600 * 1000);
                store.add("coupons", "couponid", coupon);
            }
            JsonObject data = new JsonObject();
            data.addProperty("received", bought && !had ? 0 : 1);
            return Reply.ok(data);
        });
    }

    /** Users with a paid order for the course or series id. */
    static List<JsonObject> students(Store store, String id) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject user : store.all("users")) {
            if (store.hasPaid(user, "courseid", id) || store.hasPaid(user, "seriesid", id)) {
                out.add(user);
            }
        }
        return out;
    }

    /** A coupon's state: 2 used (marked so, or named by a paid order), 3 expired, else 1 usable. */
    static String state(Store store, JsonObject coupon) {
        for (JsonObject order : store.where("orders", "discpid", Store.text(coupon, "couponid"))) {
            if (Store.text(order, "paystate").equals("1")) {
                return "2";
            }
        }
        return Store.text(coupon, "used").equals("1") ? "2" : coupon.get("invalidtime").getAsLong() < System.currentTimeMillis() ? "3" : "1";
    }

    /** The price of a course, series or voice column (prefix "course", "series"; a column's fields are the course's): the bargain price when it has one. */
    static double price(JsonObject item, String prefix) {
        return Store.text(item, "hasbargin").equals("1") ? item.get(prefix + "barginprice").getAsDouble() : item.get(prefix + "price").getAsDouble();
    }

    /** The groups ("groupjoins") of a course (coursetype 1), series (2) or voice column (3) by its id (courseid). */
    static List<JsonObject> groups(Store store, String coursetype, String id) {
        List<JsonObject> groups = new ArrayList<>(store.where("groupjoins", "courseid", id));
        groups.removeIf(g -> !Store.text(g, "coursetype").equals(coursetype));
        return groups;
    }

    /**
     * The group buy of a course, series or column as its page reads it (spellcluster), from its groups: one still open
     * (else the first, as createOrder takes it, ending as a newly opened group would) setting the price, size and end;
     * the open ones are offered to join, under their heads; a member of a group still filling (Courses3Endpoints.group)
     * has the item not yet: the page offers his group (joinStatus "1", joinId). price: the item's price alone.
     */
    static JsonObject spellcluster(Store store, JsonObject user, List<JsonObject> groups, double price, String originalprice) {
        String joinId = null;
        JsonObject open = null;
        JsonArray spelldata = new JsonArray();
        for (JsonObject g : groups) {
            JsonObject shown = Courses3Endpoints.group(store, g);
            for (JsonElement person : shown.getAsJsonArray("spellpeople")) {
                if (user != null && shown.get("spellstatus").getAsInt() == 1
                        && Store.text(person.getAsJsonObject(), "umiid").equals(Store.text(user, "umiid"))) {
                    joinId = Store.text(g, "joinid");
                }
            }
            if (Courses3Endpoints.open(shown)) {
                open = open == null ? g : open;
                JsonObject head = shown.getAsJsonArray("spellpeople").get(0).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(g, "joinid"));
                row.addProperty("umiid", Store.text(head, "umiid"));
                row.add("name", head.get("name"));
                row.add("headimg", head.get("icon"));
                row.addProperty("spellnum", Store.text(shown, "spellnum"));
                row.addProperty("joinnum", Store.text(shown, "joinnum"));
                row.addProperty("outtime", Store.text(g, "endtime"));
                spelldata.add(row);
            }
        }
        JsonObject first = open != null || groups.isEmpty() ? open : groups.get(0);
        JsonObject spell = new JsonObject();
        spell.addProperty("isspell", first == null || joinId != null ? "0" : "1");
        spell.addProperty("joinStatus", joinId == null ? "0" : "1");
        spell.addProperty("joinId", joinId);
        spell.addProperty("isCoupons", "0");
        spell.addProperty("spellprice", first == null ? String.valueOf(price) : Store.text(first, "spellprice"));
        spell.addProperty("originalprice", originalprice);
        spell.addProperty("spellnum", first == null ? "0" : Store.text(first, "spellnum"));
        spell.addProperty("outtime", first == null ? "0" : open == null ? String.valueOf(newGroupEnd())
                : Store.text(first, "endtime"));
        spell.add("spelldata", spelldata);
        return spell;
    }

    /**
     * The order JSON of the buy screens: ordertype 2 course or voice lesson (crid), 3 series (crsid), 5 voice
     * column (scid), 4 bundle (activityid), 1 reward (receiveumiid, sumprice); discpid the coupon. The
     * price comes from the store with the coupon applied; a free item makes the order paid at once
     * ("ispayed"), else it stays unpaid (even when a coupon leaves nothing to pay: only a test pays
     * an order) and the reply carries the WeChat prepay data; its orderid is the order number that
     * the order query takes as out_trade_no. A course's, series' or column's group buy (groupType 1 opens a group, 2 joins
     * the open group openGroupId: forming, its opener's order paid) is priced at the group price of its groups (groups());
     * the order names its group (joinid, o2.joinId in the reply), and its buyer counts in the group once paid
     * (Courses3Endpoints.group).
     */
    static JsonObject createOrder(Request req, Store store) {
        JsonObject user = store.user(req);
        if (user == null) {
            return Reply.notSignedIn();
        }
        String type = req.param("ordertype", "");
        JsonObject order = new JsonObject();
        order.addProperty("ordertype", type);
        double price;
        JsonObject group = null;
        if (type.equals("2")) {
            JsonObject course = store.byId("courses", "courseid", req.param("crid"));
            // a voice lesson bought alone goes under crid, where getcraudio looks for its paid order
            JsonObject lesson = course == null ? store.byId("voicecourses", "courseid", req.param("crid")) : null;
            if (course == null && lesson == null) {
                return Reply.fail("课程不存在");
            }
            order.addProperty(lesson == null ? "courseid" : "crid", req.param("crid"));
            price = price(lesson == null ? course : lesson, "course");
        } else if (type.equals("3")) {
            JsonObject series = store.byId("series", "seriesid", req.param("crsid"));
            if (series == null) {
                return Reply.fail("课程不存在");
            }
            order.addProperty("seriesid", req.param("crsid"));
            price = price(series, "series");
        } else if (type.equals("4")) {
            JsonObject bundle = store.byId("bundles", "acid", req.param("activityid"));
            if (bundle == null) {
                return Reply.fail("活动不存在");
            }
            order.addProperty("activityid", req.param("activityid"));
            price = bundle.get("activitybarginprice").getAsDouble();
        } else if (type.equals("5")) {
            JsonObject column = store.byId("voicecolumns", "columnId", req.param("scid"));
            if (column == null) {
                return Reply.fail("专栏不存在");
            }
            order.addProperty("columnid", req.param("scid"));
            price = price(column, "course");
        } else if (type.equals("1")) {
            order.addProperty("receiveumiid", req.param("receiveumiid"));
            order.addProperty("rewardcourseid", req.param("crid"));
            price = Double.parseDouble(req.param("sumprice", "0"));
        } else {
            return Reply.fail("订单类型错误");
        }
        if (req.param("groupType") != null && (type.equals("2") || type.equals("3") || type.equals("5"))) {
            // the groups of the course (coursetype 1), series (2) or column (3) ordered
            String coursetype = type.equals("2") ? "1" : type.equals("3") ? "2" : "3";
            for (JsonObject g : groups(store, coursetype, req.param(type.equals("2") ? "crid" : type.equals("3") ? "crsid" : "scid"))) {
                if (!"2".equals(req.param("groupType")) || Store.text(g, "joinid").equals(req.param("openGroupId"))
                        && Courses3Endpoints.open(Courses3Endpoints.group(store, g))) {
                    group = g;
                    break;
                }
            }
            if (group == null) {
                return Reply.fail("拼团不存在");
            }
            price = Double.parseDouble(Store.text(group, "spellprice"));
        }
        boolean free = price <= 0;
        String discpid = req.param("discpid");
        if (discpid != null) {
            JsonObject coupon = store.byId("coupons", "couponid", discpid);
            if (coupon == null || !Store.text(coupon, "umiid").equals(Store.text(user, "umiid")) || !state(store, coupon).equals("1")) {
                return Reply.fail("优惠券不可用");
            }
            double number = coupon.get("number").getAsDouble();
            int kind = coupon.get("discounttype").getAsInt();
            price = kind == 1 ? number : kind == 2 ? Math.round(price * number * 100) / 100.0 : Math.max(0, price - number);
            order.addProperty("discpid", discpid);
        }
        order.addProperty("price", price);
        store.newOrder(user, order);
        if (free) {
            order.addProperty("paystate", 1);
        }
        if (group != null) {
            boolean opens = !"2".equals(req.param("groupType"));
            group = opens ? openGroup(store, user, group, order) : group;
            order.add("joinid", group.get("joinid"));
            order.addProperty("ishead", opens ? 1 : 0);
        }
        String orderid = Store.text(order, "ordernum");
        JsonObject data = new JsonObject();
        if (group != null) {
            data.add("joinId", group.get("joinid"));
        }
        if (free) {
            data.addProperty("ispayed", 1);
            data.addProperty("orderid", orderid);
            data.addProperty("corid", Store.text(order, "orderid"));
            data.addProperty("orderid_jm", "jm" + orderid);
            return Reply.ok(data);
        }
        JsonObject o1 = new JsonObject();
        o1.addProperty("corid", Store.text(order, "orderid"));
        JsonObject o2 = new JsonObject();
        o2.addProperty("orderid", orderid);
        o2.addProperty("orderid_jm", "jm" + orderid);
        o2.addProperty("mchid", "1900000109");
        o2.addProperty("prepayid", "wx" + System.nanoTime());
        o2.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        o2.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o2.addProperty("sign", "stub");
        if (group != null) {
            o2.add("joinId", group.get("joinid"));
        }
        data.add("o1", o1);
        data.add("o2", o2);
        return Reply.ok(data);
    }

    /** A new forming group of the course of the template group, opened by the user's order, for a day; its members come from paid orders. */
    private static JsonObject openGroup(Store store, JsonObject user, JsonObject template, JsonObject order) {
        JsonObject group = template.deepCopy();
        group.remove("joinid");
        group.add("umiid", user.get("umiid"));
        group.add("ordernum", order.get("ordernum"));
        group.addProperty("ordertime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        group.add("payprice", template.get("spellprice"));
        group.addProperty("spellstatus", 1);
        group.addProperty("joinnum", 0);
        group.addProperty("clicknum", 0);
        group.addProperty("endtime", newGroupEnd());
        group.add("spellpeople", new JsonArray());
        return store.add("groupjoins", "joinid", group);
    }

    /** The end of a group opened now: a day on. */
    private static long newGroupEnd() {
        return System.currentTimeMillis() + 24 * 3600 * 1000L;
    }
}
