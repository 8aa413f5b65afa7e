/*
 * A Robolectric test of PersonImageBrowseActivity opened on the signed-in user's own work. It
 * seeds the work into the TestServer store and into the static UserWorksFragment.worksList, and
 * passes that list as the beans extra together with the owner's umiid. After the delete dialog is
 * confirmed, the label of tv_comment_img changes from delete_explain to explain_works and the
 * stored comment list ends empty.
 */
package com.quatelio.artfire.imgDots.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.personalCenter.fragment.UserWorksFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** One's own work opened from the works list of one's home page: its explanation can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class PersonImageBrowseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theOwnerDeletesTheExplanation() {
        HomeTestUser.signIn();
        String base = TestServer.start().baseUrl();
        // The only comment is by umiid 1, the work's owner, and carries one voice point, so it is
        // the explanation offered for deletion.
        String work = "{productionid:81,umiid:1,title:'静物',desc:'第一张',dcfurl1:'" + base + "files/course.png',dcfurl1wh:'800,600',"
                + "likenum:0,islike:0,commentlist:[{commentid:9,commenter:{name:'林老师',umiid:'1'},voiceimageparam:{voiceparam:"
                + "[{direction:1,voiceurl:'" + base + "files/lesson101.mp3',duration:5,location:{x:400,y:300}}]}}]}";
        TestServer.store().add("works", "productionid", JsonParser.parseString(work).getAsJsonObject());
        // The same parsed list is assigned to the static field and passed as the intent extra, so
        // both sources hold the same beans.
        UserWorksFragment.worksList = new Gson().fromJson("[" + work + "]",
                new TypeToken<ArrayList<UserDataWorksBean.AppendDataBean.ListBean>>() { }.getType());
        PersonImageBrowseActivity browse = Robolectric.buildActivity(PersonImageBrowseActivity.class, new Intent()
                .putExtra("beans", UserWorksFragment.worksList).putExtra("position", 0).putExtra("umiid", "1")).setup().get();
        TextView explain = browse.findViewById(R.id.tv_comment_img);
        // Before deletion the label offers delete_explain, because viewer 1 owns the work and an
        // explanation exists.
        assertEquals(browse.getString(R.string.delete_explain), explain.getText().toString());

        explain.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // The label falls back to explain_works once the deletion's reply arrives, so this await
        // marks the screen's side as done.
        TestServer.await(() -> browse.getString(R.string.explain_works).equals(explain.getText().toString()));
        JsonObject stored = TestServer.store().byId("works", "productionid", "81");
        // Zero entries: the owner's only comment is gone from the stored work as well.
        assertEquals(0, stored.getAsJsonArray("commentlist").size());
    }
}
