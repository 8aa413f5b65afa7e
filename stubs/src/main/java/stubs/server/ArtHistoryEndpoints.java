package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The art-history encyclopedia (courses part 1): the movements of a period, paged, from the collection
 * artmotions (by periodid); hasrest 1 while more rows follow the page.
 */
public class ArtHistoryEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // ArtListApiImpl.loadArtList (AllArtMotionActivity) -> AllArtMotionBean {hasrest, list}
        server.on("services/yt/listgenreofperiod", (req, store) -> {
            List<JsonObject> motions = store.where("artmotions", req, "periodid");
            JsonArray page = store.page(motions, req);
            JsonObject data = new JsonObject();
            data.addProperty("hasrest", req.intParam("start", 0) + page.size() < motions.size() ? 1 : 0);
            data.add("list", page);
            return Reply.ok(data);
        });
    }
}
