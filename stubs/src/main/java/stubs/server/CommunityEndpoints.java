package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The art-area (community) tab and posting, topics and tags, and the teachers / talent pool with its
 * join application. Collections: dynamics (posts, newest by time), communitytags (tags; isTopic 1 =
 * a topic with its page), artists (teachers and talents; teacherlevel), follows {umiid, targetumiid},
 * praises {umiid, hdId}, collects {umiid, hdId}, reports, comments, tatuinfo (each user's saved form), tatuapply (applications by
 * umiid and applytype); settings teacherconfig, professions, taprotocol.
 */
public class CommunityEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // CommunityAbsorbedFragment (HomeRequestsImpl.postFragmentWithParams): the posts of the users
        // the user follows and the user's own, newest first, paged
        server.on("services/head/getfocusdynamiclist", (req, store) -> {
            JsonObject user = store.user(req);
            String me = req.param("umiid", "");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : byTime(store)) {
                String author = Store.text(post, "umiid");
                if (author.equals(me) || follows(store, me, author)) {
                    posts.add(post);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonElement post : store.page(posts, req)) {
                list.add(feedItem(store, post.getAsJsonObject(), me));
            }
            return Reply.ok(wrapList(list));
        });
        // the recommended teachers above the feed (HomeRequestsImpl.optionsFragmentWithParams)
        server.on("services/appv5/getheadrecommendteacherlistv5", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("remmendTeacher", artists(store, req.param("umiid", ""), store.where("artists", "teacherlevel", "1")));
            data.addProperty("updateImgNew", "");
            data.addProperty("jumpUrl", "");
            return Reply.ok(data);
        });
        // CommunityFindFragment: the tag tabs, the first topics and the artists
        server.on("services/head/gettagandtopiclist", (req, store) -> {
            JsonObject data = new JsonObject();
            JsonArray tags = new JsonArray();
            JsonArray topics = new JsonArray();
            for (JsonObject tag : store.all("communitytags")) {
                (Store.text(tag, "isTopic").equals("1") ? topics : tags).add(tag);
            }
            data.add("tagList", tags);
            data.add("topicList", topics);
            data.add("artistList", artists(store, req.param("umiid", ""), store.all("artists")));
            return Reply.ok(data);
        });
        // CommunityFindChildFragment: the works of one tag (ttId; 0 = all), newest first
        // (CommunitySearchActivity sends keyWord: the works whose title or content holds it)
        server.on("services/head/getdynamiclistbycondition", (req, store) -> {
            List<JsonObject> posts = tagged(store, req.param("ttId", "0"));
            String keyWord = req.param("keyWord");
            if (keyWord != null) {
                posts.removeIf(p -> !(Store.text(p, "title") + Store.text(p, "content")).contains(keyWord));
            }
            return Reply.ok(works(store, req, posts));
        });
        // a topic's works (sortType 1 = most praised, 2 = newest)
        server.on("services/head/gettopicdynamiclist", (req, store) -> {
            List<JsonObject> posts = tagged(store, req.param("ttId", "0"));
            if ("1".equals(req.param("sortType"))) {
                posts.sort(Comparator.comparingInt((JsonObject p) -> count(p, "hdPraiseNum")).reversed());
            }
            return Reply.ok(works(store, req, posts));
        });
        // one user's works in a topic
        server.on("services/head/gettopicdynamiclistbyuser", (req, store) -> {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : tagged(store, req.param("tagId", "0"))) {
                if (Store.text(post, "umiid").equals(req.param("targetUmiid", ""))) {
                    posts.add(post);
                }
            }
            return Reply.ok(works(store, req, posts));
        });
        // one post in detail (CommunityScoreBean); each visit is counted
        server.on("services/head/getdynamicdetail", (req, store) -> {
            JsonObject post = store.byId("dynamics", "hdId", req.param("tudId", req.param("hdId")));
            if (post == null) {
                return Reply.fail("作品不存在");
            }
            post.addProperty("hdLookSum", String.valueOf(count(post, "hdLookSum") + 1));
            JsonObject detail = feedItem(store, post, req.param("umiid", ""));
            detail.addProperty("hdTime", Store.text(post, "time"));
            detail.addProperty("workScore", "");
            detail.addProperty("isDel", 0);
            // the pictures carry the post's title and text (ImgListBean title/desc), which the post editor starts from
            for (JsonElement image : post.has("imgList") ? detail.getAsJsonArray("imgList") : new JsonArray()) {
                image.getAsJsonObject().add("title", post.get("title"));
                image.getAsJsonObject().add("desc", post.get("content"));
            }
            return Reply.ok(detail);
        });
        // a topic's head (CommunityThemeHeadBean)
        server.on("services/head/gettopicdetail", (req, store) -> {
            JsonObject tag = store.byId("communitytags", "id", req.param("tagId"));
            if (tag == null) {
                return Reply.fail("话题不存在");
            }
            JsonObject head = tag.deepCopy();
            List<JsonObject> posts = tagged(store, Store.text(tag, "id"));
            JsonArray top3 = new JsonArray();
            for (int i = 0; i < posts.size() && i < 3; i++) {
                top3.add(author(store, Store.text(posts.get(i), "umiid")).get("smallicon"));
            }
            head.add("top3", top3);
            // 围观 the people who posted in it, 浏览 and 赞 its posts' views and praises
            head.addProperty("lookNum", posts.stream().map(p -> Store.text(p, "umiid")).distinct().count());
            head.addProperty("browseNum", posts.stream().mapToInt(p -> count(p, "hdLookSum")).sum());
            head.addProperty("zanNum", posts.stream().mapToInt(p -> count(p, "hdPraiseNum")).sum());
            head.addProperty("isClockIn", Store.text(tag, "isClockIn").equals("1") ? 1 : 0); // a clock-in topic: its ranking
            head.addProperty("isScore", 0);
            head.addProperty("nextTtId", 0);
            head.add("share", share(head.get("name").getAsString(), "topic/" + Store.text(tag, "id")));
            return Reply.ok(head);
        });
        // all topics, or those whose name holds the keyword, paged (CommunitySearchThemeBean)
        server.on("services/head/gettopiclistpage", (req, store) -> {
            List<JsonObject> topics = store.where("communitytags", "isTopic", "1");
            topics.removeIf(topic -> !Store.text(topic, "name").contains(req.param("keyword", "")));
            JsonObject data = new JsonObject();
            data.add("topicList", store.page(topics, req));
            return Reply.ok(data);
        });
        // a topic's clock-in ranking: users by number of works in it (of two as many, the newer poster first), with the
        // days they posted on (打卡天数), paged
        server.on("services/head/gettopicclockinrankinglist", (req, store) -> {
            List<JsonObject> ranked = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            List<JsonObject> posts = tagged(store, req.param("tagId", "0"));
            for (JsonObject post : posts) {
                String umiid = Store.text(post, "umiid");
                if (!seen.contains(umiid)) {
                    seen.add(umiid);
                    JsonObject row = new JsonObject();
                    JsonObject who = author(store, umiid);
                    row.addProperty("umiid", umiid);
                    row.add("name", who.get("name"));
                    row.add("headImg", who.get("smallicon"));
                    List<JsonObject> his = posts.stream().filter(p -> Store.text(p, "umiid").equals(umiid)).collect(Collectors.toList());
                    row.addProperty("days", String.valueOf(his.stream().map(p -> Instant.ofEpochMilli(p.get("time").getAsLong())
                            .atZone(ZoneId.of("Asia/Shanghai")).toLocalDate()).distinct().count()));
                    row.addProperty("works", String.valueOf(his.size()));
                    ranked.add(row);
                }
            }
            ranked.sort(Comparator.comparingInt((JsonObject row) -> count(row, "works")).reversed());
            JsonObject data = new JsonObject();
            JsonArray top = new JsonArray();
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).addProperty("rank", i + 1);
                if (i < 3) {
                    top.add(ranked.get(i));
                }
            }
            data.add("top", top);
            data.add("list", store.page(ranked, req));
            data.addProperty("isShowMe", 0);
            return Reply.ok(data);
        });

        // CommunityEditActivity / CommunityAbsorbedFragment: a new post (type 1), an edit (type 2,
        // tudId) or a deletion (type 3, tudId) of the signed-in user's own post
        server.on("services/head/makedynamic", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String type = req.param("type", "1");
            if (type.equals("3") || type.equals("2")) {
                JsonObject post = store.byId("dynamics", "hdId", req.param("tudId"));
                if (post == null || !Store.text(post, "umiid").equals(Store.text(user, "umiid"))) {
                    return Reply.fail("只能修改自己的作品");
                }
                if (type.equals("3")) {
                    store.all("dynamics").remove(post);
                    return Reply.ok();
                }
                fill(store, post, req);
                return Reply.ok(posted(post));
            }
            JsonObject post = new JsonObject();
            post.add("umiid", user.get("umiid"));
            post.addProperty("time", System.currentTimeMillis());
            post.addProperty("hdLookSum", "0");
            post.addProperty("hdPraiseNum", "0");
            post.addProperty("hdCommentNum", "0");
            fill(store, post, req);
            store.add("dynamics", "hdId", post);
            return Reply.ok(posted(post));
        });
        // CommunityAbsorbedRecycleAdapter: praise / cancel praise of a post (moduleId)
        server.on("services/head/givezanforsq", (req, store) -> praise(req, store, true));
        server.on("services/head/cancelzanforsq", (req, store) -> praise(req, store, false));
        // a comment on a post (moduleId), ArtFireHeadLineCommentToBean
        server.on("services/head/givepinglunforsq", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject post = store.byId("dynamics", "hdId", req.param("moduleId"));
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (post == null) {
                return Reply.fail("作品不存在");
            }
            JsonObject comment = new JsonObject();
            comment.add("hdId", post.get("hdId"));
            comment.add("replyUmiid", user.get("umiid"));
            comment.add("replyName", user.get("umalias"));
            comment.addProperty("replyContent", req.param("content", ""));
            comment.addProperty("rplyeMsgType", req.intParam("msgType", 1));
            comment.addProperty("replyType", 1);
            comment.addProperty("replyTime", String.valueOf(System.currentTimeMillis()));
            store.add("comments", "replyId", comment);
            post.addProperty("hdCommentNum", String.valueOf(count(post, "hdCommentNum") + 1));
            return Reply.ok(comment);
        });
        // collect a post (form: methodtype 3, tudid), a course (methodtype 1, crid) or a series (methodtype 2, crsid);
        // the cancel (JSON without methodtype) goes to the same endpoint
        server.on("services/groupchat/classroomcollect", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (req.param("methodtype") == null) {
                // the cancel (JSON {umiid, utoken, tudid, crid or crsid}, no methodtype) removes the user's collect of it
                store.all("collects").removeIf(c -> Store.text(c, "umiid").equals(Store.text(user, "umiid"))
                        && Store.text(c, "hdId").equals(req.param("tudid", ""))
                        && Store.text(c, "courseid").equals(req.param("crid", ""))
                        && Store.text(c, "crsid").equals(req.param("crsid", "")));
                return Reply.ok();
            }
            JsonObject collect = new JsonObject();
            collect.add("umiid", user.get("umiid"));
            collect.addProperty("hdId", req.param("tudid", ""));
            collect.addProperty("courseid", req.param("crid", "")); // a course, as getcr1.6 and the collection lists read it
            collect.addProperty("crsid", req.param("crsid", "")); // a series (methodtype 2), as getcrseries reads it
            store.add("collects", "id", collect);
            return Reply.ok();
        });
        server.on("services/head/toinform", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject report = new JsonObject();
            report.add("umiid", user.get("umiid"));
            report.addProperty("moduleId", req.param("moduleId", ""));
            store.add("reports", "id", report);
            return Reply.ok();
        });
        // CommunityFindFragment / teacher lists / fans: the callers send the current state, so type 0 follows
        // targetumiid and type 1 unfollows; sameFocus tells whether the target follows back
        server.on("services/user2/focususer3.1", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String me = Store.text(user, "umiid");
            String target = req.param("targetumiid", "");
            store.all("follows").removeIf(f -> Store.text(f, "umiid").equals(me) && Store.text(f, "targetumiid").equals(target));
            if ("0".equals(req.param("type"))) {
                JsonObject follow = new JsonObject();
                follow.addProperty("umiid", me);
                follow.addProperty("targetumiid", target);
                store.add("follows", "id", follow);
            }
            JsonObject state = new JsonObject();
            state.addProperty("sameFocus", store.all("follows").stream().anyMatch(f -> Store.text(f, "umiid").equals(target)
                    && Store.text(f, "targetumiid").equals(me)) ? 1 : 0);
            // UserHomeActivity's "发私信" opens the chat of the two
            if (store.byId("users", "umiid", target) != null) {
                state.add("chatId", People1Endpoints.chatOf(store, me, target).get("chatId"));
            }
            return Reply.ok(state);
        });
        // CommunityAddLabelActivity: the tags to choose, in one group; savetag adds a new one
        server.on("services/head/gettaglist", (req, store) -> {
            JsonObject group = new JsonObject();
            group.addProperty("title", "标签");
            JsonArray tags = new JsonArray();
            for (JsonObject tag : store.all("communitytags")) {
                if (!Store.text(tag, "id").equals("0")) {
                    tags.add(tag);
                }
            }
            group.add("tagList", tags);
            JsonArray list = new JsonArray();
            list.add(group);
            return Reply.ok(wrapList(list));
        });
        server.on("services/head/savetag", (req, store) -> {
            String name = req.param("tag");
            if (name == null) {
                return Reply.fail("标签不能为空");
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("name", name);
            tag.addProperty("isTopic", 0);
            return Reply.ok(store.add("communitytags", "id", tag));
        });

        // CommunityEditCourseActivity, ExtensionCenterActivity (ExtensionRequests): the courses to promote, sorted by
        // orderType (1 commission, a share of the price; 2 sales; 3 price) and direction (1 = high first, the default;
        // 0 = low first), paged, each with its price and the promoter's commission on it
        server.on("services/appv5/getdistributioncourselistv5400", (req, store) -> {
            List<JsonObject> courses = new ArrayList<>(store.all("courses"));
            Comparator<JsonObject> order = "2".equals(req.param("orderType"))
                    ? Comparator.comparingDouble(c -> c.get("personcount").getAsDouble())
                    : Comparator.comparingDouble(c -> BuyEndpoints.price(c, "course"));
            courses.sort("0".equals(req.param("direction")) ? order : order.reversed());
            JsonArray list = new JsonArray();
            for (JsonElement item : store.page(courses, req)) {
                JsonObject course = item.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("courseId", course.get("courseid"));
                row.add("courseName", course.get("coursename"));
                row.add("courseHeadimage", course.get("courseheadimage"));
                row.add("courselistimage", course.get("courselistimage"));
                row.addProperty("discountPrice", BuyEndpoints.price(course, "course"));
                row.addProperty("moreEarnmoney", People2Endpoints.commission(store, BuyEndpoints.price(course, "course")));
                row.addProperty("canShowflag", Store.text(course, "canshowflag"));
                row.add("courseType", course.get("coursetype"));
                row.add("courseForm", course.get("courseform"));
                row.add("liveState", course.get("livestate"));
                row.add("personCount", course.get("personcount"));
                row.add("teacher", course.get("teacher"));
                JsonArray tags = new JsonArray();
                for (JsonElement tag : course.has("coursetag") ? course.getAsJsonArray("coursetag") : new JsonArray()) {
                    JsonObject shown = new JsonObject();
                    shown.add("tagName", tag.getAsJsonObject().get("tagname"));
                    tags.add(shown);
                }
                row.add("courseTag", tags);
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // the signed-in user's promotion account: whether he agreed to the promotion protocol, his promotion money,
        // level, orders, customers and invited promoters; moreEarnMoney the highest commission a course offers;
        // promoteCenterUrl his invitation page, which ExtensionPageActivity's invite button shares
        server.on("services/appv5/getcommissioninfov5", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject wallet = People2Endpoints.promotionWallet(store, user);
            wallet.addProperty("isAgree", user.has("agreedPromotion") ? 1 : 0);
            double top = 0;
            for (JsonObject course : store.all("courses")) {
                top = Math.max(top, BuyEndpoints.price(course, "course"));
            }
            JsonObject data = new JsonObject();
            data.add("walletinfo", wallet);
            data.addProperty("moreEarnMoney", People2Endpoints.commission(store, top));
            data.addProperty("vipTurn", 0);
            data.addProperty("promoteCenterUrl", store.baseUrl + "share/promote?umiid=" + Store.text(user, "umiid"));
            // ExtensionCenterActivity's withdrawal: WeChat bound, real name checked, the phone and the limits
            data.addProperty("isBindWx", Store.text(user, "wxcode").isEmpty() ? 0 : 1);
            data.addProperty("isRealName", Store.text(user, "realname").isEmpty() ? 0 : 1);
            data.addProperty("phoneNumber", Store.text(user, "umphone"));
            for (String field : new String[] {"explain", "maxCashOut", "minCashOut"}) {
                data.add(field, store.one("withdrawconfig").get(field));
            }
            return Reply.ok(data);
        });
        server.on("services/appv5/dealagreeprotocol", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            user.addProperty("agreedPromotion", true);
            return Reply.ok();
        });

        // ArtTeacherActivityNew: the recommended teachers, the announcements and the levels (tabs)
        server.on("services/user2/getteacherconfiguration", (req, store) -> {
            JsonObject config = store.one("teacherconfig").deepCopy();
            config.add("recommendlist", artists(store, req.param("umiid", ""), store.where("artists", "teacherlevel", "1")));
            return Reply.ok(config);
        });
        // ArtTeacherFragment / TalentPoolActivity: the artists of a level (all without one), paged
        server.on("services/user/listuserintatu", (req, store) -> {
            List<JsonObject> all = new ArrayList<>(req.param("level") == null ? store.all("artists") : store.where("artists", "teacherlevel", req.param("level")));
            // ArtTeacherActivityNew's name search
            all.removeIf(artist -> !Store.text(artist, "name").contains(req.param("keyword", "")));
            JsonObject data = new JsonObject();
            data.add("list", artists(store, req.param("umiid", ""), store.page(all, req)));
            data.addProperty("totalsize", all.size());
            return Reply.ok(data);
        });
        // JobSelectActivity, AgreementActivity
        server.on("services/user2/getprofessionallist3.1", (req, store) -> Reply.ok(store.one("professions")));
        server.on("services/groupchat/gettaprotocol", (req, store) -> Reply.ok(store.one("taprotocol")));
        // JoinArtActivity: the steps of the user's application of one applytype (1 talent, 2 teacher)
        server.on("services/user/listtatuapplystep", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject data = new JsonObject();
            JsonArray steps = new JsonArray();
            int isartist = 0;
            for (JsonObject apply : store.where("tatuapply", "umiid", Store.text(user, "umiid"))) {
                if (Store.text(apply, "applytype").equals(req.param("applytype", "1"))) {
                    // newest first: where it stands, then (once decided) its submission
                    int status = apply.get("status").getAsInt();
                    steps.add(step(status, status == 3 ? "已经入驻" : "审核中", status == 3 ? "" : "资料已提交，请耐心等待审核", apply.get("time")));
                    if (status != 1) {
                        steps.add(step(1, "提交申请", "", apply.get("time")));
                    }
                    isartist = status == 3 ? 1 : isartist;
                }
            }
            data.addProperty("isartist", isartist);
            data.add("progress", steps);
            return Reply.ok(data);
        });
        // ApplyQuateLioActivity: the user's saved application (gettatu) and each step's save (maketuta)
        server.on("services/user/gettatu", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            // the user's saved form (collection "tatuinfo": umiid, info as maketuta merged it)
            JsonObject saved = store.byId("tatuinfo", "umiid", Store.text(user, "umiid"));
            JsonObject data = saved == null ? new JsonObject() : saved.getAsJsonObject("info").deepCopy();
            // EditUserDataActivity reads the user's own profile from the same reply (user_baseinfo / user_extinfo)
            JsonObject base = new JsonObject();
            String[][] fields = {{"umiid", "umiid"}, {"umid", "umid"}, {"name", "umalias"}, {"sex", "umsex"}, {"bigicon", "umlargepic"},
                    {"smallicon", "umsmallpic"}, {"birth", "umbirth"}, {"city", "umcity"}, {"job", "umcareer"}, {"education", "education"},
                    {"industry", "industry"}};
            for (String[] field : fields) {
                base.addProperty(field[0], Store.text(user, field[1]));
            }
            // a saved application (maketuta's extinfo) fills the form again
            JsonObject ext = data.has("extinfo") ? data.getAsJsonObject("extinfo") : new JsonObject();
            if (!ext.has("truename")) {
                ext.addProperty("truename", Store.text(user, "realname"));
            }
            if (!ext.has("experience")) {
                ext.add("experience", new JsonArray());
            }
            data.add("user_baseinfo", base);
            data.add("user_extinfo", ext);
            return Reply.ok(data);
        });
        server.on("services/user/maketuta", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            // every save goes to the user's form (baseinfo / extinfo field by field); isapply 1 also (re)submits
            // the application of maketype (1 talent, 2 teacher), one per user and type
            JsonObject saved = store.byId("tatuinfo", "umiid", Store.text(user, "umiid"));
            if (saved == null) {
                saved = new JsonObject();
                saved.add("umiid", user.get("umiid"));
                saved.add("info", new JsonObject());
                store.all("tatuinfo").add(saved);
            }
            JsonObject info = saved.getAsJsonObject("info");
            for (java.util.Map.Entry<String, JsonElement> e : req.json.entrySet()) {
                if (e.getValue().isJsonObject() && info.has(e.getKey()) && info.get(e.getKey()).isJsonObject()) {
                    for (java.util.Map.Entry<String, JsonElement> field : e.getValue().getAsJsonObject().entrySet()) {
                        info.getAsJsonObject(e.getKey()).add(field.getKey(), field.getValue());
                    }
                } else if (!e.getKey().equals("utoken")) {
                    info.add(e.getKey(), e.getValue());
                }
            }
            if ("1".equals(req.param("isapply"))) {
                String type = req.param("maketype", "1");
                JsonObject apply = null;
                for (JsonObject old : store.where("tatuapply", "umiid", Store.text(user, "umiid"))) {
                    apply = Store.text(old, "applytype").equals(type) ? old : apply;
                }
                if (apply == null) {
                    apply = new JsonObject();
                    apply.add("umiid", user.get("umiid"));
                    apply.addProperty("applytype", type);
                    store.add("tatuapply", "id", apply);
                }
                apply.addProperty("status", 1);
                apply.addProperty("time", String.valueOf(System.currentTimeMillis()));
                apply.add("info", info.deepCopy());
            }
            return Reply.ok();
        });
    }

    private static JsonObject step(int type, String title, String desc, JsonElement time) {
        JsonObject step = new JsonObject();
        step.addProperty("step_type", type);
        step.addProperty("step_title", title);
        step.addProperty("step_desc", desc);
        step.add("step_time", time);
        return step;
    }

    private static JsonObject wrapList(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static List<JsonObject> byTime(Store store) {
        List<JsonObject> posts = new ArrayList<>(store.all("dynamics"));
        posts.sort(Comparator.comparingLong((JsonObject p) -> p.get("time").getAsLong()).reversed());
        return posts;
    }

    /** Posts with the tag (all for "0"), newest first. */
    private static List<JsonObject> tagged(Store store, String tagId) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : byTime(store)) {
            if (tagId.equals("0") || hasTag(post, tagId)) {
                posts.add(post);
            }
        }
        return posts;
    }

    private static boolean hasTag(JsonObject post, String tagId) {
        if (post.has("tagList")) {
            for (JsonElement tag : post.getAsJsonArray("tagList")) {
                if (Store.text(tag.getAsJsonObject(), "id").equals(tagId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean follows(Store store, String me, String target) {
        for (JsonObject f : store.all("follows")) {
            if (Store.text(f, "umiid").equals(me) && Store.text(f, "targetumiid").equals(target)) {
                return true;
            }
        }
        return false;
    }

    private static boolean done(Store store, String collection, String me, String hdId) {
        for (JsonObject item : store.all(collection)) {
            if (Store.text(item, "umiid").equals(me) && Store.text(item, "hdId").equals(hdId)) {
                return true;
            }
        }
        return false;
    }

    /** The author of a post: an artist, or a user (name, smallicon as the artists have them). */
    private static JsonObject author(Store store, String umiid) {
        JsonObject artist = store.byId("artists", "umiid", umiid);
        if (artist != null) {
            return artist;
        }
        JsonObject user = store.byId("users", "umiid", umiid);
        JsonObject who = new JsonObject();
        who.addProperty("umiid", umiid);
        who.addProperty("name", user == null ? "" : Store.text(user, "umalias"));
        who.addProperty("smallicon", user == null ? "" : Store.text(user, "umsmallpic"));
        return who;
    }

    /** Copies of the artists with isfocus for the user. */
    private static JsonArray artists(Store store, String me, Iterable<?> artists) {
        JsonArray out = new JsonArray();
        for (Object item : artists) {
            JsonObject copy = ((JsonElement) item).getAsJsonObject().deepCopy();
            copy.addProperty("isfocus", follows(store, me, Store.text(copy, "umiid")) ? 1 : 0);
            out.add(copy);
        }
        return out;
    }

    /** A post as the feed shows it (CommunityAbsorbedBean.ListBean), with the user's praise, collect and follow. */
    static JsonObject feedItem(Store store, JsonObject post, String me) {
        JsonObject item = post.deepCopy();
        JsonObject who = author(store, Store.text(post, "umiid"));
        String hdId = Store.text(post, "hdId");
        item.add("userName", who.get("name"));
        item.add("headImg", who.get("smallicon"));
        item.addProperty("umid", "af" + Store.text(post, "umiid"));
        item.addProperty("isPraise", done(store, "praises", me, hdId) ? 1 : 0);
        item.addProperty("isCollect", done(store, "collects", me, hdId) ? "1" : "0");
        item.addProperty("isFocus", follows(store, me, Store.text(post, "umiid")) ? 1 : 0);
        item.addProperty("isV", 0);
        item.addProperty("isSVIP", 0);
        item.addProperty("courseType", "0");
        item.addProperty("courseId", "0");
        JsonArray replies = new JsonArray();
        for (JsonObject comment : store.where("comments", "hdId", hdId)) {
            replies.add(comment);
        }
        item.add("replyList", replies);
        item.add("share", share(Store.text(post, "title"), "dynamic/" + hdId));
        return item;
    }

    /** Posts as the grids show them (CommunityThemeBean.ListBean), paged. */
    static JsonObject works(Store store, Request req, List<JsonObject> posts) {
        JsonArray list = new JsonArray();
        String me = req.param("umiid", "");
        for (JsonElement element : store.page(posts, req)) {
            JsonObject post = element.getAsJsonObject();
            JsonObject who = author(store, Store.text(post, "umiid"));
            JsonObject work = new JsonObject();
            work.add("id", post.get("hdId"));
            work.add("umiid", post.get("umiid"));
            work.add("title", post.get("title"));
            work.add("contentType", post.get("contentType"));
            work.add("userName", who.get("name"));
            work.add("headImg", who.get("smallicon"));
            work.add("hdLookSum", post.get("hdLookSum"));
            work.add("hdPraiseNum", post.get("hdPraiseNum"));
            work.addProperty("isPraise", done(store, "praises", me, Store.text(post, "hdId")) ? 1 : 0);
            JsonArray images = post.has("imgList") ? post.getAsJsonArray("imgList") : new JsonArray();
            work.addProperty("imgNum", images.size());
            if (images.size() > 0) {
                JsonObject first = images.get(0).getAsJsonObject();
                work.add("coverUrl", first.get("smallimgurl"));
                work.add("imgheight", first.get("imgheight"));
                work.add("imgwidth", first.get("imgwidth"));
            }
            // the work's first linked course (appendInfo {id, type}) opens from its title
            JsonArray courses = post.has("appendInfo") ? post.getAsJsonArray("appendInfo") : new JsonArray();
            JsonObject course = courses.size() > 0 ? courses.get(0).getAsJsonObject() : new JsonObject();
            work.addProperty("courseType", course.has("type") ? Store.text(course, "type") : "0");
            work.addProperty("courseId", course.has("id") ? Store.text(course, "id") : "0");
            work.addProperty("isComment", 0);
            work.addProperty("top", "");
            work.addProperty("workScore", "");
            list.add(work);
        }
        return wrapList(list);
    }

    /** Title, content, tags, courses and pictures (or the video) of a post from the editor's JSON. */
    private static void fill(Store store, JsonObject post, Request req) {
        post.addProperty("title", req.param("title", ""));
        post.addProperty("content", req.param("content", ""));
        JsonArray tags = new JsonArray();
        if (req.json.has("tagList")) {
            for (JsonElement id : req.json.getAsJsonArray("tagList")) {
                JsonObject tag = store.byId("communitytags", "id", id.getAsString());
                if (tag != null) {
                    JsonObject shown = new JsonObject();
                    shown.add("id", tag.get("id"));
                    shown.add("name", tag.get("name"));
                    shown.addProperty("courseId", 0);
                    shown.addProperty("courseType", 0);
                    tags.add(shown);
                }
            }
        }
        post.add("tagList", tags);
        post.add("appendInfo", req.json.has("appendInfo") ? req.json.get("appendInfo") : new JsonArray());
        JsonArray images = new JsonArray();
        if (req.json.has("videoInfo")) {
            JsonObject video = req.json.getAsJsonObject("videoInfo");
            post.addProperty("contentType", 2);
            post.add("videoInfo", video);
            JsonObject cover = new JsonObject();
            cover.add("smallimgurl", video.get("videoCoverUrl"));
            cover.add("bigimgurl", video.get("videoCoverUrl"));
            cover.addProperty("imgheight", intOf(video, "imgHeight"));
            cover.addProperty("imgwidth", intOf(video, "imgWidth"));
            images.add(cover);
        } else {
            post.addProperty("contentType", 1);
            if (req.json.has("imgList")) {
                for (JsonElement element : req.json.getAsJsonArray("imgList")) {
                    JsonObject sent = element.getAsJsonObject();
                    JsonObject image = new JsonObject();
                    image.add("smallimgurl", sent.get("smallImg"));
                    image.add("bigimgurl", sent.get("bigImg"));
                    image.addProperty("imgheight", intOf(sent, "imgHeight"));
                    image.addProperty("imgwidth", intOf(sent, "imgWidth"));
                    images.add(image);
                }
            }
        }
        post.add("imgList", images);
    }

    /** The reply to a post: what the editor hands on to the find page, and the share of the work. */
    private static JsonObject posted(JsonObject post) {
        JsonObject data = new JsonObject();
        data.add("id", post.get("hdId"));
        data.add("title", post.get("title"));
        data.addProperty("hdLookSum", count(post, "hdLookSum"));
        data.add("contentType", post.get("contentType"));
        JsonArray images = post.getAsJsonArray("imgList");
        JsonObject first = images.size() > 0 ? images.get(0).getAsJsonObject() : new JsonObject();
        data.addProperty("coverUrl", Store.text(first, "smallimgurl"));
        data.addProperty("imgHeight", intOf(first, "imgheight"));
        data.addProperty("imgWidth", intOf(first, "imgwidth"));
        data.add("share", share(Store.text(post, "title"), "dynamic/" + Store.text(post, "hdId")));
        return data;
    }

    private static JsonObject praise(Request req, Store store, boolean give) {
        JsonObject user = store.user(req);
        JsonObject post = store.byId("dynamics", "hdId", req.param("moduleId"));
        if (user == null) {
            return Reply.notSignedIn();
        }
        if (post == null) {
            return Reply.fail("作品不存在");
        }
        String me = Store.text(user, "umiid");
        boolean had = done(store, "praises", me, Store.text(post, "hdId"));
        if (give && !had) {
            JsonObject praise = new JsonObject();
            praise.addProperty("umiid", me);
            praise.addProperty("hdId", Store.text(post, "hdId"));
            store.add("praises", "id", praise);
            post.addProperty("hdPraiseNum", String.valueOf(count(post, "hdPraiseNum") + 1));
        } else if (!give && had) {
            store.all("praises").removeIf(p -> Store.text(p, "umiid").equals(me) && Store.text(p, "hdId").equals(Store.text(post, "hdId")));
            post.addProperty("hdPraiseNum", String.valueOf(Math.max(0, count(post, "hdPraiseNum") - 1)));
        }
        return Reply.ok();
    }

    private static JsonObject share(String title, String path) {
        JsonObject share = new JsonObject();
        share.addProperty("shareTitle", title);
        share.addProperty("shareDesc", title);
        share.addProperty("shareDes", title);
        share.addProperty("shareImg", "");
        share.addProperty("shareUrl", "http://localhost/" + path);
        return share;
    }

    static int count(JsonObject item, String field) {
        try {
            return Integer.parseInt(Store.text(item, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intOf(JsonObject item, String field) {
        return count(item, field);
    }
}
