package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The main screen's first data: the home page (HomeBean), the event popups (EventBean) and the
 * new-user welfare link, the course tabs and the recommended courses, built from the collections courses,
 * series, columns, banners, activities, events, tabs and the settings objects homepage, headlines, newpeople.
 */
public class HomeEndpoints implements StubServer.Endpoints {

    @Override
    public void register(StubServer server) {
        // HomeRequestImpl.loadHome -> HomeBean
        server.on("services/groupchat/getcrhomepagedata", (req, store) -> {
            JsonObject user = store.user(req);
            JsonObject home = store.one("homepage").deepCopy();
            home.add("headlines", store.one("headlines"));
            home.add("recommendation", array(store.all("banners")));
            home.add("experiences", paid(store, user, "courseid", array(store.where("courses", "section", "experience"))));
            home.add("opencourse", paid(store, user, "courseid", array(store.where("courses", "section", "open"))));
            home.add("freelimit", paid(store, user, "courseid", array(store.where("courses", "isfree", "1"))));
            home.add("seriescourse", paid(store, user, "seriesid", array(store.all("series"))));
            JsonArray columns = new JsonArray();
            for (JsonObject column : store.all("columns")) {
                JsonObject shown = column.deepCopy();
                JsonArray courses = new JsonArray();
                for (JsonElement id : column.getAsJsonArray("courseids")) {
                    JsonObject course = store.byId("courses", "courseid", id.getAsString());
                    if (course != null) {
                        courses.add(course);
                    }
                }
                shown.add("courses", paid(store, user, "courseid", courses));
                columns.add(shown);
            }
            home.add("columns", columns);
            home.add("activitys", array(store.all("activities")));
            return Reply.ok(home);
        });
        // HomeRequestImpl.loadEvent -> EventBean {list}
        server.on("services/system/listevent", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", store.page(store.where("events", req, "where"), req));
            return Reply.ok(data);
        });
        // AtyListApiImpl.loadAtyList (AtyListActivity, the past activities) -> AtyListBean {list}, paged
        server.on("services/commodity/listactivity", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", store.page(store.all("activities"), req));
            return Reply.ok(data);
        });
        // HomeRequestImpl.loadTags -> TagBean {tabList: [{tabId, tabName, linkUrl}]}, by type
        server.on("services/groupchat2/gettaglist", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("tabList", array(store.where("tabs", req, "type")));
            return Reply.ok(data);
        });
        // HomePageFragment.loadData ("MY_COURSE") -> BoutqueListBean {list}: courses by isrecommend, paged
        server.on("services/groupchat/getrecomendopencourse", (req, store) -> {
            JsonObject data = new JsonObject();
            data.add("list", store.page(store.where("courses", req, "isrecommend"), req));
            return Reply.ok(data);
        });
        // HomeRequestImpl.loadNewPeople -> {url, new_people_backimg}
        server.on("services/user2/getnewpeoplewelfare3.1", (req, store) -> Reply.ok(store.one("newpeople")));
    }

    static JsonArray array(Iterable<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            out.add(item);
        }
        return out;
    }

    /** Copies of the items with ispayed set from the user's paid orders. */
    static JsonArray paid(Store store, JsonObject user, String idField, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            copy.addProperty("ispayed", store.hasPaid(user, idField, Store.text(copy, idField)) ? 1 : 0);
            out.add(copy);
        }
        return out;
    }
}
