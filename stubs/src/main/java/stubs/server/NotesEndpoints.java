package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Notes, study time and course discussions (courses part 5).
 * <ul>
 * <li>notes: collection "notes", one item per note in the shape NoteDetailsListBean's list items read
 * (o1, o2, l1, courseinfo) plus top-level dcid, umiid, crid, crsid, groupchatid, notetype for lookups;
 * made by newdiscussion1.6 with isnote 1.</li>
 * <li>note categories: "notetags" {tlid, umiid, tltype, title, desc}; a note in a category:
 * "notetagassoc" {tlid, dcid}.</li>
 * <li>study time: "playtimes", one item per stretch played (GlobalEndpoints' submitclassdura) {umiid, type
 * (1 open course, 2 series lesson, 3 voice lesson), courseid, seriesid, columnid, duration (s), time}; its day is
 * the local midnight before its time.</li>
 * <li>discussions: "voicediscussions" (listed by VoiceEndpoints' listdiscu by crid), items {crid, dcid, o1,
 * o2, l1}; replies "discussreplies" {dcid, dcrid, o1, o2}.</li>
 * </ul>
 */
public class NotesEndpoints implements StubServer.Endpoints {

    private static final long DAY = 24L * 3600 * 1000;

    @Override
    public void register(StubServer server) {
        // NoteRequestSender.request / ClassificationRequestImpl -> NoteClassificationListBean {list}
        server.on("services/system/listtag", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject tag : store.where("notetags", "umiid", req.param("umiid", ""))) {
                JsonObject item = tag.deepCopy();
                List<JsonObject> assoc = store.where("notetagassoc", "tlid", Store.text(tag, "tlid"));
                item.addProperty("notecount", assoc.size());
                boolean contain = false;
                for (JsonObject a : assoc) {
                    contain |= Store.text(a, "dcid").equals(req.param("dcid", ""));
                }
                item.addProperty("contain", contain ? 1 : 0);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // ClassificationRequester -> CreateClassification {tlid}: a new category, or the one named by tlid edited
        server.on("services/system/maketag", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject tag = store.byId("notetags", "tlid", req.param("tlid"));
            if (tag != null && !Store.text(tag, "umiid").equals(Store.text(user, "umiid"))) {
                return Reply.fail("分类不存在");
            }
            if (tag == null) {
                tag = new JsonObject();
                tag.addProperty("umiid", Store.text(user, "umiid"));
                tag.addProperty("tltype", req.param("tltype", ""));
                store.add("notetags", "tlid", tag);
            }
            tag.addProperty("title", req.param("title", ""));
            tag.addProperty("desc", req.param("desc", ""));
            JsonObject data = new JsonObject();
            data.add("tlid", tag.get("tlid"));
            return Reply.ok(data);
        });
        // ClassificationRequestImpl.setClassification: the note (entityid) is in exactly the categories of tlids_str
        server.on("services/system/maketagassoc", (req, store) -> {
            String dcid = req.param("entityid", "");
            store.all("notetagassoc").removeIf(a -> Store.text(a, "dcid").equals(dcid));
            for (String tlid : req.param("tlids_str", "").split(",")) {
                if (!tlid.isEmpty()) {
                    JsonObject a = new JsonObject();
                    a.addProperty("tlid", tlid);
                    a.addProperty("dcid", dcid);
                    store.all("notetagassoc").add(a);
                }
            }
            return Reply.ok();
        });
        // NoteDetailsListRequest.deleteClassification: the category and its links
        server.on("services/system/deltag", (req, store) -> {
            String tlid = req.param("tlid", "");
            store.all("notetags").removeIf(t -> Store.text(t, "tlid").equals(tlid));
            store.all("notetagassoc").removeIf(a -> Store.text(a, "tlid").equals(tlid));
            return Reply.ok();
        });
        // NoteDetailsListRequest.getNoteList / NoteListModelImpl -> NoteDetailsListBean {hasrest, list}:
        // select 1 a user's notes of a course (crid) or series (crsid), notetype 1 = private only;
        // select 2 the notes on one class item (groupchatid); select 3 the notes of a category (cateid)
        server.on("services/groupchat2/listnote", (req, store) -> {
            List<JsonObject> notes = new ArrayList<>();
            String select = req.param("select", "1");
            for (JsonObject note : store.all("notes")) {
                boolean mine = Store.text(note, "umiid").equals(req.param("umiid", ""));
                if (select.equals("3")) {
                    if (!store.where("notetagassoc", "tlid", req.param("cateid", "")).stream()
                            .anyMatch(a -> Store.text(a, "dcid").equals(Store.text(note, "dcid")))) {
                        continue;
                    }
                } else if (select.equals("2")) {
                    if (!Store.text(note, "groupchatid").equals(req.param("groupchatid", ""))
                            || (!mine && Store.text(note, "notetype").equals("1"))) {
                        continue;
                    }
                } else if (!mine || (req.param("crid") != null && !Store.text(note, "crid").equals(req.param("crid")))
                        || (req.param("crsid") != null && !Store.text(note, "crsid").equals(req.param("crsid")))
                        || (req.param("notetype") != null && !Store.text(note, "notetype").equals(req.param("notetype")))) {
                    continue;
                }
                notes.add(note);
            }
            JsonArray page = store.page(notes, req);
            JsonObject data = new JsonObject();
            data.addProperty("hasrest", req.intParam("start", 0) + page.size() < notes.size() ? 1 : 0);
            data.add("list", page);
            return Reply.ok(data);
        });
        // operdiscu on a note or discussion (dcid): action 1 sticks it to the top, 2 unsticks, 3 deletes
        server.on("services/groupchat/operdiscu", (req, store) -> {
            String dcid = req.param("dcid", "");
            JsonObject discuss = store.byId("voicediscussions", "dcid", dcid);
            if (discuss != null && !req.param("action", "").equals("3")) {
                discuss.getAsJsonObject("o1").addProperty("istop", req.param("action", "").equals("1") ? 1 : 0);
            }
            if (req.param("action", "").equals("3")) {
                store.all("notes").removeIf(n -> Store.text(n, "dcid").equals(dcid));
                store.all("notetagassoc").removeIf(a -> Store.text(a, "dcid").equals(dcid));
                store.all("voicediscussions").removeIf(d -> Store.text(d, "dcid").equals(dcid));
            }
            return Reply.ok();
        });
        // NoteStatisticsApiImpl -> MyNoteListBean {list}: the user's notes grouped by course or series
        server.on("services/user2/listnotestatistics", (req, store) -> {
            JsonArray list = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject note : store.where("notes", "umiid", req.param("umiid", ""))) {
                JsonObject info = note.getAsJsonObject("courseinfo");
                String key = Store.text(info, "coursetype").equals("2") ? "s" + Store.text(info, "seriesid")
                        : "c" + Store.text(info, "courseid");
                if (!seen.contains(key)) {
                    seen.add(key);
                    JsonObject item = info.deepCopy();
                    JsonObject series = store.byId("series", "seriesid", Store.text(info, "seriesid"));
                    item.addProperty("seriesname", series != null ? Store.text(series, "seriesname") : Store.text(info, "coursename"));
                    list.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // NoteRequestSender.requestSilently -> NoteStudyTimeOnSevenDayBean: the user's last seven days, today last
        server.on("services/user2/statisclassduraweek", (req, store) -> {
            Map<Long, List<JsonObject>> days = days(store, req.param("umiid", ""));
            JsonArray week = new JsonArray();
            int continued = 0;
            boolean running = true;
            for (int daysAgo = 0; daysAgo < 7; daysAgo++) {
                int duration = duration(days.get(midnight(daysAgo)));
                running &= duration > 0;
                continued += running ? 1 : 0;
                JsonObject item = new JsonObject();
                item.addProperty("time", midnight(daysAgo));
                item.addProperty("duration", duration);
                JsonArray reversed = new JsonArray();
                reversed.add(item);
                reversed.addAll(week);
                week = reversed;
            }
            JsonObject data = new JsonObject();
            data.addProperty("continuedays", continued);
            data.addProperty("totaldays", days.size());
            data.addProperty("notecount", store.where("notes", "umiid", req.param("umiid", "")).size());
            data.add("weekdata", week);
            return Reply.ok(data);
        });
        // StatisticsApiImpl -> HistoricalRecordsBean {hasrest, list}: the days the user studied, newest first, paged
        server.on("services/user2/statisclassdura", (req, store) -> {
            List<JsonObject> items = new ArrayList<>();
            for (Map.Entry<Long, List<JsonObject>> day : days(store, req.param("umiid", "")).entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("time", day.getKey());
                item.addProperty("duration", duration(day.getValue()));
                items.add(item);
            }
            JsonArray page = store.page(items, req);
            JsonObject data = new JsonObject();
            data.addProperty("hasrest", req.intParam("start", 0) + page.size() < items.size() ? 1 : 0);
            data.add("list", page);
            return Reply.ok(data);
        });
        // StudyStatisticsRequest -> StudyHistoryDetailsBean {open, series, column} of the user's day starting at time:
        // the open courses (type 1), series (2, by seriesid) and voice lessons (3) played, each with its seconds
        server.on("services/user2/showclassdurabyzerotime", (req, store) -> {
            JsonObject data = new JsonObject();
            String[] parts = {"open", "series", "column"};
            for (String part : parts) {
                data.add(part, new JsonArray());
            }
            Map<String, JsonObject> items = new LinkedHashMap<>();
            for (JsonObject play : days(store, req.param("umiid", "")).getOrDefault(Long.parseLong(req.param("time", "0")), new ArrayList<>())) {
                int type = Store.text(play, "type").equals("2") ? 2 : Store.text(play, "type").equals("3") ? 3 : 1;
                boolean series = type == 2;
                String id = Store.text(play, series ? "seriesid" : "courseid");
                JsonObject item = items.get(type + "/" + id);
                if (item == null) {
                    JsonObject named = series ? store.byId("series", "seriesid", id) : store.byId(type == 3 ? "voicecourses" : "courses", "courseid", id);
                    item = new JsonObject();
                    item.addProperty(series ? "seriesid" : "courseid", id);
                    item.addProperty(series ? "seriesname" : "coursename", named == null ? "" : Store.text(named, series ? "seriesname" : "coursename"));
                    item.addProperty("duration", 0);
                    items.put(type + "/" + id, item);
                    data.getAsJsonArray(parts[type - 1]).add(item);
                }
                item.addProperty("duration", item.get("duration").getAsInt() + play.get("duration").getAsInt());
            }
            return Reply.ok(data);
        });
        // NoteApiImpl / PostCommentJsonRequester: a note (isnote 1) or a discussion of a course (groupid);
        // replies [{o1: {dcid, groupchatid}}]
        server.on("services/groupchat/newdiscussion1.6", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            boolean note = req.param("isnote", "0").equals("1");
            JsonObject item = new JsonObject();
            // one dcid sequence for notes and discussions
            long dcid = 0;
            for (JsonObject other : store.all("notes")) {
                dcid = Math.max(dcid, other.get("dcid").getAsLong());
            }
            for (JsonObject other : store.all("voicediscussions")) {
                dcid = Math.max(dcid, other.get("dcid").getAsLong());
            }
            item.addProperty("dcid", dcid + 1);
            store.add(note ? "notes" : "voicediscussions", "dcid", item);
            item.addProperty("umiid", Store.text(user, "umiid"));
            item.addProperty("crid", req.param("groupid", ""));
            item.addProperty("crsid", req.param("crsid", ""));
            item.addProperty("groupchatid", req.param("groupchatid", ""));
            item.addProperty("notetype", req.param("notetype", "0"));
            JsonObject o1 = new JsonObject();
            o1.add("dcid", item.get("dcid"));
            o1.add("umiid", item.get("umiid"));
            o1.addProperty("crid", req.intParam("groupid", 0));
            o1.addProperty("crsid", req.intParam("crsid", 0));
            o1.addProperty("groupchatid", req.param("groupchatid", ""));
            o1.addProperty("dccontent", req.param("content", ""));
            o1.addProperty("isnote", note ? 1 : 0);
            o1.addProperty("notetype", req.intParam("notetype", 0));
            o1.addProperty("dcishomework", req.intParam("ishomework", 0));
            o1.addProperty("dciscomment", 0);
            o1.addProperty("dcpubtime", System.currentTimeMillis());
            if (note) {
                // the class item the note is on (ClassroomEndpoints' "classrecords")
                JsonObject record = store.byId("classrecords", "groupchatid", req.param("groupchatid"));
                JsonObject content = record == null ? new JsonObject() : record.deepCopy();
                if (record == null) {
                    content.addProperty("contenttype", 1);
                }
                o1.add("messagecontent", content);
            }
            item.add("o1", o1);
            item.add("o2", author(user));
            JsonArray images = new JsonArray();
            JsonElement sent = req.json.get("image");
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement image : sent.getAsJsonArray()) {
                    JsonObject l1 = new JsonObject();
                    l1.add("dcid", item.get("dcid"));
                    // image ids unique over all discussions: the image comments name an image by it alone
                    l1.addProperty("dcfid", item.get("dcid").getAsLong() * 100 + images.size() + 1);
                    l1.add("dcfurl1", image.getAsJsonObject().get("imageurl"));
                    l1.add("dcfurl1wh", image.getAsJsonObject().get("imagewh"));
                    // the server's second size of the picture: here the same file
                    l1.add("dcfurl2", image.getAsJsonObject().get("imageurl"));
                    l1.add("dcfurl2wh", image.getAsJsonObject().get("imagewh"));
                    images.add(l1);
                }
            }
            item.add("l1", images);
            JsonObject course = store.byId("courses", "courseid", req.param("groupid"));
            JsonObject series = store.byId("series", "seriesid", req.param("crsid"));
            // a series lesson's post names its series and, in a small-class series, the poster's class (DiscussDetailBean)
            JsonObject grade = series != null && Store.text(series, "crsType").equals("2")
                    ? Courses3Endpoints.grade(store, Store.text(user, "umiid"), Store.text(series, "seriesid")) : null;
            o1.addProperty("seriesid", req.intParam("crsid", 0));
            o1.addProperty("ciid", grade == null ? 0 : grade.get("classId").getAsInt());
            JsonObject info = new JsonObject();
            info.addProperty("courseid", req.intParam("groupid", 0));
            info.addProperty("seriesid", req.intParam("crsid", 0));
            info.addProperty("coursetype", series != null ? 2 : 1);
            // a series lesson's names the lesson and its place in its series (seriesnum, from 1)
            JsonObject lesson = series == null ? null : store.byId("serieslessons", "courseid", req.param("groupid"));
            info.addProperty("seriesnum", lesson == null ? 0 : store.where("serieslessons", "seriesid", req.param("crsid")).indexOf(lesson) + 1);
            info.addProperty("coursename", lesson != null ? Store.text(lesson, "coursename") : series != null ? Store.text(series, "seriesname")
                    : course != null ? Store.text(course, "coursename") : "");
            // its teacher as the course answers name him: the lesson's, the series' or the course's
            JsonObject taught = lesson != null ? lesson : series != null ? series : course;
            info.addProperty("teachername", taught != null ? Store.text(taught.getAsJsonObject("teacher"), "name") : "");
            item.add("courseinfo", info);
            JsonArray data = new JsonArray();
            data.add(item);
            return Reply.ok(data);
        });
        // DiscussRequester.postParams -> DiscussDetailBean {discuss (with its likes), course, replylist (paged)}, by dcid
        server.on("services/groupchat/getdiscu", (req, store) -> {
            JsonObject discuss = store.byId("voicediscussions", "dcid", req.param("dcid"));
            if (discuss == null) {
                discuss = store.byId("notes", "dcid", req.param("dcid"));
            }
            if (discuss == null) {
                return Reply.fail("讨论不存在");
            }
            JsonObject data = new JsonObject();
            // the detail names its reader by umiid alone (no utoken)
            data.add("discuss", VoiceEndpoints.liked(store, discuss, store.byId("users", "umiid", req.param("umiid"))));
            JsonObject course = ClassroomEndpoints.course(store, Store.text(discuss, "crid"));
            if (course != null && store.byId("series", "seriesid", Store.text(discuss, "crsid")) != null) {
                course = course.deepCopy(); // a series lesson's: of the type CourseOpener opens a series lesson by
                course.addProperty("coursetype", 2);
            } else if (course != null && store.byId("courses", "courseid", Store.text(discuss, "crid")) != null) {
                // a plain course's: published, in its classroom's recording state (none: released), as its detail gives it
                course = course.deepCopy();
                course.addProperty("coursepublishstate", 1);
                course.addProperty("courserecordstate", ClassroomEndpoints.recordState(store, Store.text(discuss, "crid")));
            }
            data.add("course", course == null ? new JsonObject() : course);
            data.add("replylist", store.page(store.where("discussreplies", "dcid", req.param("dcid", "")), req));
            return Reply.ok(data);
        });
        // DiscussRequester.postObject: a reply (text or voice url) to a discussion, to another reply when dcrid
        server.on("services/groupchat/replydiscu", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("dcid", req.param("dcid", ""));
            store.add("discussreplies", "dcrid", reply);
            JsonObject o1 = new JsonObject();
            o1.addProperty("dcid", req.intParam("dcid", 0));
            o1.add("dcrid", reply.get("dcrid"));
            o1.addProperty("pdcrid", req.intParam("dcrid", 0));
            o1.add("umiid", user.get("umiid"));
            o1.addProperty("dcrcontent", req.param("content", ""));
            o1.addProperty("dcrcontenttype", req.intParam("contenttype", 1));
            o1.addProperty("dcrduration", req.param("duration", ""));
            o1.addProperty("dcrtime", System.currentTimeMillis());
            reply.add("o1", o1);
            JsonObject o2 = author(user);
            // role "3": the teacher of the discussion's course or series lesson
            JsonObject discuss = store.byId("voicediscussions", "dcid", req.param("dcid"));
            if (discuss == null) {
                discuss = store.byId("notes", "dcid", req.param("dcid"));
            }
            JsonObject course = discuss == null ? null : ClassroomEndpoints.course(store, Store.text(discuss, "crid"));
            boolean teacher = course != null && course.has("teacher")
                    && Store.text(course.getAsJsonObject("teacher"), "umiid").equals(Store.text(user, "umiid"));
            o2.addProperty("umrole", teacher ? "3" : "0");
            reply.add("o2", o2);
            return Reply.ok(reply);
        });
        // DiscussRequester.postMap: delete a reply (dcrid)
        server.on("services/groupchat/deldiscureply", (req, store) -> {
            store.all("discussreplies").removeIf(r -> Store.text(r, "dcrid").equals(req.param("dcrid", "")));
            return Reply.ok();
        });
        // PostApiImpl.postRequest: a teacher's voice comment on one image (imageid) of a discussion, kept in
        // the image's commentlist
        server.on("services/groupchat/commentdiscuimg", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject image = image(store, req.param("imageid", ""));
            if (image == null) {
                return Reply.fail("图片不存在");
            }
            if (!image.has("commentlist")) {
                image.add("commentlist", new JsonArray());
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentid", image.get("dcfid").getAsLong() * 100 + image.getAsJsonArray("commentlist").size() + 1);
            comment.add("imageid", image.get("dcfid"));
            comment.addProperty("commenttype", req.intParam("commenttype", 1));
            comment.addProperty("commenttime", System.currentTimeMillis());
            JsonObject commenter = new JsonObject();
            commenter.add("umiid", user.get("umiid"));
            commenter.add("name", user.get("umalias"));
            commenter.add("icon", user.get("umsmallpic"));
            comment.add("commenter", commenter);
            comment.add("voiceimageparam", req.json.get("voiceimageparam"));
            image.getAsJsonArray("commentlist").add(comment);
            image.addProperty("dcflastcommentime", System.currentTimeMillis());
            JsonObject discuss = store.byId("voicediscussions", "dcid", Store.text(image, "dcid"));
            if (discuss != null) {
                discuss.getAsJsonObject("o1").addProperty("dciscomment", 1);
            }
            return Reply.ok();
        });
        // SeeCommentRequester.getCommentList -> SeeCommentBean {discuss {o1, o2}, list}: the commented images
        // of a discussion (discussid)
        server.on("services/groupchat/listdiscuimgcomment", (req, store) -> {
            JsonObject discuss = store.byId("voicediscussions", "dcid", req.param("discussid"));
            if (discuss == null) {
                return Reply.fail("讨论不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : discuss.getAsJsonArray("l1")) {
                JsonObject image = e.getAsJsonObject();
                if (image.has("commentlist") && image.getAsJsonArray("commentlist").size() > 0) {
                    JsonObject item = new JsonObject();
                    item.add("imageid", image.get("dcfid"));
                    item.add("imageurl1", image.get("dcfurl1"));
                    item.add("commentlasttime", image.get("dcflastcommentime"));
                    item.add("commentlist", image.get("commentlist"));
                    list.add(item);
                }
            }
            JsonObject head = new JsonObject();
            head.add("o1", discuss.get("o1"));
            head.add("o2", discuss.get("o2"));
            JsonObject data = new JsonObject();
            data.add("discuss", head);
            data.add("list", list);
            return Reply.ok(data);
        });
        // SeeCommentRequester.postCommentText: the user's comments on one image (commentid = the image id)
        server.on("services/groupchat/deldiscuimgcomment", (req, store) -> {
            JsonObject image = image(store, req.param("commentid", ""));
            if (image != null && image.has("commentlist")) {
                JsonArray kept = new JsonArray();
                for (JsonElement c : image.getAsJsonArray("commentlist")) {
                    if (!Store.text(c.getAsJsonObject().getAsJsonObject("commenter"), "umiid").equals(req.param("umiid", ""))) {
                        kept.add(c);
                    }
                }
                image.add("commentlist", kept);
            }
            return Reply.ok();
        });
        // DiscussRequester.requestWithParams -> WorkBean {list}: homework (discussions with dcishomework 1)
        // of a course (crid); type 1 the user's own, 2 not yet reviewed, 3 reviewed
        server.on("services/appv5/gethomeworklist", (req, store) -> {
            List<JsonObject> works = new ArrayList<>();
            String type = req.param("type", "1");
            for (JsonObject d : store.where("voicediscussions", "crid", req.param("crid", ""))) {
                JsonObject o1 = d.getAsJsonObject("o1");
                boolean reviewed = false;
                for (JsonElement image : d.getAsJsonArray("l1")) {
                    reviewed |= image.getAsJsonObject().has("commentlist") && image.getAsJsonObject().getAsJsonArray("commentlist").size() > 0;
                }
                if (!Store.text(o1, "dcishomework").equals("1") || (type.equals("1") && !Store.text(d, "umiid").equals(req.param("umiid", "")))
                        || (type.equals("2") && reviewed) || (type.equals("3") && !reviewed)) {
                    continue;
                }
                JsonObject work = new JsonObject();
                work.add("id", d.get("dcid"));
                work.add("content", o1.get("dccontent"));
                JsonArray l1 = d.getAsJsonArray("l1");
                String[] wh = l1.size() > 0 ? Store.text(l1.get(0).getAsJsonObject(), "dcfurl1wh").split(",") : new String[0];
                work.addProperty("coverUrl", l1.size() > 0 ? Store.text(l1.get(0).getAsJsonObject(), "dcfurl1") : "");
                work.addProperty("imgWidth", wh.length == 2 ? Integer.parseInt(wh[0].trim()) : 0);
                work.addProperty("imgHeight", wh.length == 2 ? Integer.parseInt(wh[1].trim()) : 0);
                work.addProperty("imgNum", l1.size());
                work.addProperty("isPass", o1.has("ispass") ? o1.get("ispass").getAsInt() : 0);
                List<JsonObject> praises = store.where("homeworkpraises", "moduleId", Store.text(d, "dcid"));
                work.addProperty("hdPraiseNum", praises.size());
                work.addProperty("isPraise", praises.stream().anyMatch(p -> Store.text(p, "umiid").equals(req.param("umiid", ""))) ? 1 : 0);
                work.add("headImg", d.getAsJsonObject("o2").get("umsmallpic"));
                work.add("userName", d.getAsJsonObject("o2").get("umalias"));
                works.add(work);
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(works, req));
            return Reply.ok(data);
        });
        // MyHomeWorkFragment (DiscussRequester.requestMapD): type 1 the paid series the user has handed no homework in
        // (WaitHandHomeWorkBean), type 2 the user's homework (AlreadyHandHomeWorkBean)
        server.on("services/appv5/getmyhomeworklist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject d : store.where("voicediscussions", "umiid", Store.text(user, "umiid"))) {
                if (Store.text(d.getAsJsonObject("o1"), "dcishomework").equals("1")) {
                    mine.add(d);
                }
            }
            List<JsonObject> items = new ArrayList<>();
            if (req.param("type", "1").equals("1")) {
                for (JsonObject series : store.all("series")) {
                    String id = Store.text(series, "seriesid");
                    if (store.hasPaid(user, "seriesid", id) && mine.stream().noneMatch(d -> Store.text(d, "crsid").equals(id))) {
                        items.add(seriesCourse(series));
                    }
                }
            } else {
                for (JsonObject d : mine) {
                    items.add(seriesWork(store, d));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(items, req));
            return Reply.ok(data);
        });
        // MyGraduationFragment (DiscussRequester.requestMapF) -> GraduateWorkBean: the user's paid series; type 1 those in
        // which a teacher has passed the user's homework (graduated), type 2 the others
        server.on("services/appv5/getmydiplomalist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject series : store.all("series")) {
                String id = Store.text(series, "seriesid");
                if (store.hasPaid(user, "seriesid", id) && graduated(store, Store.text(user, "umiid"), id) == req.param("type", "1").equals("1")) {
                    items.add(seriesCourse(series));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(items, req));
            return Reply.ok(data);
        });
        // MyHomeWorkCenterFragment (DiscussRequester.requestMapG) -> WorkCenterBean: the homework handed in to the
        // series the user teaches; type 1 not yet commented, 2 commented
        server.on("services/appv5/gethomeworklistforteacher", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject d : store.all("voicediscussions")) {
                JsonObject series = store.byId("series", "seriesid", Store.text(d, "crsid"));
                if (series != null && Store.text(series.getAsJsonObject("teacher"), "umiid").equals(Store.text(user, "umiid"))
                        && Store.text(d.getAsJsonObject("o1"), "dcishomework").equals("1") && reviewed(d) == req.param("type", "1").equals("2")) {
                    JsonObject work = seriesWork(store, d);
                    work.add("userName", d.getAsJsonObject("o2").get("umalias"));
                    work.add("headImg", d.getAsJsonObject("o2").get("umsmallpic"));
                    work.add("publishTime", d.getAsJsonObject("o1").get("dcpubtime"));
                    items.add(work);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(items, req));
            return Reply.ok(data);
        });
        // DiscussRequester.requestText: praise a homework (moduleId), once per user
        server.on("services/head/givezanforhomework", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String id = req.param("moduleId", "");
            if (store.where("homeworkpraises", "moduleId", id).stream().noneMatch(p -> Store.text(p, "umiid").equals(Store.text(user, "umiid")))) {
                JsonObject praise = new JsonObject();
                praise.addProperty("moduleId", id);
                praise.add("umiid", user.get("umiid"));
                store.all("homeworkpraises").add(praise);
            }
            return Reply.ok();
        });
        // DiscussRequester.requestCallbackMap: the teacher passes a homework (dcid)
        server.on("services/groupchat/ispassdiscussion", (req, store) -> {
            JsonObject work = store.byId("voicediscussions", "dcid", req.param("dcid"));
            if (work != null) {
                work.getAsJsonObject("o1").addProperty("ispass", 1);
            }
            return Reply.ok();
        });
        // DiscussRequester.requestWithMap: delete a homework or discussion (dcid)
        server.on("services/groupchat/deletediscussion", (req, store) -> {
            store.all("voicediscussions").removeIf(d -> Store.text(d, "dcid").equals(req.param("dcid", ""))
                    && Store.text(d, "umiid").equals(req.param("umiid", "")));
            return Reply.ok();
        });
    }

    /**
     * listdiscu with isNote 1 (WorkNoteFragment, the class message board): the course's (crid) notes, the
     * public ones (select 1) or the user's own (select 2).
     */
    static List<JsonObject> boardNotes(Store store, Request req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject note : store.where("notes", "crid", req.param("crid", ""))) {
            boolean mine = Store.text(note, "umiid").equals(req.param("umiid", ""));
            if (req.param("select", "1").equals("2") ? mine : !Store.text(note, "notetype").equals("1")) {
                out.add(note);
            }
        }
        return out;
    }

    /** The image (an l1 item) of a discussion with the given dcfid, or null. */
    private static JsonObject image(Store store, String dcfid) {
        for (JsonObject d : store.all("voicediscussions")) {
            for (JsonElement image : d.getAsJsonArray("l1")) {
                if (Store.text(image.getAsJsonObject(), "dcfid").equals(dcfid)) {
                    return image.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** o2 of a discussion, note or reply: the author. */
    private static JsonObject author(JsonObject user) {
        JsonObject o2 = new JsonObject();
        o2.add("umiid", user.get("umiid"));
        o2.add("umalias", user.get("umalias"));
        o2.add("umsmallpic", user.get("umsmallpic"));
        o2.add("umlargepic", user.get("umlargepic"));
        return o2;
    }

    /** Whether a teacher has passed one of the user's homework in the series (the user has graduated from it). */
    static boolean graduated(Store store, String umiid, String seriesid) {
        return store.where("voicediscussions", "umiid", umiid).stream()
                .anyMatch(d -> Store.text(d, "crsid").equals(seriesid) && Store.text(d.getAsJsonObject("o1"), "ispass").equals("1"));
    }

    /** The user's play times by day (local midnight), newest day first. */
    private static Map<Long, List<JsonObject>> days(Store store, String umiid) {
        Map<Long, List<JsonObject>> days = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject play : store.where("playtimes", "umiid", umiid)) {
            days.computeIfAbsent(midnight(play.get("time").getAsLong(), 0), k -> new ArrayList<>()).add(play);
        }
        return days;
    }

    /** The seconds played in the play times (none: 0). */
    private static int duration(List<JsonObject> plays) {
        int duration = 0;
        for (JsonObject play : plays == null ? new ArrayList<JsonObject>() : plays) {
            duration += play.get("duration").getAsInt();
        }
        return duration;
    }

    /** Local midnight daysAgo days before today, in ms. */
    private static long midnight(int daysAgo) {
        return midnight(System.currentTimeMillis(), daysAgo);
    }

    /** Local midnight daysAgo days before the day of time, in ms. */
    private static long midnight(long time, int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, -daysAgo);
        return c.getTimeInMillis();
    }

    /** A series as the homework and diploma lists show it, in the fields of a course. */
    private static JsonObject seriesCourse(JsonObject series) {
        JsonObject item = new JsonObject();
        item.add("courseid", series.get("seriesid"));
        item.add("coursename", series.get("seriesname"));
        item.add("courselistimage", series.get("serieslistimage"));
        item.add("courseheadimage", series.get("seriesheadimage"));
        item.add("personcount", series.get("personcount"));
        item.add("teacher", series.get("teacher"));
        return item;
    }

    /** A homework (discussion with dcishomework 1) as the homework lists show it: its series and the series' period, cover and pass state. */
    private static JsonObject seriesWork(Store store, JsonObject d) {
        JsonObject series = store.byId("series", "seriesid", Store.text(d, "crsid"));
        JsonArray l1 = d.getAsJsonArray("l1");
        JsonObject work = new JsonObject();
        work.add("id", d.get("dcid"));
        work.add("crsid", d.get("crsid"));
        work.addProperty("courseName", series == null ? "" : Store.text(series, "seriesname"));
        work.addProperty("period", series == null ? "" : Store.text(series, "period"));
        work.addProperty("coverUrl", l1.size() > 0 ? Store.text(l1.get(0).getAsJsonObject(), "dcfurl1") : "");
        work.addProperty("imgNum", l1.size());
        work.addProperty("isPass", d.getAsJsonObject("o1").has("ispass") ? d.getAsJsonObject("o1").get("ispass").getAsInt() : 0);
        return work;
    }

    /** Whether a teacher has commented on one of the homework's images. */
    private static boolean reviewed(JsonObject d) {
        for (JsonElement image : d.getAsJsonArray("l1")) {
            if (image.getAsJsonObject().has("commentlist") && image.getAsJsonObject().getAsJsonArray("commentlist").size() > 0) {
                return true;
            }
        }
        return false;
    }
}
