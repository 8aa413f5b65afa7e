/*
 * Shows a swipeable pager of artwork images with voice-comment points placed over them, and lets
 * the user switch between commenters, hide the points in a larger view, open the comment editor,
 * share, and save images. initData reads the image list from the intent and builds one ImgSimple
 * per bean. Each point's position is stored as a fraction of the image's width and height. Page
 * changes go through updatePage, which uses the bean's stored flag to choose the mode.
 * refreshCurrentPoints and clearPoints rebuild the current page's points and set notifyPosition to
 * that page around the adapter refresh. Voice playback uses one static MediaPlayer plus the tapped
 * point's animation. Saving is throttled by a 1.5 second cooldown.
 */
package com.quatelio.artfire.imgDots.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.quatelio.artfire.goToClass.adapter.ImageBrowseAdapter;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.imgDots.adapter.ImgBrowsePagerAdapter;
import com.quatelio.artfire.imgDots.bean.ImgSimple;
import com.quatelio.artfire.imgDots.bean.PointSimple;
import com.quatelio.artfire.imgDots.view.ImgPoint;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives page changes, clicks, long presses on a page, and point actions from ImgPoint views;
 * the delete and direction point actions do nothing here.
 */
public class ImageBrowseActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ImgBrowsePagerAdapter.OnPageLongClickListener, ImgPoint.PointActionListener {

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
     * Index into beans and imgSimples of the page on screen; onPageSelected keeps it in step with
     * the pager.
     */
    private int currentIndex;
    /**
     * Each bean also carries per-image screen state (selected commenter and the show-larger flag),
     * so that state survives paging away and back.
     */
    private List<DiscussBean.AppendDataBean.L1Bean> beans;
    String userAlias;
    private TextView titleView;
    private boolean miniMode;
    /**
     * Passed through unchanged to CommentActivity.
     */
    private int superPosition;
    /**
     * One entry per bean, in the same order; this is the list the pager adapter draws.
     */
    private List<ImgSimple> imgSimples;
    private ImgSimple currentImg;
    private PointSimple pointSimple;
    /**
     * Scratch fields reused by the point-building loops; after a loop they hold the last list or
     * point built.
     */
    private ArrayList<PointSimple> pointSimples;
    /**
     * Comment list of the current page's bean; may be null or empty.
     */
    private List<DiscussBean.CommentlistBean> comments;
    /**
     * Index into comments of the commenter whose name, avatar and points are shown.
     */
    private int selectedTeacher;
    private List<DiscussBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean> voiceParams;
    private ImageBrowseAdapter teacherAdapter;
    private ImgBrowsePagerAdapter pagerAdapter;
    private List<DiscussBean.CommentlistBean> currentComments;
    /**
     * 音频播放动画
     */
    private AnimationDrawable playingAnimation;
    /**
     * Static, so every instance of this activity shares one player, and it stays assigned after an
     * activity is destroyed.
     */
    private static MediaPlayer mediaPlayer;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    /**
     * Width and height split from the bean's "w,h" size string.
     */
    private String[] dcfWh;
    /**
     * Equals currentIndex only while refreshCurrentPoints or clearPoints run notifyDataSetChanged;
     * otherwise it holds 999. It is exposed through getNotifyPosition.
     */
    public int notifyPosition;
    private MyDialog dialog;
    //保存图片时显示的加载框
    private ExitableLoadingDialog imageSaver= ExitableLoadingDialog.getInstance();

    /**
     * Point whose voice was last started; playVoice compares against it to tell a second tap on
     * the same point from a tap on another point.
     */
    private PointSimple playingPoint;
    private Handler saveHandler;

    @Override
    public int setLayoutId() {
        return R.layout.activity_image_browse;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, because initData uses the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void wingetListener() {
        llSelectComment.setOnClickListener(this);
        tvShowLarger.setOnClickListener(this);
        viewPagerImgs.addOnPageChangeListener(this);
        tvCommentImg.setOnClickListener(this);
        tvSaveImg.setOnClickListener(this);
        lvTeacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the commenter already selected only closes the list. Any other commenter
                // is stored on the bean, pushed to the adapter and the header, and then the points
                // are redrawn.
                if (beans.get(currentIndex).getSelectedTeacher() == position) {
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                } else {
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                    beans.get(currentIndex).setSelectedTeacher(position);
                    selectedTeacher = position;
                    teacherAdapter.setData(comments, position);
                    teacherAdapter.notifyDataSetChanged();
                    tvCommentName.setText(comments.get(position).getCommenter().getName());
                    if (TextUtils.isEmpty(comments.get(position).getCommenter().getIcon())) {
                        ImageLoader2.loadCircleAvatar("", imgComment);
                    } else {
                        ImageLoader2.loadCircleAvatar(comments.get(position).getCommenter().getIcon(), imgComment);
                    }
                    // Runs after selectedTeacher is updated, because refreshCurrentPoints reads
                    // it.
                    refreshCurrentPoints();
                }
            }
        });
    }

    private void initData() {
        titleView = findViewById(R.id.tv_title_text);
        // The unchecked cast expects a non-null list, and position must be inside it, since size
        // and get are called right away.
        beans = (List<DiscussBean.AppendDataBean.L1Bean>) getIntent().getSerializableExtra("beans");
        currentIndex = getIntent().getIntExtra("position", 0);
        superPosition = getIntent().getIntExtra("superPosition", -1);
        userAlias = getIntent().getStringExtra("umalias");
        miniMode = getIntent().getBooleanExtra("isMini", false);
        // The title is one-based: position 2 of 5 beans shows "3 / 5".
        titleView.setText((currentIndex + 1) + " / " + (beans.size()));
        selectedTeacher = beans.get(currentIndex).getSelectedTeacher();
        comments = beans.get(currentIndex).getCommentlist();
        notifyPosition = 999;
        teacherAdapter = new ImageBrowseAdapter(this);
        lvTeacher.setAdapter(teacherAdapter);
        imgSimples = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            pointSimples = new ArrayList<>();
            currentImg = new ImgSimple();
            currentImg.url = beans.get(i).getDcfurl1();
            // String.valueOf turns a null size into "null", which splits into one part, so both
            // the scale and the points are skipped for that image.
            dcfWh = String.valueOf(beans.get(i).getDcfurl1wh()).split(",");
            if (dcfWh.length == 2) {
                // Scale is height over width: "800,600" gives 600 / 800 = 0.75.
                currentImg.scale = Float.parseFloat(dcfWh[1]) / Float.parseFloat(dcfWh[0]);
            }
            currentComments = beans.get(i).getCommentlist();
            // Points are built only when the image has comments and a valid size, and they come
            // from the commenter index stored on the bean.
            if (currentComments != null && currentComments.size() > 0 && dcfWh.length == 2) {
                voiceParams = currentComments.get(beans.get(i).getSelectedTeacher()).getVoiceimageparam().getVoiceparam();
                for (int j = 0; j < voiceParams.size(); j++) {
                    pointSimple = new PointSimple();
                    // Point coordinates become fractions of the image size: x 400 on width 800
                    // gives 0.5. Here the divisor is the bean's own size string, whereas
                    // refreshCurrentPoints divides by the comment's stored image size.
                    pointSimple.width_scale = voiceParams.get(j).getLocation().getX() / Float.parseFloat(dcfWh[0]);
                    pointSimple.height_scale = voiceParams.get(j).getLocation().getY() / Float.parseFloat(dcfWh[1]);
                    pointSimple.url = voiceParams.get(j).getVoiceurl();
                    pointSimple.duration = voiceParams.get(j).getDuration();
                    pointSimple.direction = voiceParams.get(j).getDirection();
                    pointSimples.add(pointSimple);
                }
            }
            // An image without comments still gets an empty point list.
            currentImg.pointSimples = pointSimples;
            imgSimples.add(currentImg);
        }
        pagerAdapter = new ImgBrowsePagerAdapter(this, imgSimples);
        pagerAdapter.setListener(this);
        viewPagerImgs.setAdapter(pagerAdapter);
        viewPagerImgs.setCurrentItem(currentIndex);
        // Called directly so the first page's title and bars are set up at launch.
        updatePage(currentIndex);
        initSaveHandler();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Updated first, because updatePage reads currentIndex for the title and the show-larger
        // flag.
        currentIndex = position;
        updatePage(position);
        // Stops any voice still playing from the page that was left.
        stopVoice();
    }

    /**
     * Brings the title, the share icon and the bottom bar in line with the bean at position. When
     * that bean has comments, its show-larger flag picks the mode.
     */
    private void updatePage(int position) {
        titleView.setText(currentIndex + 1 + " / " + (beans.size()));
        comments = beans.get(position).getCommentlist();
        // With no comments, the share icon and the commenter bar are hidden. The comment button
        // shows only while AppConfig.isTeacher is set.
        if (comments == null || comments.size() <= 0) {
            getTitleRightImg().setVisibility(View.GONE);
            if (AppConfig.isTeacher) {
                tvCommentImg.setVisibility(View.VISIBLE);
            }else{
                tvCommentImg.setVisibility(View.GONE);
            }
            llSelectComment.setVisibility(View.GONE);
            tvShowLarger.setVisibility(View.GONE);
        } else {
            getTitleRightImg().setVisibility(View.VISIBLE);
            // The share click is attached only once a page with comments has been shown.
            getrlTitleRight().setOnClickListener(this);
            selectedTeacher = beans.get(position).getSelectedTeacher();
            tvShowLarger.setVisibility(View.VISIBLE);
            // A true flag runs showCommentMode, which hides the commenter bar and labels the
            // button so it can bring the comments back.
            if (beans.get(currentIndex).isShowLarger()) {
                showCommentMode();
            } else {
                showLargerMode();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_larger:
                // The button's current label decides which way the toggle goes. The "show larger"
                // label stops the voice, closes the list, records the flag and clears the points;
                // any other label restores the commenter bar and rebuilds the points.
                if (tvShowLarger.getText().toString().equals(getString(R.string.show_larger))) {
                    lvTeacher.setVisibility(View.GONE);
                    stopVoice();
                    beans.get(currentIndex).setShowLarger(true);
                    showCommentMode();
                    clearPoints();///设置点评点的可见性
                } else {
                    beans.get(currentIndex).setShowLarger(false);
                    showLargerMode();
                    refreshCurrentPoints();///设置点评点的可见性
                }
                break;
            case R.id.tv_comment_img:
                // If the user already has a comment on this image, a dialog asks before going on;
                // continuing opens CommentActivity, which closes this screen.
                if (hasOwnComment()) {
                    dialog = new MyDialog(ImageBrowseActivity.this, getString(R.string.has_overwrite), "");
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
                saveImage(beans.get(currentIndex).getDcfurl1());
                break;
            case R.id.ll_select_comment:
                stopVoice();
                // The commenter list opens only when there are two or more comments, and while it
                // is open the pager cannot be swiped.
                if (comments != null && comments.size() > 1) {
                    if (lvTeacher.getVisibility() == View.VISIBLE) {
                        viewPagerImgs.setScrollble(true);
                        lvTeacher.setVisibility(View.GONE);
                        imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    } else {
                        viewPagerImgs.setScrollble(false);
                        lvTeacher.setVisibility(View.VISIBLE);
                        teacherAdapter.notifyDataSetChanged();
                        imgCommentSwitch.setImageResource(R.mipmap.stop_icon);
                    }
                }
                break;
            case R.id.rl_title_right:
                ShareBean shareBean=new ShareBean();
                if (!TextUtils.isEmpty(userAlias)){
                    // The share title uses the alias when one is present, or the fixed fallback
                    // otherwise; the link is imgNoteUrl followed by the current bean's dcid.
                    shareBean.setTitle(userAlias+"的作品点评");
                }else{
                    shareBean.setTitle("墨点");
                }
                shareBean.setDesc("学艺术，上墨点！");
                if (!TextUtils.isEmpty(beans.get(currentIndex).getDcfurl1())){
                    shareBean.setHeadimg(beans.get(currentIndex).getDcfurl1());
                }else{
                    shareBean.setHeadimg("");
                }
                shareBean.setUrl(ApiUrls.imgNoteUrl+"dcid="+beans.get(currentIndex).getDcid());
                new SharePopup(ImageBrowseActivity.this, shareBean);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current bean, superPosition and this page's index to CommentActivity, then
     * finishes this screen.
     */
    private void openCommentActivity() {
        Intent intent = new Intent();
        intent.setClass(this, CommentActivity.class);
        intent.putExtra("bean", beans.get(currentIndex));
        intent.putExtra("superPosition", superPosition);
        intent.putExtra("imgPosition", currentIndex);
        startActivity(intent);
        finish();
    }

    /**
     * Rebuilds the current page's points from the selected commenter. It divides by that comment's
     * stored image size, so x 250 on width 1000 gives 0.25. It expects comments to be non-null and
     * selectedTeacher to be in range.
     */
    private void refreshCurrentPoints() {
        pointSimples = new ArrayList<>();
        voiceParams = comments.get(selectedTeacher).getVoiceimageparam().getVoiceparam();
        for (int j = 0; j < voiceParams.size(); j++) {
            pointSimple = new PointSimple();
            pointSimple.width_scale = voiceParams.get(j).getLocation().getX() / (float) comments.get(selectedTeacher).getVoiceimageparam().getImagewh().getW();
            pointSimple.height_scale = voiceParams.get(j).getLocation().getY() / (float) comments.get(selectedTeacher).getVoiceimageparam().getImagewh().getH();
            pointSimple.url = voiceParams.get(j).getVoiceurl();
            pointSimple.duration = voiceParams.get(j).getDuration();
            pointSimple.direction = voiceParams.get(j).getDirection();
            pointSimples.add(pointSimple);
        }
        imgSimples.get(currentIndex).pointSimples = pointSimples;
        // The URL is written back as well, so the refreshed page draws the bean's image.
        imgSimples.get(currentIndex).url = beans.get(currentIndex).getDcfurl1();
        // notifyPosition names this page only for the length of the refresh, then goes back to
        // 999.
        notifyPosition = currentIndex;
        pagerAdapter.notifyDataSetChanged();
        notifyPosition = 999;
    }

    /**
     * Empties the current page's points and refreshes the pager in the same targeted way as
     * refreshCurrentPoints.
     */
    private void clearPoints() {
        pointSimples = new ArrayList<>();
        imgSimples.get(currentIndex).pointSimples = pointSimples;
        notifyPosition = currentIndex;
        pagerAdapter.notifyDataSetChanged();
        notifyPosition = 999;
    }

    /**
     * Labels the button "show comment" and hides the commenter bar; the comment button appears
     * only for teachers.
     */
    private void showCommentMode() {
        tvShowLarger.setText(getString(R.string.show_comment));
        llSelectComment.setVisibility(View.GONE);
        if (AppConfig.isTeacher) {
            tvCommentImg.setVisibility(View.VISIBLE);
        }else{
            tvCommentImg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the selected commenter's bar and hides the comment button. The switch icon appears
     * only when there is more than one commenter. It needs non-empty comments and selectedTeacher
     * in range.
     */
    private void showLargerMode() {
        tvShowLarger.setText(getString(R.string.show_larger));
        teacherAdapter.setData(comments, selectedTeacher);
        teacherAdapter.notifyDataSetChanged();
        tvCommentImg.setVisibility(View.GONE);
        llSelectComment.setVisibility(View.VISIBLE);
        tvCommentName.setText(comments.get(selectedTeacher).getCommenter().getName());
        if (TextUtils.isEmpty(comments.get(selectedTeacher).getCommenter().getIcon())) {
            ImageLoader2.loadCircleAvatar("", imgComment);
        } else {
            ImageLoader2.loadCircleAvatar(comments.get(selectedTeacher).getCommenter().getIcon(), imgComment);
        }
        if (comments.size() > 1) {
            imgCommentSwitch.setVisibility(View.VISIBLE);
        } else {
            imgCommentSwitch.setVisibility(View.GONE);
        }
        tvCommentImg.setVisibility(View.GONE);
    }

    /**
     * Scans the comments in order and returns true at the first match; a null list counts as
     * having no own comment.
     */
    private boolean hasOwnComment() {
        if (comments == null) {
            return false;
        } else {
            for (int i = 0; i < comments.size(); i++) {
                // A comment counts as the user's own when the commenter's umiid equals
                // AppConfig.userUmiid.
                if (comments.get(i).getCommenter().getUmiid().equals(AppConfig.userUmiid)) {
                    return true;
                }
            }
            return false;
        }
    }

    public int getNotifyPosition() {
        return notifyPosition;
    }

    @Override
    public void onPointClick(View view, PointSimple point) {
        ((ImgPoint) view).toggleVoice();
    }

    @Override
    public void onDeleteClick(View view, PointSimple point) {
    }

    @Override
    public void onVoiceClick(View view, PointSimple point) {
        playVoice(view, point);
    }

    @Override
    public void onDirectionClick(View view, PointSimple point) {
    }

    /**
     * If audio is playing, the current animation and the player are stopped. A new voice starts
     * only when a different point was tapped, so tapping the playing point a second time acts as
     * stop. If nothing is playing, the voice starts.
     */
    private void playVoice(View v, PointSimple point) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (playingAnimation != null) {
                playingAnimation.setVisible(true, true);
                playingAnimation.stop();
            }
            mediaPlayer.stop();
            if (playingPoint == null || !playingPoint.equals(point)) {
                startVoice(v, point);
            }
        } else {
            startVoice(v, point);
        }
    }

    /**
     * The point's animation starts at once, before the audio is ready. The shared player is reset,
     * given the point's URL and prepared asynchronously; playback begins when it is prepared, and
     * the animation stops on completion or on an IOException.
     */
    private void startVoice(View v, PointSimple point) {
        playingPoint = point;
        playingAnimation = ((ImgPoint) v).playingAnimation;
        playingAnimation.start();
        if (mediaPlayer == null) {
            mediaPlayer = MusicPlayerManager.getPlayer();
        }
        try {
            // reset returns the player to the idle state, which setDataSource requires after an
            // earlier source.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(point.url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    playingAnimation.setVisible(true, true);
                    playingAnimation.stop();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            playingAnimation.setVisible(true, true);
            playingAnimation.stop();
        }
    }

    private void stopVoice() {
        // Stops playback, or this screen's voice while it is still preparing (its animation runs);
        // does nothing before the first play.
        if (mediaPlayer != null && (mediaPlayer.isPlaying() || playingAnimation != null && playingAnimation.isRunning())) {
            if (playingAnimation != null) {
                playingAnimation.setVisible(true, true);
                playingAnimation.stop();
            }
            // reset also drops a prepare still in progress, so that voice never starts later.
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // Only a screen that played a voice set these listeners on the shared player.
        if (mediaPlayer != null && playingAnimation != null) {
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps a voice from playing on after the screen leaves the foreground.
        stopVoice();
    }

    /**
     * 根据消息提示图片保存成功或失败
     */
    void initSaveHandler(){
        // With no Looper argument, the Handler is bound to the thread that creates it. what 1001
        // shows the saved toast, and any other value shows the failure toast.
        saveHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1001) {
                    ToastHelper.showToast(ImageBrowseActivity.this, getString(R.string.image_saved));
                } else {
                    ToastHelper.showToast(ImageBrowseActivity.this, getString(R.string.image_save_defeated));
                }
            }
        };
    }

    /**
     * 两次保存图片之间至少间隔1.5秒
     */
    long lastSaveTime=0;
    /**
     * True once more than 1500 ms have passed since lastSaveTime. Because lastSaveTime starts at
     * 0, the first save always passes; a retry 1000 ms after a save is refused.
     */
    public boolean isSaveCooldownOver(){
        return (System.currentTimeMillis()-lastSaveTime)>1500;
    }
    @Override
    public void onPageLongClick(final int position) {
        // The save popup is offered only for a page that has a non-empty image URL.
        if (imgSimples != null && !TextUtils.isEmpty(imgSimples.get(position).url)) {
            showSavePopup(imgSimples.get(position).url);
        }
    }

    private void showSavePopup(final String imageUrl) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.imagesave_popwindow, null);
        // Full-screen focusable popup. Save, the cancel text and the cancel image each dismiss it,
        // and a touch outside is caught by the interceptor, which also dismisses it.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView save = (TextView) contentView.findViewById(R.id.save_on_imagesave_popwindow);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(imageUrl);
                popupWindow.dismiss();
            }
        });
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel_on_imagesave_popwindow);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ImageView cancelimg = contentView.findViewById(R.id.cancelimg_on_imagesave_popwindow);
        cancelimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("POPWINDOW", "onTouch : ");
                if (event.getAction()==MotionEvent.ACTION_OUTSIDE){
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparentlightgrey));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(rlParent);
        Log.i("","");

    }
    /**
     * Returns silently while the cooldown is running. The time is stamped before the request, so a
     * quick second tap is dropped even if the first save fails. The loading dialog is dismissed on
     * both success and error.
     */
    public void saveImage(String imageUrl){
        if (!isSaveCooldownOver()){
            return;}
        if (imageSaver!=null){
            imageSaver.show(this);
        }
        lastSaveTime=System.currentTimeMillis();
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String json, int flag) {
                if (imageSaver!=null){
                    imageSaver.dismiss(ImageBrowseActivity.this);
                }
            }

            @Override
            public <T> void errorhandle(okhttp3.Call call, Exception e, int falg) {
                if (imageSaver!=null){
                    imageSaver.dismiss(ImageBrowseActivity.this);
                }
            }
        };
        // ossImageSuffix is appended only if the URL lacks it, and artfireWatermark is always
        // appended. The file name is the text after the last "/": ".../a/b.jpg" gives "b.jpg". A
        // URL with no "/" is used whole.
        httpCallback.saveImg(
                (imageUrl.contains(AppConfig.ossImageSuffix)?(imageUrl):(imageUrl+AppConfig.ossImageSuffix))+AppConfig.artfireWatermark,
                imageUrl.substring(imageUrl.lastIndexOf("/")+1,imageUrl.length())
                ,this);
    }

}
