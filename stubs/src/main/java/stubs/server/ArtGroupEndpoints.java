package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The art group (part media-b): group info and join/quit, topics (new / hot / related to me / the
 * day's notices), a topic's replies and likers, likes, replies (text or voice) and new topics, the
 * members and the sign-in calendar. Collections: artgroups {groupid, groupname, grouplistimage,
 * groupinfo, groupnotice}, artgroupmembers {groupid, umiid, name, icon, admin}, artgrouptopics
 * {topicid, groupid, notice, sender, images, time, content}, artgroupreplies {replyid, topicid,
 * sender, contenttype, content, duration, time}, artgrouplikes {topicid, umiid, name, icon},
 * signins {umiid, groupid, time}.
 */
public class ArtGroupEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // ArtGroupActivity {groupid, umiid} -> ArtGroupBean {isjoin, grouplistimage, groupname, grouppersoncount, groupinfo, groupnotice}
        server.on("services/groupchat/getintg", (req, store) -> {
            JsonObject group = store.byId("artgroups", "groupid", req.param("groupid"));
            if (group == null) {
                return Reply.fail("小组不存在");
            }
            JsonObject data = group.deepCopy();
            List<JsonObject> members = store.where("artgroupmembers", "groupid", Store.text(group, "groupid"));
            data.addProperty("isjoin", member(members, req.param("umiid", "")) == null ? 0 : 1);
            data.addProperty("grouppersoncount", String.valueOf(members.size()));
            return Reply.ok(data);
        });
        // ArtGroupActivity {umiid, utoken, groupid, action 1 join / 2 quit}
        server.on("services/groupchat/joinig", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> members = store.where("artgroupmembers", "groupid", req.param("groupid", ""));
            JsonObject member = member(members, Store.text(user, "umiid"));
            if ("2".equals(req.param("action")) && member != null) {
                store.all("artgroupmembers").remove(member);
            } else if ("1".equals(req.param("action")) && member == null) {
                member = new JsonObject();
                member.addProperty("groupid", req.param("groupid"));
                member.add("umiid", user.get("umiid"));
                member.addProperty("name", Store.text(user, "umalias"));
                member.addProperty("icon", Store.text(user, "umsmallpic"));
                member.addProperty("admin", 0);
                store.all("artgroupmembers").add(member);
            }
            return Reply.ok();
        });
        // ArtGroupActivity / ArtGroupSignCalendarActivity {groupid, type 1 hot / 2 new / 3 related to umiid /
        // 4 notices from starttime to endtime, start, length} -> ArtGroupConversationBean {list}
        server.on("services/groupchat/listintgtopic", (req, store) -> {
            String type = req.param("type", "2");
            String umiid = req.param("umiid", "");
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject topic : store.where("artgrouptopics", "groupid", req.param("groupid", ""))) {
                boolean notice = Store.text(topic, "notice").equals("1");
                long time = topic.get("time").getAsLong();
                if (type.equals("4") ? notice && time >= longParam(req, "starttime") && time < longParam(req, "endtime")
                        : !notice && (!type.equals("3") || related(store, topic, umiid))) {
                    topics.add(view(store, topic, umiid));
                }
            }
            topics.sort((a, b) -> type.equals("1") ? b.get("likenum").getAsInt() - a.get("likenum").getAsInt()
                    : Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            JsonObject data = new JsonObject();
            data.add("list", store.page(topics, req));
            return Reply.ok(data);
        });
        // ArtGroupActivity / ArtGroupSignCalendarActivity {umiid, groupid, starttime, endtime} -> {list: [{time}]}
        server.on("services/user/listusersignin", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject sign : store.where("signins", req, "umiid", "groupid")) {
                long time = sign.get("time").getAsLong();
                if (time >= longParam(req, "starttime") && time <= longParam(req, "endtime")) {
                    list.add(sign);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // ArtGroupItemDetailsActivity {umiid, topicid} -> ArtGroupItemDetailsBean {topic}
        server.on("services/groupchat/getintgtopic", (req, store) -> {
            JsonObject topic = store.byId("artgrouptopics", "topicid", req.param("topicid"));
            if (topic == null) {
                return Reply.fail("话题不存在");
            }
            JsonObject data = new JsonObject();
            data.add("topic", view(store, topic, req.param("umiid", "")));
            return Reply.ok(data);
        });
        // ArtGroupItemDetailsActivity {topicid, start, length} -> ArtGroupItemDetailsListBean {hasrest, list}
        server.on("services/groupchat/listigtreply", (req, store) -> {
            List<JsonObject> replies = store.where("artgroupreplies", "topicid", req.param("topicid", ""));
            JsonArray page = store.page(replies, req);
            JsonObject data = new JsonObject();
            data.addProperty("hasrest", req.intParam("start", 0) + page.size() < replies.size() ? 1 : 0);
            data.add("list", page);
            return Reply.ok(data);
        });
        // ArtGroupItemDetailsActivity {topicid, start, length} -> ArtGroupAppreciateListBean {list}
        server.on("services/groupchat/listuserinfavor", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", store.page(store.where("artgrouplikes", "topicid", req.param("topicid", "")), req));
            return Reply.ok(data);
        });
        // ArtGroupItemDetailsActivity {umiid, utoken, topicid}
        server.on("services/groupchat/favorintgtopic", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (member(store.where("artgrouplikes", "topicid", req.param("topicid", "")), Store.text(user, "umiid")) == null) {
                JsonObject like = new JsonObject();
                like.addProperty("topicid", req.param("topicid"));
                like.addProperty("umiid", Store.text(user, "umiid"));
                like.addProperty("name", Store.text(user, "umalias"));
                like.addProperty("icon", Store.text(user, "umsmallpic"));
                store.all("artgrouplikes").add(like);
            }
            return Reply.ok();
        });
        // ArtGroupItemDetailsActivity {umiid, utoken, replyid}: only the sender may delete a reply
        server.on("services/groupchat/delintgtopicreply", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject reply = store.byId("artgroupreplies", "replyid", req.param("replyid"));
            if (reply == null || !Store.text(reply.getAsJsonObject("sender"), "umiid").equals(Store.text(user, "umiid"))) {
                return Reply.fail("不能删除");
            }
            store.all("artgroupreplies").remove(reply);
            return Reply.ok();
        });
        // ArtGroupItemDetailsActivity (JSON) {umiid, utoken, topicid, replyid, contenttype 1 text / 3 voice, content, duration}
        server.on("services/groupchat/replyigtopic", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("topicid", req.param("topicid"));
            reply.add("sender", sender(user));
            reply.addProperty("contenttype", req.intParam("contenttype", 1));
            reply.addProperty("content", req.param("content", ""));
            reply.addProperty("duration", req.intParam("duration", 0));
            reply.addProperty("time", System.currentTimeMillis());
            store.add("artgroupreplies", "replyid", reply);
            return Reply.ok();
        });
        // ArtGroupConversationAvtivity (JSON) {umiid, utoken, groupid, content, images: [{imageurl, imagewh}]}
        server.on("services/groupchat/newigtopic", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject topic = new JsonObject();
            topic.addProperty("groupid", req.param("groupid"));
            topic.add("sender", sender(user));
            JsonArray images = new JsonArray();
            if (req.json.has("images")) {
                for (JsonElement image : req.json.getAsJsonArray("images")) {
                    JsonObject copy = image.getAsJsonObject().deepCopy();
                    copy.addProperty("thumbimageurl", Store.text(copy, "imageurl"));
                    images.add(copy);
                }
            }
            topic.add("images", images);
            topic.addProperty("time", System.currentTimeMillis());
            topic.addProperty("content", req.param("content", ""));
            store.add("artgrouptopics", "topicid", topic);
            return Reply.ok();
        });
        // ArtGroupMemberActivity {groupid, start, length} -> ArtGroupMemberBean {jurisdiction (first page only), list, hasrest}
        server.on("services/groupchat/listuserinintgroup", (req, store) -> {
            JsonArray admins = new JsonArray();
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject member : store.where("artgroupmembers", "groupid", req.param("groupid", ""))) {
                if (Store.text(member, "admin").equals("1")) {
                    admins.add(member);
                } else {
                    members.add(member);
                }
            }
            JsonArray page = store.page(members, req);
            JsonObject data = new JsonObject();
            if (req.intParam("start", 0) == 0) {
                data.add("jurisdiction", admins);
            }
            data.add("list", page);
            data.addProperty("hasrest", req.intParam("start", 0) + page.size() < members.size() ? 1 : 0);
            return Reply.ok(data);
        });
    }

    private static long longParam(Request req, String name) {
        try {
            return Long.parseLong(req.param(name, "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The entry of the list whose umiid is the given one, or null. */
    private static JsonObject member(List<JsonObject> list, String umiid) {
        for (JsonObject item : list) {
            if (Store.text(item, "umiid").equals(umiid)) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject sender(JsonObject user) {
        JsonObject sender = new JsonObject();
        sender.addProperty("umiid", Store.text(user, "umiid"));
        sender.addProperty("name", Store.text(user, "umalias"));
        sender.addProperty("icon", Store.text(user, "umsmallpic"));
        return sender;
    }

    /** Whether the user sent, replied to or liked the topic. */
    private static boolean related(Store store, JsonObject topic, String umiid) {
        String id = Store.text(topic, "topicid");
        if (Store.text(topic.getAsJsonObject("sender"), "umiid").equals(umiid)
                || member(store.where("artgrouplikes", "topicid", id), umiid) != null) {
            return true;
        }
        for (JsonObject reply : store.where("artgroupreplies", "topicid", id)) {
            if (Store.text(reply.getAsJsonObject("sender"), "umiid").equals(umiid)) {
                return true;
            }
        }
        return false;
    }

    /** The topic as the lists and the detail read it: with likenum, islike (for umiid) and replylist. */
    private static JsonObject view(Store store, JsonObject topic, String umiid) {
        JsonObject out = topic.deepCopy();
        String id = Store.text(topic, "topicid");
        List<JsonObject> likes = store.where("artgrouplikes", "topicid", id);
        out.addProperty("likenum", likes.size());
        out.addProperty("islike", member(likes, umiid) == null ? 0 : 1);
        JsonArray replies = new JsonArray();
        for (JsonObject reply : store.where("artgroupreplies", "topicid", id)) {
            replies.add(reply);
        }
        out.add("replylist", replies);
        return out;
    }
}
