/*
 * Shows a vertically paged feed of short videos, with one shared AliyunVodPlayer moved to
 * whichever page the PagerLayoutManager reports as selected. Pages of items come back from
 * loadData through analysisData and are appended to videoList, which the adapter reads to bind
 * each page's author, caption, course tags, topic tags, counters and its like, follow, comment and
 * share actions. startVIdeo points the player at the page's SurfaceView, prepares the URL
 * asynchronously and calls initVideo, so playback starts on prepare and the cover hides on the
 * first frame, after which a one-second handler loop updates the progress bar. onPause and onStop
 * pause the player and set isShow, so a recreated surface resumes playback instead of showing the
 * loader. onDestroy stops the progress loop, releases the player and unbinds the download service
 * whose binder is handed to the share popup.
 */
package com.quatelio.artfire.alishort.play;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alive.achieve.network.NetworkUtils;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.community.adapter.CommunitCommentCourseTagAdapter;
import com.quatelio.artfire.downloadVideo.DownLoadService;
import com.quatelio.artfire.downloadVideo.DownloadProgressDialog;
import com.quatelio.artfire.global.QuateLioApplication;
import com.quatelio.artfire.global.network.DefaultRequestSender;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.ShareDownloadPopup;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.blastView.ExplosionField;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseCallback, so request results come back through analysisData and errorhandle
 * keyed by a mark string, and implements the comment-sheet callback so changeComment can bump the
 * visible count.
 */
public class PlayShortVideoActivity extends BaseActivity implements ShortCommentBottomSheetDialogFragment.ChangeSurfaceViewCommentSum, ResponseCallback {


    private RecyclerView recyclerView;
    private PagerLayoutManager pagerLayoutManager;
    private AliyunVodPlayer aliyunVodPlayer;
    private ExplosionField mExplosionField;
    /**
     * Holds every item loaded so far and drives adapter positions, page indexes and the paging
     * offset; items are only appended (addAll in analysisData), so a position captured at bind
     * time keeps pointing at the same item.
     */
    private ArrayList<ShortPlayBean.AppendDataBean.ListBean> videoList;
    /**
     * Handler created with the activity, used only to delay restoring the heart icon after the
     * unlike explosion.
     */
    private Handler handler = new Handler();
    /**
     * Index of the page whose playback was last handled; -1 until onInitComplete, and analysisData
     * and errorhandle use -1 to tell the first load from a later one.
     */
    private int oldPosition = -1;
    /**
     * Item view of the selected page; analysisData restarts playback into it after a later load,
     * and changeComment and the heart restore look views up inside it.
     */
    private View currentView = null;
    private SmartRefreshLayout smartRefresh;
    /**
     * Sends cancelCollect, which reports back to this activity under the mark
     * CANCEL_COLLECT_COURSE.
     */
    private DefaultRequestSender commonRequestModel;


    @Override
    public int setLayoutId() {
        return R.layout.activity_play_short_video;
    }

    @Override
    public String setTitle() {
        return null;
    }

    /**
     * Set once a returned page holds fewer than 30 items; after that, reaching the prefetch index
     * plays the page instead of requesting more.
     */
    private boolean isOver = false;

    /**
     * The Intent extras are read before loadData runs because loadData copies them into the
     * request parameters; a missing or empty type falls back to "1".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext= this;
        mTudId = getIntent().getStringExtra("tudId");
        mType = getIntent().getStringExtra("type");
        if (mType==null||TextUtils.isEmpty(mType)){
            mType="1";
        }
        mTtId=getIntent().getStringExtra("ttId");
        mRequestUmiid = getIntent().getStringExtra("requestUmiid");
        isShowTitle(false);
        // Decides isWIFi before any page can start, so startVIdeo knows whether to ask before
        // playing.
        isNetWork();
        initView();
        // The first load passes isLoading true for both flags of loadShortPlay and no tag;
        // playback for it begins later in onInitComplete.
        loadData(true,null);
    }

    /**
     * Progress bar of the page that was last started; startVIdeo replaces it for each page and
     * initSeekBar updates only this one.
     */
    private ProgressBar mSeekBar;
    /**
     * Index of the selected page, used by changeComment to know which item's comment count to
     * bump.
     */
    private int currentPosition;
    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        // Pull-to-refresh and load-more gestures are both off; more items are requested by the
        // pager listener when a page near the end is selected.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setFooterHeight(50);
        commonRequestModel = new DefaultRequestSender();
        homeModel = new HomeRequestImpl();
        focusModel = new TalentPoolApiImpl();
        communityModel = new HomeRequestsImpl();
        shortParams = new HashMap<>();
        videoList = new ArrayList<>();
        totalVideoList = new ArrayList<>();
        // Attached to the window once; the unlike animation explodes the split-heart view through
        // it.
        mExplosionField = ExplosionField.attach2Window(this);
        aliyunVodPlayer = new AliyunVodPlayer(mContext);
        // The current video loops, so completion only logs and the player never moves to the next
        // page by itself.
        aliyunVodPlayer.setCirclePlay(true);
        pagerLayoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        pagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View view) {
                // 自动播放第一帧
                DebugLog.log("play", "onInitComplete----------------");
                // Called once the first non-empty page has been laid out, so index 0 exists. If
                // both image sizes are non-zero and width divided by height is above 0.6 the video
                // is fitted, otherwise cropped to fill; a zero size also means fit. For example
                // 720x1280 gives crop and 1280x720 gives fit.
                if (videoList.get(0).getVideoInfo().getImgHeight()!=0&&videoList.get(0).getVideoInfo().getImgWidth()!=0){
                    if (videoList.get(0).getVideoInfo().getImgWidth()/videoList.get(0).getVideoInfo().getImgHeight()>0.6){
                        aliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    }else {
                        aliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    }
                }else {
                    aliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                }
                // Both indexes start at 0, so the following onPageSelected(0) finds oldPosition
                // equal to position and does not start the first video a second time.
                oldPosition = 0;
                currentPosition = 0;
                currentView = view;
                if (videoList.size() > 0) {
                    startVIdeo(view, videoList.get(0).getVideoInfo().getVideoUrl());
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view) {

                // The same scaling rule is applied to the newly selected item each time, even when
                // it is the page already playing.
                if (videoList.get(position).getVideoInfo().getImgHeight()!=0&&videoList.get(position).getVideoInfo().getImgWidth()!=0){
                    if (videoList.get(position).getVideoInfo().getImgWidth()/videoList.get(position).getVideoInfo().getImgHeight()>0.6){
                        aliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                    }else {
                        aliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    }
                }else {
                    aliyunVodPlayer.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                }
                // Only an actual change of page starts playback; selecting the same page again
                // only resets the scaling mode.
                if (oldPosition != position) {
                    // list播放是不是当前，如果不是执行播放
                    currentView = view;
                    currentPosition = position;
                    // Prefetch fires only when the selected index equals size minus 5; with 30
                    // items that is index 25, and the request then uses start=30. An index that
                    // skips past 25 does not trigger it.
                    if ((videoList.size() - 5) == position) {
                        // 到最后，加载更多
                        if (videoList.get(position).isLoadVideo) {
                            // isLoadVideo 防止重复请求
                            if (!isOver) {
                                // Playback is deliberately not started here: analysisData starts
                                // videoList.get(oldPosition) when the new items arrive, and
                                // errorhandle does so when the request fails.
                                oldPosition = position;
                                videoList.get(position).isLoadVideo = false;
                                loadData(false, null);
                            } else {
                                // No more pages exist, so the trigger page is simply played.
                                if (videoList.size() > 0) {
                                    startVIdeo(view, videoList.get(position).getVideoInfo().getVideoUrl());
                                }
                                oldPosition = position;
                            }
                        } else {
                            // The trigger flag was already cleared, meaning the load for this
                            // index was already requested, so the page is played directly.
                            if (videoList.size() > 0) {
                                startVIdeo(view, videoList.get(position).getVideoInfo().getVideoUrl());
                            }
                            oldPosition = position;
                        }
                    } else {
                        if (videoList.size() > 0) {
                            startVIdeo(view, videoList.get(position).getVideoInfo().getVideoUrl());
                        }
                        oldPosition = position;
                    }
                }
                DebugLog.log("play", "onPageSelected" + position + "----------------");
            }
        });
        recyclerView.setLayoutManager(pagerLayoutManager);
        // The adapter is attached after the pager listener is set, so onInitComplete is in place
        // when the first items are laid out.
        mAdapter = new YVideoAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // This seek listener is only a placeholder; initVideo installs a new one on each page
        // start.
        aliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {

            }
        });
        // The download service is both started and bound, so it keeps running after unbindService
        // in onDestroy; the binder arrives asynchronously in serviceConnection and downLoadBinder
        // stays null until then.
        Intent intents = new Intent(mContext, DownLoadService.class);
        startService(intents);
        bindService(intents, serviceConnection, Service.BIND_AUTO_CREATE);
    }

    /**
     * shortParams is reused across calls, so an optional key added once (umiid, requestUmiid,
     * ttId) stays in later requests. start is the count already loaded, e.g. 0 on the first call
     * and 30 after one full page, and length comes from AppConfig.shortVideoPageSize. The response
     * arrives in analysisData or errorhandle under the mark SHORT_VIDEO_URL.
     */
    public void loadData(boolean isLoading, Object tag) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            shortParams.put("umiid", AppConfig.userUmiid);
        }
        shortParams.put("tudId",mTudId);
        shortParams.put("type", mType);
        shortParams.put("start", videoList.size() + "");
        shortParams.put("length", AppConfig.shortVideoPageSize);
        if (!TextUtils.isEmpty(mRequestUmiid)){
            shortParams.put("requestUmiid", "" + mRequestUmiid);
        }
        if (mTtId!=null&&!TextUtils.isEmpty(mTtId)){
            shortParams.put("ttId", mTtId);
        }
        homeModel.loadShortPlay(this, "SHORT_VIDEO_URL", shortParams, isLoading, isLoading, false, tag);
    }

    /**
     * Dispatches on the mark the request was sent with; marks without a branch, such as
     * CANCEL_COLLECT_COURSE, are ignored.
     */
    @Override
    public void analysisData(String mark, Object data, int id) {
        if (mark.equals("SHORT_VIDEO_URL")) {
            DebugLog.log("play", "analysisData----------------");
            List<ShortPlayBean.AppendDataBean.ListBean> video = ((ShortPlayBean) data).getAppendData().getList();
            if (video != null && video.size() > 0) {
                // The end of the feed is detected by comparing against the literal 30, not against
                // the requested length; a null or empty list changes nothing.
                if (video.size() < 30) {
                    isOver = true;
                }
                videoList.addAll(video);
                // oldPosition is -1 only before the first page has started. On the first load the
                // adapter is notified and the layout manager then calls onInitComplete. On later
                // loads the new items are notified, and since onPageSelected skipped playback, the
                // current page is started here.
                if (oldPosition != -1) {
                    totalVideoList.clear();
                    totalVideoList.addAll(videoList);
                    // Only the appended range is announced; with 30 items present and 30 returned,
                    // it inserts 30 items starting at index 30.
                    mAdapter.notifyItemRangeInserted(videoList.size() - video.size(), video.size());
                    // oldPosition was set to the trigger index before loading, so this starts the
                    // page the user was waiting on.
                    startVIdeo(currentView, videoList.get(oldPosition).getVideoInfo().getVideoUrl());
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else if (mark.equals("REPLY_COMMENT_TO_URL")){

        }else if (mark.equals("FOCUS_USER")) {
            // The follow flag was already set locally in focusUser; the success response only
            // shows a toast.
            ToastHelper.showToast(mContext, getString(R.string.focus));
        }
    }
    private MyDialog dialog;

    /**
     * Records the URL, then binds the player to this page's surface, prepares the URL
     * asynchronously and installs listeners through initVideo; playback itself begins in
     * onPrepared. When isWIFi is false, the same steps wait until the user accepts in the dialog.
     * An empty URL skips prepareAsync, so no new video is prepared.
     */
    public void startVIdeo(View pageView, String videoUrl) {
        mVideoPath = videoUrl;
        // 1，流量提示  2，直接展示封面，然后播放
        if (!isWIFi) {
            dialog = new MyDialog(mContext, "是否使用流量", "");
            dialog.show();
            // Accepting sets isWIFi true, so later pages in this activity start without asking
            // again.
            dialog.setOk("可以", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The views are looked up from the pageView captured when startVIdeo was
                    // called, so a late accept still targets the page that asked.
                    SurfaceView mSurfaceView = pageView.findViewById(R.id.surface_view);
                    ImageView img = pageView.findViewById(R.id.img);
                    mSeekBar = (ProgressBar) pageView.findViewById(R.id.seek_bar);
                    ProgressBar loadingPbar = (ProgressBar) pageView.findViewById(R.id.loading_pbar);
                    AliyunVodPlayer player = aliyunVodPlayer;
                    player.setDisplay(mSurfaceView.getHolder());
                    if (!TextUtils.isEmpty(videoUrl)) {
                        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                        alsb.setSource(videoUrl);
                        player.prepareAsync(alsb.build());
                    }
                    initVideo(img, loadingPbar);
                    isWIFi = true;
                    dialog.dismiss();
                }
            });
            // Declining closes the activity rather than leaving a page without video.
            dialog.setCanel("不必了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });
        } else {
            SurfaceView mSurfaceView = pageView.findViewById(R.id.surface_view);
            ImageView img = pageView.findViewById(R.id.img);
            ProgressBar loadingPbar = (ProgressBar) pageView.findViewById(R.id.loading_pbar);
            mSeekBar = (ProgressBar) pageView.findViewById(R.id.seek_bar);
            AliyunVodPlayer player = aliyunVodPlayer;
            player.setDisplay(mSurfaceView.getHolder());
            if (!TextUtils.isEmpty(videoUrl)) {
                AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                alsb.setSource(videoUrl);
                player.prepareAsync(alsb.build());
            }
            initVideo(img, loadingPbar);
        }

    }

    /**
     * Runs on the thread that created the activity; each message with what 0 calls initSeekBar,
     * which posts the next one, giving a progress tick about once per second.
     */
    private final Handler progressUpdateTimer = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initSeekBar();
        }
    };

    private void startUpdateTimer() {
        // Removing pending ticks first keeps at most one tick queued, even if initSeekBar is also
        // called from onFirstFrameStart.
        progressUpdateTimer.removeMessages(0);
        progressUpdateTimer.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Called only from onDestroy, so the loop does not touch the player after it is released.
     */
    private void stopUpdateTimer() {
        progressUpdateTimer.removeMessages(0);
    }


    /**
     * A null mSeekBar returns before rescheduling, which ends the tick loop.
     */
    public void initSeekBar() {

        if (mSeekBar == null) {
            return;
        }


        // 播放器当前的位置
        int position = (int) aliyunVodPlayer.getCurrentPosition();
        // 视频总长
        int duration = (int) aliyunVodPlayer.getDuration();
        // 缓冲的当前位置
        int bufferPosition = aliyunVodPlayer.getBufferingPosition();

        // Max, buffered and played positions all use the player's millisecond values cast to int.
        mSeekBar.setMax(duration);
        mSeekBar.setSecondaryProgress(bufferPosition);

        // In the last second the bar snaps to full: with duration 15000, position 14200 shows
        // 15000, while position 13000 shows 13000.
        if ((duration - position) < 1000) {
            mSeekBar.setProgress(duration);
        } else {
            mSeekBar.setProgress((position));
        }
        // 处理播放位置、Buffer 位置以及总时长。
        // Handle the position, bufferPosition and duration.
        // 需要定时调用这个函数来更新 seekBar。
        // Need to call this function at regular intervals to update the seekBar.
        startUpdateTimer();
    }


    /**
     * Replaces the player's listeners on every page start, so they refer to the cover image and
     * loader of the page most recently started.
     */
    private void initVideo(ImageView img, ProgressBar loadingPbar) {

        aliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // start is called only once the asynchronous prepare has finished.
                aliyunVodPlayer.start();
            }
        });
        aliyunVodPlayer.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // The first frame hides the loader and cover and starts the progress loop.
                // Clearing isShow means the next surface creation shows the loader again instead
                // of resuming.
                loadingPbar.setVisibility(View.GONE);
                if (isShow) {
                    isShow = false;
                }
                DebugLog.log("play", "onFirstFrameStart");
                img.setVisibility(View.GONE);
                initSeekBar();
            }
        });
        aliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int i, int i1, String s) {
                DebugLog.log("play", "OnErrorListener" + s);
            }
        });
        aliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                DebugLog.log("play", "setOnCompletionListener");
            }
        });
        aliyunVodPlayer.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                DebugLog.log("play", "onSeekComplete");
            }
        });
        aliyunVodPlayer.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                DebugLog.log("play", "onStopped");
            }
        });
        aliyunVodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                DebugLog.log("play", finalQuality);
            }

            @Override
            public void onChangeQualityFail(int errorCode, String errorMsg) {

            }
        });
    }


    private YVideoAdapter mAdapter;
    private Context mContext;

    /**
     * Adapter over videoList; each item is a full-screen page, and the pager listener decides
     * which one plays.
     */
    class YVideoAdapter extends RecyclerView.Adapter<YVideoAdapter.ViewHolder> {

        private Context mContext;

        public YVideoAdapter(Context context) {
            this.mContext = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Pages are inflated without attaching to the parent; the RecyclerView attaches them.
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.short_video_layout, parent, false));
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // The cover is reloaded and shown every time a page is attached, so a page coming back
            // on screen shows its cover until the next first frame hides it.
            ImageLoader2.loadSizedUrlWithDefaults(videoList.get(holder.getPosition()).getVideoInfo().getVideoCoverUrl(), holder.img);
            holder.img.setVisibility(View.VISIBLE);
        }

        /**
         * Click listeners capture the bind-time position and read videoList when clicked, which
         * stays valid because items are only appended at the end.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (!TextUtils.isEmpty(videoList.get(position).getHeadImg())) {
                ImageLoader2.loadTintedCircle(videoList.get(position).getHeadImg(), holder.ivHead, R.color.color_eec04c, 2);
            }
            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHomeLauncher.startUserHome(mContext, videoList.get(position).getUmiid() + "");
                }
            });
            // Hide the follow button on the user's own posts (umiid equal to AppConfig.userUmiid)
            // and on posts already followed.
            if (!(videoList.get(position).getUmiid() + "").equals(AppConfig.userUmiid)) {
                // An isFocus of 1 means already followed, and the follow button is hidden.
                if (videoList.get(position).getIsFocus() == 1) {
                    holder.ivFocus.setVisibility(View.INVISIBLE);
                } else {
                    holder.ivFocus.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ivFocus.setVisibility(View.INVISIBLE);
            }
            holder.ivFocus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    focusUser(position, videoList.get(position).getUmiid() + "");
                }
            });
            if (!TextUtils.isEmpty(videoList.get(position).getContent())) {
                holder.tvTitle.setText(videoList.get(position).getContent());
            }

            if (videoList.get(position).getAppendInfo() != null && videoList.get(position).getAppendInfo().size() > 0) {
                // Caption lines shrink by one for each course tag; with 3 tags the caption gets at
                // most 9 lines.
                holder.tvTitle.setMaxLines(12 - videoList.get(position).getAppendInfo().size());
                holder.rvCourseTag.setVisibility(View.VISIBLE);
                // Copies id, name and type into the bean type that CommunitCommentCourseTagAdapter
                // expects.
                ArrayList<CommunityScoreBean.AppendDataBean.AppendInfoBean> mCourseTagList = new ArrayList<>();
                mCourseTagList.clear();
                for (int i = 0; i < videoList.get(position).getAppendInfo().size(); i++) {
                    CommunityScoreBean.AppendDataBean.AppendInfoBean appendInfoBean = new CommunityScoreBean.AppendDataBean.AppendInfoBean();
                    appendInfoBean.setId(videoList.get(position).getAppendInfo().get(i).getId());
                    appendInfoBean.setName(videoList.get(position).getAppendInfo().get(i).getName());
                    appendInfoBean.setType(videoList.get(position).getAppendInfo().get(i).getType());
                    mCourseTagList.add(appendInfoBean);
                }
                LinearLayoutManager courseTagLinearLayoutManager = new LinearLayoutManager(mContext);
                courseTagLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.rvCourseTag.setLayoutManager(courseTagLinearLayoutManager);
                CommunitCommentCourseTagAdapter communityCommentCourseTagAdapter = new CommunitCommentCourseTagAdapter(R.layout.comunity_comment_course_tag_shortvideo_adapter, mCourseTagList);
                communityCommentCourseTagAdapter.setListener(new CommunitCommentCourseTagAdapter.CourseItemListener() {
                    @Override
                    public void communitCourseItem(int index) {
                        // Type strings 1 to 5 choose the destination activity and any other type
                        // does nothing; type 1 passes the author umiid as artfirequdao while the
                        // others pass mArtfirequdao.
                        if (mCourseTagList.get(index).getType().equals("1")) {
                            //精品课
                            mContext.startActivity(new Intent(mContext, BoutiqueDetailActivity.class).putExtra("crid", mCourseTagList.get(index).getId() + "").putExtra("artfirequdao", videoList.get(position).getUmiid()));
                        } else if (mCourseTagList.get(index).getType().equals("2")) {
                            //系列课
                            mContext.startActivity(new Intent(mContext, SeriesDetailActivity2.class).putExtra("crid", mCourseTagList.get(index).getId() + "").putExtra("artfirequdao", mArtfirequdao));
                        } else if (mCourseTagList.get(index).getType().equals("3")) {
                            //微课
                            mContext.startActivity(new Intent(mContext, ArtListenActivity.class).putExtra("columnid", mCourseTagList.get(index).getId() + "").putExtra("artfirequdao", mArtfirequdao));
                        } else if (mCourseTagList.get(index).getType().equals("4")) {
                            //听课
                            mContext.startActivity(new Intent(mContext, ArtListenListNewDetialsActivity.class).putExtra("crid", mCourseTagList.get(index).getId() + "").putExtra("artfirequdao", mArtfirequdao));
                        } else if (mCourseTagList.get(index).getType().equals("5")) {
                            //会员
                            mContext.startActivity(new Intent(mContext, VipActivity.class).putExtra("artfirequdao", mArtfirequdao));
                        }
                    }
                });
                holder.rvCourseTag.setAdapter(communityCommentCourseTagAdapter);
            } else {
                holder.tvTitle.setMaxLines(12);
                holder.rvCourseTag.setVisibility(View.GONE);
            }
            if (holder.floxLayout != null) {
                // Recycled holders still contain the previous item's labels, so they are removed
                // before new ones are added.
                holder.floxLayout.removeAllViews();
                ViewGroup.MarginLayoutParams params = TagViewFactory.defaultLayoutParams(mContext);
                if (holder.floxLayout != null) {
                    if (videoList.get(position).getTagList() != null && videoList.get(position).getTagList().size() > 0) {
                        holder.floxLayout.setVisibility(View.VISIBLE);
                        for (int i = 0; i < videoList.get(position).getTagList().size(); i++) {
                            final TextView view = TagViewFactory.createRedLabel(mContext, " " + videoList.get(position).getTagList().get(i).getName());
                            final int finalI = i;
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A positive courseType opens a course (1 boutique, 2 series;
                                    // other positive values only show the toast); zero or less
                                    // opens the topic page for the tag id.
                                    if (videoList.get(position).getTagList().get(finalI).getCourseType() > 0) {
                                        ToastUtils.showShortToast(mContext, "type," + videoList.get(position).getTagList().get(finalI).getCourseType() + ",id=" + videoList.get(position).getTagList().get(finalI).getCourseId());
                                        if (videoList.get(position).getTagList().get(finalI).getCourseType() == 1) {
                                            //精品课
                                            startActivity(new Intent(mContext, BoutiqueDetailActivity.class).putExtra("crid", videoList.get(position).getTagList().get(finalI).getCourseId() + ""));
                                        } else if (videoList.get(position).getTagList().get(finalI).getCourseType() == 2) {
                                            //系列课
                                            startActivity(new Intent(mContext, SeriesDetailActivity2.class).putExtra("crid", videoList.get(position).getTagList().get(finalI).getCourseId() + ""));
                                        }
                                    } else {
                                        startActivity(new Intent(mContext, CommunityThemeActivity.class).putExtra("tagId", videoList.get(position).getTagList().get(finalI).getId() + ""));

                                    }
                                }
                            });
                            holder.floxLayout.addView(view, params);
                        }
                    } else {
                        holder.floxLayout.setVisibility(View.GONE);
                    }
                }
            }

            holder.llCommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is the activity passed to the adapter constructor, so this check
                    // holds for this screen.
                    if (mContext instanceof PlayShortVideoActivity) {
                        ((PlayShortVideoActivity) mContext).showComment(videoList.get(position).getHdId() + "");
                    }
                }
            });
            // Opens the input dialog; the holder's count view is passed so the new total can be
            // shown right after sending.
            holder.tvMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof PlayShortVideoActivity) {
                        ((PlayShortVideoActivity) mContext).commentVideo(videoList.get(position).getHdId() + "", holder.tvCommend, position);
                    }
                }
            });
            // 分享
            holder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share data comes from the item's share block plus its video URL.
                    share(videoList.get(position));
                }
            });
            // 评论数量
            holder.tvCommend.setText(videoList.get(position).getHdCommentNum() + "");

            // 点赞数量
            holder.tvLike.setText(videoList.get(position).getHdPraiseNum() + "");
            // 点赞
            if (videoList.get(position).getIsCollect() == 1) {
                // collect_state
                // 黄色
                holder.ivLike.setImageResource(R.mipmap.short_play_video_praise_yes);
            } else {
                // The filled or outline heart follows isCollect rather than isPraise; any value
                // other than 1 shows the outline.
                holder.ivLike.setImageResource(R.mipmap.short_play_video_praise);
                // 无色
            }
            // Collect and praise toggle together from this one button.
            holder.rlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires a non-empty AppConfig.userUmiid and at most one accepted click per
                    // 1500 ms. Collect and praise move together: removing the collect also removes
                    // a praise, and adding a collect also adds a missing praise. Local state and
                    // counts change before the requests are sent.
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        // A rejected fast click does nothing and does not reset the 1500 ms
                        // window.
                        if (fastClick_15()) {
                            if (videoList.get(position).getIsCollect() == 1) {
                                // 取消 ivSplitHeart
                                // 炸开爱心的效果
                                holder.ivLike.setVisibility(View.GONE);
                                // The split heart is exploded while ivLike is hidden; one second
                                // later the runnable restores the split heart's scale and alpha
                                // and shows the outline heart again.
                                mExplosionField.explode(holder.ivSplitHeart);
                                handler.postDelayed(new Runnable() {
                                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            public void run() {
                                                // The split heart is looked up in currentView when
                                                // the runnable runs, while ivLike comes from the
                                                // clicked holder.
                                                ImageView imageShow = (ImageView) currentView.findViewById(R.id.iv_split_heart);
                                                if (imageShow != null) {
                                                    imageShow.setScaleX(1);
                                                    imageShow.setScaleY(1);
                                                    imageShow.setAlpha(1);
                                                    holder.ivLike.setVisibility(View.VISIBLE);
                                                    holder.ivLike.setImageResource(R.mipmap.short_play_video_praise);
                                                }
                                                // The explosion overlay is cleared even when the
                                                // view lookup fails.
                                                mExplosionField.clear();
                                            }
                                        });
                                    }
                                }, 1000);
                                // Local state changes before the requests are sent, and the
                                // responses are not checked, so the new state stays whatever the
                                // server answers.
                                videoList.get(position).setIsCollect(0);
                                cancelCollect(videoList.get(position).getHdId() + "");
                                if (videoList.get(position).getIsPraise() == 1) {
                                    videoList.get(position).setIsPraise(0);
                                    // The count drops only while above zero, so a count of 0 stays
                                    // 0.
                                    if (videoList.get(position).getHdPraiseNum() > 0) {
                                        holder.tvLike.setText((videoList.get(position).getHdPraiseNum() - 1) + "");
                                        videoList.get(position).setHdPraiseNum(videoList.get(position).getHdPraiseNum() - 1);
                                    }
                                    toCancelPraise(videoList.get(position).getHdId() + "");
                                }
                            } else {
                                holder.ivLike.setImageResource(R.mipmap.short_play_video_praise_yes);
                                holder.flowLike.addLikeView();
                                videoList.get(position).setIsCollect(1);
                                collectCommunity(videoList.get(position).getHdId() + "");
                                // Only a missing praise is added: with praise 0 and a count of 7,
                                // the view shows 8, isPraise becomes 1 and toPraise is sent; an
                                // existing praise leaves the count alone.
                                if (videoList.get(position).getIsPraise() == 0) {
                                    videoList.get(position).setIsPraise(1);
                                    holder.tvLike.setText((videoList.get(position).getHdPraiseNum() + 1) + "");
                                    videoList.get(position).setHdPraiseNum(videoList.get(position).getHdPraiseNum() + 1);
                                    toPraise(videoList.get(position).getHdId() + "");
                                }
                            }
                        }
                    } else {
                        // Without a logged-in umiid the click only shows a login toast through the
                        // application context.
                        ToastHelper.showToast(QuateLioApplication.context, getString(R.string.string_priase_to_login));
                    }

                }
            });


            holder.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            holder.llStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Paused resumes and hides the play icon; any other state, including null,
                    // pauses and shows it.
                    if (aliyunVodPlayer != null) {

                        final IAliyunVodPlayer.PlayerState state = aliyunVodPlayer.getPlayerState();
                        if (state != null && state == IAliyunVodPlayer.PlayerState.Paused) {
                            aliyunVodPlayer.resume();
                            holder.ivStart.setVisibility(View.GONE);
                        } else {
                            aliyunVodPlayer.pause();
                            holder.ivStart.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // Counts every loaded item, so new pages appear as soon as analysisData appends and
            // notifies.
            return videoList.size();
        }

        /**
         * Caches the page's views once per holder; the surface callback set here uses the shared
         * player and isShow.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            public ImageView img;
            public SurfaceView mSurfaceView;
            private ProgressBar seekBar;
            private ImageView ivHead;
            private ImageView ivFocus;
            public TextView tvTitle;
            private FlowLayout floxLayout;
            public ImageView ivLike;
            public TextView tvLike;
            public ImageView ivSplitHeart;
            public TextView tvCommend;
            public LinearLayout tvMessage;
            public LinearLayout llStart;
            public ImageView ivStart;
            public LinearLayout llShare, llCommend;
            public FlowLikeView flowLike;
            public RelativeLayout rlLike;
            public ProgressBar loadingPbar;
            private ImageView ivBack;
            private RecyclerView rvCourseTag;


            public ViewHolder(View itemView) {
                super(itemView);
                rvCourseTag = (RecyclerView) itemView.findViewById(R.id.rv_course_tag);
                floxLayout = (FlowLayout) itemView.findViewById(R.id.flow_max_layout);
                ivFocus = (ImageView) itemView.findViewById(R.id.iv_focus);
                ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
                seekBar = (ProgressBar) itemView.findViewById(R.id.seek_bar);
                loadingPbar = (ProgressBar) itemView.findViewById(R.id.loading_pbar);
                llStart = (LinearLayout) itemView.findViewById(R.id.ll_start);
                ivStart = (ImageView) itemView.findViewById(R.id.iv_start);
                ivBack = (ImageView) itemView.findViewById(R.id.iv_back);
                ivSplitHeart = (ImageView) itemView.findViewById(R.id.iv_split_heart);
                ivLike = (ImageView) itemView.findViewById(R.id.iv_like);
                rlLike = (RelativeLayout) itemView.findViewById(R.id.rl_like);
                flowLike = (FlowLikeView) itemView.findViewById(R.id.flow_like);
                tvCommend = (TextView) itemView.findViewById(R.id.tv_commend);
                tvLike = (TextView) itemView.findViewById(R.id.tv_like);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvMessage = itemView.findViewById(R.id.et_send_message);
                llShare = (LinearLayout) itemView.findViewById(R.id.ll_share);
                img = itemView.findViewById(R.id.img);
                mSurfaceView = (SurfaceView) itemView.findViewById(R.id.surface_view);
                llCommend = (LinearLayout) itemView.findViewById(R.id.ll_commend);
                // The surface is put in the top z-order layer with a transparent pixel format and
                // a transparent background color.
                mSurfaceView.setZOrderOnTop(true);
                mSurfaceView.setZOrderMediaOverlay(true);
                SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
                surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
                mSurfaceView.setBackgroundColor(android.graphics.Color.parseColor("#00000000"));
                // surfaceCreated hides the play icon. When isShow is false it sets up the new
                // surface and shows the loader until the first frame. When isShow is true, set by
                // onPause or onStop, it resumes the shared player and binds it to this new
                // surface.
                mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder surfaceHolder) {
                        ivStart.setVisibility(View.GONE);
                        if (!isShow) {
                            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
                            surfaceHolder.setKeepScreenOn(true);
                            loadingPbar.setVisibility(View.VISIBLE);
                        } else {
                            aliyunVodPlayer.resume();
                            aliyunVodPlayer.setDisplay(surfaceHolder);
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

                    }
                });
            }
        }
    }

    /**
     * True after onPause or onStop and false again after the next first frame; it decides whether
     * a newly created surface resumes or shows the loader.
     */
    boolean isShow = false;
    /**
     * False by default; isNetWork sets it for network types 1 to 4, and accepting the data dialog
     * sets it as well.
     */
    private boolean isWIFi;

    /**
     * Type 0 shows a dialog whose button closes the activity; types 1 to 4 set isWIFi; any other
     * value leaves it false, so startVIdeo will ask before playing.
     */
    public void isNetWork() {
        switch (NetworkUtils.getNetworkType(AppConfig.appContext)) {
            case 0:
                // 无网络
                dialog = new MyDialog(mContext, "没有网络~", "");
                dialog.setOkgGone();
                dialog.show();
                dialog.setOk("知道了！", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                break;
            case 1:
                isWIFi = true;
                break;
            case 2:
                isWIFi = true;
                break;
            case 3:
                isWIFi = true;
                break;
            case 4:
                isWIFi = true;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and setting isShow lets surfaceCreated resume the same video when the
        // page's surface comes back.
        if (aliyunVodPlayer != null) {
            isShow = true;
            aliyunVodPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Does the same as onPause, so an activity that goes straight to stop is still paused with
        // isShow set.
        if (aliyunVodPlayer != null) {
            isShow = true;
            aliyunVodPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tick loop is stopped before release so initSeekBar does not query a released player.
        stopUpdateTimer();
        aliyunVodPlayer.stop();
        aliyunVodPlayer.release();
        // Matches the bindService in initView; the service was also started, so it keeps running
        // after this.
        unbindService(serviceConnection);
        downloadProgressDialogBuilder = null;
        downLoadBinder = null;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {
        // Acts only on a failed feed request for the prefetch page waiting at oldPosition; with 30
        // items, oldPosition 25 and the flag cleared, the flag is restored so selecting 25 again
        // retries, and the page starts playing. A failure of the first load (oldPosition -1) does
        // nothing.
        if ("SHORT_VIDEO_URL".equals(url) && oldPosition != -1 && (videoList.size() - 5) == oldPosition && !videoList.get(oldPosition).isLoadVideo) {
            videoList.get(oldPosition).isLoadVideo = true;
            startVIdeo(currentView, videoList.get(oldPosition).getVideoInfo().getVideoUrl());
        }
    }

    /**
     * Requires a non-empty AppConfig.userUmiid. Empty text shows a toast and sends nothing.
     */
    public void commentVideo(String hid, TextView tvCommend, int position) {
        // The input dialog opens with the soft keyboard shown.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            ShortVideoInputDialog shortVideoInputDialog = new ShortVideoInputDialog(this);
            final Window window = shortVideoInputDialog.getWindow();
            window.getAttributes();
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            shortVideoInputDialog.show();
            shortVideoInputDialog.setSendMessageListener(new ShortVideoInputDialog.SendMessageListener() {
                @Override
                public void sendMessageToOne(String message, String userId) {
                }

                @Override
                public void sendMessageToVideo(String message) {
                    // 评论视频
                    if (!TextUtils.isEmpty(message)) {
                        // The count is bumped locally before sending, and REPLY_COMMENT_TO_URL has
                        // an empty branch in analysisData, so the response does not change it.
                        tvCommend.setText((videoList.get(position).getHdCommentNum() + 1) + "");
                        videoList.get(position).setHdCommentNum(videoList.get(position).getHdCommentNum() + 1);
                        JSONObject jsonObject = new JSONObject();

                        try {
                            jsonObject.put("umiid", AppConfig.userUmiid);
                            jsonObject.put("utoken", AppConfig.userUtoken);
                            jsonObject.put("client", AppConfig.appType);
                            jsonObject.put("type", "1");
                            jsonObject.put("moduleId", hid);
                            jsonObject.put("msgType", "1");
                            jsonObject.put("content", message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Sent without a fragment and with all three flags false, so it runs with
                        // no loading UI from this screen.
                        communityModel.postFragment((Activity) mContext, null, "REPLY_COMMENT_TO_URL", jsonObject, false, false, false, null);

                    } else {
                        ToastHelper.showToast(mContext, getString(R.string.string_commit_no_empty));
                    }
                }
            });
        } else {
            ToastHelper.showToast(mContext, getString(R.string.string_commit_to_login));
        }
    }

    /**
     * Window in milliseconds used by fastClick_15.
     */
    private int fastClickTime = 1500;
    private long lastClickTime = 0;

    // 全部评论
    public void showComment(String id) {
        // A new sheet is created for each open, with the item id under "mid" and this activity as
        // the callback that receives changeComment.
        ShortCommentBottomSheetDialogFragment commentSheet = new ShortCommentBottomSheetDialogFragment();
        commentSheet.setChangeSurface(this);
        commentArgs = new Bundle();
        commentArgs.putString("mid", id);
        commentSheet.setArguments(commentArgs);
        commentSheet.show(getSupportFragmentManager(), "");
    }

    Bundle commentArgs;

    /**
     * Applies to currentPosition, the selected page, and updates its count view inside currentView
     * when that view exists.
     */
    @Override
    public void changeComment() {
        videoList.get(currentPosition).setHdCommentNum(videoList.get(currentPosition).getHdCommentNum() + 1);
        if (currentView != null) {
            TextView commentCountView = (TextView) currentView.findViewById(R.id.tv_commend);
            commentCountView.setText(videoList.get(currentPosition).getHdCommentNum() + "");
        }

    }

    HomeRequestImpl homeModel;
    private HomeRequestsImpl communityModel;


    /**
     * umiid and utoken go into the body only when non-empty; both callbacks of the request are
     * empty, so the result is ignored.
     */
    public void toPraise(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                jsonObject.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                jsonObject.put("utoken", AppConfig.userUtoken);
            }
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("type", "1");
            jsonObject.put("moduleId", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpCallback() {
            @Override
            public <T> void analysisData(String mark, int id) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.postJson(mBaseActivity, ApiUrls.giveZanForSqUrl, jsonObject, false, false, false, null);
    }

    /**
     * Uses the same body as toPraise but is sent as a delete under the mark COMMUNITY_ZAN_URL.
     */
    public void toCancelPraise(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                jsonObject.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                jsonObject.put("utoken", AppConfig.userUtoken);
            }
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("type", "1");
            jsonObject.put("moduleId", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        communityModel.deleteUrl(mBaseActivity, "COMMUNITY_ZAN_URL", jsonObject, false, false, false, null);
    }

    /**
     * Sent as a put under the mark DELETE_REPLY_COMMENT with methodtype "3"; unlike toPraise,
     * umiid and utoken are added even when empty.
     */
    private void collectCommunity(String mCrid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        params.put("methodtype", "3");
        params.put("tudid", mCrid);
        communityModel.putFragmentWithParams((Activity) (mContext), (BaseFragment) null, "DELETE_REPLY_COMMENT", params, false, false, false, null);
    }

    /**
     * The map is converted to JSON with GsonUtil and posted with this activity as callback under
     * CANCEL_COLLECT_COURSE.
     */
    public void cancelCollect(String crid) {
        HashMap<String, String> paramss = new HashMap<>();
        paramss.put("umiid", AppConfig.userUmiid);
        paramss.put("client", AppConfig.appType);
        paramss.put("utoken", AppConfig.userUtoken);
        paramss.put("tudid", crid);
        commonRequestModel.postJson((Activity) (mContext), this, "CANCEL_COLLECT_COURSE", GsonUtil.mapToJson(paramss), false, false, false, null);
    }


    /**
     * Accepts a click only when more than 1500 ms passed since the last accepted one: accepted at
     * 0, a click at 1500 is rejected and one at 1501 is accepted. lastClickTime starts at 0, so
     * the first click passes.
     */
    public boolean fastClick_15() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) <= fastClickTime) {
            return false;
        } else {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * The popup receives downLoadBinder as it is at the moment of the click.
     */
    private void share(ShortPlayBean.AppendDataBean.ListBean listBean) {
        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(listBean.getShare().getShareTitle());
        shareBean.setDesc(listBean.getShare().getShareDes());
        shareBean.setHeadimg(listBean.getShare().getShareImg());
        shareBean.setUrl(listBean.getShare().getShareUrl());
        shareBean.setDownVideoUrl(listBean.getVideoInfo().getVideoUrl());
        shareBean.setUserName(listBean.getUserName());
        shareBean.setUserHeadImg(listBean.getHeadImg());
        shareBean.setWorkTitle(listBean.getTitle());
        shareBean.setWorkContent(listBean.getContent());
        new ShareDownloadPopup(this, shareBean, downLoadBinder);

    }


    /**
     * Copy of videoList refreshed on each later page load.
     */
    private ArrayList<ShortPlayBean.AppendDataBean.ListBean> totalVideoList;
    private HomeRequester focusModel;
    private String mArtfirequdao;
    private String mVideoPath;
    private String mTudId;
    private String mType;
    private String mTtId;
    private String mRequestUmiid;
    /**
     * One map reused by every loadData call.
     */
    private HashMap<String, String> shortParams;


    public void focusUser(int position, String id) {
        // The item is marked followed and rebound before the request goes out, so the follow
        // button hides at once; analysisData shows a toast on FOCUS_USER.
        if (DisplayUtils.isLogin()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                jsonObject.put("targetumiid", id);
                jsonObject.put("type", "0");
                videoList.get(position).setIsFocus(1);
                mAdapter.notifyItemChanged(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            focusModel.loadByType(this, "FOCUS_USER", jsonObject.toString(), false, false, false, null);
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    private DownloadProgressDialog.Builder downloadProgressDialogBuilder;
    private DownLoadService.Downloader downLoadBinder;
    /**
     * Stores the binder when the download service connects; a disconnect leaves the last binder in
     * place.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DebugLog.log("TTTTTT", "onServiceConnected === ");
            downLoadBinder = (DownLoadService.Downloader) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
}
