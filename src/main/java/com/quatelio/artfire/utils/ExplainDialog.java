/*
 * Wraps one Dialog that shows a title, a body text whose links react to taps, and a button that
 * closes it. The constructor builds the whole dialog once and sizes its window. setTitle and
 * setContent then fill the views, and show and dismiss toggle visibility.
 */
package com.quatelio.artfire.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;

public class ExplainDialog {
    private LinearLayout bottomLayout;
    private TextView contentView;
    private TextView knownView;
    private TextView titleView;
    Context context;
    Dialog dialog;
    private int screenWidth;

    public ExplainDialog(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.gift_card_dialog_text_explain, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The screen width is read once here, in pixels, and both window dimensions below derive
        // from it.
        screenWidth = wm.getDefaultDisplay().getWidth();
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_round_bg_5dp);
        dialog.setCanceledOnTouchOutside(false);
        bottomLayout = (LinearLayout) contentView.findViewById(R.id.ll_bottom);
        this.contentView = (TextView) contentView.findViewById(R.id.tv_content);
        knownView = (TextView) contentView.findViewById(R.id.tv_known);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        // Outside touches do not cancel this dialog, so this view and the back key are the ways to
        // close it.
        knownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // On a screen 1080 px wide, the window is set to 864 px wide and 1080 px tall.
        dialog.getWindow().getAttributes().width = (int) (screenWidth*0.8f);
        dialog.getWindow().getAttributes().height = screenWidth;
    }
    public void setTitle(String title){
        // A null or empty title leaves whatever text the layout already holds.
        if (title!=null&&!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
    }

    public void setContent(String content) {
        if (content!=null&&!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
        // LinkMovementMethod is set even when the content is skipped, so link spans in this view
        // respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        // The isShowing check makes repeated calls harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
