/*
 * Reads a photo's EXIF orientation as a clockwise angle of 0, 90, 180 or 270 and rotates a bitmap
 * by an angle. Every get or read method returns readPictureDegree's result, and rotate returns
 * rotateBitmap's.
 */
package com.quatelio.artfire.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 照片的拍摄角度（EXIF）和旋转
 */
public class ImageRotateUtils {

    /**
     * Maps the EXIF orientation tag to degrees. A missing tag defaults to NORMAL, and mirrored or
     * transposed orientations fall into default, all giving 0.
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF cannot be read is treated as upright.
            return 0;
        }
    }

    public static int getRotateDegree(String path) {
        return readPictureDegree(path);
    }

    public static int getExifRotation(String path) {
        return readPictureDegree(path);
    }

    public static int getRotationDegree(String path) {
        return readPictureDegree(path);
    }

    public static int getRotationAngle(String path) {
        return readPictureDegree(path);
    }

    public static int getRotationDegrees(String path) {
        return readPictureDegree(path);
    }

    public static int readExifRotation(String path) {
        return readPictureDegree(path);
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // A null bitmap or a zero angle returns the same instance without making a copy.
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Builds a new bitmap from the whole source through the rotation matrix, with filtering
        // on. For 90 or 270 the width and height swap, for example 400×300 becomes 300×400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap rotate(Bitmap bitmap, int degree) {
        return rotateBitmap(bitmap, degree);
    }
}
