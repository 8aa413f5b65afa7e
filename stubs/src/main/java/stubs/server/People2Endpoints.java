package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wallet and withdrawal, promotion centre, coupons and group buys (part people-2).
 */
public class People2Endpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // CountActivity: {umiid, utoken, start, length, direction, module, moneyjudge "0" = days with earnings only};
        // appendData {list: [{title, time, totalmoney, buyoutmoney, devidemoney, rewardmoney}]}, the incomes' days (days())
        server.on("services/user/listuserindaysta", (req, store) -> {
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject day : days(store, req.param("umiid", ""), req.param("module", "1"))) {
                if ("0".equals(req.param("moneyjudge")) && day.get("totalmoney").getAsDouble() == 0) {
                    continue;
                }
                days.add(day);
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(days, req));
            return Reply.ok(data);
        });
        // DetailedActivity's tabs: IncomeFragment (IncomeBean) and ExpenditureFragment (ExpenditureBean, the withdrawals):
        // {umiid, utoken, module 1 teacher / 2 promotion money, start, length}, newest first
        server.on("services/user/listuserinandexp", (req, store) -> "2".equals(req.param("module"))
                ? promotionIncomes(store, req) : wallet(store, req, "incomes", "incomeinfo"));
        server.on("services/user/listwithdepapply", (req, store) -> wallet(store, req, "withdraws", "withdrawinfo"));
        // ExtensionAddClientActivity: the customer tabs {title, type}; a tab's type is the status of its customers
        server.on("services/appv5/getcustomertablistv5400", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", store.page(store.all("customertabs"), req));
            return Reply.ok(data);
        });
        // ExtensionAddClientFragment: {umiid, utoken, type, start, length} -> the promoter's customers of that status,
        // isFocus = whether he follows them
        server.on("services/appv5/getinvitecustomerlistv5400", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String me = Store.text(user, "umiid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject customer : store.where("customers", "promoterumiid", me)) {
                if (Store.text(customer, "status").equals(req.param("type", "1"))) {
                    JsonObject row = customer.deepCopy();
                    row.addProperty("isFocus", store.all("follows").stream().anyMatch(f -> Store.text(f, "umiid").equals(me)
                            && Store.text(f, "targetumiid").equals(Store.text(customer, "umiid"))) ? 1 : 0);
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // ExtensionPageActivity / ExtensionAddInviteActivity: the promoters the user invited (collection "promoters":
        // umiid, inviter), each with rewardMoney the inviter's rewards on the orders he sold, and the totals; ExtensionAddInviteBean
        server.on("services/appv5/getinvitepromoterlistv5400", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> rows = new ArrayList<>();
            double reward = 0;
            for (JsonObject promoter : store.where("promoters", "inviter", Store.text(user, "umiid"))) {
                JsonObject who = store.byId("users", "umiid", Store.text(promoter, "umiid"));
                JsonObject row = new JsonObject();
                row.add("umiid", promoter.get("umiid"));
                row.addProperty("userName", Store.text(who, "umalias"));
                row.addProperty("headImg", Store.text(who, "umsmallpic"));
                double his = 0;
                for (JsonObject order : store.where("promoteorders", "promoterumiid", Store.text(promoter, "umiid"))) {
                    his += order.get("rewardMoney").getAsDouble();
                }
                row.addProperty("rewardMoney", his);
                reward += his;
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalInviteNum", rows.size());
            data.addProperty("totalRewardMoney", reward);
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // ExtensionCenterOrderActivity: the orders sold through the user's promotion (collection "promoteorders":
        // promoterumiid, umiid the buyer, earnMoney his commission, rewardMoney his inviter's reward, time, moduleType,
        // courseType, columnType, courseId, title, teacherName, courseListImg, orderNumber, orderMoney), newest first
        server.on("services/appv5/getpromoterecordlistv5", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> rows = new ArrayList<>();
            double commission = 0;
            for (JsonObject order : store.where("promoteorders", "promoterumiid", Store.text(user, "umiid"))) {
                JsonObject buyer = store.byId("users", "umiid", Store.text(order, "umiid"));
                JsonObject row = order.deepCopy();
                row.addProperty("name", Store.text(buyer, "umalias"));
                row.addProperty("icon", Store.text(buyer, "umsmallpic"));
                commission += order.get("earnMoney").getAsDouble();
                rows.add(0, row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalOrderNum", rows.size());
            data.addProperty("totalCommissionMoney", commission);
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // ExtensionInviteRewardOrderActivity: the orders sold by the promoters the user invited (or by targetUmiid
        // only), each with the user's reward, newest first; ExtensionCenterOrderBean
        server.on("services/appv5/getpromoteorderlistv5400", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> rows = new ArrayList<>();
            double reward = 0;
            for (JsonObject promoter : store.where("promoters", "inviter", Store.text(user, "umiid"))) {
                String umiid = Store.text(promoter, "umiid");
                if (!req.param("targetUmiid", umiid).equals(umiid)) {
                    continue;
                }
                for (JsonObject order : store.where("promoteorders", "promoterumiid", umiid)) {
                    JsonObject row = order.deepCopy();
                    row.addProperty("umiid", umiid);
                    row.addProperty("headImg", Store.text(store.byId("users", "umiid", umiid), "umsmallpic"));
                    row.add("orderTime", order.get("time"));
                    reward += order.get("rewardMoney").getAsDouble();
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> Store.text(b, "time").compareTo(Store.text(a, "time")));
            JsonObject data = new JsonObject();
            data.addProperty("totalOrderNum", rows.size());
            data.addProperty("totalRewardMoney", reward);
            data.add("list", store.page(rows, req));
            return Reply.ok(data);
        });
        // ExtensionOfficerRankActivity: the promoter levels (seed promotelevels: noticeInfo, describeInfo, list [{level,
        // levelName, regularDesc, rightDesc, upNumber}]); the user's level is the highest whose upNumber his orders reach
        server.on("services/appv5/getpromotelevellistv5400", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject data = store.one("promotelevels").deepCopy();
            int orders = store.where("promoteorders", "promoterumiid", Store.text(user, "umiid")).size();
            JsonObject current = level(store, orders);
            data.add("currentLevel", current.get("level"));
            data.add("currentLevelDes", current.get("rightDesc"));
            data.addProperty("currentNumber", orders);
            return Reply.ok(data);
        });
        // ExtensionClientDetailActivity: {umiid, utoken, targetUmiid}: one of the promoter's customers (bindTime, updateTime,
        // protectTime / validityTime in days, diseffectiveDes once status 0 = lapsed), isFocus = whether he follows him
        server.on("services/appv5/getcustomerdetailv5400", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String me = Store.text(user, "umiid");
            for (JsonObject customer : store.where("customers", "promoterumiid", me)) {
                if (Store.text(customer, "umiid").equals(req.param("targetUmiid", ""))) {
                    JsonObject data = customer.deepCopy();
                    data.addProperty("isFocus", store.all("follows").stream().anyMatch(f -> Store.text(f, "umiid").equals(me)
                            && Store.text(f, "targetumiid").equals(Store.text(customer, "umiid"))) ? 1 : 0);
                    return Reply.ok(data);
                }
            }
            return Reply.fail("客户不存在");
        });
        // DisCouponActivity: {umiid, utoken, client, code}: the coupon that carries the code and no holder goes to the user
        server.on("services/commodity/exchangediscp", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject coupon = store.byId("coupons", "code", req.param("code", ""));
            if (coupon == null || !Store.text(coupon, "umiid").equals("0")) {
                return Reply.fail("兑换码无效");
            }
            coupon.addProperty("umiid", Store.text(user, "umiid"));
            return Reply.ok();
        });
        // WalletActivity: the user's earnings (incomes, module 1) less the withdrawals (collection "withdraws":
        // in progress until the newest step is 3 = paid or 4 = cancelled); realinfo from the real-name check, wxinfo once WeChat is bound
        server.on("services/user/getwalletinfo", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            double total = earned(store, user, "1");
            double processing = withdrawn(store, user, "1", "1");
            double used = withdrawn(store, user, "3", "1");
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
            data.addProperty("canMoney", money(earned(store, user, "1") - withdrawn(store, user, "1", "1") - withdrawn(store, user, "3", "1")));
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
        // JoinQuateLioSecondFragment.checkIdCard: {umiid, utoken, idcard, realname}: a name and an 18-character ID number
        // whose last character is its ISO 7064 MOD 11-2 check character (GB 11643)
        server.on("services/user/checkrealname", (req, store) -> {
            if (store.user(req) == null) {
                return Reply.notSignedIn();
            }
            String id = req.param("idcard", "").toUpperCase(Locale.ROOT);
            if (req.param("realname") == null || !id.matches("\\d{17}[\\dX]")) {
                return Reply.fail("请输入正确的姓名和身份证号");
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
            }
            return "10X98765432".charAt(sum % 11) == id.charAt(17) ? Reply.ok() : Reply.fail("身份证号校验失败");
        });
        // ExtractProgressActivity: one withdrawal and its steps, newest first
        server.on("services/user/getwithdepapply", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject withdrawal = withdrawal(store, req.param("withdrawid"));
            if (user == null || withdrawal == null || !Store.text(withdrawal, "umiid").equals(Store.text(user, "umiid"))) {
                return user == null ? Reply.notSignedIn() : Reply.fail("提现记录不存在");
            }
            JsonObject data = new JsonObject();
            JsonObject info = withdrawal.getAsJsonObject("withdrawinfo").deepCopy();
            info.addProperty("module", Store.text(info, "model"));
            info.addProperty("orderid", "W" + Store.text(info, "withdrawid"));
            data.add("withdrawinfo", info);
            data.add("progress", steps(withdrawal));
            data.addProperty("explain", Store.text(store.one("withdrawconfig"), "explain"));
            data.addProperty("linkPhone", Store.text(store.one("withdrawconfig"), "linkPhone"));
            return Reply.ok(data);
        });
        server.on("services/user/cancelwithdepapply", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject withdrawal = withdrawal(store, req.param("withdrawid"));
            if (user == null || withdrawal == null || !Store.text(withdrawal, "umiid").equals(Store.text(user, "umiid"))) {
                return user == null ? Reply.notSignedIn() : Reply.fail("提现记录不存在");
            }
            if (steps(withdrawal).get(0).getAsJsonObject().get("step_type").getAsInt() >= 3) {
                return Reply.fail("该提现已无法取消");
            }
            JsonArray steps = new JsonArray();
            steps.add(step(4, "已取消", "提现已取消，金额退回钱包"));
            steps.addAll(steps(withdrawal));
            withdrawal.add("steps", steps);
            withdrawal.getAsJsonObject("withdrawinfo").add("lastprogress", steps.get(0));
            return Reply.ok();
        });
    }

    /** The promoter level that a number of promotion orders reaches: the highest whose upNumber they reach. */
    private static JsonObject level(Store store, int orders) {
        JsonObject current = null;
        for (com.google.gson.JsonElement level : store.one("promotelevels").getAsJsonArray("list")) {
            if (level.getAsJsonObject().get("upNumber").getAsInt() <= orders) {
                current = level.getAsJsonObject();
            }
        }
        return current;
    }

    /** The promoter's commission on a sale at this price: the share the seed's promotelevels commissionRate gives. */
    static String commission(Store store, double price) {
        return money(price * store.one("promotelevels").get("commissionRate").getAsDouble());
    }

    /**
     * The promotion centre's walletinfo: totalMoney the user's commissions (promoteorders) and rewards on the orders of
     * the promoters he invited, less usedMoney paid out and processingMoney in progress (his module 2 withdrawals) the
     * restMoney; his level, orders, customers and invited promoters.
     */
    static JsonObject promotionWallet(Store store, JsonObject user) {
        String me = Store.text(user, "umiid");
        List<JsonObject> orders = store.where("promoteorders", "promoterumiid", me);
        double total = 0;
        for (JsonObject order : orders) {
            total += order.get("earnMoney").getAsDouble();
        }
        List<JsonObject> promoters = store.where("promoters", "inviter", me);
        for (JsonObject promoter : promoters) {
            for (JsonObject order : store.where("promoteorders", "promoterumiid", Store.text(promoter, "umiid"))) {
                total += order.get("rewardMoney").getAsDouble();
            }
        }
        double used = 0;
        double processing = 0;
        for (JsonObject w : store.where("withdraws", "umiid", me)) {
            if (Store.text(w, "module").equals("2")) {
                double price = w.getAsJsonObject("withdrawinfo").get("price").getAsDouble();
                int last = steps(w).get(0).getAsJsonObject().get("step_type").getAsInt();
                used += last == 3 ? price : 0;
                processing += last < 3 ? price : 0;
            }
        }
        JsonObject level = level(store, orders.size());
        JsonObject wallet = new JsonObject();
        wallet.addProperty("totalMoney", total);
        wallet.addProperty("usedMoney", money(used));
        wallet.addProperty("processingMoney", processing);
        wallet.addProperty("restMoney", total - used - processing);
        wallet.add("levelName", level.get("levelName"));
        wallet.add("levelDes", level.get("rightDesc"));
        wallet.addProperty("extensionCount", orders.size());
        wallet.addProperty("customerNum", String.valueOf(store.where("customers", "promoterumiid", me).size()));
        wallet.addProperty("promotersNum", String.valueOf(promoters.size()));
        return wallet;
    }

    /**
     * The promotion money's income rows (IncomeBean), as promotionWallet sums them: the commission of each of the user's
     * promotion orders and the reward of each order his invited promoters brought, as a course commission (type 4) or,
     * for a VIP order (moduleType other than 1), a VIP commission (5), newest first.
     */
    private static JsonObject promotionIncomes(Store store, Request req) {
        JsonObject user = store.user(req);
        if (user == null) {
            return Reply.notSignedIn();
        }
        List<JsonObject> rows = promotionRows(store, Store.text(user, "umiid"));
        rows.sort((a, b) -> Long.compare(b.getAsJsonObject("incomeinfo").get("time").getAsLong(), a.getAsJsonObject("incomeinfo").get("time").getAsLong()));
        JsonObject data = new JsonObject();
        data.add("list", store.page(rows, req));
        return Reply.ok(data);
    }

    /** The promotion income rows of promotionIncomes, unsorted. */
    private static List<JsonObject> promotionRows(Store store, String umiid) {
        List<JsonObject> orders = new ArrayList<>(store.where("promoteorders", "promoterumiid", umiid));
        int own = orders.size();
        for (JsonObject promoter : store.where("promoters", "inviter", umiid)) {
            orders.addAll(store.where("promoteorders", "promoterumiid", Store.text(promoter, "umiid")));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < orders.size(); i++) {
            JsonObject order = orders.get(i);
            JsonObject course = new JsonObject();
            course.addProperty("coursetype", Store.text(order, "courseType").equals("2") ? 2 : 1);
            course.add("coursename", order.get("title"));
            course.add("seriesname", order.get("title"));
            JsonObject income = new JsonObject();
            income.addProperty("type", Store.text(order, "moduleType").equals("1") ? 4 : 5);
            income.addProperty("price", money(order.get(i < own ? "earnMoney" : "rewardMoney").getAsDouble()));
            income.addProperty("time", order.get("time").getAsLong());
            JsonObject row = new JsonObject();
            row.add("courseinfo", course);
            row.add("incomeinfo", income);
            rows.add(row);
        }
        return rows;
    }

    /** The signed-in user's rows of a wallet collection for the request's module, newest (info.time) first. */
    static JsonObject wallet(Store store, Request req, String collection, String info) {
        JsonObject user = store.user(req);
        if (user == null) {
            return Reply.notSignedIn();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.where(collection, "umiid", Store.text(user, "umiid"))) {
            if (Store.text(row, "module").equals(req.param("module", "1"))) {
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare(b.getAsJsonObject(info).get("time").getAsLong(), a.getAsJsonObject(info).get("time").getAsLong()));
        JsonObject data = new JsonObject();
        data.add("list", store.page(rows, req));
        return Reply.ok(data);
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
        String module = req.param("module", "1");
        if (amount < config.get("minCashOut").getAsDouble() || amount > config.get("maxCashOut").getAsDouble()
                || amount > earned(store, user, module) - withdrawn(store, user, "1", module) - withdrawn(store, user, "3", module) + 0.001) {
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
        withdrawal.addProperty("model", req.param("module", "1"));
        withdrawal.addProperty("payType", req.param("bankId") == null ? "2" : "3"); // "2" WeChat change, "3" the bank card
        withdrawal.addProperty("bankName", req.param("bankName", ""));
        withdrawal.addProperty("bankNo", req.param("bankNo", ""));
        withdrawal.addProperty("price", money(amount));
        withdrawal.addProperty("taxMoney", req.param("pay", "0"));
        withdrawal.addProperty("intomoney", req.param("receive", money(amount)));
        withdrawal.addProperty("time", System.currentTimeMillis());
        JsonArray steps = new JsonArray();
        steps.add(step(1, "提现申请已提交", "等待平台审核"));
        withdrawal.add("lastprogress", steps.get(0));
        long id = 0;
        for (JsonObject row : store.all("withdraws")) {
            id = Math.max(id, Long.parseLong(Store.text(row.getAsJsonObject("withdrawinfo"), "withdrawid")));
        }
        withdrawal.addProperty("withdrawid", String.valueOf(id + 1));
        JsonObject row = new JsonObject();
        row.add("umiid", user.get("umiid"));
        row.addProperty("module", req.param("module", "1"));
        row.add("steps", steps);
        row.add("withdrawinfo", withdrawal);
        store.add("withdraws", "id", row);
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

    private static double earned(Store store, JsonObject user, String module) {
        double sum = 0;
        for (JsonObject day : days(store, Store.text(user, "umiid"), module)) {
            sum += day.get("totalmoney").getAsDouble();
        }
        return sum;
    }

    /**
     * The user's incomes of the module (module 2: the promotion incomes, promotionRows) summed by day (China time), newest
     * first, with the days between them that earned nothing: {title yyyy-MM-dd, time (its start), totalmoney, rewardmoney
     * 赞赏 (type 1), devidemoney 购课分成 (2), buyoutmoney 购课买断 (3)}; the commissions (4, 5) count in the total alone.
     */
    private static List<JsonObject> days(Store store, String umiid, String module) {
        ZoneId zone = ZoneId.of("Asia/Shanghai");
        String[] fields = {"totalmoney", "rewardmoney", "devidemoney", "buyoutmoney"};
        TreeMap<LocalDate, JsonObject> days = new TreeMap<>(Collections.reverseOrder());
        boolean promotion = "2".equals(module);
        for (JsonObject income : promotion ? promotionRows(store, umiid) : store.where("incomes", "umiid", umiid)) {
            JsonObject info = income.getAsJsonObject("incomeinfo");
            if (promotion || Store.text(income, "module").equals(module)) {
                LocalDate date = Instant.ofEpochMilli(info.get("time").getAsLong()).atZone(zone).toLocalDate();
                JsonObject day = days.computeIfAbsent(date, d -> new JsonObject());
                int type = info.get("type").getAsInt();
                for (int i = 0; i < fields.length; i++) {
                    double add = i == 0 || i == type ? info.get("price").getAsDouble() : 0;
                    day.addProperty(fields[i], (day.has(fields[i]) ? day.get(fields[i]).getAsDouble() : 0) + add);
                }
            }
        }
        for (LocalDate d = days.isEmpty() ? null : days.lastKey(); d != null && d.isBefore(days.firstKey()); d = d.plusDays(1)) {
            if (!days.containsKey(d)) {
                JsonObject none = new JsonObject();
                for (String field : fields) {
                    none.addProperty(field, 0);
                }
                days.put(d, none);
            }
        }
        for (Map.Entry<LocalDate, JsonObject> day : days.entrySet()) {
            day.getValue().addProperty("title", day.getKey().toString());
            day.getValue().addProperty("time", day.getKey().atStartOfDay(zone).toInstant().toEpochMilli());
        }
        return new ArrayList<>(days.values());
    }

    /** The sum of the user's withdrawals of the module in progress ("1") or paid ("3"): the newest step tells. */
    private static double withdrawn(Store store, JsonObject user, String status, String module) {
        double sum = 0;
        for (JsonObject w : store.where("withdraws", "umiid", Store.text(user, "umiid"))) {
            if (!Store.text(w, "module").equals(module)) {
                continue;
            }
            int last = steps(w).get(0).getAsJsonObject().get("step_type").getAsInt();
            sum += (status.equals("3") ? last == 3 : last < 3) ? w.getAsJsonObject("withdrawinfo").get("price").getAsDouble() : 0;
        }
        return sum;
    }

    private static JsonObject withdrawal(Store store, String withdrawid) {
        for (JsonObject row : store.all("withdraws")) {
            if (Store.text(row.getAsJsonObject("withdrawinfo"), "withdrawid").equals(withdrawid)) {
                return row;
            }
        }
        return null;
    }

    /** A withdrawal's steps, newest first; a seeded one without them has its latest step only. */
    private static JsonArray steps(JsonObject row) {
        if (!row.has("steps")) {
            JsonObject last = row.getAsJsonObject("withdrawinfo").getAsJsonObject("lastprogress").deepCopy();
            if (!last.has("step_type")) {
                last.addProperty("step_type", 2);
            }
            JsonArray steps = new JsonArray();
            steps.add(last);
            row.add("steps", steps);
        }
        return row.getAsJsonArray("steps");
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
