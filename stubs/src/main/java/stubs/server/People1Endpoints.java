package stubs.server;

import com.google.gson.JsonObject;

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
