package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Share posters and the voice player's manuscript, from the collections posters {type, url} and
 * manuscripts {courseid, article}.
 */
public class ShareEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // ShareVIPPostSelectActivity / ShareVIPPostActivity / ShareVIPPostDialogActivity (ApiUrls.getSharePosterUrlV5Url)
        // -> {list: [poster image url], imgUrl: the first} of the request's type (the older screens read imgUrl)
        server.on("services/appv5/getshareposterurlv5", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject poster : store.where("posters", req, "type")) {
                list.add(Store.text(poster, "url"));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("imgUrl", list.size() > 0 ? list.get(0).getAsString() : "");
            return Reply.ok(data);
        });
        // GlobalPlayActivity.loadManuscript (ApiUrls.getClassroomManuscriptUrl) -> ManuscriptBean {article}
        server.on("services/groupchat/getcrmanuscript", (req, store) -> {
            JsonObject manuscript = store.byId("manuscripts", "courseid", req.param("courseid"));
            JsonObject data = new JsonObject();
            data.addProperty("article", manuscript == null ? "" : Store.text(manuscript, "article"));
            return Reply.ok(data);
        });
    }
}
