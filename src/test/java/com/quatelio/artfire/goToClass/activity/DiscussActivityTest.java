/*
 * Tests the discussion area screen for the course given as crid, using DiscussTestData to sign
 * users in and put posts in the store. Screens are built with Robolectric and read through
 * HomeTestUser.texts, and each check on loaded content goes through TestServer.await first. The
 * tests cover four things: filtering by course; a like kept across a reopened screen and added to
 * an existing count; the 老师回复 and 与我相关 tabs showing their empty view for a reader with no posts or
 * replies; and 与我相关 after the activity is recreated.
 */
package com.quatelio.artfire.goToClass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import org.robolectric.android.controller.ActivityController;

import stubs.server.Store;

/** A course's discussion area (交流区) lists the course's posts, not other courses'. */
@RunWith(RobolectricTestRunner.class)
public class DiscussActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheCoursesDiscussions() {
        JsonObject user = DiscussTestData.signIn("13700000515");
        // One user posts in course 2 and in course 3, so only the first post may appear for crid
        // 2.
        DiscussTestData.discussion(user, "2", "湖面倒影用什么笔", false);
        DiscussTestData.discussion(user, "3", "别的课的问题", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("crid", "2");
        View screen = Robolectric.buildActivity(DiscussActivity.class, intent).setup().get().getWindow().getDecorView();

        TestServer.await(() -> HomeTestUser.texts(screen).contains("湖面倒影用什么笔"));
        // Checked only after the course-2 post is on screen, so the absence of the other post is
        // not just a list that has not loaded yet.
        assertTrue(!HomeTestUser.texts(screen).contains("别的课的问题"));
        assertEquals("交流区", ((TextView) screen.findViewById(R.id.tv_title_text)).getText().toString());
    }

    /** A like on a post is kept, and the post shows as liked when the area opens again. */
    @Test
    public void aLikedPostStaysLiked() {
        JsonObject post = DiscussTestData.discussion(DiscussTestData.signIn("13700000532"), "4", "透视总是画歪怎么办", false);
        // The reader signs in after the poster, and the like below is expected under the reader's
        // umiid.
        JsonObject reader = DiscussTestData.signIn("13700000533");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("crid", "4");
        View screen = Robolectric.buildActivity(DiscussActivity.class, intent).setup().get().getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("透视总是画歪怎么办"));
        // findViewById returns the first tv_praise in the view tree. Course 4 holds only this
        // post, so that is the post's like button.
        screen.findViewById(R.id.tv_praise).performClick();
        // Matches the like on both post id and reader id, so a like stored under the poster would
        // not pass.
        TestServer.await(() -> TestServer.store().all("discusslikes").stream().anyMatch(like -> Store.text(like, "dcid")
                .equals(Store.text(post, "dcid")) && Store.text(like, "umiid").equals(Store.text(reader, "umiid"))));

        // A fresh activity built from the same intent, so the count of 1 must come from the
        // server, not from the first screen's views.
        View again = Robolectric.buildActivity(DiscussActivity.class, intent).setup().get().getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(again).contains("透视总是画歪怎么办"));
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_praise)).getText().toString());
    }

    /** A post another reader liked shows one like; the reader's own like makes it two. */
    @Test
    public void aLikeAddsOneToThePostsLikes() {
        JsonObject post = DiscussTestData.discussion(DiscussTestData.signIn("13700000536"), "6", "素描纸选多厚的", false);
        // A like stored straight in the store under the poster's own umiid, so the post already
        // has one like before the reader opens it.
        JsonObject like = new JsonObject();
        like.add("dcid", post.get("dcid"));
        like.add("umiid", post.get("umiid"));
        TestServer.store().add("discusslikes", "likeid", like);
        DiscussTestData.signIn("13700000537");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("crid", "6");
        View screen = Robolectric.buildActivity(DiscussActivity.class, intent).setup().get().getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("素描纸选多厚的"));
        TextView likes = screen.findViewById(R.id.tv_praise);
        assertEquals("1", likes.getText().toString());
        Screen.tap(likes);
        // Read right after the tap with no wait, so the count must rise on screen at once rather
        // than after a reload.
        assertEquals("2", likes.getText().toString());
    }

    /** A reader who has posted and replied nothing finds 老师回复 and 与我相关 empty, while 全部 lists the others' posts. */
    @Test
    public void theTeacherReplyAndRelatedTabsListOnlyWhatConcernsTheReader() {
        DiscussTestData.discussion(DiscussTestData.signIn("13700000534"), "3", "墨色怎么分浓淡", false);
        DiscussTestData.signIn("13700000535");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("crid", "3");
        DiscussActivity discuss = Robolectric.buildActivity(DiscussActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(discuss.getWindow().getDecorView()).contains("墨色怎么分浓淡"));
        ViewPager pager = discuss.findViewById(R.id.view_pager_discuss);
        // Tabs 1 and 2 are 老师回复 and 与我相关, and tab 0, 全部, has already shown the post.
        for (int tab = 1; tab <= 2; tab++) {
            // The tab layout's first child holds the tab views, so its child at that index is the
            // tab to tap.
            Screen.tap(((ViewGroup) ((ViewGroup) discuss.findViewById(R.id.tab_layout_discuss)).getChildAt(0)).getChildAt(tab));
            // The page's fragment is fetched through the pager's adapter, to reach its tv_no_data
            // empty view.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
            TestServer.await(() -> page.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        }
    }

    /** Turned (the screen made anew), 与我相关 still lists only what concerns the reader. */
    @Test
    public void theRelatedTabKeepsItsFilterWhenTheScreenIsMadeAnew() {
        DiscussTestData.discussion(DiscussTestData.signIn("13700000538"), "9", "水彩怎么留白", false);
        DiscussTestData.signIn("13700000539");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("crid", "9");
        ActivityController<DiscussActivity> controller = Robolectric.buildActivity(DiscussActivity.class, intent).setup();
        // Recreated before the test waits on any content, so the tab and its page belong to the
        // new activity.
        controller.recreate();
        DiscussActivity discuss = controller.get();
        TestServer.await(() -> HomeTestUser.texts(discuss.getWindow().getDecorView()).contains("水彩怎么留白"));
        ViewPager pager = discuss.findViewById(R.id.view_pager_discuss);
        // Index 2 is 与我相关.
        Screen.tap(((ViewGroup) ((ViewGroup) discuss.findViewById(R.id.tab_layout_discuss)).getChildAt(0)).getChildAt(2));
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();
        TestServer.await(() -> page.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }
}
