/*
 * Opens a topic's clock-in record for one user, with tagId 11 and targetUmiid 103. It checks that
 * the grid filled from the server holds only that user's single work in the topic.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.bean.CommunityThemeBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityPunchCardRecordActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsOnlyThatUsersWorksInTheTopic() {
        HomeTestUser.signIn();
        // as a topic's clock-in ranking opens it (CommunituRankingListActivity); seed topic 11 holds posts of users 101 and 103
        Intent intent = new Intent().putExtra("tagId", "11").putExtra("targetUmiid", "103");
        CommunityPunchCardRecordActivity record = Robolectric.buildActivity(CommunityPunchCardRecordActivity.class, intent).setup().get();
        RecyclerView grid = record.findViewById(R.id.recycle_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // The adapter's data comes from the server reply, so the test waits for it to be non-empty
        // before reading.
        TestServer.await(() -> !adapter.getData().isEmpty());

        List<?> works = adapter.getData();
        // One work: the post by user 101 in the same topic is left out.
        assertEquals(1, works.size());
        // Rows are cast to CommunityThemeBean.AppendDataBean.ListBean to read the title.
        assertEquals("静物小稿", ((CommunityThemeBean.AppendDataBean.ListBean) works.get(0)).getTitle());
    }
}
