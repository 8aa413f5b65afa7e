/*
 * Static helpers that start a Glide load into an ImageView, each fixing one mix of model, header,
 * placeholder, error image, disk cache mode, animation and transformation. Every request goes
 * through the application context in AppConfig, so loads are not bound to any activity's
 * lifecycle. Most URL helpers wrap the address in a GlideUrl that sends a header named
 * AppConfig.refererHeader with AppConfig.baseUrl as its value. loadUrl, loadUrlWithPlaceholder,
 * loadUrlSource, loadUrlNoCache and loadTintedCircle pass the plain string and send no header.
 */
package com.quatelio.artfire.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader2 {

    public static void loadUrl(String url, ImageView imageView) {
        // TextUtils.isEmpty is true for null as well as for an empty string. Putting the text
        // "null" in its place gives Glide a non-empty model, and the same swap in the GlideUrl
        // helpers below keeps GlideUrl from rejecting an empty address.
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        // No disk cache mode, placeholder or animation is chosen here, so Glide's defaults for a
        // drawable request apply.
        Glide.with(AppConfig.appContext).load(url).into(imageView);
    }




    public static void loadUrlWithPlaceholder(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        // R.mipmap.defult is shown while the request runs; no separate error image is set.
        Glide.with(AppConfig.appContext).load(url).placeholder(R.mipmap.defult).into(imageView);
    }

    public static void loadUrlSource(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        // SOURCE stores the downloaded bytes rather than the resized output, and dontAnimate shows
        // the image without a fade.
        Glide.with(AppConfig.appContext).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    /**
     * loadResId skips the fade, loadResIdSource also caches the source on disk, and loadResource
     * and loadBoxedResource load the id with Glide's defaults.
     */
    public static void loadResId(int res, ImageView imageView) {
        Glide.with(AppConfig.appContext).load(res).dontAnimate().into(imageView);
    }

    public static void loadResIdSource(int res, ImageView imageView) {
        Glide.with(AppConfig.appContext).load(res).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
    }

    public static void loadResource(int resource, ImageView imageView) {
        Glide.with(AppConfig.appContext).load(resource).into(imageView);
    }

    public static void loadUrlNoCache(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            path = "null";
        }
        // NONE on disk plus skipMemoryCache(true) makes every call fetch again, so changed content
        // behind an unchanged path is picked up.
        Glide.with(AppConfig.appContext).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
    }

    public static void loadBoxedResource(Integer resId, ImageView imageView) {
        Glide.with(AppConfig.appContext).load(resId).into(imageView);
    }

    public static void loadResizedUrl(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        // GlideUrl keys Glide's caches by the URL text, so the header does not affect which cached
        // image is reused.
        GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
                .build());
        // RESULT keeps the resized output on disk, and dontAnimate shows it without a fade.
        Glide.with(AppConfig.appContext).load(glideUrl)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * Same as loadResizedUrl but keeps Glide's default fade; loadSizedUrlCached and
     * loadSizedUrlCachedSimple build the same request.
     */
    public static void loadSizedUrl(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
                .build());
        Glide.with(AppConfig.appContext).load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }


    /**
     * Tells the caller how a loadWithCallback request ended, without passing on the image or the
     * exception.
     */
    public interface ImageLoadCallback {
        void onResourceReady();

        void onException();
    }

    /**
     * callback must be non-null, because both listener methods call it without a check.
     */
    public static void loadWithCallback(String url,ImageView imageView,ImageLoadCallback callback){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
                .build());
        Glide.with(AppConfig.appContext).load(glideUrl)
                .listener(new RequestListener<GlideUrl, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, GlideUrl model, Target<GlideDrawable> target, boolean isFirstResource) {
                        callback.onException();
                        // Returning false lets Glide carry on with its normal failure handling, so
                        // the target still gets its failure call after the callback runs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, GlideUrl model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        callback.onResourceReady();
                        // Returning false lets Glide go on to set the drawable on imageView, so
                        // the callback fires just before the image is in the view.
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }


    /**
     * R.mipmap.defult is both the placeholder and the error image, so the view shows it while
     * loading and keeps it on failure. loadSizedUrlBothPlaceholders,
     * loadSizedUrlBothPlaceholdersAlt and loadSizedUrlWithDefaults build identical requests.
     */
    public static void loadUrlWithDefaults(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .placeholder(R.mipmap.defult)
                .error(R.mipmap.defult)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * No placeholder is shown while loading, and R.mipmap.defult appears only on failure;
     * loadSizedUrlError builds the same request.
     */
    public static void loadSizedUrlPlaceholder(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .error(R.mipmap.defult)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * Like loadResizedUrl, but the original download is cached on disk (SOURCE) instead of the
     * resized output.
     */
    public static void loadSizedUrlSource(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    public static void loadSizedUrlError(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .error(R.mipmap.defult)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    public static void loadSizedUrlCached(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    public static void loadSizedUrlBothPlaceholders(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .placeholder(R.mipmap.defult)
                .error(R.mipmap.defult)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);

    }

    public static void loadSizedUrlBothPlaceholdersAlt(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .placeholder(R.mipmap.defult)
                .error(R.mipmap.defult)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * ALL keeps both the original download and the resized output on disk. The fade is off,
     * R.mipmap.defult appears on failure, and the request is still the usual drawable request.
     */
    public static void loadSizedUrlAsBitmap(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
        .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
        .build());
        Glide.with(AppConfig.appContext).load(glideUrl)
                .dontAnimate()
                .error(R.mipmap.defult)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadSizedUrlNotMore(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
                .build());
        // R.mipmap.not_more serves as both the placeholder and the error image.
        Glide.with(AppConfig.appContext).load(glideUrl)
                .placeholder(R.mipmap.not_more)
                .error(R.mipmap.not_more)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    public static void loadSizedUrlCachedSimple(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
                .build());
        Glide.with(AppConfig.appContext).load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    public static void loadSizedUrlWithDefaults(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
                .build());
        Glide.with(AppConfig.appContext).load(glideUrl)
                .placeholder(R.mipmap.defult)
                .error(R.mipmap.defult)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    public static void loadSizedUrlHeadAll(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
                .build());
        // R.mipmap.head_default shows while loading, no error image is set, and both the original
        // and the resized output are cached on disk.
        Glide.with(AppConfig.appContext).load(glideUrl)
                .placeholder(R.mipmap.head_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * asBitmap decodes a still bitmap, so a GIF shows only its first frame, and centerCrop fits it
     * to the view. The overridden setResource wraps the bitmap in a RoundedBitmapDrawable with
     * setCircular(true), which clips it to a circle sized by its shorter side.
     */
    public static void loadCircleAvatar(String url, final ImageView imageView) {

        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .asBitmap()
                .centerCrop()
                .placeholder(R.mipmap.head_default)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmap =
                                RoundedBitmapDrawableFactory.create(AppConfig.appContext.getResources(), resource);
                        circularBitmap.setCircular(true);
                        imageView.setImageDrawable(circularBitmap);
                    }
                });
    }

    /**
     * roundnessFactor goes straight to setCornerRadius, which takes pixels, so 20f rounds each
     * corner with a 20 px radius. No placeholder or error image is set.
     */
    public static void loadRoundedAvatar(String url, final ImageView imageView, final float roundnessFactor) {

        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext).load(glideUrl).asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Here we replace Glide’s via the provided ImageView with one using a custom Drawable.
                        RoundedBitmapDrawable circularBitmap =
                                RoundedBitmapDrawableFactory.create(AppConfig.appContext.getResources(), resource);
                        // Give our drawable the desired corner roundness factor.
                        circularBitmap.setCornerRadius(roundnessFactor);
                        imageView.setImageDrawable(circularBitmap);
                    }
                });
    }

    /**
     * tintColor is a color resource id, resolved through getColor, and tintRadiusDp becomes the
     * ring width in dp inside CircleBorderTransform. SOURCE caches only the original download on
     * disk, so the ringed bitmap is rebuilt from it whenever it is not in the memory cache.
     */
    public static void loadTintedCircle(String path, ImageView imageView, int tintColor, int tintRadiusDp) {
        if (TextUtils.isEmpty(path)) {
            path = "null";
        }
        Glide.with(AppConfig.appContext).load(path).centerCrop()
                .placeholder(R.mipmap.head_default)
                .transform(new CircleBorderTransform(AppConfig.appContext, tintRadiusDp, AppConfig.appContext.getResources().getColor(tintColor)))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }

    /**
     * The image is blurred with BlurTransformation at radius 23 after downsampling by 4, fades in
     * over 1000 ms, and the blurred result is cached on disk.
     */
    public static void loadBlurred(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            path = "null";
        }
        GlideUrl glideUrl = new GlideUrl(path, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .crossFade(1000)
                .bitmapTransform(new BlurTransformation(AppConfig.appContext, 23, 4))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * R.mipmap.default_global_play is both the placeholder and the error image.
     */
    public static void loadPlayPlaceholder(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .placeholder(R.mipmap.default_global_play)
                .error(R.mipmap.default_global_play)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * Same blur, fade and caching as loadBlurred, plus R.mipmap.default_global_play while loading
     * and on failure.
     */
    public static void loadBlurredPlaceholder(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            path = "null";
        }
        GlideUrl glideUrl = new GlideUrl(path, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .crossFade(1000)
                .bitmapTransform(new BlurTransformation(AppConfig.appContext, 23, 4))
                .placeholder(R.mipmap.default_global_play)
                .error(R.mipmap.default_global_play)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }

    /**
     * Only the two top corners are rounded, with a radius of roundPixels and a margin of 0.
     * R.mipmap.defult appears on failure.
     */
    public static void loadRoundedTop(String url, ImageView imageView, int roundPixels) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
        Glide.with(AppConfig.appContext)
                .load(glideUrl)
                .error(R.mipmap.defult)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new RoundedCornersTransformation(AppConfig.appContext, roundPixels, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(imageView);
    }

    /**
     * Same as loadSizedUrlCached, but ALL keeps both the original and the resized output on disk.
     */
    public static void loadSizedUrlAll(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
                .build());
        Glide.with(AppConfig.appContext).load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * The branch is chosen by a plain, case-sensitive substring test. "a/b.gif?x=1" and
     * "a.gift.png" both take the first branch, while "a/b.GIF" takes the second.
     */
    public static void loadAutoGif(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        // GIF addresses skip the fade and cache only the downloaded bytes; all others keep the
        // default fade and cache both the original and the resized output.
        if (url.contains(".gif")){
            GlideUrl glideUrl = new GlideUrl(url,
                    new LazyHeaders.Builder().addHeader(AppConfig.refererHeader, AppConfig.baseUrl).build());
            Glide.with(AppConfig.appContext)
                    .load(glideUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }else {
            GlideUrl glideUrl = new GlideUrl(url,new LazyHeaders.Builder()
                    .addHeader(AppConfig.refererHeader,AppConfig.baseUrl)
                    .build());
            Glide.with(AppConfig.appContext).load(glideUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }
}
