/*
 * Shows a fixed-size modal dialog that loads a web page into a WebView and sets a checkbox below
 * it. Tapping the login button reports the checkbox state to the registered OnAgreeListener. The
 * bottom area with the checkbox and button appears once the page reports full progress. When the
 * host is one of three specific activities, any key event closes the dialog and finishes that
 * activity. The dialog is built entirely in the constructor, so show() can be called right after
 * construction and setOnAgreeListener at any time before the button is tapped.
 */
package com.quatelio.artfire.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.home.activity.CommunityEditCourseActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;

public class AgreementDialog {

    Context context;
    Dialog dialog;

    private LinearLayout bottomLayout;
    private CheckBox checkBox;

    private TextView loginButton;
    public boolean agreed;
    private OnAgreeListener agreeListener;

    /**
     * Callback for the login button; it receives whether the checkbox was ticked at the moment of
     * the tap. The dialog does not dismiss itself, so the listener decides whether to call
     * dismiss().
     */
    public interface OnAgreeListener {
        void onclick(boolean agreed);
    }

    public void setOnAgreeListener(OnAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    /**
     * 扩展说明
     *
     * @param context
     */
    public AgreementDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        dialog = new Dialog(context, R.style.dialog2);
        dialog.setContentView(view);
        // Width is 90% of the screen width and height is one and a half screen widths, e.g. a
        // 1080-pixel-wide screen gives 972 by 1080 + 540 = 1620.
        dialog.getWindow().getAttributes().width = (int) (width * 0.9f);
        dialog.getWindow().getAttributes().height = width + width / 2;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_round_bg_5dp);
        // Touches outside the dialog are ignored; only the key listener and the listener's own
        // dismiss() call close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // onKey fires for every key event, both down and up, so the first event of any key
                // closes the dialog and finishes the host activity. For any other context type
                // nothing happens here. Returning false leaves the event unconsumed.
                if (context instanceof ExtensionActivity) {
                    dialogInterface.dismiss();
                    ((ExtensionActivity) context).finish();
                } else if (context instanceof ExtensionCenterActivity) {
                    dialogInterface.dismiss();
                    ((ExtensionCenterActivity) context).finish();
                } else if (context instanceof CommunityEditCourseActivity) {
                    dialogInterface.dismiss();
                    ((CommunityEditCourseActivity) context).onKeyDown(i, keyEvent);
                    ((CommunityEditCourseActivity) context).finish();
                }
                return false;
            }
        });
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ll_bottom);
        checkBox = (CheckBox) view.findViewById(R.id.check_box);
        // Swaps the login button background between the gold and plain drawables as the box is
        // toggled. loginButton is assigned a few lines below, which works because this listener
        // only runs on a later user toggle.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    loginButton.setBackground(context.getResources().getDrawable(R.drawable.gold_all_round));
                } else {
                    loginButton.setBackground(context.getResources().getDrawable(R.drawable.bg_all_round));

                }
            }
        });
        loginButton = (TextView) view.findViewById(R.id.login_on_login_by_phone);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, tapping the button does nothing.
                if (agreeListener != null) {
                    agreeListener.onclick(checkBox.isChecked());
                }
            }
        });
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bottom layout is shown only at 100 percent progress, so the checkbox and
                // button cannot be used before the page has loaded.
                if (newProgress == 100) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        WebSettings webSetting = webView.getSettings();
        // A cached copy of the page is used when present, and the network only when it is not.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setSavePassword(false);
        webView.loadUrl(ApiUrls.generalizeUrl);
    }


    public void show() {
        dialog.show();
    }

    /**
     * Guarded so calling dismiss() on a dialog that is already hidden is a no-op.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
