/*
 * Opens the image pager with two picture URLs served by the test server and a start index of 1,
 * then reads the page indicator. The indicator shows the current page counted from one, then a
 * slash, then the number of URLs, so index 1 of 2 reads "2/2". Moving the pager back to page 0
 * must change the text to "1/2".
 */
package com.quatelio.artfire.ImagePicker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** A recorded course's chat images, as its message list opens them: at the tapped one, then paged. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerMpActivityTest {

    @Test
    public void opensAtTheTappedImageAndCountsThePages() {
        // Starting the server also sets the artfire.server property, and the URLs are built on its
        // base address, so each picture load goes to a file the server hosts.
        String base = TestServer.start().baseUrl();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "files/banner.png", base + "files/course.png"));
        ImagePagerMpActivity pager = Robolectric.buildActivity(ImagePagerMpActivity.class,
                new Intent().putExtra("EXTRA_IMAGE_INDEX", 1).putStringArrayListExtra("EXTRA_IMAGE_URLS", urls)).setup().get();
        TextView indicator = pager.findViewById(R.id.indicator);
        // EXTRA_IMAGE_INDEX is counted from zero, and the indicator shows it plus one.
        assertEquals("2/2", indicator.getText().toString());
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(0);
        // No looper idle comes between the page change and this check, so the page-change handling
        // must rewrite the indicator within setCurrentItem itself.
        assertEquals("1/2", indicator.getText().toString());
    }
}
