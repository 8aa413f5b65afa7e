/*
 * Opens the certificate poster with an image URL served by the test server and taps the WeChat
 * entry. It checks that the failed share is reported by a toast and that the screen finishes.
 */
package com.quatelio.artfire.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The graduation certificate poster, opened from a finished series with the certificate image. */
@RunWith(RobolectricTestRunner.class)
public class ShareGraduateActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void certificateIsSharedAndThePageCloses() {
        // The "img" extra is the certificate image the screen loads. It points at a file on the
        // local test server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareGraduateActivity.class)
                .putExtra("img", TestServer.start().baseUrl() + "files/poster_vip.png");
        ShareGraduateActivity poster = Robolectric.buildActivity(ShareGraduateActivity.class, intent).setup().get();

        poster.findViewById(R.id.ll_wechat).performClick();
        // The share result arrives asynchronously, so the test polls for the first toast instead
        // of sleeping for a fixed time.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("  分享失败  ", ShadowToast.getTextOfLatestToast());
        // The screen finishes even on the failure path.
        assertTrue(poster.isFinishing());
    }
}
