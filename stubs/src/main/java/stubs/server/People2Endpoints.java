package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Wallet and withdrawal, promotion centre, coupons and group buys (part people-2).
 */
public class People2Endpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // CountActivity: {umiid, utoken, start, length, direction, module, moneyjudge "0" = days with earnings only};
        // appendData {list: [{title, time, totalmoney, buyoutmoney, devidemoney, rewardmoney}]}
        server.on("services/user/listuserindaysta", (req, store) -> {
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject day : store.where("daystatistics", "umiid", req.param("umiid", ""))) {
                if (!Store.text(day, "module").equals(req.param("module", "1"))) {
                    continue;
                }
                if ("0".equals(req.param("moneyjudge")) && day.get("totalmoney").getAsDouble() == 0) {
                    continue;
                }
                days.add(day);
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(days, req));
            return Reply.ok(data);
        });
        // WalletActivity: the user's earnings (daystatistics, module 1) less the withdrawals (collection "withdrawals":
        // status 1 = in progress, 3 = paid, 4 = cancelled); realinfo from the real-name check, wxinfo once WeChat is bound
        server.on("services/user/getwalletinfo", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            double total = earned(store, user);
            double processing = withdrawn(store, user, "1");
            double used = withdrawn(store, user, "3");
            JsonObject wallet = new JsonObject();
            wallet.addProperty("total_money", money(total));
            wallet.addProperty("rest_money", money(total - used));
            wallet.addProperty("used_money", money(used));
            wallet.addProperty("processing_money", money(processing));
            wallet.addProperty("can_money", money(total - used - processing));
            wallet.addProperty("cannot_money", money(0));
            wallet.addProperty("cannot_explain", Store.text(store.one("withdrawconfig"), "cannotExplain"));
            JsonObject real = new JsonObject();
            real.addProperty("realname", Store.text(user, "realname"));
            real.addProperty("phonenumber", Store.text(user, "umphone"));
            JsonObject data = new JsonObject();
            data.add("walletinfo", wallet);
            data.add("realinfo", real);
            if (!Store.text(user, "wxcode").isEmpty()) {
                JsonObject wx = new JsonObject();
                wx.addProperty("nickname", Store.text(user, "umalias"));
                wx.addProperty("headimgurl", Store.text(user, "umsmallpic"));
                data.add("wxinfo", wx);
            }
            return Reply.ok(data);
        });
        // ExtractActivity: the withdrawal form's limits, banks, card holder (the real name) and phone
        server.on("services/appv5/getwithdrawalinfov5", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject data = store.one("withdrawconfig").deepCopy();
            data.addProperty("canMoney", money(earned(store, user) - withdrawn(store, user, "1") - withdrawn(store, user, "3")));
            data.addProperty("cardholder", Store.text(user, "realname"));
            data.addProperty("phone", Store.text(user, "umphone"));
            return Reply.ok(data);
        });
        // the labour-remuneration tax on money: none up to 800, 20% of what exceeds 800 up to 4000, 16% above
        server.on("services/appv5/getremunerationtax", (req, store) -> {
            double amount = Double.parseDouble(req.param("money", "0"));
            double tax = amount <= 800 ? 0 : amount <= 4000 ? (amount - 800) * 0.2 : amount * 0.16;
            JsonObject data = new JsonObject();
            data.addProperty("pay", money(tax));
            data.addProperty("receive", money(amount - tax));
            return Reply.ok(data);
        });
        // ExtractActivity's request: signed in, real name checked, the SMS code, the amount within the limits and the
        // money to hand, and the MD5 signature the app computes over the same fields (umid first) all hold
        server.on("services/user/applywithdrawalforteacher", People2Endpoints::withdraw);
        server.on("services/user/applywithdep", People2Endpoints::withdraw);
        // DetailedActivity's tabs: the user's income records (collection "incomes": umiid, module, courseinfo,
        // incomeinfo {type, price, time}) and withdrawals of the module, newest first, each with its latest step
        server.on("services/user/listuserinandexp", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject income : store.where("incomes", "umiid", Store.text(user, "umiid"))) {
                if (Store.text(income, "module").equals(req.param("module", "1"))) {
                    rows.add(0, income);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        server.on("services/user/listwithdepapply", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : store.where("withdrawals", "umiid", Store.text(user, "umiid"))) {
                if (Store.text(w, "module").equals(req.param("module", "1"))) {
                    JsonObject info = w.deepCopy();
                    info.addProperty("model", Store.text(w, "module"));
                    info.add("lastprogress", w.getAsJsonArray("steps").get(0));
                    JsonObject row = new JsonObject();
                    row.add("withdrawinfo", info);
                    rows.add(0, row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // ExtractProgressActivity: one withdrawal and its steps, newest first
        server.on("services/user/getwithdepapply", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject withdrawal = store.byId("withdrawals", "withdrawid", req.param("withdrawid"));
            if (user == null || withdrawal == null || !Store.text(withdrawal, "umiid").equals(Store.text(user, "umiid"))) {
                return user == null ? Reply.notSignedIn() : Reply.fail("提现记录不存在");
            }
            JsonObject data = new JsonObject();
            data.add("withdrawinfo", withdrawal);
            data.add("progress", withdrawal.get("steps"));
            data.addProperty("explain", Store.text(store.one("withdrawconfig"), "explain"));
            data.addProperty("linkPhone", Store.text(store.one("withdrawconfig"), "linkPhone"));
            return Reply.ok(data);
        });
        server.on("services/user/cancelwithdepapply", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject withdrawal = store.byId("withdrawals", "withdrawid", req.param("withdrawid"));
            if (user == null || withdrawal == null || !Store.text(withdrawal, "umiid").equals(Store.text(user, "umiid"))) {
                return user == null ? Reply.notSignedIn() : Reply.fail("提现记录不存在");
            }
            if (!"1".equals(Store.text(withdrawal, "status"))) {
                return Reply.fail("该提现已无法取消");
            }
            withdrawal.addProperty("status", "4");
            JsonArray steps = new JsonArray();
            steps.add(step(4, "已取消", "提现已取消，金额退回钱包"));
            steps.addAll(withdrawal.getAsJsonArray("steps"));
            withdrawal.add("steps", steps);
            return Reply.ok();
        });
    }

    private static JsonObject withdraw(Request req, Store store) {
        JsonObject user = store.user(req);
        if (user == null) {
            return Reply.notSignedIn();
        }
        if (Store.text(user, "realname").isEmpty()) {
            return Reply.fail("请先完成实名认证");
        }
        if (!store.takeCode(req.param("phone"), req.param("vcode"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject config = store.one("withdrawconfig");
        double amount = Double.parseDouble(req.param("money", "0"));
        if (amount < config.get("minCashOut").getAsDouble() || amount > config.get("maxCashOut").getAsDouble()
                || amount > earned(store, user) - withdrawn(store, user, "1") - withdrawn(store, user, "3") + 0.001) {
            return Reply.fail("提现金额不符合要求");
        }
        String head = Store.text(user, "umid") + Store.text(user, "umiid");
        String signed = "2".equals(req.param("module"))
                ? head + Store.text(user, "utoken") + req.param("money") + req.param("client", "") + "outlay"
                : head + req.param("client", "") + Store.text(user, "utoken") + money(amount)
                + (req.param("bankId") == null ? "" : req.param("pay", "") + req.param("receive", "") + req.param("bankId")
                + req.param("bankNo", "")) + "outpay";
        if (!md5(signed).equals(req.param("encryption"))) {
            return Reply.fail("签名错误");
        }
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("umiid", Store.text(user, "umiid"));
        withdrawal.addProperty("module", req.param("module", "1"));
        withdrawal.addProperty("payType", req.param("bankId") == null ? "1" : "3");
        withdrawal.addProperty("bankName", req.param("bankName", ""));
        withdrawal.addProperty("bankNo", req.param("bankNo", ""));
        withdrawal.addProperty("price", money(amount));
        withdrawal.addProperty("taxMoney", req.param("pay", "0"));
        withdrawal.addProperty("intomoney", req.param("receive", money(amount)));
        withdrawal.addProperty("time", System.currentTimeMillis());
        withdrawal.addProperty("status", "1");
        JsonArray steps = new JsonArray();
        steps.add(step(1, "提现申请已提交", "等待平台审核"));
        withdrawal.add("steps", steps);
        store.add("withdrawals", "withdrawid", withdrawal);
        withdrawal.addProperty("orderid", "W" + withdrawal.get("withdrawid").getAsString());
        return Reply.ok();
    }

    private static JsonObject step(int type, String title, String desc) {
        JsonObject step = new JsonObject();
        step.addProperty("step_type", type);
        step.addProperty("step_title", title);
        step.addProperty("step_desc", desc);
        step.addProperty("step_time", System.currentTimeMillis());
        return step;
    }

    private static double earned(Store store, JsonObject user) {
        double sum = 0;
        for (JsonObject day : store.where("daystatistics", "umiid", Store.text(user, "umiid"))) {
            sum += "1".equals(Store.text(day, "module")) ? day.get("totalmoney").getAsDouble() : 0;
        }
        return sum;
    }

    private static double withdrawn(Store store, JsonObject user, String status) {
        double sum = 0;
        for (JsonObject w : store.where("withdrawals", "umiid", Store.text(user, "umiid"))) {
            sum += status.equals(Store.text(w, "status")) ? w.get("price").getAsDouble() : 0;
        }
        return sum;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String md5(String text) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
