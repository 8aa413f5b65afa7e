package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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
        TestServer.await(() -> HomeTestUser.texts(screen).contains(text));
        return screen;
    }

    @Test
    public void listsTheInvitedUsersAndTheTotals() {
        View screen = shown(PointInviteDetailActivity.class, "周老师");
        assertTrue(HomeTestUser.texts(screen).contains("共1个邀请，获得邀请奖励"));
        assertTrue(HomeTestUser.texts(screen).contains("50积分"));
    }
}
