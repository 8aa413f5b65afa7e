package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The courses tab and course lists, search, the "my" tab's counters, points, gift cards and VIP
 * (part home-2). Collections: courses, series, columns, tabs, giftcards, cardbag (owner = umiid),
 * pointrecords, invites, pointproducts, vipplans, orders; settings: searchinfo, giftcardpage,
 * pointcenter (template of each user's points centre, kept per user in "pointcenters"),
 * pointinvite, vippage, signimage. New gift-card and VIP orders stay unpaid.
 */
public class Home2Endpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // Courses1ChildFragment / PointCourseActivity (GroupRequestImpl.loadCourses) -> MyCourseBean {list}:
        // courses of the tab, sorted by orderType (2 hot, 3 price, 4 newly added; direction "1" = descending);
        // AliveListFragment: the live courses (type 5)
        server.on("services/groupchat2/getallcourselistbytag", (req, store) -> {
            List<JsonObject> courses = new ArrayList<>();
            for (JsonObject course : store.all("courses")) {
                String tab = req.param("tabId");
                if ((tab == null || tab.equals("-1") || tab.equals(Store.text(course, "tabid"))) && Courses3Endpoints.ofType(course, req.param("type"))) {
                    courses.add(course);
                }
            }
            sort(courses, req.param("orderType", "1"), req.param("direction", "1"));
            return list(store.page(courses, req));
        });
        // SearchActivity1 / SearchCourseActivity1 (ApiUrls.listMyClassroomUrl) -> MyCourseBean {list}: courses named by the keyword
        server.on("services/groupchat/listmycr2.0", (req, store) ->
                list(store.page(named(store.all("courses"), "coursename", req.param("keyword", "")), req)));
        // SearchActivity1 (ApiUrls.getSearchInfoUrl) -> SearchDataBean {placeholder, searchtype, modules}
        server.on("services/user/getsearchinfo", (req, store) -> Reply.ok(store.one("searchinfo")));
        // ApiUrls.listClassroomUrl (BoutqueListBean, SeriseListBean, SpecialColumnBean) -> {list} by type:
        // 2 and 6 series, 4 columns, others open courses
        server.on("services/groupchat/listcr2.0", (req, store) -> {
            String type = req.param("type", "1");
            List<JsonObject> items = type.equals("2") || type.equals("6") ? store.all("series")
                    : type.equals("4") ? columns(store) : store.all("courses");
            return list(store.page(items, req));
        });
        // ApiUrls.searchClassroomUrl -> {list} by type (3 series, 4 audio courses, others open courses) and keyword "k", and the older searches' sections
        // (SearchBean / SearchCourseBean: opencourse, seriescourse, audiocourse)
        server.on("services/groupchat/searchcr2.0", (req, store) -> {
            String k = req.param("k", req.param("keyword", ""));
            JsonObject data = new JsonObject();
            String type = req.param("type", "1");
            List<JsonObject> items = type.equals("3") ? store.all("series")
                    : type.equals("4") ? store.where("courses", "coursetype", "3") : store.all("courses");
            data.add("list", store.page(named(items, null, k), req));
            data.add("opencourse", HomeEndpoints.array(named(store.all("courses"), "coursename", k)));
            data.add("seriescourse", HomeEndpoints.array(named(store.all("series"), "seriesname", k)));
            data.add("audiocourse", HomeEndpoints.array(named(store.where("courses", "coursetype", "3"), "coursename", k)));
            return Reply.ok(data);
        });

        // ---- "my" tab
        // MyFragmentV5_Shop / MyFragment (ProfileRequestImpl "GET_OTHER_DATA") -> UserDetailedInformationBean: the user,
        // his community level and membership; a visitor (no umiid: MyFragmentV5_Shop sends it only when signed in) an empty profile
        server.on("services/user/getuser1.6", (req, store) -> {
            JsonObject user = req.param("umiid") == null ? new JsonObject() : store.byId("users", "umiid", req.param("umiid"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("umiid", Store.text(user, "umiid"));
            data.addProperty("umid", Store.text(user, "umid"));
            data.addProperty("name", Store.text(user, "umalias"));
            data.addProperty("icon", Store.text(user, "umsmallpic"));
            data.addProperty("bigicon", Store.text(user, "umlargepic"));
            data.addProperty("phone", Store.text(user, "umphone"));
            data.addProperty("sex", Store.text(user, "umsex"));
            data.addProperty("job", Store.text(user, "umcareer"));
            data.addProperty("hasauthority", Store.text(user, "hasauthority"));
            data.addProperty("paynumcr1", Store.text(user, "paynumcr1"));
            data.addProperty("paynumcrs", Store.text(user, "paynumcrs"));
            data.addProperty("paynumsc", Store.text(user, "paynumsc"));
            data.addProperty("fanscount", store.where("follows", "targetumiid", Store.text(user, "umiid")).size());
            data.addProperty("focuscount", store.where("follows", "umiid", Store.text(user, "umiid")).size());
            data.addProperty("praisecount", String.valueOf(store.where("dynamics", "umiid", Store.text(user, "umiid")).stream()
                    .mapToInt(post -> CommunityEndpoints.count(post, "hdPraiseNum")).sum()));
            data.addProperty("communityTitle", "艺术新人");
            data.addProperty("communityLevel", 1);
            boolean vip = isVip(store, user);
            JsonObject myVip = new JsonObject();
            myVip.addProperty("isVip", vip ? 1 : 0);
            myVip.addProperty("vipStatus", vip ? 1 : 0);
            myVip.addProperty("titleV5", vip ? "会员有效" : "开通会员，畅学精品课");
            myVip.addProperty("validity", vip ? "会员有效" : "");
            data.add("myVip", myVip);
            JsonObject backImg = new JsonObject();
            backImg.addProperty("toOpen", store.baseUrl + "files/banner.png");
            backImg.addProperty("toRenew", store.baseUrl + "files/banner.png");
            data.add("vipBackImg", backImg);
            // UserHomeActivity: following (requestumiid follows him), the topic of his students' works, his
            // courses per form (what he teaches, else what he paid for) and the share of his page
            data.addProperty("isfocus", store.all("follows").stream().anyMatch(f -> Store.text(f, "umiid").equals(req.param("requestumiid", ""))
                    && Store.text(f, "targetumiid").equals(Store.text(user, "umiid"))) ? 1 : 0);
            data.addProperty("tagId", Store.text(user, "tagId").isEmpty() ? 0 : user.get("tagId").getAsInt());
            String[] forms = {"open", "series", "column"};
            String[] formIds = {"1", "2", "4"};
            for (int i = 0; i < forms.length; i++) {
                data.addProperty("own" + forms[i] + "count", People3Endpoints.userCourses(store, user, formIds[i], "1").size());
                data.addProperty("pay" + forms[i] + "count", People3Endpoints.userCourses(store, user, formIds[i], "2").size());
            }
            JsonObject share = new JsonObject();
            share.addProperty("shareTitle", Store.text(user, "umalias") + "的主页");
            share.addProperty("shareDes", Store.text(user, "umcareer"));
            share.addProperty("shareImg", Store.text(user, "umsmallpic"));
            share.addProperty("shareUrl", store.baseUrl + "share/user?umiid=" + Store.text(user, "umiid"));
            data.add("share", share);
            // "发私信": the chat of the requester and him
            JsonObject requester = store.byId("users", "umiid", req.param("requestumiid"));
            if (requester != null && requester != user) {
                data.add("chatId", People1Endpoints.chatOf(store, Store.text(requester, "umiid"), Store.text(user, "umiid")).get("chatId"));
            }
            return Reply.ok(data);
        });
        // "GET_CONFI" -> IsOpenWalletBean {wallet {isopen}}
        server.on("services/system/getconfig", (req, store) -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("isopen", "1");
            JsonObject data = new JsonObject();
            data.add("wallet", wallet);
            return Reply.ok(data);
        });
        // MyFragmentV5_Shop.getDrawOrCollection (APIProtocol.DRAW_OR_COLLECTION_URL) -> MyDrawOrCollection: the courses of
        // the user's paid orders (being drawn) and his collected courses
        server.on("services/appv5/getcollectionlistv5", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonArray drawing = new JsonArray();
            JsonArray collected = new JsonArray();
            for (JsonObject course : store.all("courses")) {
                String id = Store.text(course, "courseid");
                if (store.hasPaid(user, "courseid", id)) {
                    drawing.add(shownCourse(course));
                }
                for (JsonObject c : store.where("collections", "umiid", Store.text(user, "umiid"))) {
                    if (id.equals(Store.text(c, "courseid"))) {
                        collected.add(shownCourse(course));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("beingDraw", drawing);
            data.add("collection", collected);
            return Reply.ok(data);
        });
        // MyFragmentV5_Shop.loadShopNum -> {noPayNum, NoEvaluateNum, noReceivNum, shoppingCartNum} of the user's shop orders and cart;
        // a visitor (signed out, as for the Youzan token) has none: zero counts
        server.on("services/mall/getorderstatusview", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                user = new JsonObject();
            }
            JsonObject data = new JsonObject();
            // the shop's orders (ShopEndpoints): 0 unpaid, 2 to receive, 3 done and not yet reviewed
            int[] num = new int[3];
            for (JsonObject order : ShopEndpoints.orders(store, user)) {
                int status = ShopEndpoints.status(order);
                num[0] += status == 0 ? 1 : 0;
                num[1] += status == 2 ? 1 : 0;
                num[2] += status == 3 && !Store.text(order, "isComment").equals("1") ? 1 : 0;
            }
            data.addProperty("noPayNum", num[0]);
            data.addProperty("noReceivNum", num[1]);
            data.addProperty("NoEvaluateNum", num[2]);
            data.addProperty("shoppingCartNum", count(store, "shopcart", user, null, null));
            return Reply.ok(data);
        });
        // MyFragmentV5_Shop / PointBenefitsActivity: the sign-in picture, once a day per user (empty afterwards)
        server.on("services/appv5/getdaysigninbackimgv5600", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject data = new JsonObject();
            String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
            boolean first = user != null && !today.equals(Store.text(user, "signimageday"));
            if (first) {
                user.addProperty("signimageday", today);
            }
            data.addProperty("imgUrl", first ? Store.text(store.one("signimage"), "imgUrl") : "");
            return Reply.ok(data);
        });
        // MyHomeCourseFragment.getCustomerChatInfo -> {chatId}: the user's own chat with the customer service (version's customerUmiid)
        server.on("services/mall/getcustomerchatinfo", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject data = new JsonObject();
            data.add("chatId", People1Endpoints.chatOf(store, Store.text(user, "umiid"), Store.text(store.one("version"), "customerUmiid")).get("chatId"));
            return Reply.ok(data);
        });

        // ---- points
        // PointBenefitsActivity (ApiUrls.getMyIntegralCenterUrl) -> PointBenefitsBean: the user's points centre
        server.on("services/mall/myintegralcenter", (req, store) -> {
            JsonObject user = store.user(req);
            return user == null ? Reply.notSignedIn() : Reply.ok(pointCenter(store, user));
        });
        // PointBenefitsActivity.toDrawBenefits (ApiUrls.receiveIntegralByManualUrl): type 1 claims the first reached study milestone,
        // other types the claimable task of that type; the points go to the total and the records
        server.on("services/mall/receiveintegralbymanual", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject center = pointCenter(store, user);
            int type = req.intParam("type", 0);
            JsonObject claimed = null;
            if (type == 1) {
                for (JsonElement e : center.getAsJsonArray("process")) {
                    JsonObject step = e.getAsJsonObject();
                    if (step.get("isReceived").getAsInt() == 0
                            && step.get("duration").getAsInt() <= center.get("currentDuration").getAsInt()) {
                        step.addProperty("isReceived", 1);
                        claimed = step;
                        break;
                    }
                }
            } else {
                for (JsonElement e : center.getAsJsonArray("task")) {
                    JsonObject task = e.getAsJsonObject();
                    if (task.get("type").getAsInt() == type && task.get("status").getAsInt() == 1) {
                        task.addProperty("status", 2);
                        claimed = task;
                        break;
                    }
                }
            }
            if (claimed == null) {
                return Reply.fail("暂无可领取的积分");
            }
            int number = claimed.get("number").getAsInt();
            center.addProperty("totalPoint", center.get("totalPoint").getAsInt() + number);
            JsonObject record = new JsonObject();
            record.addProperty("umiid", Store.text(user, "umiid"));
            record.addProperty("type", 1); // a gain, as PointDetailAdapter reads the type
            record.addProperty("des", type == 1 ? "学习奖励" : "完成任务");
            record.addProperty("number", number);
            record.addProperty("date", System.currentTimeMillis());
            store.all("pointrecords").add(0, record);
            JsonObject data = new JsonObject();
            data.addProperty("number", number);
            return Reply.ok(data);
        });
        // PointRequesterImpl.notifyPointBenefits (ApiUrls.dealIntegralTaskUrl): a task done (e.g. a share) becomes claimable
        server.on("services/mall/dealintegraltask", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            for (JsonElement e : pointCenter(store, user).getAsJsonArray("task")) {
                JsonObject task = e.getAsJsonObject();
                if (String.valueOf(task.get("type").getAsInt()).equals(req.param("type")) && task.get("status").getAsInt() == 0) {
                    task.addProperty("status", 1);
                }
            }
            return Reply.ok();
        });
        // SharePointInviteActivty (ApiUrls.findInvitationPostersListUrl) -> PointShareInviteBean
        server.on("services/mall/findinvitationposterslist", (req, store) -> Reply.ok(store.one("pointinvite")));
        // PointInviteDetailActivity (ApiUrls.findMyInviteDetailListUrl) -> PointInviteDetailBean: the users the user invited
        server.on("services/mall/findmyinvitedetaillist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            List<JsonObject> invites = store.where("invites", "inviter", Store.text(user, "umiid"));
            int total = 0;
            for (JsonObject invite : invites) {
                total += invite.get("number").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(invites, req));
            data.addProperty("totalCount", invites.size());
            data.addProperty("totalNumber", total);
            return Reply.ok(data);
        });
        // PointDetailActivity (ApiUrls.findMyIntegralDetailListUrl) -> PointInviteDetailBean: the user's points records
        server.on("services/mall/findmyintegraldetaillist", (req, store) -> {
            JsonObject user = store.user(req);
            return user == null ? Reply.notSignedIn()
                    : list(store.page(store.where("pointrecords", "umiid", Store.text(user, "umiid")), req));
        });
        // PointShopActivity (ApiUrls.findPointProductListUrl) -> PointShopBean {pointList}
        server.on("services/mall/findpointproductlist", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("pointList", store.page(store.all("pointproducts"), req));
            return Reply.ok(data);
        });

        // ---- gift cards
        // GiftCardActivity.loadData -> GiftCardBean {giftCardInfo, list}
        server.on("services/appv5/getv6giftcardlist", (req, store) -> {
            JsonObject data = store.one("giftcardpage").deepCopy();
            data.add("list", HomeEndpoints.array(store.all("giftcards")));
            return Reply.ok(data);
        });
        // GiftCardActivity buy -> GiftCardPayBean {isPayed 0, orderNum, wxpay}: a new unpaid order of the cart
        server.on("services/commodity/creategiftcardorder", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject order = new JsonObject();
            order.addProperty("kind", "giftcard");
            order.add("cartList", JsonParser.parseString(req.param("cartList", "[]")));
            store.newOrder(user, order);
            JsonObject data = new JsonObject();
            data.addProperty("isPayed", 0);
            data.addProperty("orderNum", Store.text(order, "ordernum"));
            data.add("wxpay", wxpay(order));
            return Reply.ok(data);
        });
        // Card bag (GiftCard*Fragment) -> GiftCardCanSendBean {list}: type 1 usable (status 0/1), 2 used or received (2), 3 expired (3)
        server.on("services/appv5/getv6mycardbaglist", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String type = req.param("type", "1");
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject card : store.where("cardbag", "owner", Store.text(user, "umiid"))) {
                int status = card.get("status").getAsInt();
                if (type.equals("1") ? status <= 1 : String.valueOf(status).equals(type)) {
                    cards.add(card);
                }
            }
            return list(store.page(cards, req));
        });
        // GiftCardDetailActivity / GiftCardToSendActivity -> GiftCardDetailBean: one card of the user's bag
        server.on("services/appv5/getv6mycardbagdetail", (req, store) -> {
            JsonObject card = ownCard(store, req);
            return card == null ? Reply.fail("礼品卡不存在") : Reply.ok(card);
        });
        // GiftCardCanSendFragment.useSelf: the user takes a usable card for himself (status 2, receiver = the user)
        server.on("services/appv5/receviewcard", (req, store) -> {
            JsonObject card = ownCard(store, req);
            if (card == null || card.get("status").getAsInt() > 1 || card.get("useType").getAsInt() == 2) {
                return Reply.fail("礼品卡不可使用");
            }
            JsonObject user = store.user(req);
            JsonObject receiver = new JsonObject();
            receiver.addProperty("umiid", Store.text(user, "umiid"));
            receiver.addProperty("name", Store.text(user, "umalias"));
            receiver.addProperty("headImg", Store.text(user, "umsmallpic"));
            receiver.addProperty("receiveDate", System.currentTimeMillis());
            card.add("receiveUser", receiver);
            card.addProperty("status", 2);
            return Reply.ok();
        });
        // GiftCardToSendActivity send: the card waits for its receiver (status 1) with the message; -> {imageUrl} of the poster
        server.on("services/appv5/givecardforshare", (req, store) -> {
            JsonObject card = ownCard(store, req);
            if (card == null || card.get("status").getAsInt() > 1 || card.get("useType").getAsInt() == 1) {
                return Reply.fail("礼品卡不可赠送");
            }
            card.addProperty("status", 1);
            card.addProperty("content", req.param("content", ""));
            JsonObject data = new JsonObject();
            data.addProperty("imageUrl", Store.text(card, "imageUrl"));
            return Reply.ok(data);
        });

        // ---- VIP
        // VipActivity.loadDate -> VipBean: the page, the plans, and the user's membership (a paid VIP order or a card used for himself)
        // (VipActivity names the user by umiid alone)
        server.on("services/user2/myvipinfo", (req, store) -> {
            JsonObject user = store.byId("users", "umiid", req.param("umiid"));
            JsonObject data = store.one("vippage").deepCopy();
            data.add("vipList", HomeEndpoints.array(store.all("vipplans")));
            int vip = isVip(store, user) ? 1 : 0;
            data.getAsJsonObject("myVip").addProperty("isVip", vip);
            JsonObject shown = new JsonObject();
            shown.addProperty("vipTitle", user == null ? "未登录" : vip == 1 ? "会员有效" : "未开通会员");
            data.add("user", shown);
            return Reply.ok(data);
        });
        // VipActivity pay -> VipPayBean {order {ordernum}, wxpay}: a new unpaid order of the plan vpid
        server.on("services/commodity/createvipuserorder", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (store.byId("vipplans", "id", req.param("vpid")) == null) {
                return Reply.fail("会员套餐不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("kind", "vip");
            order.addProperty("vpid", req.param("vpid"));
            store.newOrder(user, order);
            JsonObject data = new JsonObject();
            JsonObject shown = new JsonObject();
            shown.addProperty("ordernum", Store.text(order, "ordernum"));
            data.add("order", shown);
            data.add("wxpay", wxpay(order));
            data.addProperty("isSubArtfire", 0);
            return Reply.ok(data);
        });
    }

    static boolean isVip(Store store, JsonObject user) {
        if (user == null) {
            return false;
        }
        String umiid = Store.text(user, "umiid");
        for (JsonObject order : store.all("orders")) {
            if (Store.text(order, "umiid").equals(umiid) && Store.text(order, "kind").equals("vip")
                    && Store.text(order, "paystate").equals("1")) {
                return true;
            }
        }
        for (JsonObject card : store.where("cardbag", "owner", umiid)) {
            if (card.has("receiveUser") && Store.text(card.getAsJsonObject("receiveUser"), "umiid").equals(umiid)) {
                return true;
            }
        }
        return false;
    }

    /** A course as the "my" tab's rows read it. */
    static JsonObject shownCourse(JsonObject course) {
        JsonObject shown = new JsonObject();
        shown.add("courseId", course.get("courseid"));
        shown.addProperty("courseName", Store.text(course, "coursename"));
        shown.addProperty("courseCover", Store.text(course, "courselistimage"));
        shown.addProperty("courseType", Store.text(course, "coursetype"));
        shown.addProperty("columnType", "0");
        shown.addProperty("duration", 0);
        return shown;
    }

    /** The user's own points centre, made from the template on first use. */
    static JsonObject pointCenter(Store store, JsonObject user) {
        JsonObject center = store.byId("pointcenters", "umiid", Store.text(user, "umiid"));
        if (center == null) {
            center = store.one("pointcenter").deepCopy();
            center.addProperty("umiid", Store.text(user, "umiid"));
            store.all("pointcenters").add(center);
        }
        return center;
    }

    /** The card "cardId" of the signed-in user's bag, or null. */
    static JsonObject ownCard(Store store, Request req) {
        JsonObject user = store.user(req);
        JsonObject card = store.byId("cardbag", "id", req.param("cardId"));
        return user == null || card == null || !Store.text(card, "owner").equals(Store.text(user, "umiid")) ? null : card;
    }

    /** WeChat Pay arguments of an order; no WeChat app is present, so nothing pays it. */
    static JsonObject wxpay(JsonObject order) {
        JsonObject wx = new JsonObject();
        wx.addProperty("mchid", "stub-mch");
        wx.addProperty("prepayid", "wx" + Store.text(order, "ordernum"));
        wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", "unsigned");
        return wx;
    }

    /** The columns with their courses (from courseids). */
    static List<JsonObject> columns(Store store) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject column : store.all("columns")) {
            JsonObject shown = column.deepCopy();
            JsonArray courses = new JsonArray();
            for (JsonElement id : column.getAsJsonArray("courseids")) {
                JsonObject course = store.byId("courses", "courseid", id.getAsString());
                if (course != null) {
                    courses.add(course);
                }
            }
            shown.add("courses", courses);
            out.add(shown);
        }
        return out;
    }

    /** Items whose name field (or, when null, any of the usual name fields) contains the keyword. */
    static List<JsonObject> named(List<JsonObject> items, String field, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            String name = field != null ? Store.text(item, field)
                    : Store.text(item, "coursename") + Store.text(item, "seriesname") + Store.text(item, "title");
            if (name.contains(keyword)) {
                out.add(item);
            }
        }
        return out;
    }

    static void sort(List<JsonObject> courses, String orderType, String direction) {
        Comparator<JsonObject> order;
        switch (orderType) {
            case "2":
                order = Comparator.comparingLong(c -> c.get("personcount").getAsLong());
                break;
            case "3":
                order = Comparator.comparingDouble(c -> c.get("courseprice").getAsDouble());
                break;
            case "4":
                order = Comparator.comparingLong(c -> c.get("coursestarttime").getAsLong());
                break;
            default:
                return;
        }
        courses.sort(orderType.equals("2") || direction.equals("1") ? order.reversed() : order);
    }

    static int count(Store store, String collection, JsonObject user, String field, String value) {
        int n = 0;
        for (JsonObject item : store.where(collection, "umiid", Store.text(user, "umiid"))) {
            if (field == null || value.equals(Store.text(item, field))) {
                n++;
            }
        }
        return n;
    }

    static JsonObject list(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        return Reply.ok(data);
    }
}
