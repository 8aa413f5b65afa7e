/*
 * Hosts MyFragmentV5_Shop and works on its child MyHomeCourseFragment once that child has a view.
 * It taps each entry of the child in turn and checks which activity each one starts. It then posts
 * the event that shows the chat entry, taps it and looks up the started chat in the store to check
 * which two users it joins.
 */
package com.quatelio.artfire.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.activity.MyHomeWorkActivity;
import com.quatelio.artfire.note.activity.NoteTestUser;
import com.quatelio.artfire.personalCenter.activity.DisCouponActivity;
import com.quatelio.artfire.personalCenter.activity.IMChatActivity;
import com.quatelio.artfire.personalCenter.activity.MyGroupDetailActivity1;
import com.quatelio.artfire.personalCenter.activity.SettingActivity;
import com.quatelio.artfire.personalCenter.activity.WalletActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The course page of the "my" tab (MyFragmentV5_Shop): its entries, as laid out, and the customer chat the server names. */
@RunWith(RobolectricTestRunner.class)
public class MyHomeCourseFragmentTest {

    /**
     * Starts the server once for the class.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void opensItsEntriesAndTheUsersOwnCustomerChat() {
        // A user of its own, found by phone number, whose umiid the chat check at the end uses.
        JsonObject me = NoteTestUser.signIn("13900000921");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragmentV5_Shop my = new MyFragmentV5_Shop();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        // The course page is a child fragment of the tab and may get its view later, so this polls
        // until one exists with a view.
        TestServer.await(() -> my.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyHomeCourseFragment && f.getView() != null));
        View tab = my.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MyHomeCourseFragment).findFirst().get().getView();
        ShadowActivity started = shadowOf(host);
        // Anything queued before now is dropped, so the first read below is the first tap's.
        started.clearNextStartedActivities();

        // Each tap should queue one start, read in the same order.
        Screen.tap(tab.findViewById(R.id.ll_my_homework));
        assertEquals(MyHomeWorkActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        Screen.tap(tab.findViewById(R.id.ll_my_wallet));
        assertEquals(WalletActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        Screen.tap(tab.findViewById(R.id.ll_dis_compon));
        assertEquals(DisCouponActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        Screen.tap(tab.findViewById(R.id.ll_my_group));
        assertEquals(MyGroupDetailActivity1.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        Screen.tap(tab.findViewById(R.id.ll_seting));
        assertEquals(SettingActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        // the home page posts this when the server has the customer chat open; the entry shows only then
        EventBus.getDefault().post(new RecordItem("isShowChat"));
        // Runs anything the event queued on the main thread before the chat entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Screen.tap(tab.findViewById(R.id.rl_chat));
        // The chat is started only after a server reply, so this waits; peek leaves the intent
        // queued for the read below.
        TestServer.await(() -> started.peekNextStartedActivity() != null);
        Intent chat = started.getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        // his own chat with the customer service (user 1 by the version reply), not another user's
        assertEquals(me.get("umiid").getAsString() + ",1",
                TestServer.store().byId("chats", "chatId", chat.getStringExtra("chatId")).get("umiids").getAsString());
    }
}
