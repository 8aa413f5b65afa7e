/*
 * Shows a user's posts in a two-column staggered grid with paging and deletion, plus a follow bar
 * that appears once the list scrolls past 1000 pixels. Creating the view binds, reads the umiid
 * argument, makes the request helper and params, builds the grid in initViews, then asks for the
 * first page. Later pages come from the adapter's load-more callback, each using the size of
 * themeList as the start offset. Replies reach analysisData under the tag "COMMUNITY_DETAILS_URL"
 * as a parsed CommunityThemeBean. The host UserHomeActivity drives the follow bar through
 * updateFollowState and receives follow taps through toggleFocus, and a Handler hides the bar five
 * seconds after it shows.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.CommunityThemeAdapter2;
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;
import com.quatelio.artfire.personalCenter.adapter.SpacesItemUserWork2;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives server replies and the adapter's item-tap and delete callbacks.
 */
public class UserWorksFragmentNew extends BaseFragment implements ResponseCallback, CommunityThemeAdapter2.OnThemeClickListener, CommunityThemeAdapter2.OnDeleteListener {

    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.iv_head_follow)
    ImageView ivHeadFollow;
    @BindView(R.id.tv_name_follow)
    TextView tvNameFollow;
    @BindView(R.id.ll_follow_parent)
    LinearLayout llFollowParent;
    @BindView(R.id.tv_is_focus_follow)
    TextView tvIsFocusFollow;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Backing list of themeAdapter, created in initViews; clearing or adding to it and notifying
     * the adapter changes the grid.
     */
    public ArrayList<CommunityThemeBean.AppendDataBean.ListBean> themeList;//主题作品集合
    private CommunityThemeAdapter2 themeAdapter;
    private StaggeredGridLayoutManager layoutManager;
    private HomeRequestsImpl communityRequest;
    /**
     * Not cleared between loads: each call overwrites start, length, requestUmiid and type, and
     * writes umiid only when someone is signed in.
     */
    private HashMap<String, String> requestParams;

    /**
     * Sent as requestUmiid in list requests, passed to the adapter and to the video player.
     */
    private String userId;//进来的话用户id
    /**
     * Once true, the scroll listener never shows the follow bar again; set by its first showing or
     * by updateFollowState when the viewer is the author or already follows.
     */
    private boolean followBarDismissed = false;

    public static UserWorksFragmentNew newInstance(String umiid) {
        // The id is stored under "umiid" and read back in onCreateView.
        UserWorksFragmentNew fragment = new UserWorksFragmentNew();
        Bundle args = new Bundle();
        args.putString("umiid", umiid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        // Inflated with no parent, so the layout_ attributes on the layout's root element are
        // dropped.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.user_works_fragment_new, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Requires creation through newInstance; without arguments getArguments returns null.
        userId = getArguments().getString("umiid");
        communityRequest = new HomeRequestsImpl();
        requestParams = new HashMap<>();
        // initViews must run before loadThemes, which reads themeList and themeAdapter.
        initViews();
        loadThemes(null, false);
        return rootView;
    }

    private void initViews() {
        themeList = new ArrayList<>();
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout manager move items between columns to close gaps; the scroll listener
        // below calls invalidateSpanAssignments at each scroll state change so columns are
        // reassigned.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        mRecylerview.setLayoutManager(layoutManager);
        //初始化CommunityThemeAdapter2
        themeAdapter = new CommunityThemeAdapter2(getActivity(), R.layout.community_theme_adapter2, themeList);
        themeAdapter.setThemeType(userId);
        themeAdapter.setOnDeleteListener(this);
        // The first five items appear without the load animation; later items fade in from half
        // opacity while growing from half height.
        themeAdapter.setNotDoAnimationCount(5);
        themeAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
                };
            }
        });
        mRecylerview.setAdapter(themeAdapter);

        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires once: past 1000 pixels of vertical scroll the bar is shown, the flag
                // blocks repeats, and message 1 is queued to hide it after 5000 ms.
                if (recyclerView.computeVerticalScrollOffset() > 1000 && !followBarDismissed) {
                    llFollowParent.setVisibility(View.VISIBLE);
                    followBarDismissed = true;
                    hideFollowHandler.sendEmptyMessageDelayed(1, 5000);
                    // Outside UserHomeActivity only the bar itself is shown.
                    if (getActivity() instanceof UserHomeActivity) {
                        UserHomeActivity act = (UserHomeActivity) getActivity();
                        act.setTitleFocusText(false, "");
                    }
                }
            }
        });

        //添加分割线
        SpacesItemUserWork2 decoration = new SpacesItemUserWork2(getActivity(), true);
        mRecylerview.addItemDecoration(decoration);
        //点击条目，到评论详情
        themeAdapter.setOnThemeClickListener(this);
        //加载动画
        themeAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more passes the adapter as tag and keeps the list, so the next page starts after
        // the items already held.
        themeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadThemes(themeAdapter, false);
            }
        }, mRecylerview);

        // Must run after binding, because it uses tvIsFocusFollow.
        bindFollowClick();
    }

    /**
     * Built with no Looper, so it runs on the looper of the thread that constructs the fragment;
     * message 1 hides the follow bar.
     */
    Handler hideFollowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The view is null once unbinding has run.
                if (llFollowParent != null) {
                    llFollowParent.setVisibility(View.GONE);
                }
            }
        }
    };

    public void bindFollowClick() {
        tvIsFocusFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty AppConfig.userUmiid shows the login prompt and skips the toggle.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastUtils.showShortToast(getActivity(), getString(R.string.plase_login));
                    return;
                }
                // The follow toggle is sent only when the host is UserHomeActivity.
                if (getActivity() instanceof UserHomeActivity) {
                    UserHomeActivity act = (UserHomeActivity) getActivity();
                    act.toggleFocus();
                }
            }
        });
    }

    public void loadThemes(Object tag, boolean isRefresh) {
        // A refresh empties the list and redraws first, so the start offset below becomes 0.
        if (isRefresh) {
            if (themeList != null) {
                themeList.clear();
            }
            themeAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        // Offset equals the number of items already held: after a first page of 10, the next
        // request asks from 10.
        requestParams.put("start", "" + themeList.size());
        requestParams.put("length", AppConfig.discussListPageSize);
        requestParams.put("requestUmiid", userId);
        requestParams.put("type", "1");
        // The tag "COMMUNITY_DETAILS_URL" is what analysisData checks before casting the reply.
        communityRequest.headFragmentWithParams((Activity) getActivity(), (BaseFragment) this, "COMMUNITY_DETAILS_URL", requestParams, true, true, true, tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending hide messages are dropped before unbinding, so the Handler does not act on
        // released views.
        hideFollowHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void analysisData(String tag, Object result, int id) {
        if (tag.equals("COMMUNITY_DETAILS_URL")) {
            // The cast relies on the request helper passing a parsed CommunityThemeBean, not raw
            // text.
            CommunityThemeBean themeBean = (CommunityThemeBean) result;
            CommunityThemeBean.AppendDataBean appendDataBean = themeBean.getAppendData();
            // A null list adds nothing.
            if (appendDataBean.getList() != null) {
                themeList.addAll(appendDataBean.getList());
            }
            // While the list is still empty after this reply, nothing more happens: no redraw and
            // no end of paging.
            if (themeList != null && themeList.size() == 0) {

            } else {
                // A non-null but empty page ends paging; a null page with earlier items only
                // redraws.
                if (appendDataBean.getList() != null && appendDataBean.getList().size() == 0) {
                    themeAdapter.loadMoreEnd(true);
                }
                themeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
    }

    /**
     * 点击进入评论列表
     *
     * @param confirmPosition
     */
    @Override
    public void themeOnClick(int confirmPosition) {
        // contentType 2 opens the short-video player; any other type opens the comment details
        // screen.
        if (themeList.get(confirmPosition).getContentType() == 2) {
            Intent intent = new Intent(getActivity(), PlayShortVideoActivity.class);
            intent.putExtra("tudId", "" + themeList.get(confirmPosition).getId());//主题id或者作品id
            intent.putExtra("type", "3");
            intent.putExtra("requestUmiid", "" + userId);
            startActivity(intent);
        } else {
            // Started from the activity, so its result with code 105 goes to the activity's
            // onActivityResult, not this fragment's.
            getActivity().startActivityForResult(new Intent(getActivity(), CommunityCommentDetailsAndRecommendActivity.class)
                    .putExtra("videoType", "3")
                    .putExtra("position", confirmPosition)
                    .putExtra("tudId", "" + themeList.get(confirmPosition).getId()), 105);
        }
    }


    /**
     * 刷新
     */
    public void refresh() {
        // Empties the list, reloads from offset 0 and scrolls back to the top.
        themeList.clear();
        themeAdapter.notifyDataSetChanged();
        loadThemes(null, true);
        mRecylerview.smoothScrollToPosition(0);
    }


    @Override
    public void onDelete(int adapterPosition, int communityWorkId) {
        // The item is removed locally before the delete request, so the grid changes whatever the
        // server replies.
        themeList.remove(adapterPosition);
        themeAdapter.notifyDataSetChanged();
        deleteWork("" + communityWorkId);
    }

    /**
     * 删除作品
     */
    public void deleteWork(String communityWorkId) {
        // A new helper in a local variable that hides the field of the same name.
        HomeRequestsImpl communityRequest = new HomeRequestsImpl();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);//用户标识
            jsonObject.put("utoken", AppConfig.userUtoken);//长令牌
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("type", "3");
            jsonObject.put("tudId", communityWorkId);//id
        } catch (JSONException e) {
            // When building the body fails, only the trace is printed and the post still goes out
            // with the keys already set.
            e.printStackTrace();
        }
        communityRequest.postUrl(getActivity(), "DELETE_MY_WORKS", jsonObject, true, true, true, null);
    }


    /**
     * 更新关注状态
     * 用户的统一状态
     * @param fromFocus
     */
    public void updateFollowState(String authorUmiid, String authorAvatar, String authorNickname, int isAttention, boolean fromFocus) {
        // Three cases: the viewer is the author, which hides the bar for good; fromFocus false,
        // which fills avatar and name and either hides the bar or sets the button text; and
        // fromFocus true, which sets the button and the title text.
        if (!TextUtils.isEmpty(authorUmiid) && AppConfig.userUmiid.equals(authorUmiid)) {
            followBarDismissed = true;
            if (llFollowParent != null) {
                llFollowParent.setVisibility(View.GONE);
            }
            return;
        } else if (fromFocus == false) {
            if (ivHeadFollow != null && !TextUtils.isEmpty(authorAvatar)) {
                ImageLoader2.loadCircleAvatar(authorAvatar, ivHeadFollow);
            }
            if (tvNameFollow != null && !TextUtils.isEmpty(authorNickname)) {
                tvNameFollow.setText(authorNickname);
            }
            // isAttention 1 hides the bar for good; any other value sets the button to not_focus.
            if (isAttention == 1) {
                followBarDismissed = true;
                if (llFollowParent != null) {
                    llFollowParent.setVisibility(View.GONE);
                }
            } else if (tvIsFocusFollow != null) {
                tvIsFocusFollow.setText(getResources().getString(R.string.not_focus));
            }

        } else {
            if (tvIsFocusFollow != null) {
                // With fromFocus true, isAttention 1 shows the not_focus string and any other
                // value shows the focus string, both on the button and in the activity title.
                if (isAttention == 1) {
                    if (getActivity() instanceof UserHomeActivity) {
                        UserHomeActivity act = (UserHomeActivity) getActivity();
                        act.setTitleFocusText(true, getResources().getString(R.string.not_focus));
                    }

                    tvIsFocusFollow.setText(getResources().getString(R.string.not_focus));
                } else {
                    if (getActivity() instanceof UserHomeActivity) {
                        UserHomeActivity act = (UserHomeActivity) getActivity();
                        act.setTitleFocusText(true, getResources().getString(R.string.focus));
                    }
                    tvIsFocusFollow.setText(getResources().getString(R.string.focus));

                }
            }
        }
    }
}
