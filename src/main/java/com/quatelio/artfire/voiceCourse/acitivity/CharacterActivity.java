/*
 * Shows a detail page for one person, identified by the "pid" intent extra. initViews sends one
 * request through CharacterApiImpl tagged "GET_ARTIST_DATA", and analysisData fills the header
 * texts, avatar, works strip and periods list from the returned CharacterBean, hiding most
 * sections whose data is empty. The works and periods lists are created once and handed to their
 * adapters, so the response is appended into those same lists and the adapters are notified rather
 * than replaced. Taps go through onClick and the two item-click callbacks to other activities,
 * with ids passed as extras. An optional audio clip plays through a MediaPlayer that
 * togglePlayback creates lazily, pauses and resumes, and that onPause and onDestroy release.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.SpacesItemDecoration;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.views.CheckOverSizeTextView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyTextDialog;
import com.quatelio.artfire.voiceCourse.adapter.CharacterWorksAdapter;
import com.quatelio.artfire.voiceCourse.adapter.CharaterRelevantPeriodAdapter;
import com.quatelio.artfire.voiceCourse.bean.CharacterBean;
import com.quatelio.artfire.voiceCourse.request.CharacterApi;
import com.quatelio.artfire.voiceCourse.request.CharacterApiImpl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is its own listener for view clicks, period rows and work items, and its own
 * ResponseCallback for the request, so every callback reads and writes the fields below directly.
 */
public class CharacterActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseCallback, CharacterWorksAdapter.OnItemClickListener {
    CharacterApi presenter;
    String artistId;
    Map<String, String> requestParams;
    /**
     * Null until the response arrives; the rl_all branch of onClick falls back to the "cname"
     * intent extra while it is null.
     */
    CharacterBean characterBean;
    CharacterWorksAdapter worksAdapter;
    CharaterRelevantPeriodAdapter periodsAdapter;
    /**
     * These exact list instances are given to the adapters in initViews, so they must be changed
     * in place and never reassigned, or the adapters would keep showing the old lists.
     */
    private ArrayList<CharacterBean.AppendDataBean.WorksBean> works;
    private ArrayList<CharacterBean.AppendDataBean.PeriodsBean> periods;
    /**
     * Set from the response. When it is null or empty the play button stays hidden and
     * preparePlayer does nothing.
     */
    private String audioUrl;
    @BindView(R.id.iv_character_heading)
    ImageView ivCharacterHeading;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.tv_character_oname)
    TextView tvCharacterOname;
    @BindView(R.id.tv_character_cname)
    TextView tvCharacterCname;
    @BindView(R.id.tv_character_time)
    TextView tvCharacterTime;
    @BindView(R.id.tv_character_address)
    TextView tvCharacterAddress;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.ll_onclick)
    LinearLayout llOnclick;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.recycler_artwork)
    RecyclerView recyclerArtwork;
    @BindView(R.id.img_switch2)
    ImageView imgSwitch2;
    @BindView(R.id.tv_switch2)
    TextView tvSwitch2;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.mylist_relevant_period)
    MyListView mylistRelevantPeriod;
    @BindView(R.id.ll_art_history_character)
    LinearLayout llArtHistoryCharacter;
    @BindView(R.id.tv_info)
    CheckOverSizeTextView tvInfo;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rl_work_list)
    RelativeLayout rlWorkList;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    /**
     * Null whenever no clip is loaded. Every release below also clears this field, so the next tap
     * builds a fresh player instead of touching a released one.
     */
    private MediaPlayer mediaPlayer;
    // true while the audio is paused and can be resumed
    private boolean playbackPaused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
    @Override
    public void wingetListener() {
        // Only these three views are wired here, and each has a matching case in onClick.
        tvLookMore.setOnClickListener(this);
        rlAll.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_character;
    }

    @Override
    public String setTitle() {
        return null;
    }

    private void initViews() {
        works = new ArrayList<>();
        periods = new ArrayList<>();
        artistId = getIntent().getStringExtra("pid");
        presenter = new CharacterApiImpl();
        requestParams = new HashMap<>();
        requestParams.put("pid", artistId);
        // The tag passed here is the one analysisData matches on, and the response is delivered
        // back to this activity as the ResponseCallback.
        presenter.loadCharacter(this, this, ApiUrls.getArtistUrl, "GET_ARTIST_DATA", requestParams, true, true, true, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerArtwork.setLayoutManager(linearLayoutManager);
        // The 5dp gap between artwork items is converted to pixels for the current screen density.
        recyclerArtwork.addItemDecoration(new SpacesItemDecoration(this, DisplayUtils.dpToPx(this, 5.0F)));
        worksAdapter = new CharacterWorksAdapter(this, works);
        recyclerArtwork.setAdapter(worksAdapter);
        worksAdapter.setOnItemClickListener(this);
        periodsAdapter = new CharaterRelevantPeriodAdapter(this, periods);
        mylistRelevantPeriod.setAdapter(periodsAdapter);
        mylistRelevantPeriod.setOnItemClickListener(this);
    }

    @Override
    public void analysisData(String tagName, Object message, int requestCode) {
        // Any other tag is ignored. Every read below goes through getAppendData(), so the response
        // is expected to carry it.
        if (tagName.equals("GET_ARTIST_DATA")) {
            characterBean = (CharacterBean) message;
            audioUrl = characterBean.getAppendData().getAudio_url();
            if (!TextUtils.isEmpty(audioUrl)) {
                imgPlay.setVisibility(View.VISIBLE);
            } else {
                imgPlay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(characterBean.getAppendData().getListimg())) {
                // The avatar is loaded with a corner radius of 10 only when a URL is present;
                // otherwise the image view is left as it is.
                ImageLoader2.loadRoundedAvatar(characterBean.getAppendData().getListimg(), ivCharacterHeading, 10.0F);
            }
            if (!TextUtils.isEmpty(characterBean.getAppendData().getCname())) {
                tvCharacterCname.setText(characterBean.getAppendData().getCname());
                // The title bar also shows cname. When cname is empty, the title text is left
                // untouched.
                tvTitleText.setText(characterBean.getAppendData().getCname());
            } else {
                tvCharacterCname.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(characterBean.getAppendData().getOname())) {
                tvCharacterOname.setText(characterBean.getAppendData().getOname());
            } else {
                tvCharacterOname.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(characterBean.getAppendData().getLifetime())) {
                tvCharacterTime.setText(characterBean.getAppendData().getLifetime());
            } else {
                tvCharacterTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(characterBean.getAppendData().getBirthlocation())) {
                // The birthplace is shown after a fixed "birthplace:" label.
                tvCharacterAddress.setText("出生地:" + characterBean.getAppendData().getBirthlocation());
            } else {
                tvCharacterAddress.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(characterBean.getAppendData().getInfo())) {
                tvInfo.setText(characterBean.getAppendData().getInfo());
                // The look-more link is shown once the text reports that it overflows its lines.
                // This listener never hides the link again.
                tvInfo.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener() {
                    @Override
                    public void onChanged(boolean over) {
                        if (over) {
                            tvLookMore.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } else {
                tvInfo.setVisibility(View.GONE);
            }
            if (characterBean.getAppendData().getWorks() != null && characterBean.getAppendData().getWorks().size() > 0) {
                // The header row and the strip are both hidden when there are no works, so no
                // empty section shows.
                works.addAll(characterBean.getAppendData().getWorks());
                worksAdapter.notifyDataSetChanged();
            } else {
                rlWorkList.setVisibility(View.GONE);
                recyclerArtwork.setVisibility(View.GONE);
            }

            if (characterBean.getAppendData().getPeriods() != null && characterBean.getAppendData().getPeriods().size() > 0) {
                periods.addAll(characterBean.getAppendData().getPeriods());
                periodsAdapter.notifyDataSetChanged();
            } else {
                llArtHistoryCharacter.setVisibility(View.GONE);
                mylistRelevantPeriod.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //单人作品详情
            case R.id.rl_all:
                // The works list screen gets the id and a display name, taken from the response if
                // it has arrived and from the incoming intent otherwise.
                startActivity(new Intent(this, AllCharaterWorksActivity.class)
                        .putExtra("pid", artistId)
                        .putExtra("cname", characterBean == null ? getIntent().getStringExtra("cname") : characterBean.getAppendData().getCname()));
                break;
            //查看更多
            case R.id.tv_look_more:
                // Opens a dialog with the full info text, since tvInfo may show it cut short.
                MyTextDialog dialog = new MyTextDialog(this, characterBean.getAppendData().getInfo());
                dialog.show();
                break;
            case R.id.img_play:
                togglePlayback();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes periods directly, which holds because periodsAdapter is built on that
        // same list. periodid is sent as a string.
        startActivity(new Intent(this, ArtHistoryDetailsActivity.class)
                .putExtra("periodid", periods.get(position).getPeriodid() + ""));
    }


    @Override
    public void onItemClick3(View view, int position) {
        // A work with at least one course opens the first course's page by its course id. Any
        // other work opens its own detail page, with workid passed as a string.
        if (works.get(position).getCourses() != null && works.get(position).getCourses().size() > 0) {
            startActivity(new Intent(this, VoiceCoureseDetailActivity2.class)
                    .putExtra("crid", works.get(position).getCourses().get(0).getCourseid()));
        } else {
            startActivity(new Intent(this, CharacterWorksDetailsActivity.class)
                    .putExtra("workid", works.get(position).getWorkid() + ""));
        }
    }

    @Override
    public void errorhandle(String responseErr, Call call, Exception e, int requestCode) {

    }
    private void togglePlayback() {
        // Pauses the app-wide player first so two sources never play at once, and hides the popup
        // tied to it. The branches below then act on state: with no player, one is prepared; while
        // playing, it is paused; when paused by this method, it resumes. Example: the first tap
        // prepares and starts the clip, the second pauses it and sets playbackPaused, and the
        // third resumes it.
        if (MusicPlayerManager.getPlayer().isPlaying()) {
            MusicPlayerManager.getPlayer().pause();
            AppConfig.isUploading = false;
            hidePopupwindow();
        }
        if (mediaPlayer == null) {
            preparePlayer();
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playbackPaused = true;
                imgPlay.setImageResource(R.mipmap.full_screen_play);
            } else {
                // resume playback
                if (playbackPaused) {
                    mediaPlayer.start();
                    imgPlay.setImageResource(R.mipmap.full_screen_stop);
                    playbackPaused = false;
                } else {
                    // A player that exists but is neither playing nor paused here is still
                    // preparing from an earlier tap, so preparation starts over with a new player.
                    preparePlayer();
                }
            }
        }
    }

    private void preparePlayer() {
        if (!TextUtils.isEmpty(audioUrl)) {
            // Any existing player is released first, so this activity holds at most one instance.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            // setDataSource runs on the calling thread and preparation is asynchronous. On failure
            // the player is released and the field cleared.
            try {
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                imgPlay.setImageResource(R.mipmap.full_screen_play);
                return;
            }
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener for this failure.
                    imgPlay.setImageResource(R.mipmap.full_screen_play);
                    mp.release();
                    // The identity check keeps an error from an old player from clearing a newer
                    // one that has already replaced it.
                    if (mediaPlayer == mp) {
                        mediaPlayer = null;
                    }
                    return true;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only once async preparation ends, and the icon switches to
                    // stop at that moment.
                    imgPlay.setImageResource(R.mipmap.full_screen_stop);
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When the clip ends, the player is released and cleared, so the next tap
                    // prepares it again from the start.
                    imgPlay.setImageResource(R.mipmap.full_screen_play);
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing player is released here. A player paused by togglePlayback is kept, so a
        // later tap can resume it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            imgPlay.setImageResource(R.mipmap.full_screen_play);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases whatever player is left, paused or still preparing, before the base class tears
        // down.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
