/*
 * Renders text as a square black-and-white QR bitmap sized to three fifths of the screen width,
 * optionally with a picture scaled into its centre. createQrCode encodes with ZXing, copies the
 * bit matrix into a pixel array and builds the bitmap. overlayBitmap then draws the centre picture
 * over a copy. Empty content and any exception give null.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class QrCodeGenerator {
    /**
     * 生成二维码
     * @param content 二维码记录内容
     * @return Bitmap or NULL
     */
    public static Bitmap createQrCode(Context context, String content, Bitmap centerPic) {
        try{
            if (content == null || "".equals(content)) {
                return null;
            }
            //获得屏幕宽高信息
            int QR_WIDTH = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth() / 5 * 3;
            int QR_HEIGHT = QR_WIDTH;

            //配置参数
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置空白边距的宽度
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    QR_WIDTH, QR_HEIGHT, hints);
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row, so module (x, y) lands at index y * width
                        // + x. Set modules are opaque black and the rest opaque white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            if (centerPic != null) {
                return overlayBitmap(bitmap, centerPic);
            } else {
                return bitmap;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中心缩放叠加图片
     */
    private static Bitmap overlayBitmap(Bitmap qrBitmap, Bitmap centerPic) {
        if (qrBitmap == null) {
            return null;
        }
        if (centerPic == null) {
            return qrBitmap;
        }

        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        int picWidth = centerPic.getWidth();
        int picHeight = centerPic.getHeight();
        if ((qrWidth == 0) || (qrHeight == 0)) {
            return null;
        }
        if ((picWidth == 0) || (picHeight == 0)) {
            return qrBitmap;
        }
        // Scales the picture so its width becomes a fifth of the QR width. With a 648 px code and
        // a 200 px picture the scale is 0.648, giving a 129.6 px wide picture. The height uses the
        // same factor, so the aspect ratio is kept.
        float scale = 1.0f * qrWidth/5 / picWidth;
        Bitmap bitmap = Bitmap.createBitmap(qrWidth,qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap,0,0,null);
            // Scaling about the centre, then drawing the picture centred at its own size, leaves
            // the scaled picture centred on the code.
            canvas.scale(scale,scale,qrWidth/2,qrHeight/2);
            canvas.drawBitmap(centerPic, (qrWidth-picWidth)/2, (qrHeight-picHeight)/2,null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }
}
