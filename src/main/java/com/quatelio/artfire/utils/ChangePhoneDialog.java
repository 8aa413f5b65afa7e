/*
 * Builds a non-cancelable dialog for rebinding a phone number: phone field, verification code
 * field, area code selector and a button that requests a code. Requesting a code starts a
 * 60-second countdown on the button and sends a JSON request through CodeBindRequester, using the
 * host context as both Activity and ResponseCallback. Confirming hands phone, code and area code
 * to OnConfirmListener and then closes the dialog. The area code starts as "+86" and is changed by
 * the host through setAreaCode after AreaCodeActivity returns.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.login.activity.AreaCodeActivity;
import com.quatelio.artfire.login.callback.CodeBindRequester;
import com.quatelio.artfire.login.callback.DefaultCodeBindRequester;
import com.quatelio.artfire.personalCenter.activity.SettingActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 换绑手机号
 */

public class ChangePhoneDialog {
    TextView confirmButton;
    Dialog dialog;
    /**
     * Drives the code button text and clickability for 60 seconds after each request.
     */
    CodeCountDownTimer codeTimer;
    Context context;
    public OnConfirmListener listener;
    EditText phoneEdit;
    /**
     * Sends the code request; a fresh DefaultCodeBindRequester is made for each dialog.
     */
    CodeBindRequester loginService = new DefaultCodeBindRequester();
    private ImageView closeButton;
    private TextView areaCodeView;


    /**
     * Receives the phone text as typed, the code text, and the area code without its leading "+".
     */
    public interface OnConfirmListener {
        void onConfirm(String phone, String code,String areaCode);
    }

    public void bindLink(String link, View.OnClickListener click) {
    }

    /**
     * 绑定对话框
     *
     * @param context
     * @param listener
     */
    public ChangePhoneDialog(final Context context, final OnConfirmListener listener) {
        this.context = context;
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.change_phone_dialog2, null);
        phoneEdit = (EditText) view.findViewById(R.id.et_link_title);

        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        final TextView codeButton = (TextView) view.findViewById(R.id.apply_code_on_login_by_phone);
        // Counts down 60000 ms in 1000 ms steps, so the button shows 59 down to 0 seconds.
        codeTimer = new CodeCountDownTimer(codeButton, 60000, 1000);
        dialog = new Dialog(context, R.style.dialog2);

        // Back presses do not cancel the dialog; only the close button or the confirm button
        // closes it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // The search key is consumed so it has no effect while the dialog is open; every
                // other key keeps its default handling.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Log.i("", "");
            }
        });
        final EditText codeEdit = (EditText) view.findViewById(R.id.et_code);
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone field shows a toast and sends no request. Only emptiness is
                // checked, not the format.
                if (!TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    // The countdown starts before the request is sent, so the button is locked
                    // even if the request later fails.
                    codeTimer.start();
                    codeEdit.requestFocus();
                    JSONObject param = new JSONObject();
                    try {
                        param.put("method", "applyCodex");
                        JSONObject params = new JSONObject();
                        params.put("type", "2");
                        params.put("phone",phoneEdit.getText().toString().trim());
                        // Drops the first character of the area code text, e.g. "+86" becomes
                        // "86".
                        params.put("areacode",areaCodeView.getText().toString().substring(1,areaCodeView.getText().length()));//“+”已在页面中存在，此处传参时去掉
                        param.put("params", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The host context must be an Activity that also implements ResponseCallback,
                    // or these casts throw ClassCastException. The response is delivered to that
                    // callback under the tag "GET_CODE".
                    loginService.sendCodeOrBind((Activity) context, ApiUrls.userEntryUrl,
                            (ResponseCallback) context, "GET_CODE", param, true, true, false,null);
                } else {
                    ToastHelper.showTopToast(context,context.getString(R.string.string_phone_not_null));
                }

            }
        });

        confirmButton = (TextView) view.findViewById(R.id.bnConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty phone field closes the dialog without calling the listener.
                if(phoneEdit.getText().toString().length()<1){
                    dismiss();
                    return;
                }else {
                    // The phone is passed untrimmed, and the area code has its first character
                    // removed and is then trimmed. The listener must be non-null.
                    listener.onConfirm(phoneEdit.getText().toString(), codeEdit.getText().toString(), areaCodeView.getText().toString().substring(1,areaCodeView.getText().length()).trim());
                    dismiss();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // areaCodeView is assigned after the click listeners above, which is fine because they
        // only read it when tapped, after the constructor has finished.
        areaCodeView = view.findViewById(R.id.tv_area_code);
        areaCodeView.setText("+86");
        areaCodeView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a SettingActivity host can open the area code picker; it receives
                        // the result under request code 105. For other hosts the tap does nothing.
                        if(context instanceof SettingActivity)
                            ((SettingActivity)context).startActivityForResult(new Intent((SettingActivity)context, AreaCodeActivity.class),105);
                    }
                }
        );
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The text should keep its leading "+", because the code request and confirm drop the first
     * character: "86" would be sent as "6", and an empty string makes substring throw.
     */
    public void setAreaCode(String cn_area_code) {
        if(areaCodeView != null){
            areaCodeView.setText(cn_area_code);
        }
    }
}
