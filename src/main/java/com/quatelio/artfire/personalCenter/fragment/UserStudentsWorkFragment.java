/*
 * Shows community works for one tag in a two-column staggered grid, loaded in pages as the list
 * nears its end. newInstance stores the tag id, and onCreateView reads it, builds the grid and
 * then tries the first load through lazyLoad. lazyLoad fires only when the view exists, the
 * fragment is visible and no page has yet arrived. Each page asks from the number of works already
 * held, analysisData appends the result to the shared themes list, and taps open a short-video
 * player or a detail screen depending on content type.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.CommunityThemeAdapter2;
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.personalCenter.adapter.SpacesItemUserWork2;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class UserStudentsWorkFragment extends BaseFragment implements ResponseCallback, CommunityThemeAdapter2.OnThemeClickListener {

    public static final String ARG_TAG_ID = "M_TAG_ID";
    Unbinder unbinder;
    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.tv_nomore) TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    /**
     * needsLoad starts true and is cleared by the first successful response, so later lazyLoad
     * calls do not fetch the first page again. viewCreated keeps lazyLoad from running before the
     * grid exists.
     */
    private boolean viewCreated, needsLoad = true;
    private HomeRequestsImpl themeRequest;
    private HashMap<String, String> requestParams;
    /**
     * Works shown in the grid. The adapter is built on this same list, so new pages appear by
     * appending to it and notifying.
     */
    public ArrayList<CommunityThemeBean.AppendDataBean.ListBean> themes;
    private CommunityThemeAdapter2 themeAdapter;
    private String tagId;


    /**
     * 创建实例
     */
    public static UserStudentsWorkFragment newInstance(int tagId) {
        Bundle args = new Bundle();
        args.putInt(ARG_TAG_ID, tagId);
        UserStudentsWorkFragment fragment = new UserStudentsWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.user_student_work_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The tag id is kept as a string for the request map; a missing argument gives "0".
        tagId = String.valueOf(getArguments().getInt(ARG_TAG_ID, 0));
        setupRecycler();
        viewCreated = true;
        lazyLoad();
        return view;
    }


    /**
     * 初始化作品列表
     */
    private void setupRecycler() {
        // The request object and the list survive a destroyed and recreated view, so a recreated
        // grid shows the works already loaded instead of starting empty.
        if (themeRequest == null) {
            themeRequest = new HomeRequestsImpl();
        }
        if (themes == null) {
            themes = new ArrayList<>();
        }
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
//        设置间隙策略为：交错的
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        //滚动状态变化时重新安排间隙
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reassigns items to columns whenever scrolling starts or stops, so gaps left by
                // moving items are closed.
                gridLayoutManager.invalidateSpanAssignments();
            }
        });
        mRecylerview.setLayoutManager(gridLayoutManager);
        themeAdapter = new CommunityThemeAdapter2(getActivity(), R.layout.community_theme_adapter2, themes);
        //前5条不做加载动画
        themeAdapter.setNotDoAnimationCount(5);
        themeAdapter.setShowTopTag(false);
        // Items after the first five appear by fading in from half opacity and stretching from
        // half height to full.
        themeAdapter.openLoadAnimation(
                new BaseAnimation() {
                    @Override
                    public Animator[] getAnimators(View view) {
                        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)};
                    }
                });
        themeAdapter.setOnThemeClickListener(this);
        mRecylerview.setAdapter(themeAdapter);
        SpacesItemUserWork2 spacesItemDecoration = new SpacesItemUserWork2(getActivity(),true);
        mRecylerview.addItemDecoration(spacesItemDecoration);
        themeAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls this when the list scrolls near its end, and it passes itself as the
        // loading view.
        themeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadThemes(themeAdapter);
            }
        }, mRecylerview);
    }

    /**
     * The offset is the number of works already held, so 20 loaded gives start "20". umiid is put
     * only when AppConfig.userUmiid is non-empty; otherwise the map keeps whatever it held
     * before.
     */
    public void loadThemes(Object loadingView) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.put("length", AppConfig.discussListPageSize);
        requestParams.put("start", themes.size() + "");
        //标签ID
        requestParams.put("ttId", tagId);
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        themeRequest.dispatchCallbackWithParams(getActivity(), UserStudentsWorkFragment.this, "COMMUNITY_THEME_LIST_URL", requestParams, true, true, true, loadingView);
    }


    @Override
    protected void lazyLoad() {
        // All three flags must hold: for example, a fragment whose view exists but is not visible
        // skips the load.
        if (viewCreated && isVisible && needsLoad) {
            loadThemes(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The first page is appended like any other, but the list is refreshed only once themes holds
     * at least one work, so a tag with no works never notifies the adapter.
     */
    @Override
    public void analysisData(String tag, Object data, int id) {
        if (tag.equals("COMMUNITY_THEME_LIST_URL")) {
            needsLoad = false;
            CommunityThemeBean.AppendDataBean appendData = ((CommunityThemeBean) data).getAppendData();
            if (appendData.getList() != null) {
                themes.addAll(appendData.getList());
            }
            if (themes == null || themes.size() != 0) {
                if (appendData.getList() == null || appendData.getList().size() == 0) {
                    // An empty or missing page ends load-more; passing true hides the end view.
                    themeAdapter.loadMoreEnd(true);
                }
                themeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Failures change nothing, so needsLoad stays true and the next lazyLoad call retries the
     * first page.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    /**
     * Content type 2 opens the short-video player with the work id, type "3" and the item's umiid.
     * Other types start the detail screen through the hosting activity with request code 105, so
     * the result reaches the activity's onActivityResult, not this fragment's.
     */
    @Override
    public void themeOnClick(int position) {
        if (themes.get(position).getContentType() == 2) {
            startActivity(new Intent(getActivity(), PlayShortVideoActivity.class).putExtra("tudId", themes.get(position).getId() + "").putExtra("type", "3").putExtra("requestUmiid", themes.get(position).getUmiid() + ""));
        } else {
            getActivity().startActivityForResult(new Intent(getActivity(), CommunityCommentDetailsAndRecommendActivity.class).putExtra("videoType", "3").putExtra("position", position)
                    .putExtra("tudId", themes.get(position).getId() + ""), 105);
        }
    }
}
