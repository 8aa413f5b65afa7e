/*
 * Non-touchable popup that floats an image above a tapped view. show places the window over the
 * view, then moves the image upward while fading it, and dismisses the window when the animation
 * ends. The distance, alpha and duration constants come from IGoodView.
 */
package com.quatelio.artfire.views.blastView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * 点赞时在被点的控件上方浮起并淡出的小图（如 +1 的心形）
 */
public class GoodView extends PopupWindow implements IGoodView {

    private final ImageView imageView;

    public GoodView(Context context) {
        super(context);
        imageView = new ImageView(context);
        // FIT_END keeps the image at the bottom of the window, which is made taller than the image
        // to leave room for the rise.
        imageView.setScaleType(ImageView.ScaleType.FIT_END);
        setContentView(imageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        // Not touchable or focusable, so taps and keys still reach the views underneath.
        setTouchable(false);
        setFocusable(false);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * 在 v 的正上方显示，向上移动 DISTANCE 并淡出，结束后关闭
     */
    public void show(View v) {
        // Calling show while the image is still rising restarts it from the beginning.
        if (isShowing()) {
            dismiss();
        }
        // MeasureSpec.UNSPECIFIED is 0, so both specs ask for the image's natural size.
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // Centres the image over v; e.g. v at x 100 and 200 wide with a 40-wide image gives x 180.
        int x = location[0] + (v.getWidth() - imageView.getMeasuredWidth()) / 2;
        int height = imageView.getMeasuredHeight() + TO_Y_DELTA;
        setHeight(height);
        // The window's bottom edge lines up with v's top.
        int y = location[1] - height;
        showAtLocation(v, Gravity.NO_GRAVITY, x, y);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, FROM_Y_DELTA, -TO_Y_DELTA));
        set.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs dismiss on a later pass of the message loop instead of inside the
                // animation callback.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imageView.startAnimation(set);
    }
}
