/*
 * Hosts the sent gift cards fragment in a bare FragmentActivity for a signed-in user. The test
 * checks that a sent card is listed and an expired one is not, and that the empty-bag prompt stays
 * hidden. It then taps the first card and reads the detail screen it starts.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.GiftCardDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftCardAlreadSendFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheSentCardsAndOpensTheDetailOfOne() {
        HomeTestUser.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GiftCardAlreadSendFragment()).commitNow();
        View bag = host.getWindow().getDecorView();
        // The list fills from a server reply, so the card number is waited for.
        TestServer.await(() -> HomeTestUser.texts(bag).contains("GC20261201002"));
        // This card number belongs to the expired card, which the sent list must not show.
        assertTrue(!HomeTestUser.texts(bag).contains("GC20250101003"));
        // The text is looked up through the string resource rather than written out, so the check
        // follows the app's own wording.
        assertFalse(HomeTestUser.texts(bag).contains(host.getString(R.string.word_go_select))); // the empty bag's 去选购 stays hidden

        RecyclerView cards = bag.findViewById(R.id.recycle_view);
        // Child 0 is the first laid-out row, the card shown at the top.
        cards.getChildAt(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GiftCardDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the card's id as the CARDID string extra.
        assertEquals("2", detail.getStringExtra("CARDID"));
    }
}
