package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityAddLabelActivityTest {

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
        TestServer.await(() -> groups.getAdapter().getCount() == 1);

        labels.onEditClick("水彩");
        TestServer.await(() -> TestServer.store().byId("communitytags", "name", "水彩") != null);
        TestServer.await(() -> {
            labels.getTitleRightTv().performClick();
            return labels.isFinishing();
        });

        assertEquals(5, shadowOf(labels).getResultCode());
        ArrayList<CommunityAddLabelActivity.Lablebean> chosen =
                shadowOf(labels).getResultIntent().getParcelableArrayListExtra("list");
        assertEquals("水彩", chosen.get(0).name);
        assertNotNull(TestServer.store().byId("communitytags", "id", String.valueOf(chosen.get(0).id)));
    }
}
