package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;

import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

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
    public void miniGradeShowsTheSeriesAndIsPulledUpForItsNextPage() {
        for (int i = 1; i <= 20; i++) {
            JsonObject series = TestServer.store().byId("series", "seriesid", "1").deepCopy();
            series.addProperty("seriesid", String.valueOf(100 + i));
            series.addProperty("seriesname", "小班课" + i);
            TestServer.store().all("series").add(series);
        }
        Activity grade = Robolectric.buildActivity(MiniGradeActivity.class).setup().get();
        ListView list = grade.findViewById(R.id.pull_to_lv_sl);
        TestServer.await(() -> list.getCount() == 20 && HomeTestUser.texts(list).contains("零基础素描系统课"));

        PullToRefreshScrollView pull = grade.findViewById(R.id.pull_to_sl);
        while (pull.getRefreshableView().canScrollVertically(1)) { // to the end of the list
            Screen.drag(pull, -400);
        }
        Screen.drag(pull, -400);
        TestServer.await(() -> list.getCount() == 22);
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
}
