/*
 * Robolectric tests of CommunityImageBrowseActivity, driven only through intent extras: a
 * Gson-built list of CommunityScoreBean image beans under "beans", the start index under
 * "position", and the viewer's umiid. The first test counts the voice-point views in the current
 * page's layouPoints layout before and after tapping tv_show_larger. The second seeds the same
 * work in the TestServer store, confirms the delete dialog and reads the stored comment list back.
 * Image and audio URLs are built from the server's baseUrl plus its files path, so the activity
 * can load them from the running server.
 */
package com.quatelio.artfire.imgDots.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.bean.CommunityScoreBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The images of a community post, opened from its detail: the explanation's voice points, and "看大图" hides them. */
@RunWith(RobolectricTestRunner.class)
public class CommunityImageBrowseActivityTest {

    /**
     * The server is started once for the class; tests call TestServer.start() again only to obtain
     * its baseUrl.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheVoicePointsUntilTheLargeImageIsAsked() {
        HomeTestUser.signIn();
        String base = TestServer.start().baseUrl();
        // One 800x600 image with one comment that holds one voice point at (400,300), so exactly
        // one point view is expected on page 0.
        ArrayList<CommunityScoreBean.AppendDataBean.ImgListBean> images = new Gson().fromJson("[{productionid:5,dcfurl1:'"
                + base + "files/course.png',dcfurl1wh:'800,600',likenum:0,islike:0,commentlist:[{commentid:3,"
                + "commenter:{name:'周老师',umiid:'2'},voiceimageparam:{voiceparam:[{direction:1,voiceurl:'" + base
                + "files/lesson101.mp3',duration:5,location:{x:400,y:300}}]}}]}]",
                new TypeToken<ArrayList<CommunityScoreBean.AppendDataBean.ImgListBean>>() { }.getType());
        CommunityImageBrowseActivity browse = Robolectric.buildActivity(CommunityImageBrowseActivity.class, new Intent()
                .putExtra("beans", images).putExtra("position", 0).putExtra("umiid", "9").putExtra("umalias", "阿木")).setup().get();
        ViewPager pager = browse.findViewById(R.id.view_pager_imgs);
        // Each page view is tagged with its index, which lets findViewWithTag(0) reach the first
        // image's layout.
        assertEquals(1, ((ViewGroup) pager.findViewWithTag(0).findViewById(R.id.layouPoints)).getChildCount());

        Screen.tap(browse.findViewById(R.id.tv_show_larger));
        // A child count of 0 means the large-image mode removes the point views from layouPoints,
        // not only hides them.
        assertEquals(0, ((ViewGroup) pager.findViewWithTag(0).findViewById(R.id.layouPoints)).getChildCount());
    }

    /** The owner deletes the explanation on a work a teacher commented on first: the teacher's comment stays. */
    @Test
    public void theOwnerDeletesOnlyTheExplanation() {
        HomeTestUser.signIn();
        String base = TestServer.start().baseUrl();
        // The work is owned by umiid 1; comment 3 comes from umiid 2, comment 4 from umiid 1, so
        // comment 4 is the owner's own explanation.
        String work = "{productionid:82,umiid:1,dcfurl1:'" + base + "files/course.png',dcfurl1wh:'800,600',likenum:0,islike:0,"
                + "commentlist:[{commentid:3,commenter:{name:'周老师',umiid:'2'},voiceimageparam:{voiceparam:[]}},"
                + "{commentid:4,commenter:{name:'林老师',umiid:'1'},voiceimageparam:{voiceparam:[]}}]}";
        // The store gets the same JSON that the activity receives, so the delete request can find
        // work 82 by productionid.
        TestServer.store().add("works", "productionid", JsonParser.parseString(work).getAsJsonObject());
        ArrayList<CommunityScoreBean.AppendDataBean.ImgListBean> images = new Gson().fromJson("[" + work + "]",
                new TypeToken<ArrayList<CommunityScoreBean.AppendDataBean.ImgListBean>>() { }.getType());
        CommunityImageBrowseActivity browse = Robolectric.buildActivity(CommunityImageBrowseActivity.class, new Intent()
                .putExtra("beans", images).putExtra("position", 0).putExtra("umiid", "1")).setup().get();

        // The viewer umiid 1 equals the work's owner, and for this viewer tv_comment_img leads to
        // a confirm dialog.
        Screen.tap(browse.findViewById(R.id.tv_comment_img));
        // Queued main-looper tasks run first so the dialog exists before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        // This array is read once and then polled until its size reaches 1, so the test passes
        // only if the deletion shrinks this same array from 2 entries to 1.
        JsonArray stored = TestServer.store().byId("works", "productionid", "82").getAsJsonArray("commentlist");
        TestServer.await(() -> stored.size() == 1);
        // The survivor must be comment 3, the other commenter's, not the owner's comment 4.
        assertEquals("3", stored.get(0).getAsJsonObject().get("commentid").getAsString());
    }
}
