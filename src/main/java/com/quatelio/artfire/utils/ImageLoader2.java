package com.quatelio.artfire.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.b.d;
import com.bumptech.glide.load.b.j;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.b.b;
import com.bumptech.glide.request.b.c;
import com.bumptech.glide.request.b.m;
import com.bumptech.glide.request.e;
import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Every load uses AppConfig.appContext, so it must be set before any method here is called.
 */
public class ImageLoader2 {

    public static void loadUrl(String url, ImageView imageView) {
        // A null or empty url becomes the literal string "null", so a request is still issued and
        // the chain never receives a null or empty model.
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        Glide.c(AppConfig.appContext).a(url).a(imageView);
    }




    public static void loadUrlWithPlaceholder(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        Glide.c(AppConfig.appContext).a(url).d(R.mipmap.defult).a(imageView);
    }

    public static void loadUrlSource(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        Glide.c(AppConfig.appContext).a(url).p().a(DiskCacheStrategy.SOURCE).a(imageView);
    }

    public static void loadResId(int res, ImageView imageView) {
        Glide.c(AppConfig.appContext).a(res).p().a(imageView);
    }

    public static void loadResIdSource(int res, ImageView imageView) {
        Glide.c(AppConfig.appContext).a(res).p().a(DiskCacheStrategy.SOURCE).a(imageView);
    }

    public static void loadResource(int resource, ImageView imageView) {
        Glide.c(AppConfig.appContext).a(resource).a(imageView);
    }

    public static void loadUrlNoCache(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            path = "null";
        }
        // The disk cache is turned off with DiskCacheStrategy.NONE.
        Glide.c(AppConfig.appContext).a(path).a(DiskCacheStrategy.NONE).a(true).a(imageView);
    }

    public static void loadBoxedResource(Integer resId, ImageView imageView) {
        Glide.c(AppConfig.appContext).a(resId).a(imageView);
    }

    public static void loadResizedUrl(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        // The url is paired with the header AppConfig.refererHeader set to AppConfig.baseUrl. Most
        // loaders below build the same pair; loadUrl, loadUrlNoCache and loadTintedCircle pass the
        // raw string instead.
        d glideUrl=new d(url,new j.a()
                .a(AppConfig.refererHeader,AppConfig.baseUrl)
                .a());
        Glide.c(AppConfig.appContext).a(glideUrl)
                .p()
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    /**
     * This chain is identical to loadSizedUrlCached and loadSizedUrlCachedSimple.
     */
    public static void loadSizedUrl(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl=new d(url,new j.a()
                .a(AppConfig.refererHeader,AppConfig.baseUrl)
                .a());
        Glide.c(AppConfig.appContext).a(glideUrl)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }


    public interface ImageLoadCallback {
        void onResourceReady();

        void onException();
    }

    /**
     * The callback must be non-null, because both overloads dereference it. Each overload only
     * forwards the event and returns false.
     */
    public static void loadWithCallback(String url,ImageView imageView,ImageLoadCallback callback){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl=new d(url,new j.a()
                .a(AppConfig.refererHeader,AppConfig.baseUrl)
                .a());
        Glide.c(AppConfig.appContext).a(glideUrl)
                .a(new e<d, b>() {
                    @Override
                    public boolean a(Exception e, d model, m<b> target, boolean isFirstResource) {
                        callback.onException();
                        return false;
                    }

                    @Override
                    public boolean a(b resource, d model, m<b> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        callback.onResourceReady();
                        return false;
                    }
                })
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }


    /**
     * This chain is identical to loadSizedUrlBothPlaceholders, loadSizedUrlBothPlaceholdersAlt and
     * loadSizedUrlWithDefaults.
     */
    public static void loadUrlWithDefaults(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .d(R.mipmap.defult)
                .j(R.mipmap.defult)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    /**
     * This chain is identical to loadSizedUrlError.
     */
    public static void loadSizedUrlPlaceholder(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .j(R.mipmap.defult)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadSizedUrlSource(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .p()
                .a(DiskCacheStrategy.SOURCE)
                .a(imageView);
    }

    public static void loadSizedUrlError(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .j(R.mipmap.defult)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadSizedUrlCached(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadSizedUrlBothPlaceholders(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .d(R.mipmap.defult)
                .j(R.mipmap.defult)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);

    }

    public static void loadSizedUrlBothPlaceholdersAlt(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .d(R.mipmap.defult)
                .j(R.mipmap.defult)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadSizedUrlAsBitmap(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl=new d(url,new j.a()
        .a(AppConfig.refererHeader,AppConfig.baseUrl)
        .a());
        Glide.c(AppConfig.appContext).a(glideUrl)
                .p()
                .j(R.mipmap.defult)
                .a(DiskCacheStrategy.ALL)
                .a(imageView);
    }

    public static void loadSizedUrlNotMore(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl=new d(url,new j.a()
                .a(AppConfig.refererHeader,AppConfig.baseUrl)
                .a());
        Glide.c(AppConfig.appContext).a(glideUrl)
                .d(R.mipmap.not_more)
                .j(R.mipmap.not_more)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadSizedUrlCachedSimple(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl=new d(url,new j.a()
                .a(AppConfig.refererHeader,AppConfig.baseUrl)
                .a());
        Glide.c(AppConfig.appContext).a(glideUrl)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadSizedUrlWithDefaults(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl=new d(url,new j.a()
                .a(AppConfig.refererHeader,AppConfig.baseUrl)
                .a());
        Glide.c(AppConfig.appContext).a(glideUrl)
                .d(R.mipmap.defult)
                .j(R.mipmap.defult)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadSizedUrlHeadAll(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl=new d(url,new j.a()
                .a(AppConfig.refererHeader,AppConfig.baseUrl)
                .a());
        Glide.c(AppConfig.appContext).a(glideUrl)
                .d(R.mipmap.head_default)
                .a(DiskCacheStrategy.ALL)
                .a(imageView);
    }

    public static void loadCircleAvatar(String url, final ImageView imageView) {

        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .j()
                .f()
                .b(R.mipmap.head_default)
                .b(new c(imageView) {
                    @Override
                    protected void a(Bitmap resource) {
                        // The circle is applied at draw time by RoundedBitmapDrawable, not by a
                        // transformation on the bitmap itself.
                        RoundedBitmapDrawable circularBitmap =
                                RoundedBitmapDrawableFactory.create(AppConfig.appContext.getResources(), resource);
                        circularBitmap.setCircular(true);
                        imageView.setImageDrawable(circularBitmap);
                    }
                });
    }

    /**
     * roundnessFactor is passed straight to setCornerRadius, so it is a radius in pixels.
     */
    public static void loadRoundedAvatar(String url, final ImageView imageView, final float roundnessFactor) {

        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext).a(glideUrl).j().f()
                .b(new c(imageView) {
                    @Override
                    protected void a(Bitmap resource) {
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
     * tintColor must be a color resource id, because it is resolved through getColor. tintRadiusDp
     * becomes the border width in dp. The raw path is loaded without the referer header.
     */
    public static void loadTintedCircle(String path, ImageView imageView, int tintColor, int tintRadiusDp) {
        if (TextUtils.isEmpty(path)) {
            path = "null";
        }
        Glide.c(AppConfig.appContext).a(path).d()
                .d(R.mipmap.head_default)
                .a(new CircleBorderTransform(AppConfig.appContext, tintRadiusDp, AppConfig.appContext.getResources().getColor(tintColor)))
                .a(DiskCacheStrategy.SOURCE)
                .a(imageView);
    }

    public static void loadBlurred(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            path = "null";
        }
        d glideUrl = new d(path, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .b(1000)
                .a(new BlurTransformation(AppConfig.appContext, 23, 4))
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadPlayPlaceholder(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .d(R.mipmap.default_global_play)
                .j(R.mipmap.default_global_play)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadBlurredPlaceholder(String path, ImageView imageView) {
        if (TextUtils.isEmpty(path)) {
            path = "null";
        }
        d glideUrl = new d(path, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .b(1000)
                .a(new BlurTransformation(AppConfig.appContext, 23, 4))
                .d(R.mipmap.default_global_play)
                .j(R.mipmap.default_global_play)
                .a(DiskCacheStrategy.RESULT)
                .a(imageView);
    }

    public static void loadRoundedTop(String url, ImageView imageView, int roundPixels) {
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl = new d(url, new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
        Glide.c(AppConfig.appContext)
                .a(glideUrl)
                .j(R.mipmap.defult)
                .a(DiskCacheStrategy.RESULT)
                .a(new RoundedCornersTransformation(AppConfig.appContext, roundPixels, 0, RoundedCornersTransformation.CornerType.TOP))
                .a(imageView);
    }

    public static void loadSizedUrlAll(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        d glideUrl=new d(url,new j.a()
                .a(AppConfig.refererHeader,AppConfig.baseUrl)
                .a());
        Glide.c(AppConfig.appContext).a(glideUrl)
                .a(DiskCacheStrategy.ALL)
                .a(imageView);
    }

    public static void loadAutoGif(String url,ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "null";
        }
        // Any occurrence of ".gif", including inside a query string, takes the SOURCE branch. The
        // "null" substitute always takes the ALL branch.
        if (url.contains(".gif")){
            d glideUrl=new d(url,
                    new j.a().a(AppConfig.refererHeader, AppConfig.baseUrl).a());
            Glide.c(AppConfig.appContext)
                    .a(glideUrl)
                    .p()
                    .a(DiskCacheStrategy.SOURCE)
                    .a(imageView);
        }else {
            d glideUrl=new d(url,new j.a()
                    .a(AppConfig.refererHeader,AppConfig.baseUrl)
                    .a());
            Glide.c(AppConfig.appContext).a(glideUrl)
                    .a(DiskCacheStrategy.ALL)
                    .a(imageView);
        }
    }
}
