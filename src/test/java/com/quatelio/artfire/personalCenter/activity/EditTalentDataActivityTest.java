/*
 * Robolectric tests of the talent profile editor. The first test signs in a new user with a real
 * name, waits for the name row to fill, and feeds onActivityResult the answers the field editors
 * would return, each keyed by its result code. It then taps save and reads what the store kept
 * under tatuinfo. The second test leaves the user signed out so that the load fails, and checks
 * that a tapped row then starts nothing.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.bean.DetailedInformationBean;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditTalentDataActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theTalentProfileIsFilledFromTheEditorsAndSaved() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000761"));
        // Setting realname on the stored user makes the name row fill, and the wait below uses
        // that as the sign that loading is done.
        me.addProperty("realname", "李青");
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        EditTalentDataActivity screen = Robolectric.buildActivity(EditTalentDataActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_real_name_content);
        TestServer.await(() -> name.getText().toString().equals("李青"));

        // the answers of the field editors (WriteInfoActivity, WriteExperienceActivity) by their result codes
        String[][] answers = {{"4120", "li@example.com"}, {"4121", "liqing"}, {"4128", "中央美院"}, {"4129", "油画"}, {"4130", "人物写生"}};
        for (String[] answer : answers) {
            // Request code 0 is passed as is; the result code picks the field, and each text
            // answer goes in the NEW_DATA extra.
            screen.onActivityResult(0, Integer.parseInt(answer[0]), new Intent().putExtra("NEW_DATA", answer[1]));
        }
        ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experience = new ArrayList<>();
        experience.add(new DetailedInformationBean.UserExtinfoBean.ExperienceBean());
        experience.get(0).setEvent("个人画展");
        experience.get(0).setStarttime("2020-05");
        // The experience list goes under the JINGLI extra with code 4131.
        screen.onActivityResult(0, 4131, new Intent().putExtra("JINGLI", experience));
        // The major row, fed by code 4129, shows its answer at once, before any save.
        assertEquals("油画", ((TextView) screen.findViewById(R.id.tv_major_content)).getText().toString());

        screen.findViewById(R.id.tv_apply_fragment_second_next).performClick();
        // The success toast marks the end of the save request.
        TestServer.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        // The stored info holds an extinfo block with the email and experience as they were sent.
        JsonObject sent = TestServer.store().where("tatuinfo", "umiid", AppConfig.userUmiid).get(0).getAsJsonObject("info");
        assertTrue(TestServer.store().where("tatuapply", "umiid", AppConfig.userUmiid).isEmpty()); // a settings save applies for nothing
        assertEquals("li@example.com", sent.getAsJsonObject("extinfo").get("email").getAsString());
        assertEquals("个人画展", sent.getAsJsonObject("extinfo").getAsJsonArray("experience").get(0).getAsJsonObject().get("event").getAsString());
    }

    /** A profile that did not load leaves the rows inert instead of crashing the screen. */
    @Test
    public void aRowTappedAfterTheProfileFailedToLoadDoesNothing() {
        // newUser is used without signIn, and with the token set to "expired" the profile request
        // gets the sign-in prompt awaited below.
        JsonObject me = TestServer.store().newUser("13900000762");
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = "expired";
        EditTalentDataActivity screen = Robolectric.buildActivity(EditTalentDataActivity.class).setup().get();
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        Screen.tap(screen.findViewById(R.id.rl_edit_real_name));
        // No started intent means the tap on the real-name row was ignored.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
