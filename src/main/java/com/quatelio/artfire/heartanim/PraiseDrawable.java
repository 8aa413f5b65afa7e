/*
 * Animates one bitmap from elapsed time alone. draw adds each frame's step, waits out the start
 * delay, then places, scales and fades the bitmap along a curve, and flags itself finished after
 * duration. The path is fixed on the first visible frame because it depends on the canvas size.
 */
package com.quatelio.artfire.heartanim;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * 一朵赞花：延时 startDelay 后从画布底部中间出发，沿随机贝塞尔曲线飘到顶部，同时由 minScale 放大到
 * scale；过了 delayAlphaTime 开始淡出，duration 后结束。
 */
public class PraiseDrawable implements IDrawable {
    private final Bitmap bitmap;
    private final float scale;
    private final float alpha;
    private final long duration;
    private final long startDelay;
    private final long delayAlphaTime;
    private final float minScale;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BezierEvaluator evaluator;
    private PointF start, end;
    private long elapsed;
    private boolean finished;

    public PraiseDrawable(Bitmap bitmap, float scale, float alpha, long duration, long startDelay, long delayAlphaTime, float minScale) {
        this.bitmap = bitmap;
        this.scale = scale;
        this.alpha = alpha;
        this.duration = duration;
        this.startDelay = startDelay;
        this.delayAlphaTime = delayAlphaTime;
        this.minScale = minScale;
    }

    @Override
    public void draw(Canvas canvas, long dTime) {
        elapsed += dTime;
        long played = elapsed - startDelay;
        // During the delay or after finishing nothing is drawn, but elapsed keeps counting so the
        // delay ends on time.
        if (played < 0 || finished) {
            return;
        }
        // The frame that reaches duration draws nothing and only sets finished, which
        // HiPraiseAnimationView then reads to drop this drawable.
        if (played >= duration) {
            finished = true;
            return;
        }
        int width = canvas.getWidth(), height = canvas.getHeight();
        if (evaluator == null) {
            start = new PointF((width - bitmap.getWidth()) / 2f, height - bitmap.getHeight());
            end = new PointF(Utils.rondomRange(Math.max(width - bitmap.getWidth(), 0), 0), 0);
            evaluator = new BezierEvaluator(
                    new PointF(Utils.rondomRange(width, 0), height * 2 / 3f),
                    new PointF(Utils.rondomRange(width, 0), height / 3f));
        }
        float t = played / (float) duration;
        PointF point = evaluator.evaluate(t, start, end);
        // Grows from minScale to full size over the first fifth of the run: with minScale 0.2 and
        // t 0.1, s is scale * (0.2 + 0.8 * 0.5) = 0.6 * scale.
        float s = scale * (minScale + (1 - minScale) * Math.min(1f, t * 5));
        float a = alpha;
        if (played > delayAlphaTime) {
            // Fades linearly from delayAlphaTime to duration: with duration 3000 and
            // delayAlphaTime 2000, played 2500 gives alpha * 0.5. Math.max(1, ...) keeps the
            // divisor from being zero.
            a = alpha * (1 - (played - delayAlphaTime) / (float) Math.max(1, duration - delayAlphaTime));
        }
        matrix.setScale(s, s, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        matrix.postTranslate(point.x, point.y);
        paint.setAlpha((int) (255 * Math.max(0, a)));
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean isFinished() {
        return finished;
    }
}
