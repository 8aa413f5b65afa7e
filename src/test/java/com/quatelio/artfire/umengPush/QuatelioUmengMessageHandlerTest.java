/*
 * Registers this test object on the default EventBus, builds a notification for an incoming
 * message and records the Counter events posted meanwhile. EventBus delivers on the posting thread
 * by default, so events posted synchronously inside getNotification reach the list before
 * unregister. Exactly one event, with value 101, must arrive.
 */
package com.quatelio.artfire.umengPush;

import static org.junit.Assert.assertEquals;

import com.quatelio.artfire.aliyun.event.Counter;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** An arriving push message is counted (Counter 101) while its notification is built. */
@RunWith(RobolectricTestRunner.class)
public class QuatelioUmengMessageHandlerTest {

    /**
     * Filled by onCounter; each test gets an empty list, because JUnit creates a new instance for
     * every test method.
     */
    private final List<Integer> counted = new ArrayList<>();

    @Subscribe
    public void onCounter(Counter counter) {
        counted.add(counter.getValue());
    }

    @Test
    public void arrivingMessageIsCounted() throws Exception {
        EventBus.getDefault().register(this);
        UMessage message = new UMessage(new JSONObject("{\"msg_id\":\"1\",\"display_type\":\"notification\",\"body\":{\"title\":\"新课程\",\"text\":\"素描入门上线了\"}}"));

        new QuatelioUmengMessageHandler().getNotification(RuntimeEnvironment.getApplication(), message);

        // Unregisters before the asserts, so a failing assert does not leave this instance on the
        // shared default bus.
        EventBus.getDefault().unregister(this);
        assertEquals(1, counted.size());
        assertEquals(101, (int) counted.get(0));
    }
}
