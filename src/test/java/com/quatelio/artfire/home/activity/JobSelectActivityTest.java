/*
 * Opens the job picker the way the app's first step does, with a job already set, and runs it
 * against a local test server started once for the class. It waits for the grid to fill from the
 * server's profession list, checks the one extra trailing cell reading 其他, then clicks a cell and
 * checks the result code and the job handed back.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class JobSelectActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void showsTheServersJobsAndHandsThePickedOneBack() {
        // as the application's first step opens it for a user whose job is set
        JobSelectActivity jobs = Robolectric.buildActivity(JobSelectActivity.class,
                new Intent().putExtra("job", "插画师")).setup().get();
        GridView grid = jobs.findViewById(R.id.gv_job);
        // The adapter is set only after the server replies, so the test polls until it exists
        // instead of reading the grid straight after setup.
        TestServer.await(() -> grid.getAdapter() != null);

        int size = TestServer.store().one("professions").getAsJsonArray("list").size();
        // The grid holds the server's list plus one more cell: with a list of 5 the adapter counts
        // 6, and position 5 is that extra cell read below.
        assertEquals(size + 1, grid.getAdapter().getCount());
        TextView other = grid.getAdapter().getView(size, null, grid).findViewById(R.id.job_tv);
        assertEquals("其他", other.getText().toString());

        // The view argument is null, so only the position and id reach the item-click listener.
        grid.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(jobs);
        assertEquals(4118, shadow.getResultCode());
        assertEquals("插画师", shadow.getResultIntent().getStringExtra("NEW_DATA"));
    }
}
