/*
 * Shows a topic's works in a two-column staggered grid, fetched page by page with sortType "1" and
 * appended to worksList. onCreateView binds the view, registers with EventBus, reads the tag id
 * and calls initView, which wires the adapter to worksList and sends the first request.
 * analysisData appends each returned page, notifies the new range and advances mListSize, the
 * "start" offset of the next request. onRefresh resets the list and offset to 0. An ItemInfo event
 * with index 1 puts a new work at the top and, when its id is non-zero, asks for its score three
 * seconds later, which then updates position 0.
 */
package com.quatelio.artfire.home.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.aliyun.event.ItemInfo;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.adapter.CommunityThemeAdapter2;
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This instance is the load-more listener, the response callback and the item-click listener, so
 * all three paths return here.
 */
public class CommunityThemeNormalFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, ResponseCallback, CommunityThemeAdapter2.OnThemeClickListener {
    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Each instance keeps its own list. Each initView replaces it, and the adapter keeps the list
     * it was built with.
     */
    public ArrayList<CommunityThemeBean.AppendDataBean.ListBean> worksList = null;
    private CommunityThemeAdapter2 mAdapter;
    /**
     * Start offset of the next page, the list size after the last non-empty page. Example: after
     * three pages of 10 it is 30.
     */
    private int mListSize = 0;
    /**
     * 话题id
     */
    private String mTagId;
    /**
     * Runs the delayed score query. Its callbacks are removed on a score response and in
     * onDestroyView.
     */
    private Handler handler = new Handler();

    Unbinder unbinder;
    private HomeRequestsImpl model;
    private HashMap<String, String> params;

    /**
     * The id is stored under "tagId", which onCreateView reads back, so a fragment built another
     * way has no arguments to read.
     */
    public static CommunityThemeNormalFragment newInstance(String ttId) {
        CommunityThemeNormalFragment fragment = new CommunityThemeNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagId", ttId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.community_theme_normal_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // Matched by unregister in onDestroyView. Registering the same subscriber twice is
        // rejected by EventBus.
        EventBus.getDefault().register(this);
        mTagId = getArguments().getString("tagId");
        // Called after binding and after mTagId is set, because it uses the RecyclerView and sends
        // the first request.
        initView();
        return view;
    }

    private void initView() {
        model = new HomeRequestsImpl();
        worksList = new ArrayList<>();
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Re-computes which column each item goes to whenever scrolling starts or stops.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        mRecylerview.setLayoutManager(staggeredGridLayoutManager);
        // The adapter shares worksList, so list changes show only after a notify call.
        mAdapter = new CommunityThemeAdapter2(getActivity(), R.layout.community_theme_adapter2, worksList);
        // The first five items skip the animation. Later ones fade in and grow from half their
        // height.
        mAdapter.setNotDoAnimationCount(5);
        mAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f),

                };
            }
        });
        mAdapter.setOnThemeClickListener(this);
        mRecylerview.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Attaching with the RecyclerView makes the adapter call onLoadMoreRequested when the
        // footer scrolls into view.
        mAdapter.setOnLoadMoreListener(this, mRecylerview);
        worksList.clear();
        // The list is empty here, so the first page starts at 0.
        mListSize = worksList.size();
        mAdapter.notifyDataSetChanged();
        loadData(null);
    }


    /**
     * Sends one page request of length AppConfig.discussListPageSize from offset mListSize. tag
     * goes along unchanged: null first, the refresh layout on refresh, the adapter on load-more.
     */
    public void loadData(Object tag) {
        if (params == null) {
            params = new HashMap<>();
        }
        // params is reused between calls, so a "umiid" put earlier stays in the map even after
        // userUmiid becomes empty.
        params.put("length", "" + AppConfig.discussListPageSize);
        params.put("start", "" + mListSize);
        params.put("sortType", "1");
        // "" + mTagId turns a null id into the text "null".
        params.put("ttId", "" + mTagId);
        if (AppConfig.userUmiid != null && (!AppConfig.userUmiid.equals(""))) {
            params.put("umiid", AppConfig.userUmiid);
        }
        // Uses model, which initView creates, so this must not run before initView. The response
        // returns to analysisData under this key.
        model.dispatchCallbackWithParams(getActivity(), this, "COMMUNITY_THEME_LIST_URL", params, true, true, true, tag);
    }

    /**
     * Starts over. It sets this as the load-more listener again, clears the list, sets the offset
     * to 0 and fetches the first page with the refresh layout as tag.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        if (worksList != null) {
            if (mAdapter != null) {
                mAdapter.setOnLoadMoreListener(this);
            }
            worksList.clear();
            mAdapter.notifyDataSetChanged();
            mListSize = worksList.size();
            loadData(refreshLayout);
        }
    }


    /**
     * Unbinds the view, cancels a pending score query and unregisters from EventBus.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void errorhandle(String urlkey, Call call, Exception e, int id) {

    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Handles a page of works or a score result, chosen by urlkey.
     */
    @Override
    public void analysisData(String urlkey, Object detailModel, int id) {
        if (urlkey.equals("COMMUNITY_THEME_LIST_URL")) {//话题列表
            CommunityThemeBean communityThemeBean = (CommunityThemeBean) detailModel;
            List<CommunityThemeBean.AppendDataBean.ListBean> list = communityThemeBean.getAppendData().getList();
            if (list != null) {
                worksList.addAll(list);
            }
            // With no items at all it returns without touching the footer.
            if (worksList == null || worksList.size() == 0) {
                return;
            }
            // An empty or missing page ends paging. The footer is hidden and the offset is left
            // unchanged.
            if (list == null || list.size() == 0) {
                mAdapter.loadMoreEnd(true);
                return;
            } else {
                // Notifies only the appended rows, after any headers. Example: 20 items before, a
                // page of 5 and no headers gives 25 items, so rows 20 through 24 are inserted.
                mAdapter.notifyItemRangeInserted(mAdapter.getHeaderLayoutCount() + worksList.size() - list.size(), list.size());
                mListSize = worksList.size();
            }
        } else if (urlkey.equals("STRING_COMMUNITY_SCORE")) {  //查询评分
            // The score goes to position 0, where onEventMainThread put the new work.
            if (worksList != null && worksList.size() > 0) {
                CommunityScoreBean communityEvaluateBean = (CommunityScoreBean) detailModel;
                worksList.get(0).setWorkScore(communityEvaluateBean.getAppendData().getWorkScore() + "");
                mAdapter.notifyItemChanged(0);
            }
            // Drops any score query still waiting.
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void themeOnClick(int position) {
        if (worksList.get(position).getContentType() == 2) {
            startActivity(new Intent(getActivity(), PlayShortVideoActivity.class).putExtra("tudId", "" + worksList.get(position).getId()).putExtra("ttId", "" + mTagId).putExtra("type", "5"));
        } else {
            startActivity(new Intent(getActivity(), CommunityCommentDetailsAndRecommendActivity.class).putExtra("videoType", "5").putExtra("position", position).putExtra("ttId", "" + mTagId).putExtra("tudId", "" + worksList.get(position).getId()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter is the tag of a load-more request.
        loadData(mAdapter);
    }


    @Subscribe
    public void onEventMainThread(final ItemInfo itemInfo) {
        if (itemInfo!=null&&itemInfo.getIndex() == 1) {
            CommunityThemeBean.AppendDataBean.ListBean listBean = new CommunityThemeBean.AppendDataBean.ListBean();
            listBean.setCoverUrl(itemInfo.getDescription());
            listBean.setHdLookSum(itemInfo.getIconPath());
            listBean.setTitle(itemInfo.getName());
            listBean.setHeadImg(AppConfig.userUmsmallpic);
            listBean.setId(itemInfo.getState());
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                // userUmiid must be numeric, or Integer.valueOf throws NumberFormatException.
                listBean.setUmiid(Integer.valueOf(AppConfig.userUmiid));
            }
            listBean.setImgWidth(itemInfo.getCurrentSize());
            listBean.setImgHeight(itemInfo.getMaxSize());
            // The waiting text stays until the score response replaces it.
            listBean.setWorkScore(getString(R.string.string_waiting_for_messure));
            // mListSize is left as it is, so this item is not counted in the next page offset.
            worksList.add(0, listBean);
            mAdapter.notifyDataSetChanged();
            // The event's state doubles as the work id. A 0 id means no score query.
            if (itemInfo.getState() != 0) {
                // 延时查询新作品的评分
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HashMap<String, String> map = new HashMap<>();
                        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                            map.put("umiid", AppConfig.userUmiid);
                        }
                        map.put("tudId", "" + itemInfo.getState());
                        // Sent 3000 ms after the insert. The reply reaches analysisData as
                        // "STRING_COMMUNITY_SCORE".
                        model.postCallbackWithParams(getActivity(), CommunityThemeNormalFragment.this, "STRING_COMMUNITY_SCORE", map, false, false, false, null);
                    }
                }, 3000);
            }

        }else if (itemInfo!=null&&itemInfo.getIndex() == 4) {
            // Shows scores for every item and redraws the grid.
            mAdapter.setShowScore(true);
            mAdapter.notifyDataSetChanged();

        }
    }
}
