package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Voice courses (courses part 1): the column list, a column's detail and lessons, a lesson's audio detail,
 * manuscript and discussions, from the collections voicecolumns and voicecourses (a column's group buys: groupjoins).
 * ispayed comes from the user's paid orders (columnid for a column, crid for a lesson); new orders stay unpaid.
 */
public class VoiceEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // ArtListenApiImpl.loadNewArtList -> ArtListenListNewBean {list}
        server.on("services/groupchat2/getcolumnlist", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", store.page(store.all("voicecolumns"), req));
            return Reply.ok(data);
        });
        // ArtListenApiImpl (column detail) -> ArtListenDetailsNewBean, by columnId
        server.on("services/groupchat2/getcolumndetail", (req, store) -> {
            JsonObject column = store.byId("voicecolumns", "columnId", req.param("columnId"));
            if (column == null) {
                return Reply.fail("专栏不存在");
            }
            JsonObject data = column.deepCopy();
            // the column's group buy, as a course's (BuyEndpoints.spellcluster): a member of a group still filling has it not yet;
            // ArtListenListNewDetialsActivity names its reader by umiid alone
            JsonObject user = store.byId("users", "umiid", req.param("umiid"));
            JsonObject spell = spellcluster(store, user, column);
            data.add("spellcluster", spell);
            data.addProperty("ispayed", Store.text(spell, "joinStatus").equals("0") && store.hasPaid(user, "columnid", req.param("columnId")) ? 1 : 0);
            return Reply.ok(data);
        });
        // ArtListenApiImpl (column lessons) -> ArtListenDetailsNewCourseBean {list}, by columnId, paged; type 2: the free-listen ones only
        server.on("services/groupchat2/getcolumncourselist", (req, store) -> {
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject lesson : store.where("voicecourses", "columnId", req.param("columnId", ""))) {
                if (!req.param("type", "1").equals("2") || Store.text(lesson, "isFreeListen").equals("1")) {
                    lessons.add(lesson);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(lessons, req));
            return Reply.ok(data);
        });
        // SpecialColumnApiImpl "GET_SPECIAL_COLUMN_DETAILS" (ArtListenActivity) -> ArtListenSpecialColumnDetalisBean, by columnid
        server.on("services/groupchat/getspeccol", (req, store) -> {
            JsonObject column = store.byId("voicecolumns", "columnId", req.param("columnid"));
            if (column == null) {
                return Reply.fail("专栏不存在");
            }
            String id = Store.text(column, "columnId");
            JsonObject data = new JsonObject();
            data.addProperty("columnid", column.get("columnId").getAsInt());
            data.add("title", column.get("title"));
            data.add("subtitle", column.get("courseInfo"));
            data.add("info", column.get("courseInfo"));
            data.add("price", column.get("courseprice"));
            data.addProperty("hasbargin", Store.text(column, "hasbargin").equals("1") ? 1 : 0);
            data.add("barginprice", column.get("coursebarginprice"));
            data.add("headimg", column.get("listImg"));
            data.add("backimg", column.get("listImg"));
            data.add("teacher", column.get("teacher"));
            java.util.List<JsonObject> lessons = store.where("voicecourses", "columnId", id);
            data.addProperty("coursesize", lessons.size());
            data.addProperty("personcount", listeners(store, "columnid", id));
            // ArtListenActivity names its reader by umiid alone
            JsonObject reader = store.byId("users", "umiid", req.param("umiid"));
            JsonObject spell = spellcluster(store, reader, column);
            data.addProperty("ispayed", Store.text(spell, "joinStatus").equals("0") && store.hasPaid(reader, "columnid", id) ? 1 : 0);
            data.addProperty("service_wxnum", "artfire01");
            data.add("service_qrcode_url", column.get("listImg"));
            data.addProperty("detailhtml", "<p>" + Store.text(column, "courseInfo") + "</p>");
            data.addProperty("isallowpreview", 1);
            data.add("share", column.get("share"));
            data.add("coursestatistics", new JsonArray());
            data.add("isAgree", column.get("isAgree"));
            data.add("isEarn", column.get("isEarn"));
            data.add("earnMoney", column.get("earnMoney"));
            data.add("vipPrice", column.get("vipPrice"));
            data.add("spellcluster", spell);
            // preview=1 (ArtListenFreeAuditionActivity): the free-listen lessons, each under its art period, and the share-to-listen ones
            JsonArray free = new JsonArray();
            JsonArray shared = new JsonArray();
            for (JsonObject lesson : lessons) {
                JsonObject item = lessonItem(store, lesson);
                if (Store.text(lesson, "isFreeListen").equals("1")) {
                    free.add(item);
                } else if (Store.text(lesson, "shareListen").equals("1")) {
                    shared.add(item);
                }
            }
            data.add("courses", free);
            data.add("sharecourses", shared);
            return Reply.ok(data);
        });
        // SpecialColumnApiImpl "GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST" -> ArtListenSpecialColumnDetalisListBean {list}, by columnid, paged
        server.on("services/groupchat/listspeccolcr", (req, store) -> {
            boolean paid = store.hasPaid(store.byId("users", "umiid", req.param("umiid")), "columnid", req.param("columnid", ""));
            JsonArray list = new JsonArray();
            for (com.google.gson.JsonElement e : store.page(store.where("voicecourses", "columnId", req.param("columnid", "")), req)) {
                JsonObject lesson = lessonItem(store, e.getAsJsonObject());
                lesson.addProperty("ispayed", paid ? 1 : 0);
                list.add(lesson);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // VoiceCourseRequestImpl.postForm -> VoiceCoureseDetailBean, by courseid
        server.on("services/groupchat/getcraudio", (req, store) -> {
            JsonObject course = store.byId("voicecourses", "courseid", req.param("courseid"));
            if (course == null) {
                return Reply.fail("课程不存在");
            }
            JsonObject user = store.user(req);
            JsonObject data = course.deepCopy();
            data.addProperty("ispayed", store.hasPaid(user, "crid", Store.text(course, "courseid")) ? 1 : 0);
            JsonObject column = new JsonObject();
            JsonObject owner = store.byId("voicecolumns", "columnId", Store.text(course, "columnId"));
            column.addProperty("columnid", owner == null ? "" : Store.text(owner, "columnId"));
            if (owner != null) {
                column.addProperty("ispayed", store.hasPaid(user, "columnid", Store.text(owner, "columnId")) ? 1 : 0);
                column.add("price", owner.get("courseprice"));
                column.add("barginprice", owner.get("coursebarginprice"));
                column.addProperty("hasbargin", Store.text(owner, "hasbargin").equals("1") ? 1 : 0);
                column.add("vipPrice", owner.get("vipPrice"));
                column.add("subtitle", owner.get("title"));
            }
            data.add("column", column);
            return Reply.ok(data);
        });
        // VoiceCourseRequestImpl.queryForm -> ManuscriptBean {article}: ShareEndpoints answers getcrmanuscript
        // VoiceCourseRequestImpl.getForm / putForm -> DiscussBean {appendData: [...]}, by crid
        // a course's discussions of the tab (selected()), or its notes board, with their likes
        server.on("services/groupchat/listdiscu", (req, store) -> {
            boolean notes = "1".equals(req.param("isNote"));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject item : notes ? NotesEndpoints.boardNotes(store, req) : store.where("voicediscussions", "crid", req.param("crid", ""))) {
                if (notes || selected(store, item, req)) {
                    shown.add(item);
                }
            }
            JsonArray page = store.page(shown, req);
            for (int i = 0; i < page.size(); i++) {
                page.set(i, liked(store, page.get(i).getAsJsonObject(), store.user(req)));
            }
            return Reply.ok(page);
        });
        server.on("services/groupchat/listdiscuhot", (req, store) ->
                Reply.ok(HomeEndpoints.array(store.where("voicediscussions", "crid", req.param("crid", "")))));
    }

    /** The column's group buy (BuyEndpoints.spellcluster) from its groups (coursetype 3). */
    private static JsonObject spellcluster(Store store, JsonObject user, JsonObject column) {
        return BuyEndpoints.spellcluster(store, user, BuyEndpoints.groups(store, "3", Store.text(column, "columnId")),
                BuyEndpoints.price(column, "course"), Store.text(column, "courseprice"));
    }

    /**
     * Whether a discussion belongs on the tab that select asks for (DiscussFragmentV5): 2 与我相关, the user's own and those
     * he replied to; 3 老师回复, his own that the course's teacher (a reply of umrole 3) replied to; 4 学生提问, the others';
     * 1 all.
     */
    private static boolean selected(Store store, JsonObject discuss, Request req) {
        String me = req.param("umiid", "");
        boolean mine = Store.text(discuss, "umiid").equals(me);
        boolean replied = false;
        boolean teacher = false;
        for (JsonObject reply : store.where("discussreplies", "dcid", Store.text(discuss, "dcid"))) {
            replied |= Store.text(reply.getAsJsonObject("o1"), "umiid").equals(me);
            teacher |= Store.text(reply.getAsJsonObject("o2"), "umrole").equals("3");
        }
        switch (req.param("select", "1")) {
            case "2":
                return mine || replied;
            case "3":
                return mine && teacher;
            case "4":
                return !mine;
            default:
                return true;
        }
    }

    /**
     * A discussion with its likes ("discusslikes", GlobalEndpoints' favordiscu): o1.islike 1 where the user liked it,
     * o1.dcfavornum and o1.praiseNum how many did; o1.dccmtnum how many replies ("discussreplies") it has.
     */
    static JsonObject liked(Store store, JsonObject discuss, JsonObject user) {
        JsonObject item = discuss.deepCopy();
        String dcid = Store.text(item, "dcid");
        if (item.has("o1")) {
            List<JsonObject> likes = store.where("discusslikes", "dcid", dcid);
            item.getAsJsonObject("o1").addProperty("dcfavornum", likes.size());
            item.getAsJsonObject("o1").addProperty("praiseNum", likes.size());
            item.getAsJsonObject("o1").addProperty("dccmtnum", store.where("discussreplies", "dcid", dcid).size());
            item.getAsJsonObject("o1").addProperty("islike", user != null
                    && likes.stream().anyMatch(like -> Store.text(like, "umiid").equals(Store.text(user, "umiid"))) ? 1 : 0);
        }
        return item;
    }

    /**
     * A column's lesson as the column pages list it: under its art period (ytperiods), or an empty period (no id, title
     * or time, white as the list shows a period without a colour) when it has none, with how many have listened to it.
     */
    private static JsonObject lessonItem(Store store, JsonObject lesson) {
        JsonObject item = lesson.deepCopy();
        item.addProperty("type", "1");
        JsonObject period = store.byId("ytperiods", "periodid", Store.text(lesson, "periodid"));
        if (period != null) {
            period = period.deepCopy();
            period.addProperty("themecolor", Store.text(period, "themecolor2"));
            item.add("period", period);
        } else {
            JsonObject none = new JsonObject();
            none.addProperty("periodid", 0);
            none.addProperty("title", "");
            none.addProperty("time", "");
            none.addProperty("themecolor", "#FFFFFF");
            item.add("period", none);
        }
        item.addProperty("personcount", listeners(store, "courseid", Store.text(lesson, "courseid")));
        return item;
    }

    /** How many users have listened to voice lessons (play times of type 3, NotesEndpoints) whose field is id. */
    private static long listeners(Store store, String field, String id) {
        return store.where("playtimes", "type", "3").stream().filter(p -> Store.text(p, field).equals(id))
                .map(p -> Store.text(p, "umiid")).distinct().count();
    }
}
