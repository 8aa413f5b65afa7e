package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The live room (AlivePlayerActivity through AliyunRequestApiImpl) and the short-video feed
 * (PlayShortVideoActivity, ShortCommentBottomSheetDialogFragment). A live room is a course of the
 * "courses" collection (courseid = crid; livestate 0 not started, 1 live, 2 ended with backurl as the
 * replay); its chat is the collection "livechats" {crid, name, headimg, content, role, type (1 text,
 * 3 reward), sendtime}; likes count in the course's "praisenum". A series lesson (ClassAutoActivity) keeps its
 * side chat and comments the same way, looked up as the classroom endpoints look up a course. Short videos are the posts of
 * "dynamics" with contentType 2 (videoInfo); their comments are CommunityEndpoints' "comments".
 */
public class LiveShortVideoEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        server.on("services/live/getlivehomepage", (req, store) -> {
            JsonObject course = ClassroomEndpoints.course(store, req.param("crid", ""));
            return course == null ? Reply.fail("课程不存在") : Reply.ok(liveInfo(store, course, req.param("umiid", "")));
        });
        // only the course's teacher begins the live
        server.on("services/live/beginlive", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject course = ClassroomEndpoints.course(store, req.param("crid", ""));
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (course == null) {
                return Reply.fail("课程不存在");
            }
            if (!Store.text(course.getAsJsonObject("teacher"), "umiid").equals(Store.text(user, "umiid"))) {
                return Reply.fail("只有主讲老师可以开始直播");
            }
            course.addProperty("livestate", 1);
            return Reply.ok(liveInfo(store, course, Store.text(user, "umiid")));
        });
        // newest first; infoid pages to the messages older than that one
        server.on("services/live/gethistorychatinfolist", (req, store) -> {
            String crid = req.param("crid", "");
            long before = Long.parseLong(req.param("infoid", String.valueOf(Long.MAX_VALUE)));
            List<JsonObject> chats = new ArrayList<>(store.where("livechats", "crid", crid));
            chats.sort(Comparator.comparingLong((JsonObject c) -> c.get("id").getAsLong()).reversed());
            int total = chats.size();
            chats.removeIf(c -> c.get("id").getAsLong() >= before);
            JsonArray data = new JsonArray();
            int length = req.intParam("length", chats.size());
            for (int i = 0; i < chats.size() && i < length; i++) {
                data.add(chats.get(i));
            }
            JsonObject chatInfo = new JsonObject();
            chatInfo.addProperty("roomname", "live_" + crid);
            chatInfo.addProperty("total", total);
            chatInfo.add("data", data);
            JsonObject reply = new JsonObject();
            reply.add("chatInfo", chatInfo);
            return Reply.ok(reply);
        });
        // type 1 = a like, 2 = a message (msg)
        server.on("services/live/givelikeorsendmessage", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject course = ClassroomEndpoints.course(store, req.param("crid", ""));
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (course == null) {
                return Reply.fail("课程不存在");
            }
            if ("1".equals(req.param("type"))) {
                course.addProperty("praisenum", number(course, "praisenum") + 1);
                return Reply.ok();
            }
            boolean teacher = Store.text(course.getAsJsonObject("teacher"), "umiid").equals(Store.text(user, "umiid"));
            JsonObject chat = new JsonObject();
            chat.addProperty("crid", Store.text(course, "courseid"));
            chat.add("name", user.get("umalias"));
            chat.add("headimg", user.get("umsmallpic"));
            chat.addProperty("content", req.param("msg", ""));
            chat.addProperty("role", teacher ? 2 : 1);
            chat.addProperty("type", 1);
            chat.addProperty("sendtime", System.currentTimeMillis());
            store.add("livechats", "id", chat);
            return Reply.ok();
        });

        // the short videos (posts with a video), newest first, paged; tudId is the one opened
        server.on("services/head/getrelatedshortvideolist", (req, store) -> {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject post : store.all("dynamics")) {
                if ("2".equals(Store.text(post, "contentType"))) {
                    videos.add(post);
                }
            }
            videos.sort(Comparator.comparingLong((JsonObject p) -> -Long.parseLong(Store.text(p, "time").isEmpty() ? "0" : Store.text(p, "time"))));
            String tudId = req.param("tudId", "");
            videos.sort(Comparator.comparingInt((JsonObject p) -> Store.text(p, "hdId").equals(tudId) ? 0 : 1));
            JsonArray list = new JsonArray();
            for (JsonElement post : store.page(videos, req)) {
                list.add(CommunityEndpoints.feedItem(store, post.getAsJsonObject(), req.param("umiid", "")));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // a post's comments (ArtFireHeadlineCommentBean), newest first, paged
        server.on("services/head/getreplydetailfordynamic", (req, store) -> {
            List<JsonObject> comments = new ArrayList<>(store.where("comments", "hdId", req.param("tudId", "")));
            comments.sort(Comparator.comparingLong((JsonObject c) -> c.get("replyId").getAsLong()).reversed());
            JsonObject data = new JsonObject();
            data.add("replyList", store.page(comments, req));
            data.addProperty("replyTotal", comments.size());
            return Reply.ok(data);
        });
    }

    private static JsonObject liveInfo(Store store, JsonObject course, String me) {
        JsonObject teacher = course.getAsJsonObject("teacher");
        String liver = Store.text(teacher, "umiid");
        JsonObject liverUser = store.byId("users", "umiid", liver);
        JsonObject info = new JsonObject();
        info.add("coverUrl", course.get("courseheadimage"));
        info.addProperty("liveStatus", number(course, "livestate"));
        info.add("startTime", course.get("coursestarttime"));
        info.addProperty("serverTime", System.currentTimeMillis());
        info.addProperty("pullUrl", Store.text(course, "pullurl"));
        info.addProperty("playbackUrl", Store.text(course, "backurl"));
        info.addProperty("liverUmiid", liver);
        info.add("liverHeadImg", teacher.get("icon"));
        info.addProperty("isVip", liverUser == null ? 0 : number(liverUser, "isVip"));
        boolean focus = false;
        for (JsonObject f : store.all("follows")) {
            focus |= Store.text(f, "umiid").equals(me) && Store.text(f, "targetumiid").equals(liver);
        }
        info.addProperty("isFocus", focus ? 1 : 0);
        info.addProperty("personCount", number(course, "personcount"));
        info.addProperty("praiseNum", number(course, "praisenum"));
        JsonArray persons = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject chat : store.where("livechats", "crid", Store.text(course, "courseid"))) {
            String head = Store.text(chat, "headimg");
            if (!head.isEmpty() && !seen.contains(Store.text(chat, "name")) && persons.size() < 4) {
                seen.add(Store.text(chat, "name"));
                JsonObject person = new JsonObject();
                person.addProperty("headimg", head);
                persons.add(person);
            }
        }
        info.add("personList", persons);
        return info;
    }

    private static int number(JsonObject item, String field) {
        try {
            return Integer.parseInt(Store.text(item, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
