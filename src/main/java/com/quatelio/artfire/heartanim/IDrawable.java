package com.quatelio.artfire.heartanim;

import android.graphics.Canvas;

/**
 * Drawable item of a draw task.
 */

public interface IDrawable {

    void draw(Canvas canvas, long dTime);

    boolean isFinished();
}
