// Stand-in for ViewAnimator 1.0.5: a fluent builder of property animations on a view, played together.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final View view;
    private final List<Animator> animators = new ArrayList<>();
    /**
     * Without a duration() call the set keeps each animator's own duration, while the library's
     * builder falls back to its default of 3000 ms.
     */
    private final AnimatorSet set = new AnimatorSet();
    private AnimationListener.Stop stopListener;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /** Moves the view's x/y along the path. */
    public ViewAnimator path(Path path) {
        animators.add(ObjectAnimator.ofFloat(view, View.X, View.Y, path));
        return this;
    }

    public ViewAnimator translationY(float... y) {
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y));
        return this;
    }

    public ViewAnimator rotation(float... rotation) {
        animators.add(ObjectAnimator.ofFloat(view, View.ROTATION, rotation));
        return this;
    }

    public ViewAnimator accelerate() {
        set.setInterpolator(new AccelerateInterpolator());
        return this;
    }

    public ViewAnimator duration(long duration) {
        set.setDuration(duration);
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }

    public ViewAnimator start() {
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        set.start();
        return this;
    }
}
