/*
 * Shows a full-screen customer service popup with a QR code image and a button that copies a
 * WeChat id to the clipboard. The constructor inflates the layout, loads the image and wires the
 * taps; show and close then act on the inner PopupWindow it created. The popup closes from the
 * close icon, from a tap on the outer background, or after the user confirms the copy dialog.
 */
package com.quatelio.artfire.global;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.MyDialog;

/**
 * 描述： 客服咨询弹出框
 */

public class PopupWindowCousultation extends PopupWindow {
    private View contentView;
    Context context;
    View parent;
    String wxnum,service_qrcode_url;
    /**
     * This is static, so each new instance replaces the window that show and close act on. close
     * on an older instance dismisses the newest window, not its own.
     */
    private static PopupWindow popupWindow;

    /**
     * The inflated view goes into a separate PopupWindow; this object itself is never shown.
     */
    public PopupWindowCousultation(final Context context, View parent, final String wxnum, String service_qrcode_url) {
        this.context=context;
        this.parent=parent;
        this.wxnum=wxnum;
        this.service_qrcode_url=service_qrcode_url;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pupup_consultation, null);
        // The window fills the screen and is focusable, so it takes input until it is dismissed.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        ImageView img_cousultation = (ImageView) view.findViewById(R.id.img_cousultation);
        ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);

        LinearLayout ll_consultation_bg = (LinearLayout) view.findViewById(R.id.ll_consultation_bg);
        RelativeLayout rl_consultation_bg = (RelativeLayout) view.findViewById(R.id.rl_consultation_bg);
        ImageLoader2.loadSizedUrl(service_qrcode_url,img_cousultation);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                close();
            }
        });

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(wxnum);

                // After copying, a one-button dialog confirms it. Pressing that button dismisses
                // the dialog and then closes the popup.
                final MyDialog dialog = new MyDialog(context,"","客服微信号已复制到粘贴板");
                dialog.setOne();
                dialog.setOk("好的", new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        dialog.dismiss();
                       close();
                    }
                });
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog(dialog);
                }
            }
        });

        ll_consultation_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                close();
            }
        });

        // Giving the inner layout its own click listener makes it consume taps, so taps on the
        // card do not reach the outer background and close the popup.
        rl_consultation_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
            }
        });

    }

    public void show(){
        // The isShowing check stops a second show call from displaying the window twice. Because
        // popupWindow is declared as PopupWindow and is non-null here, the instanceof test is
        // always true and the VdsAgent branch always runs.
        if(popupWindow!=null&&!popupWindow.isShowing()){
            if (!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAtLocation(parent, Gravity.CENTER, 0,0);
            } else {
                VdsAgent.showAtLocation(popupWindow, parent, Gravity.CENTER, 0, 0);
            }
        }
    }

    public void close(){
        // Dismisses only while showing, so calling close repeatedly does nothing extra.
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
}
