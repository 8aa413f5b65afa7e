/*
 * Drives the QR capture screen's preview callback by hand, with the camera set to a 240x240
 * preview. A blank white frame must leave the screen open. A frame carrying the QR code of a link
 * must finish it with RESULT_OK, result_type 1 and the decoded text. frame builds such a frame by
 * drawing a zxing QRCodeWriter matrix into the luminance plane of an NV21 buffer.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyCaptureActivityTest {
    /**
     * Side of the frame in pixels; the preview size, the QR matrix and the buffer lengths all use
     * it, so they stay in step.
     */
    private static final int SIZE = 240;

    @Test
    public void aFrameShowingAQrCodeHandsItsTextBack() throws Exception {
        MyCaptureActivity capture = Robolectric.buildActivity(MyCaptureActivity.class).setup().get();
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);

        // NV21 holds SIZE*SIZE luminance bytes followed by half as many chroma bytes, so 240x240
        // needs 57600 * 3 / 2 = 86400 bytes.
        byte[] blank = new byte[SIZE * SIZE * 3 / 2];
        Arrays.fill(blank, (byte) 255);
        capture.onPreviewFrame(blank, camera);
        assertFalse(capture.isFinishing());

        capture.onPreviewFrame(frame("artfire://course?id=1"), camera);
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals(1, shadowOf(capture).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("artfire://course?id=1", shadowOf(capture).getResultIntent().getStringExtra("result_string"));
    }

    /** An NV21 preview frame (luminance, then neutral chroma) showing the QR code of text. */
    private static byte[] frame(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] data = new byte[SIZE * SIZE * 3 / 2];
        // 128 is the neutral chroma value; filling first leaves the chroma tail grey, since the
        // loop overwrites only the luminance plane.
        Arrays.fill(data, (byte) 128);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Set modules become black (0) and the rest white (255); code.get takes x then y,
                // while the buffer is row-major, so the index is y * SIZE + x.
                data[y * SIZE + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        return data;
    }
}
