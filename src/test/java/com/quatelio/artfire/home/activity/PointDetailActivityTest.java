/*
 * Checks the points history with user 1 signed in. It reads that user's point records from the
 * test server's store and waits until the list's adapter holds that many rows and at least one row
 * is laid out. It then checks that the first record's des text appears on screen.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PointDetailActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheUsersPointsRecords() {
        HomeTestUser.signIn();
        List<JsonObject> records = TestServer.store().where("pointrecords", "umiid", "1");
        PointDetailActivity detail = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        RecyclerView list = detail.findViewById(R.id.recyce_view);
        View screen = detail.getWindow().getDecorView();
        // Both conditions are needed: the count shows the reply arrived, and a laid-out child
        // means there is text on screen to read.
        TestServer.await(() -> list.getAdapter().getItemCount() == records.size() && list.getChildCount() > 0);

        assertTrue(HomeTestUser.texts(screen).contains(records.get(0).get("des").getAsString()));
    }
}
