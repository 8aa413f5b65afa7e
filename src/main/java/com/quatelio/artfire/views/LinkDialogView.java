/*
 * Modal dialog that collects a link, a title and a two-state type flag, and hands all three to the
 * caller's MyInterface when confirm passes validation. The constructor inflates the layout, builds
 * a non-cancelable Dialog and wires the type toggle and the confirm button. The caller may then
 * preset fields with setUrl, setTitle and setLinktype, gives the cancel button its text and
 * handler through setCanel, and calls show. linktype is the state shared by the toggle,
 * setLinktype and the confirm callback.
 */
package com.quatelio.artfire.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.ToastHelper;

/**
 * 链接输入弹框
 */
public class LinkDialogView {
    /**
     * Receives link, title and type. It is called only from the confirm button, and only after
     * both text checks pass.
     */
    public MyInterface myInterface;
    TextView btn_ok, btn_canel;
    EditText et_link, et_link_title;
    Context context;
    Dialog dialog;
    TextView tv_video;
    /**
     * "1" with a grey toggle by default. One tap on tv_video makes it "2" with a gold toggle.
     */
    String linktype = "1";
    TextView tv_con, tv_con2;
    LinearLayout buttonLayout;

    public LinkDialogView(final Context context, final MyInterface iface) {
        this.context = context;
        myInterface = iface;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ask1, null);
        et_link = (EditText) view.findViewById(R.id.et_link);
        et_link_title = (EditText) view.findViewById(R.id.et_link_title);
        tv_video = (TextView) view.findViewById(R.id.tv_video);
        dialog = new Dialog(context, R.style.dialog2);
        // With setCancelable(false) and no cancel on outside touch, neither back nor a tap outside
        // closes the dialog. It closes through confirm, the setCanel listener or a direct dismiss
        // call.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes only the search key. Returning false lets every other key reach the
                // dialog's default handling.
                return keyCode == KeyEvent.KEYCODE_SEARCH;
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Log.i("", "");
            }
        });

        btn_ok = (TextView) view.findViewById(R.id.bnConfirm);
        btn_canel = (TextView) view.findViewById(R.id.bnCancel);

        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between "1" and "2". Any other value set through setLinktype, e.g. "3",
                // becomes "1" on the first tap.
                if (linktype.equals("1")) {
                    linktype = "2";
                    tv_video.setBackgroundResource(R.drawable.gold_round);
                } else {
                    linktype = "1";
                    tv_video.setBackgroundResource(R.drawable.grey_round);
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is a length check only, so a link of a single space passes. The link is
                // checked before the title, so when both are empty only the link toast shows.
                if (et_link.getText().toString().length() < 1) {
                    ToastHelper.showTopToast(context, context.getString(R.string.write_correct_link));
                } else if (et_link_title.getText().toString().length() < 1) {
                    ToastHelper.showTopToast(context, context.getString(R.string.title_not_null));
                } else {
                    // The dialog is dismissed only after the callback returns. On a failed check
                    // it stays open and keeps the typed text.
                    myInterface.method(et_link.getText().toString(), et_link_title.getText().toString(), linktype);
                    dismiss();
                }
            }
        });

    }

    public void show() {
        dialog.show();
    }

    /**
     * Sets the cancel button's text and its only click handler, since the constructor attaches
     * none. The listener given here must call dismiss for cancel to close the dialog.
     */
    public void setCanel(String txt, View.OnClickListener listener) {
        btn_canel.setText(txt);
        btn_canel.setOnClickListener(listener);
    }

    public void setUrl(String url) {
        et_link.setText(url);
    }

    /**
     * Uses the same colour mapping as the toggle: "1" is grey and any other value is gold. The
     * value is stored as given, and a null type throws at equals.
     */
    public void setLinktype(String type) {
        if (type.equals("1")) {
            tv_video.setBackgroundResource(R.drawable.grey_round);
        } else {
            tv_video.setBackgroundResource(R.drawable.gold_round);
        }
        linktype = type;
    }

    public void setTitle(String title) {
        et_link_title.setText(title);
    }

    /**
     * Does nothing when the dialog is not showing, so a dismiss after a confirm has no effect.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface MyInterface {
        public void method(String link, String title, String type);
    }
}
