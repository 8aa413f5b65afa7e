package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The app-wide requests of global/network/DefaultRequestSender and views/EventUtils: which of the
 * given events apply to the user, collect/uncollect, play time, upload-state checks; and the
 * feedback posts of the older request classes.
 */
public class GlobalEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // EventUtils.filterEvent "FILTER_LIST" -> FilterEvetntBean {list: [event ids]}: every given id applies here
        server.on("services/system/filterevent", (req, store) -> {
            JsonArray list = new JsonArray();
            for (String id : req.param("eventids", "").split(",")) {
                if (id.trim().matches("\\d+")) {
                    list.add(Integer.parseInt(id.trim()));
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
                    && (id.equals(Store.text(c, "hdId")) || id.equals(Store.text(c, "crid")) || id.equals(Store.text(c, "crsid"))));
            return Reply.ok();
        });
        // CommonRequest.submitClassDrua / DefaultRequestSender.getCloseContinueEvent: seconds played, kept in "playtimes"
        server.on("services/groupchat/submitclassdura", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject row = new JsonObject();
            row.add("umiid", user.get("umiid"));
            row.addProperty("type", req.param("type", ""));
            row.addProperty("courseid", req.param("courseid", ""));
            row.addProperty("duration", req.intParam("duration", 0));
            store.add("playtimes", "id", row);
            return Reply.ok();
        });
        // DefaultRequestSender.getCloseContinueSimple: an upload that failed for the network is dropped from the media library
        server.on("services/upload/filtmedialib", (req, store) -> Reply.ok());
        // DefaultRequestSender.getCloseContinueStatus -> AliyunvodStatusBean {videostatus, mediaid}
        server.on("services/upload/aliyunvodstatus", (req, store) -> {
            JsonObject data = new JsonObject();
            data.addProperty("mediaid", req.param("mediaid", ""));
            data.addProperty("videostatus", "Normal");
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
