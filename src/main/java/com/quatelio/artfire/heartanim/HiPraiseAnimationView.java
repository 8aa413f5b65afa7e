/*
 * Draws a list of IDrawable praise flowers frame by frame, giving each the milliseconds since the
 * previous frame. addPraise turns an IPraise into a drawable and starts the frame loop. onDraw
 * advances and prunes the drawables, and the loop stops once the list is empty.
 */
package com.quatelio.artfire.heartanim;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 直播间点赞时飘起的赞花层：每个加入的 IPraise 画成一朵飘动的花，画完即移除。
 */
public class HiPraiseAnimationView extends View implements IPraiseView {
    private final List<IDrawable> drawables = new ArrayList<>();
    private long lastFrameTime;

    public HiPraiseAnimationView(Context context) {
        super(context);
    }

    public HiPraiseAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addPraise(IPraise praise) {
        // Resetting the clock only when idle keeps the first frame's step from spanning the whole
        // gap since the last animation ended.
        if (drawables.isEmpty()) {
            lastFrameTime = SystemClock.uptimeMillis();
        }
        drawables.add(praise.toDrawable());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        long dTime = now - lastFrameTime;
        lastFrameTime = now;
        Iterator<IDrawable> iterator = drawables.iterator();
        while (iterator.hasNext()) {
            IDrawable drawable = iterator.next();
            drawable.draw(canvas, dTime);
            if (drawable.isFinished()) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the walk.
                iterator.remove();
            }
        }
        if (!drawables.isEmpty()) {
            // Scheduling the next frame only while drawables remain is what ends the loop.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        drawables.clear();
        super.onDetachedFromWindow();
    }
}
