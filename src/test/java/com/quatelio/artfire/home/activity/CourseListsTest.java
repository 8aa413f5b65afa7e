package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The course, series, column and past-activity lists, opened with the extras their starters give. */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static Activity open(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String shown(Class<? extends Activity> type, String text, String... extras) {
        View screen = open(type, extras).getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains(text));
        return HomeTestUser.texts(screen);
    }

    /**
     * Adds rows named name1, name2... to the collection until it holds one more than a page of 20, opens the list,
     * drags it up to its end and once more, as a person pulls for the next page, and awaits the last row.
     */
    private static void pullsUpTheNextPage(Class<? extends Activity> type, int pull, String collection, String idField,
                                           String nameField, String name, String... extras) {
        List<JsonObject> rows = TestServer.store().all(collection);
        int seeded = rows.size();
        try {
            for (int i = seeded; i <= 20; i++) {
                JsonObject row = rows.get(0).deepCopy();
                row.addProperty(idField, 900 + i);
                row.addProperty(nameField, name + i);
                rows.add(row);
            }
            PullToRefreshScrollView view = open(type, extras).findViewById(pull);
            ScrollView scroll = view.getRefreshableView();
            TestServer.await(() -> HomeTestUser.texts(scroll).contains(name + 19 + "|"));
            assertFalse(HomeTestUser.texts(scroll).contains(name + 20 + "|"));
            Screen.pullUp(view);
            TestServer.await(() -> HomeTestUser.texts(scroll).contains(name + 20 + "|"));
        } finally { // the other tests see the seeded rows
            rows.subList(seeded, rows.size()).clear();
        }
    }

    @Test
    public void basicHallShowsItsTagsAndTheFirstTagsCourses() {
        // HomePageMainChildFragment's "basic door" button
        String shown = shown(BoutiqueListActivity2.class, "素描入门：几何体结构", "type", "2", "title", "基础门");
        assertFalse(shown.contains("水彩风景"));
    }

    /** A hall of two tabs opened from a hall of four, and left: in the first, the fourth tab opens and its sort bar answers. */
    @Test
    public void aHallKeepsItsOwnTabsWhenAnotherHallWasOpened() {
        Activity hall = open(BoutiqueListActivity2.class, "type", "1");
        ViewPager pager = hall.findViewById(R.id.m_view_pager);
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        ActivityController<BoutiqueListActivity2> other = Robolectric.buildActivity(BoutiqueListActivity2.class,
                new Intent(hall, BoutiqueListActivity2.class).putExtra("type", "2")).setup();
        ViewPager otherPager = other.get().findViewById(R.id.m_view_pager);
        TestServer.await(() -> otherPager.getAdapter() != null && otherPager.getAdapter().getCount() == 2);
        other.pause().stop().destroy();

        Screen.tap(((ViewGroup) ((ViewGroup) hall.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(3));
        assertEquals(3, pager.getCurrentItem());
        TextView hot = hall.findViewById(R.id.tv_bl_hot);
        Screen.tap(hot);
        assertEquals(hall.getResources().getColor(R.color.text_ccab86), hot.getCurrentTextColor());
    }

    /** An event of the basic hall for visitors, which needs no filtering and asks for a popup: the hall shows it. */
    @Test
    public void aHallShowsThePopupOfItsEvent() {
        AppConfig.userUmiid = ""; // a visitor
        AppConfig.userUtoken = "";
        JsonObject event = new JsonObject();
        event.addProperty("where", AppConfig.openCourseListDeepLink);
        event.add("who", new Gson().toJsonTree(new int[] {0}));
        event.addProperty("howtype", 1); // a picture with a title, a text and a button
        event.addProperty("howtitle", "开课礼");
        TestServer.store().add("events", "eventid", event);
        EventBean events = AppConfig.currentEvent;
        try {
            Robolectric.buildActivity(HomeActivity2.class).setup(); // the home tab loads the app's events
            TestServer.await(() -> AppConfig.currentEvent != null && !AppConfig.currentEvent.getAppendData().getList().isEmpty());
            // the popup shows only while its screen is the top activity, as the system reports it
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), BoutiqueListActivity2.class);
            shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(task));
            open(BoutiqueListActivity2.class, "type", "2", "title", "基础门");
            TestServer.await(() -> {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                TextView title = popup == null ? null : popup.getContentView().findViewById(R.id.tv_event_tit);
                return title != null && popup.isShowing() && title.getText().toString().equals("开课礼");
            });
        } finally {
            TestServer.store().all("events").remove(event);
            AppConfig.currentEvent = events;
        }
    }

    @Test
    public void boutiqueListShowsTheCoursesOfTheSearchedKeyword() {
        // SearchActivity1 hands its keyword on
        String shown = shown(BoutiqueListActivity.class, "国画花鸟：写意牡丹", "flag", "search", "keyword", "国画");
        assertFalse(shown.contains("水彩风景"));
    }

    /** The series, small-class, column and past-activity lists come 20 at a time: pulled up at their end, they show the next page. */
    @Test
    public void listsBringTheirNextPageOnAPullUp() {
        pullsUpTheNextPage(SeriesListActivity.class, R.id.pull_to_sl, "series", "seriesid", "seriesname", "系列", "title", "阶段提升");
        pullsUpTheNextPage(MiniGradeActivity.class, R.id.pull_to_sl, "series", "seriesid", "seriesname", "小班课");
        pullsUpTheNextPage(ColumnActivity.class, R.id.pull_to_scrooll_coloumn, "columns", "columnid", "subtitle", "专栏");
        // the home feed's "past activities" (HomePageFragment)
        pullsUpTheNextPage(AtyListActivity.class, R.id.pull_to_aty, "activities", "activityid", "activityname", "活动");
    }

    /** The past activities' first page failed to come: pulled up, the list asks for it again and shows it. */
    @Test
    public void pastActivitiesWhoseFirstPageFailedComeOnAPullUp() {
        String pastActivities = ApiUrls.listActivityUrl;
        ApiUrls.listActivityUrl = pastActivities + "-gone"; // the stand-in has no such endpoint
        PullToRefreshScrollView view;
        try {
            view = open(AtyListActivity.class).findViewById(R.id.pull_to_aty);
            TestServer.await(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.listActivityUrl = pastActivities;
        }
        Screen.pullUp(view);
        String name = TestServer.store().all("activities").get(0).get("activityname").getAsString();
        TestServer.await(() -> HomeTestUser.texts(view).contains(name));
    }

    /** 21 courses found: under the search bar, with no sort bar, the list shows 20, and pulled up at its end the 21st, which a person can tap. */
    @Test
    public void searchedCoursesArePulledUpForTheirNextPage() {
        for (int i = 0; i < 21; i++) {
            JsonObject course = TestServer.store().byId("courses", "courseid", "3").deepCopy();
            course.remove("courseid");
            course.addProperty("coursename", "油画临摹" + i);
            course.addProperty("tabid", 99);
            TestServer.store().add("courses", "courseid", course);
        }
        Activity screen = Robolectric.buildActivity(BoutiqueListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BoutiqueListActivity.class).putExtra("flag", "search").putExtra("keyword", "油画")).setup().get();
        ListView list = screen.findViewById(R.id.lv_bl);
        TestServer.await(() -> list.getCount() == 20);
        assertFalse(screen.findViewById(R.id.tv_bl_hot).isShown()); // the sort bar is the full list's, not a search's
        Screen.pullUp(screen.findViewById(R.id.pull_to_scrooll_bl));
        TestServer.await(() -> list.getCount() == 21);
        Screen.tap(list.getChildAt(20));
    }

    /** After a pull-up brought the searched series' next page, a new keyword shows its own series alone. */
    @Test
    public void aNewSearchAfterAPullUpShowsOnlyItsSeries() {
        List<JsonObject> rows = TestServer.store().all("series");
        int seeded = rows.size();
        try {
            for (int i = 0; i <= 20; i++) {
                JsonObject row = rows.get(0).deepCopy();
                row.addProperty("seriesid", 900 + i);
                row.addProperty("seriesname", "油画系列" + i);
                rows.add(row);
            }
            Activity screen = open(SeriesListActivity.class, "flag", "search", "keyword", "油画系列");
            PullToRefreshScrollView pull = screen.findViewById(R.id.pull_to_sl);
            ScrollView scroll = pull.getRefreshableView();
            TestServer.await(() -> HomeTestUser.texts(scroll).contains("油画系列19|"));
            Screen.pullUp(pull);
            TestServer.await(() -> HomeTestUser.texts(scroll).contains("油画系列20|"));

            EditText box = screen.findViewById(R.id.search_edit_2_on_search);
            Screen.tap(box);
            box.setText("水彩进阶");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            TestServer.await(() -> HomeTestUser.texts(scroll).contains("水彩进阶：光与色|"));
            assertFalse(HomeTestUser.texts(scroll).contains("油画系列"));
        } finally { // the other tests see the seeded rows
            rows.subList(seeded, rows.size()).clear();
        }
    }

    /** After a pull-up brought the searched courses' next page, a new keyword shows its own courses alone. */
    @Test
    public void aNewSearchAfterAPullUpShowsOnlyItsCourses() {
        for (int i = 0; i < 21; i++) {
            JsonObject course = TestServer.store().byId("courses", "courseid", "3").deepCopy();
            course.remove("courseid");
            course.addProperty("coursename", "素描临摹" + i);
            course.addProperty("tabid", 99);
            TestServer.store().add("courses", "courseid", course);
        }
        Activity screen = open(BoutiqueListActivity.class, "flag", "search", "keyword", "素描临摹");
        ListView list = screen.findViewById(R.id.lv_bl);
        TestServer.await(() -> list.getCount() == 20);
        Screen.pullUp(screen.findViewById(R.id.pull_to_scrooll_bl));
        TestServer.await(() -> list.getCount() == 21);

        EditText box = screen.findViewById(R.id.search_edit_2_on_search);
        box.setText("国画");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> list.getCount() == 1);
        assertEquals("国画花鸟：写意牡丹", ((TextView) list.getChildAt(0).findViewById(R.id.course_name)).getText().toString());
    }
}
