/*
 * Full-screen player for the shared audio player that starts and binds a playback service and
 * mirrors track info, progress, play state and prev/next availability from StatusInfo events on
 * the EventBus. Shared state lives in AppConfig (currentPlayItem, playList, isLoop, currentIndex)
 * and in the player held by MusicPlayerManager. The activity reads and writes that state but never
 * creates it. updatePlayInfo paints the track at creation and again on every index-2 event, and
 * each pass fetches the course's HTML manuscript. Manuscript images come from a local cache folder
 * or are downloaded, after which the whole text is drawn again. A bottom popup lists the play list
 * for picking tracks and toggling loop. Buttons go through the service binder, which stays null
 * until the connection completes.
 */
package com.quatelio.artfire.global;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.adapter.GlobalPlayAdapter;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.SlideDetailsLayout;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;
import com.quatelio.artfire.voiceCourse.bean.ManuscriptBean;
import com.quatelio.artfire.voiceCourse.holder.StatusInfo;
import com.quatelio.artfire.voiceCourse.service.PlayServer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GlobalPlayActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.img_root)
    ImageView imgRoot;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.img_headimage)
    ImageView imgHeadimage;
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_into_course)
    LinearLayout llIntoCourse;
    @BindView(R.id.img_pre)
    ImageView imgPre;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.sbr)
    SeekBar sbr;
    @BindView(R.id.tv_curr_duration)
    TextView tvCurrDuration;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_list_add_intocour)
    RelativeLayout rlListAddIntocour;
    @BindView(R.id.slide_detail_layout)
    SlideDetailsLayout slideDetailLayout;
    private Runnable runnable;
    private PlayServer.PlayBinder myBinder;
    private int position;
    private MediaPlayer voicePlayer;
    private SimpleDateFormat sdf;
    private PopupWindow pop;
    private GlobalPlayAdapter globalPlayAdapter;
    private LinearLayout llPopup;
    private ListView lvPlay;
    private ImageView imgLoop;
    private Handler mp3Handler;
    /**
     * Latest manuscript HTML, kept so that the image-download callback can draw the full text
     * again.
     */
    private String htmlStr;
    /**
     * fileName is set in UrlImageGetter.getDrawable and then read by downloadImage in the same
     * call, so the download saves under that image's name.
     */
    private String imgPath, fileName;
    private int screenWidth;
    private UrlImageGetter mImageGetter;

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_play_mp3;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hidePopupwindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are used right after this call, so they must already be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        position = getIntent().getIntExtra("position", 0);
        Intent serviceIntent = new Intent(GlobalPlayActivity.this, PlayServer.class);
        // Starting the service as well as binding it keeps it running after unbindService in
        // onDestroy, so playback outlives this screen.
        startService(serviceIntent);
        this.bindService(serviceIntent, connection, BIND_AUTO_CREATE);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        isShowTitle(false);
        screenWidth = DisplayUtils.getScreenWidth(this);
        ViewGroup.LayoutParams params = imgHeadimage.getLayoutParams();
        // Square cover: the screen width minus 120dp, e.g. 1080px at density 3 gives 1080 - 360 =
        // 720px on each side.
        params.width = screenWidth - DisplayUtils.dip2px(this, 120f);
        params.height = params.width;
        imgHeadimage.setLayoutParams(params);
        // myBinder is still null here because binding is asynchronous, so the list counter and
        // arrows are first set in onServiceConnected.
        updatePlayInfo();
        initPopupWindow();
        slideDetailLayout.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
            }
        });
    }

    @Override
    public void wingetListener() {
        llClose.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        imgPre.setOnClickListener(this);
        imgNext.setOnClickListener(this);
        llList.setOnClickListener(this);
        llIntoCourse.setOnClickListener(this);
        sbr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the finger lifts, not while dragging, so the time label and player
            // jump once. The progress is in milliseconds because the max is the player duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // sdf exists only after updatePlayInfo has run, which onCreate does before any
                // touch can occur.
                tvCurrDuration.setText(sdf.format(seekBar.getProgress()));
                if (voicePlayer != null) {
                    voicePlayer.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    //重新加载最新播放信息
    private void reloadPlayInfo() {
        updatePlayInfo();
    }

    /**
     * Reads AppConfig.currentPlayItem and the shared player, so both must be set before this
     * screen opens. Each call also sends a fresh manuscript request.
     */
    private void updatePlayInfo() {
        // The total-time label comes from the item's tag, while the bar length below comes from
        // the player's real duration.
        tvDuration.setText(AppConfig.currentPlayItem.getTag());
        voicePlayer = MusicPlayerManager.getPlayer();
        sdf = new SimpleDateFormat("mm:ss");
        // Formatting in UTC turns a millisecond count into elapsed time with no local offset:
        // 125000 gives "02:05". The minute field wraps at an hour, so 3700000 gives "01:40".
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        sbr.setMax(MusicPlayerManager.getPlayer().getDuration());
        tvTeacher.setText("导师：" + AppConfig.currentPlayItem.description);
        tvCourseName.setText(AppConfig.currentPlayItem.thumbPath);
        if (myBinder != null) {
            // The binder position is zero-based, so position 2 of a 5-item list shows "列表3/5".
            tvList.setText("列表" + (myBinder.position + 1) + "/" + AppConfig.playList.size());
            if (myBinder.position == 0) {
                imgPre.setImageResource(R.mipmap.previous_song_normal);
            } else {
                imgPre.setImageResource(R.mipmap.previous_song_highlight);
            }
            // Next is dimmed at the last index. With an empty list, size - 1 is -1, so position 0
            // also dims it.
            if (myBinder.position >= AppConfig.playList.size() - 1) {
                imgNext.setImageResource(R.mipmap.next_song_normal);
            } else {
                imgNext.setImageResource(R.mipmap.next_song_highlight);
            }
        }
        // A null or empty image path is passed on as an empty string, so both views get the
        // loaders' placeholder handling.
        if (TextUtils.isEmpty(AppConfig.currentPlayItem.imagePath)) {
            ImageLoader2.loadPlayPlaceholder("", imgHeadimage);
            ImageLoader2.loadBlurredPlaceholder("", imgRoot);
        } else {
            ImageLoader2.loadPlayPlaceholder(AppConfig.currentPlayItem.imagePath, imgHeadimage);
            ImageLoader2.loadBlurredPlaceholder(AppConfig.currentPlayItem.imagePath, imgRoot);
        }
        // Every refresh, including each track change, sends a new manuscript request.
        loadManuscript();
    }

    @Subscribe
    public void onEventMainThread(StatusInfo statusInfo) {
        if (statusInfo.getIndex() == 1) {
            // For index 1, getTotal carries the current position in milliseconds, which is used
            // for both the label and the bar.
            tvCurrDuration.setText(sdf.format(statusInfo.getTotal()));
            sbr.setProgress(statusInfo.getTotal());
        } else if (statusInfo.getIndex() == 2) {
            reloadPlayInfo();
        } else if (statusInfo.getIndex() == 3) {//播放或暂停
            // flagOne true means playing, so the button shows the stop icon.
            if (statusInfo.getFlagOne()) {
                imgPlay.setImageResource(R.mipmap.stop_voice_detail);
                // The adapter and pop are created together in initPopupWindow, so the adapter
                // check also guards pop. The list is only updated while it is visible.
                if (globalPlayAdapter != null && pop.isShowing()) {
                    updateListPlayingState(true);
                }
            } else {
                imgPlay.setImageResource(R.mipmap.play_voice_detail);
                if (globalPlayAdapter != null && pop.isShowing()) {
                    updateListPlayingState(false);
                }
            }
        } else if (statusInfo.getIndex() == 4) {
            if (statusInfo.getFlagOne()) {
                showBasePopupwindow();
            } else {
                hidePopupwindow();
            }
        } else if (statusInfo.getIndex() == 5) {
            // flagTwo and flagThree say whether a previous or next track exists.
            if (statusInfo.getFlagTwo()) {
                imgPre.setImageResource(R.mipmap.previous_song_highlight);
            } else {
                imgPre.setImageResource(R.mipmap.previous_song_normal);
            }

            if (statusInfo.getFlagThree()) {
                imgNext.setImageResource(R.mipmap.next_song_highlight);
            } else {
                imgNext.setImageResource(R.mipmap.next_song_normal);
            }
        }
    }

    /**
     * Reloads the adapter data first and then sets the checked flags on AppConfig.playList. While
     * playing, every item whose title equals the current item's title is checked, duplicates
     * included. When paused, all are cleared.
     */
    private void updateListPlayingState(boolean isPlaying) {
        globalPlayAdapter.updateData();
        if (isPlaying) {
            for (int i = 0; i < AppConfig.playList.size(); i++) {
                if (AppConfig.playList.get(i).getTitle().equals(AppConfig.currentPlayItem.title)) {
                    AppConfig.playList.get(i).setChecked(true);
                } else {
                    AppConfig.playList.get(i).setChecked(false);
                }
            }
            globalPlayAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < AppConfig.playList.size(); i++) {
                AppConfig.playList.get(i).setChecked(false);
            }
            globalPlayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_play:
                if (myBinder != null) {
                    // Ignored until the service connects.
                    myBinder.togglePlayPause();
                }
                break;
            case R.id.ll_close:
                finish();
                break;
            case R.id.ll_list:
                // The slide-in runs on the popup content. Both dismiss paths clear it so the next
                // open starts fresh.
                Animation bottomIn = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
                llPopup.startAnimation(bottomIn);
                pop.showAtLocation(llClose, Gravity.BOTTOM, 0, 0);
                // Checked flags are only rewritten while audio plays and the current title is
                // non-empty. Otherwise they keep whatever values they last had.
                if (MusicPlayerManager.getPlayer().isPlaying() && !TextUtils.isEmpty(AppConfig.currentPlayItem.title)) {
                    for (int i = 0; i < AppConfig.playList.size(); i++) {
                        if (AppConfig.playList.get(i).getTitle().equals(AppConfig.currentPlayItem.title)) {
                            AppConfig.playList.get(i).setChecked(true);
                        } else {
                            AppConfig.playList.get(i).setChecked(false);
                        }
                    }
                }
                if (globalPlayAdapter != null) {
                    globalPlayAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_pre:
                if (myBinder != null) {
                    myBinder.playPrevious();
                }
                break;
            case R.id.img_next:
                if (myBinder != null) {
                    myBinder.playNext();
                }
                break;
            case R.id.ll_into_course:
                // The course screen gets the current item's title as its "crid" extra.
                intent = new Intent(this, VoiceCoureseDetailActivity2.class).putExtra("crid", AppConfig.currentPlayItem.title);
                startActivity(intent);
                break;
        }
    }

    private void initPopupWindow() {
        globalPlayAdapter = new GlobalPlayAdapter(this, true);// 声明适配器
        globalPlayAdapter.updateData();
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.popupwindow_globalplay, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        lvPlay = (ListView) view.findViewById(R.id.lv_play);
        imgLoop = (ImageView) view.findViewById(R.id.img_loop);
        if (AppConfig.isLoop) {
            imgLoop.setImageResource(R.mipmap.loop_select);
        } else {
            imgLoop.setImageResource(R.mipmap.loop_unselect);
        }
        // With more than five tracks the list is fixed at 250dp and scrolls. Otherwise it keeps
        // its layout height.
        if (AppConfig.playList.size() > 5) {
            ViewGroup.LayoutParams params = lvPlay.getLayoutParams();
            params.height = DisplayUtils.dip2px(this, 250f);
            lvPlay.setLayoutParams(params);
        }
        lvPlay.setAdapter(globalPlayAdapter);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());// 设置背景图片
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button closeButton = (Button) view.findViewById(R.id.item2);
        lvPlay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a tap on a row whose index is outside the current play list.
                if (AppConfig.playList.size() > position) {
                    // Tapping the track that is already current, and only while
                    // AppConfig.currentIndex is 1, toggles pause instead of restarting it. Any
                    // other tap plays that index.
                    if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(AppConfig.playList.get(position).title) && AppConfig.currentIndex == 1) {
                        if (myBinder != null) {
                            myBinder.togglePlayPause();
                        }
                    } else {
                        myBinder.playTrack(position);
                    }
                }
            }
        });
        // A tap on the popup's root area dismisses it the same way as the close button.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                llPopup.clearAnimation();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                llPopup.clearAnimation();
            }
        });
        imgLoop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the old flag value, so after the flip it shows the new
                // state.
                if (AppConfig.isLoop) {
                    imgLoop.setImageResource(R.mipmap.loop_unselect);
                } else {
                    imgLoop.setImageResource(R.mipmap.loop_select);
                }
                AppConfig.isLoop = !AppConfig.isLoop;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bind and EventBus registration made in onCreate. The started service keeps
        // running.
        this.unbindService(connection);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Html.fromHtml calls getDrawable for each img tag while it builds the text. Returning null
     * leaves that image out, so non-http sources and not-yet-downloaded images are skipped until
     * the next render.
     */
    private class UrlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            if (source.startsWith("http")) {
                fileName = ImageUtil.getFileName(source);
                File file = new File(imgPath, fileName);
                // Cached images are looked up under imgPath by the name ImageUtil derives from the
                // URL. On a miss the download's callback draws the HTML again, and this time the
                // file is found.
                if (file.exists()) {
                    Bitmap bitmap = ImageUtil.loadSampledBitmap(file.getAbsolutePath());
                    drawable = ImageUtil.bitmapToDrawable(bitmap);
                    if (drawable != null) {
                        // Centres the image in the screen width minus 56dp: at 1080px and density
                        // 3, a 600px image gets (1080 - 168 - 600) / 2 = 156, so bounds run from
                        // 156 to 756. An image wider than 912px gives a negative margin.
                        int leftMargin = (screenWidth - DisplayUtils.dip2px(GlobalPlayActivity.this, 56f) - drawable.getIntrinsicWidth()) / 2;
                        int topMargin = (screenWidth - DisplayUtils.dip2px(GlobalPlayActivity.this, 56f) - drawable.getIntrinsicWidth()) / 2;
                        drawable.setBounds(leftMargin, 0, drawable.getIntrinsicWidth() + topMargin, drawable.getIntrinsicHeight());
                    }
                } else {
                    downloadImage(source);
                }
            }
            return drawable;
        }
    }

    private void loadManuscript() {
        // The cache folder and screen width must be set before Html.fromHtml calls the getter, so
        // they are set here ahead of the request.
        imgPath = getFilesDir().getAbsolutePath() + "/voiceImg";
        screenWidth = DisplayUtils.getScreenWidth(this);
        mImageGetter = new UrlImageGetter();
        // Only non-empty values are sent, so a logged-out user or an untitled item simply omits
        // that parameter.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title)) {
            params.put("courseid", AppConfig.currentPlayItem.title);
        }
        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int flag) {
                ManuscriptBean bean = GsonUtil.fromJson2(result, ManuscriptBean.class);
                // A response without appendData leaves the manuscript empty.
                if (bean == null || bean.getAppendData() == null) {
                    return;
                }
                htmlStr = bean.getAppendData().getArticle();
                // tvContent is checked because the reply can arrive after the view bindings were
                // cleared.
                if (tvContent != null && htmlStr != null && !TextUtils.isEmpty(htmlStr)) {
                    tvContent.setText(Html.fromHtml(htmlStr, mImageGetter, null));
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int flag) {
            }
        }.getRequest(GlobalPlayActivity.this, ApiUrls.getClassroomManuscriptUrl, params, false, false, false, null);
    }

    private void downloadImage(String imgUrl) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int flag) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int flag) {

            }

            // After the image is saved, the whole stored HTML is parsed again so that getDrawable
            // now finds the file.
            @Override
            public void downloadFile(File file, int flag) {
                if (tvContent != null && htmlStr != null && !TextUtils.isEmpty(htmlStr)) {
                    tvContent.setText(Html.fromHtml(htmlStr, mImageGetter, null));
                }
            }
        }.downloadFile(imgUrl, imgPath, fileName, this);
    }

    /**
     * Required by ResponseCallback; results delivered through the activity itself are dropped.
     */
    @Override
    public void analysisData(String tag, Object result, int errorCode) {

    }

    @Override
    public void errorhandle(String tag, Call call, Exception error, int errorCode) {

    }

    /**
     * onServiceDisconnected leaves myBinder as it was, so button calls still go to the old binder
     * reference.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        // Repeats the counter and arrow logic of updatePlayInfo, because the first updatePlayInfo
        // runs before the binder exists.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            myBinder = (PlayServer.PlayBinder) service;
            tvList.setText("列表" + (myBinder.position + 1) + "/" + AppConfig.playList.size());
            if (myBinder.position == 0) {
                imgPre.setImageResource(R.mipmap.previous_song_normal);
            } else {
                imgPre.setImageResource(R.mipmap.previous_song_highlight);
            }

            if (myBinder.position >= AppConfig.playList.size() - 1) {
                imgNext.setImageResource(R.mipmap.next_song_normal);
            } else {
                imgNext.setImageResource(R.mipmap.next_song_highlight);
            }
        }
    };
}
