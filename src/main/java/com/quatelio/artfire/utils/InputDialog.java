/*
 * Shows a full-width, bottom-anchored dialog for writing a comment, with a send button and an
 * emoji panel (addTool) used in place of the keyboard. Sending passes the trimmed text to a
 * SendMessageListener. The emoji button hides the keyboard, then 200 ms later posts a message to
 * TaskHandler, which builds the emoji helper once and toggles the panel. The isHide flag links
 * these paths to the KeyboardWatcher callback: while it is true, a keyboard-shown report dismisses
 * the dialog, and a keyboard-hidden report always hides the panel.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;

import java.lang.ref.WeakReference;

public class InputDialog extends Dialog {
    public Context mContext;
    private Button sendBut;
    private EditText etMessage;
    public View mRootView;
    private SendMessageListener messageListener;
    private ImageView imgEmoji;
    private InputMethodManager inputMethodManager;
    private CommunityAbsorbedBean.AppendDataBean.ListBean itemBean;
    private LinearLayout llParent;
    private LinearLayout addTool;
    /**
     * Created along with the dialog, so it runs on the looper of the thread that builds the
     * dialog, and it holds the dialog only weakly.
     */
    private TaskHandler mHandler = new TaskHandler(this);
    private SelectFaceHelper mFaceHelper;
    /**
     * False only from an emoji-button tap until TaskHandler handles its message; during that
     * window a keyboard-shown report does not dismiss the dialog.
     */
    private boolean isHide = true;
    private String mId;
    private String mName;


    public InputDialog(@NonNull Context context, int themeResId, CommunityAbsorbedBean.AppendDataBean.ListBean itemBean) {
        super(context, themeResId);
        // Set before init because init reads itemBean for the hint. The other constructors leave
        // it null, so they show no hint.
        this.itemBean = itemBean;
        init(context);
    }

    protected InputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    public InputDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.input_dialog_layout, null);
        setContentView(mRootView);
        sendBut = (Button) findViewById(R.id.btn_send);
        etMessage = (EditText) findViewById(R.id.edit_on_multiple_chatfile);
        imgEmoji = (ImageView) findViewById(R.id.img_emoji);
        llParent = (LinearLayout) findViewById(R.id.ll_parent);
        addTool = (LinearLayout) findViewById(R.id.add_tool);
        etMessage.requestFocus();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window is not resized for the keyboard. Keyboard state comes from
        // KeyboardWatcher instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        if (itemBean != null) {
            etMessage.setHint("评论：" + itemBean.getUserName());
        }
        sendBut.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The empty check uses the trimmed text, so whitespace-only input is not sent.
                if (messageListener != null && !VdsAgent.trackEditTextSilent(etMessage).toString().trim().equals("")) {
                    // The text is read again and trimmed; this method does not clear the field
                    // after handing it over.
                    messageListener.sendMessage(VdsAgent.trackEditTextSilent(etMessage).toString().trim());
                }
            }
        });

        imgEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                isHide = false;
                inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(etMessage.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The keyboard-hidden callback below sets addTool to GONE, so the final panel
                // state depends on that callback running before this delayed toggle.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI;
                        mHandler.sendMessage(message);
                    }
                }, 200);
            }
        });
        // The Context is cast to Activity, so only an Activity context works; any other kind
        // throws ClassCastException while the dialog is being built.
        final KeyboardWatcher keyboardChangeListenerUtil = new KeyboardWatcher((Activity) context);
        keyboardChangeListenerUtil.setOnKeyboardChangeListener(new KeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                Log.e("TTTT", "isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
                // A closing keyboard always hides the emoji panel. An opening one dismisses the
                // dialog unless an emoji tap has cleared isHide.
                if (!isShow) {
                    addTool.setVisibility(View.GONE);
                } else {
                    if (isHide) {
                        dismiss();
                    }
                }
            }
        });
        etMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Tapping the text field hides the emoji panel.
                addTool.setVisibility(View.GONE);
            }
        });
    }

    public void setSendMessageListener(SendMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface SendMessageListener {
        void sendMessage(String message);
    }

    private class TaskHandler extends Handler {

        private WeakReference<InputDialog> mWeakBanner;

        public TaskHandler(InputDialog inputDialog) {
            mWeakBanner = new WeakReference<InputDialog>(inputDialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is read through the weak reference, and messages are dropped once it has
            // been collected; the fields used below belong to the enclosing dialog.
            InputDialog inputDialog = mWeakBanner.get();
            if (inputDialog != null) {
                switch (msg.what) {
                    case AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI:
                        // The emoji helper is built on the first toggle only and bound to addTool,
                        // and the keyboard is asked to hide again at that point.
                        if (mFaceHelper == null) {
                            mFaceHelper = new SelectFaceHelper(mContext, addTool);
                            mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(etMessage.getWindowToken(), 0);  //隐藏键盘
                        }
                        // Each message flips the panel: VISIBLE becomes GONE, and any other state
                        // becomes VISIBLE.
                        if (addTool.getVisibility() == View.VISIBLE) {
                            addTool.setVisibility(View.GONE);
                        } else {
                            addTool.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // isHide is reset after every message that reaches a live dialog, whatever its
                // what value.
                isHide = true;
            }
        }
    }

    /**
     * Chosen emoji are appended at the end of the text, not at the cursor, while deletion works
     * backward from the cursor.
     */
    SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString spanEmojiStr) {
            if (null != spanEmojiStr) {
                etMessage.append(spanEmojiStr);
            }
        }

        @Override
        public void onFaceDeleted() {
            // If the character before the cursor is ']' and a '[' precedes it, the whole bracketed token is removed; for
            // "hi[ok]" with the cursor at 6 that deletes 2 to 6 and leaves "hi". Otherwise one
            // character goes, and nothing happens at position 0.
            int selection = etMessage.getSelectionStart();
            String text = VdsAgent.trackEditTextSilent(etMessage).toString();
            if (selection > 0) {
                String charBeforeCursor = text.substring(selection - 1, selection);
                if ("]".equals(charBeforeCursor)) {
                    // The search for '[' starts at the ']' itself and moves left, so the nearest
                    // opening bracket wins, even with plain text between them.
                    int start = text.lastIndexOf("[", selection - 1);
                    int end = selection;
                    if (start >= 0) {
                        VdsAgent.trackEditTextSilent(etMessage).delete(start, end);
                        return;
                    }
                }
                VdsAgent.trackEditTextSilent(etMessage).delete(selection - 1, selection);
            }
        }
    };
}
