/*
 * Shows a swipeable full-screen gallery of note images passed in through the intent, each overlaid
 * with voice-comment points taken from one chosen commenter per image. initData turns every bean
 * into an ImgSimple whose points are x/y positions scaled to fractions of the image size, and
 * gives that list to the pager adapter; showPage then fills in the title counter, share button and
 * commenter bar for the visible page. Choosing a commenter or flipping the show-larger toggle
 * rebuilds or clears only the current page's points through refreshCurrentPoints or
 * clearCurrentPoints, and stores the choice back on the bean so it survives swiping. Voice clips
 * play through one static MediaPlayer, and playback is stopped on page change, on pause, when the
 * commenter list is toggled and when points are hidden.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.goToClass.activity.CommentActivity;
import com.quatelio.artfire.imgDots.bean.ImgSimple;
import com.quatelio.artfire.imgDots.bean.PointSimple;
import com.quatelio.artfire.imgDots.view.ImgPoint;
import com.quatelio.artfire.note.adapter.ImageBrowseNoteAdapter;
import com.quatelio.artfire.note.adapter.ImgBrowsePagerNoteAdapter;
import com.quatelio.artfire.note.bean.NoteDetailsListBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Per-page UI state lives on the beans (selectedTeacher, showLarger), while the fields below
 * mirror it only for the visible page.
 */
public class ImageBrowseNoteActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ImgPoint.PointActionListener {
    @BindView(R.id.view_pager_imgs)
    MyViewPager viewPagerImgs;
    @BindView(R.id.tv_show_larger)
    TextView tvShowLarger;
    @BindView(R.id.tv_comment_img)
    TextView tvCommentImg;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.img_comment_switch)
    ImageView imgCommentSwitch;
    @BindView(R.id.ll_select_comment)
    LinearLayout llSelectComment;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.lv_teacher)
    ListView lvTeacher;
    /**
     * Index of the page being rebuilt, set to currentIndex only while
     * pagerAdapter.notifyDataSetChanged runs in refreshCurrentPoints and clearCurrentPoints, and
     * 999 the rest of the time; code running during that call can read it through
     * getRefreshPosition.
     */
    public int refreshPosition;
    private TextView titleText;
    /**
     * One entry per bean in the same order, so pager position, currentIndex and bean index all
     * address the same image.
     */
    private List<ImgSimple> imgSimples;
    private List<NoteDetailsListBean.AppendDataBean.ListBean.L1Bean> beans;
    /**
     * currentImgSimple, currentPoint, pointList, voiceParams, whParts and beanComments are scratch
     * values overwritten on each loop pass in initData and refreshCurrentPoints; they carry
     * nothing between calls.
     */
    private ImgSimple currentImgSimple;
    private PointSimple currentPoint;
    private ArrayList<PointSimple> pointList;
    private List<NoteDetailsListBean.CommentlistBean.VoiceimageparamBean . VoiceparamBean> voiceParams;
    /**
     * Index of the visible page, kept in step with the pager by initData and onPageSelected.
     */
    private int currentIndex;
    private String[] whParts;
    /**
     * Comments of the visible page, reloaded by showPage; the list view, name, avatar and points
     * all index into it with selectedTeacher.
     */
    private List<NoteDetailsListBean.CommentlistBean> commentList;
    private List<NoteDetailsListBean.CommentlistBean> beanComments;
    private ImgBrowsePagerNoteAdapter pagerAdapter;
    private ImageBrowseNoteAdapter teacherAdapter;
    private MyDialog dialog;
    /**
     * Index into commentList of the commenter whose points are shown; mirrors the bean's
     * getSelectedTeacher for the current page.
     */
    private int selectedTeacher;
    String umAlias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, which sets adapters on the list and the pager.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void wingetListener() {
        llSelectComment.setOnClickListener(this);
        tvShowLarger.setOnClickListener(this);
        viewPagerImgs.addOnPageChangeListener(this);
        tvCommentImg.setOnClickListener(this);
        tvSaveImg.setOnClickListener(this);
        // Picking a commenter always closes the list and re-enables swiping; tapping the one
        // already shown changes nothing else.
        lvTeacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (beans.get(currentIndex).getSelectedTeacher() == position) {
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                } else {
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                    // Stored on the bean so this page keeps the choice after swiping away and
                    // back, and in selectedTeacher for refreshCurrentPoints.
                    beans.get(currentIndex).setSelectedTeacher(position);
                    selectedTeacher = position;
                    teacherAdapter.setData(commentList, position);
                    teacherAdapter.notifyDataSetChanged();
                    tvCommentName.setText(commentList.get(position).getCommenter().getName());
                    if (TextUtils.isEmpty(commentList.get(position).getCommenter().getIcon())) {
                        ImageLoader2.loadCircleAvatar("", imgComment);
                    } else {
                        ImageLoader2.loadCircleAvatar(commentList.get(position).getCommenter().getIcon(), imgComment);
                    }
                    // Rebuilds only the current page's points for the new commenter.
                    refreshCurrentPoints();
                }
            }
        });
    }

    private void initData() {
        titleText = findViewById(R.id.tv_title_text);
        // The intent must carry the bean list under "beans"; "position" picks the starting page
        // and defaults to 0, which gives a title such as "1 / 5".
        beans = (List<NoteDetailsListBean.AppendDataBean.ListBean.L1Bean>) getIntent().getSerializableExtra("beans");
        currentIndex = getIntent().getIntExtra("position", 0);
        umAlias = getIntent().getStringExtra("umalias");
        titleText.setText(currentIndex + 1 + " / " + beans.size());
        selectedTeacher = beans.get(currentIndex).getSelectedTeacher();
        commentList = beans.get(currentIndex).getCommentlist();
        // 999 marks that no page is being rebuilt.
        refreshPosition = 999;
        teacherAdapter = new ImageBrowseNoteAdapter(this);
        lvTeacher.setAdapter(teacherAdapter);
        imgSimples = new ArrayList<>();
        // Builds one ImgSimple per bean; a page without comments or without a usable size gets an
        // empty point list rather than null.
        for (int j = 0; j < beans.size(); j++) {
            pointList = new ArrayList<>();
            currentImgSimple = new ImgSimple();
            currentImgSimple.url = beans.get(j).getDcfurl1();
            //原图尺寸
            whParts = String.valueOf(beans.get(j).getDcfurl1wh()).split(",");
            // The size string must split into exactly width and height; scale is height over
            // width, so "800,600" gives 0.75. Otherwise scale keeps its default and no points are
            // built for this page.
            if (whParts.length == 2) {
                currentImgSimple.scale = Float.parseFloat(whParts[1]) / Float.parseFloat(whParts[0]);
            }
            beanComments = beans.get(j).getCommentlist();
            if (beanComments != null && beanComments.size() > 0 && whParts.length == 2) {
                // Each page's points come from the teacher selected on that page.
                voiceParams = beanComments.get(beans.get(j).getSelectedTeacher()).getVoiceimageparam().getVoiceparam();
                for (int k = 0; k < voiceParams.size(); k++) {
                    currentPoint = new PointSimple();
                    // Each point is a fraction of the original image size. For x = 400 on an
                    // 800-wide image, width_scale is 0.5.
                    currentPoint.width_scale = (voiceParams.get(k).getLocation().getX() / Float.parseFloat(whParts[0]));
                    currentPoint.height_scale = (voiceParams.get(k).getLocation().getY() / Float.parseFloat(whParts[1]));
                    currentPoint.url = voiceParams.get(k).getVoiceurl();
                    currentPoint.duration = voiceParams.get(k).getDuration();
                    currentPoint.direction = voiceParams.get(k).getDirection();
                    pointList.add(currentPoint);
                }
            }
            currentImgSimple.pointSimples = pointList;
            imgSimples.add(currentImgSimple);
        }
        // The adapter gets the full list up front; later changes replace entries of imgSimples in
        // place and then notify it.
        pagerAdapter = new ImgBrowsePagerNoteAdapter(this, imgSimples);
        viewPagerImgs.setAdapter(pagerAdapter);
        // showPage runs explicitly afterwards to fill in the bars for the starting page.
        viewPagerImgs.setCurrentItem(currentIndex);
        showPage(currentIndex);
        initSaveHandler();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex must change before showPage, which reads it for the title and the
        // show-larger flag.
        this.currentIndex = position;
        showPage(position);
        // Stops any clip still playing from the page left behind.
        stopPlayback();
    }

    private void showPage(int position) {
        titleText.setText(currentIndex + 1 + " / " + beans.size());
        commentList = beans.get(position).getCommentlist();
        // With no comments the share icon and every comment control are hidden.
        if (commentList == null || commentList.isEmpty()) {
            getTitleRightImg().setVisibility(View.GONE);
            if (AppConfig.isTeacher) {
                tvCommentImg.setVisibility(View.GONE);
            } else {
                tvCommentImg.setVisibility(View.GONE);
            }
            llSelectComment.setVisibility(View.GONE);
            tvShowLarger.setVisibility(View.GONE);
        } else {
            getTitleRightImg().setVisibility(View.VISIBLE);
            // The share click is wired only once a page with comments is shown.
            getrlTitleRight().setOnClickListener(this);
            selectedTeacher = beans.get(position).getSelectedTeacher();
            tvShowLarger.setVisibility(View.VISIBLE);
            // A bean whose showLarger flag is set gets the plain-image state with the commenter
            // bar hidden; otherwise the commenter bar is filled in for selectedTeacher.
            if (beans.get(currentIndex).isShowLarger())
                showCommentView();
            else
                showLargerView();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPointClick(View view, PointSimple pointSimple) {
        // A tap on the point body goes to the ImgPoint's toggleVoice; audio is started only from
        // onVoiceClick.
        ImgPoint point = (ImgPoint) view;
        point.toggleVoice();
    }

    @Override
    public void onDeleteClick(View view, PointSimple pointSimple) {
    }

    @Override
    public void onVoiceClick(View view, PointSimple pointSimple) {
        togglePlayback(view, pointSimple);
    }

    @Override
    public void onDirectionClick(View view, PointSimple pointSimple) {
    }
    /**
     * Static, so one player is shared by every instance of this screen; it is fetched from
     * MusicPlayerManager on the first play.
     */
    private static MediaPlayer mediaPlayer;
    private AnimationDrawable animation;
    /**
     * Point whose clip was started last; togglePlayback compares against it to choose between
     * stopping and switching.
     */
    private PointSimple playingPoint;

    /**
     * Tapping the playing point stops it; tapping another point while one plays stops the first
     * and starts the new one; with nothing playing it just starts. A clip still preparing does not
     * count as playing, so it is restarted.
     */
    private void togglePlayback(View view, PointSimple pointSimple) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (animation != null) {
                // setVisible(true, true) rewinds the drawable to its first frame before stopping,
                // so the icon rests on its idle frame.
                animation.setVisible(true, true);
                animation.stop();
            }
            mediaPlayer.stop();
            if (playingPoint == null || !playingPoint.equals(pointSimple)) {
                startPlayback(view, pointSimple);
            }
        } else {
            startPlayback(view, pointSimple);
        }
    }

    private void startPlayback(View view, PointSimple pointSimple) {
        playingPoint = pointSimple;
        ImgPoint imgPoint = (ImgPoint) view;
        animation = imgPoint.playingAnimation;
        // The animation runs from the tap, through async preparation, until completion or an
        // error.
        animation.start();
        if (mediaPlayer == null) {
            mediaPlayer = MusicPlayerManager.getPlayer();
        }
        try {
            // reset puts the shared player back in the idle state that setDataSource needs,
            // whatever it was doing before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(pointSimple.url);
            // Preparation is asynchronous; playback begins in onPrepared, not here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    animation.setVisible(true, true);
                    animation.stop();
                }
            });
        } catch (IOException e) {
            // A bad data source leaves the player unprepared, so only the animation is stopped.
            e.printStackTrace();
            animation.setVisible(true, true);
            animation.stop();
        }
    }

    private void stopPlayback() {
        // Also stops this screen's clip while it is still preparing (its animation runs).
        if (mediaPlayer != null && (mediaPlayer.isPlaying() || animation != null && animation.isRunning())) {
            if (animation != null) {
                animation.setVisible(true, true);
                animation.stop();
            }
            // reset, rather than stop, also abandons an unfinished prepareAsync.
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // Only a screen that played a clip set these listeners on the shared player.
        if (mediaPlayer != null && animation != null) {
            // The anonymous listeners hold this activity, so clearing them stops the static player
            // from keeping it reachable after the screen is gone.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_comment:
                stopPlayback();
                // The commenter list only opens when there is more than one comment to choose
                // from.
                if (commentList != null && commentList.size() > 1) {
                    if (lvTeacher.getVisibility() == View.VISIBLE) {
                        viewPagerImgs.setScrollble(true);
                        lvTeacher.setVisibility(View.GONE);
                        imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    } else {
                        // Swiping is disabled while the list is open, so the choice stays tied to
                        // the current page.
                        viewPagerImgs.setScrollble(false);
                        lvTeacher.setVisibility(View.VISIBLE);
                        teacherAdapter.notifyDataSetChanged();
                        imgCommentSwitch.setImageResource(R.mipmap.stop_icon);
                    }
                }
                break;
            case R.id.tv_show_larger:
                // The label text is the state: showCommentView and showLargerView set it, and this
                // comparison against show_larger picks the branch.
                if (tvShowLarger.getText().toString().equals(getString(R.string.show_larger))) {
                    lvTeacher.setVisibility(View.GONE);
                    viewPagerImgs.setScrollble(true);
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    stopPlayback();
                    beans.get(currentIndex).setShowLarger(true);
                    showCommentView();
                    // Removes this page's points entirely until the toggle is flipped back.
                    clearCurrentPoints();
                } else {
                    beans.get(currentIndex).setShowLarger(false);
                    showLargerView();
                    // Rebuilds points for the commenter held in selectedTeacher.
                    refreshCurrentPoints();
                }
                break;
            case R.id.tv_comment_img:
                // If an entry in commentList has a commenter whose umiid equals
                // AppConfig.userUmiid, the user must confirm before the comment screen opens.
                if (hasOwnComment()) {
                    dialog = new MyDialog(this, getString(R.string.has_overwrite), "");
                    dialog.show();
                    dialog.setOk(getString(R.string.go_on), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            openCommentActivity();
                        }
                    });
                    dialog.setCanel(getString(R.string.abandon), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    openCommentActivity();
                }
                break;
            case R.id.tv_save_img:
                String url = beans.get(currentIndex).getDcfurl1();
                HttpCallback httpCallback = new HttpCallback() {
                    @Override
                    public <T> void analysisData(String response, int id) {
                    }

                    @Override
                    public <T> void errorhandle(Call call, Exception e, int id) {

                    }
                };
                // Appends the OSS image suffix only when the URL lacks it, then the watermark; the
                // file name is the text after the last slash, so ".../a/b.jpg" is saved as
                // "b.jpg".
                httpCallback.saveImg(url.contains(AppConfig.ossImageSuffix) ? url + AppConfig.artfireWatermark : url + AppConfig.ossImageSuffix + AppConfig.artfireWatermark, url.substring(url.lastIndexOf("/") + 1, url.length()), this);
                break;
            case R.id.rl_title_right:
                ShareBean shareBean=new ShareBean();
                // The share title uses the author alias when one came with the intent, otherwise a
                // fixed title.
                if (!TextUtils.isEmpty(umAlias)) {
                    shareBean.setTitle(umAlias+"的作品点评");
                } else {
                    shareBean.setTitle("绘客");
                }
                shareBean.setDesc("学艺术，上绘客！");
                if (!TextUtils.isEmpty(beans.get(currentIndex).getDcfurl1())){
                    shareBean.setHeadimg(beans.get(currentIndex).getDcfurl1());
                }else {
                    shareBean.setHeadimg("");
                }
                // The shared link identifies the image by its dcid.
                shareBean.setUrl(ApiUrls.imgNoteUrl+"dcid="+beans.get(currentIndex).getDcid());
                new SharePopup(this,shareBean);
                break;
        }
    }

    private void openCommentActivity() {
        Intent intent = new Intent();
        intent.setClass(ImageBrowseNoteActivity.this, CommentActivity.class);
        // Passes the current bean and closes this screen, so leaving the comment screen does not
        // return here.
        intent.putExtra("bean", beans.get(currentIndex));
        startActivity(intent);
        finish();
    }

    /**
     * Unlike initData, scales positions by the size stored with the chosen comment (imagewh)
     * rather than the bean's size string: x = 300 with w = 600 gives 0.5. commentList must be
     * non-empty with selectedTeacher in range; only the current page's entry is replaced before
     * notifying inside the refreshPosition window.
     */
    private void refreshCurrentPoints() {
        pointList = new ArrayList<>();
        voiceParams = commentList.get(selectedTeacher).getVoiceimageparam().getVoiceparam();
        for (int k = 0; k < voiceParams.size(); k++) {
            currentPoint = new PointSimple();
            currentPoint.width_scale = voiceParams.get(k).getLocation().getX() / (float) commentList.get(selectedTeacher).getVoiceimageparam().getImagewh().getW();
            currentPoint.height_scale = voiceParams.get(k).getLocation().getY() / (float) commentList.get(selectedTeacher).getVoiceimageparam().getImagewh().getH();
            currentPoint.url = voiceParams.get(k).getVoiceurl();
            currentPoint.duration = voiceParams.get(k).getDuration();
            currentPoint.direction = voiceParams.get(k).getDirection();
            pointList.add(currentPoint);
        }
        imgSimples.get(currentIndex).pointSimples = pointList;
        imgSimples.get(currentIndex).url = beans.get(currentIndex).getDcfurl1();
        refreshPosition = currentIndex;
        pagerAdapter.notifyDataSetChanged();
        refreshPosition = 999;
    }

    /**
     * Empties the current page's points using the same refreshPosition window as
     * refreshCurrentPoints.
     */
    private void clearCurrentPoints() {
        pointList = new ArrayList<>();
        imgSimples.get(currentIndex).pointSimples = pointList;
        refreshPosition = currentIndex;
        pagerAdapter.notifyDataSetChanged();
        refreshPosition = 999;
    }

    /**
     * Switches to the plain-image state: the label becomes show_comment and the commenter bar is
     * hidden.
     */
    private void showCommentView() {
        tvShowLarger.setText(getString(R.string.show_comment));
        llSelectComment.setVisibility(View.GONE);
        if (AppConfig.isTeacher) {
            tvCommentImg.setVisibility(View.GONE);
        } else
            tvCommentImg.setVisibility(View.GONE);
    }

    /**
     * Fills the commenter bar from the comment at selectedTeacher, which needs a non-empty
     * commentList; the switch arrow appears only with more than one comment.
     */
    private void showLargerView() {
        tvShowLarger.setText(getString(R.string.show_larger));
        teacherAdapter.setData(commentList, selectedTeacher);
        teacherAdapter.notifyDataSetChanged();
        tvCommentImg.setVisibility(View.GONE);
        llSelectComment.setVisibility(View.VISIBLE);
        //使用人头像
        tvCommentName.setText(commentList.get(selectedTeacher).getCommenter().getName());
        if (TextUtils.isEmpty(commentList.get(selectedTeacher).getCommenter().getIcon())) {
            ImageLoader2.loadCircleAvatar("", imgComment);
        } else {
            ImageLoader2.loadCircleAvatar(commentList.get(selectedTeacher).getCommenter().getIcon(), imgComment);
        }
        if (commentList.size() > 1)
            imgCommentSwitch.setVisibility(View.VISIBLE);
        else
            imgCommentSwitch.setVisibility(View.GONE);
        tvCommentImg.setVisibility(View.GONE);
    }

    /**
     * Stops at the first match; each comment needs a commenter with a non-null umiid, since equals
     * is called on it.
     */
    private boolean hasOwnComment() {
        if (commentList == null) return false;
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).getCommenter().getUmiid().equals(AppConfig.userUmiid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio when the screen leaves the foreground, because the static player outlives
        // this instance.
        stopPlayback();
    }

    /**
     * Returns 999 except during the notify calls described at refreshPosition.
     */
    public int getRefreshPosition() {
        return refreshPosition;
    }

    private Handler saveHandler;

    /**
     * Message code 1001 shows the saved toast and any other code the failure toast; the
     * no-argument Handler binds to the looper of the thread running initData, the main thread
     * here.
     */
    void initSaveHandler() {
        saveHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1001) {
                    ToastHelper.showToast(ImageBrowseNoteActivity.this, getString(R.string.image_saved));
                } else {
                    ToastHelper.showToast(ImageBrowseNoteActivity.this, getString(R.string.image_save_defeated));
                }
            }
        };
    }
}
