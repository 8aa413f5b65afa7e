/*
 * Builds an InvitePopup on a bare Robolectric activity, using a coupon share whose link points at
 * the test server. It then drives the popup's two buttons. The invite entry is checked by the next
 * activity the host starts, and the red-packet send is checked by the popup closing and by the
 * toast that follows.
 */
package com.quatelio.artfire.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The red-packet invitation shown after a payment: send the coupon link, or go to the invite page. */
@RunWith(RobolectricTestRunner.class)
public class InvitePopupTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static InvitePopup invite(Activity paid) {
        ShareBean coupon = new ShareBean();
        // TestServer.start() is used here for its baseUrl(), so the coupon link points at the
        // running test server.
        coupon.setUrl(TestServer.start().baseUrl() + "coupon?id=3");
        coupon.setTitle("送你一个红包");
        return new InvitePopup(paid, paid.getWindow().getDecorView(), coupon);
    }

    @Test
    public void invitationShowsTheExplanationAndOpensTheInvitePage() {
        Activity paid = Robolectric.buildActivity(Activity.class).setup().get();
        invite(paid).setExplainText("邀请好友得积分");
        // Constructing the popup is enough to show it. The test reaches its content as the
        // application's latest popup window, not through the returned object.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        assertEquals("邀请好友得积分", ((TextView) content.findViewById(R.id.tv_explain)).getText().toString());
        content.findViewById(R.id.tv_go_invite).performClick();
        // The invite entry starts SharePointInviteActivty from the host activity passed to the
        // popup.
        assertEquals(SharePointInviteActivty.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sendingTheRedPacketSharesAndCloses() {
        Activity paid = Robolectric.buildActivity(Activity.class).setup().get();
        invite(paid);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

        popup.getContentView().findViewById(R.id.tv_send_red_pager).performClick();
        // Sharing reports back asynchronously, so the test waits for any toast before checking
        // anything.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // By the time the failure toast appears, the popup is already dismissed, so a failed send
        // still closes the invitation.
        assertFalse(popup.isShowing());
        assertEquals("  分享失败  ", ShadowToast.getTextOfLatestToast());
    }
}
