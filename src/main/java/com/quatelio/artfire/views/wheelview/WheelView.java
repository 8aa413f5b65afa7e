package com.quatelio.artfire.views.wheelview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The wheel that the wheel listeners (OnWheelChangedListener, OnWheelClickedListener,
 * OnWheelScrollListener) report about; no screen shows one.
 */
public class WheelView extends LinearLayout {

    public WheelView(Context context) {
        super(context);
    }
}
