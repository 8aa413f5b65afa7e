/*
 * Implements the image picker's ImageLoader by turning a local path into a file Uri and loading it
 * through Glide into the picker's ImageView, with the same default mipmap shown while loading and
 * on failure.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.quatelio.artfire.R;

import java.io.File;

/**
 * 选图器用 Glide 显示本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // DiskCacheStrategy.ALL keeps both the source image and the resized result in Glide's disk
        // cache.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.mipmap.defult)
                .error(R.mipmap.defult)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
