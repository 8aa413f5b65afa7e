/*
 * Shows one message in a dialog with the Transparent style and closes it when the root layout is
 * tapped. The constructor inflates the layout, sets the text and wires the tap. show and dismiss
 * then open and close the single Dialog it holds.
 */
package com.quatelio.artfire.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;

/**
 * 文字弹框，点击任意处关闭
 */
public class MyTextDialog {
    Dialog dialog;
    Context context;
    TextView text;
    RelativeLayout rl_dialogtext;

    public MyTextDialog(Context context, String message) {

        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text, null);
        WindowManager wd = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wd.getDefaultDisplay();
        int width = d.getWidth();
        dialog = new Dialog(context, R.style.Transparent);

        dialog.setContentView(view);

        // Consumes only the search key. The dialog keeps the default cancelable setting, so back
        // still closes it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        text = (TextView) view.findViewById(R.id.tv_dialog_text_data);
        rl_dialogtext = (RelativeLayout) view.findViewById(R.id.rl_dialogtext);
        text.setText(message);

        // A tap on the root layout closes the dialog. There is no separate close button.
        rl_dialogtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * Guarded so a second tap, or a dismiss on a hidden dialog, does nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
