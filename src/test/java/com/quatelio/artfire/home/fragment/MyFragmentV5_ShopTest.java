/*
 * Hosts MyFragmentV5_Shop alone in a bare FragmentActivity and checks the "my" tab as a user sees
 * it. It covers the unpaid shop count, the entries that start activities, a signed-out visitor and
 * the phone layout when scrolled. State is shared through the TestServer store and the static
 * AppConfig fields. Started activities are read from Robolectric's queue of started intents, each
 * read taking the oldest one off.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.GiftCardActivity;
import com.quatelio.artfire.home.activity.PointBenefitsActivity;
import com.quatelio.artfire.personalCenter.activity.FansActivity;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity3;
import com.quatelio.artfire.personalCenter.activity.WalletActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentV5_ShopTest {

    /**
     * Starts the server once for all tests in the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheUnpaidShopOrdersAndOpensPointsGiftCardsAndNotices() {
        JsonObject user = HomeTestUser.signIn();
        // A shop order with orderStatus 0 is the one the waiting-to-pay count should include.
        JsonObject order = new JsonObject();
        order.addProperty("kind", "shop");
        order.addProperty("orderStatus", 0);
        TestServer.store().newOrder(user, order);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragmentV5_Shop()).commitNow();
        View tab = host.getWindow().getDecorView();
        // the count sits in the shop page of the tab's pager, which is made once the pager lays out
        TestServer.await(() -> tab.findViewById(R.id.tv_waiting_pay_num) != null
                && tab.findViewById(R.id.tv_waiting_pay_num).getVisibility() == View.VISIBLE);
        // The one unpaid order added above gives the badge its "1".
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv_waiting_pay_num)).getText().toString());

        // Each tap must start exactly one activity; getNextStartedActivity takes it off the queue
        // so the next check sees the following start.
        Screen.tap(tab.findViewById(R.id.ll_point_benefits));
        assertEquals(PointBenefitsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Screen.tap(tab.findViewById(R.id.ll_gift_card));
        assertEquals(GiftCardActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        Screen.tap(tab.findViewById(R.id.ll_notice));
        assertEquals(NoticeActivity3.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signed out, the tab gets a visitor's empty profile and zero shop counts, and shows no refusal. */
    @Test
    public void aVisitorsTabShowsNoRefusal() {
        // Empty id and token make the fragment act signed out; -1 is a value its reply must
        // overwrite, so waiting for 0 shows the count reply has arrived.
        AppConfig.userUmiid = "";
        AppConfig.userUtoken = "";
        AppConfig.unpaidOrderCount = -1;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragmentV5_Shop()).commitNow();
        TextView vip = host.findViewById(R.id.tv_vip_limit);
        TestServer.await(() -> vip.getText().length() > 0 && AppConfig.unpaidOrderCount == 0); // both replies are in
        assertEquals("开通会员，畅学精品课", vip.getText().toString());
        // Null means no toast at all was shown while the visitor's tab loaded.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** On a phone the profile shows whole above the tabs, its level, counts and VIP row in view; a scroll brings the tabs' rows below it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void onAPhoneTheProfileShowsWholeAndTheTabsRowsFollow() {
        // The qualifiers give a 360 by 640 dp screen at hdpi, a phone size.
        HomeTestUser.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragmentV5_Shop()).commitNow();
        View tab = host.getWindow().getDecorView();
        TestServer.await(() -> tab.findViewById(R.id.ll_my_wallet) != null);
        // getGlobalVisibleRect is false when no part is on screen, and a visible height equal to
        // the full height means the view is not cut off; the failure message names the view's
        // resource entry.
        for (int id : new int[] {R.id.tv_level_name, R.id.tv_praise, R.id.tv_fans, R.id.tv_focus, R.id.ll_vip_parent}) {
            View row = tab.findViewById(id);
            Rect shown = new Rect();
            assertTrue(host.getResources().getResourceEntryName(id),
                    row.getGlobalVisibleRect(shown) && shown.height() == row.getHeight());
        }
        // A tap on the fans count must start FansActivity.
        Screen.tap(tab.findViewById(R.id.tv_fans));
        assertEquals(FansActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A negative drag moves toward the bottom of the scroll view, as the next test's loops
        // rely on, bringing the wallet row into view before it is tapped.
        Screen.drag(tab.findViewById(R.id.scroll_view), -600);
        Screen.tap(tab.findViewById(R.id.ll_my_wallet));
        assertEquals(WalletActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a phone the tab scrolled down to its shop rows is dragged back to its profile; no drag opens 我的主页. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void scrolledDownTheTabIsDraggedBackToItsProfile() {
        HomeTestUser.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragmentV5_Shop()).commitNow();
        View tab = host.getWindow().getDecorView();
        TestServer.await(() -> tab.findViewById(R.id.ll_my_wallet) != null);
        View scroll = tab.findViewById(R.id.scroll_view);
        // Drag toward the bottom while more is below, stopping after 20 drags so the loop ends
        // even if the bottom is never reached.
        for (int drags = 0; scroll.canScrollVertically(1) && drags < 20; drags++) {
            Screen.drag(scroll, -400);
        }
        // Drag back while scrolled, also capped at 20; the assert below checks the top was
        // reached.
        for (int drags = 0; scroll.getScrollY() > 0 && drags < 20; drags++) {
            Screen.drag(scroll, 400);
        }
        assertEquals(0, scroll.getScrollY());
        // Null means no drag was taken as a tap that started an activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
