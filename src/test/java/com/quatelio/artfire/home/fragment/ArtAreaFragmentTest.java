package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The art-area tab of the main screen: its first page lists the latest posts of the server. */
@RunWith(RobolectricTestRunner.class)
public class ArtAreaFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theLatestPageListsThePosts() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ArtAreaFragment()).commitNow();
        View tab = host.getWindow().getDecorView();

        TestServer.await(() -> HomeTestUser.texts(tab).contains("雨后的西湖|周墨"));

        assertTrue(HomeTestUser.texts(tab).contains("石膏像写生|沈青"));
    }
}
