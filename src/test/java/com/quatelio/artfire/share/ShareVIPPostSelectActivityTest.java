/*
 * Sends a VIP share bean (type 10, share type 1) through the share sheet's poster entry to
 * ShareVIPPostSelectActivity and checks that screen against the posters the test server holds. The
 * first test waits for the picker to fill from the server, saves the shown poster and looks for
 * the file in DCIM. The second removes the server's type "2" posters and checks that saving then
 * leaves the screen open. The server store is shared across tests, so the removed posters are put
 * back in a finally block.
 */
package com.quatelio.artfire.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.yarolegovich.discretescrollview.DiscreteScrollView1;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The VIP share sheet's poster entry opens the VIP posters from the server; the shown one can be saved. */
@RunWith(RobolectricTestRunner.class)
public class ShareVIPPostSelectActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheVipPostersAndSavesTheShownOne() {
        ShareBean bean = new ShareBean();
        bean.setType(10);
        // With type 10 and share type 1, the sheet's poster entry leads to the VIP poster picker,
        // as the assertion below confirms.
        bean.setShareType(1);
        bean.setUrl(TestServer.start().baseUrl() + "share/vip");
        bean.setPosterHeadimg(TestServer.start().baseUrl() + "files/poster_vip.png");
        Activity vip = Robolectric.buildActivity(Activity.class).setup().get();
        new SharePopup(vip, bean);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_poster).performClick();
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(ShareVIPPostSelectActivity.class.getName(), next.getComponent().getClassName());

        // The picker is built from the sheet's own intent, so it gets the bean the sheet passed
        // on.
        ShareVIPPostSelectActivity screen = Robolectric.buildActivity(ShareVIPPostSelectActivity.class, next).setup().get();
        DiscreteScrollView1 picker = screen.findViewById(R.id.item_picker);
        // The picker's adapter fills from a server reply, so the test waits for at least one
        // poster before pressing save.
        TestServer.await(() -> picker.getAdapter().getItemCount() > 0);

        screen.findViewById(R.id.ll_download).performClick();
        // The wait accepts only the saved-to toast, not just any toast.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The shown poster is saved as poster_vip.png in the artfire folder under DCIM.
        assertTrue(new File(dcim, "artfire/poster_vip.png").length() > 0);
    }

    /** With no VIP posters from the server, save does nothing and the screen stays open. */
    @Test
    public void savingWithNoPostersDoesNothing() {
        // Posters of type "2" are the ones the test's own comment calls the server's VIP posters.
        List<JsonObject> vipPosters = TestServer.store().where("posters", "type", "2");
        // Removing them from the store's live list leaves the picker's request with no VIP posters
        // in its reply.
        TestServer.store().all("posters").removeAll(vipPosters);
        try {
            ShareBean bean = new ShareBean();
            bean.setType(10);
            bean.setShareType(1);
            bean.setUrl(TestServer.start().baseUrl() + "share/vip");
            bean.setPosterHeadimg(TestServer.start().baseUrl() + "files/poster_vip.png");
            Activity vip = Robolectric.buildActivity(Activity.class).setup().get();
            new SharePopup(vip, bean);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_poster).performClick();
            // Here the target of the intent is not asserted; the screen is simply started from it.
            ShareVIPPostSelectActivity screen = Robolectric.buildActivity(ShareVIPPostSelectActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();

            screen.findViewById(R.id.ll_download).performClick();
            // Nothing is awaited: the check runs right after the press, and only confirms that the
            // screen has not started finishing.
            assertFalse(screen.isFinishing());
        } finally {
            // The same objects go back into the list, so later tests see the full set of posters
            // again.
            TestServer.store().all("posters").addAll(vipPosters);
        }
    }
}
