package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The app-wide requests of global/network/DefaultRequestSender and views/EventUtils: which of the
 * given events apply to the user, collect/uncollect, play time, upload-state checks; and the
 * feedback posts of the older request classes.
 */
public class GlobalEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // EventUtils.filterEvent "FILTER_LIST" -> FilterEvetntBean {list: [event ids]}: of the given events ("events",
        // HomeEndpoints' listevent), those for the user: whotype 1 those naming the signed-in user in who2, else those
        // for signed-in users (a non-zero who) or, signed out, for visitors (who 0)
        server.on("services/system/filterevent", (req, store) -> {
            JsonObject user = store.user(req);
            JsonArray list = new JsonArray();
            for (String id : req.param("eventids", "").split(",")) {
                JsonObject event = store.byId("events", "eventid", id.trim());
                if (event == null) {
                    continue;
                }
                boolean named = Store.text(event, "whotype").equals("1");
                boolean applies = false;
                for (JsonElement one : event.getAsJsonArray(named ? "who2" : "who")) {
                    applies |= named ? user != null && one.getAsString().equals(Store.text(user, "umiid")) : (one.getAsInt() != 0) == (user != null);
                }
                if (applies) {
                    list.add(event.get("eventid"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return Reply.ok(data);
        });
        // DefaultRequestSender.postHttp (PUT): takes a course out of the user's collection (collection "collects")
        server.on("services/groupchat/revokecrcollect", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String id = req.param("crid", req.param("crsid", req.param("tudid", "")));
            store.all("collects").removeIf(c -> Store.text(c, "umiid").equals(Store.text(user, "umiid"))
                    && (id.equals(Store.text(c, "hdId")) || id.equals(Store.text(c, "courseid")) || id.equals(Store.text(c, "crsid"))));
            return Reply.ok();
        });
        // CommonRequest.submitClassDrua / DefaultRequestSender.getCloseContinueEvent: seconds played, kept in "playtimes"
        // (NotesEndpoints' study time)
        server.on("services/groupchat/submitclassdura", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject row = new JsonObject();
            row.add("umiid", user.get("umiid"));
            row.addProperty("type", req.param("type", ""));
            row.addProperty("courseid", req.param("courseid", ""));
            row.addProperty("seriesid", req.param("seriesid", ""));
            row.addProperty("columnid", req.param("columnid", ""));
            row.addProperty("duration", req.intParam("duration", 0));
            row.addProperty("time", System.currentTimeMillis());
            store.add("playtimes", "id", row);
            return Reply.ok();
        });
        // DefaultRequestSender.getCloseContinueSimple (at the app's start): the user's uploads that never ended (status 0
        // created, 1 uploading), failed for the network, are dropped from the media library
        server.on("services/upload/filtmedialib", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            store.all("medialib").removeIf(item -> Store.text(item, "umiid").equals(Store.text(user, "umiid"))
                    && (Store.text(item, "videostatus").equals("0") || Store.text(item, "videostatus").equals("1")));
            return Reply.ok();
        });
        // DefaultRequestSender.getCloseContinueStatus -> AliyunvodStatusBean {videostatus, mediaid}: the user's video's
        // status in the media library ("99" when ready)
        server.on("services/upload/aliyunvodstatus", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject item = store.byId("medialib", "mediaid", req.param("mediaid"));
            if (user == null || item == null || !Store.text(item, "umiid").equals(Store.text(user, "umiid"))) {
                return Reply.fail("视频不存在");
            }
            JsonObject data = new JsonObject();
            data.add("mediaid", item.get("mediaid"));
            data.addProperty("videostatus", Store.text(item, "videostatus"));
            return Reply.ok(data);
        });
        // VoiceCourseRequestImpl: likes a discussion of a lesson (dcid; action 1 likes, else takes the like back),
        // kept in "discusslikes"
        server.on("services/groupchat/favordiscu", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String dcid = req.param("dcid", "");
            store.all("discusslikes").removeIf(like -> Store.text(like, "dcid").equals(dcid)
                    && Store.text(like, "umiid").equals(Store.text(user, "umiid")));
            if ("1".equals(req.param("action", "1"))) {
                JsonObject like = new JsonObject();
                like.addProperty("dcid", dcid);
                like.add("umiid", user.get("umiid"));
                store.add("discusslikes", "likeid", like);
            }
            return Reply.ok();
        });
        // buy JsonPostApiImpl: the user's feedback, kept in "feedbacks"
        server.on("services/user/sendfback2.5.3", (req, store) -> {
            JsonObject row = new JsonObject();
            for (java.util.Map.Entry<String, String> e : req.params().entrySet()) {
                row.addProperty(e.getKey(), e.getValue());
            }
            store.add("feedbacks", "id", row);
            return Reply.ok();
        });
    }
}
