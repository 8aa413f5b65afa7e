package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The V5 home tab (HomeBeanV5 from settings homev5 and the collections courses and activities),
 * the IM signature, the free experience VIP, art headlines with praise and comments (collection
 * headlinelist), the appraisal query (collection appraisals) and sign-up (collection signups), and
 * the new-user tasks, courses and test (settings newpersontask, collections modules, questions).
 */
public class HomeFeedEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // HomeRequestImpl.loadHomeV5 -> HomeBeanV5
        server.on("services/appv5/gethomepagev5", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject home = store.one("homev5").deepCopy();
            home.addProperty("isVip", user == null ? 0 : user.get("isVip").getAsInt());
            JsonObject daily = store.byId("courses", "courseid", Store.text(home, "dailyRecommendId"));
            if (daily != null) {
                home.add("dailyRecommend", subCourse(daily));
            }
            JsonArray sub = new JsonArray();
            for (JsonObject course : store.where("courses", "isrecommend", "1")) {
                sub.add(subCourse(course));
            }
            home.add("subCourseList", sub);
            home.add("freeLimit", HomeEndpoints.paid(store, user, "courseid", HomeEndpoints.array(store.where("courses", "isfree", "1"))));
            home.add("activity", HomeEndpoints.array(store.all("activities")));
            return Reply.ok(home);
        });
        // HomeRequestImpl.loginIm -> SigBean {sig}
        server.on("services/user/gettimusersig", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject sig = new JsonObject();
            sig.addProperty("sig", "sig" + Store.text(user, "utoken"));
            return Reply.ok(sig);
        });
        // HomePageMainChildFragment free-VIP box: the experience VIP, once per user
        server.on("services/commodity/receiveexperiencevip", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (user.has("expVipReceived")) {
                return Reply.fail("已领取过体验会员");
            }
            user.addProperty("expVipReceived", 1);
            user.addProperty("isVip", 1);
            return Reply.ok();
        });

        // HeadlineApiImpl.loadHeadlines -> ArtFireHeadLineBean {list}
        server.on("services/head/getheadlinelist", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement item : store.page(store.all("headlinelist"), req)) {
                JsonObject shown = item.getAsJsonObject().deepCopy();
                shown.remove("comments");
                shown.remove("praisedBy");
                list.add(shown);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // HeadlineApiImpl.loadHeadlineDetails -> ArtFireHeadLineDetailsBean; each visit is counted
        server.on("services/head/getheadlinedetail", (req, store) -> {
            JsonObject headline = store.byId("headlinelist", "hdId", req.param("hdId"));
            if (headline == null) {
                return Reply.fail("头条不存在");
            }
            headline.addProperty("hdLookSum", headline.get("hdLookSum").getAsInt() + 1);
            List<JsonObject> comments = new java.util.ArrayList<>();
            for (JsonElement comment : headline.getAsJsonArray("comments")) {
                comments.add(comment.getAsJsonObject());
            }
            JsonObject data = new JsonObject();
            data.add("hdUrl", headline.get("hdUrl"));
            data.add("hdPraiseNum", headline.get("hdPraiseNum"));
            data.addProperty("hdCommentNum", comments.size());
            data.addProperty("total", comments.size());
            data.addProperty("isPraise", praisedBy(headline, req.param("umiid")) ? 1 : 0);
            JsonObject share = new JsonObject();
            share.add("shareTitle", headline.get("hdTitile"));
            share.add("shareDesc", headline.get("hdExplain"));
            share.add("shareImg", headline.get("hdImg"));
            share.add("shareUrl", headline.get("hdUrl"));
            data.add("share", share);
            data.add("commentList", store.page(comments, req));
            return Reply.ok(data);
        });
        // HeadlineApiImpl.postHeadline: type 1 comments on the headline ({commentId}), type 2 praises it
        server.on("services/head/givezanorplforhead", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject headline = store.byId("headlinelist", "hdId", req.param("hdId"));
            if (headline == null) {
                return Reply.fail("头条不存在");
            }
            JsonObject data = new JsonObject();
            if ("2".equals(req.param("type"))) {
                if (!praisedBy(headline, Store.text(user, "umiid"))) {
                    if (!headline.has("praisedBy")) {
                        headline.add("praisedBy", new JsonArray());
                    }
                    headline.getAsJsonArray("praisedBy").add(Store.text(user, "umiid"));
                    headline.addProperty("hdPraiseNum", headline.get("hdPraiseNum").getAsInt() + 1);
                }
                // no appendData: ArtFireHeadlineDetailActivity inserts a comment row whenever it is present
                JsonObject praised = Reply.ok();
                praised.remove("appendData");
                return praised;
            }
            JsonArray comments = headline.getAsJsonArray("comments");
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", headline.get("hdId").getAsString() + "0" + (comments.size() + 1));
            comment.add("umiid", user.get("umiid"));
            comment.add("userName", user.get("umalias"));
            comment.add("headImg", user.get("umsmallpic"));
            comment.addProperty("msgContent", req.param("content", ""));
            comment.addProperty("publishTime", System.currentTimeMillis());
            comment.addProperty("hdPraiseNum", "0");
            comment.addProperty("isPraise", 0);
            comment.add("replyList", new JsonArray());
            comments.add(comment);
            data.add("commentId", comment.get("commentId"));
            return Reply.ok(data);
        });
        // HeadlineApiImpl.loadHeadlineComments -> ArtFireHeadlineCommentBean: one headline comment and its replies
        server.on("services/head/getreplydetail", (req, store) -> {
            JsonObject comment = headlineComment(store, req.param("commentId", ""));
            if (comment == null) {
                return Reply.fail("评论不存在");
            }
            List<JsonObject> replies = new java.util.ArrayList<>();
            for (JsonElement reply : comment.getAsJsonArray("replyList")) {
                replies.add(reply.getAsJsonObject());
            }
            JsonObject data = comment.deepCopy();
            data.remove("praisedBy");
            data.addProperty("isPraise", praisedBy(comment, req.param("umiid")) ? 1 : 0);
            data.addProperty("replyTotal", replies.size());
            data.add("replyList", store.page(replies, req));
            return Reply.ok(data);
        });
        // HeadlineApiImpl.postHeadlineComment: type 1 replies to a headline comment (replyType 2: to one of its
        // replies, replyId), type 2 praises the comment
        server.on("services/head/givezanorhffortscomments", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject comment = headlineComment(store, req.param("commentId", ""));
            if (comment == null) {
                return Reply.fail("评论不存在");
            }
            if ("2".equals(req.param("type"))) {
                if (!praisedBy(comment, Store.text(user, "umiid"))) {
                    if (!comment.has("praisedBy")) {
                        comment.add("praisedBy", new JsonArray());
                    }
                    comment.getAsJsonArray("praisedBy").add(Store.text(user, "umiid"));
                    comment.addProperty("hdPraiseNum", comment.get("hdPraiseNum").getAsInt() + 1);
                }
                return Reply.ok(new JsonObject());
            }
            JsonArray replies = comment.getAsJsonArray("replyList");
            JsonObject reply = new JsonObject();
            reply.addProperty("replyId", Store.text(comment, "commentId") + "0" + (replies.size() + 1));
            reply.add("replyUmiid", user.get("umiid"));
            reply.add("replyName", user.get("umalias"));
            reply.add("replyHeadImg", user.get("umsmallpic"));
            reply.addProperty("replyContent", req.param("content", ""));
            reply.addProperty("replyTime", String.valueOf(System.currentTimeMillis()));
            reply.addProperty("replyType", req.intParam("replyType", 1));
            reply.addProperty("replyDuration", req.param("duration", "0"));
            reply.addProperty("rplyeMsgType", req.intParam("msgType", 1));
            reply.addProperty("hdPraiseNum", 0);
            reply.addProperty("isPraise", 0);
            for (JsonElement to : replies) {
                if (Store.text(to.getAsJsonObject(), "replyId").equals(req.param("replyId", ""))) {
                    reply.add("fromUmiid", to.getAsJsonObject().get("replyUmiid"));
                    reply.add("fromName", to.getAsJsonObject().get("replyName"));
                }
            }
            replies.add(reply);
            JsonObject data = reply.deepCopy();
            data.add("commentId", comment.get("commentId"));
            return Reply.ok(data);
        });

        // BoutiqueRequest.postWithParams(getSysBannerUrl): the banners of one page ("sbelong")
        server.on("services/system/getsysbanner", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", HomeEndpoints.array(store.where("sysbanners", req, "sbelong")));
            return Reply.ok(data);
        });
        // AppraisalApiImpl: a grading result by name + certificate number, for teachers (isteacher 1) or students (2)
        server.on("services/system/getevaluation3.1", (req, store) -> {
            for (JsonObject result : store.where("appraisals", req, "name", "num", "isteacher")) {
                return Reply.ok(result);
            }
            JsonObject none = new JsonObject();
            none.addProperty("status", 0);
            none.addProperty("message", "未查询到成绩");
            return Reply.ok(none);
        });
        // SignUpRequesterImpl.signUp: the appraisal sign-up form is kept
        server.on("services/user2/saveycapplyinfo", (req, store) -> {
            if (req.json == null || Store.text(req.json, "name").isEmpty()) {
                return Reply.fail("请填写姓名");
            }
            store.add("signups", "id", req.json.deepCopy());
            JsonObject reply = Reply.ok();
            reply.addProperty("logMessage", "报名成功"); // SignUpActivity's toast
            return reply;
        });

        // NewPersonRequesterImpl.loadNewPersonTasks -> NewPersonTaskBean (settings newpersontask + the user's state)
        server.on("services/user2/newpeopletask", (req, store) -> {
            JsonObject task = store.one("newpersontask").deepCopy();
            JsonObject user = store.user(req);
            task.addProperty("isReg", user == null ? 0 : 1);
            task.addProperty("isTest", user != null && user.has("testDone") ? 1 : 0);
            task.addProperty("isShare", user != null && user.has("shareDone") ? 1 : 0);
            // the gift: 1 locked until every task is done, 2 to claim, 3 claimed (the coupons are the user's)
            task.addProperty("giftStatus", user != null && user.has("couponTaken") ? 3 : tasksDone(task) ? 2 : 1);
            if (user != null && user.has("couponTaken")) {
                task.add("myCouponList", task.get("redPackageList"));
            }
            if (user != null && user.has("regTime")) {
                task.add("regTime", user.get("regTime"));
            }
            return Reply.ok(task);
        });
        // NewPersonRequesterImpl.loadRawData: the new-user coupon pack, once per user
        server.on("services/user2/getnewpeopleredpackage", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            if (user.has("couponTaken")) {
                return Reply.fail("已领取过新人礼券");
            }
            JsonObject task = store.one("newpersontask").deepCopy();
            task.addProperty("isReg", 1);
            task.addProperty("isTest", user.has("testDone") ? 1 : 0);
            task.addProperty("isShare", user.has("shareDone") ? 1 : 0);
            if (!tasksDone(task)) {
                return Reply.fail("完成全部新人任务后才能领取");
            }
            user.addProperty("couponTaken", 1);
            return Reply.ok();
        });
        // NewPersonRequesterImpl.submitAction: the new-user share task is done
        server.on("services/user2/savebuyshare", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            user.addProperty("shareDone", 1);
            return Reply.ok();
        });
        // NewPersonRequesterImpl.loadNewPersonCourses -> NewPersonCourseBean {moduleList}
        server.on("services/user2/findcompulsorymodulelist", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("moduleList", HomeEndpoints.array(store.all("modules")));
            return Reply.ok(data);
        });
        // NewPersonRequesterImpl.loadBoutqueList -> BoutqueListBean {list}: the courses of one module
        server.on("services/user2/findcompulsorycourselistbymodule", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", store.page(store.where("courses", "moduleid", req.param("moduleid", "")), req));
            return Reply.ok(data);
        });
        // NewPersonRequesterImpl.loadAnswers -> AnswerBean {list, size}
        server.on("services/user2/saveusertest", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", HomeEndpoints.array(store.all("questions")));
            data.addProperty("size", store.all("questions").size());
            return Reply.ok(data);
        });
        // NewPersonRequesterImpl.loadRecord: the test is finished
        server.on("services/user2/energycompletion", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            user.addProperty("testDone", 1);
            return Reply.ok();
        });
    }

    /** Every new-user task done: registered, tested, signed in (3), bought (1) and shared. */
    private static boolean tasksDone(JsonObject task) {
        return Store.text(task, "isReg").equals("1") && Store.text(task, "isTest").equals("1") && Store.text(task, "isSign").equals("3")
                && Store.text(task, "isBuy").equals("1") && Store.text(task, "isShare").equals("1");
    }

    /** Takes a reply under a headline comment out when its author deletes it (services/head/deletereply); false when there is none of theirs. */
    static boolean deleteHeadlineReply(Store store, JsonObject user, String replyId) {
        for (JsonObject headline : store.all("headlinelist")) {
            for (JsonElement comment : headline.getAsJsonArray("comments")) {
                JsonArray replies = comment.getAsJsonObject().has("replyList") ? comment.getAsJsonObject().getAsJsonArray("replyList") : new JsonArray();
                for (int i = 0; i < replies.size(); i++) {
                    JsonObject reply = replies.get(i).getAsJsonObject();
                    if (Store.text(reply, "replyId").equals(replyId) && Store.text(reply, "replyUmiid").equals(Store.text(user, "umiid"))) {
                        replies.remove(i);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static JsonObject headlineComment(Store store, String commentId) {
        for (JsonObject headline : store.all("headlinelist")) {
            for (JsonElement comment : headline.getAsJsonArray("comments")) {
                if (Store.text(comment.getAsJsonObject(), "commentId").equals(commentId)) {
                    return comment.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean praisedBy(JsonObject item, String umiid) {
        if (umiid == null || !item.has("praisedBy")) {
            return false;
        }
        for (JsonElement id : item.getAsJsonArray("praisedBy")) {
            if (id.getAsString().equals(umiid)) {
                return true;
            }
        }
        return false;
    }

    /** A course in the shape of HomeBeanV5's dailyRecommend / subCourseList items. */
    private static JsonObject subCourse(JsonObject course) {
        JsonObject item = new JsonObject();
        item.add("courseId", course.get("courseid"));
        item.add("courseType", course.get("coursetype"));
        item.add("courseName", course.get("coursename"));
        item.add("des", course.get("fullcoursename"));
        item.add("listImg", course.get("courselistimage"));
        item.add("headImg", course.get("courseheadimage"));
        item.add("showImg", course.get("courselistimage"));
        item.add("buyNum", course.get("personcount"));
        item.add("teacher", course.get("teacher"));
        return item;
    }
}
