/*
 * Confirmation dialog identical to MyDialog; it only passes the title and message on.
 */
package com.quatelio.artfire.views;

import android.content.Context;

/**
 * 与 MyDialog 相同的确认框（标题、内容、取消/确定）
 */
public class MyGrayDialog extends MyDialog {

    public MyGrayDialog(Context context, String title, String message) {
        super(context, title, message);
    }
}
