/*
 * Bottom-anchored dialog for posting a comment as text with emoji, or as a recorded MP3 voice
 * clip. Panel changes go through switchPanel, which hides the soft keyboard and 200 ms later posts
 * a message that InputHandler uses to toggle the emoji or recording panel; canDismiss stops the
 * keyboard watcher from closing the dialog in that gap. Recording is a three-state machine in
 * recordState, advanced by taps on the big record image, with timerTask ticking every second. Text
 * goes straight to OnSendListener, while audio is first uploaded through OssHelper and the
 * returned URL is passed on.
 */
package com.quatelio.artfire.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.czt.mp3recorder.MP3Recorder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.community.adapter.CommnuityCommentListAdapter;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.views.CircleProgressView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class CommentInputDialog extends Dialog {
    LinearLayout recordingLayout;
    private LinearLayout toolLayout;
    private RelativeLayout upPartLayout;
    private LinearLayout parentLayout;
    LinearLayout sendLayout;
    private OnSendListener listener;
    private InputMethodManager inputMethodManager;
    private SelectFaceHelper faceHelper;
    /**
     * False from a switchPanel(0) or switchPanel(3) call until InputHandler handles the delayed
     * message, so a keyboard-shown event in that gap does not dismiss the dialog; every message
     * that reaches the end of handleMessage sets it back to true.
     */
    private boolean canDismiss = true;
    public Context context;
    public View rootView;
    private Button sendButton;
    private EditText editText;
    private ImageView emojiButton;
    private ImageView recordImage;

    private BaseQuickAdapter adapter;
    private String hint;

    /**
     * Tick period of timerTask; the progress and the "00:ss" label count one unit per tick, so
     * they assume exactly one second.
     */
    private static final int INTERVAL_MS = 1000;
    /**
     * Wall-clock milliseconds; recordSeconds is their difference in whole seconds and is sent
     * along with the uploaded audio URL.
     */
    private long recordStartTime;
    private long recordStopTime;
    private int recordSeconds;

    /**
     * Non-null only while a recording runs; stopRecording, dismiss and a failed start all set it
     * back to null.
     */
    private MP3Recorder recorder;
    private String fileName;
    /**
     * Stays set after recording stops, so preview playback and the send button can still read the
     * file.
     */
    private String audioPath;
    private String tempContent;
    private String tempTag;


    /**
     * Leaves hint null and mode at its initial value of 1, so the record button is shown.
     */
    public CommentInputDialog(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    /**
     * hint and mode are assigned before initViews because initViews reads both: hint becomes the
     * prefixed hint text, mode 1 shows the record button and mode 2 hides it, and any other value
     * leaves its layout visibility as it is.
     */
    public CommentInputDialog(@NonNull Context context, int themeResId, String hint, BaseQuickAdapter adapter,int mode) {
        super(context, themeResId);
        this.hint = hint;
        this.adapter = adapter;
        this.mode = mode;
        initViews(context);
    }
    protected CommentInputDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews(context);
    }

    /**
     * InputHandler tells the record-panel toggle apart from the emoji-panel toggle by this what
     * value.
     */
    public static final int MSG_TOGGLE_RECORD = 69657;

    /**
     * Handles the delayed panel-toggle messages from switchPanel on the handler's looper; if the
     * weak reference has been cleared it returns early, otherwise it works on the outer dialog's
     * fields directly.
     */
    private class InputHandler extends Handler {
        private WeakReference<CommentInputDialog> dialogRef;

        public InputHandler(CommentInputDialog dialog) {
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CommentInputDialog dialog = dialogRef.get();
            if (dialog == null) {
                return;
            }
            if (msg.what == AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI) { //切换表情面板
                // The emoji helper is built lazily on the first emoji toggle, inside toolLayout,
                // and the keyboard is hidden once more at that point.
                if (faceHelper == null) {
                    faceHelper = new SelectFaceHelper(context, toolLayout);
                    faceHelper.setFaceOpreateListener(faceListener);
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
                }
                // The two panels exclude each other: toggling the emoji panel always hides the
                // recording panel, and toggling the recording panel hides the emoji panel.
                if (toolLayout.getVisibility() == View.VISIBLE) {
                    toolLayout.setVisibility(View.GONE);
                } else {
                    toolLayout.setVisibility(View.VISIBLE);
                }
                recordingLayout.setVisibility(View.GONE);
            }else if(msg.what == MSG_TOGGLE_RECORD){
                if (recordingLayout.getVisibility() == View.VISIBLE) {
                    recordingLayout.setVisibility(View.GONE);
                } else {
                    recordingLayout.setVisibility(View.VISIBLE);
                }
                toolLayout.setVisibility(View.GONE);
            }
            // Lets a later keyboard-shown event dismiss the dialog again, now that the delayed
            // panel switch is done.
            canDismiss = true;
        }
    }

    /**
     * Built in a field initializer, which runs before any constructor body, so it already exists
     * when initViews wires listeners that post to it.
     */
    private InputHandler handler = new InputHandler(this);

    private boolean recording = false;
    /**
     * The same static player that MusicPlayerManager.getPlayer hands out, so the preview here and
     * MusicPlayerManager.stopPlayback act on one instance.
     */
    static MediaPlayer mediaPlayer ;

    /**
     * 1 shows the voice record button and 2 hides it; initViews reads it only once.
     */
    private int mode =1 ;
    /**
     * Called from every constructor: inflates the layout, binds views, makes the window a
     * full-width sheet at the bottom of the screen and wires all click and keyboard listeners.
     */
    public void initViews(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.input_dialog_layout, null);
        setContentView(rootView);
        upPartLayout = (RelativeLayout) findViewById(R.id.input_up_part_on_multiple_chatfile);
        sendButton = (Button) findViewById(R.id.btn_send);
        editText = (EditText) findViewById(R.id.edit_on_multiple_chatfile);
        emojiButton = (ImageView) findViewById(R.id.img_emoji);//表情
        parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
        toolLayout = (LinearLayout) findViewById(R.id.add_tool);
        sendLayout = (LinearLayout) findViewById(R.id.ll_send);
        recordingLayout = (LinearLayout) findViewById(R.id.rl_recording);
        recordImage = (ImageView)findViewById(R.id.img_record);
        progressView = (CircleProgressView)findViewById(R.id.circle_progress);
        sendText = (TextView)findViewById(R.id.tv_send);
        lengthText = (TextView) findViewById(R.id.chat_tv_sound_length);
        recordBigImage = (ImageView)findViewById(R.id.img_record_big);
        cancelText = (TextView)findViewById(R.id.tv_cancel);


        editText.requestFocus();

        if(mode == 1){
            recordImage.setVisibility(View.VISIBLE);
        }else if(mode == 2){
            recordImage.setVisibility(View.GONE);
        }


        // Fetched once here; the cancel, send and playback code use this reference afterwards.
        mediaPlayer = MusicPlayerManager.getPlayer();
        progressView.setProgress(0);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when the soft
        // keyboard opens.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);


        // A non-empty hint is shown after a fixed comment label; a null or empty hint keeps the
        // layout's own hint.
        if (hint != null && !TextUtils.isEmpty(hint)) {
            editText.setHint("评论："+hint);
        }


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The emptiness check uses the trimmed text, so whitespace-only input is not
                    // sent. The third argument is always "" for text.
                    if(!editText.getText().toString().trim().equals("")){
                        listener.sendMessage(OnSendListener.TYPE_TEXT,editText.getText().toString().trim(),"");
                    }
                }
            }
        });

        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPanel(3);
            }
        });

        // The context must be an Activity, or this cast throws ClassCastException. When the
        // watcher reports the keyboard hidden, both panels close; when it reports it shown and no
        // panel switch is pending, the whole dialog is dismissed.
        new KeyboardWatcher((Activity) context).setOnKeyboardChangeListener(new KeyboardWatcher.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChange(boolean show, int keyboardHeight) {
                if (!show) {
                    switchPanel(2);
                } else {
                    if (canDismiss) {
                        dismiss();
                    }
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPanel(2);
            }
        });

        recordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks any voice playing in a community comment list and the shared player to stop
                // before the recording panel is toggled.
                if(adapter instanceof CommnuityCommentListAdapter){
                    ((CommnuityCommentListAdapter)adapter).stopVoice();
                }
                MusicPlayerManager.stopPlayback();

                switchPanel(0);
            }
        });
        recordBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without RECORD_AUDIO the tap only requests it, with request code 1, and does not
                // record; the user has to tap again after granting.
                if (!PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                }else{
                    //点击录制的时候  录制计时
                    recording = true ;
                    // Hides the text input row and turns off outside-touch dismissal, then
                    // advances the state machine with the current recordState. An IOException from
                    // starting the recorder is only logged here, after handleRecordState has
                    // already rolled the state back.
                    upPartLayout.setVisibility(View.INVISIBLE);
                    setCanceledOnTouchOutside(false);//点击圆形框外圈的时候 dialog不消失

                    try {
                        handleRecordState(recordState);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Throws the take away in the UI: stops playback, clears the progress, label and image,
        // returns recordState to 1, hides the send row, shows the text row again, allows
        // outside-touch dismissal and focuses the text field.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    MusicPlayerManager.stopPlayback();
                }
                progressView.setProgress(0);
                lengthText.setText("00:00");
                recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                recordState = 1;
                sendLayout.setVisibility(View.INVISIBLE);
                upPartLayout.setVisibility(View.VISIBLE);
                setCanceledOnTouchOutside(true);
                editText.requestFocus();
            }
        });

        // Resets the recording UI to state 1 and toggles the recording panel through
        // switchPanel(0) before the upload starts.
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressView.setProgress(0);
                if (mediaPlayer != null) {
                    MusicPlayerManager.stopPlayback();
                }
                recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                lengthText.setText("00:00");
                recordState = 1;
                switchPanel(0);
                sendLayout.setVisibility(View.INVISIBLE);

                // readFileBytes returns null when audioPath cannot be opened or read; in that case
                // an error toast is shown and nothing is uploaded.
                if(AudioPlayerHolder.readFileBytes(audioPath) == null){
                    ToastHelper.showTopToast(context,context.getString(R.string.current_record_error));
                    return;
                }

                OssHelper ossHelper = new OssHelper();
                // Uploads the bytes under a generated .mp3 path. On success the listener gets
                // TYPE_AUDIO, the returned URL as content and recordSeconds as a string, for
                // example "7" for a 7-second clip; on failure only a toast is shown.
                ossHelper.uploadBytes(AudioPlayerHolder.readFileBytes(audioPath), OssPathUtils.buildYikeFilePath("taolunqu", "area", ".mp3"), new OssHelper.OssTransferCallback() {
                    @Override
                    public void onSuccess(String url) {
                        if(listener != null){
                            listener.sendMessage(OnSendListener.TYPE_AUDIO, url, recordSeconds + "");
                        }
                    }

                    @Override
                    public void onError() {
                        ToastHelper.showTopToast(context," 发送失败 ");
                    }
                });
            }
        });

    }
    /**
     * Counts a touch as outside when it lies more than the window touch slop beyond the decor
     * view's bounds; with a slop of 16, x = -20 counts as outside and x = -10 does not.
     */
    private boolean isTouchOutside(Context context, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        isTouchOutside(getContext(), event) ;
        return super.onTouchEvent(event);
    }

    public void setSendListener(OnSendListener listener) {
        this.listener = listener;
    }

    /**
     * content carries the trimmed text or the uploaded URL; the third argument is "" for text and
     * the duration in whole seconds for audio.
     */
    public interface OnSendListener {
        int TYPE_AUDIO = 3;
        int TYPE_TEXT = 1;
        void sendMessage(int type, String content, String mediaUrl);
    }

    /**
     * 控制显示相应的输入方式界面
     *
     * @param which 输入方式选择
     */
    public void switchPanel(int which) {
        // 0 and 3 hide the keyboard, block keyboard-triggered dismissal and, 200 ms later, post
        // the record-panel or emoji-panel toggle message to InputHandler. 2 only hides both
        // panels. Any other value, 1 included, does nothing.
        switch (which) {
            case 0:
                canDismiss = false;
                inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = MSG_TOGGLE_RECORD;
                        handler.sendMessage(msg);
                    }
                }, 200);
                break;
            case 2:
                toolLayout.setVisibility(View.GONE);
                recordingLayout.setVisibility(View.GONE);
                break;
            case 3:
                canDismiss = false;
                inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI; //切换表情面板
                        handler.sendMessage(msg);
                    }
                }, 200);
                break;
            default:
                break;
        }
    }

    /**
     * 插入自定义表情对应的spannableString
     */
    SelectFaceHelper.OnFaceOprateListener faceListener = new SelectFaceHelper.OnFaceOprateListener() {
        // Appends the span at the end of the text, not at the cursor; a null span is ignored.
        @Override
        public void onFaceSelected(SpannableString spanFace) {
            if (spanFace != null) {
                editText.append(spanFace);
            }
        }

        @Override
        public void onFaceDeleted() {
            int selection = editText.getSelectionStart();
            String text = editText.getText().toString();
            // A cursor at 0, or -1 when there is no selection, fails this check, so nothing is
            // deleted.
            if (selection > 0) {
                String charBeforeCursor = text.substring(selection - 1, selection);
                // Matches when the character before the cursor is ']'. It then deletes back to
                // the nearest '[' before it, e.g. "hi[smile]" becomes "hi". Otherwise one
                // character before the cursor is removed.
                int start = text.lastIndexOf("[", selection - 1);
                if ("]".equals(charBeforeCursor) && start >= 0) {
                    int end = selection;
                    editText.getText().delete(start, end);
                    return;
                }
                editText.getText().delete(selection - 1, selection);
            }
        }
    };
    CircleProgressView progressView;
    TextView sendText;
    TextView lengthText;
    ImageView recordBigImage;
    TextView cancelText;




    /**
     * 1 means ready to record, 2 recording, 3 recorded and ready to play. handleRecordState,
     * stopRecording and the cancel and send buttons change it.
     */
    private int recordState = 1;

    /**
     * The parameter shadows the field, so the field is updated only through this.recordState.
     * State 1 starts recording and moves to 2; state 2 stops, moving to 3, or back to 1 for a
     * too-short take; state 3 toggles playback and stays at 3.
     */
    public void handleRecordState(int recordState) throws IOException {
        switch (recordState) {
            case 1: //初始状态 开始录制 保存到本地
                recordStartTime = System.currentTimeMillis();
                lengthText.setText("00:00");
                // The first tick fires one second after the start, and timerTask then reschedules
                // itself.
                handler.postDelayed(timerTask, INTERVAL_MS);
                this.recordState = 2;
                recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3));
                // The name is the upper-cased MD5 hex of the user id joined with the current
                // timestamp, so it changes with every new timestamp.
                fileName = Md5Util.md5Utf8Hex(AppConfig.userUmiid + DateUtils.getCurrentTimestamp()).toUpperCase();
                // The path is AppConfig.filesDirPath with the name and ".mp3" appended directly.
                audioPath = AppConfig.filesDirPath + fileName + ".mp3";

                recorder = new MP3Recorder(new File(audioPath));
                // If the recorder fails to start, the timer, state, recorder and image are all
                // rolled back to state 1 before the exception is rethrown, so the next tap tries a
                // fresh recording.
                try {
                    recorder.start();
                } catch (IOException e) {
                    handler.removeCallbacks(timerTask);
                    this.recordState = 1;
                    recorder = null;
                    recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                    throw e;
                }
                break;
            case 2: //停止录制
                stopRecording();
                break;
            case 3: //播放录制的音频
                recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3_b));
                togglePlayback();
                break;
            default:
                break;
        }

    }

    /**
     * Called by a tap in state 2 and by timerTask at 60 seconds. It stops the recorder, then
     * either discards the take or moves to state 3, shows the send row and writes the length; in
     * both cases it cancels the timer and clears recorder.
     */
    void stopRecording() {
        if (recorder != null) {
            recorder.stop();
        }
        recordStopTime = System.currentTimeMillis();
        this.recordState = 3;
        // Uses a fresh clock reading, not recordStopTime: a tap 800 ms after start counts as too
        // short, so the state returns to 1, a toast is shown and the file is deleted if it exists.
        if(System.currentTimeMillis()-recordStartTime<1000){  //录制时间小于1s的时候 报错
            this.recordState = 1;
            lengthText.setText("00:00");
            recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3_a));
            ToastHelper.showToast(context,"  录制时间过短  ");

            File file = new File(audioPath);
            if(file.exists()){
                file.delete();
            }

            handler.removeCallbacks(timerTask);

            if (recorder != null) {
                recorder = null;
            }
            return;
        }
        sendLayout.setVisibility(View.VISIBLE);
        // Integer division truncates: 9,999 ms gives 9 seconds, shown as "00:09", and 12,300 ms
        // gives 12, shown as "00:12".
        recordSeconds = (int) ((recordStopTime - recordStartTime) / 1000);

        if (recordSeconds < 10) {
            lengthText.setText("00:0" + recordSeconds);
        } else {
            lengthText.setText("00:" + recordSeconds);
        }

        handler.removeCallbacks(timerTask);

        if (recorder != null) {
            recorder = null;
        }
        recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3_b));
    }

    /**
     * Cancels the pending tick and stops a running recorder before closing, so neither keeps
     * running once the dialog is gone; the keyboard watcher also calls this.
     */
    @Override
    public void dismiss() {
        handler.removeCallbacks(timerTask);
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        super.dismiss();
    }

    /**
     * Runs on the handler's thread about once a second. It shows the whole seconds elapsed as
     * progress and as "00:ss", and from 60 seconds on it sets recordSeconds and calls
     * stopRecording instead of posting itself again; for example 60,400 ms gives 60. An exception
     * is logged and also ends the chain, because no new post is made.
     */
    Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            try {
                long elapsedTime = System.currentTimeMillis() - recordStartTime;
                int percent = (int) (elapsedTime / 1000);
                progressView.setProgressNotInUiThread(percent);  //更新圆形进度条
                if(percent<10){
                    lengthText.setText("00:0" + (percent));
                }else{
                    lengthText.setText("00:" + (percent));
                }
                if(percent>59){
                    recordSeconds = percent;
                    stopRecording();
                }else{
                    handler.postDelayed(this, INTERVAL_MS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 播放录制的音频文件
     *
     * @throws IOException
     */
    public void togglePlayback() throws IOException {
        // Toggles a preview of audioPath on the shared player. A playing player is stopped and
        // reset; otherwise it is reset first, because setDataSource is only allowed in the idle
        // state, then loaded and started asynchronously once prepared. When playback completes,
        // the player is stopped and reset and the image goes back to the ready-to-play drawable.
        if(mediaPlayer.isPlaying()){   //正在播放音频的时候
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3_b));
        }else{ //彻底停止了
            recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3_c));
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    recordBigImage.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_tab_mp3_b));
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.prepareAsync();
        }

    }

}
