/*
 * Tests AddPictureFrameActivity, which receives the picked pictures in the "video-file-path"
 * extra. The first test picks a frame from the strip, taps next, and checks that result 1 comes
 * back with a new non-empty file whose path contains "/shy/". The second test holds the
 * picture-reading thread inside SlowPictureShadow, destroys the activity, and then releases the
 * thread. It checks that the thread ends with no uncaught exception.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Both shadows apply to every test in the class. SlowPictureShadow passes straight through while
 * held is null, so only the test that sets held is slowed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AddPictureFrameActivityTest.GalleryShadow.class, AddPictureFrameActivityTest.SlowPictureShadow.class})
public class AddPictureFrameActivityTest {

    /** The device's gallery: Robolectric's cannot decode the JPEG its stand-in Bitmap writes, so it takes none. */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryShadow {
        @Implementation
        protected static String insertImage(ContentResolver resolver, String path, String name, String description) {
            // null is what insertImage returns when the image could not be stored, so the app
            // takes that path.
            return null;
        }
    }

    /** A picture's orientation, read on the decoding thread: while held is set it takes as long as a large photo, until the test lets it go. */
    @Implements(ExifInterface.class)
    public static class SlowPictureShadow {
        /**
         * When this is null there is no blocking. It is set only by the second test and reset in
         * its finally block, so the tests do not affect each other whatever order they run in.
         */
        static CountDownLatch held;
        /**
         * This is volatile because the reading thread writes it and the test thread polls it.
         */
        static volatile Thread reader;

        @Implementation
        protected int getAttributeInt(String tag, int defaultValue) {
            // While held is set, the calling thread is recorded and then waits on the latch. An
            // interrupt ends the wait early and the default is still returned.
            if (held != null) {
                reader = Thread.currentThread();
                try {
                    held.await();
                } catch (InterruptedException ignored) {
                }
            }
            // The caller's default is always returned, so no orientation read from the file is
            // used.
            return defaultValue;
        }
    }

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** The short-video picker's "next" on a picture: a frame picked from the strip is saved with it, and the framed file goes back. */
    @Test
    public void aFramedPictureIsSavedAndHandedBack() throws Exception {
        // The picked picture is a blank 300 by 200 PNG written to external storage.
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
        // A page tagged 0 exists only once the pager's adapter has built the picture's page, which
        // comes after the picture has been read.
        TestServer.await(() -> pages.getAdapter() != null && pages.findViewWithTag(0) != null);

        RecyclerView strip = frames.findViewById(R.id.recycle_view);
        // The strip item at position 1 is created and bound directly, so clicking it does not
        // depend on the strip having laid out its children.
        RecyclerView.ViewHolder frame = strip.getAdapter().createViewHolder(strip, strip.getAdapter().getItemViewType(1));
        strip.getAdapter().bindViewHolder(frame, 1);
        frame.itemView.findViewById(R.id.iv_edge_item).performClick();
        Screen.tap(frames.findViewById(R.id.tv_next_step));
        TestServer.await(frames::isFinishing);

        assertEquals(1, shadowOf(frames).getResultCode());
        ArrayList<MediaInfo> back = shadowOf(frames).getResultIntent().getParcelableArrayListExtra("video-file-path");
        // The returned path differs from the input's, which shows the frame was saved to a new
        // file rather than the original being handed back.
        assertNotEquals(picture.getAbsolutePath(), back.get(0).filePath);
        assertTrue(back.get(0).filePath.contains("/shy/") && new File(back.get(0).filePath).length() > 0);
    }

    /** The user leaves the screen while its picture is still being read: the reading ends without a crash. */
    @Test
    public void leavingWhileThePictureIsReadDoesNotCrash() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "frame-left.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaInfo info = new MediaInfo();
        info.filePath = picture.getAbsolutePath();
        ArrayList<MediaInfo> picked = new ArrayList<>();
        picked.add(info);
        // The latch is set before the activity is built, so the first orientation read blocks.
        SlowPictureShadow.held = new CountDownLatch(1);
        try {
            ActivityController<AddPictureFrameActivity> frames = Robolectric.buildActivity(AddPictureFrameActivity.class,
                    new Intent().putParcelableArrayListExtra("video-file-path", picked)).setup();
            // Waits until the reading thread is blocked on the latch, so the activity is destroyed
            // while reading is still in progress.
            TestServer.await(() -> SlowPictureShadow.reader != null);
            Throwable[] crash = new Throwable[1];
            // An uncaught throwable from the reading thread is captured into crash[0]. An array is
            // used because the lambda can only capture an effectively final variable.
            SlowPictureShadow.reader.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);

            frames.get().finish();
            // This drives the activity all the way to destroyed while the reader is still blocked.
            frames.pause().stop().destroy();
            // The reader is released only after destroy, so it finishes its work against an
            // activity that is already gone.
            SlowPictureShadow.held.countDown();
            TestServer.await(() -> !SlowPictureShadow.reader.isAlive());
            // Runs whatever the reader posted to the main looper, so a failure in that posted work
            // also surfaces before the assertion.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(crash[0]);
        } finally {
            // Counting down an already-released latch has no effect. This call frees a blocked
            // reader if the test failed early, and clearing both fields leaves the shadow passing
            // through for the other test.
            SlowPictureShadow.held.countDown();
            SlowPictureShadow.held = null;
            SlowPictureShadow.reader = null;
        }
    }
}
