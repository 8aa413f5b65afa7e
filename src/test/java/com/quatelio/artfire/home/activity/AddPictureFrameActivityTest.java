package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AddPictureFrameActivityTest.GalleryShadow.class)
public class AddPictureFrameActivityTest {

    /** The device's gallery: Robolectric's cannot decode the JPEG its stand-in Bitmap writes, so it takes none. */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryShadow {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            return null;
        }
    }

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The short-video picker's "next" on a picture: a frame picked from the strip is saved with it, and the framed file goes back. */
    @Test
    public void aFramedPictureIsSavedAndHandedBack() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "frame-test.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaInfo info = new MediaInfo();
        info.filePath = picture.getAbsolutePath();
        ArrayList<MediaInfo> picked = new ArrayList<>();
        picked.add(info);
        AddPictureFrameActivity frames = Robolectric.buildActivity(AddPictureFrameActivity.class,
                new Intent().putParcelableArrayListExtra("video-file-path", picked)).setup().get();
        ViewPager pages = frames.findViewById(R.id.view_pager);
        TestServer.await(() -> pages.getAdapter() != null && pages.findViewWithTag(0) != null);

        RecyclerView strip = frames.findViewById(R.id.recycle_view);
        RecyclerView.ViewHolder frame = strip.getAdapter().createViewHolder(strip, strip.getAdapter().getItemViewType(1));
        strip.getAdapter().bindViewHolder(frame, 1);
        frame.itemView.findViewById(R.id.iv_edge_item).performClick();
        Screen.tap(frames.findViewById(R.id.tv_next_step));
        TestServer.await(frames::isFinishing);

        assertEquals(1, shadowOf(frames).getResultCode());
        ArrayList<MediaInfo> back = shadowOf(frames).getResultIntent().getParcelableArrayListExtra("video-file-path");
        assertNotEquals(picture.getAbsolutePath(), back.get(0).filePath);
        assertTrue(back.get(0).filePath.contains("/shy/") && new File(back.get(0).filePath).length() > 0);
    }
}
