/*
 * Drives PlayServer through its PlayBinder with a queue of one lesson in AppConfig.playList, while
 * the test, registered on EventBus, records every StatusInfo the service posts. queueALesson()
 * builds all of this before each test: the shadow media info for the lesson URL, the queue, the
 * subscription and the service. The tests read events with index 3 as the play state, with flagOne
 * true for playing and false for stopped. They cover a play followed by a pause, a local file that
 * does not exist, and a URL that throws on load.
 */
package com.quatelio.artfire.voiceCourse.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ShareBean2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.voiceCourse.holder.StatusInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayServerTest {
    /**
     * EventBus's default POSTING mode calls onStatus on the posting thread, so events land here
     * while the binder call is still running.
     */
    private final List<StatusInfo> states = new ArrayList<>();
    private PlayServer.PlayBinder binder;
    private String url;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Subscribe
    public void onStatus(StatusInfo info) {
        states.add(info);
    }

    @Before
    public void queueALesson() {
        url = TestServer.start().baseUrl() + "files/lesson101.mp3";
        // 125000 ms is the duration the pause divides by when it turns the position into a
        // percentage.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        ShareBean2 lesson = new ShareBean2();
        lesson.title = "101";
        lesson.url = url;
        lesson.tag = "2:5";
        // A fresh list for each test, because one test empties the queue.
        AppConfig.playList = new ArrayList<>();
        AppConfig.playList.add(lesson);
        AppConfig.userUmiid = "7";
        // The test is registered before the service is created, so no event posted from then on is
        // missed.
        EventBus.getDefault().register(this);
        PlayServer service = Robolectric.buildService(PlayServer.class).create().get();
        binder = (PlayServer.PlayBinder) service.onBind(new Intent());
    }

    @After
    public void stop() {
        // EventBus.getDefault() is shared across tests; without this the next test would still
        // deliver events to this instance.
        EventBus.getDefault().unregister(this);
    }

    /** A lesson of the queue plays, the screens hear of it, and a pause keeps how far the user listened. */
    @Test
    public void playsTheLessonAndAPauseKeepsItsProgress() {
        binder.playTrack(0);
        MediaPlayer player = MusicPlayerManager.getPlayer();
        assertTrue(player.isPlaying());
        assertTrue(states.stream().anyMatch(s -> s.getIndex() == 3 && s.getFlagOne()));

        // Moves the main looper's clock forward 25 s; the shadow player's position advances with
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // Pausing a playing track stores "已播" plus percent and position for title "101": 25000 of
        // 125000 ms is 20%, and the pattern accepts 25000 to 25099 ms.
        binder.togglePlayPause();
        assertFalse(player.isPlaying());
        // 25 s of 125 s, in ms (the shadow player may count a few ms more)
        assertTrue(AppConfig.uploadStateMap.get("101"), AppConfig.uploadStateMap.get("101").matches("已播20%,250\\d\\d"));
    }

    /** A downloaded lesson whose file is gone leaves the queue instead of playing. */
    @Test
    public void aMissingDownloadedFileLeavesTheQueue() {
        // A path that is not an http URL and does not exist as a file.
        AppConfig.playList.get(0).url = "/nowhere/101.mp3";
        binder.playTrack(0);

        assertTrue(AppConfig.playList.isEmpty());
        assertEquals(-1, AppConfig.currentIndex);
        assertTrue(states.stream().anyMatch(s -> s.getIndex() == 3 && !s.getFlagOne()));
    }

    /** A lesson whose address can't be reached doesn't play, and the screens hear that it stopped. */
    @Test
    public void anUnreachableLessonShowsStopped() {
        // setDataSource for this URL now throws the given IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("unreachable"));
        binder.playTrack(0);

        assertFalse(MusicPlayerManager.getPlayer().isPlaying());
        // Keeps the last index-3 event; get() fails the test if there was none.
        StatusInfo last = states.stream().filter(s -> s.getIndex() == 3).reduce((a, b) -> b).get();
        assertFalse(last.getFlagOne());
        assertFalse(AppConfig.isUploading);
    }
}
