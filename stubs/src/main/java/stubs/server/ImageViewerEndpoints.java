package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The image viewers of works (part media-b): like / unlike a work, and the work's owner deletes the
 * explanation on it. Collections: works {productionid, umiid, likenum, commentlist} (made by the
 * upload endpoint), worklikes {productionid, umiid}.
 */
public class ImageViewerEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // PersonImageBrowseActivity(1), CommunityImageBrowseActivity, ImagePagerUserWorksActivity, UserWorksFragment
        // (JSON) {umiid, utoken, productionid, type 1 like / 2 unlike}
        server.on("services/user2/givelikeworks3.1", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            String umiid = Store.text(user, "umiid");
            JsonObject like = null;
            for (JsonObject item : store.where("worklikes", "productionid", req.param("productionid", ""))) {
                if (Store.text(item, "umiid").equals(umiid)) {
                    like = item;
                }
            }
            if ("1".equals(req.param("type")) && like == null) {
                like = new JsonObject();
                like.addProperty("productionid", req.param("productionid"));
                like.addProperty("umiid", umiid);
                store.all("worklikes").add(like);
            } else if ("2".equals(req.param("type")) && like != null) {
                store.all("worklikes").remove(like);
            }
            JsonObject work = store.byId("works", "productionid", req.param("productionid"));
            if (work != null) {
                work.addProperty("likenum", store.where("worklikes", "productionid", req.param("productionid", "")).size());
            }
            return Reply.ok();
        });
        // PersonImageBrowseActivity(1), CommunityImageBrowseActivity (JSON) {umiid, utoken, commentid}: the owner of a
        // work removes the explanation (an entry of the work's commentlist)
        server.on("services/groupchat2/deletereviewwork", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            for (JsonObject work : store.where("works", "umiid", Store.text(user, "umiid"))) {
                JsonArray comments = work.has("commentlist") ? work.getAsJsonArray("commentlist") : new JsonArray();
                for (int i = 0; i < comments.size(); i++) {
                    if (Store.text(comments.get(i).getAsJsonObject(), "commentid").equals(req.param("commentid", ""))) {
                        comments.remove(i);
                        return Reply.ok();
                    }
                }
            }
            return Reply.fail("不能删除");
        });
    }
}
