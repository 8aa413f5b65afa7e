/*
 * Generates a QR bitmap for a link that contains non-ASCII query text, decodes it with ZXing and
 * expects the very same string back, so the encoding keeps the UTF-8 characters intact. An empty
 * string has to give null instead of a bitmap.
 */
package com.quatelio.artfire.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The QR code drawn on share posters carries the share link. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorTest {

    @Test
    public void posterCodeReadsBackAsTheLink() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String link = "http://127.0.0.1/share?courseId=12&分享=1";
        Bitmap code = QrCodeGenerator.createQrCode(activity, link, null);
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        // getPixels fills ARGB ints row by row with stride w, the layout that RGBLuminanceSource
        // expects.
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns luminance into black and white modules for QRCodeReader; decode
        // throws NotFoundException if it finds no code.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(link, new QRCodeReader().decode(image).getText());
        assertNull(QrCodeGenerator.createQrCode(activity, "", null));
    }
}
