package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;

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

    /** A lesson with no art period yet (a new one) leaves the column shown with its price to sign up. */
    @Test
    public void aLessonWithoutAPeriodLeavesTheColumnShown() {
        JsonObject lesson = TestServer.store().byId("voicecourses", "courseid", "102").deepCopy();
        lesson.remove("periodid");
        lesson.addProperty("courseid", 103);
        TestServer.store().add("voicecourses", "courseid", lesson);
        ActivityController<ArtListenActivity> screen = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11"));
        try {
            TextView price = screen.setup().get().findViewById(R.id.tv_listen_price_buy);
            TestServer.await(() -> price.getText().toString().equals("¥49.00报名"));
        } finally {
            screen.pause().stop().destroy(); // its rows can't show the lesson: the list's adapter reads each lesson's period
            TestServer.store().all("voicecourses").remove(lesson);
        }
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
        AppConfig.draftTitle = buyer.get("umiid").getAsString();
        try {
            ArtListenActivity screen = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
            TextView price = screen.findViewById(R.id.tv_listen_price_buy);
            TestServer.await(() -> price.getText().length() > 0); // the reply is in
            assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_purchase).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.ll_listen_buy_bottom).getVisibility());
        } finally {
            AppConfig.draftTitle = "";
        }
    }
}
