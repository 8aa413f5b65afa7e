/*
 * Shows a full-width dialog pinned to the bottom of the screen with a text field and a send
 * button, built once by the constructor through setup. Pressing send hands the trimmed text to the
 * registered OnSendListener and closes the dialog, while blank or whitespace-only text leaves it
 * open and calls nothing. A KeyboardWatcher on the host Activity closes the dialog whenever it
 * reports the keyboard shown and dismissOnKeyboard is true.
 */
package com.quatelio.artfire.aliyun.upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.KeyboardWatcher;

public class InputDialog extends Dialog {

    public Context context;
    public View view;

    private EditText messageInput;
    private Button sendButton;
    private OnSendListener sendListener;
    private InputMethodManager inputMethodManager;
    private SelectFaceHelper faceHelper;

    public void setOnSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    /**
     * The context is cast to Activity in setup, so passing any other Context throws
     * ClassCastException.
     */
    public InputDialog(@NonNull Context context) {
        super(context, R.style.inputDialog);
        setup(context);
    }

    /**
     * Field initializers run after super() and before setup, so this is already true when the
     * keyboard listener is registered.
     */
    private boolean dismissOnKeyboard = true;

    public void setup(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.alive_play_dialog_input, null);
        setContentView(view);

        sendButton = (Button) findViewById(R.id.send);
        messageInput = (EditText) findViewById(R.id.et_message);
        messageInput.requestFocus();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The width is changed on the attributes object, so it only takes effect once the
        // attributes are written back here.
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != messageInput
                        && !TextUtils.isEmpty(
                        messageInput.getText().toString().trim())) {
                    if (null != sendListener) {
                        // The listener is optional; without one the text is dropped, but the
                        // dialog still closes.
                        sendListener.onSend(messageInput.getText().toString().trim());
                    }
                    dismiss();
                }
            }
        });

        KeyboardWatcher keyboardWatcher = new KeyboardWatcher((Activity) context);
        keyboardWatcher.setOnKeyboardChangeListener(new KeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChange(final boolean isShow, final int keyboardHeight) {

                DebugLog.log("TTTT", "isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
                if (isShow && dismissOnKeyboard) {
                    dismiss();
                }
            }
        });
    }

    public interface OnSendListener {
        void onSend(String data);
    }
}
