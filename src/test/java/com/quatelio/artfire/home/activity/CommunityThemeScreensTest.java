/*
 * Runs the topic screens against the shared server store: the more-topics list, a topic's page
 * with its ranking card and totals, and the clock-in ranking list. Several tests add posts to the
 * store's dynamics collection before opening a screen, so the ranking and counts follow from those
 * rows. One test opens a post first, so its view is counted when the topic page loads.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.home.HomeTestUser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The art area's topics: the discover page's "more topics" list, and a topic's clock-in ranking. */
@RunWith(RobolectricTestRunner.class)
public class CommunityThemeScreensTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void moreTopicsListsTheTopicsAndOpensOne() {
        CommunityMoreThemeActivity topics = Robolectric.buildActivity(CommunityMoreThemeActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.recycle_view);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        // One row per communitytags row whose isTopic is "1".
        assertEquals(TestServer.store().where("communitytags", "isTopic", "1").size(), list.getAdapter().getItemCount());

        // Row 0 is bound by hand so its picture can be clicked without layout.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.iv_image).performClick();
        Intent theme = shadowOf(topics).getNextStartedActivity();
        assertEquals(CommunityThemeActivity.class.getName(), theme.getComponent().getClassName());
        // The first topic listed is 11, passed on as the tagId extra.
        assertEquals("11", theme.getStringExtra("tagId"));
    }

    /** A clock-in topic shows its ranking card with the avatars of its top users (topic 11: users 103 and 101), which opens the ranking. */
    @Test
    public void aClockInTopicShowsItsRankingCard() {
        CommunityThemeActivity topic = Robolectric.buildActivity(CommunityThemeActivity.class,
                new Intent().putExtra("tagId", "11")).setup().get();
        TextView name = topic.findViewById(R.id.tv_name);
        // tv_name ends with the topic's name once its details arrive, so endsWith allows any text
        // before it.
        TestServer.await(() -> name.getText().toString().endsWith("每日一画"));
        // Two users posted in topic 11, so the card holds two avatars.
        assertEquals(2, ((RecyclerView) topic.findViewById(R.id.rv_rank_view)).getAdapter().getItemCount());
        // 围观 its two posters, 赞 and 浏览 their posts' praises and views
        assertEquals("2|9|129", ((TextView) topic.findViewById(R.id.tv_sum)).getText() + "|"
                + ((TextView) topic.findViewById(R.id.tv_add_ticket)).getText() + "|" + ((TextView) topic.findViewById(R.id.tv_access_sum)).getText());
        // The whole card opens the ranking for the same tag.
        Screen.tap(topic.findViewById(R.id.cv_rank_parent));
        Intent ranking = shadowOf(topic).getNextStartedActivity();
        assertEquals(CommunituRankingListActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("11", ranking.getStringExtra("tagId"));
    }

    /** Opening a post counts a view: topic 1's 浏览, its posts' views (56 and 9), grows by one once post 2 was opened. */
    @Test
    public void openingAPostCountsAViewOfItsTopic() {
        // Opening post 2's details records the view; waiting for its text makes sure that request
        // was answered before the topic loads.
        CommunityCommentDetailsAndRecommendActivity post = Robolectric.buildActivity(CommunityCommentDetailsAndRecommendActivity.class,
                new Intent().putExtra("tudId", "2").putExtra("videoType", "1")).setup().get();
        TestServer.await(() -> HomeTestUser.texts(post.getWindow().getDecorView()).contains("三小时长期作业。"));
        CommunityThemeActivity topic = Robolectric.buildActivity(CommunityThemeActivity.class, new Intent().putExtra("tagId", "1")).setup().get();
        TextView views = topic.findViewById(R.id.tv_access_sum);
        TestServer.await(() -> views.getText().length() > 0);
        // Topic 1's posts have 56 and 9 views, 65 in all, plus the view just counted: 66.
        assertEquals("66", views.getText().toString());
    }

    /** Topic 11 has one work each by users 103 (the newer) and 101: they stand first and second; the podium opens their record. */
    @Test
    public void rankingShowsTheTopicsMostActiveUsersAndOpensTheirRecord() {
        HomeTestUser.signIn();
        CommunituRankingListActivity ranking = Robolectric.buildActivity(CommunituRankingListActivity.class,
                new Intent().putExtra("tagId", "11")).setup().get();
        RecyclerView list = ranking.findViewById(R.id.recycle_view);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        // Two users, one work each.
        assertEquals(2, list.getAdapter().getItemCount());
        // The name in first place, with one work; with equal counts, user 103's newer work puts
        // him ahead.
        assertEquals("陆川", ((TextView) ranking.findViewById(R.id.tv_top_name1)).getText().toString());
        assertEquals("1", ((TextView) ranking.findViewById(R.id.tv_works_num1)).getText().toString());

        // The centre podium spot, first place, opens the record of user 103 in topic 11.
        Screen.tap(ranking.findViewById(R.id.ll_day_center));
        Intent record = shadowOf(ranking).getNextStartedActivity();
        assertEquals(CommunityPunchCardRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("103", record.getStringExtra("targetUmiid"));
        assertEquals("11", record.getStringExtra("tagId"));
    }

    /** Topic 78: user 101's three works, two on one day and one the next, count two days of clock-in. */
    @Test
    public void rankingCountsTheDaysOfAUsersWorks() {
        // A base time, one hour later (3600000 ms) and one day later (86400000 ms), so the first
        // two share a day and the third falls on the next.
        for (long time : new long[]{1765870000000L, 1765870000000L + 3600000, 1765870000000L + 86400000}) {
            JsonObject post = new JsonObject();
            post.addProperty("umiid", "101");
            post.addProperty("time", time);
            // Each post is tagged with topic 78 through a tagList of one {"id": 78} object.
            post.add("tagList", JsonParser.parseString("[{\"id\": 78}]"));
            TestServer.store().add("dynamics", "hdId", post);
        }
        CommunituRankingListActivity ranking = Robolectric.buildActivity(CommunituRankingListActivity.class,
                new Intent().putExtra("tagId", "78")).setup().get();
        TextView days = ranking.findViewById(R.id.tv_check_in_day1);
        TestServer.await(() -> days.getText().length() > 0);
        // Three works on two distinct days: 2 days counted, 3 works counted.
        assertEquals("2", days.getText().toString());
        assertEquals("3", ((TextView) ranking.findViewById(R.id.tv_works_num1)).getText().toString());
    }

    /** Topic 77: eleven posters of one work each, then user 101 of two older ones: he stands first, and the list pages by ten. */
    @Test
    public void rankingRanksByWorksAndPages() {
        // Thirteen posts in topic 77: for i from 0 to 10 each by a new user from newUser, eleven
        // users with one work each; for i 11 and 12 by user 101, two works.
        for (int i = 0; i < 13; i++) {
            JsonObject post = new JsonObject();
            post.addProperty("umiid", i < 11 ? TestServer.store().newUser("1390000090" + i).get("umiid").getAsString() : "101");
            // Times fall by one millisecond per post, so user 101's two posts are the oldest.
            post.addProperty("time", 1700000000000L - i);
            JsonArray tags = new JsonArray();
            tags.add(new JsonObject());
            tags.get(0).getAsJsonObject().addProperty("id", 77);
            post.add("tagList", tags);
            TestServer.store().add("dynamics", "hdId", post);
        }
        CommunituRankingListActivity ranking = Robolectric.buildActivity(CommunituRankingListActivity.class,
                new Intent().putExtra("tagId", "77")).setup().get();
        RecyclerView list = ranking.findViewById(R.id.recycle_view);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        // The first page holds ten of the twelve users.
        assertEquals(10, list.getAdapter().getItemCount());
        // User 101 leads with two works though his posts are the oldest, so the work count
        // outranks recency.
        assertEquals("2", ((TextView) ranking.findViewById(R.id.tv_works_num1)).getText().toString());
        SmartRefreshLayout pull = ranking.findViewById(R.id.smart_refresh);
        // Drags up until the twelfth row shows, at most ten times, waiting after each drag for
        // loading to end.
        for (int drags = 0; drags < 10 && list.getAdapter().getItemCount() < 12; drags++) {
            Screen.drag(pull, -400);
            TestServer.await(() -> !pull.isLoading());
        }
        Screen.drag(pull, -400); // and on: no more
        TestServer.await(() -> !pull.isLoading());
        // Twelve users in all: the extra drag added no rows.
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
