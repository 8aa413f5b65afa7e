package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Withdrawing promotion money from the promotion centre: only with a real name, then with the centre's limits. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionCenterActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private static ExtensionCenterActivity open(String phone, String realname) {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser(phone));
        me.addProperty("wxcode", "wx");
        me.addProperty("realname", realname);
        me.addProperty("agreedPromotion", true);
        AppConfig.draftTitle = me.get("umiid").getAsString();
        AppConfig.draftContent = me.get("utoken").getAsString();
        ExtensionCenterActivity centre = Robolectric.buildActivity(ExtensionCenterActivity.class).setup().get();
        TextView total = centre.findViewById(R.id.tv_total_money);
        TestServer.await(() -> total.getText().toString().equals("0.00"));
        return centre;
    }

    private static ExtensionCenterActivity centre(String phone, String realname) {
        ExtensionCenterActivity centre = open(phone, realname);
        Screen.tap(centre.findViewById(R.id.rl_withdrawal));
        return centre;
    }

    @Test
    public void aCourseToPromoteOpensTheCourse() {
        ExtensionCenterActivity centre = open("13900000753", "李青");
        RecyclerView courses = centre.findViewById(R.id.rv_course);
        TestServer.await(() -> courses.findViewHolderForAdapterPosition(0) != null);
        TextView name = courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_name);
        assertEquals("素描入门：几何体结构", name.getText().toString());

        Screen.tap(courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_home_free_limit));
        Intent course = shadowOf(centre).getNextStartedActivity();
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("1", course.getStringExtra("crid"));
    }

    @Test
    public void withoutARealNameNoWithdrawalOpens() {
        ExtensionCenterActivity centre = centre("13900000751", "");
        assertEquals("您当前未进行实名认证，不能进行提现操作",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void aVerifiedPromoterGetsTheWithdrawalFormWithTheLimits() {
        Intent form = shadowOf(centre("13900000752", "李青")).getNextStartedActivity();
        assertEquals(ExtractActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("13900000752", form.getStringExtra("phone"));
        assertEquals(5000, form.getIntExtra("maxCashOut", 0));
    }
}
