/*
 * Shows a user's works in a swipeable pager, one image per page, with playable voice points laid
 * over each image from the comment chosen for that work. The works arrive in the intent as a
 * serialized list plus a start index, and each becomes an ImgSimple record that the pager adapter
 * renders. The static UserWorksFragment.worksList is read by the same index for title, description
 * and like state. Paging, the comment selector, the image/explain toggle, likes, comment deletion,
 * editing, sharing and saving act on the current page. Voice clips play through one static
 * MediaPlayer and are stopped on page change, mode switch, selector toggle and pause.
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
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.activity.CommentActivity;
import com.quatelio.artfire.goToClass.adapter.PersonImageBrowseAdapter;
import com.quatelio.artfire.imgDots.adapter.ImgBrowsePagerAdapter;
import com.quatelio.artfire.imgDots.adapter.PersonImgBrowsePagerAdapter;
import com.quatelio.artfire.imgDots.bean.ImgSimple;
import com.quatelio.artfire.imgDots.bean.PointSimple;
import com.quatelio.artfire.imgDots.view.ImgPoint;
import com.quatelio.artfire.personalCenter.request.ListenerRequest;
import com.quatelio.artfire.personalCenter.request.ListenerRequestImpl;
import com.quatelio.artfire.personalCenter.activity.UploadWorksActivity;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.personalCenter.fragment.UserWorksFragment;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.share.ShareBean;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as listener for its own pager, clicks, network responses, long presses from the pager
 * adapter and point actions from ImgPoint views, so these callbacks all arrive on this one object.
 */
public class PersonImageBrowseActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ResponseCallback,
        ImgBrowsePagerAdapter.OnPageLongClickListener, ImgPoint.PointActionListener {

    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.img_praise)
    ImageView imgPraise;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.view_pager_imgs)
    MyViewPager viewPagerImgs;

    private TextView titleText;
    @BindView(R.id.tv_show_larger)
    TextView tvShowLarger;
    @BindView(R.id.tv_comment_img)
    TextView tvCommentImg;
    @BindView(R.id.ll_select_comment)
    LinearLayout llSelectComment;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.img_comment_switch)
    ImageView imgCommentSwitch;
    @BindView(R.id.lv_teacher)
    ListView lvTeacher;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.tv_pager_work_title)
    TextView tvPagerWorkTitle;
    @BindView(R.id.tv_pager_work_des)
    TextView tvPagerWorkDes;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;


    /**
     * Index of the chosen comment in comments for the current page. It is copied from the work's
     * bean and written back to it, so each work keeps its own choice.
     */
    private int selectedTeacher;
    /**
     * Works passed in the intent; index i matches page i of the pager and entry i of
     * UserWorksFragment.worksList.
     */
    private List<UserDataWorksBean.AppendDataBean.ListBean> beans;
    /**
     * Comment list of the page on screen, reassigned by refreshPageUi on each page change.
     */
    private List<UserDataWorksBean.AppendDataBean.ListBean.CommentlistBean> comments;
    /**
     * Scratch fields reused while building points in buildImageSimples and refreshPoints; each
     * build starts a new list, so earlier ImgSimples keep their own.
     */
    private ArrayList<PointSimple> pointSimples;
    private PointSimple currentPoint;
    private ListenerRequest workRequest;

    /**
     * One entry per work, in the same order as beans. Points change by replacing an entry's
     * pointSimples and notifying the adapter.
     */
    private List<ImgSimple> imgSimples;
    private PersonImgBrowsePagerAdapter pagerAdapter;
    private ImgSimple currentImg;
    /**
     * Holds the page being rebuilt only during a notifyDataSetChanged call and 999 otherwise;
     * readable through getRefreshIndex.
     */
    public int refreshIndex;
    private List<UserDataWorksBean.AppendDataBean.ListBean.CommentlistBean> workComments;
    private List<UserDataWorksBean.AppendDataBean.ListBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean> voiceParams;
    /**
     * Index of the page on screen, set from the intent and afterwards by onPageSelected.
     */
    private int position;
    private PersonImageBrowseAdapter teacherAdapter;
    private String[] sizeParts;
    private MyDialog dialog;
    private Context context;
    String userAlias;
    private AnimationDrawable voiceAnimation;
    /**
     * Static, so every instance of this screen shares one player; it is fetched from
     * MusicPlayerManager on first playback.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Point whose clip was started last; togglePlay compares against it to tell a stop from a
     * switch.
     */
    private PointSimple playingPoint;
    private ExitableLoadingDialog loadingHelper = ExitableLoadingDialog.getInstance();
    /**
     * Time of the last accepted save in milliseconds; starting at 0 lets the first save pass
     * canSaveNow.
     */
    long lastSaveTime = 0;
    private Handler saveHandler;
    @Override
    public int setLayoutId() {
        return R.layout.activity_person_image_browse;
    }

    @Override
    public String setTitle() {
        // Returns null; the page counter is written into tv_title_text by initView and
        // refreshPageUi instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which reads the bound views at once.
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Wires click and page listeners for the bottom controls and the comment list; ll_praise gets
     * its listener in initView instead.
     */
    @Override
    public void wingetListener() {
        llSelectComment.setOnClickListener(this);
        tvShowLarger.setOnClickListener(this);
        viewPagerImgs.addOnPageChangeListener(this);
        tvCommentImg.setOnClickListener(this);
        tvSaveImg.setOnClickListener(this);
        // The position parameter here is the tapped row in the comment list and shadows the
        // page-index field, which is why the page is read as
        // PersonImageBrowseActivity.this.position.
        lvTeacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the comment already chosen only closes the list and unlocks paging. A
                // different row also stores the choice on the work, updates the header and
                // rebuilds the page's points from that comment.
                if (beans.get(PersonImageBrowseActivity.this.position).getSelectedTeacher() == position) {    // 选的是当前解说
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                } else {
                    imgCommentSwitch.setImageResource(R.mipmap.open_icon);
                    viewPagerImgs.setScrollble(true);
                    lvTeacher.setVisibility(View.GONE);
                    beans.get(PersonImageBrowseActivity.this.position).setSelectedTeacher(position);
                    selectedTeacher = position;
                    teacherAdapter.setComments(comments, position);
                    teacherAdapter.notifyDataSetChanged();
                    tvCommentName.setText(comments.get(position).getCommenter().getName());
                    if (TextUtils.isEmpty(comments.get(position).getCommenter().getIcon())) {
                        ImageLoader2.loadCircleAvatar("", imgComment);
                    } else {
                        ImageLoader2.loadCircleAvatar(comments.get(position).getCommenter().getIcon(), imgComment);
                    }
                    // refreshPoints reads selectedTeacher and comments, so both must be updated
                    // before this call.
                    refreshPoints();
                }
            }
        });
    }
    private void initView() {
        context = this;
        workRequest = new ListenerRequestImpl();
        llPraise.setOnClickListener(this);
        llSelectComment.setVisibility(View.GONE);
        titleText= (TextView) findViewById(R.id.tv_title_text);
        // Unchecked cast: the caller must put a List of ListBean under "beans", non-empty and long
        // enough for the start index, since it is indexed without checks.
        beans = (List<UserDataWorksBean.AppendDataBean.ListBean>) getIntent().getSerializableExtra("beans");
        position = getIntent().getIntExtra("position", 0);
        // An empty alias is replaced by a fixed placeholder string. A missing extra leaves
        // userAlias null, which the share title then treats as empty.
        userAlias= "".equals(getIntent().getStringExtra("umalias"))?"未知":getIntent().getStringExtra("umalias");
        // The int addition runs before the concatenation, so start index 2 of 5 works shows "3 /
        // 5".
        titleText.setText(position + 1 + " / " + beans.size() );
        selectedTeacher = beans.get(position).getSelectedTeacher();
        comments = beans.get(position).getCommentlist();
        // 999 marks no page as being rebuilt.
        refreshIndex = 999;

        teacherAdapter = new PersonImageBrowseAdapter(this);
        lvTeacher.setAdapter(teacherAdapter);

        // Points must exist before the adapter is built, and the adapter must be set before
        // setCurrentItem can move to the start page.
        imgSimples = new ArrayList<>();
        buildImageSimples();
        pagerAdapter = new PersonImgBrowsePagerAdapter(this, imgSimples);
        viewPagerImgs.setAdapter(pagerAdapter);
        pagerAdapter.setListener(this);
        viewPagerImgs.setCurrentItem(position);

        // The start page's UI is filled in directly here rather than left to onPageSelected.
        refreshPageUi(position);
        initSaveHandler();
        updateWorkInfo();
        // The umiid extra must be present, because it is dereferenced directly. When it equals
        // AppConfig.userUmiid, the same value sent as umiid in requests, the explain/delete
        // button is shown.
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            // This runs after refreshPageUi and overrides the label it set: add an explanation
            // when no comment on the start work is by the logged-in user, delete when one is.
            if (!hasOwnComment()) {
                tvCommentImg.setText(getString(R.string.explain_works));
            } else {
                tvCommentImg.setText(getString(R.string.delete_explain));
            }
            tvCommentImg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Appends one ImgSimple per work to imgSimples; callers that rebuild clear the list first.
     */
    private void buildImageSimples() {
        for (int j = 0; j < beans.size(); j++) {
            pointSimples = new ArrayList<>();
            currentImg = new ImgSimple();
            currentImg.url = beans.get(j).getDcfurl1();
            sizeParts = null;
            // dcfurl1wh is read as "w,h", and scale is height over width, so "800,600" gives 0.75.
            // A value that does not split into exactly two parts leaves scale at its default.
            if (beans.get(j).getDcfurl1wh() != null && beans.get(j).getDcfurl1wh().contains(",")) {
                sizeParts = beans.get(j).getDcfurl1wh().split(",");
                if (sizeParts.length == 2) {
                    currentImg.scale = Float.parseFloat(sizeParts[1]) / Float.parseFloat(sizeParts[0]);
                }
            }

            workComments = beans.get(j).getCommentlist();
            // The work's stored selection must index inside its comment list; it is not
            // range-checked here.
            if (workComments != null && workComments.size() > 0 && sizeParts != null && sizeParts.length == 2) {
                // Each work's points come from the comment selected on that work.
                voiceParams = workComments.get(beans.get(j).getSelectedTeacher()).getVoiceimageparam().getVoiceparam();

                for (int i = 0; i < voiceParams.size(); i++) {
                    currentPoint = new PointSimple();
                    // Point coordinates are divided by this work's "w,h" size parsed above; a work
                    // without one gets no points. For example, x = 400 on a width of 800 gives a
                    // width_scale of 0.5.
                    currentPoint.width_scale = voiceParams.get(i).getLocation().getX() / (Float.parseFloat(sizeParts[0]));
                    currentPoint.height_scale = voiceParams.get(i).getLocation().getY() / (Float.parseFloat(sizeParts[1]));
                    currentPoint.url = voiceParams.get(i).getVoiceurl();
                    currentPoint.duration = voiceParams.get(i).getDuration();
                    currentPoint.direction = voiceParams.get(i).getDirection();
                    pointSimples.add(currentPoint);
                }
            }
            // A work with no comments or no size still gets an ImgSimple, with an empty point
            // list, keeping imgSimples aligned with beans.
            currentImg.pointSimples = pointSimples;
            imgSimples.add(currentImg);
        }


    }

    /**
     * Fills title, description and like state from UserWorksFragment.worksList, which must hold at
     * least position + 1 entries.
     */
    private void updateWorkInfo() {
        tvPagerWorkTitle.setText(UserWorksFragment.worksList.get(position).getTitle());
        tvPagerWorkDes.setText(UserWorksFragment.worksList.get(position).getDesc());
        if (UserWorksFragment.worksList.get(position).getIslike() == 1) {
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_ccab86));
            imgPraise.setImageResource(R.mipmap.praise);
        } else {
            tvPraiseNum.setTextColor(getResources().getColor(R.color.text_666));
            imgPraise.setImageResource(R.mipmap.praise_not);
        }
        // Appending an empty string turns the count into text; setText with a bare int would treat
        // it as a resource id.
        tvPraiseNum.setText(UserWorksFragment.worksList.get(position).getLikenum() + "");

    }

    @Override
    public void onPageSelected(int i) {
        // position must be updated first, because refreshPageUi and the worksList reads below
        // index by it.
        position = i;
        refreshPageUi(position);

        // Stops a clip from the previous page, which would otherwise keep playing with its
        // animation running on the old point.
        stopPlayback();
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            tvCommentImg.setVisibility(View.VISIBLE);
        } else {
            tvCommentImg.setVisibility(View.GONE);
        }
        String pageNum = ("" + (position + 1) + "/" + UserWorksFragment.worksList.size()) + "";
        tvPagerWorkTitle.setText(UserWorksFragment.worksList.get(position).getTitle());
        tvPagerWorkDes.setText(UserWorksFragment.worksList.get(position).getDesc());
        if (UserWorksFragment.worksList.get(position).getIslike() == 1) {
            tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            imgPraise.setImageResource(R.mipmap.praise);
        } else {
            tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_666));
            imgPraise.setImageResource(R.mipmap.praise_not);
        }
        tvPraiseNum.setText(UserWorksFragment.worksList.get(position).getLikenum() + "");

    }
    /**
     * Reconfigures the title bar and bottom controls for the page at index. Callers pass position,
     * and the page counter and the isShowLarger check read position directly.
     */
    private void refreshPageUi(int index) {
        titleText.setText(position + 1 + " / " + beans.size());
        // Only the owner of the works, meaning the umiid extra equals the logged-in id, gets the
        // edit button, which onClick handles as tv_title_right2.
        if (getIntent().getStringExtra("umiid").equals(AppConfig.userUmiid)) {
            getrlTitleRight().setVisibility(View.VISIBLE);
            getTitleRight2Tv().setVisibility(View.VISIBLE);
            getTitleRight2Tv().setText(getString(R.string.edit_user_home));
            getTitleRight2Tv().setOnClickListener(this);
        }

        comments = beans.get(index).getCommentlist();
        // With no comments, the share icon, comment selector and image/explain toggle are hidden,
        // and only the owner is offered to add an explanation.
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
            // Sharing is offered only for works with at least one comment.
            getTitleRightImg().setVisibility(View.VISIBLE);
            getTitleRightImg().setOnClickListener(this);
            selectedTeacher = beans.get(index).getSelectedTeacher();
            tvShowLarger.setVisibility(View.VISIBLE);
            // isShowLarger true means the plain image is shown, so showExplainMode makes the
            // button offer the explanation. False means points are shown, and showLargerMode
            // offers the larger view.
            if (beans.get(position).isShowLarger()) {
                showExplainMode();
            } else {
                showLargerMode();
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Shares the current work. The title uses the alias and work title, the image is the
            // work's picture or empty, and the link carries the owner id and production id as
            // query parameters.
            case R.id.img_title_right:
                ShareBean shareBean = new ShareBean();
                if (!TextUtils.isEmpty(userAlias)) {
                    shareBean.setTitle(userAlias + "的[" + UserWorksFragment.worksList.get(position).getTitle() + "]作品讲解");
                } else {
                    shareBean.setTitle("画坊");
                }
                shareBean.setDesc("学艺术，上画坊！");
                if (!TextUtils.isEmpty(beans.get(position).getDcfurl1())) {
                    shareBean.setHeadimg(beans.get(position).getDcfurl1());
                } else {
                    shareBean.setHeadimg("");
                }
                shareBean.setUrl(ApiUrls.blankUrl+"id="+ getIntent().getStringExtra("umiid")+"&pid="+beans.get(position).getProductionid());
                new SharePopup(PersonImageBrowseActivity.this, shareBean);

                break;
            case R.id.tv_show_larger:           // 显示解说或者大图
                // The button text tells the current state. While it reads show_larger the points
                // are visible, so a tap hides them, stops audio and records the plain-image state
                // on the work; otherwise points are rebuilt from the selected comment.
                if (tvShowLarger.getText().toString().equals(getString(R.string.show_larger))) {
                    lvTeacher.setVisibility(View.GONE);
                    stopPlayback();
                    beans.get(position).setShowLarger(true);
                    showExplainMode();
                    clearPoints();
                } else {
                    beans.get(position).setShowLarger(false);
                    showLargerMode();
                    refreshPoints();
                }
                break;
            case R.id.tv_comment_img:   // 跳转到做讲解
                // With an own comment, the label picks the dialog: delete_explain asks to delete,
                // and any other label asks whether to continue to the comment screen. Without one,
                // the comment screen opens directly.
                if (hasOwnComment()) {
                    if (tvCommentImg.getText().toString().equals(getString(R.string.delete_explain))) {
                        showConfirmDialog(getString(R.string.has_delete_explain), getString(R.string.yes), getString(R.string.no));
                    } else {
                        showConfirmDialog(getString(R.string.has_explain), getString(R.string.go_on), getString(R.string.abandon));

                    }
                } else {
                    openCommentActivity();
                }

                break;
            case R.id.ll_select_comment:        // 选择解说按钮
                stopPlayback();
                // The selector needs two or more comments; with one or none, the tap only stops
                // audio.
                if (comments == null || comments.size() <= 1) {
                    return;
                }
                // While the list is open, paging is locked so a swipe cannot change the work under
                // it; onItemClick unlocks it again.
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
                break;
            case R.id.tv_save_img:
                saveImage(beans.get(position).getDcfurl1());
                break;
            case R.id.ll_praise: // 赞或者取消赞
                praiseWork();
                break;
            // Edits the current work; the result returns in onActivityResult under request code
            // 101.
            case R.id.tv_title_right2: {
                Intent intent = new Intent();
                intent.putExtra("image", UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()));
                intent.setClass(this, UploadWorksActivity.class);
                startActivityForResult(intent, 101);
                break;
            }
        }
    }

    /**
     * The OK handler picks its action by comparing message with the two known strings, so callers
     * must pass one of them exactly. It does not dismiss the dialog; for deletion that happens
     * when the server answers.
     */
    private void showConfirmDialog(final String message, String okText, String cancelText) {
        dialog = new MyDialog(context, message, "");
        dialog.show();
        dialog.setOk(okText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.equals(getString(R.string.has_delete_explain))) {
                    deleteComment();
                } else if (message.equals(getString(R.string.has_explain))) {
                    openCommentActivity();
                }
            }
        });
        dialog.setCanel(cancelText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Deletes the user's own comment on the current work.
     */
    private void deleteComment() {
        if (DisplayUtils.isLoggedIn()) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                // findOwnComment must find a match here; the confirm dialog that leads here is
                // only offered when hasOwnComment was true for this page.
                jsonObject.put("commentid", beans.get(position).getCommentlist().get(findOwnComment(beans.get(position).getCommentlist())).getCommentid());
                if (UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    jsonObject.put("type", "2");
                } else {
                    jsonObject.put("type", "1");
                }
                // The response returns to analysisData under the tag DELETE_COMMIT_DATA; context
                // is this activity, so the cast holds.
                workRequest.requestWithBody(PersonImageBrowseActivity.this, (ResponseCallback) context,
                        ApiUrls.deleteReviewWorkUrl, "DELETE_COMMIT_DATA", jsonObject.toString(), true, true, false, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    /**
     * 点赞或者取消点赞
     */
    private void praiseWork() {
        if (DisplayUtils.isLoggedIn()) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                jsonObject.put("productionid", "" + UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).getProductionid());
                // type 2 is sent when the work is already liked and 1 otherwise; analysisData
                // flips the local like state and count when the response arrives. Works are
                // addressed through getCurrentItem, which onPageSelected keeps equal to position.
                if (UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    jsonObject.put("type", "2");
                } else {
                    jsonObject.put("type", "1");
                }
                workRequest.requestWithBody(PersonImageBrowseActivity.this, (ResponseCallback) context,
                        ApiUrls.giveLikeWorksUrl, "PRAISE_WORK", jsonObject.toString(), true, true, false, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    /**
     * 打开解说页面
     */
    private void openCommentActivity() {
        Intent intent = new Intent();
        intent.setClass(context, CommentActivity.class);
        intent.putExtra("selelctPerson", "person");
        intent.putExtra("bean", beans.get(position));
        // Any return from this request, whatever its result code, closes this screen with result
        // 501 in onActivityResult.
        startActivityForResult(intent, 105);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the data nor the result code of request 105 is inspected.
        if (requestCode == 105) {
            setResult(501);
            finish();
        }
        // Result 101 from the edit screen carries the updated work, which replaces the entry at
        // the current page in the shared worksList; result 102 ends the screen with 501.
        if (data != null && requestCode == 101 && resultCode == 101) {
            UserDataWorksBean.AppendDataBean.ListBean workListBean
                    = (UserDataWorksBean.AppendDataBean.ListBean) data.getSerializableExtra("sendimage");
            if (UserWorksFragment.worksList.size() > viewPagerImgs.getCurrentItem()) {
                UserWorksFragment.worksList.remove(viewPagerImgs.getCurrentItem());
                UserWorksFragment.worksList.add(viewPagerImgs.getCurrentItem(), workListBean);
                tvPagerWorkTitle.setText(workListBean.getTitle());
                tvPagerWorkDes.setText(workListBean.getDesc());
                teacherAdapter.notifyDataSetChanged();
            }
        }
        if (data != null && requestCode == 101 && resultCode == 102) {
            setResult(501);
            finish();
        }
    }

    /**
     * Rebuilds the current page's points from the selected comment, scaling by the image size
     * stored with that comment: x = 300 on a stored width of 600 gives 0.5. Requires non-empty
     * comments and a valid selectedTeacher.
     */
    private void refreshPoints() {
        pointSimples = new ArrayList<>();
        voiceParams = comments.get(selectedTeacher).getVoiceimageparam().getVoiceparam();
        for (int i = 0; i < voiceParams.size(); i++) {
            currentPoint = new PointSimple();
            // The float cast keeps the division from truncating should location and size both be
            // integers.
            currentPoint.width_scale = (float) voiceParams.get(i).getLocation().getX() /
                    comments.get(selectedTeacher).getVoiceimageparam().getImagewh().getW();
            currentPoint.height_scale = (float) voiceParams.get(i).getLocation().getY() /
                    comments.get(selectedTeacher).getVoiceimageparam().getImagewh().getH();
            currentPoint.url = voiceParams.get(i).getVoiceurl();
            currentPoint.duration = voiceParams.get(i).getDuration();
            currentPoint.direction = voiceParams.get(i).getDirection();
            pointSimples.add(currentPoint);
        }
        imgSimples.get(position).pointSimples = pointSimples;
        imgSimples.get(position).url = beans.get(position).getDcfurl1();
        // refreshIndex names this page while the adapter is notified and is reset straight after.
        refreshIndex = position;
        pagerAdapter.notifyDataSetChanged();
        refreshIndex = 999;
    }

    /**
     * 清除点点
     */
    private void clearPoints() {
        pointSimples = new ArrayList<>();
        imgSimples.get(position).pointSimples = pointSimples;
        refreshIndex = position;
        pagerAdapter.notifyDataSetChanged();
        refreshIndex = 999;
    }

    /**
     * Puts the controls in the plain-image state: the toggle offers show_explain, the comment
     * selector is hidden, and the owner is offered to add an explanation.
     */
    private void showExplainMode() {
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
     * Puts the controls in the explained state. The toggle offers show_larger and the selector
     * shows the chosen comment. The owner's button reads delete or add by hasOwnComment, and the
     * switch arrow appears only with more than one comment. comments must be non-null.
     */
    private void showLargerMode() {
        tvShowLarger.setText(getString(R.string.show_larger));
        llSelectComment.setVisibility(View.VISIBLE);
        teacherAdapter.setComments(comments, selectedTeacher);
        teacherAdapter.notifyDataSetChanged();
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
        if (comments.size() > 1) {
            imgCommentSwitch.setVisibility(View.VISIBLE);
        } else {
            imgCommentSwitch.setVisibility(View.GONE);
        }
    }
    /**
     * Commenter ids are converted with String.valueOf before comparing with the string userUmiid;
     * null comments count as none.
     */
    private boolean hasOwnComment() {
        if (comments == null) {
            return false;
        }
        for (int i = 0; i < comments.size(); i++) {
            if (String.valueOf(comments.get(i).getCommenter().getUmiid()).equals(AppConfig.userUmiid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first comment by the logged-in user, or -1 when there is none.
     */
    private int findOwnComment(List<UserDataWorksBean.AppendDataBean.ListBean.CommentlistBean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).getCommenter().getUmiid()).equals(AppConfig.userUmiid)) {
                return i;
            }
        }
        return -1;
    }

    public int getRefreshIndex() {
        return refreshIndex;
    }
    /**
     * A tap on the point itself only toggles its voice control; playback starts from onVoiceClick.
     */
    @Override
    public void onPointClick(View point, PointSimple pointSimple) {
        ImgPoint pointView = (ImgPoint) point;
        pointView.toggleVoice();
    }

    @Override
    public void onVoiceClick(View voice, PointSimple pointSimple) {
        togglePlay(voice, pointSimple);
    }

    @Override
    public void onDirectionClick(View direction, PointSimple pointSimple) {

    }

    @Override
    public void onDeleteClick(View delete, PointSimple pointSimple) {

    }

    /**
     * Stops when the playing point is tapped again and switches when another point is tapped; with
     * nothing playing, it starts the clip.
     */
    private void togglePlay(View voice, PointSimple pointSimple) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (voiceAnimation != null) {
                // setVisible with restart rewinds the animation to its first frame before it is
                // stopped, so the icon rests on its idle frame.
                voiceAnimation.setVisible(true, true);
                voiceAnimation.stop();
            }
            // After stop the player needs a reset, which startPlay does first.
            mediaPlayer.stop();
            // 关闭原来的再开启新的
            if (playingPoint == null || !playingPoint.equals(pointSimple)) {
                startPlay(voice, pointSimple);
            }
        } else {
            startPlay(voice, pointSimple);
        }
    }

    private void startPlay(View voice, PointSimple pointSimple) {
        playingPoint = pointSimple;
        ImgPoint point = (ImgPoint) voice;

        // The tapped point view's animation is kept so stopPlayback and the completion listener
        // can stop it later.
        voiceAnimation = point.playingAnimation;
        voiceAnimation.start();

        if (mediaPlayer == null) {
            mediaPlayer = MusicPlayerManager.getPlayer();
        }

        try {
            // reset returns the shared player to idle so a new source can be set whatever it held
            // before. prepareAsync loads without blocking the main thread, and start runs in
            // onPrepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(pointSimple.url);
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
                    voiceAnimation.setVisible(true, true);
                    voiceAnimation.stop();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // A bad source stops the animation so the point no longer looks as if it is playing.
            voiceAnimation.setVisible(true, true);
            voiceAnimation.stop();
        }
    }

    /**
     * Does nothing unless audio is playing or this screen's clip is still preparing (its animation
     * runs). It runs on page change, mode switch, selector toggle and pause.
     */
    private void stopPlayback() {
        // reset rather than stop leaves the player idle and ready for the next setDataSource.
        if (mediaPlayer != null && (mediaPlayer.isPlaying() || voiceAnimation != null && voiceAnimation.isRunning())) {
            if (voiceAnimation != null) {
                voiceAnimation.setVisible(true, true);
                voiceAnimation.stop();
            }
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

    /**
     * Audio stops whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopPlayback();
    }

    /**
     * Shows a saved toast for what 1001 and a failure toast for any other value; built on the main
     * thread, it handles messages there.
     */
    void initSaveHandler() {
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
    public void analysisData(String requestName, Object RESPONSE, int code) {
        // Flips the local like flag and moves the count by one, so a liked work with 5 likes
        // becomes unliked with 4, then redraws from the updated entry. The size check skips all of
        // this if the shared list no longer reaches the current page.
        if (requestName.equals("PRAISE_WORK")) {
            if (UserWorksFragment.worksList.size() > viewPagerImgs.getCurrentItem()) {
                if (UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).setIslike(0);
                    UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).setLikenum(UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).getLikenum() - 1);
                } else {
                    UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).setIslike(1);
                    UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).setLikenum(UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).getLikenum() + 1);
                }
                if (UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).getIslike() == 1) {
                    tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                    imgPraise.setImageResource(R.mipmap.praise);
                } else {
                    tvPraiseNum.setTextColor(context.getResources().getColor(R.color.text_666));
                    imgPraise.setImageResource(R.mipmap.praise_not);
                }
                tvPraiseNum.setText(UserWorksFragment.worksList.get(viewPagerImgs.getCurrentItem()).getLikenum() + "");
            }

        } else if (requestName.equals("DELETE_COMMIT_DATA")) {
            // Point lists come from comments, so after removing the user's own comment all
            // ImgSimples are rebuilt, the work's selection back on its first comment. Result 501
            // tells the caller the data changed.
            int ownIndex = findOwnComment(beans.get(position).getCommentlist());
            if (ownIndex >= 0) {
                beans.get(position).getCommentlist().remove(ownIndex);
            }
            beans.get(position).setSelectedTeacher(0);
            imgSimples.clear();
            buildImageSimples();
            pagerAdapter.notifyDataSetChanged();
            teacherAdapter.notifyDataSetChanged();
            if (dialog != null && dialog.isShow()) {
                dialog.dismiss();
            }
            refreshPageUi(position);
            // buildImageSimples gave this work points from its first comment; they are cleared
            // when no comments remain or when the work is in the plain-image state.
            if (comments.isEmpty() || beans.get(position).isShowLarger()) {
                clearPoints();
            }
            setResult(501);
        }

    }

    @Override
    public void errorhandle(String requestName, Call call, Exception e, int code) {

    }

    /**
     * Allows a save only more than 1500 ms after the last accepted one: after a save at 10,000 ms,
     * a tap at 11,000 is refused and one at 11,600 passes.
     */
    public boolean canSaveNow() {
        long now = System.currentTimeMillis();
        return (now - lastSaveTime) > 1500;
    }

    /**
     * position here is the long-pressed page reported by the adapter, not the field.
     */
    @Override
    public void onPageLongClick(int position) {
        if (imgSimples != null && !TextUtils.isEmpty(imgSimples.get(position).url)) {
            showSavePopup(imgSimples.get(position).url);
        }
    }

    private void showSavePopup(final String imageUrl) {
        final View contentView = LayoutInflater.from(this).inflate(R.layout.imagesave_popwindow, null);
        // Full-screen, focusable popup whose three controls either save the image or dismiss it.
        final PopupWindow popwindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);

        TextView tvSave = (TextView) contentView.findViewById(R.id.save_on_imagesave_popwindow);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage(imageUrl);
                popwindow.dismiss();
            }
        });

        TextView tvCancel = (TextView) contentView.findViewById(R.id.cancel_on_imagesave_popwindow);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwindow.dismiss();
            }
        });

        ImageView imgCancel = (ImageView) contentView.findViewById(R.id.cancelimg_on_imagesave_popwindow);
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwindow.dismiss();
            }
        });

        popwindow.setTouchable(true);
        popwindow.setOutsideTouchable(true);
        // Touches outside the popup dismiss it and are consumed; other touches pass on to its
        // content.
        popwindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                Log.i("POPWINDOW", "onTouch : ");
                if (e.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popwindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popwindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparentlightgrey));

        popwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored below rlParent.
        popwindow.showAsDropDown(rlParent);
        Log.i("", "");
    }

    /**
     * Saves through HttpCallback.saveImg after the throttle check. The loading dialog is shown
     * before the request and dismissed on both success and error.
     */
    public void saveImage(String imageUrl) {
        if (canSaveNow()) {
            if (loadingHelper != null) {
                loadingHelper.show(this);
            }
            lastSaveTime = System.currentTimeMillis();
            HttpCallback httpCallback = new HttpCallback() {
                @Override
                public <T> void analysisData(String requestName, int code) {
                    if (loadingHelper != null) {
                        loadingHelper.dismiss(PersonImageBrowseActivity.this);
                    }
                }

                @Override
                public <T> void errorhandle(Call call, Exception e, int code) {
                    if (loadingHelper != null) {
                        loadingHelper.dismiss(PersonImageBrowseActivity.this);
                    }
                }
            };

            // The image suffix is appended only when missing, then the watermark suffix. The file
            // name is the text after the last slash, so a/b/c.jpg saves as c.jpg, and a URL with
            // no slash keeps its whole text.
            String fullImageUrl = imageUrl.contains(AppConfig.ossImageSuffix) ? imageUrl : imageUrl + AppConfig.ossImageSuffix;
            httpCallback.saveImg(fullImageUrl + AppConfig.artfireWatermark, imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length()), this);
        }
    }

}
