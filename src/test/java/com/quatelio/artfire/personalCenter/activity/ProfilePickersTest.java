/*
 * Drives the two pickers the profile editor opens. The birthday picker is given a starting date,
 * moved to a new date, and must show that date with its star sign and return it. The job picker
 * loads six jobs from the server and returns the one tapped. Both return their value as the
 * NEW_DATA extra, each with its own result code.
 */
package com.quatelio.artfire.personalCenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The birthday and job pickers that the profile editor opens, and what they hand back. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePickersTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void aPickedBirthdayShowsItsStarSignAndGoesBack() {
        ChoiceBirActivity screen = Robolectric.buildActivity(ChoiceBirActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoiceBirActivity.class).putExtra("bir", "1990-05-12")).setup().get();
        // The date picker has no id of its own and is found as the first child of the ll
        // container.
        DatePicker picker = (DatePicker) ((LinearLayout) screen.findViewById(R.id.ll)).getChildAt(0);
        // Months are zero-based, so (1991, 0, 5) is January 5 and becomes "1991-01-05", replacing
        // the 1990-05-12 given in the bir extra.
        picker.updateDate(1991, 0, 5);
        assertEquals("1991-01-05", ((TextView) screen.findViewById(R.id.tv_bir)).getText().toString());
        // January 5 falls in Capricorn, so the star sign label follows the picked date.
        assertEquals("摩羯座", ((TextView) screen.findViewById(R.id.tv_constellation)).getText().toString());

        // The right-hand title text confirms the pick and closes the screen.
        screen.findViewById(R.id.tv_title_right).performClick();
        // 4134 is the result code for a birthday; the caller matches on it.
        assertEquals(4134, shadowOf(screen).getResultCode());
        assertEquals("1991-01-05", shadowOf(screen).getResultIntent().getStringExtra("NEW_DATA"));
    }

    @Test
    public void aJobFromTheServerListGoesBack() {
        OccupationSelectActivity screen = Robolectric.buildActivity(OccupationSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OccupationSelectActivity.class).putExtra("type", "1")).setup().get();
        GridView jobs = screen.findViewById(R.id.gv_job);
        TestServer.await(() -> jobs.getAdapter() != null);
        // Six jobs come back from the server, and the public items array ends with 其他 ("other").
        assertEquals(6, jobs.getAdapter().getCount());
        assertEquals("其他", screen.items[5]);

        // Position 1 is the second job. Picking it returns result code 4118 with that job's name.
        jobs.performItemClick(null, 1, 1);
        assertEquals(4118, shadowOf(screen).getResultCode());
        assertEquals("插画师", shadowOf(screen).getResultIntent().getStringExtra("NEW_DATA"));
    }
}
