/*
 * Manages drawables that it draws onto a canvas, with start and stop control.
 */
package com.quatelio.artfire.heartanim;

import android.graphics.Canvas;

/**
 * Draw task.
 */

public interface IDrawTask {

    void draw(Canvas canvas);

    void addDrawable(IDrawable drawable);

    void start();

    void stop();

    void clearDrawable();
}
