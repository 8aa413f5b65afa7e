/*
 * Opens WebAtyActivity with a page from the TestServer under the "URL" extra and checks the
 * address the WebView loaded and how its WebViewClient treats a home link.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebAtyActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Home links open pages here (extra "URL"): the page loads with the client marks, and its home link goes back to the main screen. */
    @Test
    public void loadsThePageAndItsHomeLinkOpensTheMainScreen() {
        // start() also gives back the running server, whose base address builds the page link.
        String page = TestServer.start().baseUrl() + "files/agreement.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebAtyActivity.class).putExtra("URL", page);
        WebAtyActivity web = Robolectric.buildActivity(WebAtyActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.webview);

        String loaded = shadowOf(view).getLastLoadedUrl();
        // The loaded address is the page with an "afclient" query added, so only its start is
        // compared.
        assertTrue(loaded, loaded.startsWith(page + "?afclient="));

        // Returning true means the client handles the link itself rather than the WebView loading
        // it; here that starts HomeActivity2.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "yihuomeiyu://home"));
        assertEquals(HomeActivity2.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
