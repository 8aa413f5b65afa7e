package com.quatelio.artfire.shop.activity;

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

/** A goods comment's photos, as the comment list opens them: at the tapped photo, then paged. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

    @Test
    public void opensAtTheTappedPhotoAndCountsThePages() {
        String base = TestServer.start().baseUrl();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "files/banner.png", base + "files/course.png",
                base + "files/avatar.png"));
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class,
                new Intent().putExtra("image_url", urls).putExtra("image_index", 2)).setup().get();
        TextView indicator = pager.findViewById(R.id.indicator);
        assertEquals("3/3", indicator.getText().toString());
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals("1/3", indicator.getText().toString());
    }
}
