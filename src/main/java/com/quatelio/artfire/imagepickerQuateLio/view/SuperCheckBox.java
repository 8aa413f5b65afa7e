/*
 * A CheckBox that adds nothing of its own. Its three constructors pass straight to CheckBox, so
 * layouts can inflate it with or without a style attribute.
 */
package com.quatelio.artfire.imagepickerQuateLio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The check box on a picker cell.
 */
public class SuperCheckBox extends CheckBox {

    public SuperCheckBox(Context context) {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
