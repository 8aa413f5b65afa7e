/*
 * Walks the art-history screens under Robolectric against the shared test store. It covers the
 * info page, the period list, a period page, the full lists of movements, artists and works, an
 * artist's page with all their works, a work's page, and the artist index with its search. Each
 * screen is built from the intent the previous screen recorded, because Robolectric starts nothing
 * itself. Tests that need more data add copies of seeded items and remove them in finally, by a
 * marker field or a title prefix. The helpers wait for text to show under a view, read through
 * HomeTestUser.texts, before they touch a row.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The art-history encyclopedia: a column's info page leads to the periods, a period's artists and works open their pages. */
@RunWith(RobolectricTestRunner.class)
public class ArtHistoryActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Waits for the list's rows and returns the row showing text. */
    private static View row(Activity screen, int list, String text) {
        RecyclerView rows = screen.findViewById(list);
        // Waits on the whole list first, then scans its attached children; rows that are not laid
        // out, such as rows scrolled out of view, are not children and cannot be found.
        TestServer.await(() -> HomeTestUser.texts(rows).contains(text));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (HomeTestUser.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        // Reached only if the text showed somewhere in the list but in no single child.
        throw new AssertionError("no row " + text);
    }

    /** Pulls the page up for its next page, as a finger does, until its list shows text; returns that row. */
    private static View pulledUpTo(Activity screen, int pull, int list, String text) {
        android.view.ViewGroup rows = screen.findViewById(list);
        // Ten rows is at least a full first page for every list pulled here (ten or twelve a
        // page), so the pull asks for the next page instead of racing the first load.
        TestServer.await(() -> rows.getChildCount() >= 10);
        com.handmark.pulltorefresh.library.PullToRefreshScrollView pulled = screen.findViewById(pull);
        Screen.pullUp(pulled);
        // The wait also needs the refresh to have ended, so a second call for the following page
        // does not pull while the first is still refreshing.
        TestServer.await(() -> HomeTestUser.texts(rows).contains(text) && !pulled.isRefreshing());
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (HomeTestUser.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens 达·芬奇's page and taps its 全部: the screen of all his works. */
    private static AllCharaterWorksActivity allWorksOfDaVinci() {
        CharacterActivity artist = Robolectric.buildActivity(CharacterActivity.class,
                new Intent().putExtra("pid", "201").putExtra("cname", "达·芬奇")).setup().get();
        // 1452-1519 appears once the artist's details have loaded, so rl_all is tapped only after
        // the page knows the artist.
        TestServer.await(() -> HomeTestUser.texts(artist.getWindow().getDecorView()).contains("1452-1519"));
        Screen.tap(artist.findViewById(R.id.rl_all));
        return Robolectric.buildActivity(AllCharaterWorksActivity.class, shadowOf(artist).getNextStartedActivity()).setup().get();
    }

    /** Taps the row showing text (or its view clicked) and returns the screen it started. */
    private static Intent tap(Activity screen, int list, String text, int clicked) {
        View row = row(screen, list, text);
        (clicked == 0 ? row : row.findViewById(clicked)).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The info page leads to the periods; a period's page shows its movements, artists and works, and a work with a lesson opens it. */
    @Test
    public void theInfoPageLeadsToThePeriods() {
        VoiceInfoActivity info = Robolectric.buildActivity(VoiceInfoActivity.class,
                new Intent().putExtra("info", "<p>从文艺复兴到印象派</p>")).setup().get();
        // The info extra is loaded into a WebView as HTML; the data of the shadow's last
        // loadDataWithBaseURL call has to contain it.
        assertTrue(shadowOf((WebView) info.findViewById(R.id.tv_art_info)).getLastLoadDataWithBaseURL().data.contains("<p>从文艺复兴到印象派</p>"));
        Screen.tap(info.findViewById(R.id.tv_voice_info_history));
        Intent periods = shadowOf(info).getNextStartedActivity();
        assertEquals(ArtHistoryActivity.class.getName(), periods.getComponent().getClassName());

        ArtHistoryActivity history = Robolectric.buildActivity(ArtHistoryActivity.class, periods).setup().get();
        Screen.tap(row(history, R.id.rv_art_history, "巴洛克")); // the second period: each row as tall as its content
        Intent period = shadowOf(history).getNextStartedActivity();
        assertEquals(ArtHistoryDetailsActivity.class.getName(), period.getComponent().getClassName());
        assertEquals("2", period.getStringExtra("periodid"));
        Screen.tap(row(history, R.id.rv_art_history, "文艺复兴"));
        period = shadowOf(history).getNextStartedActivity();
        assertEquals("1", period.getStringExtra("periodid"));

        // visible() attaches the window, so the works list lays out rows with real heights; the
        // isShown and height check below needs this.
        ArtHistoryDetailsActivity page = Robolectric.buildActivity(ArtHistoryDetailsActivity.class, period).setup().visible().get();
        android.widget.ListView works = page.findViewById(R.id.mylist_art_history_artwork);
        // Two children means both of period 1's works are laid out.
        TestServer.await(() -> works.getChildCount() == 2);
        String shown = HomeTestUser.texts(page.getWindow().getDecorView());
        // Each expected text is matched together with the | that follows it in shown, so a longer
        // text that only begins with the same words does not count.
        assertTrue(shown, shown.contains("以人文主义为核心，重拾古典艺术的比例与透视。|"));
        assertTrue(shown, shown.contains("佛罗伦萨画派|") && shown.contains("威尼斯画派|"));
        assertTrue(shown, shown.contains("达·芬奇|") && shown.contains("米开朗基罗|"));
        // Only period 1's works are listed; 圣马太蒙召 must be absent.
        assertTrue(shown, shown.contains("蒙娜丽莎|") && !shown.contains("圣马太蒙召"));
        android.view.View lessonWork = works.getChildAt(1); // 创造亚当, with its voice lesson
        assertTrue(HomeTestUser.texts(lessonWork).contains("创造亚当"));
        assertTrue(lessonWork.isShown() && lessonWork.getHeight() > 0);
        // Passing the row view and position 1 calls the list's item listener as a tap on that row
        // would.
        works.performItemClick(lessonWork, 1, 1);
        Intent lesson = shadowOf(page).getNextStartedActivity();
        assertEquals(VoiceCoureseDetailActivity2.class.getName(), lesson.getComponent().getClassName());
        assertEquals("101", lesson.getStringExtra("crid"));
    }

    /** A period with more movements, artists and works than its page lists: the page scrolls to each 查看更多, which opens them all. */
    @Test
    public void aPeriodsMoreLinksOpenAllItsMovementsArtistsAndWorks() {
        // Three copies of period 1's first item in each kind make each list longer than the period
        // page shows, which makes its 查看更多 link appear.
        String[] kinds = {"artmotions", "ytartists", "ytworks"};
        try {
            for (String kind : kinds) {
                for (int i = 0; i < 3; i++) {
                    // deepCopy keeps the copy from sharing the stored object, and the more field
                    // marks it for removal in finally.
                    JsonObject more = TestServer.store().where(kind, "periodid", "1").get(0).deepCopy();
                    more.addProperty("more", true);
                    TestServer.store().all(kind).add(more);
                }
            }
            ArtHistoryDetailsActivity page = Robolectric.buildActivity(ArtHistoryDetailsActivity.class,
                    new Intent().putExtra("periodid", "1")).setup().get();
            TestServer.await(() -> page.findViewById(R.id.ll_art_history_artwork_more).getVisibility() == View.VISIBLE);
            int[] links = {R.id.ll_art_history_motion_more, R.id.ll_art_history_character_more, R.id.ll_art_history_artwork_more};
            Class<?>[] lists = {AllArtMotionActivity.class, AllArtistActivity.class, AllArtWorkActivity.class};
            // links and lists are parallel arrays: tapping links[i] has to start lists[i] with
            // periodid "1".
            for (int i = 0; i < links.length; i++) {
                Screen.tap(page.findViewById(links[i]));
                Intent all = shadowOf(page).getNextStartedActivity();
                assertEquals(lists[i].getName(), all.getComponent().getClassName());
                assertEquals("1", all.getStringExtra("periodid"));
            }
        } finally { // the periods of other tests stay as seeded
            for (String kind : kinds) {
                TestServer.store().all(kind).removeIf(item -> item.has("more"));
            }
        }
    }

    @Test
    public void aPeriodsArtistsAndWorksOpenTheirPages() {
        Intent of = new Intent().putExtra("periodid", "1").putExtra("title", "文艺复兴");
        AllArtistActivity artists = Robolectric.buildActivity(AllArtistActivity.class, of).setup().get();
        // Artist rows take their click on rl_artist inside the row, so that id is passed to tap.
        Intent artist = tap(artists, R.id.rv_all_artist_recyclerview, "米开朗基罗", R.id.rl_artist);
        assertEquals(CharacterActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("202", artist.getStringExtra("pid"));

        AllArtWorkActivity works = Robolectric.buildActivity(AllArtWorkActivity.class, of).setup().get();
        Intent work = tap(works, R.id.rv_all_artwork, "蒙娜丽莎", 0);
        assertEquals(CharacterWorksDetailsActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("301", work.getStringExtra("workid"));
        Intent lesson = tap(works, R.id.rv_all_artwork, "创造亚当", 0); // a work with a voice lesson opens the lesson
        assertEquals(VoiceCoureseDetailActivity2.class.getName(), lesson.getComponent().getClassName());
        assertEquals("101", lesson.getStringExtra("crid"));
    }

    @Test
    public void anArtistsPageLeadsToAllTheirWorksAndAWorksPage() {
        CharacterActivity artist = Robolectric.buildActivity(CharacterActivity.class,
                new Intent().putExtra("pid", "201").putExtra("cname", "达·芬奇")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(artist.getWindow().getDecorView()).contains("1452-1519"));
        Screen.tap(artist.findViewById(R.id.rl_all));
        Intent all = shadowOf(artist).getNextStartedActivity();
        assertEquals(AllCharaterWorksActivity.class.getName(), all.getComponent().getClassName());

        AllCharaterWorksActivity works = Robolectric.buildActivity(AllCharaterWorksActivity.class, all).setup().get();
        Intent work = tap(works, R.id.rv_all_works_recyclerview, "蒙娜丽莎", 0);
        assertEquals("301", work.getStringExtra("workid"));
        CharacterWorksDetailsActivity details = Robolectric.buildActivity(CharacterWorksDetailsActivity.class, work).setup().get();
        TestServer.await(() -> HomeTestUser.texts(details.getWindow().getDecorView()).contains("本名：Mona Lisa"));
        assertTrue(HomeTestUser.texts(details.getWindow().getDecorView()).contains("达·芬奇"));
    }

    @Test
    public void theArtistIndexAndItsSearchOpenAnArtist() {
        ArtistListActivity index = Robolectric.buildActivity(ArtistListActivity.class, new Intent()).setup().get();
        android.widget.ListView artists = index.findViewById(R.id.lv_artist);
        TestServer.await(() -> artists.getChildCount() >= 2);
        // tv_title shows the letter of the first group, D for 达·芬奇.
        assertEquals("D", ((android.widget.TextView) index.findViewById(R.id.tv_title)).getText().toString());

        Screen.tap(artists.getChildAt(1)); // D 达·芬奇, K 卡拉瓦乔, M 米开朗基罗: the list takes the row's tap
        // performItemClick then calls the list's item listener for position 1, which is 卡拉瓦乔, pid
        // 203.
        artists.performItemClick(artists.getChildAt(1), 1, 1);
        Intent artist = shadowOf(index).getNextStartedActivity();
        assertEquals(CharacterActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("203", artist.getStringExtra("pid"));

        // Tapping the search bar shows the search field and its own result list, lv_artist2.
        Screen.tap(index.findViewById(R.id.search_bar_1_on_search));
        ((android.widget.EditText) index.findViewById(R.id.search_edit_2_on_search)).setText("米开朗基罗");
        android.widget.ListView found = index.findViewById(R.id.lv_artist2);
        // Typing alone starts the search, which should give one row, 米开朗基罗, pid 202.
        TestServer.await(() -> found.getChildCount() == 1);
        Screen.tap(found.getChildAt(0));
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertEquals("202", shadowOf(index).getNextStartedActivity().getStringExtra("pid"));
    }

    /** An artist with no birthplace on file, searched after one with a birthplace: the reused result row shows none. */
    @Test
    public void aSearchedArtistWithNoBirthplaceShowsNone() {
        // A copy of artist 203 with a new pid, letter and names and an empty birthplace, added
        // straight to the ytartists list, which is why finally removes it by pid.
        JsonObject giotto = TestServer.store().byId("ytartists", "pid", "203").deepCopy();
        giotto.addProperty("pid", 204);
        giotto.addProperty("letter", "Q");
        giotto.addProperty("cname", "乔托");
        giotto.addProperty("oname", "Giotto");
        giotto.addProperty("birthlocation", "");
        TestServer.store().all("ytartists").add(giotto);
        try {
            ArtistListActivity index = Robolectric.buildActivity(ArtistListActivity.class, new Intent()).setup().get();
            android.widget.ListView artists = index.findViewById(R.id.lv_artist);
            TestServer.await(() -> artists.getChildCount() >= 2);
            Screen.tap(index.findViewById(R.id.search_bar_1_on_search));
            android.widget.EditText search = index.findViewById(R.id.search_edit_2_on_search);
            android.widget.ListView found = index.findViewById(R.id.lv_artist2);
            // Searching 达 first creates a result row showing 芬奇镇, whose view the next search can
            // reuse.
            search.setText("达");
            TestServer.await(() -> HomeTestUser.texts(found).contains("芬奇镇"));
            search.setText("乔托");
            TestServer.await(() -> HomeTestUser.texts(found).contains("乔托"));
            // The empty birthlocation has to clear the text the reused row had, so 芬奇镇 must be
            // gone.
            assertFalse(HomeTestUser.texts(found), HomeTestUser.texts(found).contains("芬奇镇"));
        } finally { // the artists of other tests stay as seeded
            TestServer.store().all("ytartists").removeIf(artist -> artist.get("pid").getAsInt() == 204);
        }
    }

    /** An artist's 27 works come ten at a time on a phone: pulled up at its end, the grid shows each next page, to the last work. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void allTheArtistsWorksPageOnAPullUp() {
        try {
            // Adds 26 copies of work 301 with ids 401 to 426 and titles 习作1 to 习作26; with 蒙娜丽莎
            // that makes the 27 works.
            for (int i = 1; i <= 26; i++) {
                JsonObject work = TestServer.store().byId("ytworks", "workid", "301").deepCopy();
                work.addProperty("workid", 400 + i);
                work.addProperty("title", "习作" + i);
                TestServer.store().all("ytworks").add(work);
            }
            AllCharaterWorksActivity works = allWorksOfDaVinci();
            RecyclerView grid = works.findViewById(R.id.rv_all_works_recyclerview);
            TestServer.await(() -> grid.getAdapter().getItemCount() == 10);

            // In store order the pages are 蒙娜丽莎 and 习作1-9, then 习作10-19, then 习作20-26, so the
            // first pull ends at 习作19 and the second at 习作26, 27 in all.
            pulledUpTo(works, R.id.pull_all_works, R.id.rv_all_works_recyclerview, "习作19");
            Screen.tap(pulledUpTo(works, R.id.pull_all_works, R.id.rv_all_works_recyclerview, "习作26"));
            assertEquals(27, grid.getAdapter().getItemCount());
            // 习作26 was given workid 400 + 26 = 426.
            assertEquals("426", shadowOf(works).getNextStartedActivity().getStringExtra("workid"));
        } finally { // the works of other periods and tests stay as seeded
            TestServer.store().all("ytworks").removeIf(work -> work.get("title").getAsString().startsWith("习作"));
        }
    }

    /** On a phone each work's tile shows its title under its picture. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void anArtistsWorksShowTheirTitles() {
        AllCharaterWorksActivity works = allWorksOfDaVinci();
        android.widget.TextView title = row(works, R.id.rv_all_works_recyclerview, "蒙娜丽莎").findViewById(R.id.tv_all_charater_works);
        // The title must have a height and lie wholly inside the window at the 360×640dp size that
        // the qualifiers set.
        assertTrue(title.getHeight() > 0 && Screen.wholeInWindow(title));
    }

    /** 15 periods on a phone: the page scrolls to the last, which opens its period. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void theLastOfFifteenPeriodsOpens() {
        try {
            // Periods 3 to 15 as copies of period 1, titled 时代3 to 时代15; with the two seeded
            // periods that makes fifteen.
            for (int i = 3; i <= 15; i++) {
                JsonObject period = TestServer.store().byId("ytperiods", "periodid", "1").deepCopy();
                period.addProperty("periodid", i);
                period.addProperty("title", "时代" + i);
                TestServer.store().all("ytperiods").add(period);
            }
            VoiceInfoActivity info = Robolectric.buildActivity(VoiceInfoActivity.class, new Intent().putExtra("info", "<p>艺术史</p>")).setup().get();
            Screen.tap(info.findViewById(R.id.tv_voice_info_history));
            ArtHistoryActivity history = Robolectric.buildActivity(ArtHistoryActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
            // row only finds 时代15 once it is attached, so the period list has to bring the last of
            // the fifteen into the layout on a 640dp-high screen.
            Screen.tap(row(history, R.id.rv_art_history, "时代15"));
            assertEquals("15", shadowOf(history).getNextStartedActivity().getStringExtra("periodid"));
        } finally { // the periods of other tests stay as seeded
            TestServer.store().all("ytperiods").removeIf(period -> period.get("title").getAsString().startsWith("时代"));
        }
    }

    /** A period's movements (ten a page), artists and works (twelve) page the same way: pulled up at the end, the next page shows. */
    @Test
    public void aPeriodsMovementsArtistsAndWorksPageOnAPullUp() {
        // Each pair names a store list and its id field; the copies get ids 501 to 511 and the
        // name or title 新增1 to 新增11 (cname for artists).
        String[][] kinds = {{"artmotions", "genreid"}, {"ytartists", "pid"}, {"ytworks", "workid"}};
        try {
            for (String[] kind : kinds) {
                // Eleven more items per kind plus period 1's own items exceed a first page of ten
                // or twelve, so 新增11 only appears after a pull.
                for (int i = 1; i <= 11; i++) {
                    JsonObject more = TestServer.store().where(kind[0], "periodid", "1").get(0).deepCopy();
                    more.addProperty(kind[1], 500 + i);
                    more.addProperty(kind[0].equals("ytartists") ? "cname" : "title", "新增" + i);
                    more.addProperty("more", true);
                    TestServer.store().all(kind[0]).add(more);
                }
            }
            Intent of = new Intent().putExtra("periodid", "1").putExtra("title", "文艺复兴");
            AllArtMotionActivity motions = Robolectric.buildActivity(AllArtMotionActivity.class, of).setup().get();
            android.widget.ListView motionList = motions.findViewById(R.id.list_art_motion);
            View motion = pulledUpTo(motions, R.id.pull_all_motion, R.id.list_art_motion, "新增11");
            Screen.tap(motion);
            // performItemClick at the row's index among the list's children calls the item
            // listener; the copied movement kept the first movement's text, so its dialog shows
            // the same words.
            motionList.performItemClick(motion, motionList.indexOfChild(motion), 0);
            assertEquals("以线条和素描为根基，追求理性与秩序。", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog
                    .getLatestDialog().findViewById(R.id.tv_dialog_text_data)).getText().toString());

            AllArtistActivity artists = Robolectric.buildActivity(AllArtistActivity.class, of).setup().get();
            Screen.tap(pulledUpTo(artists, R.id.pull_all_artist, R.id.rv_all_artist_recyclerview, "新增11").findViewById(R.id.rl_artist));
            // 新增11 was given id 500 + 11 = 511.
            assertEquals("511", shadowOf(artists).getNextStartedActivity().getStringExtra("pid"));

            AllArtWorkActivity works = Robolectric.buildActivity(AllArtWorkActivity.class, of).setup().get();
            Screen.tap(pulledUpTo(works, R.id.pull_all_artwork, R.id.rv_all_artwork, "新增11"));
            assertEquals("511", shadowOf(works).getNextStartedActivity().getStringExtra("workid"));
        } finally { // the periods of other tests stay as seeded
            for (String[] kind : kinds) {
                TestServer.store().all(kind[0]).removeIf(item -> item.has("more"));
            }
        }
    }

    /** An artist the server no longer has: his page still opens all his works on 全部, under the name the list showed. */
    @Test
    public void anArtistThatFailsToLoadStillOpensAllHisWorks() {
        CharacterActivity artist = Robolectric.buildActivity(CharacterActivity.class,
                new Intent().putExtra("pid", "299").putExtra("cname", "佚名")).setup().get();
        // The wait ends on the toast for a missing artist; pid 299 is not in the store.
        TestServer.await(() -> "艺术家不存在".equals(ShadowToast.getTextOfLatestToast()));
        Screen.tap(artist.findViewById(R.id.rl_all));
        Intent all = shadowOf(artist).getNextStartedActivity();
        // 全部 still passes on the pid and the cname that the page was opened with.
        assertEquals("299", all.getStringExtra("pid"));
        assertEquals("佚名", all.getStringExtra("cname"));
    }

    /** A work the server no longer has: a tap on its (placeholder) picture opens nothing. */
    @Test
    public void theImageOfAWorkThatFailsToLoadOpensNothing() {
        CharacterWorksDetailsActivity details = Robolectric.buildActivity(CharacterWorksDetailsActivity.class,
                new Intent().putExtra("workid", "399")).setup().get();
        TestServer.await(() -> "作品不存在".equals(ShadowToast.getTextOfLatestToast()));
        Screen.tap(details.findViewById(R.id.iv_character_works_image));
        // Nothing was started, so the shadow has no intent queued and returns null.
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
