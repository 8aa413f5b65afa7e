// Stand-in for MPAndroidChart 3.0's YAxis: a vertical axis (left or right); the stand-in chart draws no y labels.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
