/*
 * Drives the old-style column's free audition, which is reached from the ArtListenActivity column
 * page. Each test edits the isFreeListen and shareListen flags of stored lessons 101 and 102 to
 * choose which lessons the audition shows. It opens the column, taps its free audition button, and
 * builds the audition screen from the intent that tap recorded. The row helper finds a laid-out
 * row by its text, so callers scroll to the row before looking it up. One test checks a lesson's
 * art period label and where it leads; the other checks the last row on a phone after scrolling to
 * the end.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.HomeTestUser;
import com.quatelio.artfire.views.PullToRefreshRecycleView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ArtListenFreeAuditionActivityTest {

    /**
     * Starts the shared test server once, before the class's tests.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The shown row with the text. */
    private static View row(RecyclerView rows, String text) {
        // Only the children the RecyclerView has attached are scanned, so a row that has not been
        // scrolled into view is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (HomeTestUser.texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        // An AssertionError fails the test with the missing text in its message, instead of
        // returning null to the caller.
        throw new AssertionError("no row shows " + text);
    }

    /** A column's free audition, from the column: its price to sign up, a free lesson under its own art period, and the lesson opens. */
    @Test
    public void theFreeLessonsOfTheColumnOpen() {
        HomeTestUser.signIn();
        // With 101 made not free and 102 made free, 102 is the only free lesson the audition has
        // to show.
        TestServer.store().byId("voicecourses", "courseid", "101").addProperty("isFreeListen", "0");
        TestServer.store().byId("voicecourses", "courseid", "102").addProperty("isFreeListen", "1"); // a lesson of the Baroque
        ArtListenActivity column = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
        TextView price = column.findViewById(R.id.tv_listen_price_buy);
        TestServer.await(() -> price.getText().length() > 0);
        Screen.tap(column.findViewById(R.id.iv_free_audition));
        // Tapping free audition only records the intent; its target class is checked before the
        // screen is built from it.
        Intent free = shadowOf(column).getNextStartedActivity();
        assertEquals(ArtListenFreeAuditionActivity.class.getName(), free.getComponent().getClassName());

        // visible() attaches the screen to a window so its list lays out rows that the lookups
        // below can find.
        ArtListenFreeAuditionActivity audition = Robolectric.buildActivity(ArtListenFreeAuditionActivity.class, free).setup().visible().get();
        RecyclerView lessons = ((PullToRefreshRecycleView) audition.findViewById(R.id.rv_free_audition)).getRefreshableView();
        TextView buy = audition.findViewById(R.id.tv_free_audition_price_buy);
        // On this screen the sign-up text has no ¥ sign, unlike the "¥49.00报名" on the column page.
        TestServer.await(() -> buy.getText().toString().equals("49.00报名"));
        // Position 0 holds the column's intro, so the lesson row comes after it.
        lessons.scrollToPosition(1); // below the column's intro
        TestServer.await(() -> HomeTestUser.texts(lessons).contains("第二讲：巴洛克的光与影"));
        String shown = HomeTestUser.texts(row(lessons, "第二讲：巴洛克的光与影"));
        // The row must show both the period's name and its century; on failure the assert message
        // carries the row's whole text.
        assertTrue(shown, shown.contains("巴洛克|") && shown.contains("(17世纪)|"));
        // The tap goes to the row's ll_1 view, and the started intent must name lesson 102 as its
        // crid.
        Screen.tap(row(lessons, "第二讲：巴洛克的光与影").findViewById(R.id.ll_1));
        Intent lesson = shadowOf(audition).getNextStartedActivity();
        assertEquals(VoiceCoureseDetailActivity2.class.getName(), lesson.getComponent().getClassName());
        assertEquals("102", lesson.getStringExtra("crid"));
    }

    /** On a phone, a free lesson and then share-to-listen ones: scrolled to the end, the last lesson ends with no 分享试听 label. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void onAPhoneTheLastLessonEndsWithNoShareLabel() {
        HomeTestUser.signIn();
        // A reference to 102 is kept so that the finally block can clear its shareListen flag.
        JsonObject shared = TestServer.store().byId("voicecourses", "courseid", "102");
        try {
            // Lesson 101 becomes the free lesson, and 102 becomes share-to-listen rather than
            // free.
            TestServer.store().byId("voicecourses", "courseid", "101").addProperty("isFreeListen", "1");
            shared.addProperty("isFreeListen", "0");
            shared.addProperty("shareListen", "1");
            // Six copies, for i from 1 to 6, join 102 to make seven share-to-listen lessons; the
            // "more" flag marks them for removal.
            for (int i = 1; i < 7; i++) {
                JsonObject more = shared.deepCopy();
                more.addProperty("fullcoursename", "分享课" + i);
                more.addProperty("more", true);
                TestServer.store().all("voicecourses").add(more);
            }
            ArtListenActivity column = Robolectric.buildActivity(ArtListenActivity.class, new Intent().putExtra("columnid", "11")).setup().get();
            TextView price = column.findViewById(R.id.tv_listen_price_buy);
            TestServer.await(() -> price.getText().length() > 0);
            Screen.tap(column.findViewById(R.id.iv_free_audition));
            ArtListenFreeAuditionActivity audition = Robolectric.buildActivity(ArtListenFreeAuditionActivity.class,
                    shadowOf(column).getNextStartedActivity()).setup().visible().get();
            RecyclerView lessons = ((PullToRefreshRecycleView) audition.findViewById(R.id.rv_free_audition)).getRefreshableView();
            // Nine rows: 1 intro plus 1 free lesson plus 7 shared lessons.
            int count = 9; // the intro, the free lesson and seven shared ones
            TestServer.await(() -> lessons.getAdapter().getItemCount() == count);
            // Each negative drag scrolls the list further down. The loop stops once the list can
            // no longer scroll toward its end, so the last row is laid out.
            while (lessons.canScrollVertically(1)) {
                Screen.drag(lessons, -200);
            }
            // count - 1 is position 8, the last lesson; its ll_bottom_view holds the 分享试听 label,
            // which must not be shown there.
            assertFalse(lessons.getLayoutManager().findViewByPosition(count - 1).findViewById(R.id.ll_bottom_view).isShown());
        } finally { // the column's lessons stay as seeded
            // Only the copies carry "more", so the seeded lessons stay in the store, and 102's
            // shareListen flag is reset to "0".
            TestServer.store().all("voicecourses").removeIf(item -> item.has("more"));
            shared.addProperty("shareListen", "0");
        }
    }
}
