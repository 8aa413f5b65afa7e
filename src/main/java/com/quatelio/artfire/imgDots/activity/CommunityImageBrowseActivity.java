/*
 * Shows a swipeable gallery of artworks passed in the "beans" extra, drawing each work's voice
 * comments as points on its image and playing them through a static MediaPlayer. Pages are
 * described by a parallel list of ImgSimple, built by buildImgSimples and read by
 * CommunityImgBrowsePagerAdapter. The fields position, comments and selectedTeacher track the
 * current page and the comment whose voice points are shown, so a page change runs refreshPage,
 * then updatePointVoices or clearPointVoices, then a pager refresh. When the "umiid" extra equals
 * AppConfig.userUmiid, the viewer can also write or delete an explanation and edit a work. Server
 * replies arrive in analysisData by tag; it updates the local beans and sets result 501 for the
 * caller.
 */
package com.quatelio.artfire.imgDots.activity;

import android.content.Context;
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
import com.quatelio.artfire.community.bean.CommentEvent;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.activity.CommentActivity;
import com.quatelio.artfire.goToClass.adapter.CommunityImageBrowseAdapter;
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.imgDots.adapter.CommunityImgBrowsePagerAdapter;
import com.quatelio.artfire.imgDots.adapter.ImageActionListener;
import com.quatelio.artfire.imgDots.bean.ImgSimple;
import com.quatelio.artfire.imgDots.bean.PointSimple;
import com.quatelio.artfire.imgDots.view.ImgPoint;
import com.quatelio.artfire.personalCenter.request.ListenerRequest;
import com.quatelio.artfire.personalCenter.request.ListenerRequestImpl;
import com.quatelio.artfire.personalCenter.activity.UploadWorksActivity1;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own page-change, click, network-response, image and point listener, so every
 * callback reads and writes the same per-page fields below.
 */
public class CommunityImageBrowseActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ResponseCallback, ImageActionListener,
        ImgPoint.PointActionListener {

    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.ll_select_comment)
    LinearLayout llSelectComment;
    @BindView(R.id.lv_teacher)
    ListView lvTeacher;
    @BindView(R.id.view_pager_imgs)
    MyViewPager viewPagerImgs;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.img_comment_switch)
    ImageView imgCommentSwitch;
    @BindView(R.id.tv_show_larger)
    TextView tvShowLarger;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.tv_comment_img)
    TextView tvCommentImg;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    /**
     * Title view of the base layout, found by id in initData because it is not bound by
     * ButterKnife.
     */
    private TextView titleText;
    /**
     * Index of the page shown. It indexes works and imgSimples together, so both lists must stay
     * the same length and in the same order.
     */
    private int position;
    private List<CommunityScoreBean.AppendDataBean.ImgListBean> works;
    /**
     * Comment list of the current page, reassigned in refreshPage. A null or empty list means the
     * work has no explanations.
     */
    private List<CommunityScoreBean.AppendDataBean.ImgListBean.CommentlistBean> comments;
    /**
     * Scratch list used only while buildImgSimples walks the works.
     */
    private List<CommunityScoreBean.AppendDataBean.ImgListBean.CommentlistBean> tempComments;
    private List<CommunityScoreBean.AppendDataBean.ImgListBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean> voiceParams;
    private CommunityImageBrowseAdapter teacherAdapter;
    private CommunityImgBrowsePagerAdapter pagerAdapter;
    /**
     * Index into comments of the comment whose voice points are drawn. It mirrors the work's own
     * getSelectedTeacher value and is reloaded from it on each page change.
     */
    private int selectedTeacher;
    private MyDialog dialog;
    @BindView(R.id.tv_pager_work_des)
    TextView tvPagerWorkDes;
    @BindView(R.id.tv_pager_work_title)
    TextView tvPagerWorkTitle;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    private Handler saveHandler;
    private Context context;
    private ListenerRequest workRequester;
    private boolean fromFragment;
    private AnimationDrawable animation;
    /**
     * Static, so one player instance is shared across instances of this screen. It is taken lazily
     * from MusicPlayerManager the first time a point plays.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * The point whose sound was started last. togglePointSound compares against it to tell a
     * second tap on the same point from a tap on another one.
     */
    private PointSimple playingPoint;

    /**
     * One entry per work, holding the image URL, height/width ratio and voice points that the
     * pager adapter draws.
     */
    private List<ImgSimple> imgSimples;//传递为imgView设置图片
    /**
     * Reused as a scratch list; every build step assigns a fresh list, so earlier pages keep their
     * own points.
     */
    private ArrayList<PointSimple> points;
    private PointSimple currentPoint;
    private ImgSimple currentImg;
    /**
     * 999 means no page is highlighted. It holds a page index only for the length of a
     * pagerAdapter.notifyDataSetChanged call and is read through getHighlightPosition.
     */
    public int highlightPosition;//需要动效的pointSample对象的index;

    private String[] sizeParts;
    String umAlias;
    private ExitableLoadingDialog helper = ExitableLoadingDialog.getInstance();


    /**
     * Wires the view listeners; the long-press and point callbacks come through the pager adapter
     * instead.
     */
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
                // The listener's position parameter shadows the page field, hence the qualified
                // this.position. Picking the comment already shown only closes the list and
                // re-enables swiping.
                if (works.get(CommunityImageBrowseActivity.this.position).getSelectedTeacher() == position) {
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                } else {
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                    // The choice is stored on the work bean as well, so it survives paging away
                    // and back, and buildImgSimples uses it on a rebuild.
                    works.get(CommunityImageBrowseActivity.this.position).setSelectedTeacher(position);
                    selectedTeacher = position;
                    teacherAdapter.setData(comments, position);
                    teacherAdapter.notifyDataSetChanged();
                    //刷新顶部留名
                    tvCommentName.setText(comments.get(position).getCommenter().getName());
                    if (TextUtils.isEmpty(comments.get(position).getCommenter().getIcon())) {
                        ImageLoader2.loadCircleAvatar("", imgComment);
                    } else {
                        ImageLoader2.loadCircleAvatar(comments.get(position).getCommenter().getIcon(), imgComment);

                    }
                    //设置评论音
                    updatePointVoices();

                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_person_image_browse_community;
    }

    @Override
    public String setTitle() {
        // No title string is supplied to the base screen; the page counter is written into
        // titleText instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData, which reads them at once.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        context = this;
        workRequester = new ListenerRequestImpl();

        llPraise.setOnClickListener(CommunityImageBrowseActivity.this);
        llSelectComment.setVisibility(View.GONE);
        titleText = (TextView) findViewById(R.id.tv_title_text);
        // A missing or unreadable extra gives null, and the screen closes with a toast before any
        // page code runs.
        works = (List<CommunityScoreBean.AppendDataBean.ImgListBean>) getIntent().getSerializableExtra("beans");
        if (works == null) {
            ToastHelper.showToast(context, getResources().getString(R.string.string_errer_data));
            finish();
            return;
        }
        position = getIntent().getIntExtra("position", 0);
        // An empty alias becomes "未知". A missing alias stays null, and the share title then falls
        // back to "画苑".
        umAlias = "".equals(getIntent().getStringExtra("umalias")) ? "未知" : getIntent().getStringExtra("umalias");
        fromFragment = getIntent().getBooleanExtra("isFragment", false);
        // The counter is one-based: position 2 of 10 works shows "3 / 10".
        titleText.setText(position + 1 + " / " + works.size());
        selectedTeacher = works.get(position).getSelectedTeacher();
        comments = works.get(position).getCommentlist();
        // Starts with no page highlighted.
        highlightPosition = 999;

        teacherAdapter = new CommunityImageBrowseAdapter(this);
        lvTeacher.setAdapter(teacherAdapter);

        imgSimples = new ArrayList<>();
        // Must run before the pager adapter is built, because the adapter receives imgSimples.
        buildImgSimples();

        pagerAdapter = new CommunityImgBrowsePagerAdapter(this, imgSimples);
        viewPagerImgs.setAdapter(pagerAdapter);
        pagerAdapter.setListener(this);

        viewPagerImgs.setCurrentItem(position);
        // Called directly because setCurrentItem to the page already shown, such as page 0, does
        // not fire onPageSelected.
        refreshPage(position);

        initSaveHandler();
        showWorkInfo();
        // The "umiid" extra must be present, or equals() throws here and in every later check. A
        // match with AppConfig.userUmiid (the value sent as umiid in requests) turns on the
        // explain and edit controls.
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            if (comments != null && comments.size() > 0) {
                tvCommentImg.setText(getString(R.string.delete_explain));
            } else {
                tvCommentImg.setText(getString(R.string.explain_works));
            }
            tvCommentImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds one ImgSimple per work, in order. It preferes dcfurl1 and falls back to the small
     * image. Only the comment selected on each work contributes points, and a work with no
     * comments gets an empty list, not null.
     */
    private void buildImgSimples() {
        for (int i = 0; i < works.size(); i++) {
            points = new ArrayList<>();
            currentImg = new ImgSimple();
            sizeParts = null;
            if (!TextUtils.isEmpty(works.get(i).getDcfurl1())) {
                currentImg.url = works.get(i).getDcfurl1();
            } else {
                currentImg.url = works.get(i).getSmallimgurl();
            }


            // The size string is "width,height". For "800,600" the scale is 600 / 800 = 0.75. A
            // "null" part is read as 0.
            if (works.get(i).getDcfurl1wh() != null && works.get(i).getDcfurl1wh().contains(",")) {
                sizeParts = works.get(i).getDcfurl1wh().split(",");
                if (sizeParts.length == 2) {
                    currentImg.scale = Float.parseFloat(sizeParts[1].equals("null") ? "0" : sizeParts[1]) / Float.parseFloat(sizeParts[0].equals("null") ? "0" : sizeParts[0]);
                }
            }


            tempComments = works.get(i).getCommentlist();
            if (tempComments != null && tempComments.size() > 0) {
                // Points come from the work's own selected comment only. The other comments' voices
                // stay off the image until the user picks them.
                CommunityScoreBean.AppendDataBean.ImgListBean.CommentlistBean selectedComment = tempComments.get(works.get(i).getSelectedTeacher());
                voiceParams = selectedComment.getVoiceimageparam().getVoiceparam();
                // The work size is used only when both parts are present and not "null".
                boolean hasSize = sizeParts != null && sizeParts.length == 2 && !sizeParts[0].equals("null") && !sizeParts[1].equals("null");
                for (int k = 0; k < voiceParams.size(); k++) {
                    currentPoint = new PointSimple();
                    currentPoint.locationX = voiceParams.get(k).getLocation().getX();
                    currentPoint.locationY = voiceParams.get(k).getLocation().getY();
                    // Position is stored as a fraction of the image size. For x = 400 on a width
                    // of 800, width_scale = 0.5. Without a usable work size, the size recorded
                    // with the comment is used.
                    if (hasSize) {
                        currentPoint.width_scale = voiceParams.get(k).getLocation().getX() / Float.parseFloat(sizeParts[0]);
                        currentPoint.height_scale = voiceParams.get(k).getLocation().getY() / Float.parseFloat(sizeParts[1]);
                    } else {
                        currentPoint.width_scale = (float) voiceParams.get(k).getLocation().getX() / selectedComment.getVoiceimageparam().getImagewh().getW();
                        currentPoint.height_scale = (float) voiceParams.get(k).getLocation().getY() / selectedComment.getVoiceimageparam().getImagewh().getH();
                    }
                    currentPoint.url = voiceParams.get(k).getVoiceurl();
                    currentPoint.duration = voiceParams.get(k).getDuration();
                    currentPoint.direction = voiceParams.get(k).getDirection();

                    points.add(currentPoint);
                }
            }
            currentImg.pointSimples = points;
            imgSimples.add(currentImg);
        }
    }

    /**
     * Fills the title, description and like state for the page in position. A value of 1 from
     * getIslike means the viewer has already liked the work.
     */
    private void showWorkInfo() {
        tvPagerWorkTitle.setText(works.get(position).getTitle());
        tvPagerWorkDes.setText(works.get(position).getDesc());
        if (works.get(position).getIslike() == 1) {
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_ccab86));
            imgPraise.setImageResource(R.mipmap.praise);
        } else {
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_666));
            imgPraise.setImageResource(R.mipmap.praise_not);
        }
        tvPraiseNum.setText(works.get(position).getLikenum() + "");
    }


    /**
     * Runs on every swipe. Sound from the old page is stopped because its point views belong to
     * another page.
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        refreshPage(position);
        stopPointSound();

        // Runs after refreshPage, so this visibility wins over the one set there. The text chosen
        // there stays.
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            tvCommentImg.setVisibility(View.VISIBLE);
        } else {
            tvCommentImg.setVisibility(View.GONE);
        }

        String pageTitle = position + 1 + "/" + works.size();
        tvPagerWorkTitle.setText(works.get(position).getTitle());
        tvPagerWorkDes.setText(works.get(position).getDesc());
        if (works.get(position).getIslike() == 1) {
            tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            imgPraise.setImageResource(R.mipmap.praise);
        } else {
            tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_666));
            imgPraise.setImageResource(R.mipmap.praise_not);
        }
        tvPraiseNum.setText(works.get(position).getLikenum() + "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * The title uses the field while the rest uses the parameter; every caller passes the field,
     * so both name the same page.
     */
    private void refreshPage(int position) {
        titleText.setText(this.position + 1 + " / " + works.size());
        // For the owner, the second title button is prepared with the edit text and this click
        // listener while kept hidden.
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            getrlTitleRight().setVisibility(View.GONE);
            getTitleRight2Tv().setVisibility(View.GONE);
            getTitleRight2Tv().setText(getString(R.string.edit_user_home));
            getTitleRight2Tv().setOnClickListener(this);
        }

        comments = works.get(position).getCommentlist();
        // With no comments there is nothing to share, choose or enlarge, so those controls are
        // hidden; only the owner keeps the explain button.
        if (comments == null || comments.size() == 0) {
            getTitleRightImg().setVisibility(View.GONE);
            llSelectComment.setVisibility(View.GONE);
            tvShowLarger.setVisibility(View.GONE);
            if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
                tvCommentImg.setText(R.string.explain_works);
                tvCommentImg.setVisibility(View.VISIBLE);
            } else {
                tvCommentImg.setVisibility(View.GONE);
            }
        } else {
            getTitleRightImg().setVisibility(View.VISIBLE);
            getTitleRightImg().setOnClickListener(this);
            selectedTeacher = works.get(position).getSelectedTeacher();
            tvShowLarger.setVisibility(View.VISIBLE);
            // Each work remembers its own mode, so returning to a page restores larger or explain
            // mode.
            if (works.get(this.position).isShowLarger()) {
                showLargerMode();
            } else {
                showExplainMode();
            }
        }
    }

    /**
     * Time of the last accepted save in milliseconds; canSaveNow allows another one only 1500 ms
     * later.
     */
    long lastSaveTime = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_right://本页面顶部分享按钮
                ShareBean bean = new ShareBean();
                // A title of the form alias + "的[" + title + "]作品讲解". The share URL carries the
                // owner id and production id of the current page.
                if (!(TextUtils.isEmpty(umAlias))) {
                    bean.setTitle(umAlias + "的[" + works.get(position).getTitle() + "]作品讲解");
                } else {
                    bean.setTitle("画苑");
                }
                bean.setDesc("学艺术，上画苑！");
                if (!(TextUtils.isEmpty(works.get(position).getDcfurl1()))) {
                    bean.setHeadimg(works.get(position).getDcfurl1());
                } else if (!(TextUtils.isEmpty(works.get(position).getSmallimgurl()))) {
                    bean.setHeadimg(works.get(position).getSmallimgurl());
                } else {
                    bean.setHeadimg("");
                }
                bean.setUrl(ApiUrls.blankUrl + "id=" + getIntent().getStringExtra("umiid") + "&pid=" + works.get(position).getProductionid());
                new SharePopup(this, bean);
                break;
            case R.id.tv_show_larger:
                // The button's text tells the current mode: while it reads show_larger the points
                // are visible and a tap hides them.
                if (tvShowLarger.getText().toString().equals(getString(R.string.show_larger))) {
                    lvTeacher.setVisibility(View.GONE);
                    // Sound stops first because clearPointVoices removes the point views that own
                    // the playing animation.
                    stopPointSound();
                    works.get(this.position).setShowLarger(true);
                    showLargerMode();
                    clearPointVoices();
                } else {
                    works.get(this.position).setShowLarger(false);
                    showExplainMode();
                    updatePointVoices();
                }
                break;
            case R.id.tv_comment_img:
                // If the viewer already has a comment on this work, the button text decides
                // between deleting it and going on to edit it. Otherwise the comment screen opens
                // directly.
                if (hasOwnComment()) {
                    if (tvCommentImg.getText().toString().equals(getString(R.string.delete_explain))) {
                        showConfirmDialog(getString(R.string.has_delete_explain), getString(R.string.yes), getString(R.string.no));
                    } else {
                        showConfirmDialog(getString(R.string.has_explain), getString(R.string.go_on), getString(R.string.abandon));
                    }
                } else {
                    setResult(250);
                    openCommentActivity();
                }
                break;
            case R.id.ll_select_comment:
                stopPointSound();
                // The chooser opens only with at least two comments. Swiping is turned off while
                // the list is open, so a swipe cannot change the page under it.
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
            case R.id.tv_save_img:
                String url;
                if (!TextUtils.isEmpty(works.get(position).getDcfurl1())) {
                    url = works.get(position).getDcfurl1();
                } else {
                    url = works.get(position).getSmallimgurl();
                }
                saveImage(url);
                break;
            case R.id.ll_praise:
                praiseWork();
                break;
            case R.id.tv_title_right2:
                //上传编辑
                Intent intent = new Intent();
                // Edits the work under the pager's current item; a result of 101 or 102 comes back
                // to onActivityResult.
                intent.putExtra("image", works.get(viewPagerImgs.getCurrentItem()));
                intent.putExtra("iswhere", "person1");
                intent.setClass(CommunityImageBrowseActivity.this, UploadWorksActivity1.class);
                startActivityForResult(intent, 101);
                break;
            default:
                break;

        }
    }

    /**
     * The message text selects the action on OK, so it must be one of the two strings compared
     * below. OK does not dismiss the dialog. Deletion dismisses it in analysisData, and the
     * comment screen's return finishes this screen.
     */
    private void showConfirmDialog(final String string, String yes, String cancel) {
        dialog = new MyDialog(context, string, "");
        dialog.show();
        dialog.setOk(yes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result 250 is set before either action, so the caller sees it even if the
                // request or edit never completes.
                setResult(250);
                if (string.equals(getString(R.string.has_delete_explain))) {
                    //删除评论
                    deleteComment();
                } else if (string.equals(getString(R.string.has_explain))) {
                    //编辑评论
                    openCommentActivity();
                }
            }
        });
        dialog.setCanel(cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only reached when hasOwnComment is true, so findOwnComment returns a valid index here. The
     * reply is handled under the "DELETE_COMMIT_DATA" tag.
     */
    private void deleteComment() {
        if (DisplayUtils.isLoggedIn()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                // The request deletes the current user's own comment on the page.
                jsonObject.put("commentid", works.get(position).getCommentlist().get(findOwnComment(works.get(position).getCommentlist())).getCommentid());
                // Type is "2" when the work is currently liked and "1" otherwise, the same rule
                // praiseWork uses.
                if (works.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    jsonObject.put("type", "2");
                } else {
                    jsonObject.put("type", "1");
                }
                workRequester.requestWithBody(this, (ResponseCallback) context, ApiUrls.deleteReviewWorkUrl, "DELETE_COMMIT_DATA", jsonObject.toString(), true, true, false, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    /**
     * Sends type "2" to undo a like and "1" to add one. The local like state changes only when the
     * server replies under "PRAISE_WORK", not here.
     */
    private void praiseWork() {
        if (DisplayUtils.isLoggedIn()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                jsonObject.put("productionid", works.get(viewPagerImgs.getCurrentItem()).getProductionid() + "");
                if (works.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    jsonObject.put("type", "2");
                } else {
                    jsonObject.put("type", "1");
                }
                workRequester.requestWithBody(this, (ResponseCallback) context, ApiUrls.giveLikeWorksUrl, "PRAISE_WORK", jsonObject.toString(), true, true, false, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    /**
     * Opens the comment screen for the current work with request code 105; any return from it
     * closes this screen.
     */
    private void openCommentActivity() {
        Intent intent = new Intent();
        intent.setClass(context, CommentActivity.class);
        intent.putExtra("selelctPerson", "person");
        intent.putExtra("bean", works.get(position));
        intent.putExtra("whereType", 2);
        startActivityForResult(intent, 105);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 105 finishes with result 501 whatever the result code, so the caller reloads
        // after any visit to the comment screen.
        if (requestCode == 105) {
            setResult(501);
            finish();
        }
        if (data != null && requestCode == 101 && resultCode == 101) {
            // An edited work comes back as "sendimage" and replaces the bean at the current index.
            // Title and description are refreshed; imgSimples is not rebuilt, so the image and
            // points stay as they were.
            CommunityScoreBean.AppendDataBean.ImgListBean imageBean = (CommunityScoreBean.AppendDataBean.ImgListBean) data.getSerializableExtra("sendimage");
            if (works.size() > viewPagerImgs.getCurrentItem()) {
                works.remove(viewPagerImgs.getCurrentItem());
                works.add(viewPagerImgs.getCurrentItem(), imageBean);
                tvPagerWorkTitle.setText(imageBean.getTitle());
                tvPagerWorkDes.setText(imageBean.getDesc());
                teacherAdapter.notifyDataSetChanged();
                setResult(501);
            }
        } else if (data != null && requestCode == 101 && resultCode == 102) {
            setResult(501);
            finish();
        }
    }

    /**
     * Rebuilds the current page's points from comments.get(selectedTeacher), so comments must be
     * non-null and the index in range. Unlike buildImgSimples it always divides by the size
     * recorded with the comment: x = 300 on a recorded width of 600 gives width_scale 0.5.
     */
    private void updatePointVoices() {
        points = new ArrayList<>();
        voiceParams = comments.get(selectedTeacher).getVoiceimageparam().getVoiceparam();
        for (int i = 0; i < voiceParams.size(); i++) {
            currentPoint = new PointSimple();
            currentPoint.width_scale = (float) voiceParams.get(i).getLocation().getX() / comments.get(selectedTeacher).getVoiceimageparam().getImagewh().getW();
            currentPoint.height_scale = (float) voiceParams.get(i).getLocation().getY() / comments.get(selectedTeacher).getVoiceimageparam().getImagewh().getH();
            currentPoint.url = voiceParams.get(i).getVoiceurl();
            currentPoint.duration = voiceParams.get(i).getDuration();
            currentPoint.direction = voiceParams.get(i).getDirection();
            currentPoint.locationX = voiceParams.get(i).getLocation().getX();
            currentPoint.locationY = voiceParams.get(i).getLocation().getY();
            points.add(currentPoint);
        }
        imgSimples.get(this.position).pointSimples = points;
        if (!TextUtils.isEmpty(works.get(position).getDcfurl1())) {
            imgSimples.get(this.position).url = works.get(position).getDcfurl1();
        } else {
            if (!TextUtils.isEmpty(works.get(position).getSmallimgurl())) {
                imgSimples.get(this.position).url = works.get(position).getSmallimgurl();
            }
        }
        // During this one refresh getHighlightPosition returns the current page; afterwards it is
        // back to 999.
        highlightPosition = position;
        pagerAdapter.notifyDataSetChanged();
        highlightPosition = 999;
    }

    /**
     * Empties the current page's points and refreshes the pager with the same highlight window as
     * updatePointVoices.
     */
    private void clearPointVoices() {
        points = new ArrayList<>();
        imgSimples.get(this.position).pointSimples = points;
        highlightPosition = position;
        pagerAdapter.notifyDataSetChanged();
        highlightPosition = 999;
    }

    private void showLargerMode() {
        // The check below reads the text just set here, so in larger mode the owner's button shows
        // explain_works.
        tvShowLarger.setText(getString(R.string.show_explain));
        llSelectComment.setVisibility(View.GONE);
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            tvCommentImg.setVisibility(View.VISIBLE);
            if (tvShowLarger.getText().toString().equals(getString(R.string.show_larger))) {
                tvCommentImg.setText(getString(R.string.delete_explain));
            } else {
                tvCommentImg.setText(getString(R.string.explain_works));
            }
        } else {
            tvCommentImg.setVisibility(View.GONE);
        }
    }

    private void showExplainMode() {
        // Here the text is show_larger, so the owner's button shows delete_explain. The teacher
        // list is reloaded with the current selection.
        tvShowLarger.setText(getString(R.string.show_larger));
        teacherAdapter.setData(comments, selectedTeacher);
        teacherAdapter.notifyDataSetChanged();
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            tvCommentImg.setVisibility(View.VISIBLE);
            if (tvShowLarger.getText().toString().equals(getString(R.string.show_larger))) {
                tvCommentImg.setText(getString(R.string.delete_explain));
            } else {
                tvCommentImg.setText(getString(R.string.explain_works));
            }
        } else {
            tvCommentImg.setVisibility(View.GONE);
        }
        // The open/close icon appears only when there is more than one comment to choose from.
        if (comments.size() > 1) {
            imgCommentSwitch.setVisibility(View.VISIBLE);
        } else {
            imgCommentSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * A comment counts as the viewer's own when the commenter's umiid, turned into text, equals
     * AppConfig.userUmiid. A null list gives false.
     */
    private boolean hasOwnComment() {
        if (comments == null) return false;
        for (int i = 0; i < comments.size(); i++) {
            if (String.valueOf(comments.get(i).getCommenter().getUmiid()).equals(AppConfig.userUmiid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first comment by the current user, or -1 if none. Callers must
     * check for -1 before indexing.
     */
    private int findOwnComment(List<CommunityScoreBean.AppendDataBean.ImgListBean.CommentlistBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).getCommenter().getUmiid()).equals(AppConfig.userUmiid)) {
                return i;
            }
        }
        return -1;
    }


    public int getHighlightPosition() {
        return highlightPosition;
    }

    @Override
    public void onPointClick(View v, PointSimple simple) {
        // The view passed here is always treated as an ImgPoint, which toggles its own voice
        // display.
        ImgPoint imgPoint = ((ImgPoint) v);
        imgPoint.toggleVoice();
    }

    @Override
    public void onDeleteClick(View v, PointSimple simple) {

    }

    @Override
    public void onDirectionClick(View v, PointSimple simple) {

    }

    @Override
    public void onVoiceClick(View v, PointSimple simple) {
        // Tapping a point's voice icon plays or stops its sound.
        togglePointSound(v, simple);
    }

    /**
     * Tapping the point that is playing stops it. Tapping another point stops the current one and
     * starts the new one. With nothing playing, the tapped point starts.
     */
    private void togglePointSound(View v, PointSimple simple) {//播放语音
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (animation != null) {
                // setVisible with restart true rewinds the animation to its first frame, and stop
                // then leaves the icon resting there.
                animation.setVisible(true, true);
                animation.stop();
            }
            mediaPlayer.stop();
            if (playingPoint == null || !playingPoint.equals(simple)) {
                //点击的语音图标与正在播放语音的图标不同时，播放点击的这个
                startPointSound(v, simple);
            }
        } else {
            startPointSound(v, simple);
        }
    }

    private void startPointSound(View v, PointSimple pointSimple) {//播放语音
        playingPoint = pointSimple;
        // The animation belongs to the tapped point view and runs during preparation too, which
        // stopPointSound relies on.
        animation = ((ImgPoint) v).playingAnimation;
        animation.start();
        if (mediaPlayer == null) {
            mediaPlayer = MusicPlayerManager.getPlayer();
        }
        try {
            // reset returns the shared player to its idle state, as setDataSource requires,
            // whatever it was doing before.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(pointSimple.url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback begins only once asynchronous preparation finishes.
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
            // If the source cannot be set, the animation is stopped so the icon does not keep
            // spinning.
            e.printStackTrace();
            animation.setVisible(true, true);
            animation.stop();
        }
    }

    /**
     * Does nothing when no sound is playing and this screen's sound is not preparing (its
     * animation runs). The animation is only stopped together with the player.
     */
    private void stopPointSound() {
        if (mediaPlayer != null && (mediaPlayer.isPlaying() || animation != null && animation.isRunning())) {
            if (animation != null) {
                animation.setVisible(true, true);
                animation.stop();
            }
            // reset rather than stop, so a player still preparing is also sent back to idle.
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // Only a screen that played a sound set these listeners on the shared player.
        if (mediaPlayer != null && animation != null) {
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen silences any playing voice comment.
        stopPointSound();
    }

    void initSaveHandler() {
        // Message 1001 shows the saved toast; any other what value shows the failure toast.
        saveHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1001) {
                    ToastHelper.showToast(context, getString(R.string.image_saved));
                } else {
                    ToastHelper.showToast(context, getString(R.string.image_save_defeated));
                }
            }
        };
    }


    @Override
    public void analysisData(String tag, Object result, int flag) {
        // On success the like is flipped locally: islike 1 with 5 likes becomes 0 with 4, and
        // islike 0 with 5 becomes 1 with 6. The size check guards the index.
        if (tag.equals("PRAISE_WORK")) {
            if (works.size() > viewPagerImgs.getCurrentItem()) {
                if (works.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    works.get(viewPagerImgs.getCurrentItem()).setIslike(0);
                    works.get(viewPagerImgs.getCurrentItem()).setLikenum(works.get(viewPagerImgs.getCurrentItem()).getLikenum() - 1);
                } else {
                    works.get(viewPagerImgs.getCurrentItem()).setIslike(1);
                    works.get(viewPagerImgs.getCurrentItem()).setLikenum(works.get(viewPagerImgs.getCurrentItem()).getLikenum() + 1);
                }
                if (works.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                    imgPraise.setImageResource(R.mipmap.praise);
                } else {
                    tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_666));
                    imgPraise.setImageResource(R.mipmap.praise_not);
                }
                tvPraiseNum.setText(works.get(viewPagerImgs.getCurrentItem()).getLikenum() + "");
            }
            setResult(501);
            // Screens opened from a fragment also get a CommentEvent on the default EventBus
            // marked "yes".
            if (fromFragment) {
                CommentEvent event = new CommentEvent();
                event.setIsFragment("yes");
                EventBus.getDefault().post(event);
            }
        } else if (tag.equals("DELETE_COMMIT_DATA")) {
            // Removes the user's own comment in place, so the caller's copy of this work loses it
            // too. The selection goes back to the first remaining comment.
            int ownIndex = findOwnComment(works.get(position).getCommentlist());
            if (ownIndex >= 0) {
                works.get(position).getCommentlist().remove(ownIndex);
            }
            // Reset before the rebuild so index 0 is valid whenever comments remain.
            works.get(position).setSelectedTeacher(0);
            // All pages are rebuilt, then clearPointVoices empties the current page's points, so
            // the page shows none until a comment is chosen again.
            imgSimples.clear();
            buildImgSimples();
            pagerAdapter.notifyDataSetChanged();
            teacherAdapter.notifyDataSetChanged();
            // The confirm dialog's OK button does not close it, so it is closed here after a
            // successful delete.
            if (dialog != null) {
                if (dialog.isShow()) {
                    dialog.dismiss();
                }
            }
            refreshPage(position);
            clearPointVoices();
            setResult(501);
        }
    }


    @Override
    public void errorhandle(String tag, Call call, Exception e, int flag) {
    }

    public List<CommunityScoreBean.AppendDataBean.ImgListBean> getWorks() {
        return works;
    }

    /**
     * Stores the size string for a work; buildImgSimples reads it on the next rebuild as
     * "width,height".
     */
    @Override
    public void setImgWh(int imgPosition, String hw) {
        works.get(imgPosition).setDcfurl1wh(hw);
    }


    /**
     * Allows a save only if more than 1500 ms passed since the last one: after a save at t, a tap
     * at t + 1000 ms is ignored and one at t + 1600 ms goes through.
     */
    public boolean canSaveNow() {
        return System.currentTimeMillis() - lastSaveTime > 1500;
    }

    /**
     * The position here is the pressed page's index into imgSimples. A null list or an empty URL
     * shows nothing.
     */
    @Override
    public void onImageLongPress(final int position) {
        if (imgSimples == null || TextUtils.isEmpty(imgSimples.get(position).url)) {
            return;
        }
        showSavePopup(imgSimples.get(position).url);
    }


    /**
     * Shows a full-screen, focusable popup with save and two dismiss controls. A touch outside it
     * also closes it.
     */
    private void showSavePopup(final String url) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.imagesave_popwindow, null);
        // Focusable so the popup receives key and touch input ahead of the screen behind it.
        final PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupView.findViewById(R.id.save_on_imagesave_popwindow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage(url);
                pw.dismiss();
            }
        });
        popupView.findViewById(R.id.cancel_on_imagesave_popwindow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        popupView.findViewById(R.id.cancelimg_on_imagesave_popwindow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("POPWINDOW", "onTouch : ");
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        pw.setBackgroundDrawable(getResources().getDrawable(R.color.transparentlightgrey));
        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pw.showAsDropDown(rlParent);
        Log.i("", "");
    }

    public void saveImage(String url) {
        if (canSaveNow()) {
            // The time is recorded before the request, so repeated taps are throttled even if the
            // save later fails.
            lastSaveTime = System.currentTimeMillis();
            // Both callbacks are empty; saveImg is only called for its own work here.
            HttpCallback callback = new HttpCallback() {
                @Override
                public <T> void analysisData(String tag, int flag) {
                }

                @Override
                public <T> void errorhandle(Call call, Exception e, int flag) {
                }
            };
            // ossImageSuffix is added only when missing, then artfireWatermark is appended. The
            // file name is the text after the last "/": ".../a/b.jpg" gives "b.jpg", and a URL
            // with no slash is used whole.
            callback.saveImg((url.contains(AppConfig.ossImageSuffix)
                    ? url : url + AppConfig.ossImageSuffix) + AppConfig.artfireWatermark, url.substring(url.lastIndexOf("/") + 1, url.length()), this);
        }
    }
}
