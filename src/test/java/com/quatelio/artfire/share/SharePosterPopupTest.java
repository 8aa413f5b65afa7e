/*
 * Opens a SharePosterPopup for a poster image on the test server and checks two behaviours. Saving
 * writes the image into the public DCIM folder and shows a toast naming that folder. The moments
 * entry appears only when the popup is full-screen.
 */
package com.quatelio.artfire.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The poster preview (sign-in, gift card, points posters): save the poster, or share it. */
@RunWith(RobolectricTestRunner.class)
public class SharePosterPopupTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static View open(boolean fullScreen) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The boolean is the full-screen flag. open() returns the popup's content view so the
        // tests can press its entries.
        new SharePosterPopup(from, TestServer.start().baseUrl() + "files/poster_vip.png", fullScreen);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void savingKeepsThePosterInTheGallery() {
        open(true).findViewById(R.id.ll_download).performClick();
        // Saving downloads the image first, so the test waits until a toast appears before looking
        // for the file.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);

        // The saved file keeps the image's own name, poster_vip.png, inside an artfire folder
        // under DCIM.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "artfire/poster_vip.png");
        assertTrue(saved.length() > 0);
        // The toast names the parent folder of the saved file, so both expected values come from
        // the same path.
        assertEquals("图片已保存到" + saved.getParent(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheFullScreenPosterOffersMoments() {
        // Each open() call shows a new popup and reads the latest one, so the two checks read two
        // separate popups.
        assertEquals(View.VISIBLE, open(true).findViewById(R.id.ll_circle_of_friends).getVisibility());
        assertEquals(View.GONE, open(false).findViewById(R.id.ll_circle_of_friends).getVisibility());
    }
}
