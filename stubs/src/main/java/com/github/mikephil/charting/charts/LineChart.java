// Stand-in for MPAndroidChart 3.0's LineChart: draws each data set as a line through its points, with circles,
// the values above them (through the set's value formatter) and the x axis with its labels; y runs from 0 to the
// highest value. Touch, drag and zoom settings are kept but the chart does not move.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private boolean mDrawGridBackground, mDrawBorders, mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    /**
     * The flag is stored but never read here, so no grid background is drawn, while the library
     * fills one when it is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * The flag is stored but never read, so no border is drawn, while the library draws one when
     * it is set.
     */
    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while the library shows its no-data text.
        if (mData == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (mXAxis.getAxisMinimum() != null) {
            minX = mXAxis.getAxisMinimum();
        }
        if (minX == Float.MAX_VALUE) {
            return;
        }
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        if (maxY <= 0) {
            maxY = 1;
        }
        float labelHeight = mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) + dp(6) : 0;
        float left = getPaddingLeft() + dp(16), right = getWidth() - getPaddingRight() - dp(16);
        float top = getPaddingTop() + dp(20), bottom = getHeight() - getPaddingBottom() - labelHeight - dp(4);
        mViewPortHandler.getContentRect().set(left, top, right, bottom);

        // Labels always go below the plot here, whatever XAxis.getPosition() says, while the
        // library puts them at the top or bottom as set.
        if (mXAxis.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(mXAxis.getTextColor());
            if (mXAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(left, bottom, right, bottom, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(mXAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            // Draws one label for each whole x value, while the library spaces its labels by its
            // own label count and granularity.
            for (int x = (int) Math.ceil(minX); x <= maxX; x++) {
                String label = mXAxis.getValueFormatter() != null
                        ? mXAxis.getValueFormatter().getFormattedValue(x, mXAxis) : String.valueOf(x);
                canvas.drawText(label, xPos(x, minX, maxX, left, right), bottom + labelHeight, paint);
            }
        }

        for (int i = 0; i < mData.getDataSets().size(); i++) {
            LineDataSet set = mData.getDataSets().get(i);
            List<Entry> values = set.getValues();
            Path path = new Path();
            for (int j = 0; j < values.size(); j++) {
                float px = xPos(values.get(j).getX(), minX, maxX, left, right);
                float py = bottom - values.get(j).getY() / maxY * (bottom - top);
                if (j == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int j = 0; j < values.size(); j++) {
                Entry e = values.get(j);
                float px = xPos(e.getX(), minX, maxX, left, right);
                float py = bottom - e.getY() / maxY * (bottom - top);
                paint.setColor(set.getCircleColor(j));
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler)
                        : new DecimalFormat("###,###,##0.0").format(e.getY());
                paint.setColor(set.getValueTextColor());
                canvas.drawText(text, px, py - dp(set.getCircleRadius()) - dp(4), paint);
            }
        }
    }

    private static float xPos(float x, float minX, float maxX, float left, float right) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }
}
