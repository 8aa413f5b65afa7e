/*
 * Each addLikeView call adds a new heart image at the bottom centre and animates its translation
 * along a curve toward a random point on the top edge over 1500 ms, fading it out, then removes
 * the image. Several hearts can run at once, each with its own animator.
 */
package com.quatelio.artfire.alishort.play;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quatelio.artfire.R;
import com.quatelio.artfire.heartanim.BezierEvaluator;

import java.util.Random;

/**
 * 点赞时从底部中间飘起一颗心，沿贝塞尔曲线上升并淡出。
 */
public class FlowLikeView extends RelativeLayout {
    private Random random = new Random();

    public FlowLikeView(Context context) {
        super(context);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeView() {
        final ImageView likeView = new ImageView(getContext());
        likeView.setImageResource(R.mipmap.short_play_video_praise_yes);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(likeView, params);

        // Kept at least 1 because Random.nextInt throws on 0, which happens before the view is
        // laid out.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        PointF start = new PointF(0, 0);
        // Offsets are relative to the bottom-centre start. With width 400, nextInt gives 0..399,
        // so x runs from -200 to 199, and y = -height reaches the top edge.
        PointF end = new PointF(random.nextInt(width) - width / 2f, -height);
        BezierEvaluator evaluator = new BezierEvaluator(
                new PointF(random.nextInt(width) - width / 2f, -height / 3f),
                new PointF(random.nextInt(width) - width / 2f, -height * 2 / 3f));
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, start, end);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                likeView.setTranslationX(point.x);
                likeView.setTranslationY(point.y);
                // Alpha falls linearly with the time fraction, from 1 at the start to 0 at the
                // end.
                likeView.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(likeView);
            }
        });
        animator.start();
    }
}
