/*
 * Shows the details page for one art-history period chosen by the "periodid" intent extra.
 * initData sizes the header, wires three list adapters to shared lists and sends one request
 * tagged "GET_HISTORY_DETAILS". analysisData fills the header, share data, audio button and lists
 * from the response. onClick and onItemClick handle section toggles, "more" pages, sharing and
 * item navigation. togglePlayback, prepareMediaPlayer and the lifecycle methods drive a single
 * MediaPlayer for the period's audio, with onPause and onDestroy releasing it.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.adapter.ArtHistoryCharacterAdapter2;
import com.quatelio.artfire.voiceCourse.adapter.ArtHistoryMotionAdapter;
import com.quatelio.artfire.voiceCourse.adapter.ArtHistoryWorksAdapter;
import com.quatelio.artfire.voiceCourse.bean.ArtHistoryDetailsBean2;
import com.quatelio.artfire.voiceCourse.request.ArtHistoryDetailsApiImpl;
import com.quatelio.artfire.voiceCourse.request.ArtHistoryDetailsApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ArtHistoryDetailsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseCallback {
    @BindView(R.id.iv_history_details_heading)
    ImageView ivHistoryDetailsHeading;
    @BindView(R.id.iv_history_details_time)
    TextView ivHistoryDetailsTime;
    @BindView(R.id.iv_history_details_info)
    TextView ivHistoryDetailsInfo;
    @BindView(R.id.mylist_art_history_motion)
    MyListView mylistArtHistoryMotion;
    @BindView(R.id.mylist_art_history_character)
    MyListView mylistArtHistoryCharacter;
    @BindView(R.id.mylist_art_history_production)
    MyListView mylistArtHistoryProduction;
    @BindView(R.id.mylist_art_history_artwork)
    MyListView mylistArtHistoryArtwork;
    @BindView(R.id.rl_history_details_heading)
    RelativeLayout rlHistoryDetailsHeading;
    /**
     * Each adapter is built over one of the list fields below, so analysisData changes what it
     * shows by adding to that list and calling notifyDataSetChanged.
     */
    ArtHistoryMotionAdapter motionAdapter;
    ArtHistoryCharacterAdapter2 characterAdapter;
    ArtHistoryWorksAdapter worksAdapter;
    @BindView(R.id.ll_art_history_motion)
    LinearLayout llArtHistoryMotion;
    @BindView(R.id.ll_art_history_people)
    LinearLayout llArtHistoryPeople;
    @BindView(R.id.ll_art_history_production)
    LinearLayout llArtHistoryProduction;
    @BindView(R.id.ll_art_history_artwork)
    LinearLayout llArtHistoryArtwork;
    @BindView(R.id.tv_art_history)
    TextView tvArtHistory;
    @BindView(R.id.tv_art_history_motion)
    TextView tvArtHistoryMotion;
    @BindView(R.id.tv_art_history_character)
    TextView tvArtHistoryCharacter;
    @BindView(R.id.tv_art_history_artwork)
    TextView tvArtHistoryArtwork;
    @BindView(R.id.tv_art_history_production)
    TextView tvArtHistoryProduction;
    /**
     * Created once in initData and used for the single details request that this screen sends.
     */
    ArtHistoryDetailsApi historyRequester;
    Map<String, String> params;
    String periodId;
    ArtHistoryDetailsBean2 detailsBean;
    @BindView(R.id.img_switch)
    ImageView imgSwitch;
    @BindView(R.id.img_switch2)
    ImageView imgSwitch2;
    @BindView(R.id.img_switch3)
    ImageView imgSwitch3;
    @BindView(R.id.img_switch4)
    ImageView imgSwitch4;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_switch2)
    TextView tvSwitch2;
    @BindView(R.id.tv_switch3)
    TextView tvSwitch3;
    @BindView(R.id.tv_switch4)
    TextView tvSwitch4;
    /**
     * These three lists are the same instances handed to the adapters in initData. They must be
     * changed in place, never reassigned, or the adapters would keep showing the old list.
     */
    List<ArtHistoryDetailsBean2.AppendDataBean.ExerciseBean> exerciseList;
    List<ArtHistoryDetailsBean2.AppendDataBean.PeopleBean> peopleList;
    List<ArtHistoryDetailsBean2.AppendDataBean.WorksBean> worksList;
    @BindView(R.id.ll_art_history_character_more)
    LinearLayout llArtHistoryCharacterMore;
    @BindView(R.id.ll_art_history_motion_more)
    LinearLayout llArtHistoryMotionMore;
    @BindView(R.id.ll_art_history_artwork_more)
    LinearLayout llArtHistoryArtworkMore;
    /**
     * Section toggle flags: "0" is the starting state (list visible, collapse label) and "1" means
     * collapsed. peopleExpanded, toggled by rl_3, only swaps the icon and label; it hides no list.
     */
    String motionExpanded = "0";
    String characterExpanded = "0";
    String peopleExpanded = "0";
    String artworkExpanded = "0";
    /**
     * Stays null unless the response has a non-empty title. It is passed as the "title" extra to
     * the "more" pages.
     */
    String title;
    private ImageView rightTitleImg;
    /**
     * Filled in analysisData and handed to SharePopup when the title-bar share button is tapped.
     */
    ShareBean shareBean;
    private MediaPlayer mediaPlayer;
    /**
     * Taken from the response. An empty value hides the play button and makes prepareMediaPlayer
     * do nothing.
     */
    private String audioUrl;
    @BindView(R.id.img_play)
    ImageView imgPlay;

    @BindView(R.id.pull_art_hitory_details)
    MyPullToRefreshScrollView pullArtHitoryDetails;
    @Override
    public int setLayoutId() {
        return R.layout.activity_art_history_details;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData reads the bound view fields, so it runs only after the base onCreate has
        // finished.
        super.onCreate(savedInstanceState);

        initData();
    }


    /**
     * The title-bar TextView, looked up by id in initData rather than bound. analysisData writes
     * the period title into it.
     */
    TextView titleText;

    private void initData() {
        //设置高度,imageview的宽是全屏的宽度，高是宽的0.56
        ViewGroup.LayoutParams layoutParams =  rlHistoryDetailsHeading.getLayoutParams();
        double screenWidth = DisplayUtils.getScreenWidth(this);
        // Height is 0.56 of the screen width, truncated by the int cast. On a 1080 px wide screen,
        // 1080 * 0.56 = 604.8, so the header is 604 px high.
        int height = (int) (screenWidth * 0.56);
        layoutParams.height = height;
        rlHistoryDetailsHeading.setLayoutParams(layoutParams);
        shareBean = new ShareBean();
        rightTitleImg = getTitleRightImg();
        periodId = getIntent().getStringExtra("periodid");
       titleText =  (TextView) findViewById(R.id.tv_title_text);
        exerciseList =new ArrayList<>();
        peopleList = new ArrayList<>();
        worksList = new ArrayList<>();
        // With pull-to-refresh disabled, the scroll view only scrolls; no refresh reloads the
        // data.
        pullArtHitoryDetails.setMode(PullToRefreshBase.Mode.DISABLED);;
        //设置adapter
        motionAdapter = new ArtHistoryMotionAdapter(this,exerciseList);
        mylistArtHistoryMotion.setAdapter(motionAdapter);
        characterAdapter = new ArtHistoryCharacterAdapter2(this,peopleList);
        mylistArtHistoryCharacter.setAdapter(characterAdapter);
        worksAdapter = new ArtHistoryWorksAdapter(this,worksList);
        mylistArtHistoryArtwork.setAdapter(worksAdapter);
        // Only the artwork list gets an item click handler. Taps on the motion and character lists
        // do nothing here.
        mylistArtHistoryArtwork.setOnItemClickListener(this);
        mylistArtHistoryMotion.setFocusable(false);
        mylistArtHistoryCharacter.setFocusable(false);
        mylistArtHistoryArtwork.setFocusable(false);
        historyRequester = new ArtHistoryDetailsApiImpl();
        params = new HashMap<>();
        params.put("periodid", periodId);
        // umiid is sent only when AppConfig.userUmiid is non-empty. Otherwise periodid is the
        // only parameter.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }

        // This activity is both the context and the ResponseCallback. The tag string comes back as
        // the status argument of analysisData or errorhandle.
        historyRequester.loadArtHistoryDetails(this, this, ApiUrls.getYtPeriodUrl, "GET_HISTORY_DETAILS", params, true, true, true, null);
    }

    @Override
    public void wingetListener() {
        ivHistoryDetailsHeading.setOnClickListener(this);
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        tvArtHistory.setOnClickListener(this);
        llArtHistoryMotionMore.setOnClickListener(this);
        llArtHistoryCharacterMore.setOnClickListener(this);
        llArtHistoryArtworkMore.setOnClickListener(this);
        imgPlay.setOnClickListener(this);

    }

    @Override
    public void errorhandle(String status, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String status, Object object, int id) {
        // This tag must match the one passed to loadArtHistoryDetails in initData, or the response is
        // ignored.
        if (status.equals("GET_HISTORY_DETAILS")){
            // The cast assumes the requester parsed the response into ArtHistoryDetailsBean2 for
            // this tag.
            detailsBean = (ArtHistoryDetailsBean2) object;
            audioUrl = detailsBean.getAppendData().getAudio_url();
            if (!TextUtils.isEmpty(audioUrl)){
                imgPlay.setVisibility(View.VISIBLE);
            }else {
                imgPlay.setVisibility(View.GONE);
            }
           // When the title is empty, the title bar text and the title field both keep their
           // earlier values.
           if (!TextUtils.isEmpty(detailsBean.getAppendData().getTitle())){
               titleText.setText(detailsBean.getAppendData().getTitle());
               title = detailsBean.getAppendData().getTitle();
           }
            //处理分享
            if (detailsBean.getAppendData().getShare()!=null&&detailsBean.getAppendData().getShare().getUrl()!=null&&!TextUtils.isEmpty(detailsBean.getAppendData().getShare().getUrl())){
                shareBean.setUrl(detailsBean.getAppendData().getShare().getUrl());
                rightTitleImg.setVisibility(View.VISIBLE);
                getrlTitleRight().setOnClickListener(this);
                if (TextUtils.isEmpty(detailsBean.getAppendData().getShare().getDesc())){
                    shareBean.setDesc("学艺术，上彩笔！");
                }else shareBean.setDesc(detailsBean.getAppendData().getShare().getDesc());
                if (TextUtils.isEmpty(detailsBean.getAppendData().getShare().getHeadimg())){
                    shareBean.setHeadimg("");
                }else shareBean.setHeadimg(detailsBean.getAppendData().getShare().getHeadimg());
                if (TextUtils.isEmpty(detailsBean.getAppendData().getShare().getTitle())){
                    shareBean.setTitle("彩笔分享");
                }else shareBean.setTitle(detailsBean.getAppendData().getShare().getTitle());
            }
            //处理图片和时代
            if (!TextUtils.isEmpty(detailsBean.getAppendData().getHeadimg())) {
                ImageLoader2.loadSizedUrl(detailsBean.getAppendData().getHeadimg(), ivHistoryDetailsHeading);
            }

            if (!TextUtils.isEmpty(detailsBean.getAppendData().getTitle())) {
                ivHistoryDetailsTime.setText(detailsBean.getAppendData().getTitle());
            }
            //时代信息
            if (!TextUtils.isEmpty(detailsBean.getAppendData().getInfo())) {
                ivHistoryDetailsInfo.setText(detailsBean.getAppendData().getInfo());
            }
            //处理动作列表
            if (detailsBean.getAppendData().getExercise().size() > 0) {
                // addAll appends without clearing, so each call adds to what is already in the
                // list.
                exerciseList.addAll(detailsBean.getAppendData().getExercise());
                motionAdapter.notifyDataSetChanged();

                // The "more" row shows only when fewer items came back than the total count. For
                // example, 3 exercises with exercisenum 10 shows it; 10 of 10 hides it.
                if (detailsBean.getAppendData().getExercise().size()<detailsBean.getAppendData().getExercisenum()){
                    llArtHistoryMotionMore.setVisibility(View.VISIBLE);
                }else llArtHistoryMotionMore.setVisibility(View.GONE);

            }else {
                // An empty exercise list hides the whole motion section, header included, not just
                // its list.
                llArtHistoryMotion.setVisibility(View.GONE);
            }
            //处理人物列表
            if (detailsBean.getAppendData().getPeople().size()>0){
                peopleList.addAll(detailsBean.getAppendData().getPeople());
                characterAdapter.notifyDataSetChanged();
                if (detailsBean.getAppendData().getPeople().size()<detailsBean.getAppendData().getPeoplenum()){
                    llArtHistoryCharacterMore.setVisibility(View.VISIBLE);
                }else llArtHistoryCharacterMore.setVisibility(View.GONE);
            }else {
                llArtHistoryPeople.setVisibility(View.GONE);
            }
            //处理作品列表

            llArtHistoryProduction.setVisibility(View.GONE);
            if (detailsBean.getAppendData().getWorks().size()>0){
                worksList.addAll(detailsBean.getAppendData().getWorks());
                worksAdapter.notifyDataSetChanged();
                if (detailsBean.getAppendData().getWorks().size()<detailsBean.getAppendData().getWorknum()){
                    llArtHistoryArtworkMore.setVisibility(View.VISIBLE);
                }else llArtHistoryArtworkMore.setVisibility(View.GONE);
            }else {
                llArtHistoryArtwork.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_play:
                togglePlayback();
                break;
            // Opens the art era page with no extras.
            case R.id.tv_art_history://艺术时代页
                startActivity(new Intent(this, ArtHistoryActivity.class));
                break;
            case R.id.rl_1:
                // Taps alternate between hiding the list with the "展开" label and showing it with
                // the "收起" label. The flag records which state is current.
                if (motionExpanded.equals("0")) {
                    motionExpanded = "1";
                    mylistArtHistoryMotion.setVisibility(View.GONE);
                    ImageLoader2.loadResId(R.mipmap.open, imgSwitch);
                    tvSwitch.setText("展开");
                } else {
                    motionExpanded = "0";
                    mylistArtHistoryMotion.setVisibility(View.VISIBLE);
                    ImageLoader2.loadResId(R.mipmap.stop, imgSwitch);
                    tvSwitch.setText("收起");
                }
                break;
            case R.id.ll_art_history_motion_more:
                // Every "more" page gets the same periodid and title extras, so title is null here
                // if the response had none.
                startActivity(new Intent(this,AllArtMotionActivity.class).putExtra("periodid",periodId).putExtra("title",title));
                break;
            case R.id.rl_2:
                if (characterExpanded.equals("0")) {
                    characterExpanded = "1";
                    mylistArtHistoryCharacter.setVisibility(View.GONE);
                    ImageLoader2.loadResId(R.mipmap.open, imgSwitch2);
                    tvSwitch2.setText("展开");
                } else {
                    characterExpanded = "0";
                    mylistArtHistoryCharacter.setVisibility(View.VISIBLE);
                    ImageLoader2.loadResId(R.mipmap.stop, imgSwitch2);
                    tvSwitch2.setText("收起");
                }
                break;
            case R.id.ll_art_history_character_more:
                startActivity(new Intent(this,AllArtistActivity.class).putExtra("periodid",periodId).putExtra("title",title));
                break;
            case R.id.rl_4:
                if (artworkExpanded.equals("0")) {
                    artworkExpanded = "1";
                    mylistArtHistoryArtwork.setVisibility(View.GONE);
                    ImageLoader2.loadResId(R.mipmap.open, imgSwitch4);
                    tvSwitch4.setText("展开");
                } else {
                    artworkExpanded = "0";
                    mylistArtHistoryArtwork.setVisibility(View.VISIBLE);
                    ImageLoader2.loadResId(R.mipmap.stop, imgSwitch4);
                    tvSwitch4.setText("收起");
                }
                break;
            case R.id.ll_art_history_artwork_more:
                startActivity(new Intent(this,AllArtWorkActivity.class).putExtra("periodid",periodId).putExtra("title",title));
                break;
            case R.id.rl_3:
                if (peopleExpanded.equals("0")) {
                    peopleExpanded = "1";
                    ImageLoader2.loadResId(R.mipmap.open, imgSwitch3);
                    tvSwitch3.setText("展开");
                } else {
                    peopleExpanded = "0";
                    ImageLoader2.loadResId(R.mipmap.stop, imgSwitch3);
                    tvSwitch3.setText("收起");
                }
                break;
            case R.id.rl_title_right:
                // The constructor result is not kept; creating the popup is the whole action.
                new SharePopup(this,shareBean);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The parent check keeps this handler limited to the artwork list, even though the class
        // is a shared listener.
        if (parent == mylistArtHistoryArtwork){
            //此为课程时，调用VoiceCoureseDetailActivity2 若不为课程则为作品详情

            if (worksList.get(position).getCourses()!=null&&worksList.get(position).getCourses().size()>0){
                startActivity(new Intent(this,VoiceCoureseDetailActivity2.class).putExtra("crid",worksList.get(position).getCourses().get(0).getCourseid()+""));
            }else startActivity(new Intent(this,CharacterWorksDetailsActivity.class).putExtra("workid",worksList.get(position).getWorkid()+""));
        }
    }
    private void togglePlayback() {
        // Any audio playing through MusicPlayerManager is paused first, so the two players never
        // sound at the same time.
        if (MusicPlayerManager.getPlayer().isPlaying()) {
            MusicPlayerManager.getPlayer().pause();
            AppConfig.isUploading = false;
            hidePopupwindow();
        }

        // States: no player means start fresh; playing means pause; paused means resume. Any other
        // state, such as a tap while prepareAsync is still running, releases the player and
        // prepares again from the start.
        if (mediaPlayer == null) {
            prepareMediaPlayer();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // audioPaused is what lets the next tap tell a user pause apart from a player that is
            // still preparing.
            audioPaused = true;
            imgPlay.setImageResource(R.mipmap.full_screen_play);
        } else if (audioPaused) {
            mediaPlayer.start();
            imgPlay.setImageResource(R.mipmap.full_screen_stop);
            audioPaused = false;
        } else {
            mediaPlayer.release();
            mediaPlayer = null;
            prepareMediaPlayer();
        }
    }
    /**
     * The player is prepared asynchronously and starts from the prepared listener below.
     * If setDataSource throws, the error is printed, the instance is released and mediaPlayer is
     * cleared; a failed prepare is shown and released through the listeners.
     */
    private void prepareMediaPlayer() {
        if (!TextUtils.isEmpty(audioUrl)){
            mediaPlayer = new MediaPlayer();
            // Calls that fail with IOException leave the method early, so no listeners are
            // attached to a player that was released.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                Toast.makeText(this, "音频播放失败", Toast.LENGTH_SHORT).show();
                return;
            }
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Toast.makeText(ArtHistoryDetailsActivity.this, "音频播放失败", Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    imgPlay.setImageResource(R.mipmap.full_screen_stop);
                    // This starts the field, not mp. It is the same object unless togglePlayback
                    // replaced the player before preparation finished.
                    mediaPlayer.start();

                }});

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion drops the player, so the next tap goes through the null branch of
                    // togglePlayback and starts from the beginning.
                    imgPlay.setImageResource(R.mipmap.full_screen_play);

                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            });
        }
    }

    /**
     * True only between a user pause and the following resume. It starts false, and release paths
     * do not touch it.
     */
    private boolean audioPaused;

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing player is stopped and released here. A paused one is kept, so the next
        // tap after returning resumes from the same spot.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // The icon is reset to play because the next tap will build a new player through
                // the null branch.
                imgPlay.setImageResource(R.mipmap.full_screen_play);
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases whatever player is still held, including a paused one or one still preparing,
        // which onPause leaves alone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
