/*
 * Opens the group-buy details screen for stored group joins through its joinid extra, against the
 * test server. One test compares the teacher line with the teacher name of stored course 1.
 * Another checks, on a 360dp-wide phone, that both members are laid out whole in the window. A
 * third copies group 1 into a new closed group and checks that tapping the action button starts
 * the pay screen with the group-buy extras. Each test waits on the view it reads, because the data
 * arrives from the server after setup.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.global.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GroupCollageDetailsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Course 1's group names the course's teacher as its 导师. */
    @Test
    public void aGroupNamesItsCoursesTeacher() {
        GroupCollageDetailsActivity group = Robolectric.buildActivity(GroupCollageDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupCollageDetailsActivity.class).putExtra("joinid", "1")).setup().get();
        TextView teacher = group.findViewById(R.id.tv_name);
        // Empty text means the server reply is not bound yet, so any non-empty text ends the wait.
        TestServer.await(() -> teacher.getText().length() > 0);
        // The expected name is read from the stored course, not written out, so the check follows
        // whatever teacher course 1 has.
        String course = TestServer.store().byId("courses", "courseid", "1").getAsJsonObject("teacher").get("name").getAsString();
        assertEquals("导师：" + course, teacher.getText().toString());
    }

    /** On a phone the group page shows both members of the two-member group side by side, each whole in the window. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aGroupShowsEveryMember() {
        GroupCollageDetailsActivity group = Robolectric.buildActivity(GroupCollageDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupCollageDetailsActivity.class).putExtra("joinid", "1")).setup().get();
        RecyclerView members = group.findViewById(R.id.recycle);
        TestServer.await(() -> members.getChildCount() > 0);
        // The wait only ensures at least one member row, so the count must then be exactly two.
        assertEquals(2, members.getChildCount());
        assertTrue(Screen.wholeInWindow(members.getChildAt(0)) && Screen.wholeInWindow(members.getChildAt(1)));
    }

    @Test
    public void openingAGroupAgainHandsTheGroupPriceToThePayScreen() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000910"));
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();
        // a group that did not fill in time (spellstatus 3): whoever was not in it may open a new one at the group price
        JsonObject closed = TestServer.store().byId("groupjoins", "joinid", "1").deepCopy();
        closed.remove("joinid");
        closed.addProperty("spellstatus", 3);
        String joinid = TestServer.store().add("groupjoins", "joinid", closed).get("joinid").getAsString();
        GroupCollageDetailsActivity group = Robolectric.buildActivity(GroupCollageDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupCollageDetailsActivity.class).putExtra("joinid", joinid)).setup().get();
        TextView go = group.findViewById(R.id.go_group);
        // Text containing the open-group string shows that the new closed group has loaded and the
        // button now offers to open a group.
        TestServer.await(() -> go.getText().toString().contains(group.getString(R.string.string_open_group)));

        Screen.tap(go);
        Intent pay = shadowOf(group).getNextStartedActivity();
        // The button's text serves as the failure message, so a wrong target shows what the button
        // said.
        assertEquals(go.getText().toString(), PayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("isJoinGroup", false));
        assertEquals("9.90", pay.getStringExtra("price"));
        assertEquals("1", pay.getStringExtra("groupType"));
    }
}
