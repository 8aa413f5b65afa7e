package stubs.server;

import com.google.gson.JsonObject;

/**
 * Start-up, sign-in and upload endpoints: the splash's start image, the version and parse-info checks,
 * the token check, SMS codes, phone login/register, account login, and the OSS credentials.
 */
public class CoreEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // GuideActivity: appendData {imgurl, jumpurl, adid} of the start image (seed/startup.json)
        server.on("services/system/getstartupinfo", (req, store) -> Reply.ok(store.one("startup")));
        // HomePageFragment.versionData: appendData in the shape of GetVersionBean (seed/version.json)
        server.on("services/user/version", (req, store) -> {
            JsonObject version = store.one("version").deepCopy();
            JsonObject user = store.user(req);
            version.addProperty("unReadNum", user == null ? 0 : user.has("unReadNum") ? user.get("unReadNum").getAsInt() : 0);
            return Reply.ok(version);
        });
        // HomeRequestImpl.checkAndroidVersion: appendData {android_version, android_info} (seed/parseinfo.json)
        server.on("services/system/getparseinfo", (req, store) -> Reply.ok(store.one("parseinfo")));
        server.on("services/system/setparseinfo", (req, store) -> Reply.ok());
        // HomeRequestImpl.loadToken: a failure signs the app out
        server.on("services/user/token", (req, store) -> store.user(req) == null ? Reply.fail("登录已失效，请重新登录") : Reply.ok());

        // command style {"method": ..., "params": {...}}: applyCodex (SMS code), loginx (account + password)
        server.on("services/user/entry", CoreEndpoints::entry);
        // DefaultPhoneLoginSubmitter / DefaultHomeLoginSender post both the code request and the login here
        server.on("services/user/loginbyauthcodev6", (req, store) ->
                "applyCodex".equals(req.command()) ? applyCode(req, store)
                        : "loginx".equals(req.command()) ? entry(req, store)
                        : "2".equals(req.param("type")) ? People1Endpoints.wechatLogin(req, store) : loginByCode(req, store));
        server.on("services/user/loginbyauthcode1.5", CoreEndpoints::loginByCode);
        // RegisterByPhoneActivity: {phone, vcode, passWord, areaCode, ...}
        server.on("services/user/registerv6", (req, store) -> {
            String phone = req.param("phone");
            if (store.userByPhone(phone) != null) {
                return Reply.fail("该手机号已注册");
            }
            if (!store.takeCode(phone, req.param("vcode"))) {
                return Reply.fail("验证码错误");
            }
            JsonObject user = store.newUser(phone);
            user.addProperty("password", req.param("passWord", ""));
            return Reply.ok(store.loginData(store.signIn(user)));
        });

        // DefaultRequestSender.getYouzanToken (asked at every start): the shop session {access_token, cookie_key,
        // cookie_value} of the signed-in user, or a new visitor's when signed out
        server.on("services/user/getyouzanaccesstoken", (req, store) -> {
            JsonObject user = store.user(req);
            String visitor = java.util.UUID.randomUUID().toString().replace("-", "");
            JsonObject token = new JsonObject();
            token.addProperty("access_token", "yz" + (user == null ? visitor : Store.text(user, "utoken")));
            token.addProperty("cookie_key", "open_cookie_local");
            token.addProperty("cookie_value", user == null ? "visitor_" + visitor : "user_" + Store.text(user, "umiid"));
            return Reply.ok(token);
        });
        // DefaultRequestSender.getCloseContinueRequest: the daily points, kept in collection "integrals"
        server.on("services/user/receiveintegral", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String today = java.time.LocalDate.now().toString();
            for (JsonObject got : store.where("integrals", "umiid", Store.text(user, "umiid"))) {
                if (today.equals(Store.text(got, "date")) && "daily".equals(Store.text(got, "kind"))) {
                    return Reply.fail("今日积分已领取");
                }
            }
            JsonObject got = new JsonObject();
            got.add("umiid", user.get("umiid"));
            got.addProperty("kind", "daily");
            got.addProperty("date", today);
            got.addProperty("num", 5);
            got.addProperty("title", "每日登录");
            store.add("integrals", "id", got);
            user.addProperty("integral", (user.has("integral") ? user.get("integral").getAsInt() : 0) + 5);
            return Reply.ok(got);
        });

        // OssUtils/OssHelper: temporary credentials for the signed-in user (the stand-in checks no signature)
        server.on("services/upload/getosssign", (req, store) -> {
            if (store.user(req) == null) {
                return Reply.notSignedIn();
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("AccessKeyId", "STS.local");
            sign.addProperty("AccessKeySecret", "local");
            sign.addProperty("SecurityToken", store.user(req).get("utoken").getAsString());
            sign.addProperty("Expiration", "2099-01-01T00:00:00Z");
            return Reply.ok(sign);
        });
    }

    private static JsonObject entry(Request req, Store store) {
        String command = req.command();
        if ("applyCodex".equals(command)) {
            return applyCode(req, store);
        }
        if ("loginx".equals(command)) {
            JsonObject user = store.userByPhone(req.param("uname"));
            if (user == null || !Store.text(user, "password").equals(req.param("passwd", ""))
                    || Store.text(user, "password").isEmpty()) {
                return Reply.fail("账号或密码错误");
            }
            return Reply.ok(store.loginData(store.signIn(user)));
        }
        if ("bindPhone".equals(command)) {
            return People1Endpoints.bindPhone(req, store);
        }
        return Reply.fail("不支持的操作: " + command);
    }

    private static JsonObject applyCode(Request req, Store store) {
        String phone = req.param("phone");
        if (phone == null) {
            return Reply.fail("手机号不能为空");
        }
        store.issueCode(phone.trim());
        return Reply.ok();
    }

    /** Logs in by phone + SMS code; a phone seen for the first time registers a new user. */
    private static JsonObject loginByCode(Request req, Store store) {
        String phone = req.param("phone");
        if (!store.takeCode(phone, req.param("code"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject user = store.userByPhone(phone);
        if (user == null) {
            user = store.newUser(phone);
        }
        return Reply.ok(store.loginData(store.signIn(user)));
    }
}
