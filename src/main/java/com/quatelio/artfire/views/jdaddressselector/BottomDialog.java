/*
 * Shows the Selector's view as the dialog content, stretched to the screen width, as tall as its
 * content and pinned to the bottom edge.
 */
package com.quatelio.artfire.views.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog along the bottom of the screen that shows a Selector.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
    }

    public void init(Context context, Selector selector) {
        setContentView(selector.getView());
        Window window = getWindow();
        // When the dialog has no window, only the content is set and the size and gravity keep
        // their defaults.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
        }
    }
}
