/*
 * Checks the tag picker that the post editor opens with an empty list of chosen tags. The picker
 * loads the server's tags into its list. A new tag typed in is saved on the server and joins the
 * chosen ones. The title-bar button then hands the chosen tags back.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityAddLabelActivityTest {

    /**
     * Starts the shared server once for the class, before any activity is built, since the picker
     * asks it for its tags.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheServersTagsAndReturnsANewTagItSaved() {
        // as the post editor opens it, with no tag chosen yet
        CommunityAddLabelActivity labels = Robolectric.buildActivity(CommunityAddLabelActivity.class,
                new Intent().putParcelableArrayListExtra("list", new ArrayList<CommunityAddLabelActivity.Lablebean>()))
                .setup().get();
        ListView groups = labels.findViewById(R.id.list_search_data);
        // The tag list fills from the server's reply, so the test waits until its adapter holds
        // the one entry the seed data gives.
        TestServer.await(() -> groups.getAdapter().getCount() == 1);

        labels.onEditClick("水彩");
        // the saved tag joins the chosen ones (before the "增加标签" entry) once the reply is back
        ListView chosenList = labels.findViewById(R.id.lv_select);
        TestServer.await(() -> HomeTestUser.texts(chosenList).contains("水彩"));
        // The title bar's right button closes the picker with result code 5 and the chosen tags
        // under the "list" extra, as the asserts below read them.
        labels.getTitleRightTv().performClick();

        assertEquals(5, shadowOf(labels).getResultCode());
        ArrayList<CommunityAddLabelActivity.Lablebean> chosen =
                shadowOf(labels).getResultIntent().getParcelableArrayListExtra("list");
        assertEquals("水彩", chosen.get(0).name);
        // The saved tag's id came back from the server, so the store must hold a communitytags row
        // under that id.
        assertNotNull(TestServer.store().byId("communitytags", "id", String.valueOf(chosen.get(0).id)));
    }
}
