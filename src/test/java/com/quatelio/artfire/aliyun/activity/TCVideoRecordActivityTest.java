/*
 * Records a clip through the recording screen, with the native recorder replaced by two
 * Robolectric shadows. RecorderShadow hands out one shared recorder. Its startRecord writes a
 * 1024-byte file at the given path, and its stopRecord posts the completion callback with that
 * path to the main looper. The test taps the record button to start and again to stop, and idles
 * the looper so the callback runs. It then names the clip in the dialog and checks the result that
 * the screen returns.
 */
package com.quatelio.artfire.aliyun.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.global.AppConfig;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCPartsManager;
import com.tencent.ugc.TXUGCRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Both shadows are listed in the config so Robolectric swaps them in for the library classes in
 * this test class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TCVideoRecordActivityTest.RecorderShadow.class, TCVideoRecordActivityTest.PartsShadow.class})
public class TCVideoRecordActivityTest {

    /** A recording, named and used, goes back to the course from the folder of videos not yet uploaded. */
    @Test
    public void recordsAVideoIntoTheNotUploadedFolder() {
        // The record folder is set before the screen is built, and the named file is expected
        // inside it.
        AppConfig.recordVideoPath = new File(Environment.getExternalStorageDirectory(), "quatelioRecordVideo").getPath();
        TCVideoRecordActivity screen = Robolectric.buildActivity(TCVideoRecordActivity.class).setup().get();
        // The first tap starts recording and the second stops it.
        Screen.tap(screen.findViewById(R.id.img_play));
        Screen.tap(screen.findViewById(R.id.img_play));
        // stopRecord only posts the completion, so the looper must be idled before the naming
        // dialog exists.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_title)).setText("写生练习");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_use).performClick();
        // The screen returns result code 4 with the named file's path, and that file must exist
        // under the new name.
        assertEquals(4, shadowOf(screen).getResultCode());
        File video = new File(AppConfig.recordVideoPath, "写生练习.mp4");
        assertEquals(video.getPath(), shadowOf(screen).getResultIntent().getStringExtra("videoPath"));
        assertTrue(video.exists());
    }

    /** The LiteAV recorder works in native code: this camera writes a small file and reports it done. */
    @Implements(value = TXUGCRecord.class, isInAndroidSdk = false)
    public static class RecorderShadow {
        /**
         * The field is static, so every getInstance call returns the same recorder once it has
         * been created.
         */
        private static TXUGCRecord recorder;
        private TXRecordCommon.ITXVideoRecordListener listener;
        private String videoPath;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected static TXUGCRecord getInstance(Context context) {
            if (recorder == null) {
                // Shadow.newInstance runs the shadowed, empty constructor instead of the library's
                // own.
                recorder = Shadow.newInstance(TXUGCRecord.class, new Class[]{Context.class}, new Object[]{context});
            }
            return recorder;
        }

        @Implementation
        protected void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void setHomeOrientation(int orientation) {
        }

        @Implementation
        protected void setRenderRotation(int rotation) {
        }

        @Implementation
        protected int startCameraSimplePreview(TXRecordCommon.TXUGCSimpleConfig config, com.tencent.rtmp.ui.TXCloudVideoView view) {
            return 0;
        }

        @Implementation
        protected void stopCameraPreview() {
        }

        @Implementation
        protected int startRecord(String videoPath, String coverPath) {
            // The path is kept for stopRecord, which reports it back in the result.
            this.videoPath = videoPath;
            // Parent folders are created first because the record folder may not exist yet.
            new File(videoPath).getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(videoPath)) {
                out.write(new byte[1024]);
            } catch (IOException e) {
                // A write failure becomes an unchecked exception, which fails the test at once.
                throw new IllegalStateException(e);
            }
            return TXRecordCommon.START_RECORD_OK;
        }

        @Implementation
        protected int stopRecord() {
            final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
            result.videoPath = videoPath;
            // Posting instead of calling keeps the callback asynchronous: the listener runs only
            // after stopRecord has returned.
            new Handler(Looper.getMainLooper()).post(() -> listener.onRecordComplete(result));
            return 0;
        }

        @Implementation
        protected TXUGCPartsManager getPartsManager() {
            // Each call makes a new parts manager with a null context, which PartsShadow's empty
            // constructor never touches.
            return Shadow.newInstance(TXUGCPartsManager.class, new Class[]{Context.class}, new Object[]{null});
        }
    }

    @Implements(value = TXUGCPartsManager.class, isInAndroidSdk = false)
    public static class PartsShadow {
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void deleteAllParts() {
        }
    }
}
