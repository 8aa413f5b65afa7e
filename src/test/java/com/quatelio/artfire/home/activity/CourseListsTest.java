package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.personalCenter.activity.NoticeListsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course and series lists, opened with the extras their starters give. */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static String shown(Class<? extends Activity> type, String text, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        View screen = Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains(text));
        return HomeTestUser.texts(screen);
    }

    @Test
    public void basicHallShowsItsTagsAndTheFirstTagsCourses() {
        // HomePageMainChildFragment's "basic door" button
        String shown = shown(BoutiqueListActivity2.class, "素描入门：几何体结构", "type", "2", "title", "基础门");
        assertFalse(shown.contains("水彩风景"));
    }

    @Test
    public void seriesListShowsTheSeries() {
        shown(SeriesListActivity.class, "水彩进阶：光与色", "title", "阶段提升");
    }

    @Test
    public void miniGradeShowsTheSeries() {
        shown(MiniGradeActivity.class, "零基础素描系统课");
    }

    @Test
    public void boutiqueListShowsTheCoursesOfTheSearchedKeyword() {
        // SearchActivity1 hands its keyword on
        String shown = shown(BoutiqueListActivity.class, "国画花鸟：写意牡丹", "flag", "search", "keyword", "国画");
        assertFalse(shown.contains("水彩风景"));
    }

    @Test
    public void columnListShowsTheColumns() {
        shown(ColumnActivity.class, "每周更新");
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
        NoticeListsTest.pullUpAtTheEnd(screen.findViewById(R.id.pull_to_scrooll_bl));
        TestServer.await(() -> list.getCount() == 21);
        Screen.tap(list.getChildAt(20));
    }
}
