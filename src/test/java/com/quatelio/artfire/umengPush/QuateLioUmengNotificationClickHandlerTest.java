/*
 * Calls the click handler that PushAgent holds for the application, the one set up when the
 * application starts, with pushes that differ only in their custom field. Each call then reads
 * which activity the application was asked to start. Started intents queue on the application's
 * shadow. The null check therefore only passes if the second tap starts nothing of its own, and
 * the first tap's intent was already taken off the queue.
 */
package com.quatelio.artfire.umengPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Taps on push notifications, through the handler the app gives push as it starts. */
@RunWith(RobolectricTestRunner.class)
public class QuateLioUmengNotificationClickHandlerTest {

    private static Intent tap(String custom) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A notification-type message with an empty body; only custom changes between taps.
        UMessage push = new UMessage(new JSONObject("{\"msg_id\":\"4\",\"display_type\":\"notification\",\"body\":{}}"));
        push.custom = custom;
        ((QuateLioUmengNotificationClickHandler) PushAgent.getInstance(app).getNotificationClickHandler()).dealWithCustomAction(app, push);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aNotificationWithoutATypeDoesNotOpenTheEarlierOnesPage() throws Exception {
        Intent course = tap("{\"notifytype\":\"11\",\"subtype\":\"1\",\"param\":\"3\"}");
        assertEquals(BoutiqueDetailActivity.class.getName(), course.getComponent().getClassName());

        // Custom JSON without a notifytype has to start nothing at all, rather than the page of
        // the previous push.
        assertNull(tap("{\"title\":\"新课上线\"}"));
    }
}
