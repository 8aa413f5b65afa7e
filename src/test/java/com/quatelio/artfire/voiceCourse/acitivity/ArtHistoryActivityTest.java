package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The art-history encyclopedia: a column's info page leads to the periods, a period's artists and works open their pages. */
@RunWith(RobolectricTestRunner.class)
public class ArtHistoryActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Waits for the list's rows, taps the row showing text (or its view clicked) and returns the screen it started. */
    private static Intent tap(Activity screen, int list, String text, int clicked) {
        RecyclerView rows = screen.findViewById(list);
        TestServer.await(() -> HomeTestUser.texts(rows).contains(text));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (HomeTestUser.texts(rows.getChildAt(i)).contains(text)) {
                (clicked == 0 ? rows.getChildAt(i) : rows.getChildAt(i).findViewById(clicked)).performClick();
            }
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theInfoPageLeadsToThePeriods() {
        VoiceInfoActivity info = Robolectric.buildActivity(VoiceInfoActivity.class,
                new Intent().putExtra("info", "<p>从文艺复兴到印象派</p>")).setup().get();
        assertTrue(shadowOf((WebView) info.findViewById(R.id.tv_art_info)).getLastLoadDataWithBaseURL().data.contains("<p>从文艺复兴到印象派</p>"));
        Screen.tap(info.findViewById(R.id.tv_voice_info_history));
        Intent periods = shadowOf(info).getNextStartedActivity();
        assertEquals(ArtHistoryActivity.class.getName(), periods.getComponent().getClassName());

        ArtHistoryActivity history = Robolectric.buildActivity(ArtHistoryActivity.class, periods).setup().get();
        Intent period = tap(history, R.id.rv_art_history, "文艺复兴", 0);
        assertEquals(ArtHistoryDetailsActivity.class.getName(), period.getComponent().getClassName());
        assertEquals("1", period.getStringExtra("periodid"));
    }

    @Test
    public void aPeriodsArtistsAndWorksOpenTheirPages() {
        Intent of = new Intent().putExtra("periodid", "1").putExtra("title", "文艺复兴");
        AllArtistActivity artists = Robolectric.buildActivity(AllArtistActivity.class, of).setup().get();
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
    public void theArtistIndexOpensAnArtist() {
        ArtistListActivity index = Robolectric.buildActivity(ArtistListActivity.class, new Intent()).setup().get();
        android.widget.ListView artists = index.findViewById(R.id.lv_artist);
        TestServer.await(() -> artists.getAdapter().getCount() >= 3);
        assertEquals("D", ((android.widget.TextView) index.findViewById(R.id.tv_title)).getText().toString());

        artists.performItemClick(null, 1, 1); // D 达·芬奇, K 卡拉瓦乔, M 米开朗基罗
        Intent artist = shadowOf(index).getNextStartedActivity();
        assertEquals(CharacterActivity.class.getName(), artist.getComponent().getClassName());
        assertEquals("203", artist.getStringExtra("pid"));
    }
}
