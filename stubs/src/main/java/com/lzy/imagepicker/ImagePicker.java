// Stand-in for ImagePicker 0.6 (com.lzy.imagepicker): the picker's settings, shared by its screens
// (ui.ImageGridActivity, ui.ImagePreviewDelActivity), and the crop to the focus frame's shape and output size.
package com.lzy.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker mInstance;

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private boolean saveRectangle = false;
    private int outPutX = 800;
    private int outPutY = 800;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;

    public static ImagePicker getInstance() {
        if (mInstance == null) {
            mInstance = new ImagePicker();
        }
        return mInstance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /**
     * The centre of the image cut to the focus frame's shape (width:height), scaled to outPutX x outPutY and saved
     * as a new file in the cache folder; the item is returned unchanged if the image can't be read.
     */
    public ImageItem crop(Context context, ImageItem item) {
        Bitmap source = BitmapFactory.decodeFile(item.path);
        if (source == null) {
            return item;
        }
        int width = source.getWidth(), height = source.getHeight();
        float ratio = (float) focusWidth / focusHeight;
        int cropWidth = Math.min(width, (int) (height * ratio));
        int cropHeight = Math.min(height, (int) (cropWidth / ratio));
        Rect from = new Rect((width - cropWidth) / 2, (height - cropHeight) / 2,
                (width + cropWidth) / 2, (height + cropHeight) / 2);
        Bitmap bitmap = Bitmap.createBitmap(outPutX, outPutY, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawBitmap(source, from, new Rect(0, 0, outPutX, outPutY), new Paint(Paint.FILTER_BITMAP_FLAG));
        ImageItem cropped = save(context, bitmap, "crop");
        return cropped == null ? item : cropped;
    }

    /** Saves a bitmap as a JPEG in the cache folder and describes it as an ImageItem. */
    public ImageItem save(Context context, Bitmap bitmap, String prefix) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.width = bitmap.getWidth();
        item.height = bitmap.getHeight();
        item.mimeType = "image/jpeg";
        item.addTime = System.currentTimeMillis() / 1000;
        return item;
    }
}
