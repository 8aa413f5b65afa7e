// Stand-in for MPAndroidChart 3.0's LineDataSet: the points of one line with its colours, widths and value labels.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {
    private final List<Entry> values;
    private final String label;
    private IValueFormatter valueFormatter;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private int[] circleColors = {Color.rgb(140, 234, 255)};
    private int valueTextColor = Color.BLACK;
    private float lineWidth = 2.5f;
    private float circleRadius = 8f;
    private float valueTextSize = 9f;

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public void setValueFormatter(IValueFormatter f) {
        valueFormatter = f;
    }

    /**
     * Null until a formatter is set, while the library then returns its default formatter;
     * LineChart falls back to its own number format on null.
     */
    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor() {
        return colors[0];
    }

    public void setCircleColors(int... colors) {
        this.circleColors = colors;
    }

    public int getCircleColor(int index) {
        return circleColors[index % circleColors.length];
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
