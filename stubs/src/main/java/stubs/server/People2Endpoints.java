package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
        // DetailedActivity's tabs: IncomeFragment (IncomeBean) and ExpenditureFragment (ExpenditureBean, the withdrawals):
        // {umiid, utoken, module 1 teacher / 2 promotion money, start, length}, newest first
        server.on("services/user/listuserinandexp", (req, store) -> wallet(store, req, "incomes", "incomeinfo"));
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
}
