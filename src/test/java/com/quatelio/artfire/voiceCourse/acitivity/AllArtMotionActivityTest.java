/*
 * Opens the list of art movements for period 1 the way its period page does, with periodid and
 * title extras, and waits for both seeded movements. A tap on the first row has to show a dialog
 * with that movement's text, and a tap on the second row none. getLatestDialog returns null in the
 * second test because Robolectric resets it between tests and nothing in that test opened a
 * dialog.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllArtMotionActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** As ArtHistoryDetailsActivity opens it: the movements of the period, a tap shows the movement's text. */
    @Test
    public void showsTheMovementsOfThePeriodAndTheTextOfOne() {
        Intent intent = new Intent().putExtra("periodid", "1").putExtra("title", "文艺复兴");
        AllArtMotionActivity screen = Robolectric.buildActivity(AllArtMotionActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_art_motion);
        TestServer.await(() -> list.getAdapter().getCount() == 2);

        assertEquals("佛罗伦萨画派", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_motion_name)).getText().toString());
        // A null view is allowed here; performItemClick still calls the list's item listener with
        // position 0.
        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("以线条和素描为根基，追求理性与秩序。", ((TextView) dialog.findViewById(R.id.tv_dialog_text_data)).getText().toString());
    }

    /** A movement without text opens no dialog. */
    @Test
    public void aMovementWithoutTextOpensNothing() {
        Intent intent = new Intent().putExtra("periodid", "1").putExtra("title", "文艺复兴");
        AllArtMotionActivity screen = Robolectric.buildActivity(AllArtMotionActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_art_motion);
        TestServer.await(() -> list.getAdapter().getCount() == 2);

        // Position 1 is the seeded movement that has no text.
        list.performItemClick(null, 1, 1);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
