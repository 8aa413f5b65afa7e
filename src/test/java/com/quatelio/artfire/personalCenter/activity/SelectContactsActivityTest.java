/*
 * Checks the contacts picker against the test server. It seeds one signed-in user who follows a
 * second user, and a third user who is not followed, then checks that only the followed user is
 * listed. Searching replaces the contact list with the matches. The add-friend screen is opened
 * for a result: a search there, refreshed by pulling down, finds the later-added user, and
 * following that user returns result 200. Feeding that result back makes the picker reload and
 * list two contacts.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheFollowedAndAddsAFriendFoundBySearch() {
        JsonObject me = TestServer.store().signIn(TestServer.store().newUser("13900000811"));
        JsonObject friend = TestServer.store().newUser("13900000812");
        // Not followed, so this user can appear only through the add-friend search further down.
        TestServer.store().newUser("13900000813");
        JsonObject follow = new JsonObject();
        follow.addProperty("umiid", me.get("umiid").getAsString());
        follow.addProperty("targetumiid", friend.get("umiid").getAsString());
        // The follow row links the two users by umiid, so the contact list starts with exactly one
        // entry.
        TestServer.store().add("follows", "id", follow);
        AppConfig.userUmiid = me.get("umiid").getAsString();
        AppConfig.userUtoken = me.get("utoken").getAsString();

        SelectContactsActivity select = Robolectric.buildActivity(SelectContactsActivity.class).setup().get();
        ListView contacts = select.findViewById(R.id.lv_artist);
        TestServer.await(() -> contacts.getAdapter().getCount() == 1);
        // The shown name is 用户 followed by the last four digits of the phone number. The row view
        // is built from the adapter because it may not have been laid out yet.
        assertTrue(HomeTestUser.texts(contacts.getAdapter().getView(0, null, contacts)).contains("用户0812"));
        Screen.tap(select.findViewById(R.id.rl_search));
        ((EditText) select.findViewById(R.id.et_search)).setText("0812");
        ListView matches = select.findViewById(R.id.lv_search);
        // The search list is shown only once the query runs, so the check waits for it to be
        // visible as well as to hold one match.
        TestServer.await(() -> matches.isShown() && matches.getCount() == 1);
        assertFalse(contacts.isShown()); // the matches take the contact list's place
        // Search is closed before the add-friend row, which sits under the contact list, is
        // tapped.
        Screen.tap(select.findViewById(R.id.tv_cancel));

        Screen.tap(select.findViewById(R.id.rl_add_friend));
        // The add-friend screen is started for a result, so its intent is kept for receiveResult
        // below.
        ShadowActivity.IntentForResult add = shadowOf(select).getNextStartedActivityForResult();
        AddIMFriendActivity search = Robolectric.buildActivity(AddIMFriendActivity.class, add.intent).setup().get();
        ListView found = search.findViewById(R.id.lv_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("0813");
        // The count includes a footer row, so 2 means one matching user.
        TestServer.await(() -> found.getAdapter().getCount() == 2); // and the footer
        // A second user whose number also contains 0813, added after the first search has already
        // run.
        TestServer.store().newUser("13900010813");
        // Pulling the refresh layout down by 300 pixels runs the search again, so the new user
        // shows up as a third row.
        Screen.drag(search.findViewById(R.id.smartrefresh), 300); // pulled down, the list shows who has joined since
        TestServer.await(() -> found.getAdapter().getCount() == 3);
        // The follow button on the first row follows that user, and the screen then sets result
        // code 200.
        found.getAdapter().getView(0, null, found).findViewById(R.id.tv_is_focus).performClick();
        TestServer.await(() -> shadowOf(search).getResultCode() == 200);

        // Robolectric does not route results between screens by itself, so the result is delivered
        // to the picker by hand.
        shadowOf(select).receiveResult(add.intent, 200, null);
        TestServer.await(() -> contacts.getAdapter().getCount() == 2);
        // The newly followed user is listed second, after the friend already followed.
        assertTrue(HomeTestUser.texts(contacts.getAdapter().getView(1, null, contacts)).contains("用户0813"));
    }
}
