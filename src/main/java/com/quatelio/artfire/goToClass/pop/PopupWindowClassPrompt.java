/*
 * Shows a full-screen, focusable prompt inflated from pupup_guide_note, centred over the given
 * parent view, and dismisses it when its close image is tapped. The class extends PopupWindow but
 * builds and displays a separate inner PopupWindow. show and close act only on that inner window
 * and skip the call when it is already in the wanted state.
 */
package com.quatelio.artfire.goToClass.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quatelio.artfire.R;

public class PopupWindowClassPrompt extends PopupWindow {
    private View contentView;
    /**
     * This field is static, so each new instance replaces the window that show and close act on
     * for every instance.
     */
    private static PopupWindow popupWindow;
    View parent;
    Context context;
    String wxnum;
    String service_qrcode_url;

    public PopupWindowClassPrompt(Context context, View parent) {
        this.context = context;
        this.parent = parent;
        this.wxnum = wxnum;
        this.service_qrcode_url = service_qrcode_url;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.pupup_guide_note, null);
        popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_close = (ImageView) v.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // The click is reported to VdsAgent before the window closes.
                VdsAgent.onClick(this, view);
                close();
            }
        });
    }

    public void show() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            VdsAgent.showAtLocation(popupWindow, parent, Gravity.CENTER, 0, 0);
        }
    }

    public void close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
