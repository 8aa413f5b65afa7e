package stubs.server;

import com.google.gson.JsonObject;

/**
 * The image viewers of works (part media-b): like / unlike a work and delete one's own explanation
 * of a work. Collections: works {productionid, likenum} (made by the upload endpoint), worklikes
 * {productionid, umiid}, workcomments {commentid, productionid, umiid}.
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
        // PersonImageBrowseActivity(1), CommunityImageBrowseActivity (JSON) {umiid, utoken, commentid}: only its author
        server.on("services/groupchat2/deletereviewwork", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject comment = store.byId("workcomments", "commentid", req.param("commentid"));
            if (comment == null || !Store.text(comment, "umiid").equals(Store.text(user, "umiid"))) {
                return Reply.fail("不能删除");
            }
            store.all("workcomments").remove(comment);
            return Reply.ok();
        });
    }
}
