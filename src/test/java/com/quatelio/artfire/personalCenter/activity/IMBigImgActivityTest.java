/*
 * Opens the full-size picture screen on a picture served by the test server, taps save and waits
 * for the toast that reports where it went. The folder is cut from the toast after its fixed
 * prefix, and a file named like the URL's last part must be there and not empty.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A chat picture opened full size and saved to the gallery folder. */
@RunWith(RobolectricTestRunner.class)
public class IMBigImgActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void savesThePictureShown() {
        // The server's base URL comes from the artfire.server system property.
        String img = System.getProperty("artfire.server") + "files/avatar.png";
        IMBigImgActivity big = Robolectric.buildActivity(IMBigImgActivity.class, new Intent().putExtra("img", img)).setup().get();
        Screen.tap(big.findViewById(R.id.tv_save_img));
        // String.valueOf turns a missing toast into the text null, so startsWith just returns
        // false and the wait goes on.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
        String dir = String.valueOf(ShadowToast.getTextOfLatestToast()).substring("图片已保存到".length());
        assertTrue(new File(dir, "avatar.png").length() > 0);
    }
}
