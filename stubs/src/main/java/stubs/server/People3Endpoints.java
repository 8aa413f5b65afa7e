/*
 * Registers request handlers on the StubServer that answer from the shared Store's JSON
 * collections and wrap each result with Reply; most handlers first resolve the signed-in user
 * through store.user(req) and stop with notSignedIn when it gives null. The notice routes share
 * of, unread and notices, which filter a user's notices by the notifytype lists above and sort
 * them newest first. The chat routes keep read and removed state in the chat object itself, as
 * per-user properties "read_" and "removed_" followed by the umiid, each holding a messageId that
 * is compared with lastMessageId. Several handlers change stored objects in place: notice isread
 * flags, chat marks, new chats, profile fields and deleted comments.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Notifications, private chats, my courses and the community post behind a notification (part people-3).
 * Notices (collection "notices": umiid, notifytype, isread, time, content) are grouped as the screens
 * ask: replies 6/12/13 (type 2), likes 14 (type 3), system notices 0/7/8/11 (type 1).
 */
public class People3Endpoints implements StubServer.Endpoints {
    static final List<Integer> REPLIES = Arrays.asList(6, 12, 13);
    static final List<Integer> SYSTEM = Arrays.asList(0, 7, 8, 11);
    static final List<Integer> PRAISES = Arrays.asList(14);

    @Override
    public void register(StubServer server) {
        // FeplyFragment / SystemNoticeFragment: {umiid, utoken, want "[6,12,13]", start, length}; NoticeBean
        server.on("services/user/getusernotifies2.2", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            return Reply.ok(notices(store, req, user, wanted(req.param("want", "[]"))));
        });
        // NoticeSystemActivity / NoticeReplyActivity / NoticePraiseActivity: type 1 system, 2 replies, 3 likes
        server.on("services/user/getusernotificationbytype", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String type = req.param("type", "1");
            return Reply.ok(notices(store, req, user, type.equals("2") ? REPLIES : type.equals("3") ? PRAISES : SYSTEM));
        });
        // a notice read: {umiid, utoken, notifyid}; appendData the unread counts left
        server.on("services/user/setsingleusernotifyreaded", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject notice = store.byId("notices", "notifyid", req.param("notifyid"));
            if (notice != null && Store.text(notice, "umiid").equals(Store.text(user, "umiid"))) {
                notice.addProperty("isread", 1);
            }
            JsonObject data = new JsonObject();
            data.addProperty("unReplyReadcount", unread(store, user, REPLIES));
            data.addProperty("unNoticeReadcount", unread(store, user, SYSTEM));
            return Reply.ok(data);
        });
        // NoticeActivity3: the user's chats that hold a message (collection "chats" as IMChatActivity keeps them: chatId, umiids "a,b";
        // messages in "messages"), the newest message first, with the other person and the messages not yet read
        // (IMNoticeBean); a chat the user removed stays hidden until a new message comes
        server.on("services/user2/getlastcontactlist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject chat : chatsOf(store, Store.text(user, "umiid"))) {
                rows.add(chatRow(store, chat, Store.text(user, "umiid")));
            }
            rows.sort((a, b) -> Long.compare(time(b), time(a)));
            JsonObject data = new JsonObject();
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // SelectContactsActivity: the people the user follows, grouped by the first letter of their umid ("#" when
        // none), each with the chat between them (opened here when there is none yet); IMSelectContactsBean
        server.on("services/user2/getlinkmanlist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String me = Store.text(user, "umiid");
            java.util.TreeMap<String, JsonArray> groups = new java.util.TreeMap<>();
            for (JsonObject f : store.where("follows", "umiid", me)) {
                String other = Store.text(f, "targetumiid");
                JsonObject chat = null;
                for (JsonObject c : store.all("chats")) {
                    if (Arrays.asList(Store.text(c, "umiids").split(",")).containsAll(Arrays.asList(me, other))) {
                        chat = c;
                    }
                }
                if (chat == null) {
                    chat = new JsonObject();
                    chat.addProperty("umiids", me + "," + other);
                    chat.addProperty("blocked", ",");
                    chat = store.add("chats", "chatId", chat);
                }
                JsonObject who = author(store, other);
                JsonObject target = store.byId("users", "umiid", other);
                String umid = Store.text(target, "umid");
                String title = !umid.isEmpty() && Character.isLetter(umid.charAt(0)) ? umid.substring(0, 1).toUpperCase() : "#";
                JsonObject row = new JsonObject();
                row.add("chatId", chat.get("chatId"));
                row.add("imgUrl", who.get("icon"));
                row.add("name", who.get("name"));
                row.addProperty("umid", umid);
                row.addProperty("umiid", other);
                groups.computeIfAbsent(title, t -> new JsonArray()).add(row);
            }
            JsonArray list = new JsonArray();
            groups.forEach((title, datas) -> {
                JsonObject group = new JsonObject();
                group.addProperty("title", title);
                group.add("datas", datas);
                list.add(group);
            });
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // AddIMFriendActivity: {umiid, utoken, keyword, start, length}: the other users whose name contains the keyword
        // or whose umid is it, with whether the user follows them (isfocus) and they him back (sameFocus); IMAddFriendBean
        server.on("services/user2/getsearchuserlist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String me = Store.text(user, "umiid");
            String keyword = req.param("keyword", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject other : store.all("users")) {
                String umiid = Store.text(other, "umiid");
                if (umiid.equals(me) || keyword.isEmpty()
                        || !Store.text(other, "umalias").contains(keyword) && !Store.text(other, "umid").equals(keyword)) {
                    continue;
                }
                boolean iFollow = !store.where("follows", "umiid", me).stream().noneMatch(f -> Store.text(f, "targetumiid").equals(umiid));
                JsonObject row = new JsonObject();
                row.addProperty("imgUrl", Store.text(other, "umsmallpic"));
                row.addProperty("name", Store.text(other, "umalias"));
                row.addProperty("umid", Store.text(other, "umid"));
                row.addProperty("umiid", umiid);
                row.addProperty("isfocus", iFollow ? 1 : 0);
                row.addProperty("sameFocus", iFollow && store.where("follows", "umiid", umiid).stream()
                        .anyMatch(f -> Store.text(f, "targetumiid").equals(me)) ? 1 : 0);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // a chat read (type 1) or removed from the list (type 2): {umiid, utoken, chatId, type}
        server.on("services/user2/removeorchangeread", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String me = Store.text(user, "umiid");
            JsonObject chat = store.byId("chats", "chatId", req.param("chatId"));
            if (chat != null && ("," + Store.text(chat, "umiids") + ",").contains("," + me + ",")) {
                chat.addProperty("read_" + me, lastMessageId(store, chat));
                if ("2".equals(req.param("type"))) {
                    chat.addProperty("removed_" + me, lastMessageId(store, chat));
                }
            }
            return Reply.ok();
        });
        // MyCollectionCourseFragment: {umiid, type (4 bought, 3 collected, other: the courses the user teaches), tabId}; MyCourseBean
        server.on("services/groupchat2/getusercourselistbytag", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String me = Store.text(user, "umiid");
            String type = req.param("type", "4");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject course : store.all("courses")) {
                String id = Store.text(course, "courseid");
                boolean mine = type.equals("4") ? store.hasPaid(user, "courseid", id)
                        : type.equals("3") ? collected(store, me, id)
                        : course.has("teacher") && course.get("teacher").isJsonObject()
                        && Store.text(course.getAsJsonObject("teacher"), "umiid").equals(me);
                if (!mine || (req.param("tabId") != null && !req.param("tabId").equals(Store.text(course, "tabid")))) {
                    continue;
                }
                JsonObject row = course.deepCopy();
                row.addProperty("columnType", "0");
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // NoticeCommunityCommentActivity: the post of a notification with its replies (NoticeCommunityBean)
        server.on("services/head/getdynamicdetailfortz", (req, store) -> {
            JsonObject post = store.byId("dynamics", "hdId", req.param("tudId", req.param("hdId")));
            JsonObject data = new JsonObject();
            if (post == null) {
                data.addProperty("isDel", 1);
                return Reply.ok(data);
            }
            JsonObject who = author(store, Store.text(post, "umiid"));
            data.add("umiid", post.get("umiid"));
            data.add("userName", who.get("name"));
            data.add("headImg", who.get("icon"));
            data.addProperty("content", Store.text(post, "content"));
            data.addProperty("hdTime", Store.text(post, "time"));
            data.addProperty("isDel", 0);
            data.add("imgList", post.has("imgList") ? post.get("imgList") : new JsonArray());
            List<JsonObject> replies = store.where("comments", "hdId", Store.text(post, "hdId"));
            data.addProperty("replySize", replies.size());
            data.add("replyList", store.page(replies, req));
            return Reply.ok(data);
        });
        // a reply deleted by its author: {umiid, utoken, type 2, id (or replyId)}, of a post or of a headline comment
        server.on("services/head/deletereply", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject reply = store.byId("comments", "replyId", req.param("id", req.param("replyId")));
            if (reply == null && HomeFeedEndpoints.deleteHeadlineReply(store, user, req.param("id", req.param("replyId")))) {
                return Reply.ok();
            }
            if (reply == null || !Store.text(reply, "replyUmiid").equals(Store.text(user, "umiid"))) {
                return Reply.fail("无法删除");
            }
            store.all("comments").remove(reply);
            JsonObject post = store.byId("dynamics", "hdId", Store.text(reply, "hdId"));
            if (post != null) {
                int count = store.where("comments", "hdId", Store.text(post, "hdId")).size();
                post.addProperty("hdCommentNum", String.valueOf(count));
            }
            return Reply.ok();
        });
        // CommunityCommentDetailsAndRecommendActivity: other posts, newest first (CommunityThemeBean)
        server.on("services/head/getrecommenddynamiclist", (req, store) -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : store.all("dynamics")) {
                if (!Store.text(post, "hdId").equals(req.param("tudId", ""))) {
                    posts.add(post);
                }
            }
            posts.sort((a, b) -> Long.compare(time(b), time(a)));
            return Reply.ok(CommunityEndpoints.works(store, req, posts));
        });
        // collections: type 3 the collected posts (CommunityAbsorbedBean), other types the collected courses
        server.on("services/groupchat/listcrcollect", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String me = Store.text(user, "umiid");
            JsonArray list = new JsonArray();
            for (JsonObject collect : store.where("collects", "umiid", me)) {
                if ("3".equals(req.param("type"))) {
                    JsonObject post = store.byId("dynamics", "hdId", Store.text(collect, "hdId"));
                    if (post != null) {
                        list.add(CommunityEndpoints.feedItem(store, post, me));
                    }
                } else {
                    JsonObject course = store.byId("courses", "courseid", Store.text(collect, "courseid"));
                    if (course != null) {
                        list.add(course);
                    }
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : list) {
                rows.add(row.getAsJsonObject());
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // CommunityCommentDetailsActivity (a push's post): the post (tudId) first, then the others newest first,
        // as the feed shows them (CommunityAbsorbedBean); getuserdynamiclist: one user's posts (requestUmiid), as the
        // grids show them for type 1 (UserWorksFragmentNew's CommunityThemeBean), else as the feed
        server.on("services/head/getrelateddynamiclist", (req, store) -> {
            List<JsonObject> posts = new ArrayList<>(store.all("dynamics"));
            posts.sort((a, b) -> Long.compare(time(b), time(a)));
            String tudId = req.param("tudId", "");
            posts.sort((a, b) -> Boolean.compare(!Store.text(a, "hdId").equals(tudId), !Store.text(b, "hdId").equals(tudId)));
            return Reply.ok(feed(store, req, posts));
        });
        server.on("services/head/getuserdynamiclist", (req, store) -> {
            List<JsonObject> posts = store.where("dynamics", "umiid", req.param("requestUmiid", ""));
            posts.sort((a, b) -> Long.compare(time(b), time(a)));
            return Reply.ok("1".equals(req.param("type")) ? CommunityEndpoints.works(store, req, posts) : feed(store, req, posts));
        });
        // UserCourseFragment (UserDataRequestImpl.requestUserDataListener): {umiid, courseform 1 open courses /
        // 2 series / 4 columns, type 1 those he teaches / 2 those he paid for, start, length} -> {list}
        server.on("services/groupchat/listusercr2.0", (req, store) -> {
            JsonObject user = store.byId("users", "umiid", req.param("umiid"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(userCourses(store, user, req.param("courseform", "1"), req.param("type", "1")), req));
            return Reply.ok(data);
        });
        // EditUserDataActivity: one changed field of the profile (umcity, ...) with umiid, utoken, client
        server.on("services/user/setuserinfo", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            for (java.util.Map.Entry<String, String> field : req.params().entrySet()) {
                if (!Arrays.asList("umiid", "utoken", "client").contains(field.getKey())) {
                    user.addProperty(field.getKey(), field.getValue());
                }
            }
            return Reply.ok();
        });
        // VerifyActivity: {umiid, utoken, realname, id_number, code, phone}; the SMS code must be the one sent
        server.on("services/user/realnameauth", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (!store.takeCode(req.param("phone"), req.param("code"))) {
                return Reply.fail("验证码错误");
            }
            user.addProperty("realname", req.param("realname", ""));
            user.addProperty("isRealName", 1);
            return Reply.ok();
        });
    }

    private static List<Integer> wanted(String want) {
        List<Integer> types = new ArrayList<>();
        for (String part : want.replaceAll("[\\[\\] ]", "").split(",")) {
            if (!part.isEmpty()) {
                types.add(Integer.parseInt(part));
            }
        }
        return types;
    }

    private static List<JsonObject> of(Store store, JsonObject user, List<Integer> types) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject notice : store.where("notices", "umiid", Store.text(user, "umiid"))) {
            if (types.contains(notice.get("notifytype").getAsInt())) {
                out.add(notice);
            }
        }
        out.sort((a, b) -> Long.compare(time(b), time(a)));
        return out;
    }

    private static int unread(Store store, JsonObject user, List<Integer> types) {
        int n = 0;
        for (JsonObject notice : of(store, user, types)) {
            n += Store.text(notice, "isread").equals("1") ? 0 : 1;
        }
        return n;
    }

    private static JsonObject notices(Store store, Request req, JsonObject user, List<Integer> types) {
        JsonObject data = new JsonObject();
        data.add("list", store.page(of(store, user, types), req));
        data.addProperty("unFeplyReadcount", unread(store, user, REPLIES));
        data.addProperty("unNoticeReadcount", unread(store, user, SYSTEM));
        int im = 0;
        for (JsonObject chat : chatsOf(store, Store.text(user, "umiid"))) {
            im += chatRow(store, chat, Store.text(user, "umiid")).get("unReadNum").getAsInt();
        }
        data.addProperty("unIMReadcount", im);
        return data;
    }

    private static long time(JsonObject item) {
        JsonElement time = item.has("time") ? item.get("time") : item.getAsJsonObject("content").get("time");
        return time == null ? 0 : time.getAsLong();
    }

    /** The chats the user is in that hold a message and that he has not removed since their last message. */
    private static List<JsonObject> chatsOf(Store store, String me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject chat : store.all("chats")) {
            long last = lastMessageId(store, chat);
            if (("," + Store.text(chat, "umiids") + ",").contains("," + me + ",") && last > 0
                    && (!chat.has("removed_" + me) || chat.get("removed_" + me).getAsLong() < last)) {
                out.add(chat);
            }
        }
        return out;
    }

    private static long lastMessageId(Store store, JsonObject chat) {
        long last = 0;
        for (JsonObject message : store.where("messages", "chatId", Store.text(chat, "chatId"))) {
            last = Math.max(last, message.get("messageId").getAsLong());
        }
        return last;
    }

    /** A chat as the list shows it: the other person, the last message, the other's messages not yet read. */
    private static JsonObject chatRow(Store store, JsonObject chat, String me) {
        String other = "";
        for (String umiid : Store.text(chat, "umiids").split(",")) {
            if (!umiid.equals(me)) {
                other = umiid;
            }
        }
        long read = chat.has("read_" + me) ? chat.get("read_" + me).getAsLong() : 0;
        JsonObject last = null;
        int unread = 0;
        for (JsonObject message : store.where("messages", "chatId", Store.text(chat, "chatId"))) {
            last = message;
            if (Store.text(message, "umiid").equals(other) && message.get("messageId").getAsLong() > read) {
                unread++;
            }
        }
        JsonObject who = author(store, other);
        JsonObject row = new JsonObject();
        row.add("chatId", chat.get("chatId"));
        row.addProperty("umiid", other);
        row.add("name", who.get("name"));
        row.add("imgUrl", who.get("icon"));
        row.addProperty("unReadNum", unread);
        row.addProperty("hasOne", "");
        JsonObject content = new JsonObject();
        content.addProperty("content", last == null ? "" : Store.text(last, "content"));
        content.addProperty("msgType", last == null ? "1" : Store.text(last, "msgType"));
        content.addProperty("time", last == null ? 0 : last.get("time").getAsLong());
        row.add("content", content);
        return row;
    }

    private static JsonObject feed(Store store, Request req, List<JsonObject> posts) {
        JsonArray list = new JsonArray();
        for (JsonElement post : store.page(posts, req)) {
            list.add(CommunityEndpoints.feedItem(store, post.getAsJsonObject(), req.param("umiid", "")));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static boolean collected(Store store, String me, String courseid) {
        for (JsonObject collect : store.where("collects", "umiid", me)) {
            if (Store.text(collect, "courseid").equals(courseid)) {
                return true;
            }
        }
        return false;
    }

    /** name and icon of an artist or user. */
    private static JsonObject author(Store store, String umiid) {
        JsonObject who = new JsonObject();
        JsonObject artist = store.byId("artists", "umiid", umiid);
        JsonObject user = store.byId("users", "umiid", umiid);
        who.addProperty("name", artist != null ? Store.text(artist, "name") : user != null ? Store.text(user, "umalias") : "");
        who.addProperty("icon", artist != null ? Store.text(artist, "smallicon") : user != null ? Store.text(user, "umsmallpic") : "");
        return who;
    }

    /** A user's open courses (form 1), series (2) or columns (4): type 1 those he teaches, 2 those he paid for. */
    static List<JsonObject> userCourses(Store store, JsonObject user, String form, String type) {
        String collection = form.equals("2") ? "series" : form.equals("4") ? "columns" : "courses";
        String idField = form.equals("2") ? "seriesid" : form.equals("4") ? "columnid" : "courseid";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : form.equals("4") ? Home2Endpoints.columns(store) : store.all(collection)) {
            boolean mine = type.equals("1") ? Store.text(item.getAsJsonObject("teacher"), "umiid").equals(Store.text(user, "umiid"))
                    : store.hasPaid(user, idField, Store.text(item, idField));
            if (mine) {
                out.add(item);
            }
        }
        return out;
    }
}
