/*
 * Keeps one app-wide loading dialog that the user cannot close by back or by touching outside,
 * showing the download loading layout. Each show closes the previous dialog and stores a new one.
 * dismiss and isShowing act on the stored dialog, and isShowing is false before any show.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Window;

import com.quatelio.artfire.R;

public class LoadingDialog {
    private AlertDialog dialog;
    private static LoadingDialog instance;

    public static synchronized LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    public void show(Context context) {
        dismiss(context);

        dialog = new AlertDialog.Builder(context).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.setCanceledOnTouchOutside(false);
        // With this the back key does nothing, so the dialog closes only through dismiss.
        dialog.setCancelable(false);
        if (context != null) {
            try {
                if (dialog != null) {
                    dialog.show();
                    Window window = dialog.getWindow();
                    // Set after show(), since the AlertDialog puts its own layout in place when
                    // first shown.
                    window.setContentView(R.layout.loading_download);
                }
            } catch (Exception e) {
                e.printStackTrace();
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
            e.printStackTrace();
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
