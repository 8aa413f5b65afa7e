/*
 * Builds a Dialog with the dialog2 style from the link_title_dialog layout in the constructor. The
 * confirm button passes the trimmed text to the listener and then dismisses, and the close button
 * only dismisses. Nothing is visible until show is called, and the same instance can be shown
 * again with its earlier text still in the field.
 */
package com.quatelio.artfire.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;

/**
 * Asks for one line of text (the phone now bound, before it may be changed) and hands it to
 * OnConfirmListener on confirm; the close button dismisses it.
 */
public class LinkTitleDialog {
    /**
     * Created in the constructor, so it is set for the object's whole life.
     */
    Dialog dialog;
    EditText titleEdit;

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    /**
     * The listener is only used when confirm is tapped, so a null listener would fail then rather
     * than here.
     */
    public LinkTitleDialog(Context context, final OnConfirmListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.link_title_dialog, null);
        titleEdit = (EditText) view.findViewById(R.id.et_link_title);
        ImageView closeButton = (ImageView) view.findViewById(R.id.iv_close);
        TextView confirmButton = (TextView) view.findViewById(R.id.bnConfirm);
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(view);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are removed; an empty field passes an empty string, not null.
                listener.onConfirm(titleEdit.getText().toString().trim());
                // The listener runs before dismissal, while the dialog is still showing.
                dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Checking isShowing makes extra dismiss calls harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
