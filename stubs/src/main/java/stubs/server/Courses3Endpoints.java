package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Series courses, mini courses, live and video lists (buy screens: SeriesDetailActivity2, the purchased and
 * unpurchased series fragments, SeriesFreeListenActivity, EditMiDataActivity, AliveListActivity's video tab),
 * built from the collections series, serieslessons (lessons of a series) and seriesgrades (classes of a
 * series). A series counts as bought only through a paid order (Store.hasPaid), which only a test makes.
 */
public class Courses3Endpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // SeriesDetailApiImpl.loadSeriesDetail "GET_BOUTIQUE_DETAILS" (crsid) -> SeriesDetailBean {base, payed, classId, ...}
        server.on("services/groupchat/getcrseries", (req, store) -> {
            JsonObject series = store.byId("series", "seriesid", req.param("crsid"));
            if (series == null) {
                return Reply.fail("系列课不存在");
            }
            String id = Store.text(series, "seriesid");
            JsonObject user = store.user(req);
            String me = user == null ? "" : Store.text(user, "umiid");
            JsonObject base = series.deepCopy();
            // the series' group buy, as a course's (BuyEndpoints.spellcluster): a member of a group still filling has it not yet
            JsonObject spell = BuyEndpoints.spellcluster(store, user, BuyEndpoints.groups(store, "2", id),
                    BuyEndpoints.price(series, "series"), Store.text(series, "seriesprice"));
            base.addProperty("ispayed", Store.text(spell, "joinStatus").equals("0") && store.hasPaid(user, "seriesid", id) ? 1 : 0);
            base.addProperty("isTeacher", user != null && Store.text(user, "umiid")
                    .equals(Store.text(series.getAsJsonObject("teacher"), "umiid")) ? "1" : "0");
            if (!series.has("crsType")) { // 2: a small-class series, taught in grades
                base.addProperty("crsType", 1);
            }
            base.addProperty("iscollect", store.where("collects", "umiid", me).stream().anyMatch(c -> Store.text(c, "crsid").equals(id)) ? 1 : 0);
            base.addProperty("isVip", Home2Endpoints.isVip(store, user) ? 1 : 0);
            List<JsonObject> lessons = store.where("serieslessons", "seriesid", id);
            double sum = 0;
            int ratings = 0;
            for (JsonObject lesson : lessons) { // the series' score: the average rating of its lessons
                for (JsonObject rating : store.where("ratings", "courseid", Store.text(lesson, "courseid"))) {
                    sum += rating.get("score").getAsDouble();
                    ratings++;
                }
            }
            base.addProperty("score", ratings == 0 ? 0 : sum / ratings);
            base.addProperty("seriesinfo", Store.text(series, "seriesname"));
            base.addProperty("seriesinfourl", store.baseUrl + "files/agreement.html");
            base.addProperty("seriestips", "");
            base.addProperty("isallowpreview", "1");
            base.addProperty("service_wxnum", "");
            base.addProperty("service_qrcode_url", "");
            base.addProperty("coursecount", lessons.size());
            JsonArray students = new JsonArray();
            for (JsonObject student : store.all("users")) {
                if (store.hasPaid(student, "seriesid", id)) {
                    JsonObject item = new JsonObject();
                    item.add("umiid", student.get("umiid"));
                    item.add("name", student.get("umalias"));
                    item.add("icon", student.get("umsmallpic"));
                    students.add(item);
                }
            }
            base.addProperty("studentcount", students.size());
            base.add("courselist", HomeEndpoints.array(lessons));
            base.add("newupdatecourse", HomeEndpoints.array(lessons));
            base.add("students", students);
            base.add("recommendguidance", new JsonArray());
            base.add("spellcluster", spell);
            JsonObject share = new JsonObject();
            share.addProperty("title", Store.text(series, "seriesname"));
            share.addProperty("desc", Store.text(series, "seriesname"));
            share.addProperty("url", store.baseUrl + "share/series?crsid=" + id);
            share.addProperty("headimg", Store.text(series, "seriesheadimage"));
            base.add("share", share);
            JsonObject data = new JsonObject();
            data.add("base", base);
            JsonObject payed = new JsonObject();
            payed.addProperty("seriesannouncement", "");
            data.add("payed", payed);
            JsonObject grade = grade(store, me, id);
            data.addProperty("classId", grade == null ? "" : Store.text(grade, "classId"));
            data.addProperty("className", grade == null ? "" : Store.text(grade, "className"));
            data.addProperty("classBackImg", grade == null ? "" : Store.text(grade, "backImg"));
            data.addProperty("graduateStatus", NotesEndpoints.graduated(store, me, id) ? 1 : 0);
            data.addProperty("graduateExplain", Store.text(series, "graduateExplain"));
            data.addProperty("isEarn", 0);
            data.addProperty("isAgree", 0);
            data.addProperty("tagId", 0);
            return Reply.ok(data);
        });
        // SeriesMinutiaApiImpl.loadSeriesMinutia "SERIES_COURSE_SECTION" (crsid, direction) -> SeriesMinutiaListBean {list}
        server.on("services/groupchat/listcrseriescourse", (req, store) -> {
            List<JsonObject> lessons = new ArrayList<>(store.where("serieslessons", "seriesid", req.param("crsid", "")));
            if (req.param("direction", "1").equals("2")) {
                Collections.reverse(lessons);
            }
            return Home2Endpoints.list(HomeEndpoints.array(lessons));
        });
        // SeriesMinutiaApiImpl.loadSeriesMinutiaDetails "GET_COURSE_INFO" (crid) -> one lesson before opening it
        server.on("services/appv5/getclasslistv5", (req, store) -> {
            JsonObject lesson = store.byId("serieslessons", "courseid", req.param("crid"));
            if (lesson == null) {
                lesson = store.byId("courses", "courseid", req.param("crid"));
            }
            if (lesson == null) {
                return Reply.fail("课程不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("notice", "");
            data.add("teacher", lesson.has("teacher") ? lesson.get("teacher") : new JsonObject());
            data.addProperty("coursename", Store.text(lesson, "coursename"));
            data.addProperty("crstate", "1");
            data.addProperty("courserecordstate", Store.text(lesson, "courserecordstate"));
            data.addProperty("starttime", Store.text(lesson, "coursestarttime"));
            data.addProperty("recordlasttime", 0L);
            data.addProperty("clickcount", 0);
            data.addProperty("share", "");
            data.add("jurisdiction", new JsonObject());
            return Reply.ok(data);
        });
        // SeriesMinutiaApiImpl.loadSeriesMinutiaSummary "GET_GRADE_LIST" (courseId) -> GradeBean {list}
        // with a methodtype: a course's classroom (ClassroomEndpoints)
        server.on("services/groupchat/classroom", (req, store) -> req.param("methodtype") != null
                ? ClassroomEndpoints.classroom(req, store)
                : Home2Endpoints.list(HomeEndpoints.array(store.where("seriesgrades", "seriesid", req.param("courseId", "")))));
        // PurchasedSeriesFragment graduation certificate -> {imgUrl}: the diploma of the user's class (classId),
        // for a student who has graduated from its series
        server.on("services/appv5/getdiplomaimgv5", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject grade = store.byId("seriesgrades", "classId", req.param("classId"));
            if (grade == null || !NotesEndpoints.graduated(store, Store.text(user, "umiid"), Store.text(grade, "seriesid"))) {
                return Reply.fail("尚未毕业");
            }
            JsonObject data = new JsonObject();
            data.add("imgUrl", grade.get("diplomaImg"));
            return Reply.ok(data);
        });
        // JsonPostApiImpl: a teacher creates (createcrscr) or edits (editcrscr) a lesson of a series
        server.on("services/groupchat/createcrscr", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject series = store.byId("series", "seriesid", req.param("seriesid"));
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (series == null || !Store.text(series.getAsJsonObject("teacher"), "umiid").equals(Store.text(user, "umiid"))) {
                return Reply.fail("无权添加课程");
            }
            JsonObject lesson = new JsonObject();
            lesson.addProperty("seriesid", req.param("seriesid", ""));
            lesson.addProperty("coursename", req.param("coursename", ""));
            lesson.addProperty("courseinfo", req.param("courseinfo", ""));
            lesson.addProperty("coursestarttime", req.param("coursestarttime", "0"));
            lesson.addProperty("courseform", req.param("courseform", "2"));
            lesson.addProperty("isfree", 0);
            // a new lesson is unpublished and waits for its teacher to record it in its classroom
            lesson.addProperty("coursepublishstate", "0");
            lesson.addProperty("courserecordstate", "0");
            JsonObject teacher = new JsonObject();
            teacher.add("umiid", user.get("umiid"));
            teacher.add("name", user.get("umalias"));
            teacher.add("icon", user.get("umsmallpic"));
            lesson.add("teacher", teacher);
            store.add("serieslessons", "courseid", lesson);
            JsonObject classroom = new JsonObject();
            classroom.add("courseid", lesson.get("courseid"));
            classroom.addProperty("crstate", "0");
            classroom.addProperty("courserecordstate", "0");
            classroom.addProperty("notice", "");
            classroom.addProperty("clickcount", 0);
            classroom.addProperty("lockcommand", "");
            store.all("classrooms").add(classroom);
            return Reply.ok();
        });
        server.on("services/groupchat/editcrscr", (req, store) -> {
            JsonObject lesson = store.byId("serieslessons", "courseid", req.param("courseid"));
            if (lesson == null) {
                return Reply.fail("课程不存在");
            }
            lesson.addProperty("coursename", req.param("coursename", Store.text(lesson, "coursename")));
            lesson.addProperty("courseinfo", req.param("courseinfo", Store.text(lesson, "courseinfo")));
            lesson.addProperty("coursestarttime", req.param("coursestarttime", Store.text(lesson, "coursestarttime")));
            return Reply.ok();
        });
        // VideoListFragment (GroupRequestImpl.loadCourses "MY_GROUP_LIST_URL") -> MyCourseBean {list}
        // MyGroupOrderDetailActivity2 / GroupCollageDetailsActivity: one group buy (joinid) with its course, series or column and members
        // (GroupOrderRecommendBean); getrecommendedcourselist: other courses (GroupOrderRecommendContentBean)
        server.on("services/groupchat2/getspellgrouporderdetail", (req, store) -> {
            JsonObject join = store.byId("groupjoins", "joinid", req.param("joinid"));
            if (join == null) {
                return Reply.fail("拼团不存在");
            }
            JsonObject detail = group(store, join);
            // its own item: a course (coursetype 1), series (2) or voice column (3, columnType its artType)
            String type = Store.text(join, "coursetype");
            JsonObject course = type.equals("2") ? store.byId("series", "seriesid", Store.text(join, "courseid"))
                    : type.equals("3") ? store.byId("voicecolumns", "columnId", Store.text(join, "courseid"))
                    : store.byId("courses", "courseid", Store.text(join, "courseid"));
            detail.addProperty("originalprice", course == null ? 0 : course.get(type.equals("2") ? "seriesprice" : "courseprice").getAsDouble());
            detail.addProperty("columnType", type.equals("3") && course != null ? Store.text(course, "artType") : "0");
            detail.addProperty("courseinfo", course == null ? "" : Store.text(course, type.equals("2") ? "seriesname"
                    : type.equals("3") ? "courseInfo" : "fullcoursename"));
            detail.addProperty("announcement", "");
            JsonObject share = new JsonObject();
            share.addProperty("courseName", Store.text(join, "coursename"));
            share.addProperty("shareTitle", Store.text(join, "coursename"));
            share.addProperty("shareDesc", "");
            share.addProperty("shareUrl", store.baseUrl + "share/group/" + Store.text(join, "joinid"));
            share.addProperty("shareImg", Store.text(join, "listimg"));
            share.addProperty("listImg", Store.text(join, "listimg"));
            share.addProperty("userName", Store.text(join, "teacherName"));
            share.addProperty("originalPrice", String.valueOf(detail.get("originalprice").getAsDouble()));
            share.addProperty("spellPrice", Store.text(join, "spellprice"));
            detail.add("share", share);
            JsonObject cluster = new JsonObject();
            boolean member = false;
            for (JsonElement person : detail.getAsJsonArray("spellpeople")) {
                member |= Store.text(person.getAsJsonObject(), "umiid").equals(req.param("umiid", ""));
            }
            // isPayed: the requester is in the group already (then the screen offers to invite friends)
            cluster.addProperty("isPayed", member ? 1 : 0);
            cluster.addProperty("isspell", "1");
            cluster.addProperty("outtime", Store.text(join, "endtime"));
            cluster.addProperty("spellprice", Store.text(join, "spellprice"));
            detail.add("spellcluster", cluster);
            return Reply.ok(detail);
        });
        server.on("services/groupchat2/getrecommendedcourselist", (req, store) -> {
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject course : store.all("courses")) {
                if (!Store.text(course, "courseid").equals(req.param("courseid", ""))) {
                    others.add(course);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("size", others.size());
            data.add("list", store.page(others, req));
            return Reply.ok(data);
        });
        // without a type: GroupDetailFragment, the signed-in user's group buys of a tab (MyGroupDetailBean, seed "groupjoins"):
        // those he opened or joined, once opened (its opener's order paid); with one: VideoListFragment's courses of the type (ofType)
        server.on("services/groupchat2/getspellcourselistbytag", (req, store) -> {
            if (req.param("type") == null && store.user(req) != null) {
                String me = Store.text(store.user(req), "umiid");
                List<JsonObject> joins = new ArrayList<>();
                for (JsonObject join : store.all("groupjoins")) {
                    JsonObject shown = group(store, join);
                    boolean mine = Store.text(join, "umiid").equals(me);
                    for (JsonElement person : shown.getAsJsonArray("spellpeople")) {
                        mine |= Store.text(person.getAsJsonObject(), "umiid").equals(me);
                    }
                    if (mine && shown.get("joinnum").getAsInt() > 0
                            && (req.param("tabId") == null || req.param("tabId").equals(Store.text(join, "tabid")))) {
                        joins.add(shown);
                    }
                }
                return Home2Endpoints.list(store.page(joins, req));
            }
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject course : store.all("courses")) {
                if (ofType(course, req.param("type"))) {
                    courses.add(course);
                }
            }
            return Home2Endpoints.list(store.page(courses, req));
        });
    }

    /**
     * A course's group buy as its pages read it: its seeded members and the buyers of its paid orders (BuyEndpoints'
     * createOrder names the group by joinid), joinnum how many they are, successful (spellstatus 2) once they fill it,
     * failed (3) once its endtime passes before that.
     */
    static JsonObject group(Store store, JsonObject join) {
        JsonObject shown = join.deepCopy();
        JsonArray people = shown.getAsJsonArray("spellpeople");
        for (JsonObject order : store.where("orders", "joinid", Store.text(join, "joinid"))) {
            JsonObject buyer = store.byId("users", "umiid", Store.text(order, "umiid"));
            if (Store.text(order, "paystate").equals("1") && buyer != null) {
                JsonObject person = new JsonObject();
                person.addProperty("umiid", Store.text(buyer, "umiid"));
                person.add("name", buyer.get("umalias"));
                person.add("icon", buyer.get("umsmallpic"));
                person.addProperty("ishead", Store.text(order, "ishead"));
                people.add(person);
            }
        }
        shown.addProperty("joinnum", people.size());
        if (shown.get("spellstatus").getAsInt() == 1 && people.size() >= shown.get("spellnum").getAsInt()) {
            shown.addProperty("spellstatus", 2);
        } else if (shown.get("spellstatus").getAsInt() == 1 && shown.get("endtime").getAsLong() < System.currentTimeMillis()) {
            shown.addProperty("spellstatus", 3);
        }
        return shown;
    }

    /** Whether a group (as group() shows it) can be joined: forming, and opened, as its members start with its opener's paid order. */
    static boolean open(JsonObject shown) {
        return shown.get("spellstatus").getAsInt() == 1 && shown.get("joinnum").getAsInt() > 0;
    }

    /** Whether a course is of the list type asked for: 5 the live courses (courseform 1), 6 the video lists (3); other types take all. */
    static boolean ofType(JsonObject course, String type) {
        return !"5".equals(type) && !"6".equals(type) || Store.text(course, "courseform").equals("5".equals(type) ? "1" : "3");
    }

    /**
     * The class (seriesgrades) of the series that the user is in: the one named by the user's paid order of the
     * series (classId, as the app orders a small-class series), or one whose userList holds the user; else null.
     */
    static JsonObject grade(Store store, String umiid, String seriesid) {
        for (JsonObject grade : store.where("seriesgrades", "seriesid", seriesid)) {
            for (JsonObject order : store.where("orders", "classId", Store.text(grade, "classId"))) {
                if (Store.text(order, "umiid").equals(umiid) && Store.text(order, "paystate").equals("1")) {
                    return grade;
                }
            }
            for (com.google.gson.JsonElement member : grade.getAsJsonArray("userList")) {
                if (Store.text(member.getAsJsonObject(), "umiid").equals(umiid)) {
                    return grade;
                }
            }
        }
        return null;
    }
}
