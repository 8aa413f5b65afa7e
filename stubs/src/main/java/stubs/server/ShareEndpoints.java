package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Share posters, from the collection posters {type, url}.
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
    }
}
