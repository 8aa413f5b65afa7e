/*
 * Registers handlers on the stub server that answer account and social requests from the JSON
 * records kept in the shared Store. Each handler reads request parameters, looks up or edits
 * users, follows, works, chats and messages in place, and builds its answer with Reply. Handlers
 * that need a session get the user through store.user(req) and return Reply.notSignedIn() when
 * that is null. A chat keeps its two member ids as "a,b" and its blocked ids as a comma-wrapped
 * list such as ",5,", which otherOf and the block checks read.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sign-in with WeChat, phone binding, password reset and WeChat binding (part people-1).
 * A WeChat auth code stands for the WeChat account itself (there is no WeChat here): the same code signs
 * in the same user.
 */
public class People1Endpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // PasswordRetrievalActivity: GET phone, vcode, passwd
        server.on("services/user/resetpwd", (req, store) -> {
            JsonObject user = store.userByPhone(req.param("phone"));
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            if (!store.takeCode(req.param("phone"), req.param("vcode"))) {
                return Reply.fail("验证码错误");
            }
            user.addProperty("password", req.param("passwd", ""));
            return Reply.ok();
        });
        // WXEntryActivity (signed in): {umiid, utoken, code}; appendData {headimgurl}
        server.on("services/user/bindwx", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            user.addProperty("wxcode", req.param("code", ""));
            JsonObject data = new JsonObject();
            data.addProperty("headimgurl", store.baseUrl + "files/avatar.png");
            return Reply.ok(data);
        });
        // FansActivity / FocusActivity: type 1 = who follows targetumiid, 2 = whom targetumiid follows
        // (collection "follows": umiid follows targetumiid), seen by the requester umiid
        server.on("services/user2/listfansorfocus3.1", (req, store) -> {
            String target = req.param("targetumiid", "");
            String viewer = req.param("umiid", "");
            boolean fans = !"2".equals(req.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : store.all("follows")) {
                String umiid = fans ? Store.text(f, "umiid") : Store.text(f, "targetumiid");
                if (!Store.text(f, fans ? "targetumiid" : "umiid").equals(target)) {
                    continue;
                }
                JsonObject user = store.byId("users", "umiid", umiid);
                JsonObject row = new JsonObject();
                row.addProperty("umiid", umiid);
                row.addProperty("name", Store.text(user, "umalias"));
                row.addProperty("icon", Store.text(user, "umsmallpic"));
                row.addProperty("job", Store.text(user, "umcareer"));
                row.addProperty("fanscount", String.valueOf(store.where("follows", "targetumiid", umiid).size()));
                boolean iFollow = follows(store, viewer, umiid);
                row.addProperty("isfocus", iFollow ? 1 : 0);
                row.addProperty("sameFocus", iFollow && follows(store, umiid, viewer) ? "1" : "0");
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // OpinionActivity: {ofumid, ofopinion, ofcontactway, client, version}; the reply's appendData is shown
        server.on("services/user/sendfback", (req, store) -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("ofumid", req.param("ofumid", ""));
            feedback.addProperty("ofopinion", req.param("ofopinion", ""));
            feedback.addProperty("ofcontactway", req.param("ofcontactway", ""));
            store.add("feedback", "id", feedback);
            return Reply.ok(new com.google.gson.JsonPrimitive("感谢您的反馈"));
        });
        // UploadWorksActivity(1): a new work (collection "works") or, with productionid, an edit of one;
        // appendData.production {productionid, dcfurl1, dcfurl1wh}
        server.on("services/user/makeuserproduct", (req, store) -> {
            JsonObject me = store.user(req);
            if (me == null) {
                return Reply.notSignedIn();
            }
            JsonObject work = store.byId("works", "productionid", req.param("productionid"));
            if (work == null) {
                work = store.add("works", "productionid", new JsonObject());
                work.addProperty("umiid", Store.text(me, "umiid"));
            }
            for (String field : new String[]{"title", "desc", "bigimgurl", "smallimgurl", "imgwidth", "imgheight"}) {
                work.addProperty(field, req.param(field, ""));
            }
            JsonObject production = new JsonObject();
            production.add("productionid", work.get("productionid"));
            production.addProperty("dcfurl1", Store.text(work, "bigimgurl"));
            production.addProperty("dcfurl1wh", Store.text(work, "imgwidth") + "x" + Store.text(work, "imgheight"));
            JsonObject data = new JsonObject();
            data.add("production", production);
            return Reply.ok(data);
        });
        // EditUserDataActivity / JoinQuateLioFirsrFragment: {umiid, utoken, bigicon} the uploaded avatar becomes the user's
        server.on("services/user/setheadimg2.2", (req, store) -> {
            JsonObject me = store.user(req);
            if (me == null) {
                return Reply.notSignedIn();
            }
            if (req.param("bigicon") == null) {
                return Reply.fail("头像不能为空");
            }
            me.addProperty("umlargepic", req.param("bigicon"));
            me.addProperty("umsmallpic", req.param("bigicon"));
            return Reply.ok();
        });
        // IMChatActivity: a chat (collection "chats": chatId, umiids "a,b", blocked umiids) and its messages
        // (collection "messages"), newest first, paged by start/length; user = the other person
        server.on("services/user2/getchatinfolist", (req, store) -> {
            JsonObject me = store.user(req);
            JsonObject chat = store.byId("chats", "chatId", req.param("chatId"));
            if (me == null || chat == null) {
                return me == null ? Reply.notSignedIn() : Reply.fail("会话不存在");
            }
            List<JsonObject> messages = new ArrayList<>(store.where("messages", "chatId", Store.text(chat, "chatId")));
            Collections.reverse(messages);
            JsonObject other = store.byId("users", "umiid", otherOf(chat, me));
            JsonObject user = new JsonObject();
            user.addProperty("umiid", Store.text(other, "umiid"));
            user.addProperty("name", Store.text(other, "umalias"));
            user.addProperty("headUrl", Store.text(other, "umsmallpic"));
            user.addProperty("isBlock", Store.text(chat, "blocked").contains("," + Store.text(me, "umiid") + ",") ? "1" : "0");
            JsonObject data = new JsonObject();
            data.add("list", store.page(messages, req));
            data.add("user", user);
            return Reply.ok(data);
        });
        // type 1 = a new message, 2 = send again (messageId); a message to someone who blocked the sender
        // is kept with isState 2
        server.on("services/user2/sendmessage", (req, store) -> {
            JsonObject me = store.user(req);
            JsonObject chat = store.byId("chats", "chatId", req.param("chatId"));
            if (me == null || chat == null) {
                return me == null ? Reply.notSignedIn() : Reply.fail("会话不存在");
            }
            boolean refused = Store.text(chat, "blocked").contains("," + otherOf(chat, me) + ",");
            JsonObject message = "2".equals(req.param("type")) ? store.byId("messages", "messageId", req.param("messageId")) : null;
            if (message == null) {
                message = new JsonObject();
                message.addProperty("chatId", Store.text(chat, "chatId"));
                message.addProperty("umiid", Store.text(me, "umiid"));
                message.addProperty("msgType", req.param("msgType", "1"));
                message.addProperty("content", req.param("content", ""));
                message.addProperty("imgUrl", req.param("content", ""));
                message.addProperty("imageHight", req.param("imageHight", ""));
                message.addProperty("imageWidth", req.param("imageWidth", ""));
                message.addProperty("time", System.currentTimeMillis());
                store.add("messages", "messageId", message);
            }
            message.addProperty("isState", refused ? 2 : 1);
            message.addProperty("noticeMessage", refused ? "对方已拒收你的消息" : "");
            JsonObject data = new JsonObject();
            data.addProperty("type", req.param("type", "1"));
            data.add("isState", message.get("isState"));
            data.add("messageId", message.get("messageId"));
            data.add("noticeMessage", message.get("noticeMessage"));
            data.add("imgUrl", message.get("imgUrl"));
            return Reply.ok(data);
        });
        // IMChatSettingActivity: {chatId, type}: type 1 blocks the other person, 2 lets them through again
        server.on("services/user2/blockuser", (req, store) -> {
            JsonObject me = store.user(req);
            JsonObject chat = store.byId("chats", "chatId", req.param("chatId"));
            if (me == null || chat == null) {
                return me == null ? Reply.notSignedIn() : Reply.fail("会话不存在");
            }
            String blocked = Store.text(chat, "blocked").replace("," + Store.text(me, "umiid") + ",", ",");
            chat.addProperty("blocked", "1".equals(req.param("type")) ? blocked + Store.text(me, "umiid") + "," : blocked);
            return Reply.ok();
        });
    }

    private static boolean follows(Store store, String umiid, String target) {
        for (JsonObject f : store.where("follows", "umiid", umiid)) {
            if (Store.text(f, "targetumiid").equals(target)) {
                return true;
            }
        }
        return false;
    }

    /** The chat of the two users, made when they have none yet. */
    static JsonObject chatOf(Store store, String umiid, String other) {
        for (JsonObject chat : store.all("chats")) {
            List<String> umiids = java.util.Arrays.asList(Store.text(chat, "umiids").split(","));
            if (umiids.contains(umiid) && umiids.contains(other)) {
                return chat;
            }
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("umiids", umiid + "," + other);
        chat.addProperty("blocked", ",");
        return store.add("chats", "chatId", chat);
    }

    private static String otherOf(JsonObject chat, JsonObject me) {
        for (String umiid : Store.text(chat, "umiids").split(",")) {
            if (!umiid.equals(Store.text(me, "umiid"))) {
                return umiid;
            }
        }
        return "";
    }

    /**
     * loginbyauthcodev6 with type 2: the WeChat account's user signs in; a new WeChat account gets a user
     * without a phone and the answer resultType 2 (bind a phone first) with that user's session.
     */
    static JsonObject wechatLogin(Request req, Store store) {
        String code = req.param("code");
        if (code == null) {
            return Reply.fail("微信授权失败");
        }
        JsonObject user = null;
        for (JsonObject u : store.where("users", "wxcode", code)) {
            user = u;
        }
        if (user == null) {
            user = store.newUser("");
            user.addProperty("wxcode", code);
        }
        JsonObject reply = Reply.ok(store.loginData(store.signIn(user)));
        if (Store.text(user, "umphone").isEmpty()) {
            reply.addProperty("resultType", 2);
            reply.addProperty("message", "请绑定手机号");
        }
        return reply;
    }

    /** entry "bindPhone": {umiid, utoken, phone, vcode}: binds (or changes) the signed-in user's phone. */
    static JsonObject bindPhone(Request req, Store store) {
        JsonObject user = store.user(req);
        if (user == null) {
            return Reply.notSignedIn();
        }
        String phone = req.param("phone");
        if (!store.takeCode(phone, req.param("vcode"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject other = store.userByPhone(phone);
        if (other != null && other != user) {
            return Reply.fail("该手机号已绑定其他账号");
        }
        user.addProperty("umphone", phone);
        return Reply.ok(store.loginData(user));
    }
}
