package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The media library (media part 1): a user's videos in the collection medialib (mediaid, videoid, umiid,
 * videotitle, coverurl, videoduration, videosize, videowidth, videoheight, time, client, videostatus and the
 * server-side sourceurl). Listing type 1 gives the finished ones (videostatus 99), type 2 the unfinished.
 * Creating an upload adds a video (status 0) with an upload auth; the upload itself goes to the VOD
 * upload stand-in, and the app reports its progress through editmedialib (1 uploading, 2 uploaded, which
 * makes it finished). Also the player's STS credentials, the original file's address for a download, and
 * a video's title, size and length for the VOD downloader stand-in (/vod/GetPlayInfo).
 */
public class MediaEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // VodRequestApiImpl / VidStsProvider -> AliyunVodBean {accessKeyId, accessKeySecret, securityToken}
        server.on("services/upload/stsauthorization", (req, store) -> {
            if (store.user(req) == null) {
                return Reply.notSignedIn();
            }
            JsonObject data = new JsonObject();
            data.addProperty("accessKeyId", "STS." + token());
            data.addProperty("accessKeySecret", token());
            data.addProperty("securityToken", token());
            return Reply.ok(data);
        });
        // UploadRequestApiImpl.fetchUploadInfo -> UploadBean {hasrest, list}, type 1 finished / 2 unfinished, paged
        server.on("services/upload/listmedialib", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            boolean finished = !"2".equals(req.param("type"));
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : store.where("medialib", "umiid", Store.text(user, "umiid"))) {
                if (Store.text(item, "videostatus").equals("99") == finished) {
                    items.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", store.page(items, req));
            int end = req.intParam("start", 0) + req.intParam("length", items.size());
            data.addProperty("hasrest", end < items.size() ? 1 : 0);
            return Reply.ok(data);
        });
        // UploadRequestApiImpl.submitUpload (UploadingFragment / UploadedFragment), by mediaid
        server.on("services/upload/delmedialib", (req, store) -> {
            JsonObject item = own(store, req, "mediaid");
            if (item == null) {
                return Reply.fail("视频不存在");
            }
            store.all("medialib").remove(item);
            return Reply.ok();
        });
        // UploadManager.reportStatus (status, coverurl) and the title edit (videotitle), by mediaid
        server.on("services/upload/editmedialib", (req, store) -> {
            JsonObject item = own(store, req, "mediaid");
            if (item == null) {
                return Reply.fail("视频不存在");
            }
            if (req.param("videotitle") != null) {
                item.addProperty("videotitle", req.param("videotitle"));
            }
            if (req.param("status") != null) {
                // 2: the upload has ended; with no transcoding here, the video is ready at once (99)
                item.addProperty("videostatus", req.intParam("status", 0) == 2 ? 99 : req.intParam("status", 0));
            }
            if (req.param("coverurl") != null) {
                item.addProperty("coverurl", req.param("coverurl"));
            }
            return Reply.ok();
        });
        // NotUploadAdapter / UploadingFragment (reupload, with mediaid) -> VodUploadBean {videoid, mediaid, uploadauth, uploadaddress}
        server.on("services/upload/aliyunvodcreateuploadvideo", (req, store) -> {
            JsonObject user = store.user(req);
            if (user == null) {
                return Reply.notSignedIn();
            }
            JsonObject item = req.param("mediaid") == null ? null : own(store, req, "mediaid");
            if (item == null) {
                item = new JsonObject();
                item.add("umiid", user.get("umiid"));
                item.addProperty("videotitle", req.param("title", req.param("filename", "")));
                item.addProperty("coverurl", "");
                item.addProperty("videoduration", req.intParam("videoduration", 0));
                item.addProperty("videosize", Long.parseLong(req.param("videosize", "0")));
                item.addProperty("videowidth", req.intParam("videowidth", 0));
                item.addProperty("videoheight", req.intParam("videoheight", 0));
                item.addProperty("time", String.valueOf(System.currentTimeMillis()));
                item.addProperty("client", req.param("client", ""));
                store.add("medialib", "mediaid", item);
            }
            item.addProperty("videoid", token());
            item.addProperty("videostatus", 0);
            JsonObject data = new JsonObject();
            data.add("videoid", item.get("videoid"));
            data.add("mediaid", item.get("mediaid"));
            data.addProperty("uploadauth", token());
            data.addProperty("uploadaddress", token());
            return Reply.ok(data);
        });
        // UploadManager.refreshUploadAuth -> VodUploadBean {uploadauth}, by videoid
        server.on("services/upload/aliyunvodrefresh", (req, store) -> {
            JsonObject item = own(store, req, "videoid");
            if (item == null) {
                return Reply.fail("视频不存在");
            }
            JsonObject data = new JsonObject();
            data.add("videoid", item.get("videoid"));
            data.add("mediaid", item.get("mediaid"));
            data.addProperty("uploadauth", token());
            return Reply.ok(data);
        });
        // the VOD downloader stand-in (AliyunDownloadManager.prepareDownloadMedia): a video (VideoId) as VOD keeps it,
        // {title, coverurl, size (bytes), duration (s)}
        server.on("GetPlayInfo", (req, store) -> {
            JsonObject item = store.byId("medialib", "videoid", req.param("VideoId"));
            if (item == null) {
                return Reply.fail("视频不存在");
            }
            JsonObject data = new JsonObject();
            data.add("title", item.get("videotitle"));
            data.add("coverurl", item.get("coverurl"));
            data.add("size", item.get("videosize"));
            data.addProperty("duration", item.get("videoduration").getAsLong() / 1000);
            return Reply.ok(data);
        });
        // UploadAdapter.requestDownload -> {sourceurl}: the original file, by videoid
        server.on("services/upload/aliyunvodmezzanine", (req, store) -> {
            JsonObject item = own(store, req, "videoid");
            if (item == null || Store.text(item, "sourceurl").isEmpty()) {
                return Reply.fail("视频不存在");
            }
            JsonObject data = new JsonObject();
            data.add("sourceurl", item.get("sourceurl"));
            return Reply.ok(data);
        });
    }

    /** The signed-in user's video whose field equals the request's parameter of that name, or null. */
    private static JsonObject own(Store store, Request req, String field) {
        JsonObject user = store.user(req);
        JsonObject item = store.byId("medialib", field, req.param(field));
        return user != null && item != null && Store.text(item, "umiid").equals(Store.text(user, "umiid")) ? item : null;
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
