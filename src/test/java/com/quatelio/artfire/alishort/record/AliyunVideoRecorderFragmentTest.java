/*
 * Opens the short-video picker, switches to its recording tab and hands the preview a created
 * surface. It then taps the record button twice. The second tap must start PreviewCutVideoActivity
 * for a result, carrying an MP4 MediaInfo.
 */
package com.quatelio.artfire.alishort.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceView;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.preview.PreviewCutVideoActivity;
import com.quatelio.artfire.alishort.select.AliShortActivity;
import com.quatelio.artfire.alishort.select.bean.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The picker's "record video" tab: a tap starts the camera recording, a second tap ends it and opens the preview. */
@RunWith(RobolectricTestRunner.class)
public class AliyunVideoRecorderFragmentTest {

    @Test
    public void aRecordedVideoGoesToThePreview() {
        AliShortActivity picker = Robolectric.buildActivity(AliShortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AliShortActivity.class)).setup().get();
        ((XTabLayout) picker.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Runs the posted work so the recording tab's fragment and its views are in place before
        // sv_preview is looked up.
        ShadowLooper.idleMainLooper();
        SurfaceView preview = picker.findViewById(R.id.sv_preview);
        // Robolectric never creates the surface on its own, so each registered callback is called
        // by hand before the first tap, as a device would call it.
        shadowOf(preview).getFakeSurfaceHolder().getCallbacks().forEach(callback -> callback.surfaceCreated(preview.getHolder()));

        picker.findViewById(R.id.iv_record).performClick();
        // The button's selected state marks that recording is running.
        assertTrue(picker.findViewById(R.id.iv_record).isSelected());
        picker.findViewById(R.id.iv_record).performClick();
        // Only activities started for a result show up here.
        Intent toPreview = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(PreviewCutVideoActivity.class.getName(), toPreview.getComponent().getClassName());
        // The MediaInfo is parcelled under "video-file-path" inside the "bundle" extra.
        MediaInfo video = toPreview.getBundleExtra("bundle").getParcelable("video-file-path");
        assertEquals("video/mp4", video.mimeType);
        assertTrue(video.filePath, video.filePath.endsWith(".mp4"));
    }
}
