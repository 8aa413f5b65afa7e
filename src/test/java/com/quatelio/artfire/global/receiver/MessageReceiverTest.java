/*
 * Robolectric tests that a tapped push notification, given to MessageReceiver as a JSON payload,
 * starts the screen chosen by its "notifytype" field. The tests read the started intent from the
 * application's shadow and check its target screen and extras.
 */
package com.quatelio.artfire.global.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity2;
import com.quatelio.artfire.personalCenter.activity.NoticeCommunityCommentActivity;
import com.tencent.android.tpush.XGPushClickedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @Test
    public void aTappedPushOpensThePostOfAReplyOrTheSystemNotices() {
        Application app = RuntimeEnvironment.getApplication();
        // Type "12" with content type "1" opens the comment notice screen; the test expects
        // "courseid" to come through as its "commentId" extra and "notifyid" to be passed on
        // unchanged.
        new MessageReceiver().onNotifactionClickedResult(app, new XGPushClickedResult("", "",
                "{\"notifytype\": \"12\", \"contentType\": \"1\", \"courseid\": \"5\", \"discuid\": \"0\", \"notifyid\": \"9\"}", 0));
        // The receiver starts the screen from the context it is given, so the intent is read from
        // the application's shadow.
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeCommunityCommentActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("5", post.getStringExtra("commentId"));
        assertEquals("9", post.getStringExtra("notifyid"));

        // Type "7" needs no other fields and opens the notice list with flag "2".
        new MessageReceiver().onNotifactionClickedResult(app, new XGPushClickedResult("", "", "{\"notifytype\": \"7\"}", 0));
        Intent notices = shadowOf(app).getNextStartedActivity();
        assertEquals(NoticeActivity2.class.getName(), notices.getComponent().getClassName());
        assertEquals("2", notices.getStringExtra("flag"));
    }

    /** A tapped push about a discussion that names none opens the main screen. */
    @Test
    public void aTappedPushOfADiscussionWithoutItsIdOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Type "6" with only a notification id opens the main screen.
        new MessageReceiver().onNotifactionClickedResult(app, new XGPushClickedResult("", "",
                "{\"notifytype\": \"6\", \"notifyid\": \"9\"}", 0));
        assertEquals(HomeActivity2.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
