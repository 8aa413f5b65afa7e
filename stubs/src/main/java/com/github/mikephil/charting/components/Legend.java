// Stand-in for MPAndroidChart 3.0's Legend: only whether it shows (the stand-in chart draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
