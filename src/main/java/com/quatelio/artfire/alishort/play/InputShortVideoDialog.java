/*
 * A bottom-anchored input dialog for typing a message with emoji, which passes the trimmed text to
 * a SendMessageListener, either for one recipient or for the video. init inflates the layout and
 * wires the send button, the emoji button, a KeyboardWatcher and the text field. Tapping the emoji
 * button hides the keyboard, then 200 ms later posts a message that TaskHandler turns into
 * building the face picker once and toggling the tool panel. isHide is cleared during that switch,
 * so the watcher does not dismiss the dialog on keyboard events; TaskHandler sets it back to true.
 */
package com.quatelio.artfire.alishort.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatelio.artfire.R;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.KeyboardWatcher;

import java.lang.ref.WeakReference;

public class InputShortVideoDialog extends Dialog {

    private Button sendBut;
    private EditText etMessage;
    private LinearLayout addTool;
    private ImageView imgEmoji;
    public View mRootView;
    public Context mContext;
    private String mId;
    private SelectFaceHelper mFaceHelper;
    private SendMessageListener messageListener;
    /**
     * Created with no Looper argument, so it runs the delayed emoji-panel message on the thread
     * that built the dialog.
     */
    private TaskHandler mHandler = new TaskHandler(this);
    private InputMethodManager  inputMethodManager;
    /**
     * While false, a keyboard-shown event does not dismiss the dialog.
     */
    private boolean isHide=true;

    private String mName;

    public InputShortVideoDialog(@NonNull Context context) {
        // Only this constructor applies the inputDialog style; mName and mId stay null, so no
        // reply hint is set and Send always goes to sendMessageToVideo.
        super(context, R.style.inputDialog);
        init(context);
    }

    public InputShortVideoDialog(@NonNull Context context,String mName,String mId) {
        super(context);
        // Assigned before init because init reads mName for the hint, and the send listener reads
        // mId.
        this.mName = mName;
        this.mId = mId;
        init(context);
    }

    public void setSendMessageListener(SendMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void init(Context context) {
        this.mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.short_video_dialog_input, null);
        setContentView(mRootView);
        sendBut = findViewById(R.id.send);
        etMessage = findViewById(R.id.et_message);
        addTool = findViewById(R.id.add_tool);
        imgEmoji = findViewById(R.id.img_emoji);

        etMessage.requestFocus();
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // ADJUST_NOTHING stops the window from resizing when the keyboard appears; the dialog
        // spans the full width at the bottom.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);

        if (mName != null) {
            etMessage.setHint("回复：" + mName);
        }

        sendBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageListener != null) {
                    // The dialog is dismissed after Send even when no listener is set or the text
                    // is empty.
                    if (mId!=null){
                        messageListener.sendMessageToOne(etMessage.getText().toString().trim(),mId+"");
                    }else {
                        messageListener.sendMessageToVideo(etMessage.getText().toString().trim());
                    }
                }
                dismiss();
            }
        });

        imgEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the keyboard is hidden, so keyboard events during the switch to
                // emoji do not dismiss the dialog.
                isHide=false;
                inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                // 隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(etMessage.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The 200 ms delay gives the keyboard time to hide before the panel is toggled.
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

        // The cast makes init throw ClassCastException when the dialog is built from a
        // non-Activity context.
        KeyboardWatcher keyboardWatcher = new KeyboardWatcher((Activity) context);
        keyboardWatcher.setOnKeyboardChangeListener(new KeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                DebugLog.log("TTTT", "isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");
                // Hiding the keyboard also hides the panel; after an emoji tap, the handler's
                // toggle then shows it again.
                if (!isShow) {
                    addTool.setVisibility(View.GONE);
                } else {
                    if(isHide){
                        dismiss();
                    }
                }
            }
        });

        etMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTool.setVisibility(View.GONE);
            }
        });

    }

    // 消息发送接口
    public static interface SendMessageListener {
        public void sendMessageToOne(String message, String userId);
        public void sendMessageToVideo(String message);
    }

    private class TaskHandler extends Handler {
        private WeakReference<InputShortVideoDialog> mWeakBanner;

        public TaskHandler(InputShortVideoDialog banner) {
            mWeakBanner = new WeakReference<InputShortVideoDialog>(banner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final InputShortVideoDialog dialog = mWeakBanner.get();
            if (dialog != null) {
                if (msg.what == AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI) {
                    // The picker is built lazily on the first emoji tap and fills addTool.
                    if (mFaceHelper == null) {
                        mFaceHelper = new SelectFaceHelper(mContext, addTool);
                        mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etMessage.getWindowToken(), 0); // 强制隐藏键盘
                    }
                    // A second emoji tap hides the panel again.
                    if (addTool.getVisibility() == View.VISIBLE) {
                        addTool.setVisibility(View.GONE);
                    } else {
                        addTool.setVisibility(View.VISIBLE);
                    }
                }

                // Reset on every message handled while the dialog is still referenced.
                isHide=true;
            }
        }
    }

    SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString name) {
            // A null name is ignored; the face is appended at the end of the text, not at the
            // cursor.
            if (name != null) {
                etMessage.append(name);
            }
        }
        @Override
        public void onFaceDeleted() {
            // Deletes a whole bracketed token when the cursor follows "]": for "hi[smile]" with
            // the cursor at 9, lastIndexOf("[", 8) is 2, so range 2..9 is removed and "hi"
            // remains. Otherwise one character is deleted. At position 0 nothing happens.
            int selection = etMessage.getSelectionStart();
            String text = etMessage.getText().toString();
            if (selection > 0) {
                if ("]".equals(text.substring(selection - 1, selection))) {
                    int end = text.lastIndexOf("[", selection - 1) ;
                    if (end >= 0) {
                        etMessage.getText().delete(end, selection);
                        return;
                    }
                }
                etMessage.getText().delete(selection - 1, selection);
            }
        }
    };

}
