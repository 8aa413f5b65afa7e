/*
 * Shows a user's work images in a swipeable pager, where each image can carry comments whose voice
 * notes appear as tappable points placed on the image. The image list and start page come from
 * Intent extras, and buildImageList turns each bean into an ImgSimple with a URL, an aspect scale
 * and a point list for the pager adapter. Per-image view state lives on the beans, so it survives
 * swiping away and back: the selected comment, larger mode, and like flag and count. A page change
 * runs onPageSelected and then refreshForPosition, which rebinds the header, comment chooser and
 * bottom buttons and stops any clip. Like and delete-comment requests send JSON through
 * ListenerRequest, and their replies come back through analysisData, which updates the beans, sets
 * result 501 and may post a CommentEvent.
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
import com.quatelio.artfire.goToClass.adapter.PersonImageBrowseAdapter1;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.imgDots.adapter.PersonImgBrowsePagerAdapter1;
import com.quatelio.artfire.imgDots.adapter.ImageActionListener;
import com.quatelio.artfire.imgDots.bean.ImgSimple;
import com.quatelio.artfire.imgDots.bean.PointSimple;
import com.quatelio.artfire.imgDots.view.ImgPoint;
import com.quatelio.artfire.personalCenter.request.ListenerRequest;
import com.quatelio.artfire.personalCenter.request.ListenerRequestImpl;
import com.quatelio.artfire.personalCenter.activity.UploadWorksActivity1;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.DisplayUtils;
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
 * 个人中心图片  点击图片查看
 */

public class PersonImageBrowseActivity1 extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ResponseCallback, ImageActionListener, ImgPoint.PointActionListener {

    /**
     * The image pager; setScrollble(false) turns its swiping off while the comment chooser list is
     * open, and swiping comes back on whenever the list is hidden.
     */
    @BindView(R.id.view_pager_imgs)
    MyViewPager viewPagerImgs;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.img_comment_switch)
    ImageView imgCommentSwitch;
    @BindView(R.id.ll_select_comment)
    LinearLayout llSelectComment;
    /**
     * Dropdown of the current page's comments, fed by commentAdapter; choosing a row changes which
     * comment's voice points the page shows.
     */
    @BindView(R.id.lv_teacher)
    ListView lvTeacher;
    @BindView(R.id.tv_show_larger)
    TextView tvShowLarger;

    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;

    @BindView(R.id.tv_pager_work_title)
    TextView tvPagerWorkTitle;
    @BindView(R.id.tv_pager_work_des)
    TextView tvPagerWorkDes;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.tv_comment_img)
    TextView tvCommentImg;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Header title showing "n / total"; initViews looks it up with findViewById instead of binding
     * it.
     */
    private TextView titleView;

    /**
     * Beans from the "beans" extra, in the same order as the pager pages. Per-image state is
     * written back onto them (selected comment, larger-mode flag, like flag and count, size
     * string), so a page keeps it when revisited.
     */
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> imageBeans;

    /**
     * Filled by buildImageList with one ImgSimple per bean in the same order, so one page index
     * selects matching entries in both lists.
     */
    private List<ImgSimple> imgSimples;
    /**
     * Scratch fields reused by buildImageList and refreshLargePoints; each pass assigns fresh
     * objects, so every ImgSimple ends up with its own point list.
     */
    private PointSimple currentPoint;
    private ArrayList<PointSimple> pointList;
    private ImgSimple currentImg;
    private String[] imageSizeParts;
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean.CommentlistBean> currentComments;
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean> voiceParams;

    private PersonImageBrowseAdapter1 commentAdapter;
    /**
     * Comment list of the current page, reloaded by refreshForPosition; it can be null or empty
     * for an image without comments.
     */
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean.CommentlistBean> commentList;
    private int currentPosition;
    /**
     * Index into commentList of the comment whose points are shown; refreshForPosition copies it
     * from the current bean.
     */
    private int selectedTeacher;
    /**
     * Holds 999 except during the synchronous notifyDataSetChanged calls in refreshLargePoints and
     * clearPoints, when it holds the current page; readers get it through getActiveIndex.
     */
    public int activeIndex;

    private PersonImgBrowsePagerAdapter1 pagerAdapter;
    /**
     * One player held in a static field and shared by every instance of this screen; playVoice
     * fetches it from MusicPlayerManager the first time a clip plays, and stopVoice resets it
     * rather than releasing it.
     */
    private static MediaPlayer mediaPlayer;
    private Handler handler;
    private Context context;
    private ListenerRequest requester;
    private boolean fromFragment;
    private MyDialog dialog;
    /**
     * Frame animation of the point view whose clip started last; toggleVoice, stopVoice and the
     * completion listener stop it.
     */
    private AnimationDrawable voiceAnimation;
    /**
     * Point whose clip started last; toggleVoice compares a newly tapped point with it to choose
     * between stopping and switching.
     */
    private PointSimple playingPoint;
    private ExitableLoadingDialog session = ExitableLoadingDialog.getInstance();
    String userAlias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initViews, which reads the bound views straight away.
        ButterKnife.bind(this);//绑定
        initViews();//初始化控件
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_person_image_browse;
    }

    @Override
    public void wingetListener() {
        llSelectComment.setOnClickListener(this);
        tvShowLarger.setOnClickListener(this);
        viewPagerImgs.addOnPageChangeListener(this);
        tvCommentImg.setOnClickListener(this);
        tvSaveImg.setOnClickListener(this);

        // Choosing the row that is already selected only closes the list. Any other row becomes
        // the selection on both the bean and selectedTeacher, and the adapter, header and page
        // points are rebuilt for that comment.
        lvTeacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if (imageBeans.get(currentPosition).getSelectedTeacher() == position1) {
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                    return;
                }

                imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                viewPagerImgs.setScrollble(true);
                lvTeacher.setVisibility(View.GONE);
                // Writing the choice to the bean lets refreshForPosition restore it when the user
                // comes back to this page.
                imageBeans.get(currentPosition).setSelectedTeacher(position1);
                selectedTeacher = position1;
                commentAdapter.setComments(commentList, position1);
                commentAdapter.notifyDataSetChanged();
                tvCommentName.setText(commentList.get(position1).getCommenter().getName());
                if (TextUtils.isEmpty(commentList.get(position1).getCommenter().getIcon())){
                    ImageLoader2.loadCircleAvatar("", imgComment);
                } else {
                    ImageLoader2.loadCircleAvatar(commentList.get(position1).getCommenter().getIcon(), imgComment);
                }
                // refreshLargePoints reads selectedTeacher, so it must run after the assignment
                // above.
                refreshLargePoints();
            }
        });
    }

    private void initViews() {
        context = this;
        requester = new ListenerRequestImpl();
        llPraise.setOnClickListener(this);
        llSelectComment.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.tv_title_text);
        // Extras read here are "beans", "position" (start page, default 0), "umalias",
        // "isFragment" and "umiid"; the last is compared with AppConfig.userUmiid throughout to
        // decide whether the viewer owns these works.
        imageBeans = (List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean>) getIntent().getSerializableExtra("beans");
        currentPosition = getIntent().getIntExtra("position", 0);
        // An empty alias becomes a fixed label; a missing extra leaves userAlias null, because
        // "".equals(null) is false.
        userAlias = "".equals(getIntent().getStringExtra("umalias"))?"未知":getIntent().getStringExtra("umalias");
        fromFragment = getIntent().getBooleanExtra("isFragment", false);
        titleView.setText((currentPosition + 1) + " / " + imageBeans.size());
        selectedTeacher = imageBeans.get(currentPosition).getSelectedTeacher();
        commentList = imageBeans.get(currentPosition).getCommentlist();
        activeIndex = 999;
        commentAdapter = new PersonImageBrowseAdapter1(this);
        lvTeacher.setAdapter(commentAdapter);
        imgSimples = new ArrayList<>();
        // imgSimples has to be filled before the pager adapter is created with it.
        buildImageList();
        pagerAdapter = new PersonImgBrowsePagerAdapter1(this, imgSimples);
        viewPagerImgs.setAdapter(pagerAdapter);
        pagerAdapter.setListener(this);
        // setCurrentItem selects the start page, and refreshForPosition then sets that page's
        // header and controls directly.
        viewPagerImgs.setCurrentItem(currentPosition);
        refreshForPosition(currentPosition);
        initHandler();
        showWorkInfo();
        // For the owner, the explain button starts with the delete label if they already commented
        // on the start image, and with the explain label otherwise.
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            if (hasOwnComment()) {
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
     * Each bean yields one ImgSimple. The URL prefers dcfurl1 and falls back to smallimgurl. The
     * "w,h" size string gives scale as h over w, so "800,1200" gives 1200 / 800 = 1.5, and a
     * "null" part is read as 0. Points are built only when the image has comments and both size
     * parts are real; each point's width_scale and height_scale are its x and y over the width and
     * height, so x = 400 on an 800-wide image gives 0.5.
     */
    private void buildImageList() {
        for (int imgIndex = 0; imgIndex < imageBeans.size(); imgIndex++) {
            pointList = new ArrayList<>();
            currentImg = new ImgSimple();
            imageSizeParts = null;
            if (!TextUtils.isEmpty(imageBeans.get(imgIndex).getDcfurl1())) {
                currentImg.url = imageBeans.get(imgIndex).getDcfurl1();
            } else {
                currentImg.url = imageBeans.get(imgIndex).getSmallimgurl();
            }

            // A string without a comma, or one that splits into anything other than two parts,
            // leaves scale unset here.
            if (imageBeans.get(imgIndex).getDcfurl1wh() != null && imageBeans.get(imgIndex).getDcfurl1wh().contains(",")) {
                imageSizeParts = imageBeans.get(imgIndex).getDcfurl1wh().split(",");
                if (imageSizeParts.length == 2) {
                    currentImg.scale = Float.parseFloat(imageSizeParts[1].equals("null") ? "0" : imageSizeParts[1]) / Float.parseFloat(imageSizeParts[0].equals("null") ? "0" : imageSizeParts[0]);
                }
            }

            currentComments = imageBeans.get(imgIndex).getCommentlist();
            if (currentComments != null && currentComments.size() > 0 && imageSizeParts != null && imageSizeParts.length == 2
                    && !imageSizeParts[0].equals("null") && !imageSizeParts[1].equals("null")) {
                // Points come from the comment selected on each image; an image without a "w,h"
                // size gets none.
                voiceParams = currentComments.get(imageBeans.get(imgIndex).getSelectedTeacher()).getVoiceimageparam().getVoiceparam();
                for (int voiceIndex = 0; voiceIndex < voiceParams.size(); voiceIndex++) {
                    currentPoint = new PointSimple();
                    currentPoint.locationX = voiceParams.get(voiceIndex).getLocation().getX();
                    currentPoint.locationY = voiceParams.get(voiceIndex).getLocation().getY();
                    currentPoint.width_scale = voiceParams.get(voiceIndex).getLocation().getX() / Float.parseFloat(imageSizeParts[0]);
                    currentPoint.height_scale = voiceParams.get(voiceIndex).getLocation().getY() / Float.parseFloat(imageSizeParts[1]);
                    currentPoint.url = voiceParams.get(voiceIndex).getVoiceurl();
                    currentPoint.duration = voiceParams.get(voiceIndex).getDuration();
                    currentPoint.direction = voiceParams.get(voiceIndex).getDirection();
                    pointList.add(currentPoint);
                }
            }

            // An image without points still gets a list, just an empty one.
            currentImg.pointSimples = pointList;

            imgSimples.add(currentImg);
        }
    }

    /**
     * Shows the current bean's title, description and like state. A like flag of 1 gets the
     * highlight colour and filled icon, and any other value gets the grey colour and empty icon;
     * onPageSelected repeats this logic for later pages.
     */
    private void showWorkInfo() {
        tvPagerWorkTitle.setText(imageBeans.get(currentPosition).getTitle());
        tvPagerWorkDes.setText(imageBeans.get(currentPosition).getDesc());

        if (imageBeans.get(currentPosition).getIslike() == 1) {
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_ccab86));
            imgPraise.setImageResource(R.mipmap.praise);
        } else {
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_666));
            imgPraise.setImageResource(R.mipmap.praise_not);
        }
        tvPraiseNum.setText(imageBeans.get(currentPosition).getLikenum() + "");
    }


    /**
     * currentPosition is updated first because refreshForPosition and the other handlers read it,
     * and any clip from the previous page is stopped.
     */
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        refreshForPosition(currentPosition);
        stopVoice();
        // This runs after refreshForPosition, so its result decides the explain button's
        // visibility: shown to the owner, hidden for anyone else.
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            tvCommentImg.setVisibility(View.VISIBLE);
        } else {
            tvCommentImg.setVisibility(View.GONE);
        }

        String imgesize = "" + (position + 1) + "/" + imageBeans.size();
        tvPagerWorkTitle.setText(imageBeans.get(position).getTitle());
        tvPagerWorkDes.setText(imageBeans.get(position).getDesc());

        if (imageBeans.get(position).getIslike() == 1) {
            tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            imgPraise.setImageResource(R.mipmap.praise);
        } else {
            tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_666));
            imgPraise.setImageResource(R.mipmap.praise_not);
        }
        tvPraiseNum.setText(imageBeans.get(position).getLikenum() + "");
    }


    /**
     * Rebinds the header and comment controls for one page. The title uses currentPosition rather
     * than position, and every caller passes currentPosition, so the two agree. For the owner, the
     * right title area and the second title text are hidden, but the latter still gets its label
     * and click handler. A page without comments hides the share icon, the chooser and the mode
     * toggle and returns early; otherwise the stored selection and the bean's larger-mode flag
     * decide the mode.
     */
    private void refreshForPosition(int position) {
        titleView.setText((currentPosition + 1) + " / " + imageBeans.size());
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            getrlTitleRight().setVisibility(View.GONE);
            getTitleRight2Tv().setVisibility(View.GONE);
            getTitleRight2Tv().setText(getString(R.string.edit_user_home));
            getTitleRight2Tv().setOnClickListener(this);
        }

        commentList = imageBeans.get(position).getCommentlist();
        if (commentList == null || commentList.size() == 0) {
            getTitleRightImg().setVisibility(View.GONE);
            llSelectComment.setVisibility(View.GONE);
            tvShowLarger.setVisibility(View.GONE);
            if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
                tvCommentImg.setText(R.string.explain_works);
                tvCommentImg.setVisibility(View.VISIBLE);
            } else {
                tvCommentImg.setVisibility(View.GONE);
            }
            return;
        }

        getTitleRightImg().setVisibility(View.VISIBLE);
        getTitleRightImg().setOnClickListener(this);
        selectedTeacher = imageBeans.get(position).getSelectedTeacher();

        tvShowLarger.setVisibility(View.VISIBLE);
        // The flag is kept per image, so each page reopens in the mode it was left in.
        if (imageBeans.get(currentPosition).isShowLarger()) {//放大模式
            showLargerMode();
        } else {//普通模式
            showNormalMode();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_right://分享
                // TextUtils.isEmpty is true for null, so a missing alias gets the fixed fallback
                // title.
                ShareBean shareBean = new ShareBean();
                if (!TextUtils.isEmpty(userAlias)) {
                    shareBean.setTitle(userAlias + "的[" + imageBeans.get(currentPosition).getTitle() + "]作品讲解");
                } else {
                    shareBean.setTitle("墨舍");
                }


                shareBean.setDesc("学艺术，上墨舍！");
                // Cover image priority is dcfurl1, then smallimgurl, then an empty value.
                if (!TextUtils.isEmpty(imageBeans.get(currentPosition).getDcfurl1())) {
                    shareBean.setHeadimg(imageBeans.get(currentPosition).getDcfurl1());
                } else if (!TextUtils.isEmpty(imageBeans.get(currentPosition).getSmallimgurl())) {
                    shareBean.setHeadimg(imageBeans.get(currentPosition).getSmallimgurl());
                } else {
                    shareBean.setHeadimg("");
                }
                // The link is ApiUrls.blankUrl followed by the owner id from the "umiid" extra and
                // the work's productionid.
                shareBean.setUrl(ApiUrls.blankUrl + "id=" + getIntent().getStringExtra("umiid") + "&pid=" + imageBeans.get(currentPosition).getProductionid());
                new SharePopup(this, shareBean);
                break;
            case R.id.tv_show_larger:
                // The toggle's own text records the mode, since showLargerMode and showNormalMode
                // set it; the show-larger label therefore means normal mode is active.
                if (tvShowLarger.getText().toString().equals(getString(R.string.show_larger))) {
                    lvTeacher.setVisibility(View.GONE);
                    stopVoice();
                    // Entering larger mode stops playback, saves the flag on the bean and empties
                    // the page's points; leaving it rebuilds the points from the selected comment.
                    imageBeans.get(currentPosition).setShowLarger(true);
                    showLargerMode();
                    clearPoints();
                } else {
                    imageBeans.get(currentPosition).setShowLarger(false);
                    showNormalMode();
                    refreshLargePoints();
                }
                break;
            case R.id.tv_comment_img://图片讲解
                //该张图片已被讲解
                if(hasOwnComment()) {
                    // When the user has their own comment, the button's label picks the dialog:
                    // the delete confirmation, or else the prompt about explaining again.
                    if (tvCommentImg.getText().toString().equals(getString(R.string.delete_explain))) {
                        showConfirmDialog(getString(R.string.has_delete_explain),getString(R.string.yes),getString(R.string.no));
                    } else{
                        showConfirmDialog(getString(R.string.has_explain),getString(R.string.go_on),getString(R.string.abandon));
                    }
                } else {
                    //去讲解
                    setResult(250);
                    // Result 250 is set before leaving for the comment page; onActivityResult
                    // replaces it with 501 on return.
                    openCommentPage();
                }
                break;
            case R.id.ll_select_comment:
                stopVoice();
                // With no comments or only one there is nothing to choose, so the tap only stops
                // playback.
                if (commentList == null || commentList.size() <= 1) {
                    break;
                }
                if (lvTeacher.getVisibility() == View.VISIBLE) {
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                } else {
                    // Opening the list disables swiping until a row is chosen or the switch is
                    // tapped again; the switch icon shows which state is active.
                    viewPagerImgs.setScrollble(false);
                    lvTeacher.setVisibility(View.VISIBLE);
                    commentAdapter.notifyDataSetChanged();
                    imgCommentSwitch.setImageResource(R.mipmap.stop_icon);
                }
                break;
            case R.id.tv_save_img:// 保存图片
                String imgUrlTemp;//保存的url可能是大图的缩略图
                // Same source priority as the pager image: dcfurl1, else smallimgurl.
                if (!TextUtils.isEmpty(imageBeans.get(currentPosition).getDcfurl1())) {
                    imgUrlTemp = imageBeans.get(currentPosition).getDcfurl1();
                } else {
                    imgUrlTemp = imageBeans.get(currentPosition).getSmallimgurl();
                }
                saveImage(imgUrlTemp);//保存图片
                break;
            case R.id.ll_praise:// 点赞
                praiseWork();
                break;
            case R.id.tv_title_right2://编辑作品
                // Edit sends the visible item's bean to the upload screen with request code 101;
                // onActivityResult handles its result 101 (changed bean) or 102 (deleted).
                Intent intent = new Intent();
                intent.putExtra("image", imageBeans.get(viewPagerImgs.getCurrentItem()));
                intent.putExtra("iswhere", "person1");
                intent.setClass(PersonImageBrowseActivity1.this, UploadWorksActivity1.class);
                startActivityForResult(intent, 101);
                break;
        }
    }

    /**
     * 是否需要重新讲解或者删除讲解
     */
    private void showConfirmDialog(final String message, String confirm_text, String cancel_text) {
        // The message text picks the confirm action: the delete message leads to deleteComment and
        // the explain message to openCommentPage. Confirm does not dismiss the dialog. On the
        // delete path analysisData dismisses it when the reply arrives, and the comment path
        // finishes this screen on return.
        dialog = new MyDialog(context, message , "");
        dialog.show();
        dialog.setOk(confirm_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(250);
                if(message.equals(getString(R.string.has_delete_explain))) {
                    deleteComment();
                } else if (message.equals(getString(R.string.has_explain))) {
                    openCommentPage();
                }
            }
        });
        dialog.setCanel(cancel_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the id of the user's own comment on the current page. The reply arrives in
     * analysisData as "DELETE_COMMIT_DATA".
     */
    private void deleteComment() {
        // Only a logged-in user sends the request; anyone else gets a login toast.
        if (DisplayUtils.isLogin()) {//判断是否已经登录
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                // findOwnComment gives the index of the user's comment; this is reached only from
                // the dialog shown after hasOwnComment found one.
                jsonObject.put("commentid", imageBeans.get(currentPosition).getCommentlist().get(findOwnComment(imageBeans.get(currentPosition).getCommentlist())).getCommentid());
                if (imageBeans.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    jsonObject.put("type", "2");//2代表取消点赞、1代表点赞
                } else {
                    jsonObject.put("type", "1");
                }
                // The reply goes to this activity as ResponseCallback, since initViews set context
                // to this.
                requester.requestWithBody(PersonImageBrowseActivity1.this, (ResponseCallback) context, ApiUrls.deleteReviewWorkUrl, "DELETE_COMMIT_DATA", jsonObject.toString(), true, true, false, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    /**
     * Sends a like or unlike for the work on the visible page, with type 2 when it is already
     * liked and 1 otherwise. The local flag and count change only when the reply reaches
     * analysisData as "PRAISE_WORK".
     */
    private void praiseWork() {
        if (DisplayUtils.isLogin()) {//判断是否已经登录
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                jsonObject.put("productionid", "" + imageBeans.get(viewPagerImgs.getCurrentItem()).getProductionid());
                if (imageBeans.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    jsonObject.put("type", "2");//2代表取消点赞、1代表点赞
                } else {
                    jsonObject.put("type", "1");
                }
                requester.requestWithBody(PersonImageBrowseActivity1.this, (ResponseCallback) context, ApiUrls.giveLikeWorksUrl, "PRAISE_WORK", jsonObject.toString(), true, true, false, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    /**
     * Opens the comment editor for the current bean with request code 105; whatever it returns,
     * onActivityResult then closes this screen.
     */
    private void openCommentPage() {
        Intent intent = new Intent();
        intent.setClass(context, CommentActivity.class);
        intent.putExtra("selelctPerson", "person");
        intent.putExtra("bean", imageBeans.get(currentPosition));
        startActivityForResult(intent, 105);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any return from the comment editor, a cancel included, sets 501, notifies a fragment
        // caller through a CommentEvent and finishes.
        if (requestCode == 105) {
            setResult(501);
            if (fromFragment) {
                CommentEvent event = new CommentEvent();
                event.setIsFragment("yes");
                EventBus.getDefault().post(event);
            }
            this.finish();
        }

        // Edit results are read from the data Intent, so a null intent skips them.
        if (intent != null) {
            if (requestCode == 101) {
                if (resultCode == 101) {//修改
                    CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean entity = (CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean) intent.getSerializableExtra("sendimage");
                    // The edited bean replaces the current entry in place, the title and
                    // description texts are updated from it, and the caller gets 501.
                    if (imageBeans.size() > viewPagerImgs.getCurrentItem()) {
                        imageBeans.remove(viewPagerImgs.getCurrentItem());
                        imageBeans.add(viewPagerImgs.getCurrentItem(), entity);
                        tvPagerWorkTitle.setText(entity.getTitle());
                        tvPagerWorkDes.setText(entity.getDesc());
                        commentAdapter.notifyDataSetChanged();
                        setResult(501);
                    }
                } else if (resultCode == 102) {//删除
                    setResult(501);
                    if (fromFragment) {
                        CommentEvent event = new CommentEvent();
                        event.setIsFragment("yes");
                        EventBus.getDefault().post(event);
                    }
                    this.finish();
                }
            }
        }
    }


    /**
     * Rebuilds the current page's points from the selected comment. Unlike buildImageList,
     * positions are scaled by the comment's own recorded image width and height, so x = 300 with a
     * stored width of 600 gives 0.5; the cast makes this a floating-point division. The page URL
     * is refreshed too. It needs a non-empty commentList and a valid selectedTeacher.
     */
    private void refreshLargePoints() {
        pointList = new ArrayList<>();
        voiceParams = commentList.get(selectedTeacher).getVoiceimageparam().getVoiceparam();
        for (int voiceIndex = 0; voiceIndex < voiceParams.size(); voiceIndex++) {
            currentPoint = new PointSimple();
            currentPoint.width_scale = (float) voiceParams.get(voiceIndex).getLocation().getX() / commentList.get(selectedTeacher).getVoiceimageparam().getImagewh().getW();
            currentPoint.height_scale = (float) voiceParams.get(voiceIndex).getLocation().getY() / commentList.get(selectedTeacher).getVoiceimageparam().getImagewh().getH();
            currentPoint.url = voiceParams.get(voiceIndex).getVoiceurl();
            currentPoint.duration = voiceParams.get(voiceIndex).getDuration();
            currentPoint.direction = voiceParams.get(voiceIndex).getDirection();
            currentPoint.locationX = voiceParams.get(voiceIndex).getLocation().getX();
            currentPoint.locationY = voiceParams.get(voiceIndex).getLocation().getY();
            pointList.add(currentPoint);
        }

        imgSimples.get(currentPosition).pointSimples = pointList;

        if (!TextUtils.isEmpty(imageBeans.get(currentPosition).getDcfurl1())) {
            imgSimples.get(currentPosition).url = imageBeans.get(currentPosition).getDcfurl1();
        } else if (!TextUtils.isEmpty(imageBeans.get(currentPosition).getSmallimgurl())) {
            imgSimples.get(currentPosition).url = imageBeans.get(currentPosition).getSmallimgurl();
        }

        // activeIndex marks this page only for the duration of the notify call and then returns to
        // 999.
        activeIndex = currentPosition;
        pagerAdapter.notifyDataSetChanged();
        activeIndex = 999;
    }

    /**
     * Removes every point from the current page and redraws it in the same way as
     * refreshLargePoints; used for larger mode and for a page left without comments.
     */
    private void clearPoints() {
        pointList = new ArrayList<>();
        imgSimples.get(currentPosition).pointSimples = pointList;
        activeIndex = currentPosition;
        pagerAdapter.notifyDataSetChanged();
        activeIndex = 999;
    }

    /**
     * Larger mode hides the comment chooser and switches the toggle to its explanation label. The
     * owner sees the explain label here even after commenting.
     */
    private void showLargerMode() {
        tvShowLarger.setText(getString(R.string.show_explain));
        llSelectComment.setVisibility(View.GONE);
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            tvCommentImg.setVisibility(View.VISIBLE);
            tvCommentImg.setText(getString(R.string.explain_works));
        } else {
            tvCommentImg.setVisibility(View.GONE);
        }
    }

    /**
     * Normal mode shows the chooser with the stored selection and gives the owner the delete or
     * explain label according to hasOwnComment. The switch arrow appears only when there are at
     * least two comments to choose from.
     */
    private void showNormalMode() {
        tvShowLarger.setText(getString(R.string.show_larger));
        llSelectComment.setVisibility(View.VISIBLE);
        commentAdapter.setComments(commentList, selectedTeacher);
        commentAdapter.notifyDataSetChanged();
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            tvCommentImg.setVisibility(View.VISIBLE);
            if (hasOwnComment()) {
                tvCommentImg.setText(getString(R.string.delete_explain));
            } else {
                tvCommentImg.setText(getString(R.string.explain_works));
            }
        } else {
            tvCommentImg.setVisibility(View.GONE);
        }

        if (commentList.size() > 1) {
            imgCommentSwitch.setVisibility(View.VISIBLE);
        } else {
            imgCommentSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * Scans the current page's comments for one by the logged-in user, comparing ids as strings
     * through String.valueOf; a null list gives false.
     */
    private boolean hasOwnComment(){
        if (commentList == null) return  false;
        for(int i=0; i < commentList.size(); i++) {
            if (String.valueOf(commentList.get(i).getCommenter().getUmiid()).equals(AppConfig.userUmiid)) {
               return true;
            }
        }
        return  false;
    }

    /**
     * Returns the first index whose commenter matches the logged-in user, or -1 when none does.
     */
    private int findOwnComment(List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean.CommentlistBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).getCommenter().getUmiid()).equals(AppConfig.userUmiid)) {
                return i;
            }
        }
        return -1;
    }

    public int getActiveIndex() {
        return activeIndex;
    }

    @Override
    public void onDeleteClick(View view, PointSimple pointSimple) {
    }

    @Override
    public void onPointClick(View view, PointSimple pointSimple) {
        ((ImgPoint) view).toggleVoice();
    }

    @Override
    public void onDirectionClick(View view, PointSimple pointSimple) {

    }

    @Override
    public void onVoiceClick(View view, PointSimple pointSimple) {
        toggleVoice(view, pointSimple);//开始播放语音
    }

    /**
     * If a clip is playing, it and its animation stop, and the tapped point then starts only if it
     * differs from the one played last. Tapping A plays A, tapping B while A plays switches to B,
     * and tapping B again only stops it. With nothing playing, the tapped point starts.
     */
    private void toggleVoice(View view, PointSimple pointSimple) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (voiceAnimation != null) {
                voiceAnimation.setVisible(true, true);
                voiceAnimation.stop();
            }
            mediaPlayer.stop();
            if (playingPoint == null || !playingPoint.equals(pointSimple)) {
                playVoice(view, pointSimple);
            }
        } else {
            playVoice(view, pointSimple);
        }
    }

    /**
     * Starts the tapped point's animation at once, then resets the shared player and prepares the
     * URL asynchronously; playback begins in onPrepared. The completion listener and an
     * IOException from setDataSource both call setVisible(true, true), which sets the animation
     * back to its first frame, and stop() then halts it there.
     */
    private void playVoice(View view, PointSimple pointSimple) {
        playingPoint = pointSimple;
        voiceAnimation = ((ImgPoint) view).playingAnimation;
        voiceAnimation.start();

        if (mediaPlayer == null) {
            mediaPlayer = MusicPlayerManager.getPlayer();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(pointSimple.url);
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
                    voiceAnimation.setVisible(true, true);
                    voiceAnimation.stop();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            voiceAnimation.setVisible(true, true);
            voiceAnimation.stop();
        }
    }

    private void stopVoice() {
        // Also stops this screen's clip while it is still preparing (its animation runs).
        if (mediaPlayer != null && (mediaPlayer.isPlaying() || voiceAnimation != null && voiceAnimation.isRunning())) {
            if (voiceAnimation != null) {
                voiceAnimation.setVisible(true, true);
                voiceAnimation.stop();
            }
            // reset returns the shared player to its idle state, so playVoice can later give it a
            // new source.
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // Only a screen that played a clip set these listeners on the shared player.
        if (mediaPlayer != null && voiceAnimation != null) {
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnCompletionListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops any clip, so audio does not keep playing behind another screen.
        stopVoice();
    }

    /**
     * Message 1001 shows the saved toast and any other message shows the failure toast. The
     * handler is created while onCreate runs, so it is tied to the main thread's looper.
     */
    void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1001) { // 保存成功
                    ToastHelper.showToast(context, getString(R.string.image_saved));
                } else { // 保存失败
                    ToastHelper.showToast(context, getString(R.string.image_save_defeated));
                }
            }
        };
    }

    @Override
    public void analysisData(String methodName, Object params, int statusCode) {
        if (methodName.equals("PRAISE_WORK")) {
            // On reply, the visible item's like flag and count are flipped locally and the like
            // row is redrawn, so liked with 5 becomes unliked with 4.
            if (imageBeans.size() > viewPagerImgs.getCurrentItem()) {
                if (imageBeans.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    imageBeans.get(viewPagerImgs.getCurrentItem()).setIslike(0);
                    imageBeans.get(viewPagerImgs.getCurrentItem()).setLikenum(imageBeans.get(viewPagerImgs.getCurrentItem()).getLikenum() - 1);
                } else {
                    imageBeans.get(viewPagerImgs.getCurrentItem()).setIslike(1);
                    imageBeans.get(viewPagerImgs.getCurrentItem()).setLikenum(imageBeans.get(viewPagerImgs.getCurrentItem()).getLikenum() + 1);
                }

                if (imageBeans.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                    imgPraise.setImageResource(R.mipmap.praise);
                } else {
                    tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_666));
                    imgPraise.setImageResource(R.mipmap.praise_not);
                }
                tvPraiseNum.setText(imageBeans.get(viewPagerImgs.getCurrentItem()).getLikenum() + "");
            }
            // Result 501 is set, and when the screen was opened from a fragment a CommentEvent
            // with isFragment "yes" is posted; the other data-changing paths do the same.
            setResult(501);
            if (fromFragment) {
                CommentEvent event = new CommentEvent();
                event.setIsFragment("yes");
                EventBus.getDefault().post(event);
            }
        } else if (methodName.equals("DELETE_COMMIT_DATA")) {
            // The user's own comment is removed in place and the page's selection goes back to its
            // first comment. Every ImgSimple is rebuilt because its points come from the comments.
            int ownIndex = findOwnComment(imageBeans.get(currentPosition).getCommentlist());
            if (ownIndex >= 0) {
                imageBeans.get(currentPosition).getCommentlist().remove(ownIndex);
            }
            imageBeans.get(currentPosition).setSelectedTeacher(0);
            imgSimples.clear();
            buildImageList();
            pagerAdapter.notifyDataSetChanged();
            commentAdapter.notifyDataSetChanged();
            if (dialog != null && dialog.isShow()) {
                dialog.dismiss();
            }
            // When the list is now empty, refreshForPosition hides the comment controls.
            refreshForPosition(currentPosition);
            // The rebuilt list took this page's points from comment 0, so they are cleared when no
            // comment is left or the page is in larger mode.
            if (commentList.isEmpty() || imageBeans.get(currentPosition).isShowLarger()) {
                clearPoints();
            }
            setResult(501);
            if (fromFragment) {
                CommentEvent event = new CommentEvent();
                event.setIsFragment("yes");
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void errorhandle(String methodName, Call call, Exception e, int statusCode) {
    }

    public List<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> getImageBeans() {
        return imageBeans;
    }

    /**
     * Listener callback that stores a "w,h" size string on the bean; buildImageList reads it for
     * scale and point placement the next time it runs.
     */
    @Override
    public void setImgWh(int position, String wh) {
        imageBeans.get(position).setDcfurl1wh(wh);
    }


    /*  保存图片  */

    long lastSaveTime = 0;

    /**
     * Throttles saves: true only when more than 1500 ms have passed since lastSaveTime. A save at
     * 10000 ms blocks another at 11000 ms (1000 ms later) but allows one at 11600 ms (1600 ms
     * later); lastSaveTime starts at 0, so the first save passes.
     */
    public boolean canSaveNow() {
        return System.currentTimeMillis() - lastSaveTime > 1500;
    }

    /**
     * A long press on a page opens the save popup for that page's URL; a null list or an empty URL
     * does nothing.
     */
    @Override
    public void onImageLongPress(int index) {
        if (imgSimples != null && !TextUtils.isEmpty(imgSimples.get(index).url)) {
            showSavePopup(imgSimples.get(index).url);
        }
    }

    /**
     * Opens a full-screen, focusable popup with one save action and two cancel controls, all of
     * which dismiss it. Save calls saveImage first, so the throttle applies there as well. A touch
     * outside the popup window also dismisses it through the interceptor.
     */
    private void showSavePopup(final String imagePath) {
        View view = LayoutInflater.from(this).inflate(R.layout.imagesave_popwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        TextView tv_savepic = (TextView) view.findViewById(R.id.save_on_imagesave_popwindow);
        tv_savepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage(imagePath);
                popupWindow.dismiss();
            }
        });
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel_on_imagesave_popwindow);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

            }
        });
        ImageView img_cancel = (ImageView) view.findViewById(R.id.cancelimg_on_imagesave_popwindow);
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("POPWINDOW", "onTouch : ");
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparentlightgrey));   //popwindow的背景
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(rlParent);
        Log.i("", "");
    }

    /**
     * Calls within 1500 ms of the last accepted save are dropped. The download URL always ends
     * with AppConfig.artfireWatermark, with AppConfig.ossImageSuffix inserted before it when the
     * path lacks that suffix. The file name is the text after the last slash of the unmodified
     * path, so "a/b/c.jpg" gives "c.jpg", and a path without a slash is used whole.
     */
    public void saveImage(String imagePath) {
        if (canSaveNow()) {
            lastSaveTime = System.currentTimeMillis();
            HttpCallback cb = new HttpCallback() {
                @Override
                public <T> void analysisData(String methodName, int statusCode) {
                }

                @Override
                public <T> void errorhandle(Call call, Exception ex, int id) {
                }
            };
            if (imagePath.contains(AppConfig.ossImageSuffix)) {
                cb.saveImg(imagePath + AppConfig.artfireWatermark, imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.length()), this);
            } else {
                cb.saveImg(imagePath + AppConfig.ossImageSuffix + AppConfig.artfireWatermark, imagePath.substring(imagePath.lastIndexOf("/") + 1, imagePath.length()), this);
            }
        }
    }

}
