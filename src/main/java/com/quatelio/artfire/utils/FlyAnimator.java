/*
 * Plays a short animation of a small orange circle flying from one view toward another inside a
 * RelativeLayout. The circle is added to the container and moved along a quadratic path built from
 * both views' window positions. It is removed in the stop callback, so repeated calls leave no
 * leftover views.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quatelio.artfire.R;

public class FlyAnimator {
    public static void flyAnimate(View from, View to, Context context, final RelativeLayout container) {
        final int[] fromLocation = new int[2];
        int[] viewLocation = new int[2];
        from.getLocationInWindow(fromLocation);
        to.getLocationInWindow(viewLocation);

        Path path = new Path();
        // Window coordinates are used directly as path points in pixels. The path starts 300 px
        // above the source, bends toward a control point at the target's x and the source's y, and
        // ends 50 px right of and 200 px above the target.
        path.moveTo(fromLocation[0], fromLocation[1] - 300);
        path.quadTo(viewLocation[0], fromLocation[1],
                viewLocation[0] + 50, viewLocation[1] - 200);
        final TextView flySome = new TextView(context);
        flySome.setBackgroundResource(R.drawable.add_gift_card_circle_orange);
        flySome.setTextColor(Color.WHITE);
        flySome.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpToPx(context,15),dpToPx(context,15));

        container.addView(flySome, layoutParams);
        ViewAnimator.animate(flySome)
                .path(path)
                .translationY(250F,0)
                .rotation(-360)
                .accelerate()
                .duration(500L) //持续时间
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        container.removeView(flySome);
                    }
                }).start();

    }

    public static int dpToPx(Context context, double dp) {
        double scale=context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5
        // + 0.5 = 23 px.
        return (int) (dp * scale + 0.5);
    }
}
