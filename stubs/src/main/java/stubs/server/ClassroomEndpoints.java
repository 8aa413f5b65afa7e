package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Going to class and teacher recording (courses part 4: CourseOpener, ClassActivity, ClassAutoActivity,
 * ClassMoreInfoActivity, RecordCourseActivity, PreviewCourseActivity).
 * <ul>
 * <li>classrooms: collection "classrooms", one item per course that has a classroom {courseid, crstate
 * ("0" = the course is still being made), courserecordstate ("0" recording, "1" tidying, "2" releasing,
 * "3" released), notice, clickcount, recordlasttime, lockcommand}. A course without one is released.</li>
 * <li>the course content: collection "classrecords", one item per message of a course in course order
 * {courseid, groupchatid, gcrid, messageId, contenttype (1 text, 2 image, 4 voice, 5 video, 6 link), body,
 * fileurl1/2, imageWidth/Height, voiceduration, linkurl/title/type, video fields, asrtext (a voice's text),
 * umiid, userid, nickname, usericon, time}. The teacher's recording (makecrrecord) edits it; students read
 * it (groupchatrecord2.0).</li>
 * <li>ratings "ratings" {umiid, courseid, score} (made by BuyEndpoints' gradecourse); notes are NotesEndpoints'
 * "notes" {umiid, crid, groupchatid, notetype (1 = private)}.</li>
 * </ul>
 * services/groupchat/classroom is Courses3Endpoints' path: it hands requests with a methodtype here.
 */
public class ClassroomEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // ClassApiImpl.requestChatData "GET_HISTORY_CHAT_URL_PER" (crid) -> ClassBean {listnum, list}
        server.on("services/groupchat/groupchatrecord2.0", (req, store) -> {
            List<JsonObject> records = store.where("classrecords", "courseid", req.param("crid", ""));
            JsonObject data = new JsonObject();
            data.addProperty("listnum", records.size());
            data.add("list", store.page(records, req));
            return Reply.ok(data);
        });
        // ClassApiImpl.requestChatData "GET_VIDEO_LIST" (crid, linktype) -> ClassVideoBean {list}: the course's links
        server.on("services/groupchat/groupchatrecordlink2.1", (req, store) -> {
            JsonArray links = new JsonArray();
            for (JsonObject record : store.where("classrecords", "courseid", req.param("crid", ""))) {
                if (Store.text(record, "contenttype").equals("6")
                        && Store.text(record, "linktype").equals(req.param("linktype", Store.text(record, "linktype")))) {
                    links.add(record);
                }
            }
            return Home2Endpoints.list(links);
        });
        // ClassApiImpl.requestRating "GET_RATING_DATA" (courseid) -> RatingBean {score (average), myscore}
        server.on("services/groupchat/getcoursegrade", (req, store) -> {
            JsonObject user = store.user(req);
            double sum = 0;
            double mine = 0;
            List<JsonObject> ratings = store.where("ratings", "courseid", req.param("courseid", ""));
            for (JsonObject rating : ratings) {
                sum += rating.get("score").getAsDouble();
                if (user != null && Store.text(rating, "umiid").equals(Store.text(user, "umiid"))) {
                    mine = rating.get("score").getAsDouble();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("score", ratings.isEmpty() ? 0 : sum / ratings.size());
            data.addProperty("myscore", mine);
            return Reply.ok(data);
        });
        // "GET_CLASS_NOTE" (crid) -> ClassNoteBean {list: {groupchatid, notecount, teacher, mine}}: the notes
        // others may see (and the user's own) per message
        server.on("services/groupchat2/listgcrwithnote", (req, store) -> {
            JsonObject user = store.user(req);
            String me = user == null ? "" : Store.text(user, "umiid");
            JsonObject course = course(store, req.param("crid", ""));
            String teacher = course == null ? "" : Store.text(course.getAsJsonObject("teacher"), "umiid");
            Map<String, JsonObject> counts = new LinkedHashMap<>();
            for (JsonObject note : store.where("notes", "crid", req.param("crid", ""))) {
                String owner = Store.text(note, "umiid");
                String groupchatid = Store.text(note, "groupchatid");
                if (groupchatid.isEmpty() || (Store.text(note, "notetype").equals("1") && !owner.equals(me))) {
                    continue;
                }
                JsonObject count = counts.get(groupchatid);
                if (count == null) {
                    count = new JsonObject();
                    count.addProperty("groupchatid", groupchatid);
                    count.addProperty("notecount", 0);
                    count.addProperty("teacher", 0);
                    count.addProperty("mine", 0);
                    counts.put(groupchatid, count);
                }
                count.addProperty("notecount", count.get("notecount").getAsInt() + 1);
                if (owner.equals(teacher)) {
                    count.addProperty("teacher", 1);
                }
                if (owner.equals(me)) {
                    count.addProperty("mine", 1);
                }
            }
            return Home2Endpoints.list(HomeEndpoints.array(counts.values()));
        });
        // "GET_TURN_TEXT" (gcrid) -> TurnTextBean {content}: the text of a voice message
        server.on("services/groupchat2/asrgcr", (req, store) -> {
            JsonObject record = store.byId("classrecords", "gcrid", req.param("gcrid"));
            if (record == null) {
                return Reply.fail("消息不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("content", Store.text(record, "asrtext"));
            return Reply.ok(data);
        });
        // CourseMessageSender.requestCourseData "GET_COURSE_DATA" (courseid, length, groupchatid = the page
        // ends before it) -> CourseDataBean {listgct}, isFirst "1" on the course's first message
        server.on("services/groupchat/getcrrecord", (req, store) -> {
            List<JsonObject> records = store.where("classrecords", "courseid", req.param("courseid", ""));
            int end = records.size();
            JsonObject before = req.param("groupchatid") == null ? null : store.byId("classrecords", "groupchatid", req.param("groupchatid"));
            if (before != null && records.contains(before)) {
                end = records.indexOf(before);
            }
            int start = Math.max(0, end - req.intParam("length", end));
            JsonArray page = new JsonArray();
            for (int i = start; i < end; i++) {
                JsonObject item = records.get(i).deepCopy();
                item.addProperty("isFirst", i == 0 ? "1" : "0");
                item.addProperty("state", "0");
                page.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("listgct", page);
            return Reply.ok(data);
        });
        // CourseMessageSender.postMessage: a recorded message (MessageBean: type 1 append, 3 update, 4 insert
        // below belowgroupchatid, 5 move; or {type 2, groupchatid} delete) -> {lastedittime, messageId}
        server.on("services/groupchat/makecrrecord", (req, store) -> {
            String courseId = req.param("courseid", "");
            JsonObject classroom = store.byId("classrooms", "courseid", courseId);
            // the signed-in teacher (a delete), or the sender a recorded message names in content.umiid (sent without a token)
            JsonObject sender = store.user(req) != null ? store.user(req) : req.json.has("content") ? req.json.getAsJsonObject("content") : new JsonObject();
            if (!teaches(store, Store.text(sender, "umiid"), courseId)) {
                return Reply.fail("无权录制");
            }
            if (classroom == null || !Store.text(classroom, "courserecordstate").equals("0")) {
                return Reply.fail("课程不在录制中");
            }
            String type = req.param("type", "1");
            String groupchatid = req.param("groupchatid");
            List<JsonObject> records = store.all("classrecords");
            JsonObject old = groupchatid == null ? null : store.byId("classrecords", "groupchatid", groupchatid);
            JsonObject data = new JsonObject();
            long now = System.currentTimeMillis();
            data.addProperty("lastedittime", String.valueOf(now));
            classroom.addProperty("recordlasttime", now);
            if (type.equals("2")) {
                records.remove(old);
                data.addProperty("messageId", "");
                return Reply.ok(data);
            }
            JsonObject content = req.json.getAsJsonObject("content");
            JsonObject record = old == null ? new JsonObject() : old;
            for (Map.Entry<String, JsonElement> field : content.entrySet()) {
                record.add(field.getKey(), field.getValue());
            }
            record.addProperty("courseid", courseId);
            if (old == null) {
                store.add("classrecords", "gcrid", record);
                records.remove(record);
            }
            if (type.equals("4") || type.equals("5")) {
                // a message put between others gets an id with a dot: the app then asks for resortcrrecord
                records.remove(record);
                JsonObject below = req.param("belowgroupchatid") == null ? null : store.byId("classrecords", "groupchatid", req.param("belowgroupchatid"));
                records.add(below == null ? firstOf(records, courseId) : records.indexOf(below) + 1, record);
                record.addProperty("messageId", (below == null ? "0" : Store.text(below, "messageId")) + ".5");
            } else if (old == null) {
                long last = 0;
                for (JsonObject other : store.where("classrecords", "courseid", courseId)) {
                    last = Math.max(last, (long) Double.parseDouble(Store.text(other, "messageId").isEmpty() ? "0" : Store.text(other, "messageId")));
                }
                records.add(record);
                record.addProperty("messageId", String.valueOf(last + 1));
            }
            data.addProperty("messageId", Store.text(record, "messageId"));
            return Reply.ok(data);
        });
        // CourseMessageSender.requestRecordSort "RECORD_SORT" (courseid): numbers the course's messages 1, 2, ... in
        // their order -> {messageinfo: {groupchatid: messageId}}
        server.on("services/groupchat/resortcrrecord", (req, store) -> {
            JsonObject info = new JsonObject();
            int n = 0;
            for (JsonObject record : store.where("classrecords", "courseid", req.param("courseid", ""))) {
                record.addProperty("messageId", String.valueOf(++n));
                info.addProperty(Store.text(record, "groupchatid"), Store.text(record, "messageId"));
            }
            JsonObject data = new JsonObject();
            data.add("messageinfo", info);
            return Reply.ok(data);
        });
        // CourseMessageSender.requestLockStatus "GET_LOCK_STATUS" (crid, lockcommand "lock,<client>" or
        // "unlock,<client>"; none = only ask) -> LockStautsBean {lockcommand}
        server.on("services/groupchat/lockcr", (req, store) -> {
            JsonObject classroom = store.byId("classrooms", "courseid", req.param("crid", ""));
            if (classroom == null) {
                return Reply.fail("课程不存在");
            }
            if (store.user(req) == null || !teaches(store, Store.text(store.user(req), "umiid"), req.param("crid", ""))) {
                return Reply.fail("无权录制");
            }
            if (req.param("lockcommand") != null) {
                classroom.addProperty("lockcommand", req.param("lockcommand"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("lockcommand", Store.text(classroom, "lockcommand"));
            return Reply.ok(data);
        });
        // CourseMessageSender.requestCourseInfo "RELEASE_COURSE" (courseid): the teacher releases the course
        server.on("services/groupchat/finishcrrecord", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject course = course(store, req.param("courseid", ""));
            JsonObject classroom = store.byId("classrooms", "courseid", req.param("courseid", ""));
            if (user == null || course == null || classroom == null
                    || !Store.text(course.getAsJsonObject("teacher"), "umiid").equals(Store.text(user, "umiid"))) {
                return Reply.fail("无权发布");
            }
            classroom.addProperty("crstate", "1");
            classroom.addProperty("courserecordstate", "3");
            return Reply.ok();
        });
    }

    /**
     * services/groupchat/classroom with methodtype 1 (CourseOpener, course detail "GET_COURSE_INFO": crid) ->
     * the course's classroom {coursename, crstate, courserecordstate, teacher, jurisdiction (the teacher's
     * umiid, when the user is the teacher), ...}; methodtype 2 (ClassMoreInfoActivity: crid) ->
     * ClassMoreInfoBean {crname, crannouncement, courseinfo, membernum, member}.
     */
    static JsonObject classroom(Request req, Store store) {
        String crid = req.param("crid", "");
        JsonObject course = course(store, crid);
        if (course == null) {
            return Reply.fail("课程不存在");
        }
        JsonObject classroom = store.byId("classrooms", "courseid", crid);
        JsonObject user = store.user(req);
        JsonObject teacher = course.getAsJsonObject("teacher");
        JsonObject data = new JsonObject();
        if (req.param("methodtype", "1").equals("2")) {
            JsonArray members = new JsonArray();
            List<String> ids = new ArrayList<>();
            ids.add(Store.text(teacher, "umiid"));
            for (JsonObject order : store.all("orders")) {
                if (Store.text(order, "courseid").equals(crid) && Store.text(order, "paystate").equals("1")
                        && !ids.contains(Store.text(order, "umiid"))) {
                    ids.add(Store.text(order, "umiid"));
                }
            }
            for (String id : ids) {
                JsonObject member = store.byId("users", "umiid", id);
                if (member != null) {
                    JsonObject m = new JsonObject();
                    m.add("umiid", member.get("umiid"));
                    m.addProperty("umalias", Store.text(member, "umalias"));
                    m.addProperty("umsmallpic", Store.text(member, "umsmallpic"));
                    m.addProperty("umlargepic", Store.text(member, "umlargepic"));
                    m.addProperty("umpoplevel", "1");
                    m.addProperty("umrole", id.equals(Store.text(teacher, "umiid")) ? "1" : "0");
                    members.add(m);
                }
            }
            data.addProperty("crname", Store.text(course, "coursename"));
            data.addProperty("crannouncement", classroom == null ? "" : Store.text(classroom, "notice"));
            data.addProperty("courseinfo", Store.text(course, "courseinfo"));
            data.addProperty("courseinfourl", "");
            data.addProperty("coursetips", "");
            data.addProperty("iscollect", 0);
            data.addProperty("membernum", String.valueOf(members.size()));
            data.add("member", members);
            return Reply.ok(data);
        }
        data.addProperty("coursename", Store.text(course, "coursename"));
        data.addProperty("crstate", classroom == null ? "1" : Store.text(classroom, "crstate"));
        data.addProperty("courserecordstate", classroom == null ? "3" : Store.text(classroom, "courserecordstate"));
        data.addProperty("notice", classroom == null ? "" : Store.text(classroom, "notice"));
        data.addProperty("clickcount", classroom == null ? 0 : classroom.get("clickcount").getAsInt());
        data.addProperty("recordlasttime", classroom == null || !classroom.has("recordlasttime") ? 0L : classroom.get("recordlasttime").getAsLong());
        data.addProperty("starttime", Store.text(course, "coursestarttime"));
        data.addProperty("share", "");
        data.add("teacher", teacher);
        JsonObject jurisdiction = new JsonObject();
        if (user != null && Store.text(user, "umiid").equals(Store.text(teacher, "umiid"))) {
            jurisdiction.addProperty(Store.text(user, "umiid"), "1");
        }
        data.add("jurisdiction", jurisdiction);
        return Reply.ok(data);
    }

    /** Whether the user umiid is the teacher of the course (or series lesson) crid. */
    private static boolean teaches(Store store, String umiid, String crid) {
        JsonObject course = course(store, crid);
        return course != null && Store.text(course.getAsJsonObject("teacher"), "umiid").equals(umiid);
    }

    /** The single course or series lesson with this id, or null. */
    static JsonObject course(Store store, String crid) {
        JsonObject course = store.byId("courses", "courseid", crid);
        return course != null ? course : store.byId("serieslessons", "courseid", crid);
    }

    /** The recording state of the course's classroom; with none, 3 (released, open for replay). */
    static int recordState(Store store, String crid) {
        JsonObject classroom = store.byId("classrooms", "courseid", crid);
        return classroom == null ? 3 : classroom.get("courserecordstate").getAsInt();
    }

    /** Where a message moved to the top of its course goes: before the course's first message. */
    private static int firstOf(List<JsonObject> records, String courseId) {
        for (int i = 0; i < records.size(); i++) {
            if (Store.text(records.get(i), "courseid").equals(courseId)) {
                return i;
            }
        }
        return records.size();
    }
}
