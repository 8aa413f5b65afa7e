package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.activity.MyHomeWorkActivity;
import com.quatelio.artfire.note.activity.NoteTestUser;
import com.quatelio.artfire.personalCenter.activity.IMChatActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The course page of the "my" tab (MyFragmentV5_Shop): its entries, and the customer chat the server names. */
@RunWith(RobolectricTestRunner.class)
public class MyHomeCourseFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void opensMyHomeworkAndTheUsersOwnCustomerChat() {
        JsonObject me = NoteTestUser.signIn("13900000921");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragmentV5_Shop my = new MyFragmentV5_Shop();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        TestServer.await(() -> my.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyHomeCourseFragment && f.getView() != null));
        View tab = my.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MyHomeCourseFragment).findFirst().get().getView();
        ShadowActivity started = shadowOf(host);
        started.clearNextStartedActivities();

        tab.findViewById(R.id.ll_my_homework).performClick();
        assertEquals(MyHomeWorkActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.rl_chat).performClick();
        TestServer.await(() -> started.peekNextStartedActivity() != null);
        Intent chat = started.getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        // his own chat with the customer service (user 1 by the version reply), not another user's
        assertEquals(me.get("umiid").getAsString() + ",1",
                TestServer.store().byId("chats", "chatId", chat.getStringExtra("chatId")).get("umiids").getAsString());
    }
}
