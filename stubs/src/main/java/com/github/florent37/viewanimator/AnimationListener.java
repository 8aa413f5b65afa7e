// Stand-in for ViewAnimator's AnimationListener: callbacks of a ViewAnimator run.
package com.github.florent37.viewanimator;

public class AnimationListener {
    public interface Stop {
        void onStop();
    }
}
