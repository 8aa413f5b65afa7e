/*
 * Shows the extension agreement page in a WebView inside a fixed-size dialog, with a checkbox and
 * a confirm button in a bottom bar. The bar is made visible once the page reports 100 percent
 * progress. Ticking the checkbox swaps the button background. Clicking the button reports the
 * checkbox state to the listener set by setAgreementLister, which decides what follows. Callers
 * construct the dialog, set the listener, then call show; dismiss does nothing when the dialog is
 * not showing.
 */
package com.quatelio.artfire.views.Calendar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quatelio.artfire.R;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.personalCenter.activity.ExtensionActivity;

public class DialogAgreement {
    Context context;
    Dialog dialog;
    private CheckBox checkBox;
    public boolean mHasFocus;
    private TextView loginOnLoginByPhone;

    public void setAgreementLister(AgreementLister agreementLister) {
        mAgreementLister = agreementLister;
    }

    /**
     * Null until setAgreementLister is called, and button clicks are ignored until then.
     */
    private AgreementLister mAgreementLister;

    private final WebView webView;
    private final LinearLayout llBottom;

    public DialogAgreement(Context c) {
        context = c;
        View diaLogView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(diaLogView);
        // Width is 90% of screen width and height is 1.5 times screen width; a 1080 px wide screen
        // gives 972 by 1620.
        dialog.getWindow().getAttributes().width = (int) (width * 0.9f);
        dialog.getWindow().getAttributes().height = width/2+width;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_round_bg_5dp);
        // Touching outside never closes it; only a key press in ExtensionActivity or dismiss does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //在推广页中有按键时关闭弹窗并结束页面
                if(context instanceof ExtensionActivity){
                    dialog.dismiss();
                    ((ExtensionActivity)context).finish();
                }
                // Returning false leaves the key to the dialog's default handling as well.
                return false;
            }
        });
        webView = diaLogView.findViewById(R.id.web_view);
        llBottom = diaLogView.findViewById(R.id.ll_bottom);
        checkBox = diaLogView.findViewById(R.id.check_box);

        // Registered before loginOnLoginByPhone is assigned, which works because the callback only
        // runs on a later check change, after the constructor has finished.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if(isChecked){
                    loginOnLoginByPhone.setBackground(context.getResources().getDrawable(R.drawable.gold_all_round));
                }else{
                    loginOnLoginByPhone.setBackground(context.getResources().getDrawable(R.drawable.bg_all_round));
                }
            }
        });
        loginOnLoginByPhone = diaLogView.findViewById(R.id.login_on_login_by_phone);
        loginOnLoginByPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mAgreementLister!=null){
                    // Passes the checkbox state instead of blocking the click, so the listener is
                    // called even when the box is unchecked.
                    mAgreementLister.onclick(checkBox.isChecked());
                }
            }
        });

        webView.setVerticalScrollBarEnabled(false);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The checkbox and button become visible only once the page has fully loaded.
                if (newProgress == 100) {
                    llBottom.setVisibility(View.VISIBLE);
                }
            }
        };
        // webView is a WebView, so the VdsAgent wrapper registers the client.
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(webChromeClient);
        } else {
            VdsAgent.setWebChromeClient(webView, webChromeClient);
        }
        // Turns on DOM storage before the load, so the page can use localStorage.
        webView.getSettings().setDomStorageEnabled(true);
        String agreementUrl = APIProtocol.EXTENSION_ARGEEMENT_URL;
        if (!(webView instanceof WebView)) {
            webView.loadUrl(agreementUrl);
        } else {
            VdsAgent.loadUrl(webView, agreementUrl);
        }
    }

    public void show() {
        // Shows through VdsAgent.showDialog, since dialog is always a Dialog here.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface AgreementLister{
        void onclick(boolean isChecked);
    }
}
