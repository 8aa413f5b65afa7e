/*
 * Tests the level ladder screen, opened the way the app opens it: call starts an activity from a
 * plain host activity, and the intent it started is replayed into a fresh MyLevelRankActivity. One
 * test checks the ten ladder rows and the text for level 3; the other checks the text at level 10.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quatelio.artfire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyLevelRankActivityTest {

    /**
     * Going through call, rather than building the intent here, means the test runs with whatever
     * extras call puts on it.
     */
    private MyLevelRankActivity open(int level) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyLevelRankActivity.call(host, level);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(MyLevelRankActivity.class, started).setup().get();
    }

    @Test
    public void showsTheLadderAndWhatTheNextLevelTakes() {
        MyLevelRankActivity rank = open(3);
        String text = ((TextView) rank.findViewById(R.id.tv_level_dec)).getText().toString();
        // The text itself is the assertion message, so a failure shows the whole description.
        assertTrue(text, text.contains("20") && text.contains("150") && text.contains("艾绿小画家"));
        assertEquals(10, ((RecyclerView) rank.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void theTopLevelHasNothingLeftToReach() {
        String text = ((TextView) open(10).findViewById(R.id.tv_level_dec)).getText().toString();
        assertTrue(text, text.startsWith("恭喜你成为金钰小画家"));
    }
}
