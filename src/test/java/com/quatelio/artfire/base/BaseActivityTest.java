/*
 * Checks BaseActivity's shared behaviour through a minimal subclass. Setup must show the given
 * title, call wingetListener, and set BaseActivity.mBaseActivity to the new screen. The screen
 * must also hide the title bar on request and finish when the left title button is clicked. A
 * second test sends a request through HttpCallback.getRequest with loading on, and checks that the
 * popup's image is visible while the request is pending and gone once the reply has been handled.
 */
package com.quatelio.artfire.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The smallest screen: a title, the base layout's content and nothing of its own. */
    public static class Screen extends BaseActivity {
        /**
         * Set by wingetListener, so the test can see that the base class called it during setup.
         */
        boolean listened;
        /**
         * Filled in by the callback; a non-null value marks the request as handled.
         */
        String reply;

        @Override
        public int setLayoutId() {
            return R.layout.loading;
        }

        @Override
        public String setTitle() {
            return "标题";
        }

        @Override
        public void wingetListener() {
            listened = true;
        }
    }

    @Test
    public void theTitleBarShowsTheTitleAndBackCloses() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        assertEquals("标题", screen.getTitleText().getText().toString());
        assertTrue(screen.listened);
        // The base class must record the newly created screen as mBaseActivity.
        assertTrue(BaseActivity.mBaseActivity == screen);
        screen.isShowTitle(false);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_title).getVisibility());

        // The left title button acts as back and must finish the screen.
        screen.getTitleLeft1().performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theLoadingPopupShowsWhileARequestRunsAndCloses() {
        final Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        View loading = screen.findViewById(R.id.img_popupwindow);

        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                screen.reply = response;
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(screen, ApiUrls.getParseInfoUrl, new HashMap<String, String>(), true, true, false, null);
        // Checked right after the call returns, before the reply is awaited, so the popup must be
        // shown at once.
        assertEquals(View.VISIBLE, loading.getVisibility());

        TestServer.await(() -> screen.reply != null);
        // Once analysisData has stored the reply, the loading popup must be hidden again.
        assertEquals(View.GONE, loading.getVisibility());
    }
}
