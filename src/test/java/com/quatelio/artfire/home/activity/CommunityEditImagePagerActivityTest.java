/*
 * Opens the full-screen picture pager with three server addresses under "image_url" and starting
 * index 1 under "image_index". It checks the page shown and the indicator, which counts from one:
 * index 1 of 3 reads "2/3".
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommunityEditImagePagerActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Tapping the second of three picked pictures in the post editor shows it full screen as 2/3; paging on counts along. */
    @Test
    public void opensAtTheTappedPictureAndCountsThePages() {
        String files = TestServer.start().baseUrl() + "files/";
        // Three addresses, in order, so index 1 is banner.png.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(files + "course.png", files + "banner.png", files + "series.png"));
        CommunityEditImagePagerActivity pager = Robolectric.buildActivity(CommunityEditImagePagerActivity.class,
                new Intent().putExtra("image_url", paths).putExtra("image_index", 1)).setup().get();
        TextView indicator = pager.findViewById(R.id.indicator);
        ViewPager pages = pager.findViewById(R.id.pager);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());

        // Moving to index 2 updates the indicator to "3/3" at once, with no looper idling before
        // the assert.
        pages.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
    }
}
