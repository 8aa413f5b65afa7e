/*
 * Keeps a zoom level between 1 and 4 and a zoom matrix, both fed by a pinch detector and a gesture
 * detector. Every change goes through zoomBy or a pan, and then applyMatrix draws the result on
 * top of the image's normal fit. Both detectors see every touch event. While the image is zoomed,
 * the parent is asked not to intercept, so a drag pans the image instead of moving an enclosing
 * pager.
 */
package com.quatelio.artfire.imgDots.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后可拖动；缩放状态变化和长按（带按下位置）回调出去
 */
public class MatrixImageView extends ImageView {

    public interface OnZoomListener {
        void onZoomChanged(boolean isZoomed);
    }

    public interface OnViewLongClickListener {
        void onViewLongPress(float x, float y);
    }

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * zoomMatrix holds only the pinch, double-tap and pan steps. fitMatrix is the image matrix
     * captured at the start of a zoom. fitType is the scale type to restore, and it is non-null
     * only while the image is zoomed.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix fitMatrix = new Matrix();
    private ScaleType fitType;
    private float scale = 1f;
    private OnZoomListener zoomListener;
    private OnViewLongClickListener longClickListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, the factor 1/scale brings the level back to 1, which resets the
                // matrix; from 3, 3 × 1/3 = 1. At level 1, a double tap zooms to 2 around the tap
                // point.
                zoomBy(scale > 1f ? 1f / scale : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning applies only when zoomed. At level 1 it returns false and leaves the
                // scroll unused.
                if (scale > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onViewLongPress(e.getX(), e.getY());
                }
            }
        });
    }

    public void setOnZoomListener(OnZoomListener listener) {
        this.zoomListener = listener;
    }

    public void setOnViewOnlongCliclListener(OnViewLongClickListener listener) {
        this.longClickListener = listener;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        boolean wasZoomed = scale > 1f;
        // The level is clamped to the range 1 to MAX_SCALE. At scale 3, a factor of 2 would give
        // 6, which clamps to 4, so the matrix is scaled by 4/3 around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // Reaching 1 resets the matrix instead of scaling it, which also drops any pan offset.
        if (target == 1f) {
            zoomMatrix.reset();
        } else {
            zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        }
        scale = target;
        applyMatrix();
        // The listener fires only when the view crosses between unzoomed and zoomed, not on each
        // pinch step.
        if (wasZoomed != scale > 1f && zoomListener != null) {
            zoomListener.onZoomChanged(scale > 1f);
        }
    }

    /**
     * 放大时改用 MATRIX：原来的显示矩阵（如 FIT_CENTER 算出的）再叠上缩放/拖动；还原时换回原来的 ScaleType
     */
    private void applyMatrix() {
        if (scale == 1f) {
            if (fitType != null) {
                setScaleType(fitType);
                fitType = null;
            }
            return;
        }
        // This runs on the first zoom step only. The current image matrix is the one the original
        // scale type computed, so it is saved before the switch to MATRIX.
        if (fitType == null) {
            fitType = getScaleType();
            fitMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        // A fresh matrix is built each time, with the fit applied first and the zoom after, so the
        // zoom acts in view coordinates on the fitted image.
        Matrix matrix = new Matrix(fitMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
