// Stand-in for GrowingIO's VdsAgent (com.growingio.android.sdk.agent.VdsAgent), whose calls the
// GrowingIO build plugin wrote into the code: each one does what the instrumented call did, no
// tracking is done.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;

public class VdsAgent {
    public static void onClick(Object listener, View view) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public static Editable trackEditTextSilent(EditText editText) {
        return editText.getText();
    }
}
