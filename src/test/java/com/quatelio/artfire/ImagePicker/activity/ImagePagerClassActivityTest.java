/*
 * Opens the class image pager on the second of two images served by TestServer, taps the download
 * control and waits for that image to land in the public DCIM folder.
 */
package com.quatelio.artfire.ImagePicker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** The class images pager (class and preview adapters open it): paging and saving the shown image. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerClassActivityTest {

    /**
     * Started once before any test so that the image URLs resolve.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void savesTheShownImage() {
        // start() here supplies the base URL that the two image paths are joined to.
        String base = TestServer.start().baseUrl();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(base + "files/banner.png", base + "files/course.png"));
        ImagePagerClassActivity pager = Robolectric.buildActivity(ImagePagerClassActivity.class,
                new Intent().putExtra("EXTRA_IMAGE_INDEX", 1).putStringArrayListExtra("EXTRA_IMAGE_URLS", urls)).setup().get();
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());

        Screen.tap(pager.findViewById(R.id.tv_imagepager_download));
        // The file name is the shown URL's last segment, course.png, so saving banner.png would
        // never satisfy the wait.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "artfire/course.png");
        // Saving runs asynchronously, so the test waits until the file has content.
        TestServer.await(() -> saved.length() > 0);
    }
}
