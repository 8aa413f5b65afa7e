/*
 * Decodes the QR code drawn into an ImageView by copying its bitmap's pixels into ZXing's QR
 * reader and returning the text the code carries.
 */
package com.quatelio.artfire.share;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/** Reads back the link a poster's QR code image carries. */
final class QrReader {
    private QrReader() {
    }

    static String read(ImageView view) throws Exception {
        // The view's drawable must be a BitmapDrawable; any other kind fails the cast.
        Bitmap code = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        // A stride of w copies the bitmap row by row into one int array of packed colour pixels,
        // the layout RGBLuminanceSource takes.
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        // decode throws when no code can be found, which fails the calling test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
