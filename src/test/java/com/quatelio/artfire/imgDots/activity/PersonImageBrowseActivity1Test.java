/*
 * Robolectric tests of PersonImageBrowseActivity1, opened with CommunityAbsorbedBean image beans,
 * a position and the viewer's umiid. Each test signs in, builds the work JSON with the server's
 * file URLs, and taps one control: the like button, the owner's delete action with its confirm
 * dialog, or the commenter selector. Results are read from the screen (like count, list
 * visibility) and from the TestServer store (worklikes rows, the work's comment list). Any change
 * that depends on a server reply is awaited rather than asserted at once.
 */
package com.quatelio.artfire.imgDots.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** A community work opened from the community lists: another user's work can be liked. */
@RunWith(RobolectricTestRunner.class)
public class PersonImageBrowseActivity1Test {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void likesAnotherUsersWork() {
        HomeTestUser.signIn();
        String base = TestServer.start().baseUrl();
        // likenum 4 with islike 0 means the viewer has not liked it yet, so one like should raise
        // the shown count to 5.
        ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> works = new Gson().fromJson(
                "[{productionid:71,title:'窗外的树',desc:'水彩',dcfurl1:'" + base + "files/course.png',dcfurl1wh:'800,600',"
                        + "likenum:4,islike:0,commentlist:[]}]",
                new TypeToken<ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean>>() { }.getType());
        PersonImageBrowseActivity1 browse = Robolectric.buildActivity(PersonImageBrowseActivity1.class,
                new Intent().putExtra("beans", works).putExtra("position", 0).putExtra("umiid", "9")).setup().get();
        TextView likes = browse.findViewById(R.id.tv_praise_num);

        Screen.tap(browse.findViewById(R.id.ll_praise));
        // The count changes only after the request returns, so it is polled instead of read right
        // after the tap.
        TestServer.await(() -> "5".equals(likes.getText().toString()));
        // where returns the stored rows matching productionid 71; one tap must leave exactly one
        // like row.
        assertEquals(1, TestServer.store().where("worklikes", "productionid", "71").size());
    }

    /** The owner deletes the explanation on a work a teacher commented on first: the teacher's comment stays. */
    @Test
    public void theOwnerDeletesOnlyTheExplanation() {
        HomeTestUser.signIn();
        String base = TestServer.start().baseUrl();
        // Owner umiid 1; comment 5 by umiid 2 comes first, and comment 6 by umiid 1 is the owner's
        // explanation that should go.
        String work = "{productionid:72,umiid:1,title:'静物',dcfurl1:'" + base + "files/course.png',dcfurl1wh:'800,600',likenum:0,"
                + "islike:0,commentlist:[{commentid:5,commenter:{name:'周老师',umiid:'2'},voiceimageparam:{voiceparam:[]}},"
                + "{commentid:6,commenter:{name:'林老师',umiid:'1'},voiceimageparam:{voiceparam:[]}}]}";
        // The store holds the same work, so the delete request can find productionid 72.
        TestServer.store().add("works", "productionid", JsonParser.parseString(work).getAsJsonObject());
        ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> works = new Gson().fromJson("[" + work + "]",
                new TypeToken<ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean>>() { }.getType());
        PersonImageBrowseActivity1 browse = Robolectric.buildActivity(PersonImageBrowseActivity1.class,
                new Intent().putExtra("beans", works).putExtra("position", 0).putExtra("umiid", "1")).setup().get();

        // The viewer is umiid 1, the work's owner, which is the case where this control leads to a
        // confirm dialog.
        Screen.tap(browse.findViewById(R.id.tv_comment_img));
        // Lets queued main-looper work run so the dialog has been created before it is looked up.
        ShadowLooper.idleMainLooper();
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok));
        JsonArray stored = TestServer.store().byId("works", "productionid", "72").getAsJsonArray("commentlist");
        // The array is read once and polled, so the test relies on the deletion shrinking this
        // same array from 2 entries to 1.
        TestServer.await(() -> stored.size() == 1);
        // Comment 5, the other teacher's, must be the one left.
        assertEquals("5", stored.get(0).getAsJsonObject().get("commentid").getAsString());
    }

    /** A work two teachers explained: the viewer opens the list of explanations to pick one. */
    @Test
    public void opensTheListOfExplanations() {
        HomeTestUser.signIn();
        String base = TestServer.start().baseUrl();
        // Two comments from different commenters, so there is a choice of explanations to open.
        ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> works = new Gson().fromJson(
                "[{productionid:73,title:'人像',dcfurl1:'" + base + "files/course.png',dcfurl1wh:'800,600',likenum:0,islike:0,"
                        + "commentlist:[{commentid:7,commenter:{name:'周老师',umiid:'2'},voiceimageparam:{voiceparam:[]}},"
                        + "{commentid:8,commenter:{name:'林老师',umiid:'1'},voiceimageparam:{voiceparam:[]}}]}]",
                new TypeToken<ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean>>() { }.getType());
        PersonImageBrowseActivity1 browse = Robolectric.buildActivity(PersonImageBrowseActivity1.class,
                new Intent().putExtra("beans", works).putExtra("position", 0).putExtra("umiid", "9")).setup().get();

        Screen.tap(browse.findViewById(R.id.ll_select_comment));
        // Visibility is read right after the tap without waiting, so the list must be shown
        // synchronously; getVisibility checks only the list's own flag, not its parents.
        assertEquals(View.VISIBLE, browse.findViewById(R.id.lv_teacher).getVisibility());
    }
}
