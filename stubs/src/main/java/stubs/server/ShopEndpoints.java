/*
 * Registers the mall's handlers on the server. Each handler reads the Request, changes the Store's
 * collections in place and returns a Reply, so cart lines, addresses, coupon states, groups and
 * orders carry over from one call to the next. The order preview and order creation build their
 * lines the same way, through orderLines. Order creation reads the order's orderid and ordernum
 * after Store.newOrder and copies them into orderId and orderNum, the fields the later order
 * handlers match on. An order's shown status and a group's buyers and state are worked out again
 * on each read from the orders' paystate. Logistics are attached to an order only once it reaches
 * status 2 or 3.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The shop (mall, ApiUrls "services/mall/..."): home, search, categories, product detail, collection,
 * cart, addresses, order preview and orders, coupons, reviews, logistics and group-buys (shop screens),
 * built from the collections shopproducts, shopcategories, shopcoupons, shopcomments (seeded) and
 * shopcart, shopaddresses, shopcollections, shopgroups (made by the app's calls), and the settings shophome
 * and shoplogistics. Orders are the store's orders (kind "shop", made by Store.newOrder, so the app's
 * order query (services/commodity/orderquery) finds them): new ones are unpaid (paystate 0) and stay so,
 * WeChat Pay not being present; only a test may pay one, by setting paystate 1 in the store.
 * Order status as the app reads it: 0 unpaid, 1 to ship, 2 to receive, 3 done, 4 cancelled, 5 group forming.
 */
public class ShopEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // ShopHomeActivity "SHOP_HOME_PAGE_URL" -> ShopHomeBean
        server.on("services/mall/getmallhomepage", (req, store) -> {
            JsonObject data = store.one("shophome").deepCopy();
            JsonArray spell = new JsonArray();
            JsonArray seckill = new JsonArray();
            JsonArray best = new JsonArray();
            JsonArray points = new JsonArray();
            for (JsonObject p : store.all("shopproducts")) {
                JsonObject item = card(p);
                if (p.getAsJsonObject("spell").get("isSpell").getAsInt() == 1) {
                    item.addProperty("discountPrice", Store.text(p.getAsJsonObject("spell"), "spellPrice"));
                    spell.add(item);
                } else if (p.getAsJsonObject("seckill").get("isSeckill").getAsInt() == 1) {
                    item.addProperty("discountPrice", Store.text(p.getAsJsonObject("seckill"), "seckillPrice"));
                    seckill.add(item);
                } else if (p.get("isPointSell").getAsInt() == 1) {
                    item.addProperty("discountPrice", p.getAsJsonArray("stockList").get(0).getAsJsonObject().get("pointPirce").getAsInt());
                    points.add(item);
                }
                best.add(card(p));
            }
            data.add("spellList", spell);
            data.add("seckillList", seckill);
            data.add("bestList", best);
            data.add("pointList", points);
            data.add("recommendList", recommend(store));
            return Reply.ok(data);
        });
        // ShopSearchActivity "SHOP_SEARCH_URL" (keyword) -> ShopSearchBean
        server.on("services/mall/getsearchforhome", (req, store) -> {
            String keyword = req.param("keyword", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : store.all("shopproducts")) {
                if (Store.text(p, "title").contains(keyword)) {
                    JsonObject item = card(p);
                    item.addProperty("strockId", firstStock(p));
                    found.add(item);
                }
            }
            return list(store.page(found, req));
        });
        // ShopClassActivity "SHOP_CATEGORY_LIST_URL" -> ShopClassBean
        server.on("services/mall/getproductcategorylist", (req, store) -> list(HomeEndpoints.array(store.all("shopcategories"))));
        // ShopDetailActivity "SHOP_DETAIL_URL" (mpid, miid) -> ShopDetailBean
        server.on("services/mall/getproductdetail", (req, store) -> {
            JsonObject p = store.byId("shopproducts", "mpid", req.param("mpid"));
            if (p == null) {
                return Reply.fail("商品不存在");
            }
            // the detail names its reader by umiid alone (no utoken)
            JsonObject user = store.byId("users", "umiid", req.param("umiid"));
            JsonObject data = p.deepCopy();
            String mpid = Store.text(p, "mpid");
            data.addProperty("isCollect", user != null && collection(store, user, mpid) != null ? 1 : 0);
            data.addProperty("shoppingCartNum", user == null ? 0 : cart(store, user).size());
            data.addProperty("currentPoint", user == null ? 0 : Home2Endpoints.pointCenter(store, user).get("totalPoint").getAsInt());
            List<JsonObject> comments = store.where("shopcomments", "productId", mpid);
            int good = 0;
            JsonArray first = new JsonArray();
            for (JsonObject c : comments) {
                good += c.get("score").getAsInt() >= 4 ? 1 : 0;
                if (first.size() < 2) {
                    first.add(c);
                }
            }
            data.addProperty("commentNum", String.valueOf(comments.size()));
            data.addProperty("favorable", comments.isEmpty() ? "100" : String.valueOf(good * 100 / comments.size()));
            data.add("commentList", first);
            JsonObject spell = data.getAsJsonObject("spell");
            JsonArray groups = new JsonArray();
            for (JsonObject g : store.where("shopgroups", "productId", mpid)) {
                JsonArray people = people(store, g);
                if (spellStatus(store, g) == 1 && people.size() > 0) {
                    JsonObject head = people.get(0).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("id", g.get("joinId"));
                    row.add("umiid", head.get("umiid"));
                    row.add("name", head.get("name"));
                    row.add("headimg", head.get("icon"));
                    row.addProperty("spellNum", Store.text(g, "spellNum"));
                    row.addProperty("joinNum", String.valueOf(people.size()));
                    row.add("endTime", g.get("endTime"));
                    groups.add(row);
                }
            }
            spell.add("spellList", groups);
            JsonObject share = new JsonObject();
            share.addProperty("shareTitle", Store.text(p, "title"));
            share.addProperty("shareDesc", Store.text(p, "des"));
            share.addProperty("shareImg", Store.text(p, "listImg"));
            share.addProperty("shareUrl", store.baseUrl + "share/product?mpid=" + mpid);
            data.add("share", share);
            return Reply.ok(data);
        });
        // ShopDetailActivity.requestCollect: type 1 collects, 2 cancels (productId)
        server.on("services/mall/dealcollectionproduct", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject old = collection(store, user, req.param("productId"));
            if ("1".equals(req.param("type")) && old == null) {
                JsonObject item = new JsonObject();
                item.add("umiid", user.get("umiid"));
                item.addProperty("productId", req.param("productId"));
                store.all("shopcollections").add(item);
            } else if ("2".equals(req.param("type")) && old != null) {
                store.all("shopcollections").remove(old);
            }
            return Reply.ok();
        });
        // ShopCollectionActivity "SHOP_COLLECTION_LIST" -> ShopCollectionBean
        server.on("services/mall/getcollectionproductlist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : store.where("shopcollections", "umiid", Store.text(user, "umiid"))) {
                JsonObject p = store.byId("shopproducts", "mpid", Store.text(c, "productId"));
                if (p != null) {
                    JsonObject item = card(p);
                    item.addProperty("stockId", firstStock(p));
                    items.add(item);
                }
            }
            return list(store.page(items, req));
        });

        // ---- cart: items {cartId, umiid, productId, stockId, quantity, selected}
        // ShopCartActivity.loadCart -> ShopCartBean
        server.on("services/mall/getshopcartlist", (req, store) -> {
            JsonObject user = store.user(req);
            return user == null ? Reply.notSignedIn() : Reply.ok(cartData(store, user, 0));
        });
        // dealShopCartUrl (ShopCartBean back): type 1 add (productId, stockId, quantity), 2 delete (cartIds),
        // 3 select (cartIds), 4 unselect (cartIds), 5 set quantity (cartIds, quantity), 6 buy again (productList: only those selected)
        server.on("services/mall/dealshopcart", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            int type = req.intParam("type", 0);
            List<String> ids = new ArrayList<>();
            if (req.json.has("cartIds")) {
                for (JsonElement id : req.json.getAsJsonArray("cartIds")) {
                    ids.add(id.getAsString());
                }
            }
            List<JsonObject> mine = cart(store, user);
            if ((type == 3 || type == 4) && ids.isEmpty()) {
                // the cart's select-all box: every line of the user
                for (JsonObject item : mine) {
                    ids.add(Store.text(item, "cartId"));
                }
            }
            if (type == 1) {
                addToCart(store, user, req.param("productId"), req.param("stockId"), req.intParam("quantity", 1));
            } else if (type == 6) {
                for (JsonObject item : mine) {
                    item.addProperty("selected", 0);
                }
                JsonArray products = req.json.has("productList") ? req.json.getAsJsonArray("productList") : new JsonArray();
                for (JsonElement e : products) {
                    JsonObject line = e.getAsJsonObject();
                    addToCart(store, user, Store.text(line, "productId"), Store.text(line, "stockId"),
                            Integer.parseInt(Store.text(line, "quantity"))).addProperty("selected", 1);
                }
            } else {
                for (JsonObject item : mine) {
                    if (!ids.contains(Store.text(item, "cartId"))) {
                        continue;
                    }
                    if (type == 2) {
                        store.all("shopcart").remove(item);
                    } else if (type == 3 || type == 4) {
                        item.addProperty("selected", type == 3 ? 1 : 0);
                    } else if (type == 5) {
                        item.addProperty("quantity", req.intParam("quantity", 1));
                    }
                }
            }
            return Reply.ok(cartData(store, user, type));
        });

        // ---- addresses: items {addressId, umiid, name, phoneNum, province, city, county, detailAddress, address, isDefault}
        // ShopHarvestAddressActivity "SHOP_ADDRESS_LIST" -> HarvestAddressBean
        server.on("services/mall/getuseraddresslist", (req, store) -> {
            JsonObject user = store.user(req);
            return user == null ? Reply.notSignedIn() : list(HomeEndpoints.array(addresses(store, user)));
        });
        // dealUserAddressUrl: type 1 add, 2 edit (addressId), 3 delete (addressId); one default address per user
        server.on("services/mall/dealuseraddress", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String type = req.param("type", "");
            JsonObject address = null;
            for (JsonObject a : addresses(store, user)) {
                if (Store.text(a, "addressId").equals(req.param("addressId"))) {
                    address = a;
                }
            }
            if (type.equals("3")) {
                store.all("shopaddresses").remove(address);
                return Reply.ok();
            }
            if (type.equals("1")) {
                address = new JsonObject();
                address.add("umiid", user.get("umiid"));
                store.add("shopaddresses", "addressId", address);
            } else if (address == null) {
                return Reply.fail("地址不存在");
            }
            address.addProperty("name", req.param("linkMan", ""));
            address.addProperty("phoneNum", req.param("linkPhone", ""));
            address.addProperty("province", req.param("province", ""));
            address.addProperty("city", req.param("city", ""));
            address.addProperty("county", req.param("county", ""));
            address.addProperty("detailAddress", req.param("detailAddress", ""));
            address.addProperty("address", req.param("province", "") + req.param("city", "") + req.param("county", "") + req.param("detailAddress", ""));
            address.addProperty("isDefault", req.intParam("isDefault", 0));
            if (req.intParam("isDefault", 0) == 1) {
                for (JsonObject a : addresses(store, user)) {
                    if (a != address) {
                        a.addProperty("isDefault", 0);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("addressId", address.get("addressId"));
            return Reply.ok(data);
        });

        // ---- orders
        // ShopConfirmOrderActivity.requestOrderData -> ShopOrderBean: type 1 the cart's selected items, 2-5 one stock (stockId, quantity)
        server.on("services/mall/createorderpreview", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> lines = orderLines(store, user, req);
            JsonObject data = new JsonObject();
            JsonObject address = defaultAddress(store, user);
            data.addProperty("addressId", address == null ? "" : Store.text(address, "addressId"));
            data.addProperty("name", address == null ? "" : Store.text(address, "name"));
            data.addProperty("phoneNum", address == null ? "" : Store.text(address, "phoneNum"));
            data.addProperty("address", address == null ? "" : Store.text(address, "address"));
            data.addProperty("freight", "0.00");
            data.addProperty("totalPrice", money(total(lines)));
            data.addProperty("totalPoint", String.valueOf(points(lines)));
            int count = 0;
            JsonArray commodities = new JsonArray();
            for (JsonObject line : lines) {
                count += line.get("quantity").getAsInt();
                JsonObject c = new JsonObject();
                c.add("cartId", line.get("cartId"));
                c.add("title", line.get("title"));
                c.add("listImg", line.get("listImg"));
                c.add("specs", line.get("specs"));
                c.add("price", line.get("price"));
                c.add("quantity", line.get("quantity"));
                commodities.add(c);
            }
            data.addProperty("totalCount", String.valueOf(count));
            data.add("cartList", shops(commodities));
            JsonObject coupons = new JsonObject();
            JsonArray effective = new JsonArray();
            JsonArray invalid = new JsonArray();
            for (JsonObject c : coupons(store, user)) {
                boolean usable = c.get("state").getAsInt() == 1 && covers(c, lines)
                        && total(lines) >= Double.parseDouble(Store.text(c, "fullMoney"));
                (usable ? effective : invalid).add(coupon(c));
            }
            coupons.add("effectiveList", effective);
            coupons.add("invalidList", invalid);
            data.add("couponsList", coupons);
            data.addProperty("isUseCoupon", effective.size() > 0 ? 1 : 0);
            return Reply.ok(data);
        });
        // ShopConfirmOrderActivity.createOrder "SHOP_CREAT_ORDER" -> ShopCreatOrderBean: a new unpaid order
        // (isPayed 0 and WeChat pay data); the cart's ordered items leave the cart
        server.on("services/mall/createproductorder", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject address = null;
            for (JsonObject a : addresses(store, user)) {
                if (Store.text(a, "addressId").equals(req.param("addressId"))) {
                    address = a;
                }
            }
            if (address == null) {
                return Reply.fail("请选择收货地址");
            }
            List<JsonObject> lines = orderLines(store, user, req);
            if (lines.isEmpty()) {
                return Reply.fail("没有要购买的商品");
            }
            JsonObject order = new JsonObject();
            order.addProperty("kind", "shop");
            order.addProperty("orderType", req.intParam("orderType", 1));
            order.addProperty("orderStatus", 0);
            order.addProperty("orderTime", System.currentTimeMillis());
            order.addProperty("leaveMessage", req.param("leaveMessage", ""));
            // a points order (5) is paid with the user's points: the product's points leave his points centre
            int type = req.intParam("orderType", 1);
            JsonObject center = Home2Endpoints.pointCenter(store, user);
            if (type == 5 && center.get("totalPoint").getAsInt() < points(lines)) {
                return Reply.fail("积分不足");
            }
            // a group buy opens a group (3) or joins a forming one (4, openGroupId); its buyer counts once paid
            JsonObject group = type == 4 ? store.byId("shopgroups", "joinId", req.param("openGroupId")) : null;
            if (type == 4 && (group == null || spellStatus(store, group) != 1 || people(store, group).size() == 0)) {
                return Reply.fail("拼团不存在");
            }
            double sum = total(lines);
            double discount = 0;
            for (JsonObject coupon : coupons(store, user)) {
                if (Store.text(coupon, "couponId").equals(req.param("couponsId")) && coupon.get("state").getAsInt() == 1
                        && covers(coupon, lines) && sum >= Double.parseDouble(Store.text(coupon, "fullMoney"))) {
                    double number = Double.parseDouble(Store.text(coupon, "number"));
                    discount = coupon.get("type").getAsInt() == 1 ? sum * (1 - number / 10) : Math.min(sum, number);
                    coupon.addProperty("state", 2); // used by this order; a cancel gives it back
                    order.add("couponsId", coupon.get("couponId"));
                }
            }
            order.addProperty("orderMoney", money(sum));
            order.addProperty("discountMoney", money(discount));
            order.addProperty("payMoney", money(sum - discount));
            JsonObject contact = new JsonObject();
            contact.add("linkMan", address.get("name"));
            contact.add("linkPhone", address.get("phoneNum"));
            contact.add("detailAddress", address.get("address"));
            order.add("contact", contact);
            JsonArray products = new JsonArray();
            for (JsonObject line : lines) {
                line.remove("cartId");
                line.addProperty("isComment", 0);
                products.add(line);
            }
            order.add("lines", products);
            order.addProperty("totalPoint", points(lines));
            store.newOrder(user, order);
            if (type == 5) {
                center.addProperty("totalPoint", center.get("totalPoint").getAsInt() - points(lines));
                JsonObject record = new JsonObject();
                record.add("umiid", user.get("umiid"));
                record.addProperty("type", 5); // a spend: PointDetailAdapter writes the sign of every type but 1
                record.addProperty("des", "积分兑换");
                record.addProperty("number", points(lines));
                record.addProperty("date", System.currentTimeMillis());
                store.all("pointrecords").add(0, record);
                order.addProperty("paystate", 1);
            }
            if (type == 3) {
                JsonObject p = store.byId("shopproducts", "mpid", Store.text(lines.get(0), "productId"));
                group = new JsonObject();
                group.add("productId", lines.get(0).get("productId"));
                group.add("stockId", lines.get(0).get("stockId"));
                group.add("specs", lines.get(0).get("specs"));
                group.add("spellNum", p.getAsJsonObject("spell").get("spellNum"));
                group.addProperty("spellStatus", 1);
                group.add("endTime", p.getAsJsonObject("spell").get("endTime"));
                group.add("spellPeopleList", new JsonArray());
                store.add("shopgroups", "joinId", group);
            }
            if (group != null) {
                order.add("joinId", group.get("joinId"));
                order.addProperty("ishead", type == 3 ? 1 : 0);
            }
            order.add("orderId", order.get("orderid"));
            order.add("orderNum", order.get("ordernum"));
            for (int i = 0; i < products.size(); i++) {
                products.get(i).getAsJsonObject().addProperty("commentId", order.get("orderId").getAsLong() * 100 + i);
            }
            if (req.intParam("orderType", 1) == 1) {
                store.all("shopcart").removeIf(item -> Store.text(item, "umiid").equals(Store.text(user, "umiid"))
                        && item.get("selected").getAsInt() == 1);
            }
            return Reply.ok(payInfo(order));
        });
        // ShopOrderDetailActivity "SHOP_AGAIN_NOPAY_ORDER" (orderId) -> {orderNum, wxpay}: paying stays with WeChat
        server.on("services/mall/createorderpayinfo", (req, store) -> {
            JsonObject order = myOrder(store, req);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            return Reply.ok(payInfo(order));
        });
        // MyShopOrderFragment "SHOP_ORDER_LIST" (type: tab 0 all, 1 unpaid, 2 to receive, 3 done, 4 cancelled) -> MyShopOrderBean
        server.on("services/mall/getorderlist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String tab = req.param("type", "0");
            List<JsonObject> items = new ArrayList<>();
            List<JsonObject> mine = orders(store, user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject order = mine.get(i);
                int status = status(order);
                boolean shown = tab.equals("0") || (tab.equals("1") && status == 0) || (tab.equals("2") && (status == 1 || status == 2 || status == 5))
                        || (tab.equals("3") && status == 3) || (tab.equals("4") && status == 4);
                if (shown) {
                    JsonObject item = summary(order);
                    JsonArray products = new JsonArray();
                    for (JsonElement e : order.getAsJsonArray("lines")) {
                        JsonObject line = e.getAsJsonObject();
                        JsonObject p = new JsonObject();
                        p.add("mpid", line.get("productId"));
                        p.addProperty("commentId", Store.text(line, "commentId"));
                        p.add("stockId", line.get("stockId"));
                        p.add("title", line.get("title"));
                        p.add("listImg", line.get("listImg"));
                        p.add("specs", line.get("specs"));
                        p.add("quantity", line.get("quantity"));
                        p.add("totalMoney", line.get("totalMoney"));
                        products.add(p);
                    }
                    item.add("productList", products);
                    item.addProperty("shop", "艺术之火商城");
                    item.add("spell", spell(store, order));
                    items.add(item);
                }
            }
            return list(store.page(items, req));
        });
        // ShopOrderDetailActivity "SHOP_ORDER_DETAIL" (orderId) -> ShopOrderDetailBean
        server.on("services/mall/getorderdetail", (req, store) -> {
            JsonObject order = myOrder(store, req);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            JsonObject data = summary(order);
            for (String field : new String[]{"orderNum", "orderTime", "orderMoney", "discountMoney", "leaveMessage", "contact"}) {
                data.add(field, order.get(field));
            }
            String[] status = {"待付款", "待发货", "待收货", "已完成", "已取消", "拼团中"};
            data.addProperty("statusDes", status[status(order)]);
            data.addProperty("countDown", String.valueOf(Math.max(0, order.get("orderTime").getAsLong() + 30 * 60 * 1000 - System.currentTimeMillis())));
            data.addProperty("freightMoney", "0.00");
            data.addProperty("totalPoint", Store.text(order, "totalPoint"));
            data.addProperty("isPointSell", order.get("orderType").getAsInt() == 5 ? 1 : 0);
            JsonObject bill = new JsonObject();
            bill.addProperty("type", 0);
            bill.addProperty("title", "不开发票");
            data.add("bill", bill);
            // the newest of the cancel's steps or of the order's logistics, else where the order stands
            JsonArray steps = order.has("cancelTime") ? cancelSteps(order) : logistics(store, order).getAsJsonArray("recordList");
            JsonObject progress = new JsonObject();
            if (steps.size() > 0) {
                JsonObject latest = steps.get(0).getAsJsonObject();
                progress.add("describe", latest.has("describe") ? latest.get("describe") : latest.get("status"));
                progress.addProperty("time", latest.has("describe") ? time(latest.get("time").getAsLong()) : Store.text(latest, "time"));
            } else {
                progress.addProperty("describe", status[status(order)]);
                progress.addProperty("time", time(order.get("orderTime").getAsLong()));
            }
            data.add("latestProgress", progress);
            data.add("spell", spell(store, order));
            JsonArray commodities = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("lines")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.add("commodityId", line.get("productId"));
                c.addProperty("commentId", Store.text(line, "commentId"));
                c.add("stockId", line.get("stockId"));
                c.add("name", line.get("title"));
                c.add("coverUrl", line.get("listImg"));
                c.add("specs", line.get("specs"));
                c.add("money", line.get("price"));
                c.add("quantity", line.get("quantity"));
                c.addProperty("isAddCart", 0);
                commodities.add(c);
            }
            data.add("shopList", shops(commodities));
            data.add("recommendList", recommend(store));
            return Reply.ok(data);
        });
        // cancelOrderUrl (orderId): an unpaid order is cancelled (cancelType 1), a paid one not yet shipped
        // (or its group still forming) is cancelled with its refund (cancelType 3); its coupon comes back
        server.on("services/mall/cancelorder", (req, store) -> {
            JsonObject order = myOrder(store, req);
            if (order == null || (status(order) != 0 && status(order) != 1 && status(order) != 5)) {
                return Reply.fail("订单不能取消");
            }
            order.addProperty("cancelType", status(order) == 0 ? 1 : 3);
            order.addProperty("orderStatus", 4);
            order.addProperty("isCancel", 1);
            order.addProperty("cancelTime", System.currentTimeMillis());
            for (JsonObject coupon : coupons(store, store.user(req))) {
                if (Store.text(coupon, "couponId").equals(Store.text(order, "couponsId"))) {
                    coupon.addProperty("state", 1);
                }
            }
            return Reply.ok();
        });
        // takeGoodsForOrderUrl (orderId): a received order is done
        server.on("services/mall/takegoodsfororder", (req, store) -> {
            JsonObject order = myOrder(store, req);
            if (order == null || status(order) != 2) {
                return Reply.fail("订单不能确认收货");
            }
            order.addProperty("orderStatus", 3);
            JsonObject logistics = logistics(store, order);
            logistics.add("recordList", newest(record("已签收"), logistics.getAsJsonArray("recordList")));
            return Reply.ok();
        });
        // ShopOrderTrackActivity "SHOP_INFORMATION_URK" (orderId) -> OrderTrackBean
        server.on("services/mall/getlogisticsinformation", (req, store) -> {
            JsonObject order = myOrder(store, req);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            return Reply.ok(logistics(store, order));
        });
        // ShopOrderCancelProgressActivity "SHOP_CANCEL_RECORD" (orderId) -> ShopOrderCancelProgressBean
        server.on("services/mall/getcancelschedulerecord", (req, store) -> {
            JsonObject order = myOrder(store, req);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            boolean refund = Store.text(order, "cancelType").equals("3");
            JsonObject data = new JsonObject();
            data.add("orderNumber", order.get("orderNum"));
            data.addProperty("cancelStatus", status(order) == 4 ? "已取消" : "处理中");
            data.addProperty("isPay", refund ? 1 : 0);
            JsonObject detail = new JsonObject();
            detail.addProperty("payMoney", refund ? Store.text(order, "payMoney") : "0.00");
            detail.addProperty("payExplain", refund ? "原路退回微信" : "订单未支付，无需退款");
            detail.addProperty("couponsMoney", Store.text(order, "discountMoney"));
            detail.addProperty("couponExplain", "优惠券已退回");
            data.add("cancelDetail", detail);
            data.add("cancelList", cancelSteps(order));
            return Reply.ok(data);
        });
        // ShopGroupCollageDetailsActivity "GET_SPELL_GROUP_DETAIL" (joinId) -> ShopGroupDetailBean
        server.on("services/mall/getproductspellgroupdetail", (req, store) -> {
            JsonObject group = store.byId("shopgroups", "joinId", req.param("joinId"));
            if (group == null) {
                return Reply.fail("拼团不存在");
            }
            JsonObject p = store.byId("shopproducts", "mpid", Store.text(group, "productId"));
            JsonObject data = group.deepCopy();
            data.addProperty("productName", Store.text(p, "title"));
            data.add("listImg", p.get("listImg"));
            data.add("originalPrice", p.get("price"));
            data.addProperty("spellPrice", Store.text(p.getAsJsonObject("spell"), "spellPrice"));
            data.add("spellPeopleList", people(store, group));
            data.addProperty("spellStatus", spellStatus(store, group));
            data.addProperty("poorPeopleNum", poorPeopleNum(store, group));
            JsonObject share = new JsonObject();
            share.addProperty("shareTitle", "一起拼团：" + Store.text(p, "title"));
            share.addProperty("shareDesc", Store.text(p, "des"));
            share.addProperty("shareImg", Store.text(p, "listImg"));
            share.addProperty("shareUrl", store.baseUrl + "share/group?joinId=" + Store.text(group, "joinId"));
            data.add("share", share);
            JsonArray recommend = recommend(store);
            for (JsonElement e : recommend) {
                e.getAsJsonObject().addProperty("discountPrice", Store.text(e.getAsJsonObject(), "price"));
            }
            data.add("recommendList", recommend);
            return Reply.ok(data);
        });

        // ---- reviews
        // ShopCommentActivity "SHOP_COMMENT_LIST" (productId) -> ShopCommentBean
        server.on("services/mall/getprocductcommentlist", (req, store) ->
                list(store.page(store.where("shopcomments", "productId", req.param("productId", "")), req)));
        // ShopWaitCommentFragment (type 1) / ShopAlreadyCommentFragment (type 2) -> ShopCommentCenterBean:
        // the products of the user's done orders still to review / reviewed
        server.on("services/mall/getcommentorderprocductlist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            boolean reviewed = "2".equals(req.param("type"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject order : orders(store, user)) {
                if (status(order) != 3) {
                    continue;
                }
                for (JsonElement e : order.getAsJsonArray("lines")) {
                    JsonObject line = e.getAsJsonObject();
                    if ((line.get("isComment").getAsInt() == 1) == reviewed) {
                        JsonObject item = new JsonObject();
                        item.addProperty("commentId", Store.text(line, "commentId"));
                        item.add("productId", line.get("productId"));
                        item.add("title", line.get("title"));
                        item.add("listImg", line.get("listImg"));
                        if (line.has("comment")) {
                            JsonObject comment = line.getAsJsonObject("comment");
                            item.add("content", comment.get("content"));
                            item.add("score", comment.get("score"));
                            item.add("imgList", comment.get("imgList"));
                        }
                        items.add(item);
                    }
                }
            }
            return list(store.page(items, req));
        });
        // ShopOrderNeedCommentActivity "SHOP_NEED_TO_COMMENT" (orderId) -> ShopOrderNeedCommentBean
        server.on("services/mall/getorderprocductlist", (req, store) -> {
            JsonObject order = myOrder(store, req);
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("lines")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("commentId", Store.text(line, "commentId"));
                item.add("productId", line.get("productId"));
                item.add("title", line.get("title"));
                item.add("listImg", line.get("listImg"));
                item.add("isComment", line.get("isComment"));
                items.add(item);
            }
            return list(items);
        });
        // ShopCommentToThingActivity "SHOP_COMMENT_TO_THING" (commentId, content, productScore, imgList):
        // the product's review; the order line is reviewed, the order too once all its lines are
        server.on("services/mall/dealusercommentorder", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            for (JsonObject order : orders(store, user)) {
                boolean all = true;
                JsonObject found = null;
                for (JsonElement e : order.getAsJsonArray("lines")) {
                    JsonObject line = e.getAsJsonObject();
                    if (Store.text(line, "commentId").equals(req.param("commentId"))) {
                        found = line;
                    } else {
                        all &= line.get("isComment").getAsInt() == 1;
                    }
                }
                if (found == null) {
                    continue;
                }
                if (found.get("isComment").getAsInt() == 1) {
                    return Reply.fail("已评价过了");
                }
                JsonArray images = new JsonArray();
                if (req.json.has("imgList")) {
                    for (JsonElement e : req.json.getAsJsonArray("imgList")) {
                        JsonObject in = e.getAsJsonObject();
                        JsonObject img = new JsonObject();
                        img.add("url", in.get("fileUrl"));
                        img.add("type", in.get("fileType"));
                        img.addProperty("imgWidth", (int) Double.parseDouble(Store.text(in, "imgWidth").isEmpty() ? "0" : Store.text(in, "imgWidth")));
                        img.addProperty("imgHight", (int) Double.parseDouble(Store.text(in, "imgHight").isEmpty() ? "0" : Store.text(in, "imgHight")));
                        images.add(img);
                    }
                }
                JsonObject comment = new JsonObject();
                comment.add("productId", found.get("productId"));
                comment.add("umiid", user.get("umiid"));
                comment.add("name", user.get("umalias"));
                comment.add("headImg", user.get("umsmallpic"));
                comment.addProperty("content", req.param("content", ""));
                comment.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date()));
                comment.addProperty("score", (int) Double.parseDouble(req.param("productScore", "5"))); // the app sends a float
                comment.add("imgList", images);
                store.all("shopcomments").add(comment);
                found.addProperty("isComment", 1);
                found.add("comment", comment);
                order.addProperty("isComment", all ? 1 : 0);
                return Reply.ok();
            }
            return Reply.fail("没有可评价的商品");
        });

        // ---- coupons: shopcoupons of each user {couponId, umiid, state 1 unused / 2 used by an order / 3 invalid, ..., products}
        // ShopDisCouponFragment "SHOP_COUPONS_LIST" (type = state) -> ShopDisCouponBean
        server.on("services/mall/getcouponslist", (req, store) -> {
            if (store.user(req) == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : coupons(store, store.user(req))) {
                if (Store.text(c, "state").equals(req.param("type", "1"))) {
                    items.add(coupon(c));
                }
            }
            return list(store.page(items, req));
        });
        // ShopUseCouponActivity "SHOP_USE_COUPONS_LIST" (couponsId) -> ShopUseCouponBean: the products the coupon covers
        server.on("services/mall/getproductlistbycoupons", (req, store) -> {
            JsonObject c = store.byId("shopcoupons", "couponId", req.param("couponsId"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject p : store.all("shopproducts")) {
                if (c != null && c.getAsJsonArray("products").contains(p.get("mpid"))) {
                    JsonObject item = card(p);
                    // a product without a VIP price (0) answers none: this list shows any VIP price it gets
                    if (Double.parseDouble(Store.text(p, "vipPrice")) == 0) {
                        item.remove("vipPrice");
                    }
                    items.add(item);
                }
            }
            return list(store.page(items, req));
        });
    }

    // ---- helpers

    static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        return Reply.ok(data);
    }

    /** A product as the list rows read it: id, miid, title, listImg, price, vipPrice, sellCount. */
    private static JsonObject card(JsonObject p) {
        JsonObject item = new JsonObject();
        item.add("id", p.get("mpid"));
        item.addProperty("miid", firstStock(p));
        item.add("title", p.get("title"));
        item.add("listImg", p.get("listImg"));
        item.add("price", p.get("price"));
        item.add("vipPrice", p.get("vipPrice"));
        item.add("sellCount", p.get("sellCount"));
        return item;
    }

    private static String firstStock(JsonObject p) {
        return Store.text(p.getAsJsonArray("stockList").get(0).getAsJsonObject(), "miid");
    }

    private static JsonArray recommend(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.all("shopproducts")) {
            out.add(card(p));
        }
        return out;
    }

    /** The product and stock of a stock id (miid), or null. */
    private static JsonObject[] stock(Store store, String stockId) {
        for (JsonObject p : store.all("shopproducts")) {
            for (JsonElement e : p.getAsJsonArray("stockList")) {
                if (Store.text(e.getAsJsonObject(), "miid").equals(stockId)) {
                    return new JsonObject[]{p, e.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    private static String specs(JsonObject stock) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : stock.getAsJsonArray("list")) {
            out.append(out.length() == 0 ? "" : "，").append(Store.text(e.getAsJsonObject(), "value"));
        }
        return out.toString();
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static JsonObject collection(Store store, JsonObject user, String productId) {
        for (JsonObject c : store.where("shopcollections", "umiid", Store.text(user, "umiid"))) {
            if (Store.text(c, "productId").equals(productId)) {
                return c;
            }
        }
        return null;
    }

    private static List<JsonObject> cart(Store store, JsonObject user) {
        return store.where("shopcart", "umiid", Store.text(user, "umiid"));
    }

    /** Adds the quantity to the user's cart line of the stock (a new, selected line if none); returns the line. */
    private static JsonObject addToCart(Store store, JsonObject user, String productId, String stockId, int quantity) {
        for (JsonObject item : cart(store, user)) {
            if (Store.text(item, "stockId").equals(stockId)) {
                item.addProperty("quantity", item.get("quantity").getAsInt() + quantity);
                return item;
            }
        }
        JsonObject item = new JsonObject();
        item.add("umiid", user.get("umiid"));
        item.addProperty("productId", productId);
        item.addProperty("stockId", stockId);
        item.addProperty("quantity", quantity);
        item.addProperty("selected", 1);
        return store.add("shopcart", "cartId", item);
    }

    /** ShopCartBean's appendData: the user's cart as one shop, the selected total and recommendations. */
    private static JsonObject cartData(Store store, JsonObject user, int type) {
        JsonArray commodities = new JsonArray();
        double total = 0;
        for (JsonObject item : cart(store, user)) {
            JsonObject[] ps = stock(store, Store.text(item, "stockId"));
            if (ps == null) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.add("cartId", item.get("cartId"));
            c.add("productId", ps[0].get("mpid"));
            c.add("stockId", ps[1].get("miid"));
            c.add("title", ps[0].get("title"));
            c.add("listImg", ps[1].get("imageUrl"));
            c.addProperty("specs", specs(ps[1]));
            c.add("price", ps[1].get("price"));
            c.addProperty("priceType", 1);
            c.add("quantity", item.get("quantity"));
            c.add("stock", ps[1].get("stock"));
            c.add("selected", item.get("selected"));
            commodities.add(c);
            if (item.get("selected").getAsInt() == 1) {
                total += Double.parseDouble(Store.text(ps[1], "price")) * item.get("quantity").getAsInt();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("shoppingCartNum", commodities.size());
        data.addProperty("totalPrice", money(total));
        data.add("cartList", commodities.size() == 0 ? new JsonArray() : shops(commodities));
        data.add("recommendList", recommend(store));
        return data;
    }

    /** One shop group {shop, commodityList} around the lines (the app groups by shop; this shop has one). */
    private static JsonArray shops(JsonArray commodities) {
        JsonObject shop = new JsonObject();
        shop.addProperty("shop", "艺术之火商城");
        shop.add("commodityList", commodities);
        JsonArray out = new JsonArray();
        out.add(shop);
        return out;
    }

    /** The lines an order is made of: the cart's selected lines (type/orderType 1) or the one stock asked for. */
    private static List<JsonObject> orderLines(Store store, JsonObject user, Request req) {
        List<JsonObject> lines = new ArrayList<>();
        int type = req.intParam("type", req.intParam("orderType", 1));
        if (type == 1) {
            for (JsonObject item : cart(store, user)) {
                if (item.get("selected").getAsInt() == 1) {
                    JsonObject line = line(store, Store.text(item, "stockId"), item.get("quantity").getAsInt(), type);
                    if (line != null) {
                        line.add("cartId", item.get("cartId"));
                        lines.add(line);
                    }
                }
            }
        } else {
            JsonObject line = line(store, req.param("stockId"), req.intParam("quantity", 1), type);
            if (line != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** An order line of the stock; the price by order type (2 seckill price if any, 3/4 group price). */
    private static JsonObject line(Store store, String stockId, int quantity, int type) {
        JsonObject[] ps = stock(store, stockId);
        if (ps == null) {
            return null;
        }
        String price = Store.text(ps[1], "price");
        if ((type == 3 || type == 4) && Double.parseDouble(Store.text(ps[1], "spellPrice")) > 0) {
            price = Store.text(ps[1], "spellPrice");
        } else if (type == 2 && Double.parseDouble(Store.text(ps[1], "seckillPrice")) > 0) {
            price = Store.text(ps[1], "seckillPrice");
        } else if (type == 5) {
            price = "0.00"; // paid in points
        }
        JsonObject line = new JsonObject();
        line.add("productId", ps[0].get("mpid"));
        line.add("stockId", ps[1].get("miid"));
        line.add("title", ps[0].get("title"));
        line.add("listImg", ps[1].get("imageUrl"));
        line.addProperty("specs", specs(ps[1]));
        line.addProperty("price", price);
        line.addProperty("quantity", quantity);
        line.addProperty("totalMoney", money(Double.parseDouble(price) * quantity));
        line.addProperty("point", type == 5 ? ps[1].get("pointPirce").getAsInt() * quantity : 0);
        return line;
    }

    /** The points the lines cost (points orders only). */
    private static int points(List<JsonObject> lines) {
        int sum = 0;
        for (JsonObject line : lines) {
            sum += line.get("point").getAsInt();
        }
        return sum;
    }

    /** The user's shop coupons (none without a user). */
    private static List<JsonObject> coupons(Store store, JsonObject user) {
        return user == null ? new ArrayList<>() : store.where("shopcoupons", "umiid", Store.text(user, "umiid"));
    }

    /** A group's buyers: those seeded with it and the buyers of its paid orders not cancelled, the opener at the head. */
    static JsonArray people(Store store, JsonObject group) {
        JsonArray people = group.getAsJsonArray("spellPeopleList").deepCopy();
        for (JsonObject order : store.where("orders", "joinId", Store.text(group, "joinId"))) {
            JsonObject buyer = store.byId("users", "umiid", Store.text(order, "umiid"));
            if (Store.text(order, "paystate").equals("1") && status(order) != 4 && buyer != null) {
                JsonObject person = new JsonObject();
                person.add("umiid", buyer.get("umiid"));
                person.add("name", buyer.get("umalias"));
                person.add("icon", buyer.get("umsmallpic"));
                person.add("ishead", order.get("ishead"));
                if (order.get("ishead").getAsInt() == 1) {
                    people = newest(person, people);
                } else {
                    people.add(person);
                }
            }
        }
        return people;
    }

    /** A group's state: forming (1) until its buyers reach spellNum, then successful (2); else as kept. */
    private static int spellStatus(Store store, JsonObject group) {
        int status = group.get("spellStatus").getAsInt();
        return status == 1 && people(store, group).size() >= group.get("spellNum").getAsInt() ? 2 : status;
    }

    /** How many buyers a group still lacks. */
    private static String poorPeopleNum(Store store, JsonObject group) {
        return String.valueOf(Math.max(0, group.get("spellNum").getAsInt() - people(store, group).size()));
    }

    /** The order's logistics {courierName, courierNumber, recordList newest first}, kept on it from when it ships (none before). */
    private static JsonObject logistics(Store store, JsonObject order) {
        if (!order.has("logistics") && (status(order) == 2 || status(order) == 3)) {
            JsonObject logistics = new JsonObject();
            logistics.add("courierName", store.one("shoplogistics").get("courierName"));
            logistics.addProperty("courierNumber", "SF" + Store.text(order, "orderNum"));
            logistics.add("recordList", newest(record("已发货"), new JsonArray()));
            order.add("logistics", logistics);
        }
        if (order.has("logistics")) {
            return order.getAsJsonObject("logistics");
        }
        JsonObject none = new JsonObject();
        none.addProperty("courierName", "");
        none.addProperty("courierNumber", "");
        none.add("recordList", new JsonArray());
        return none;
    }

    /** A logistics record of now. */
    private static JsonObject record(String status) {
        JsonObject record = new JsonObject();
        record.addProperty("status", status);
        record.addProperty("time", time(System.currentTimeMillis()));
        return record;
    }

    /** The steps of a cancelled order, newest first (times in millis, the app formats them). */
    private static JsonArray cancelSteps(JsonObject order) {
        JsonArray steps = new JsonArray();
        for (String describe : Store.text(order, "cancelType").equals("3")
                ? new String[]{"退款处理中，款项将原路退回", "订单已取消"} : new String[]{"订单已取消"}) {
            JsonObject step = new JsonObject();
            step.addProperty("describe", describe);
            step.add("time", order.get("cancelTime"));
            steps.add(step);
        }
        return steps;
    }

    /** A new array of item followed by the items. */
    private static JsonArray newest(JsonObject item, JsonArray items) {
        JsonArray out = new JsonArray();
        out.add(item);
        out.addAll(items);
        return out;
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new java.util.Date(millis));
    }

    private static double total(List<JsonObject> lines) {
        double sum = 0;
        for (JsonObject line : lines) {
            sum += Double.parseDouble(Store.text(line, "totalMoney"));
        }
        return sum;
    }

    private static boolean covers(JsonObject coupon, List<JsonObject> lines) {
        for (JsonObject line : lines) {
            if (coupon.getAsJsonArray("products").contains(line.get("productId"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject coupon(JsonObject c) {
        JsonObject item = c.deepCopy();
        item.remove("products");
        item.remove("state");
        return item;
    }

    private static List<JsonObject> addresses(Store store, JsonObject user) {
        return store.where("shopaddresses", "umiid", Store.text(user, "umiid"));
    }

    private static JsonObject defaultAddress(Store store, JsonObject user) {
        List<JsonObject> all = addresses(store, user);
        for (JsonObject a : all) {
            if (a.get("isDefault").getAsInt() == 1) {
                return a;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    /** The signed-in user's order named by orderId, or null. */
    private static JsonObject myOrder(Store store, Request req) {
        JsonObject user = store.user(req);
        for (JsonObject order : user == null ? new ArrayList<JsonObject>() : orders(store, user)) {
            if (Store.text(order, "orderId").equals(req.param("orderId"))) {
                return order;
            }
        }
        return null;
    }

    /** The user's shop orders, oldest first. */
    static List<JsonObject> orders(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : store.where("orders", "umiid", Store.text(user, "umiid"))) {
            if (Store.text(order, "kind").equals("shop")) {
                out.add(order);
            }
        }
        return out;
    }

    /** The order's status; an unpaid order (0) a test has paid (paystate 1) is to ship (1). */
    static int status(JsonObject order) {
        int status = order.get("orderStatus").getAsInt();
        return status == 0 && Store.text(order, "paystate").equals("1") ? 1 : status;
    }

    /** The fields the order list and the detail share; orderType as the server's: 2 group (opened 3, joined 4), 3 points (5), else 1. */
    private static JsonObject summary(JsonObject order) {
        JsonObject item = new JsonObject();
        int type = order.get("orderType").getAsInt();
        item.add("orderId", order.get("orderId"));
        item.addProperty("orderType", type == 3 || type == 4 ? 2 : type == 5 ? 3 : 1);
        item.addProperty("orderStatus", status(order));
        item.addProperty("cancelType", order.has("cancelType") ? order.get("cancelType").getAsInt() : 0);
        item.addProperty("isCancel", order.has("isCancel") ? order.get("isCancel").getAsInt() : 0);
        item.addProperty("isComment", order.has("isComment") ? order.get("isComment").getAsInt() : 0);
        item.add("payMoney", order.get("payMoney"));
        return item;
    }

    /** The order's group-buy (empty, spellStatus 0, for other orders). */
    private static JsonObject spell(Store store, JsonObject order) {
        JsonObject group = order.has("joinId") ? store.byId("shopgroups", "joinId", Store.text(order, "joinId")) : null;
        JsonObject spell = new JsonObject();
        spell.addProperty("joinId", group == null ? "" : Store.text(group, "joinId"));
        spell.addProperty("spellStatus", group == null ? 0 : spellStatus(store, group));
        spell.addProperty("poorPeopleNum", group == null ? "0" : poorPeopleNum(store, group));
        spell.addProperty("endTime", group == null ? "0" : Store.text(group, "endTime"));
        spell.add("spellPeopleList", group == null ? new JsonArray() : people(store, group));
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", "");
        share.addProperty("shareDesc", "");
        share.addProperty("shareImg", "");
        share.addProperty("shareUrl", "");
        spell.add("share", share);
        return spell;
    }

    /** ShopCreatOrderBean's appendData: unpaid (isPayed 0) with WeChat pay data for the app to hand on; a points order is paid (1). */
    private static JsonObject payInfo(JsonObject order) {
        JsonObject data = new JsonObject();
        data.add("orderId", order.get("orderId"));
        data.add("orderNum", order.get("orderNum"));
        data.addProperty("isPayed", Store.text(order, "paystate").equals("1") ? 1 : 0);
        JsonObject wx = new JsonObject();
        wx.addProperty("mchid", "1900000109");
        wx.addProperty("prepayid", "wx" + Store.text(order, "orderNum"));
        wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", "stub");
        data.add("wxpay", wx);
        return data;
    }
}
