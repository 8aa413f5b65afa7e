/*
 * Hosts ArtAreaFragment in a plain FragmentActivity and checks the posts it lists from the
 * TestServer. The second test signs in, seeds a follow, turns to the followed users' page, opens a
 * post's "more" menu and checks what it offers and that reporting reaches the server. The rowOf
 * helper finds the list row that holds a given text.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The art-area tab of the main screen: its first page lists the latest posts of the server. */
@RunWith(RobolectricTestRunner.class)
public class ArtAreaFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theLatestPageListsThePosts() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views exist before the test reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ArtAreaFragment()).commitNow();
        View tab = host.getWindow().getDecorView();

        // Texts are joined with "|", so this waits until the title is followed by its author in
        // the same post.
        TestServer.await(() -> HomeTestUser.texts(tab).contains("雨后的西湖|周墨"));

        assertTrue(HomeTestUser.texts(tab).contains("石膏像写生|沈青"));
    }

    @Test
    public void aPostsMoreReportsAnothersPostAndOffersNoEdit() {
        HomeTestUser.signIn();
        // Makes user "1" follow user "101", so that user's post shows on the followed page.
        JsonObject follow = new JsonObject();
        follow.addProperty("umiid", "1");
        follow.addProperty("targetumiid", "101");
        TestServer.store().add("follows", "id", follow);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ArtAreaFragment()).commitNow();
        View tab = host.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(tab).contains("雨后的西湖|周墨"));
        // Tapping ll_absorbed turns the pager to the followed users' page.
        Screen.tap(tab.findViewById(R.id.ll_absorbed));
        // the pager turns to the page over the next frames, as a phone draws them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawing the window into a bitmap runs a draw pass, which the pager needs to finish
        // turning.
        tab.draw(new Canvas(Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888)));
        // the post of a followed user, with no replies yet
        TestServer.await(() -> rowOf(tab, "雨后的西湖") != null);
        View post = rowOf(tab, "雨后的西湖");
        // Opens the post's "more" menu, which shows as a popup window.
        Screen.tap(post.findViewById(R.id.ll_tv_more));
        shadowOf(Looper.getMainLooper()).idle();

        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String offered = HomeTestUser.texts(popup);
        // Only another user's post is shown, so the menu offers report but not edit or delete.
        assertTrue(offered, offered.contains("收藏|举报|取消|"));
        assertFalse(offered, offered.contains("编辑") || offered.contains("删除"));
        // The report count before the tap, so exactly one new report is expected.
        int reports = TestServer.store().all("reports").size();
        Screen.tap(popup.findViewById(R.id.btn_share));
        TestServer.await(() -> TestServer.store().all("reports").size() == reports + 1);
    }

    /** The post row (one with a "more") that shows the text. */
    private static View rowOf(View root, String text) {
        // A TextView with exactly the text is climbed up until its parent is a RecyclerView,
        // giving the whole row.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View row = root;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // A match whose row has no "more" control returns null, so the search goes on through
            // the other children.
            return row.findViewById(R.id.ll_tv_more) != null ? row : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no row under root shows the text.
        return null;
    }
}
