package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
public class CommunityThemeActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void topicShowsItsHeadAndLeadsThroughTheRankingToOneUsersClockIns() {
        HomeTestUser.signIn();
        // as a topic card of the community's find tab opens it (CommunityFindChildHeadAdapter); seed topic 11 holds posts 1 and 3
        CommunityThemeActivity topic = Robolectric.buildActivity(CommunityThemeActivity.class,
                new Intent().putExtra("tagId", "11")).setup().get();
        TextView name = topic.findViewById(R.id.tv_name);
        TestServer.await(() -> name.length() > 0);
        assertEquals(topic.getString(R.string.string_well) + "每日一画", name.getText().toString());
        assertEquals("2", ((TextView) topic.findViewById(R.id.tv_sum)).getText().toString());

        topic.findViewById(R.id.cv_rank_parent).performClick();
        CommunituRankingListActivity ranking = Robolectric.buildActivity(CommunituRankingListActivity.class,
                shadowOf(topic).getNextStartedActivity()).setup().get();
        TestServer.await(() -> {
            ranking.findViewById(R.id.ll_day_center).performClick();
            return shadowOf(ranking).peekNextStartedActivity() != null;
        });
        Intent record = shadowOf(ranking).getNextStartedActivity();
        String who = record.getStringExtra("targetUmiid");
        CommunityPunchCardRecordActivity clockIns = Robolectric.buildActivity(CommunityPunchCardRecordActivity.class, record).setup().get();
        RecyclerView grid = clockIns.findViewById(R.id.recycle_view);
        TestServer.await(() -> !((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().isEmpty());

        List<?> works = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData();
        assertEquals(1, works.size());
        String title = ((CommunityThemeBean.AppendDataBean.ListBean) works.get(0)).getTitle();
        assertTrue(who + " " + title, (who.equals("101") && title.equals("雨后的西湖")) || (who.equals("103") && title.equals("静物小稿")));
    }
}
