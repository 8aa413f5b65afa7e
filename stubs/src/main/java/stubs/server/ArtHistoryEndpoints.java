package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The art-history encyclopedia (courses part 1): the periods (ytperiods), a period's page, and the movements, artists and
 * works of a period, paged, from the collections artmotions, ytartists and ytworks (by periodid); hasrest 1
 * while more rows follow the page. An artist (ytartists, by pid) with its works, and a work (by workid)
 * with its creators and voice lessons (voicecourses).
 */
public class ArtHistoryEndpoints implements StubServer.Endpoints {
    /** How many movements, artists and works a period's page shows before its "more" links. */
    private static final int FIRST = 3;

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
        // ArtHistoryApiImpl.loadArtHistory (ArtHistoryActivity, listYtPeriodUrl) -> ArtHistoryBean {list, share*}
        server.on("services/groupchat/listytperiod", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", store.page(store.all("ytperiods"), req));
            data.addProperty("shareTitle", "艺术史");
            data.addProperty("shareDes", "学艺术，上艺伙！");
            data.addProperty("shareUrl", store.baseUrl + "share/ytperiod");
            return Reply.ok(data);
        });
        // ArtHistoryDetailsApiImpl (ArtHistoryDetailsActivity, getYtPeriodUrl) -> ArtHistoryDetailsBean2: the period
        // (periodid) with the first few of its movements, artists and works (each work with its voice lessons), and their counts
        server.on("services/yt/getytperiod", (req, store) -> {
            JsonObject period = store.byId("ytperiods", "periodid", req.param("periodid"));
            if (period == null) {
                return Reply.fail("时代不存在");
            }
            JsonObject data = new JsonObject();
            data.add("title", period.get("title"));
            data.add("info", period.get("info"));
            data.add("headimg", period.get("listimg"));
            data.add("audio_url", period.get("audio_url"));
            List<JsonObject> motions = store.where("artmotions", req, "periodid");
            List<JsonObject> artists = store.where("ytartists", req, "periodid");
            List<JsonObject> works = store.where("ytworks", req, "periodid");
            data.add("exercise", HomeEndpoints.array(motions.subList(0, Math.min(FIRST, motions.size()))));
            data.addProperty("exercisenum", motions.size());
            data.add("people", HomeEndpoints.array(artists.subList(0, Math.min(FIRST, artists.size()))));
            data.addProperty("peoplenum", artists.size());
            data.add("works", HomeEndpoints.array(works.subList(0, Math.min(FIRST, works.size()))));
            data.addProperty("worknum", works.size());
            JsonObject share = new JsonObject();
            share.add("title", period.get("title"));
            share.add("desc", period.get("info"));
            share.add("headimg", period.get("listimg"));
            share.addProperty("url", store.baseUrl + "share/ytperiod?periodid=" + Store.text(period, "periodid"));
            data.add("share", share);
            return Reply.ok(data);
        });
        // AllArtistActivity (getArtistOfPeriodUrl) -> AllArtistBean {hasrest, list}
        server.on("services/yt/listartistofperiod", (req, store) -> page(store.where("ytartists", req, "periodid"), req, store));
        // AllArtWorkActivity (getProductOfPeriodUrl) -> AllArtWorkBean {hasrest, list}
        server.on("services/yt/listprodofperiod", (req, store) -> page(store.where("ytworks", req, "periodid"), req, store));
        // CharacterApiImpl (CharacterActivity, getArtistUrl) -> CharacterBean: the artist (pid), its works and its period
        server.on("services/yt/getartist", (req, store) -> {
            JsonObject artist = store.byId("ytartists", "pid", req.param("pid"));
            if (artist == null) {
                return Reply.fail("艺术家不存在");
            }
            JsonObject data = artist.deepCopy();
            data.add("works", HomeEndpoints.array(store.where("ytworks", "pid", Store.text(artist, "pid"))));
            JsonArray periods = new JsonArray();
            for (JsonObject period : store.where("ytperiods", "periodid", Store.text(artist, "periodid"))) {
                JsonObject item = period.deepCopy();
                item.addProperty("headimg", Store.text(period, "listimg"));
                periods.add(item);
            }
            data.add("periods", periods);
            return Reply.ok(data);
        });
        // AllCharaterWorksActivity (getProductUrl) -> AllCharaterWorksBean {list}: an artist's works (pid), paged
        server.on("services/yt/listprod", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", store.page(store.where("ytworks", req, "pid"), req));
            return Reply.ok(data);
        });
        // CharacterWorksDetailsActivity (getProductInfoUrl) -> CharacterWorksDetailsBean: the work (workid), its
        // creators, its image and its voice lessons
        server.on("services/yt/getprod", (req, store) -> {
            JsonObject work = store.byId("ytworks", "workid", req.param("workid"));
            if (work == null) {
                return Reply.fail("作品不存在");
            }
            JsonObject data = work.deepCopy();
            data.addProperty("cname", Store.text(work, "title"));
            data.add("creaters", HomeEndpoints.array(store.where("ytartists", "pid", Store.text(work, "pid"))));
            JsonObject image = new JsonObject();
            image.addProperty("url", Store.text(work, "listimg"));
            image.addProperty("thumburl", Store.text(work, "listimg"));
            image.addProperty("desc", Store.text(work, "title"));
            JsonArray images = new JsonArray();
            images.add(image);
            data.add("images", images);
            JsonArray courses = new JsonArray();
            for (com.google.gson.JsonElement link : work.getAsJsonArray("courses")) {
                JsonObject lesson = store.byId("voicecourses", "courseid", Store.text(link.getAsJsonObject(), "courseid"));
                if (lesson != null) {
                    JsonObject course = new JsonObject();
                    course.addProperty("courseid", lesson.get("courseid").getAsInt());
                    course.addProperty("coursename", Store.text(lesson, "coursename"));
                    course.addProperty("courselistimage", Store.text(lesson, "listImg"));
                    course.addProperty("personcount", 0);
                    courses.add(course);
                }
            }
            data.add("courses", courses);
            return Reply.ok(data);
        });
        // ArtistListApiImpl (ArtistListActivity, artistUrl) -> ArtistListBean {versionnum, list: [{title, datas}]}:
        // all artists, grouped under the initial letter of their name
        server.on("services/yt/listartist", (req, store) -> {
            java.util.TreeMap<String, JsonArray> groups = new java.util.TreeMap<>();
            for (JsonObject artist : store.all("ytartists")) {
                JsonObject item = artist.deepCopy();
                item.add("icon", artist.get("listimg"));
                groups.computeIfAbsent(Store.text(artist, "letter"), k -> new JsonArray()).add(item);
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("title", group.getKey());
                row.add("datas", group.getValue());
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("versionnum", String.valueOf(store.all("ytartists").size()));
            data.add("list", list);
            return Reply.ok(data);
        });
    }

    private static JsonObject page(List<JsonObject> items, Request req, Store store) {
        JsonArray page = store.page(items, req);
        JsonObject data = new JsonObject();
        data.addProperty("hasrest", req.intParam("start", 0) + page.size() < items.size() ? 1 : 0);
        data.add("list", page);
        return Reply.ok(data);
    }
}
