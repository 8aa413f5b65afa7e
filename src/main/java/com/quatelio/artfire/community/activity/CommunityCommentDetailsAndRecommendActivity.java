/*
 * Shows one community post with its images, text, tags, linked courses, replies and a grid of
 * recommended posts, and lets the viewer reply, praise, follow, collect, report, edit or delete.
 * onCreate reads the post id from the "tudId" extra and starts two requests: one for the post and
 * its first reply page, and one for the first recommendation page. Every network result comes back
 * through analysisData, which switches on the request tag string and updates the shared lists,
 * adapters and counters. Reply actions flow from showReplyOptions to showReplyPopup, then to
 * showReplyDialog or deleteReply, and the server's answer is handled by the matching analysisData
 * branch. EventBus is registered in onCreate and unregistered in onDestroy, and a RecordItem
 * titled "update" reloads the post.
 */
package com.quatelio.artfire.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.aliyun.event.ItemInfo;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.community.adapter.CommnuityCommentListAdapter;
import com.quatelio.artfire.community.adapter.CommunitCommentCourseTagAdapter;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.DefaultRequestSender;
import com.quatelio.artfire.home.activity.CommunityEditCommentAndRecommendActivity;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.home.adapter.CommunityThemeAdapter2;
import com.quatelio.artfire.home.bean.ArtFireHeadLineCommentToBean;
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.home.model.HeadlineApiImpl;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.imgDots.activity.CommunityImageBrowseActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.CommentInputDialog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityCommentDetailsAndRecommendActivity extends BaseActivity implements View.OnClickListener, CommunitCommentCourseTagAdapter.CourseItemListener, ResponseCallback, CommunityThemeAdapter2.OnThemeClickListener {
    /**
     * Runs the delayed step that stops the praise animation. onDestroy clears its queue and then
     * sets it to null, so nothing may post to it after destruction.
     */
    private Handler handler = new Handler();
    private Context context;
    /**
     * Sends the detail, recommendation, reply-page and post-delete requests. Each one reports back
     * to this activity through analysisData under its tag.
     */
    private HomeRequestsImpl dataRequest;
    /**
     * Created in onCreate but never filled; every request method builds its own map instead.
     */
    private HashMap<String, String> requestParams;
    /**
     * Used only by cancelCollect. Collecting a post goes through dataRequest with a PUT instead.
     */
    private DefaultRequestSender collectRequest;
    /**
     * Sends new replies and reports, so those responses arrive under the "REPLY_COMMENT_TO_URL"
     * and "COMMUNITY_DETAIL_REPORT" tags.
     */
    private HomeRequestsImpl commentRequest;
    /**
     * Created lazily as a TalentPoolApiImpl on the first followUser call and reused after that.
     */
    private HomeRequester focusRequest;

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_headimage)
    ImageView imgHeadimage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_is_focus)
    TextView tvIsFocus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_bottom_comment)
    LinearLayout llBottomComment;
    @BindView(R.id.tv_bottom_comment)
    TextView tvBottomComment;
    @BindView(R.id.ll_tv_more)
    LinearLayout llTvMore;
    @BindView(R.id.ll_bottom_good)
    LinearLayout llBottomGood;
    @BindView(R.id.tv_bottom_good)
    TextView tvBottomGood;
    @BindView(R.id.ll_bottom_look)
    LinearLayout llBottomLook;
    @BindView(R.id.tv_reply_sum)
    TextView tvReplySum;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.rl_parent)
    RelativeLayout rlRoot;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    @BindView(R.id.cd_input_up_part_on_multiple_chatfile)
    RelativeLayout cdInputUpPartOnMultipleChatfile;

    @BindView(R.id.flow_max_layout)
    FlowLayout floxLayout;
    @BindView(R.id.rv_course_tag)
    RecyclerView rvCourseTag;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * Bottom sheet for collect, report, edit, delete and cancel. initMorePopup builds it once, and
     * the ll_tv_more click shows it again each time.
     */
    private PopupWindow morePopup;
    private LinearLayout morePopupLayout;
    private Button cancelButton;
    private Button shareButton;
    private Button editButton;
    private Button deleteButton;
    private Button collectionButton;
    private View moreDivider;
    /**
     * Per-reply action sheet. showReplyPopup builds a new instance on every call and replaces the
     * one before it.
     */
    private PopupWindow replyPopup;
    private LinearLayout replyPopupLayout;
    private RelativeLayout replyPopupRoot;
    private Button removeButton;
    private Button replyCancelButton;
    private Button replySendButton;
    private AnimationDrawable animDrawable;
    /**
     * The loaded post. It stays null until the "STRING_COMMUNITY_SCORE" response arrives, so most
     * click handlers check it first. Praise, follow and collect clicks change its flags and counts
     * locally without waiting for the server.
     */
    private CommunityScoreBean.AppendDataBean detailData;
    /**
     * Backing list of replyAdapter. The detail and post-delete responses clear and refill it,
     * paging appends to it, and a new reply is inserted at index 0.
     */
    private ArrayList<CommunityScoreBean.AppendDataBean.ReplyListBean> replyList;
    private CommnuityCommentListAdapter replyAdapter;
    /**
     * replyType, replyId, replyContent and replyIndex are set together by showReplyOptions.
     * showReplyPopup then reads them for the remove and reply buttons.
     */
    private String replyType;
    private String replyId;
    private String replyContent;
    private int replyIndex;
    private MyDialog confirmDialog;
    /**
     * Backing list of courseTagAdapter. communitCourseItem looks up tapped positions in it, so it
     * must stay in step with what the adapter shows.
     */
    private ArrayList<CommunityScoreBean.AppendDataBean.AppendInfoBean> courseTagList;
    private CommunitCommentCourseTagAdapter courseTagAdapter;
    /**
     * Taken from the detail response and passed as the "artfirequdao" extra to every course screen
     * that communitCourseItem opens.
     */
    private String umid;
    /**
     * The post id from the "tudId" extra. It is sent with every detail, paging, collect, report
     * and delete request. When the post is deleted it is parsed with Integer.valueOf, so it must
     * be numeric text.
     */
    private String communityId;
    private HeadlineApiImpl replyRequestHelper;
    /**
     * List position of this post on the calling screen, or -1 when the extra is missing. It is
     * echoed back as the code of the ItemInfo event posted after a delete.
     */
    private int position;
    private String requestUmiid;
    /**
     * Local copy of the post's comment count. It is reset from the server on each detail or
     * post-delete response and raised by one for each reply sent from here, so the heading and
     * bottom counter can differ from the server until the next reload.
     */
    private int replyCount = 0;

    /**
     * Backing list of recommendAdapter. Its size is the "start" offset of the next recommendation
     * page.
     */
    private ArrayList<CommunityThemeBean.AppendDataBean.ListBean> themeList;

    private CommunityThemeAdapter2 recommendAdapter;
    private HashMap<String, String> recommendParams;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Passed as the "type" extra to the short-video player and forwarded when opening another
     * post. It stays "1" unless the intent carries a non-empty "videoType".
     */
    private String videoType = "1";
    /**
     * Forwarded unchanged to the next post or video opened from the recommendations.
     */
    private String ttId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout comes from setLayoutId. ButterKnife.bind must run before any @BindView field
        // is used, which includes the refresh and animation setup below.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Receives RecordItem events in onEventMainThread. The matching unregister call is in
        // onDestroy.
        EventBus.getDefault().register(this);
        context = this;
        screenWidth = DisplayUtils.getScreenWidth(context);
        position = getIntent().getIntExtra("position", -1);
        requestUmiid = getIntent().getStringExtra("requestUmiid");
        communityId = getIntent().getStringExtra("tudId");
        ttId = getIntent().getStringExtra("ttId");
        // Keeps the default "1" when the extra is absent or empty, so a present but empty value
        // never replaces it.
        if (getIntent().getStringExtra("videoType") != null && !TextUtils.isEmpty(getIntent().getStringExtra("videoType"))) {
            videoType = getIntent().getStringExtra("videoType");
        }
        replyRequestHelper = new HeadlineApiImpl();
        dataRequest = new HomeRequestsImpl();
        requestParams = new HashMap<>();
        collectRequest = new DefaultRequestSender();
        commentRequest = new HomeRequestsImpl();

        // Pull-to-refresh is off and only load-more is on. Each load-more asks for the next
        // recommendation page, and the "COMMUNITY_COMMENT_DETAIL_RECOMEND" branch turns load-more
        // off once a page comes back empty.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        // Frame animation played over the page on praise. It starts hidden, and onResume and
        // onPause hide it again.
        animDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.meet_anim);
        ivAnim.setBackgroundDrawable(animDrawable);
        ivAnim.setVisibility(View.GONE);
        // initViews creates the lists and adapters and then fires both initial requests.
        // initMorePopup must also run before ll_tv_more can be clicked, because that click uses
        // the popup's buttons.
        initViews();
        initMorePopup();
    }

    @Override
    public void wingetListener() {
        mRefreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Passes the refresh layout as the request tag, while the first call from
                // initViews passes null.
                loadRecommend(mRefreshLayout);
            }
        });
        imgHeadimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailData != null) {
                    // Opens the author's home page. Nothing happens until the detail response has
                    // filled detailData.
                    UserHomeLauncher.startUserHome(context, detailData.getUmiid() + "");
                }
            }
        });
        // The comment, share, praise, follow, more and input-bar views all go to the shared
        // onClick switch.
        llBottomComment.setOnClickListener(this);
        llBottomLook.setOnClickListener(this);
        llBottomGood.setOnClickListener(this);
        tvIsFocus.setOnClickListener(this);
        llTvMore.setOnClickListener(this);
        cdInputUpPartOnMultipleChatfile.setOnClickListener(this);
    }

    /**
     * Set in onCreate. bindBanner uses it as the banner width.
     */
    private int screenWidth;

    private void initViews() {
        themeList = new ArrayList<>();
        // Two-column vertical staggered grid for recommended posts. Nested scrolling is off, so
        // the outer refresh layout does the scrolling and triggers load-more.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvRecommend.setLayoutManager(layoutManager);
        rvRecommend.setHasFixedSize(true);              //使RecyclerView保持固定的大小
        rvRecommend.setNestedScrollingEnabled(false);   //禁止滑动
        rvRecommend.setFocusableInTouchMode(false);     //不获取焦点
        rvRecommend.requestFocus();
        recommendAdapter = new CommunityThemeAdapter2(context, R.layout.community_theme_adapter2, themeList);
        recommendAdapter.setOnThemeClickListener(this);
        rvRecommend.setAdapter(recommendAdapter);

        replyList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReply.setLayoutManager(manager);
        rvReply.setHasFixedSize(true);                  //使RecyclerView保持固定的大小
        rvReply.setNestedScrollingEnabled(false);       //禁止滑动
        rvReply.setFocusableInTouchMode(false);         //不获取焦点
        rvReply.requestFocus();
        // The adapter shares replyList by reference, so changes to the list only show after
        // notifyDataSetChanged.
        replyAdapter = new CommnuityCommentListAdapter(R.layout.community_comment_list_adapter, context, replyList);
        rvReply.setAdapter(replyAdapter);

        courseTagList = new ArrayList<>();
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourseTag.setLayoutManager(manager2);
        courseTagAdapter = new CommunitCommentCourseTagAdapter(R.layout.comunity_comment_course_tag_adapter, courseTagList);
        // Taps on a course row come back to communitCourseItem with the row position.
        courseTagAdapter.setListener(this);
        rvCourseTag.setAdapter(courseTagAdapter);
        // Both requests go out together, and their responses can arrive in either order because
        // each has its own analysisData branch.
        loadCommunityScore();
        loadRecommend(null);
    }
    /**
     * Asks for the next page of recommendations for this post. The offset is the number already
     * loaded; for example, with 20 posts in themeList the request sends start=20 and length set to
     * AppConfig.discussListPageSize. umiid and utoken are sent only when they are non-empty.
     */
    public void loadRecommend(Object tag) {
        // The map is kept between calls and overwritten key by key, so every later page reuses the
        // same umiid and utoken entries.
        if (recommendParams == null) {
            recommendParams = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            recommendParams.put("umiid", AppConfig.userUmiid);
        }
        recommendParams.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            recommendParams.put("utoken", AppConfig.userUtoken);
        }
        recommendParams.put("tudId", communityId);
        recommendParams.put("start", themeList.size() + "");
        recommendParams.put("length", AppConfig.discussListPageSize);
        recommendParams.put("version", AppConfig.appVersionName);
        dataRequest.optionsCallbackWithParams(this, this, "COMMUNITY_COMMENT_DETAIL_RECOMEND", recommendParams, false, false, false, tag);
    }
    /***
     * 加载顶部
     */
    public void loadCommunityScore() {
        // Sends the signed-in umiid, when present, and the post id. The response fills the whole
        // header, the first reply page and the course and tag sections.
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            paramsMap.put("umiid", AppConfig.userUmiid);
        }
        paramsMap.put("tudId", communityId + "");
        dataRequest.postCallbackWithParams((Activity) context, this, "STRING_COMMUNITY_SCORE", paramsMap, true, true, false, null);
    }

    /**
     * Despite its name, this only posts the post id under the "DELETE_STRING_COMMUNITY_SCORE" tag.
     * Its response branch reloads the comment count and first reply page, and deleteReply's
     * success handler calls it to refresh after a reply is removed.
     */
    public void deleteCommunityScore() {
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            paramsMap.put("umiid", AppConfig.userUmiid);
        }
        paramsMap.put("tudId", communityId + "");
        dataRequest.postCallbackWithParams((Activity) context, this, "DELETE_STRING_COMMUNITY_SCORE", paramsMap, false, true, false, null);
    }
    /***
     * 加载评论下面的列表
     */
    public void loadReplyPage() {
        // The offset is replyList.size(). For example, with 10 replies shown the request asks for
        // start=10 and length=AppConfig.discussListPageSize, and the "STRING_COMMUNITY_PAGING"
        // branch appends the result.
        HashMap<String, String> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            paramsMap.put("umiid", AppConfig.userUmiid);
        }
        paramsMap.put("tudId", communityId + "");
        paramsMap.put("length", AppConfig.discussListPageSize + "");
        paramsMap.put("start", replyList.size() + "");
        dataRequest.postCallbackWithParams((Activity) context, this, "STRING_COMMUNITY_PAGING", paramsMap, false, false, false, null);
    }
    /**
     * Single entry point for every tagged response. Each branch casts result to the bean type for
     * its tag, and no branch checks the response for null, so the request layer must deliver a
     * parsed bean of the matching type.
     */
    @Override
    public void analysisData(String tag, Object result, int id) {
        if (tag.equals("COMMUNITY_COMMENT_DETAIL_RECOMEND")) {
            CommunityThemeBean.AppendDataBean appendDataBeans = ((CommunityThemeBean) result).getAppendData();
            List<CommunityThemeBean.AppendDataBean.ListBean> listBeans = appendDataBeans.getList();
            // Appends the page before checking it. An empty page turns load-more off for good, and
            // only a non-empty page triggers a redraw.
            themeList.addAll(appendDataBeans.getList());
            if (listBeans.size() == 0) {
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                recommendAdapter.notifyDataSetChanged();
            }
        } else if (tag.equals("STRING_COMMUNITY_SCORE")) {
            // Replaces detailData even when the post is marked deleted. When getIsDel() is 1,
            // nothing on screen is updated.
            detailData = ((CommunityScoreBean) result).getAppendData();
            umid = detailData.getUmid();
            if (detailData.getIsDel() != 1) {
                if (detailData.getTitle() != null && !TextUtils.isEmpty(detailData.getTitle())) {
                    getTitleText().setText(detailData.getTitle());
                } else {
                    getTitleText().setText(getResources().getString(R.string.string_work_detail));
                }
                // The server count drives the bottom counter and the heading. The heading is
                // hidden when the count is 0.
                replyCount = detailData.getHdCommentNum();
                tvBottomComment.setText(replyCount + "");
                if (replyCount > 0) {
                    tvReplySum.setVisibility(View.VISIBLE);
                    tvReplySum.setText("评论列表(" + replyCount + ")");
                } else {
                    tvReplySum.setVisibility(View.GONE);
                }
                tvBottomGood.setText(detailData.getHdPraiseNum() + "");

                // isPraise 1 shows the highlighted colour and icon. Any other value shows the
                // plain style, and the praise click handler flips to the same highlighted style.
                if (detailData.getIsPraise() == 1) {
                    tvBottomGood.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                    Drawable mDrawable = context.getResources().getDrawable(R.mipmap.community_list_yes);
                    tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                } else {
                    tvBottomGood.setTextColor(context.getResources().getColor(R.color.text_444));
                    Drawable mDrawable = context.getResources().getDrawable(R.mipmap.community_list_good);
                    tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                }

                // The follow button is hidden on the viewer's own post, matched by umiid against
                // AppConfig.userUmiid.
                if (!(detailData.getUmiid() + "").equals(AppConfig.userUmiid)) {
                    // isFocus 0 shows the not_focus text and any other value shows the focus text.
                    // The tv_is_focus click sets the text for the new state before the request is
                    // sent.
                    if (detailData.getIsFocus() == 0) {
                        tvIsFocus.setText(context.getResources().getString(R.string.not_focus));
                    } else {
                        tvIsFocus.setText(context.getString(R.string.focus));
                    }
                    tvIsFocus.setVisibility(View.VISIBLE);
                } else {
                    tvIsFocus.setVisibility(View.GONE);
                }
                if (detailData != null) {
                    // getImgList() must be non-null here. An empty list hides the banner, and a
                    // non-empty one is laid out and bound by bindBanner.
                    if (detailData.getImgList().size() == 0) {
                        bannerHome.setVisibility(View.GONE);
                    } else {
                        bannerHome.setVisibility(View.VISIBLE);
                        bindBanner(detailData);
                    }
                    tvTitle.setText(detailData.getTitle());
                    tvContent.setText(detailData.getContent());
                    if (detailData.getUserName() != null) {
                        tvName.setText(detailData.getUserName());
                    }
                    if (detailData.getHeadImg() != null) {
                        ImageLoader2.loadCircleAvatar(detailData.getHeadImg(), imgHeadimage);
                    } else {
                        // A missing head image still goes through the loader with an empty URL, so
                        // a recycled avatar view is reset.
                        ImageLoader2.loadCircleAvatar("", imgHeadimage);
                    }
                    tvTime.setText(TimeUtils.formatTime(detailData.getHdTime() + ""));
                }
                // The list is cleared and refilled rather than appended, so reloading after an
                // edit or an "update" event shows only the first page again. getReplyList() must
                // be non-null for addAll.
                replyList.clear();
                List<CommunityScoreBean.AppendDataBean.ReplyListBean> replyBeans = detailData.getReplyList();
                replyAdapter.setReplyCount(replyCount);
                replyList.addAll(replyBeans);
                replyAdapter.notifyDataSetChanged();
                // The course list is only touched when appendInfo is non-null. When appendInfo is
                // null, the recycler keeps its earlier rows and visibility.
                if (detailData.getAppendInfo() != null) {
                    List<CommunityScoreBean.AppendDataBean.AppendInfoBean> courseTags = detailData.getAppendInfo();
                    if (courseTags != null && courseTags.size() > 0) {
                        rvCourseTag.setVisibility(View.VISIBLE);
                        courseTagList.clear();
                        courseTagList.addAll(courseTags);
                        courseTagAdapter.notifyDataSetChanged();
                    } else {
                        rvCourseTag.setVisibility(View.GONE);
                    }
                }
                if (floxLayout != null) {
                    // Rebuilds the tag chips from scratch on every load, so repeated reloads do
                    // not pile up duplicate labels.
                    floxLayout.removeAllViews();
                    ViewGroup.MarginLayoutParams params = TagViewFactory.defaultLayoutParams(context);
                    if (floxLayout != null) {
                        if (detailData.getTagList() != null && detailData.getTagList().size() > 0) {
                            floxLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < detailData.getTagList().size(); i++) {
                                TextView textView = TagViewFactory.createRedLabel(context, " " + detailData.getTagList().get(i).getName());
                                // Captures the loop index for the listener. The tag is read from
                                // detailData again when clicked, so it reflects the latest loaded
                                // post.
                                final int tagIdx = i;
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A positive courseType opens a course screen: 1 opens
                                        // BoutiqueDetailActivity and 2 opens SeriesDetailActivity2
                                        // with the course id, and any other positive value does
                                        // nothing. Zero or below opens the theme screen for the
                                        // tag id.
                                        if (detailData.getTagList().get(tagIdx).getCourseType() > 0) {
                                            if (detailData.getTagList().get(tagIdx).getCourseType() == 1) {
                                                startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", "" + detailData.getTagList().get(tagIdx).getCourseId()));
                                            } else if (detailData.getTagList().get(tagIdx).getCourseType() == 2) {
                                                startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid", "" + detailData.getTagList().get(tagIdx).getCourseId()));
                                            }
                                        } else {
                                            startActivity(new Intent(context, CommunityThemeActivity.class).putExtra("tagId", "" + detailData.getTagList().get(tagIdx).getId()));
                                        }
                                    }
                                });

                                floxLayout.addView(textView, params);

                            }
                        } else {
                            floxLayout.setVisibility(View.GONE);
                        }
                    }

                }

            }
        } else if (tag.equals("STRING_COMMUNITY_PAGING")) {
            CommunityScoreBean.AppendDataBean appendDataBean = ((CommunityScoreBean) result).getAppendData();
            List<CommunityScoreBean.AppendDataBean.ReplyListBean> replyBeans = appendDataBean.getReplyList();
            // Clears the adapter's static loadingMore flag so the adapter can ask for another
            // page. getReplyList() must be non-null.
            CommnuityCommentListAdapter.loadingMore = false;
            replyList.addAll(replyBeans);
            replyAdapter.notifyDataSetChanged();
        } else if (tag.equals("REPLY_COMMENT_TO_URL")) {//评论动态或者回复评论
            // Turns the server's echo of the new reply into a list row by copying it field by
            // field. The two umiid fields are turned into strings, because the list bean stores
            // them as text.
            ArtFireHeadLineCommentToBean.AppendDataBean replyBean = ((ArtFireHeadLineCommentToBean) result).getAppendData();
            CommunityScoreBean.AppendDataBean.ReplyListBean replyListBean = new CommunityScoreBean.AppendDataBean.ReplyListBean();

            replyListBean.setRplyeMsgType(replyBean.getRplyeMsgType());
            replyListBean.setFromUmiid(replyBean.getFromUmiid() + "");
            replyListBean.setFromName(replyBean.getFromName());
            replyListBean.setHdPraiseNum(replyBean.getHdPraiseNum());
            replyListBean.setIsPraise(replyBean.getIsPraise());
            replyListBean.setReplyContent(replyBean.getReplyContent());
            replyListBean.setReplyDuration(replyBean.getReplyDuration());
            replyListBean.setReplyHeadImg(replyBean.getReplyHeadImg());
            replyListBean.setReplyId(replyBean.getReplyId());
            replyListBean.setReplyName(replyBean.getReplyName());
            replyListBean.setReplyTime(replyBean.getReplyTime());
            replyListBean.setReplyType(replyBean.getReplyType());
            replyListBean.setReplyUmiid(replyBean.getReplyUmiid() + "");

            // The new reply goes to the top, and the count rises by one locally. For example, a
            // heading showing 4 changes to 5 without a reload.
            replyList.add(0, replyListBean);
            replyAdapter.notifyDataSetChanged();
            replyCount++;
            if (tvReplySum != null) {
                tvReplySum.setText("评论列表(" + replyCount + ")");
                tvReplySum.setVisibility(View.VISIBLE);
            }
            if (tvBottomComment != null) {
                tvBottomComment.setText("" + replyCount);
            }
            replyAdapter.setReplyCount(replyCount);

            // The server may attach a message to the reply response. It is shown as a top toast
            // only when isAlert is 1.
            if (replyBean.getIsAlert() == 1) {
                ToastHelper.showTopToast(context, replyBean.getInfo() + "");
            }
        } else if (tag.equals("COMMUNITY_THEME_LIST_URL")) {
            // Response to deleteCommunity. It posts an ItemInfo of kind 3 that carries the
            // caller's list position and the numeric post id, shows a toast and closes the screen.
            // setResult(201) was already set when the delete was sent.
            ItemInfo mItemInfo = new ItemInfo(3);
            mItemInfo.setCode(position);
            if (communityId != null && !TextUtils.isEmpty(communityId)) {
                mItemInfo.setState(Integer.valueOf(communityId));
            }
            EventBus.getDefault().post(mItemInfo);
            ToastHelper.showToast(context, getString(R.string.string_delete_finish));
            finish();
        } else if (tag.equals("DELETE_REPLY_COMMENT")) {
            // A reply delete succeeded, so the count and first reply page are fetched again rather
            // than removing the row locally.
            deleteCommunityScore();
        } else if (tag.equals("DELETE_STRING_COMMUNITY_SCORE")) {
            // Same count and reply-list refresh as the detail branch. The header, tags and courses
            // are left unchanged.
            CommunityScoreBean.AppendDataBean appendData = ((CommunityScoreBean) result).getAppendData();
            replyCount = appendData.getHdCommentNum();
            tvBottomComment.setText(replyCount + "");
            if (replyCount > 0) {
                tvReplySum.setVisibility(View.VISIBLE);
                tvReplySum.setText("评论列表(" + replyCount + ")");
            } else {
                tvReplySum.setVisibility(View.GONE);
            }

            replyList.clear();
            List<CommunityScoreBean.AppendDataBean.ReplyListBean> replyBeans = appendData.getReplyList();
            replyAdapter.setReplyCount(replyCount);
            replyList.addAll(replyBeans);
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Failed requests produce no feedback or state change here. Any optimistic changes to praise,
     * follow or collect stay on screen.
     */
    @Override
    public void errorhandle(String tag, Call call, final Exception e, int id) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending callbacks before setting the handler to null. Otherwise the queued
        // praise-animation stop could run after destruction.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Subscribe
    public void onEventMainThread(RecordItem recordItem) {
        // Only an event whose title is exactly "update" reloads the post. getTitle() must be
        // non-null.
        if (recordItem.getTitle().equals("update")) {
            loadCommunityScore();
        }
    }

    /**
     * Collects the post with a PUT that uses methodtype "3" and the post id. No callback object is
     * passed, so the response is not handled in this activity.
     */
    private void collectCommunity(String rid) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("client", AppConfig.appType);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("methodtype", "3");
        requestParams.put("tudid", rid);
        dataRequest.putFragmentWithParams((Activity) context, (BaseFragment) null, "COLLECT_COMMUNITY", requestParams, true, true, false, null);
    }

    /**
     * 取消收藏
     */
    public void cancelCollect(String rid) {
        // Removes the post from collections by posting JSON under "CANCEL_COLLECT_COURSE". No
        // branch in analysisData handles that tag.
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("client", AppConfig.appType);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("tudid", rid);
        collectRequest.postJson((Activity) context, this, "CANCEL_COLLECT_COURSE", GsonUtil.mapToJson(requestParams), true, true, false, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ivAnim.setVisibility(View.GONE);
        // Stops any audio from MusicPlayerManager and any reply voice playing in the adapter when
        // the screen leaves the foreground.
        releaseMedia();

        replyAdapter.stopVoice();
    }

    private void releaseMedia() {
        MusicPlayerManager.stopPlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ivAnim.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom_look:
                // Builds share data of type 12 from the post's share block, so
                // detailData.getShare() must be non-null. The popup is shown only after the detail
                // has loaded.
                ShareBean mShareBean = new ShareBean();
                if (detailData != null) {
                    mShareBean.setType(12);
                    mShareBean.setPosterHeadimg(detailData.getShare().getShareImg());
                    mShareBean.setDesc(detailData.getShare().getShareDes());
                    mShareBean.setHeadimg(detailData.getShare().getShareImg());
                    mShareBean.setTitle(detailData.getShare().getShareTitle());
                    mShareBean.setUrl(detailData.getShare().getShareUrl());
                    mShareBean.setWorkContent("" + detailData.getContent());
                    mShareBean.setWorkTitle("" + detailData.getTitle());
                    mShareBean.setUserHeadImg(detailData.getHeadImg());
                    mShareBean.setUserName(detailData.getUserName());
                    new SharePopup((Activity) context, mShareBean);
                }
                break;
            case R.id.ll_bottom_comment:
            case R.id.cd_input_up_part_on_multiple_chatfile:
                //有没有登录
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(context, getResources().getString(R.string.string_commit_to_login));
                } else {
                    showReplyDialog("1", "", "");
                }
                break;
            case R.id.ll_tv_more:
                // Edit, delete and the divider are only made visible here and never hidden again,
                // and the collect label is set from isCollect each time the sheet opens.
                if (detailData != null) {
                    // Edit, delete and the divider are shown only when the post's umiid equals
                    // AppConfig.userUmiid.
                    if (detailData.getUmiid().equals(AppConfig.userUmiid)) {
                        editButton.setVisibility(View.VISIBLE);
                        deleteButton.setVisibility(View.VISIBLE);
                        moreDivider.setVisibility(View.VISIBLE);
                    }

                    if (detailData.getIsCollect() == 0) {
                        collectionButton.setText(getString(R.string.string_no_collection));
                    } else {
                        collectionButton.setText(getString(R.string.string_yes_collection));
                    }

                    // Slides the sheet's content in from the bottom and anchors the popup to the
                    // root layout.
                    morePopupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
                    morePopup.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_bottom_good:
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(context, getResources().getString(R.string.string_priase_to_login));
                    return;
                }
                if (detailData != null) {
                    // A post can be praised only once per load. After the first tap isPraise is 1
                    // and later taps only show a toast.
                    if (detailData.getIsPraise() == 1) {
                        ToastHelper.showToast(context, context.getResources().getString(R.string.string_already_prise));
                        return;
                    } else {
                        detailData.setIsPraise(1);
                    }
                    tvBottomGood.setTextColor(context.getResources().getColor(R.color.text_ccab86));
                    Drawable mDrawable = context.getResources().getDrawable(R.mipmap.community_list_yes);
                    tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    // Raises the praise count locally before any server reply; for example, 12
                    // shows as 13 at once.
                    detailData.setHdPraiseNum(detailData.getHdPraiseNum() + 1);
                    tvBottomGood.setText(detailData.getHdPraiseNum() + "");
                    playPraiseAnimation();
                    //点赞提示
                    postCommentAlert(detailData.getHdId() + "");
                }
                break;
            case R.id.tv_is_focus:
                if (detailData != null) {
                    // Switches the label to the new state before the request. followUser gets the
                    // old isFocus value, and only then is the stored flag flipped between 0 and 1.
                    if (detailData.getIsFocus() == 0) {
                        tvIsFocus.setText(context.getString(R.string.focus));
                    } else {
                        tvIsFocus.setText(context.getResources().getString(R.string.not_focus));
                    }
                }
                followUser(detailData.getUmiid() + "", detailData.getIsFocus());
                detailData.setIsFocus(detailData.getIsFocus() == 0 ? 1 : 0);
                break;
        }
    }

    /**
     * Plays the praise frame animation once and hides it after one full pass. The delay is the sum
     * of all frame durations; for example, 10 frames of 80 ms give 800 ms. A tap during playback
     * does not restart it.
     */
    public void playPraiseAnimation() {
        if (animDrawable != null && !animDrawable.isRunning()) {
            ivAnim.setVisibility(View.VISIBLE);
            animDrawable.start();
            int currentImageListDuration = 0;
            for (int i = 0; i < animDrawable.getNumberOfFrames(); i++) {
                int duration = animDrawable.getDuration(i);
                currentImageListDuration += duration;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animDrawable.stop();
                    ivAnim.setVisibility(View.GONE);
                }
            }, currentImageListDuration);
        }
    }

    /**
     * Sizes the banner from the first image's aspect ratio and shows all images. The
     * height-to-width ratio is held between 0.5 and 1.3, and a ratio of 0.5 is also used when
     * either dimension is 0.
     */
    private void bindBanner(final CommunityScoreBean.AppendDataBean detail) {
        ViewGroup.LayoutParams layoutParams = bannerHome.getLayoutParams();
        layoutParams.width = screenWidth;
        if (detail.getImgList().get(0).getImgheight() != 0 && detail.getImgList().get(0).getImgwidth() != 0) {
            // Examples with screenWidth 1080: an 800x1200 image (ratio 1.5) is capped at 1404; a
            // 1000x400 image (ratio 0.4) gets 540; a 1200x900 image gets (1080*900)/1200 = 810
            // through integer division.
            if ((float) detail.getImgList().get(0).getImgheight() / detail.getImgList().get(0).getImgwidth() > 1.3) {
                layoutParams.height = (int) ((layoutParams.width) * 1.3);
            } else if ((float) detail.getImgList().get(0).getImgheight() / detail.getImgList().get(0).getImgwidth() < 0.5) {
                layoutParams.height = (layoutParams.width) / 2;
            } else {
                layoutParams.height = ((layoutParams.width) * detail.getImgList().get(0).getImgheight()) / detail.getImgList().get(0).getImgwidth();
            }
        } else {
            layoutParams.height = (layoutParams.width) / 2;
        }
        bannerHome.setLayoutParams(layoutParams);

        bannerHome.setSelectedResIdColor("#ffffff");
        bannerHome.setUnselectedResIdColor("#77000000");

        bannerHome.setImageLoader(new GlideImageLoader());

        ArrayList<String> hbannerList = new ArrayList<>();
        //设置图片集合
        for (int i = 0; i < detail.getImgList().size(); i++) {
            // Adds a 600 px height-resize query unless the URL already contains one. For example,
            // "a.jpg" becomes "a.jpg?x-oss-process=image/resize,h_600".
            if (detail.getImgList().get(i).getSmallimgurl().contains("?x-oss-process=image/resize")) {
                hbannerList.add(detail.getImgList().get(i).getSmallimgurl());
            } else {
                hbannerList.add(detail.getImgList().get(i).getSmallimgurl() + "?x-oss-process=image/resize,h_" + 600);
            }
        }
        if (hbannerList.size() > 0) {
            bannerHome.setImages(hbannerList);
            // Auto-play is turned off, so the viewer moves between images by hand.
            bannerHome.isAutoPlay(false);
            bannerHome.start();
        }

        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // contentType 2 opens the short-video player for the post. Any other value opens
                // the image browser at the tapped position with the full image list, and the
                // result of request 20 is not acted on in onActivityResult.
                if (detail.getContentType() == 2) {
                    startActivity(new Intent(context, PlayShortVideoActivity.class)
                            .putExtra("tudId", "" + detail.getHdId())
                            .putExtra("type", videoType));
                } else {
                    Intent intent = new Intent(context, CommunityImageBrowseActivity.class);
                    intent.putExtra("umalias", "" + detail.getUserName());
                    intent.putExtra("position", position);
                    intent.putExtra("beans", (ArrayList<CommunityScoreBean.AppendDataBean.ImgListBean>) detail.getImgList());
                    intent.putExtra("umiid", "" + detail.getUmiid());
                    startActivityForResult(intent, 20);
                }
            }
        });
    }

    /**
     * Renders the tag names as "#name " prefixes before the post text, in a set colour and 12 sp
     * size. It adds clickable theme links only when the post's courseType is neither "1" nor "2",
     * and a tap on the text opens the linked course for those two types.
     */
    private void bindContent(final CommunityScoreBean.AppendDataBean detail) {
        if (detail.getTagList() != null && detail.getTagList().size() > 0) {
            tvContent.setTextColor(context.getResources().getColor(R.color.text_444));
            tvContent.setVisibility(View.VISIBLE);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            for (int i = 0; i < detail.getTagList().size(); i++) {
                spanBuilder.append("#" + detail.getTagList().get(i).getName() + " ");
                if (!detail.getCourseType().equals("1") && !detail.getCourseType().equals("2")) {
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    final int tagIndex = i;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (!TextUtils.isEmpty(detail.getTagList().get(tagIndex).getName())) {
                                startActivity(new Intent(context, CommunityThemeActivity.class).putExtra("tagId", "" + detail.getTagList().get(tagIndex).getId()));
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false); // 去掉下划线
                        }
                    };
                    // Each clickable span runs from the builder length minus the tag name's length
                    // up to the current end. It is added right after that tag's text is appended.
                    spanBuilder.setSpan(clickableSpan, (spanBuilder.toString().length() - detail.getTagList().get(i).getName().length()), spanBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The colour and size spans cover only the tag prefix, because the post content is
            // appended after them.
            spanBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_f04alc)), 0, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2px(context, 12)), 0, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.append(detail.getContent());
            tvContent.setText(spanBuilder);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(detail.getContent());
            tvContent.setText(spanBuilder);
        }
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail.getCourseType().equals("1")) {
                    startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", "" + detail.getCourseId()));
                } else if (detail.getCourseType().equals("2")) {
                    startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid", "" + detail.getCourseId()));
                }
            }
        });
    }

    @Override
    public void communitCourseItem(int position) {
        if (courseTagList.get(position).getType().equals("1")) {
            context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", courseTagList.get(position).getId() + "").putExtra("artfirequdao", umid));
        } else if (courseTagList.get(position).getType().equals("2")) {
            context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid", courseTagList.get(position).getId() + "").putExtra("artfirequdao", umid));
        } else if (courseTagList.get(position).getType().equals("3")) {
            context.startActivity(new Intent(context, ArtListenActivity.class).putExtra("columnid", courseTagList.get(position).getId() + "").putExtra("artfirequdao", umid));
        } else if (courseTagList.get(position).getType().equals("4")) {
            context.startActivity(new Intent(context, ArtListenListNewDetialsActivity.class).putExtra("crid", courseTagList.get(position).getId() + "").putExtra("artfirequdao", umid));
        } else if (courseTagList.get(position).getType().equals("5")) {
            context.startActivity(new Intent(context, VipActivity.class).putExtra("artfirequdao", umid));
        }
    }

    /**
     * Banner image loader. Paths containing ".gif" go to loadSizedUrlSource and all others go to
     * loadSizedUrlError.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path.toString().contains(".gif")) {
                ImageLoader2.loadSizedUrlSource(path.toString(), imageView);
            } else {
                ImageLoader2.loadSizedUrlError(path.toString(), imageView);
            }
        }
    }

    /**
     * @param replyID 被回复人id
     */
    public void showReplyDialog(final String type, final String replyID, final String replyContent) {
        final CommentInputDialog dialog;
        String replyCon = replyContent;
        if (replyCon.equals(""))
            replyCon = "";
        else replyCon = replyCon;
        dialog = new CommentInputDialog(context, R.style.inputDialog, replyCon, replyAdapter, 1);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Raises the soft keyboard as the dialog opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        dialog.setSendListener(new CommentInputDialog.OnSendListener() {
            @Override
            public void sendMessage(int msgType, String msg, String courseTime) {
                // msgType 1 sends text and msgType 3 sends voice, with courseTime as the duration.
                // Any other type sends nothing, and the dialog is dismissed in every case. Nothing
                // is sent before detailData has loaded.
                if (msgType == 1) {               //文字
                    if (detailData != null) {
                        if (replyID != null && !TextUtils.isEmpty(replyID)) {
                            postReply(type, "1", detailData.getHdId() + "", msg, replyID, courseTime);
                        } else {
                            postReply(type, "1", detailData.getHdId() + "", msg, "", courseTime);
                        }
                    }

                } else if (msgType == 3) {          //语音
                    if (detailData != null) {
                        if (replyID != null && !TextUtils.isEmpty(replyID)) {
                            postReply(type, "3", detailData.getHdId() + "", msg, replyID, courseTime);
                        } else {
                            postReply(type, "3", detailData.getHdId() + "", msg, "", courseTime);
                        }
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends a reply as JSON. reviewType goes to "type", textType to "msgType", and moodID to
     * "moduleId". A "duration" is added only for voice ("3"), and "replyId" only when a target is
     * given. The result comes back under "REPLY_COMMENT_TO_URL".
     */
    public void postReply(String reviewType, String textType, String moodID, String replyText, String replyID, String replyDurition) {

        JSONObject jsonParams = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                jsonParams.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                jsonParams.put("utoken", AppConfig.userUtoken);
            }
            jsonParams.put("client", AppConfig.appType);
            jsonParams.put("type", reviewType);
            jsonParams.put("moduleId", moodID);
            jsonParams.put("msgType", textType);

            if (textType.equals("3")) {
                jsonParams.put("duration", replyDurition);
            }
            jsonParams.put("content", replyText);
            if (replyID != null && !TextUtils.isEmpty(replyID)) {
                jsonParams.put("replyId", replyID);
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and the request is still sent with whatever keys were
            // added before it.
            e.printStackTrace();
        }
        // Voice and text replies use the same call. They differ only in the second boolean flag
        // passed to postFragment.
        if (textType.equals("3")) {
            commentRequest.postFragment(this, null, "REPLY_COMMENT_TO_URL", jsonParams, false, true, false, null);
        } else {
            commentRequest.postFragment(this, null, "REPLY_COMMENT_TO_URL", jsonParams, false, false, false, null);
        }
    }


    /**
     * Posts the praise with type "1" to ApiUrls.giveZanForSqUrl through its own callback, outside
     * analysisData. The response is read only for appendData.isAlert and info, and a top toast is
     * shown when isAlert is 1.
     */
    public void postCommentAlert(String giveZanModialId) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("umiid", AppConfig.userUmiid);
            jsonParams.put("utoken", AppConfig.userUtoken);
            jsonParams.put("client", AppConfig.appType);
            jsonParams.put("type", "1");
            jsonParams.put("moduleId", giveZanModialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                try {
                    // A response that is not valid JSON, or that lacks either key, is ignored
                    // apart from the logged exception.
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("appendData")) {
                        JSONObject object = jsonObject.getJSONObject("appendData");
                        if (object.has("isAlert") && object.has("info")) {
                            int isAlert = object.getInt("isAlert");
                            if (isAlert == 1) {
                                ToastHelper.showTopToast(context, object.getString("info"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.postJson((Activity) context, ApiUrls.giveZanForSqUrl, jsonParams.toString(), false, false, false, null);
    }

    /**
     * Sends a follow change for targetUmiid. flag is the current isFocus: 1 sends type "1" and
     * anything else sends type "0". Users who are not logged in get a toast and no request is
     * sent.
     */
    public void followUser(String targetUmiid, int flag) {
        if (focusRequest == null) {
            focusRequest = new TalentPoolApiImpl();
        }
        if (DisplayUtils.isLoggedIn()) {
            JSONObject jsonParams = new JSONObject();
            try {
                jsonParams.put("umiid", AppConfig.userUmiid);
                jsonParams.put("client", AppConfig.appType);
                jsonParams.put("utoken", AppConfig.userUtoken);
                jsonParams.put("targetumiid", targetUmiid);
                if (flag == 1) {
                    jsonParams.put("type", "1");
                } else {
                    jsonParams.put("type", "0");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            focusRequest.loadByType(this, "FOCUS_USER", jsonParams.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    /**
     * 更多里面的popup
     */
    public void initMorePopup() {
        // Builds the more sheet once. It is focusable but ignores outside touches, and the
        // transparent BitmapDrawable background lets the popup draw as a bottom sheet.
        morePopup = new PopupWindow(context);

        View view = getLayoutInflater().inflate(R.layout.popu_absorbed_detail, null);

        morePopupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);

        morePopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        morePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(false);
        morePopup.setContentView(view);
        collectionButton = (Button) view.findViewById(R.id.btn_collection);
        collectionButton.setVisibility(View.VISIBLE);
        collectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailData != null) {
                    if (AppConfig.userUtoken == null || AppConfig.userUtoken.equals("")) {
                        ToastHelper.showTopToast(context, getString(R.string.plase_login));
                    } else {
                        // Chooses collect or cancel from the button's current label, not from
                        // detailData. The flag and label are changed and a toast is shown before
                        // the request's result is known.
                        if (collectionButton.getText().toString().equals(getString(R.string.string_no_collection))) {
                            ToastHelper.showTopToast(context, getString(R.string.string_yes_collection));
                            detailData.setIsCollect(1);
                            collectCommunity(communityId);
                            collectionButton.setText(getString(R.string.string_yes_collection));

                        } else {
                            ToastHelper.showTopToast(context, getString(R.string.string_cancel));
                            detailData.setIsCollect(0);
                            cancelCollect(communityId);
                            collectionButton.setText(getString(R.string.string_no_collection));
                        }
                    }
                }
                morePopup.dismiss();
                morePopupLayout.clearAnimation();
            }
        });

        shareButton = (Button) view.findViewById(R.id.btn_share);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        deleteButton = (Button) view.findViewById(R.id.btn_delete);
        editButton = (Button) view.findViewById(R.id.btn_edit);
        moreDivider = view.findViewById(R.id.ll_line);

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.userUtoken == null || AppConfig.userUtoken.equals("")) {
                    ToastHelper.showTopToast(context, getString(R.string.plase_login));
                } else {
                    if (detailData != null) {
                        // Video posts (contentType 2) cannot be edited. Other posts open the
                        // editor with their images, tags and courses under request code 201, and
                        // onActivityResult reloads the post when the editor returns 200.
                        if (detailData.getContentType() == 2) {
                            ToastHelper.showToast(context, getString(R.string.string_video_not_edit));
                        } else {
                            Intent intent = new Intent(context, CommunityEditCommentAndRecommendActivity.class);
                            intent.putExtra("id", communityId + "");
                            intent.putExtra("imgList", (ArrayList<CommunityScoreBean.AppendDataBean.ImgListBean>) detailData.getImgList());
                            intent.putExtra("tagList", (ArrayList<CommunityScoreBean.AppendDataBean.TagListBean>) detailData.getTagList());
                            intent.putExtra("courseList", (ArrayList<CommunityScoreBean.AppendDataBean.AppendInfoBean>) detailData.getAppendInfo());
                            startActivityForResult(intent, 201);
                        }
                    }
                }
                morePopup.dismiss();
                morePopupLayout.clearAnimation();
            }
        });
        // A tap on the sheet's root view, outside its buttons, closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();
                morePopupLayout.clearAnimation();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteConfirm();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailData != null) {
                    // This button sends a report request with moduleType "1" and the post id, and
                    // it is refused for the viewer's own post. The success toast is shown straight
                    // after sending, without waiting for the response.
                    if (!AppConfig.userUmiid.equals(detailData.getUmiid() + "")) {
                        JSONObject jsonParams = new JSONObject();
                        try {
                            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                                jsonParams.put("umiid", AppConfig.userUmiid);
                            }
                            jsonParams.put("client", AppConfig.appType);
                            jsonParams.put("utoken", AppConfig.userUtoken);
                            jsonParams.put("moduleType", "1");
                            jsonParams.put("moduleId", communityId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        commentRequest.putUrl((Activity) context, "COMMUNITY_DETAIL_REPORT", jsonParams, false, false, false, null);
                        ToastHelper.showToast(context, getString(R.string.string_request_success));
                    } else {
                        ToastHelper.showToast(context, getString(R.string.string_request_success_yourself));
                    }
                }
                morePopup.dismiss();
                morePopupLayout.clearAnimation();
            }
        });

        //取消按钮
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                morePopup.dismiss();
                morePopupLayout.clearAnimation();
            }
        });
    }

    /**
     * 删除社区
     */
    public void showDeleteConfirm() {
        // Asks for confirmation before deleting the post. Confirming with no token shows a login
        // toast and leaves the dialog open.
        final MyDialog dialog = new MyDialog(context, context.getString(R.string.stirng_if_delete), "");
        dialog.show();
        dialog.setCanel(context.getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOk(context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.userUtoken == null || AppConfig.userUtoken.equals("")) {
                    ToastHelper.showTopToast(context, getString(R.string.plase_login));
                } else {
                    deleteCommunity(communityId);
                    morePopup.dismiss();
                    morePopupLayout.clearAnimation();
                    dialog.dismiss();
                }
            }
        });

    }

    public void deleteCommunity(String tudId) {
        // The result is set before the request is sent, so the caller receives 201 even if the
        // delete fails and the screen is left another way.
        setResult(201);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("umiid", AppConfig.userUmiid);
            jsonParams.put("utoken", AppConfig.userUtoken);
            jsonParams.put("client", AppConfig.appType);
            jsonParams.put("type", "3");
            jsonParams.put("tudId", tudId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Deletes with type "3" and the post id. The "COMMUNITY_THEME_LIST_URL" branch then
        // notifies listeners and closes the screen.
        dataRequest.postUrl(this, "COMMUNITY_THEME_LIST_URL", jsonParams, true, true, false, null);
    }

    /**
     * Deletes the reply saved in replyId with type "2". On success the "DELETE_REPLY_COMMENT"
     * branch refreshes the list through deleteCommunityScore.
     */
    public void deleteReply() {
        HashMap<String, String> requesstParams = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requesstParams.put("umiid", AppConfig.userUmiid);
        }
        requesstParams.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requesstParams.put("utoken", AppConfig.userUtoken);
        }
        requesstParams.put("type", "2");
        requesstParams.put("id", replyId);
        replyRequestHelper.loadHeadlineExtra(this, "DELETE_REPLY_COMMENT", requesstParams, true, true, true, null);
    }

    @Override
    public void themeOnClick(int mPosition) {
        // contentType 1 opens this same screen for the chosen post and closes the current one,
        // carrying videoType and ttId forward. Anything else opens the short-video player and
        // stays on this screen.
        if (themeList.get(mPosition).getContentType() == 1) {//文
            startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class)
                    .putExtra("isRecommend", true)
                    .putExtra("videoType", videoType)
                    .putExtra("ttId", ttId + "")
                    .putExtra("tudId", "" + themeList.get(mPosition).getId()));
            finish();
        } else {
            //视频
            Intent intent = new Intent(context, PlayShortVideoActivity.class);
            intent.putExtra("tudId", "" + themeList.get(mPosition).getId());
            if (ttId != null && !TextUtils.isEmpty(ttId)) {
                intent.putExtra("ttId", "" + ttId);
            }
            if (requestUmiid != null && !TextUtils.isEmpty(requestUmiid)) {
                intent.putExtra("requestUmiid", requestUmiid);
            }
            intent.putExtra("type", videoType);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the editor (request 201) with result 200 triggers a reload.
        if (requestCode == 201 && resultCode == 200) {
            loadCommunityScore();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_detail_and_recommend;
    }

    @Override
    public String setTitle() {
        // Returning null leaves the title unset here. The title is set from the post in the detail
        // response instead.
        return null;
    }

    /**
     * Builds and shows the action sheet for the reply chosen in showReplyOptions. It needs
     * detailData to be loaded. The remove action asks for confirmation first, and the reply action
     * opens the input dialog aimed at that reply.
     */
    public void showReplyPopup() {
        //初始化评论的popupWindow
        replyPopup = new PopupWindow(context);

        View view = getLayoutInflater().inflate(R.layout.community_reply_pop, null);
        replyPopupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        replyPopupRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        replyCancelButton = (Button) view.findViewById(R.id.btn_cancel);
        removeButton = (Button) view.findViewById(R.id.btn_remove);
        replySendButton = (Button) view.findViewById(R.id.btn_new_send);


        replyPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        replyPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        replyPopup.setFocusable(true);
        replyPopup.setOutsideTouchable(false);
        replyPopup.setContentView(view);
        // Shows the remove button when the viewer wrote this reply or owns the post, comparing
        // both umiids with AppConfig.userUmiid. replyIndex must be a valid index into replyList,
        // as set by showReplyOptions.
        if (replyList.get(replyIndex).getReplyUmiid().equals(AppConfig.userUmiid) || detailData.getUmiid().equals(AppConfig.userUmiid)) {
            removeButton.setVisibility(View.VISIBLE);

            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replyPopup.dismiss();
                    replyPopupLayout.clearAnimation();
                    // The confirm dialog is created once and reused. Its buttons are rebound on
                    // every show, so they always act on the current replyId.
                    if (confirmDialog == null) {
                        confirmDialog = new MyDialog(context, getResources().getString(R.string.string_if_delete_reply), "");
                    }
                    confirmDialog.show();
                    confirmDialog.setCanel(getResources().getString(R.string.cencel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.setOk(getResources().getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            deleteReply();
                        }
                    });

                }
            });
        } else {
            removeButton.setVisibility(View.GONE);

        }


        replySendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the type, id and content saved by showReplyOptions, so the new reply is
                // sent as an answer to the selected reply.
                showReplyDialog(replyType, replyId, replyContent);
                replyPopup.dismiss();
                replyPopupLayout.clearAnimation();
            }
        });
        replyPopupRoot.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        replyPopup.dismiss();
                        replyPopupLayout.clearAnimation();
                    }
                }
        );
        replyCancelButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        //销毁弹出框
                        replyPopup.dismiss();
                        replyPopupLayout.clearAnimation();
                    }
                });

        replyPopupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
        replyPopup.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Saves the selected reply's index, type, id and content in fields before opening the sheet.
     * showReplyPopup and its button handlers read these fields instead of taking parameters.
     */
    public void showReplyOptions(int index, String type, String id, String replyContent) {
        replyType = type;
        replyId = id;
        this.replyContent = replyContent;
        replyIndex = index;
        showReplyPopup();
    }

}
