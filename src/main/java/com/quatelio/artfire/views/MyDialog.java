/*
 * Confirmation dialog built from the dialog_my layout. The constructor looks up the title,
 * message, cancel and OK text views, hides the title or message when it is empty, and makes both
 * buttons just dismiss. setOk and setCanel then replace one button's text and click handler, and
 * setOne and setOkgGone hide a button.
 */
package com.quatelio.artfire.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quatelio.artfire.R;

/**
 * 通用确认框：标题、内容，取消和确定两个按钮（setOne 只留确定）
 */
public class MyDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvOk;

    public MyDialog(Context context, String title, String message) {
        super(context, R.style.dialog2);
        setContentView(R.layout.dialog_my);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvMessage = (TextView) findViewById(R.id.tv_dialog_message);
        tvCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        tvOk = (TextView) findViewById(R.id.tv_dialog_ok);
        tvTitle.setText(title);
        // An empty or null title is set to GONE, so it takes no space in the layout.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // One shared handler, so both buttons close the dialog until a caller installs its own.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        tvCancel.setOnClickListener(dismiss);
        tvOk.setOnClickListener(dismiss);
    }

    public void setOk(String text, View.OnClickListener listener) {
        tvOk.setText(text);
        // This replaces the default dismiss handler, so after a click the dialog stays open unless
        // the listener dismisses it.
        tvOk.setOnClickListener(listener);
    }

    public void setCanel(String text, View.OnClickListener listener) {
        tvCancel.setText(text);
        // As in setOk, the cancel button loses its default dismiss.
        tvCancel.setOnClickListener(listener);
    }

    /**
     * 只留确定按钮
     */
    public void setOne() {
        tvCancel.setVisibility(View.GONE);
    }

    public void setOkgGone() {
        tvOk.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return isShowing();
    }
}
