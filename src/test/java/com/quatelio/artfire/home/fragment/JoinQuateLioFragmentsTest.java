package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.home.activity.ApplyQuateLioActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The teacher application: JoinQuateLioFirsrFragment, JoinQuateLioSecondFragment, JoinQuateLioThirdFragment in turn. */
@RunWith(RobolectricTestRunner.class)
public class JoinQuateLioFragmentsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aSavedApplicationGoesThroughTheThreeStepsAndIsSubmitted() {
        JsonObject user = HomeTestUser.signIn();
        JsonObject saved = new JsonObject();
        saved.add("umiid", user.get("umiid"));
        saved.addProperty("status", 1);
        saved.add("info", new JsonParser().parse("{\"extinfo\": {\"truename\": \"林晓\", \"idcard\": \"330102199005010023\","
                + " \"email\": \"lin@example.com\", \"wxnum\": \"linxiao\", \"graduation_shcool\": \"中国美术学院\", \"graduation_major\": \"油画\","
                + " \"specialty\": \"风景写生\", \"courseintention\": \"油画风景\", \"experience\": [{\"starttime\": \"2015\", \"event\": \"任教\"}]}}"));
        TestServer.store().add("tatuapply", "id", saved);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyQuateLioActivity.class).putExtra("type", "2");
        ApplyQuateLioActivity apply = Robolectric.buildActivity(ApplyQuateLioActivity.class, intent).setup().get();
        TestServer.await(() -> HomeTestUser.texts(apply.getWindow().getDecorView()).contains("林老师"));

        Screen.tap(apply.findViewById(R.id.tv_apply_fragment_first_next));
        TestServer.await(() -> apply.findViewById(R.id.tv_apply_fragment_second_next) != null);
        apply.findViewById(R.id.tv_apply_fragment_second_next).performClick();
        TestServer.await(() -> apply.findViewById(R.id.tv_fragment_third_submit) != null);
        ((CheckBox) apply.findViewById(R.id.cb)).setChecked(true);
        Screen.tap(apply.findViewById(R.id.tv_fragment_third_submit));
        TestServer.await(apply::isFinishing);

        JsonObject info = saved.getAsJsonObject("info");
        assertEquals("1", info.get("isapply").getAsString());
        assertEquals("油画风景", info.getAsJsonObject("extinfo").get("courseintention").getAsString());
        assertEquals("杭州", info.getAsJsonObject("baseinfo").get("city").getAsString());
    }
}
