/*
 * Checks the fans screen against the test server. A second user is stored as following the
 * signed-in user, and the user's id and token are put in AppConfig before the screen is built for
 * that same umiid. The test waits for the fan's row and checks its name. Tapping the row's follow
 * control must then leave one stored follow from the user, and its target must be the fan.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FansActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Stores a follow row straight in the server's store: umiid is the follower and targetumiid
     * the one followed, and id is named as the key field the store fills in.
     */
    private static void follow(JsonObject who, JsonObject whom) {
        JsonObject f = new JsonObject();
        f.addProperty("umiid", who.get("umiid").getAsString());
        f.addProperty("targetumiid", whom.get("umiid").getAsString());
        TestServer.store().add("follows", "id", f);
    }

    @Test
    public void showsTheFansAndFollowsOneBack() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000701"));
        JsonObject fan = TestServer.store().newUser("13900000702");
        follow(fan, me);
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();

        FansActivity fans = Robolectric.buildActivity(FansActivity.class, new Intent(RuntimeEnvironment.getApplication(), FansActivity.class)
                .putExtra("umiid", AppConfig.userUmiid)).setup().get();
        RecyclerView list = fans.findViewById(R.id.recycler_view_fans);
        // Rows appear only after the server replies, so the test waits for a laid-out child
        // instead of reading the list right after setup.
        TestServer.await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals(fan.get("umalias").getAsString(), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.findViewById(R.id.tv_focus).performClick();
        // The follow-back is checked in the store, not in the view. The wait ends once the user
        // owns one follow row, so a second stored row from the tap would fail the test.
        TestServer.await(() -> TestServer.store().where("follows", "umiid", AppConfig.userUmiid).size() == 1);
        assertEquals(fan.get("umiid").getAsString(),
                TestServer.store().where("follows", "umiid", AppConfig.userUmiid).get(0).get("targetumiid").getAsString());
    }
}
