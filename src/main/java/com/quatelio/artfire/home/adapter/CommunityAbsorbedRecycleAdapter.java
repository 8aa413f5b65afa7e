/*
 * Binds community post items to card views in a RecyclerView through BaseQuickAdapter. convert
 * hands each item to bindViewHolder, which fills in the author, time, text, praise count, reply
 * preview, course tags and topic tags, and wires every click listener. Posts with images go
 * through loadImages, which sizes a Banner from the first image's aspect ratio and builds resized
 * URLs that GlideImageLoader displays. Much of the behavior depends on the hosting fragment:
 * CommunityAbsorbedFragment and CommunityCollectionFragment get different callbacks and position
 * offsets. Login state is read from the static AppConfig fields, and praising updates the item
 * locally, rebinds it, then posts through sendPraise.
 */
package com.quatelio.artfire.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.community.adapter.CommunitCommentCourseTagAdapter;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.home.bean.ArtFireHeadLineDetailsBean;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.home.fragment.CommunityAbsorbedFragment;
import com.quatelio.artfire.imgDots.activity.PersonImageBrowseActivity1;
import com.quatelio.artfire.personalCenter.fragment.CommunityCollectionFragment;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.blastView.GoodView;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter over post ListBean items, with MyBaseViewHolder as the holder type that BaseQuickAdapter
 * passes to convert, so all view lookups happen once per holder rather than on each bind.
 */
public class CommunityAbsorbedRecycleAdapter extends BaseQuickAdapter<CommunityAbsorbedBean.AppendDataBean.ListBean, CommunityAbsorbedRecycleAdapter.MyBaseViewHolder> {
    private Context context;
    /**
     * Replaced with a new list on every loadImages call, so each banner gets its own list object;
     * it only holds the URLs of the post bound most recently.
     */
    private ArrayList imageUrls;
    private int screenWidth;
    /**
     * Reassigned on each bind that has replies, so after a scroll it refers to the adapter of
     * whichever holder was bound last, not to any particular row.
     */
    public CommentReplyAdapter replyAdapter;
    private Handler handler = new Handler();
    /**
     * Host fragment; its runtime type (CommunityAbsorbedFragment or CommunityCollectionFragment)
     * decides which callbacks the click handlers call and whether positions are shifted by one.
     */
    BaseFragment fragment;
    private CommunityAbsorbedRecycleAdapter.ItemActionListener itemActionListener;

    /**
     * Praise flag per adapter position, rewritten on every bind from item.getIsPraise(); the
     * praise click reads it for the holder's current position, so that position must have been
     * bound first.
     */
    private HashMap<Integer, Boolean> praiseStates = new HashMap<>();
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean> absorbedList;
    /**
     * Scratch bean rebuilt for each copied reply in the reply-preview loop; after binding it holds
     * the last reply copied.
     */
    private ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean replyBean;
    /**
     * Stays null unless a non-null GoodView was passed to the constructor.
     */
    private GoodView goodView;
    /**
     * Sent as the "videoType" extra to the details activity and as the "type" extra to
     * PlayShortVideoActivity; it stays "1" until setVideoType is called.
     */
    private String videoType = "1";

    /** TagView 的样式 */
    private final ViewGroup.MarginLayoutParams tagLayoutParams;

    /**
     * Passes the list to BaseQuickAdapter as its data and caches the screen width, which
     * loadImages uses to size each banner; the tag layout params are built once here and shared by
     * all tag views.
     */
    public CommunityAbsorbedRecycleAdapter(Context context, BaseFragment fragment, int layoutResId, @Nullable ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean> absorbedList, GoodView goodView) {
        super(layoutResId, absorbedList);
        tagLayoutParams = TagViewFactory.defaultLayoutParams(context);
        this.fragment = fragment;
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
        if (goodView!=null){
            this.goodView = goodView;
        }
    }

    /**
     * BaseQuickAdapter calls this on each bind; all work is delegated to bindViewHolder so that
     * subclasses can override the binding in one place.
     */
    @Override
    protected void convert(MyBaseViewHolder holder, CommunityAbsorbedBean.AppendDataBean.ListBean item) {
        bindViewHolder(holder, item);
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void addOnItemActionListener(CommunityAbsorbedRecycleAdapter.ItemActionListener l) {
        this.itemActionListener = l;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * Resets every view state on each bind (visibility, text, colors, adapters, listeners),
     * because recycled holders would otherwise keep values from the previous post.
     */
    protected void bindViewHolder(final MyBaseViewHolder holder, final CommunityAbsorbedBean.AppendDataBean.ListBean item) {
        // Written on every bind, so an entry for a recycled position always reflects the item now
        // shown there.
        if (item.getIsPraise() == 1) {
            praiseStates.put(holder.getPosition(), true);
        }else {
            praiseStates.put(holder.getPosition(), false);
        }

        // The follow button is hidden when the post's umiid equals AppConfig.userUmiid. Further
        // down it is also hidden whenever the host is CommunityAbsorbedFragment.
        if (!String.valueOf(item.getUmiid()).equals(AppConfig.userUmiid)) {
            if (item.getIsFocus() == 0) {
                holder.focusButton.setText(context.getString(R.string.not_focus));
            } else {
                holder.focusButton.setText(context.getString(R.string.focus));
            }
            holder.focusButton.setVisibility(View.VISIBLE);
        } else {
            holder.focusButton.setVisibility(View.GONE);
        }

        // Only a CommunityCollectionFragment host reacts, and only when the user is not yet
        // followed (isFocus 0); clicking an already-followed user does nothing here.
        holder.focusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null && fragment instanceof CommunityCollectionFragment) {
                    if (item.getIsFocus() == 0) {
                        CommunityCollectionFragment communityFragment = (CommunityCollectionFragment) fragment;
                        communityFragment.followUser(holder.getPosition(), item.getUmiid() + "", item.getIsFocus());
                    }
                }

            }
        });

        // A null user name shows an empty string rather than the text "null".
        if (item.getUserName() != null) {
            holder.userName.setText(item.getUserName() + "");
        } else {
            holder.userName.setText("");
        }
        // A null avatar URL is passed to the loader as an empty string, so the view is still
        // cleared of any previously bound image.
        if (item.getHeadImg() != null) {
            ImageLoader2.loadCircleAvatar(item.getHeadImg(), holder.headImage);
        } else {
            ImageLoader2.loadCircleAvatar("", holder.headImage);
        }
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserHomeLauncher.startUserHome(context, item.getUmiid() + "");
            }
        });
        // Opens the course detail page: courseType "1" goes to BoutiqueDetailActivity and "2" to
        // SeriesDetailActivity2, both with the id as the "crid" extra; any other type does
        // nothing.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getCourseType().equals("1")){
                    mContext.startActivity(new Intent(mContext, BoutiqueDetailActivity.class).putExtra("crid",item.getCourseId()+""));
                }else if (item.getCourseType().equals("2")){
                    mContext.startActivity(new Intent(mContext, SeriesDetailActivity2.class).putExtra("crid",item.getCourseId()+""));
                }
            }
        });
        // The timestamp is turned into a string before TimeUtils.format, so the formatter receives
        // text, not a number.
        holder.time.setText(TimeUtils.format(item.getTime() + ""));


        // Builds the share payload from item.getShare() at click time; context must be an Activity
        // because SharePopup takes one.
        holder.lookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareBean shareBean = new ShareBean();
                shareBean.setDesc(item.getShare().getShareDesc());
                shareBean.setHeadimg(item.getShare().getShareImg());
                shareBean.setTitle(item.getShare().getShareTitle());
                shareBean.setUrl(item.getShare().getShareUrl());
                new SharePopup((Activity) context, shareBean);
            }
        });
        // Reply count from the item, shown as plain text.
        holder.bottomCommentCount.setText(item.getHdCommentNum()+"");

        if (item.getIsV()==1){
            holder.vIcon.setVisibility(View.VISIBLE);
        }else {
            holder.vIcon.setVisibility(View.GONE);
        }

        // SVIP posts get the side background; others have it cleared, so a recycled card does not
        // keep a previous post's SVIP frame.
        if (item.getIsSVIP()==1){
            holder.vipSideLayout.setBackgroundResource(R.mipmap.vip_adapter_side);
        }else {
            holder.vipSideLayout.setBackground(null);
            if (holder.vIcon!=null){
                if (item.getIsV()==1){
                    holder.vIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.vIcon.setVisibility(View.GONE);
                }
            }
        }
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This gate tests AppConfig.userUmiid, while the other actions test
                // AppConfig.userUtoken. An empty value shows the plase_login toast instead.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // In CommunityAbsorbedFragment the position is passed minus one, for example
                    // holder position 3 becomes 2; CommunityCollectionFragment gets the raw
                    // position. With any other host nothing happens.
                    if (fragment != null && fragment instanceof CommunityAbsorbedFragment) {
                        CommunityAbsorbedFragment communityFragment = (CommunityAbsorbedFragment) fragment;
                        communityFragment.sendTomessage(holder.getPosition() - 1, (CommentReplyAdapter) holder.commentList.getAdapter(), item);
                    } else if (fragment != null && fragment instanceof CommunityCollectionFragment) {
                        CommunityCollectionFragment communityFragment = (CommunityCollectionFragment) fragment;
                        communityFragment.showReplyDialog(holder.getPosition(), (CommentReplyAdapter) holder.commentList.getAdapter(), item);
                    }
                } else {
                    ToastHelper.showToast(context, context.getString(R.string.plase_login));

                }
            }
        });
        holder.goComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty AppConfig.userUtoken is the precondition for opening details. It
                // is the value sent as "utoken" in sendPraise.
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    // contentType 1 opens the comment details page, and contentType 2 opens the
                    // short-video player keyed by hdId; any other content type does nothing.
                    if (item.getContentType() == 1) {
                        // The position extra follows the same offset rule as the comment click:
                        // holder position 5 is sent as "4" under CommunityAbsorbedFragment and as
                        // "5" otherwise.
                        context.startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class).putExtra("videoType",""+videoType).putExtra("position", fragment instanceof CommunityAbsorbedFragment ? (holder.getPosition() - 1) + "" : holder.getPosition() + "").putExtra("tudId", item.getHdId() + ""));
                    }else if (item.getContentType() == 2){
                        context.startActivity(new Intent(mContext, PlayShortVideoActivity.class).putExtra("tudId",item.getHdId()+"").putExtra("type",videoType));
                    }
                } else {
                    ToastHelper.showTopToast(mContext, mContext.getString(R.string.plase_login));
                }

            }
        });
        // Tapping any reply in the preview list follows the same login check and routing as the
        // "go comment" link.
        holder.commentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    if (item.getContentType() == 1) {
                        context.startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class).putExtra("videoType",""+videoType).putExtra("position", fragment instanceof CommunityAbsorbedFragment ? (holder.getPosition() - 1) + "" : holder.getPosition() + "").putExtra("tudId", item.getHdId() + ""));
                    }else if (item.getContentType() == 2){
                        context.startActivity(new Intent(mContext, PlayShortVideoActivity.class).putExtra("tudId",item.getHdId()+"").putExtra("type",videoType));
                    }
                } else {
                    ToastHelper.showTopToast(mContext, mContext.getString(R.string.plase_login));
                }
            }
        });
        // A tap on the whole card also uses this routing, so the card, the reply list and the link
        // all lead to the same page.
        holder.cardParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    if (item.getContentType() == 1) {
                        context.startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class).putExtra("videoType",""+videoType).putExtra("position", fragment instanceof CommunityAbsorbedFragment ? (holder.getPosition() - 1) + "" : holder.getPosition() + "").putExtra("tudId", item.getHdId() + ""));
                    }else if (item.getContentType() == 2){
                        context.startActivity(new Intent(mContext, PlayShortVideoActivity.class).putExtra("tudId",item.getHdId()+"").putExtra("type",videoType));
                    }
                } else {
                    ToastHelper.showTopToast(mContext, mContext.getString(R.string.plase_login));
                }
            }
        });

        // Text color and left icon follow isPraise; both branches set both values so recycled
        // views never mix states.
        holder.bottomGoodCount.setText(item.getHdPraiseNum() + "");
        if (item.getIsPraise() == 1) {
            holder.bottomGoodCount.setTextColor(context.getResources().getColor(R.color.text_ccab86));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.community_list_yes);
            holder.bottomGoodCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            holder.bottomGoodCount.setTextColor(context.getResources().getColor(R.color.text_444));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.community_list_good);
            holder.bottomGoodCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // CommunityAbsorbedFragment gets showPop with the position minus one,
        // CommunityCollectionFragment gets showCollectPopup with the raw position; both receive
        // the author id, collect flag, content and post id.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragment != null && fragment instanceof CommunityAbsorbedFragment) {
                    CommunityAbsorbedFragment communityFragment = (CommunityAbsorbedFragment) fragment;
                    communityFragment.showPop(holder.getPosition() - 1, item.getUmiid() + "", item.getIsCollect(), item.getContent(), item.getHdId() + "");
                } else if (fragment != null && fragment instanceof CommunityCollectionFragment) {
                    CommunityCollectionFragment communityFragment = (CommunityCollectionFragment) fragment;
                    communityFragment.showCollectPopup(holder.getPosition(), item.getUmiid() + "", item.getIsCollect(), item.getContent(), item.getHdId() + "");
                }
            }
        });
        // Praising needs a login and an unpraised item. The host animation plays first, then the
        // item is changed locally and rebound, and the request goes out last. For example, a count
        // of "12" becomes "13" and isPraise becomes 1, so the rebind shows the highlighted color
        // and icon.
        holder.goodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    if (item.getIsPraise() != 1) {

                            if (fragment != null && fragment instanceof CommunityAbsorbedFragment) {
                                CommunityAbsorbedFragment absorbedFragment = (CommunityAbsorbedFragment) fragment;
                                absorbedFragment.startAnim();
                            } else if (fragment != null && fragment instanceof CommunityCollectionFragment) {
                                CommunityCollectionFragment collectionFragment = (CommunityCollectionFragment) fragment;
                                collectionFragment.playLoadingAnim();
                            }
                            // Marks this position as praised in the shared map so it matches the
                            // item before the rebind.
                            if (!praiseStates.get(holder.getPosition())) {
                                praiseStates.put(holder.getPosition(), true);
                            }

                        // The count is stored as a string, so it is parsed, incremented and
                        // written back as text.
                        item.setHdPraiseNum((Integer.valueOf(item.getHdPraiseNum())+1)+"");
                        item.setIsPraise(1);
                        // Rebinding runs bindViewHolder again, which repaints the count and the
                        // praise color from the changed item.
                        notifyItemChanged(holder.getPosition());
                        // Sent after the local change; the displayed count does not wait for the
                        // server.
                        sendPraise(item.getHdId() + "");

                    } else {
                        ToastHelper.showTopToast(mContext, mContext.getString(R.string.string_already_give));
                    }
                } else {
                    ToastHelper.showTopToast(mContext, mContext.getString(R.string.plase_login));
                }

            }
        });

        /**
         * 设置布局
         */
        if (item.getImgList().size() == 0) {
            // Posts without images hide the banner and skip loadImages entirely.
            holder.banner.setVisibility(View.GONE);
        } else {
            holder.banner.setVisibility(View.VISIBLE);
            loadImages(holder, item, (ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean>) item.getImgList());
        }


        // Copies at most the first two replies into ArtFireHeadLine reply beans, the type
        // CommentReplyAdapter takes. For example, five replies show two and make "go comment"
        // visible, while one reply shows one and hides the link.
        if (item.getReplyList() != null && item.getReplyList().size() > 0) {
            List<CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean> mlist = item.getReplyList();
            List<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean> shownReplies = new ArrayList<>();
            for (int i = 0; i < mlist.size(); i++) {
                if (i == 2) {
                    break;
                } else {
                    replyBean = new ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean();
                    replyBean.setReplyType(mlist.get(i).getReplyType());
                    replyBean.setReplyName(mlist.get(i).getReplyName());
                    replyBean.setReplyContent(mlist.get(i).getReplyContent());
                    replyBean.setFromName(mlist.get(i).getFromName());
                    replyBean.setRplyeMsgType(mlist.get(i).getRplyeMsgType());
                    shownReplies.add(replyBean);
                }
            }
            // The link appears only when the preview reached its two-item cap.
            if (shownReplies.size() >= 2) {
                holder.goComment.setVisibility(View.VISIBLE);
            } else {
                holder.goComment.setVisibility(View.GONE);
            }
            // A fresh reply adapter is created for each bind. The holder's list adapter is then
            // passed to the fragments on comment click.
            replyAdapter = new CommentReplyAdapter(context, shownReplies);
            holder.commentList.setAdapter(replyAdapter);
            holder.recommendLayout.setVisibility(View.VISIBLE);
        } else {
            // An empty CommentReplyAdapter is still set so the list drops the previous post's
            // replies, and the comment click's cast of getAdapter() always finds a
            // CommentReplyAdapter.
            holder.commentList.setAdapter(new CommentReplyAdapter(context, new ArrayList<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean.ReplyListBean>()));
            holder.recommendLayout.setVisibility(View.GONE);
        }

        // Applied after the author check above, so under CommunityAbsorbedFragment the follow
        // button is hidden even for other users' posts.
        if (fragment != null && fragment instanceof CommunityAbsorbedFragment) {
            holder.focusButton.setVisibility(View.GONE);
        }

        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());

        // When appendInfo is null, the course tag list is hidden.
        if (item.getAppendInfo()!=null){
            // Each entry is copied into a CommunityScoreBean info bean (id, name, type), because
            // CommunitCommentCourseTagAdapter is built on that type.
            final List<CommunityAbsorbedBean.AppendDataBean.ListBean.AppendInfoBean> list = item.getAppendInfo();
            if (list!=null && list.size()>0){
                holder.courseTagList.setVisibility(View.VISIBLE);
                final List<CommunityScoreBean.AppendDataBean.AppendInfoBean> courseTags = new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    CommunityScoreBean.AppendDataBean.AppendInfoBean appendInfoBean = new CommunityScoreBean.AppendDataBean.AppendInfoBean();
                    appendInfoBean.setId(list.get(i).getId());
                    appendInfoBean.setName(list.get(i).getName());
                    appendInfoBean.setType(list.get(i).getType());
                    courseTags.add(appendInfoBean);
                }
                // A new layout manager and adapter are created on each bind, so the tag list
                // always shows only this item's tags.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.courseTagList.setLayoutManager(layoutManager);
                CommunitCommentCourseTagAdapter communitAdapter = new CommunitCommentCourseTagAdapter(R.layout.comunity_comment_course_tag_adapter,courseTags);
                // Routes by tag type: "1" boutique, "2" series and "4" listen-list details use the
                // "crid" extra; "3" uses "columnid" for ArtListenActivity; "5" opens VipActivity
                // without an id. Every route carries item.getUmid() as "artfirequdao".
                communitAdapter.setListener(new CommunitCommentCourseTagAdapter.CourseItemListener() {
                    @Override
                    public void communitCourseItem(int position) {
                        if (courseTags.get(position).getType().equals("1")){
                            mContext.startActivity(new Intent(context,BoutiqueDetailActivity.class).putExtra("crid",courseTags.get(position).getId()+"").putExtra("artfirequdao",item.getUmid()));
                        }else if (courseTags.get(position).getType().equals("2")){
                            mContext.startActivity(new Intent(context,SeriesDetailActivity2.class).putExtra("crid",courseTags.get(position).getId()+"").putExtra("artfirequdao",item.getUmid()));
                        }else if (courseTags.get(position).getType().equals("3")){
                            mContext.startActivity(new Intent(context,ArtListenActivity.class).putExtra("columnid",courseTags.get(position).getId()+"").putExtra("artfirequdao",item.getUmid()));
                        }else if (courseTags.get(position).getType().equals("4")){
                            mContext.startActivity(new Intent(context,ArtListenListNewDetialsActivity.class).putExtra("crid",courseTags.get(position).getId()+"").putExtra("artfirequdao",item.getUmid()));
                        }else if (courseTags.get(position).getType().equals("5")){
                            mContext.startActivity(new Intent(context, VipActivity.class).putExtra("artfirequdao",item.getUmid()));
                        }
                    }
                });
                holder.courseTagList.setAdapter(communitAdapter);
            }else {
                holder.courseTagList.setVisibility(View.GONE);
            }
        } else {
            holder.courseTagList.setVisibility(View.GONE);
        }

        // findViewById returns null when the layout lacks the view, hence the check. The layout is
        // emptied first so tags from a recycled item do not pile up.
        if (holder.flowLayout != null) {
            holder.flowLayout.removeAllViews();
            if (holder.flowLayout != null) {
                // A null or empty tag list hides the flow layout instead of leaving an empty gap.
                if (item.getTagList() == null || item.getTagList().size() <= 0) {
                    holder.flowLayout.setVisibility(View.GONE);
                } else {
                    holder.flowLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < item.getTagList().size(); i++) {
                        // The label text is the tag name with a leading space.
                        TextView tagView = TagViewFactory.createRedLabel(context, " " + item.getTagList().get(i).getName());
                        // Copies the loop index into a final local so the click listener reads
                        // this tag's entry when it fires later.
                        final int finalI = i;
                        tagView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tag with a course type above zero opens that course (1
                                // boutique, 2 series, anything else nothing); a tag with course
                                // type zero or below opens the theme page by tag id.
                                if (item.getTagList().get(finalI).getCourseType() > 0) {
                                    if (item.getTagList().get(finalI).getCourseType() == 1) {
                                        context.startActivity(new Intent(mContext, BoutiqueDetailActivity.class).putExtra("crid", item.getTagList().get(finalI).getCourseId() + ""));
                                    } else if (item.getTagList().get(finalI).getCourseType() == 2) {
                                        context.startActivity(new Intent(mContext, SeriesDetailActivity2.class).putExtra("crid", item.getTagList().get(finalI).getCourseId() + ""));
                                    }
                                } else {
                                    context.startActivity(new Intent(mContext, CommunityThemeActivity.class).putExtra("tagId", item.getTagList().get(finalI).getId()+""));
                                }
                            }
                        });
                        // All tag views share the single tagLayoutParams instance built in the
                        // constructor.
                        holder.flowLayout.addView(tagView, tagLayoutParams);
                    }
                }
            }
        }
    }


    /**
     * Called only when the post has at least one image; the banner height comes from the first
     * image only, and every image URL is sent to the banner.
     */
    private void loadImages(CommunityAbsorbedRecycleAdapter.MyBaseViewHolder holder, final CommunityAbsorbedBean.AppendDataBean.ListBean item, final ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean> imgList) {
        ViewGroup.LayoutParams params = holder.banner.getLayoutParams();
        // The banner width is the screen width minus 28dp, converted to pixels; for example, if
        // screenWidth is 1080 and the conversion gives 84, the width is 996.
        params.width = screenWidth - DisplayUtils.dpToPx(context, 28.0F);
        // A zero height or width gives the default 2:1 box, which also avoids dividing by zero
        // below.
        if (item.getImgList().get(0).getImgheight() != 0 && item.getImgList().get(0).getImgwidth() != 0) {
            float height1 = (float) item.getImgList().get(0).getImgheight();
            float width1 = (float) item.getImgList().get(0).getImgwidth();
            // Tall images are capped at 1.3 times the width: a 1000×2000 image (ratio 2.0) with
            // width 996 gets a height of 1294.
            if ((height1 / width1) > 1.3) {
                params.height = (int) (((double) params.width) * 1.3);
            } else {
                float height2 = (float) item.getImgList().get(0).getImgheight();
                float width2 = (float) item.getImgList().get(0).getImgwidth();
                // Wide images are floored at half the width: a ratio of 0.3 with width 996 gives a
                // height of 498.
                if ((height2 / width2) < 0.5) {
                    params.height = params.width / 2;
                } else {
                    // Between 0.5 and 1.3 the real ratio is kept; the multiplication runs before
                    // the integer division, so 996 × 600 / 800 gives 747.
                    params.height = params.width * item.getImgList().get(0).getImgheight() / item.getImgList().get(0).getImgwidth();
                }
            }
        } else {
            params.height = params.width / 2;
        }
        holder.banner.setLayoutParams(params);

        // Indicator colors are set on each bind, before start(), so reused banners get the same
        // look.
        holder.banner.setSelectedResIdColor("#ffffff");
        holder.banner.setUnselectedResIdColor("#77000000");
        //设置图片加载器
        holder.banner.setImageLoader(new CommunityAbsorbedRecycleAdapter.GlideImageLoader());
        // Only content types 1 and 2 add URLs; for any other type the list stays empty and the
        // banner is never started.
        imageUrls = new ArrayList<>();
        for (int i = 0; i < item.getImgList().size(); i++) {
            if (item.getContentType() == 1) {
                // A URL that already has a resize query is kept as it is; otherwise a resize with
                // height 500 (images) or 350 (videos) is appended.
                if (item.getImgList().get(i).getSmallimgurl().contains("?x-oss-process=image/resize")) {
                    imageUrls.add(item.getImgList().get(i).getSmallimgurl());
                } else {
                    imageUrls.add(item.getImgList().get(i).getSmallimgurl() + "?x-oss-process=image/resize,h_500");
                }
            } else if (item.getContentType() == 2){
                if (item.getImgList().get(i).getSmallimgurl().contains("?x-oss-process=image/resize")) {
                    imageUrls.add(item.getImgList().get(i).getSmallimgurl());
                } else {
                    imageUrls.add(item.getImgList().get(i).getSmallimgurl() + "?x-oss-process=image/resize,h_350");
                }
            }
        }
        // setImages and isAutoPlay have to come before start(), which builds the pages from the
        // settings given.
        if (imageUrls != null && imageUrls.size() > 0) {
            //设置图片集合
            holder.banner.setImages(imageUrls);

            holder.banner.isAutoPlay(false);
            //banner设置方法全部调用完毕时最后调用
            holder.banner.start();

        }
        // Set on each bind so the click acts on the current item and its image list.
        holder.banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Video posts open the player with type "2" under CommunityAbsorbedFragment and
                // "4" under CommunityCollectionFragment; with any other host the click does
                // nothing.
                if (item.getContentType() == 2){
                    if (fragment != null && fragment instanceof CommunityAbsorbedFragment) {
                        context.startActivity(new Intent(context,PlayShortVideoActivity.class).putExtra("tudId",item.getHdId()+"").putExtra("type","2"));
                    } else if (fragment != null && fragment instanceof CommunityCollectionFragment) {
                        context.startActivity(new Intent(context,PlayShortVideoActivity.class).putExtra("tudId",item.getHdId()+"").putExtra("type","4"));
                    }
                }else {
                    // Image posts open the browser at the clicked page, passing the whole image
                    // list as "beans"; isFragment is added only when a host fragment exists.
                    Intent intent = new Intent(context, PersonImageBrowseActivity1.class);
                    intent.putExtra("umalias", item.getUserName() + "");
                    intent.putExtra("position", position);
                    intent.putExtra("beans", imgList);
                    intent.putExtra("umiid", item.getUmiid() + "");
                    if (fragment != null) {
                        intent.putExtra("isFragment", true);
                    }
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts a praise (type "1") for the given post id, using AppConfig.userUmiid as umiid and
     * AppConfig.userUtoken as utoken. A JSONException is only printed, and the request is still
     * posted with the fields put so far.
     */
    public void sendPraise(String id) {
        // A JSONException stops the remaining puts, so the body may lack the later fields such as
        // moduleId.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("umiid", AppConfig.userUmiid);
            jsonObj.put("utoken", AppConfig.userUtoken);
            jsonObj.put("client", AppConfig.appType);
            jsonObj.put("type", "1");
            jsonObj.put("moduleId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks are empty: the count was already raised locally before the call, and
        // neither a success nor a failure changes what the card shows.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int tag) {
            }

            @Override
            public <T> void errorhandle(Call request, Exception e, int id) {
            }
        }.postJson((Activity) context, ApiUrls.giveZanForSqUrl, jsonObj.toString(), false, false, false, null);
    }

    public static void reset(View convertView) {
    }

    /**
     * Banner image loader: a path containing ".gif" goes to ImageLoader2.loadAutoGif and every
     * other path to ImageLoader2.loadSizedUrlError; path is converted with toString(), so it must
     * not be null.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (path.toString().contains(".gif")) {
                ImageLoader2.loadAutoGif(path.toString(), imageView);
            } else {
                ImageLoader2.loadSizedUrlError(path.toString(), imageView);
            }
        }
    }

    /**
     * Looks up every child view once per holder; an id missing from the inflated layout leaves its
     * field null, which is why flowLayout and vIcon are null-checked during binding.
     */
    public class MyBaseViewHolder extends BaseViewHolder {
        public Banner banner;
        public TextView goComment;
        public LinearLayout goodLayout;
        public TextView bottomGoodCount;
        public TextView bottomCommentCount;
        private RelativeLayout vipSideLayout;
        public ImageView vIcon;
        public ImageView headImage;
        public TextView content;
        public TextView userName;
        public TextView time;
        public TextView focusButton;
        private CardView cardParent;
        public LinearLayout commentLayout;
        public MyListView commentList;
        public LinearLayout moreLayout;
        private FlowLayout flowLayout;
        public LinearLayout recommendLayout;
        public LinearLayout lookLayout;
        private TextView title;
        private RecyclerView courseTagList;

        public MyBaseViewHolder(View view) {
            super(view);
            cardParent = view.findViewById(R.id.cv_parent);
            flowLayout = view.findViewById(R.id.flow_layout);
            courseTagList = view.findViewById(R.id.rv_course_tag_list);
            title = view.findViewById(R.id.tv_title);
            vipSideLayout = view.findViewById(R.id.rl_vip_side);
            vIcon = view.findViewById(R.id.iv_v);
            headImage = view.findViewById(R.id.img_headimage);
            userName = view.findViewById(R.id.tv_name);
            content = view.findViewById(R.id.tv_content);
            time = view.findViewById(R.id.tv_time);
            recommendLayout = view.findViewById(R.id.ll_recommend);
            commentList = view.findViewById(R.id.lv_comment);
            lookLayout = view.findViewById(R.id.ll_bottom_look);
            bottomCommentCount = view.findViewById(R.id.tv_bottom_comment);
            bottomGoodCount = view.findViewById(R.id.tv_bottom_good);
            goodLayout = view.findViewById(R.id.ll_bottom_good);
            moreLayout = view.findViewById(R.id.ll_tv_more);
            goComment = view.findViewById(R.id.tv_go_comment);
            commentLayout = view.findViewById(R.id.ll_bottom_comment);
            focusButton = view.findViewById(R.id.tv_is_focus);
            banner = (Banner) view.findViewById(R.id.banner_home);
        }
    }

    /**
     * Callback taking an item position, registered through addOnItemActionListener.
     */
    public interface ItemActionListener {
        public void onItemSelected(int p);
    }
}
