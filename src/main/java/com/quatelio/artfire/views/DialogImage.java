/*
 * Full-screen dialog that shows one image from a URL on a black background and closes on a tap.
 * The constructor builds the whole view, so the caller only needs to create and show it.
 */
package com.quatelio.artfire.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.quatelio.artfire.utils.ImageLoader2;

/**
 * 全屏黑底查看一张图（头像大图），点一下关闭
 */
public class DialogImage extends Dialog {

    public DialogImage(Context context, String url) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Requesting the no-title feature has to happen before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(context);
        // FIT_CENTER scales the whole image inside the screen, leaving black bars where the aspect
        // ratios differ.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
        setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (getWindow() != null) {
            // The window background is black as well, so no theme colour shows around the image.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        // Loading is handed to ImageLoader2 along with the target view.
        ImageLoader2.loadUrl(url, imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
