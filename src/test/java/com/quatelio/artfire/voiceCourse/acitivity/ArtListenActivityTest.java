package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.views.PullToRefreshRecycleView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ArtListenActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** As search and the course lists open it: the column's title and teacher, and its bargain price to sign up (unpaid). */
    @Test
    public void showsTheColumnAndItsPriceToSignUp() {
        Intent intent = new Intent().putExtra("columnid", "11");
        ArtListenActivity screen = Robolectric.buildActivity(ArtListenActivity.class, intent).setup().get();
        TextView price = screen.findViewById(R.id.tv_listen_price_buy);
        TestServer.await(() -> price.getText().length() > 0);

        assertEquals("¥49.00报名", price.getText().toString());
        assertEquals("从文艺复兴到印象派", ((TextView) screen.findViewById(R.id.tv_title_text)).getText().toString());
        assertEquals("导师:林老师", ((TextView) screen.findViewById(R.id.tv_art_listen_head_teacher)).getText().toString());
    }

    /** A lesson with no art period yet (a new one) is listed in the column's lessons and in its free audition. */
    @Test
    public void aLessonWithoutAPeriodIsListed() {
        HomeTestUser.signIn();
        JsonObject lesson = TestServer.store().byId("voicecourses", "courseid", "102").deepCopy();
        lesson.remove("periodid");
        lesson.addProperty("courseid", 103);
        lesson.addProperty("isFreeListen", "1");
        lesson.addProperty("fullcoursename", "第三讲：新课");
        TestServer.store().add("voicecourses", "courseid", lesson);
        ArtListenActivity screen = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
        TextView price = screen.findViewById(R.id.tv_listen_price_buy);
        TestServer.await(() -> price.getText().toString().equals("¥49.00报名"));
        Screen.tap(screen.findViewById(R.id.rl_type2)); // 课程目录
        RecyclerView list = ((PullToRefreshRecycleView) screen.findViewById(R.id.rv_art_listen)).getRefreshableView();
        TestServer.await(() -> list.getAdapter().getItemCount() == 4); // the column's head and its three lessons
        list.scrollToPosition(3);
        TestServer.await(() -> HomeTestUser.texts(list).contains("第三讲：新课"));

        Screen.tap(screen.findViewById(R.id.iv_free_audition));
        ArtListenFreeAuditionActivity audition = Robolectric.buildActivity(ArtListenFreeAuditionActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        RecyclerView lessons = ((PullToRefreshRecycleView) audition.findViewById(R.id.rv_free_audition)).getRefreshableView();
        TestServer.await(() -> lessons.getAdapter().getItemCount() == 3); // the column's intro and its two free lessons
        lessons.scrollToPosition(2);
        TestServer.await(() -> HomeTestUser.texts(lessons).contains("第三讲：新课"));
    }

    /** A buyer of the column (the app names him by umiid alone) sees it bought: its lessons, no buy bar. */
    @Test
    public void aBuyerSeesTheColumnBought() {
        JsonObject buyer = TestServer.store().signIn(TestServer.store().newUser("13900000111"));
        JsonObject order = new JsonObject();
        order.add("umiid", buyer.get("umiid"));
        order.addProperty("columnid", "11");
        order.addProperty("paystate", "1"); // the test pays it, as WeChat would
        TestServer.store().add("orders", "orderid", order);
        AppConfig.userUmiid = buyer.get("umiid").getAsString();
        try {
            ArtListenActivity screen = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
            TextView price = screen.findViewById(R.id.tv_listen_price_buy);
            TestServer.await(() -> price.getText().length() > 0); // the reply is in
            assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_purchase).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.ll_listen_buy_bottom).getVisibility());
        } finally {
            AppConfig.userUmiid = "";
        }
    }

    /** On a phone that writes a decimal comma (German), the column opens and its price reads as the server sends it. */
    @Test
    @Config(qualifiers = "de-rDE")
    public void onAPhoneWritingADecimalCommaTheColumnOpens() {
        ArtListenActivity screen = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
        TextView price = screen.findViewById(R.id.tv_listen_price_buy);
        TestServer.await(() -> price.getText().length() > 0);

        assertEquals("¥49.00报名", price.getText().toString());
    }

    /** A column with a bargain price (¥49 instead of ¥99) and a group buy: 单买 shows the bargain price it charges. */
    @Test
    public void withAGroupBuyTheSingleBuyShowsTheBargainPrice() {
        JsonObject group = TestServer.store().byId("groupjoins", "joinid", "3").deepCopy();
        group.remove("joinid");
        group.addProperty("courseid", 11);
        group.addProperty("endtime", System.currentTimeMillis() + 86400000L);
        group.addProperty("more", true);
        TestServer.store().add("groupjoins", "joinid", group);
        try {
            ArtListenActivity screen = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
            TextView single = screen.findViewById(R.id.tv_singly_buy);
            TestServer.await(() -> single.getText().length() > 0);

            assertEquals("¥49.00\n单买", single.getText().toString());
        } finally { // the column of the other tests has no group buy
            TestServer.store().all("groupjoins").removeIf(each -> each.has("more"));
        }
    }

    /** A buyer of a column of twelve lessons pulls up its last two, then flips their order: the list starts again from the first ten. */
    @Test
    public void flippingTheOrderAfterAPullUpListsTheFirstPageAgain() {
        JsonObject buyer = TestServer.store().signIn(TestServer.store().newUser("13900000112"));
        JsonObject order = new JsonObject();
        order.add("umiid", buyer.get("umiid"));
        order.addProperty("columnid", "11");
        order.addProperty("paystate", "1"); // the test pays it, as WeChat would
        TestServer.store().add("orders", "orderid", order);
        JsonObject lesson = TestServer.store().byId("voicecourses", "courseid", "101");
        for (int i = 1; TestServer.store().where("voicecourses", "columnId", "11").size() < 12; i++) {
            JsonObject more = lesson.deepCopy();
            more.addProperty("courseId", 600 + i);
            more.addProperty("courseid", 600 + i);
            more.addProperty("more", true);
            TestServer.store().all("voicecourses").add(more);
        }
        AppConfig.userUmiid = buyer.get("umiid").getAsString();
        try {
            ArtListenActivity screen = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
            PullToRefreshRecycleView pull = screen.findViewById(R.id.rv_art_listen);
            RecyclerView list = pull.getRefreshableView();
            TestServer.await(() -> list.getAdapter().getItemCount() == 11); // the column's head and its first ten lessons
            for (int drags = 0; list.getAdapter().getItemCount() < 13 && drags < 20; drags++) {
                Screen.drag(pull, -400);
                TestServer.await(() -> !pull.isRefreshing());
            }
            assertEquals(13, list.getAdapter().getItemCount());
            list.scrollToPosition(0);
            TestServer.await(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ll_sort) != null);
            Screen.tap(list.getChildAt(0).findViewById(R.id.ll_sort));
            TestServer.await(() -> list.getAdapter().getItemCount() != 13);

            assertEquals(11, list.getAdapter().getItemCount());
        } finally {
            AppConfig.userUmiid = "";
            TestServer.store().all("voicecourses").removeIf(each -> each.has("more"));
        }
    }
}
