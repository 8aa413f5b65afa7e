/*
 * Hosts the expired gift cards fragment for a signed-in user and checks that it lists an expired
 * card but not a valid one from the same bag.
 */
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

@RunWith(RobolectricTestRunner.class)
public class GiftCardOverDueFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsOnlyTheExpiredCardsOfTheBag() {
        HomeTestUser.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GiftCardOverDueFragment()).commitNow();
        View bag = host.getWindow().getDecorView();
        // The list fills from a server reply, so the expired card's number is waited for before
        // anything is asserted.
        TestServer.await(() -> HomeTestUser.texts(bag).contains("GC20250101003"));

        // Checked only once the list has loaded, so an empty list cannot pass it.
        assertTrue(!HomeTestUser.texts(bag).contains("GC20261201001"));
    }
}
