/*
 * Tests the invite details page against a local test server. shown opens a screen for the
 * signed-in home user and returns its decor view once a given text appears. The first test checks
 * the seeded invite and the totals. The second adds a copy of that invite for another user, pulls
 * to refresh, checks that the totals double and removes the copy afterwards.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class PointInviteDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Opens the screen signed in and waits until it shows text. */
    private static View shown(Class<? extends Activity> type, String text) {
        HomeTestUser.signIn();
        View screen = Robolectric.buildActivity(type).setup().get().getWindow().getDecorView();
        // Waiting for a known text means the server's reply has been bound before anything is
        // asserted.
        TestServer.await(() -> HomeTestUser.texts(screen).contains(text));
        return screen;
    }

    @Test
    public void listsTheInvitedUsersAndTheTotals() {
        View screen = shown(PointInviteDetailActivity.class, "周老师");
        assertTrue(HomeTestUser.texts(screen).contains("共1个邀请，获得邀请奖励"));
        // One invite earns 50 points; the second test expects 100 for two.
        assertTrue(HomeTestUser.texts(screen).contains("50积分"));
    }

    /** Pulled down after someone else signed up through the user's invite, the page counts the new invite in its totals. */
    @Test
    public void aPullDownShowsTheNewTotals() {
        View screen = shown(PointInviteDetailActivity.class, "周老师");
        // A deep copy leaves the seeded invite itself unchanged; only umiid and name differ.
        JsonObject invite = TestServer.store().all("invites").get(0).deepCopy();
        invite.addProperty("umiid", "3");
        invite.addProperty("name", "小雨");
        TestServer.store().all("invites").add(invite);
        try {
            // Dragging smart_layout down 400 starts the refresh that fetches the new invite list.
            Screen.drag(screen.findViewById(R.id.smart_layout), 400);
            TestServer.await(() -> HomeTestUser.texts(screen).contains("小雨"));
            assertTrue(HomeTestUser.texts(screen).contains("共2个邀请，获得邀请奖励"));
            assertTrue(HomeTestUser.texts(screen).contains("100积分"));
        } finally { // the other test sees the seeded invite alone
            TestServer.store().all("invites").remove(invite);
        }
    }
}
