/*
 * Keeps one app-wide loading dialog with a transparent background and the loading layout, where
 * pressing back finishes the host Activity. Callers go through getInstance. Each show replaces the
 * stored dialog, and dismiss and isShowing act on the latest one.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Window;

import com.quatelio.artfire.R;

public class ExitableLoadingDialog {
    private AlertDialog dialog;
    private static ExitableLoadingDialog instance;

    public static synchronized ExitableLoadingDialog getInstance() {
        if (instance == null) {
            instance = new ExitableLoadingDialog();
        }
        return instance;
    }

    public void show(final Context context) {
        // Closes the dialog from any earlier show before the field is overwritten, so the old one
        // is not left on screen.
        dismiss(context);

        dialog = new AlertDialog.Builder(context).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first event of a back press acts, and the context must be an Activity
                // for the cast. Returning false leaves the key to the dialog, which is still
                // cancelable by back.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if (context != null){
                        ((Activity) context).finish();
                    }
                }
                return false;
            }
        });
        if (context != null) {
            try {
                if (dialog != null) {
                    dialog.show();
                    // The content view is set after show() because an AlertDialog installs its own
                    // layout when first shown, which would replace one set earlier.
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.loading);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 取消对话框显示
     */
    public void dismiss(Context context) {
        try {
            if (dialog != null && context != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获取 dialog 是否正在显示
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
}
