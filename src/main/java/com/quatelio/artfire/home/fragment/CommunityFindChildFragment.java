/*
 * Shows one ttId's community items in a two-column staggered grid, fetched page by page through
 * HomeRequestsImpl and appended in analysisData. onCreateView binds the views, registers with
 * EventBus and builds the adapter in initViews, then calls lazyLoad, which asks for the first page
 * only while isPrepared, isVisible and isFirst are all true. Later pages come from the adapter's
 * load-more callback, and onRefresh clears the list and fetches again from offset 0. The "start"
 * offset of each request is mListSize, which analysisData moves to the list size after each
 * non-empty page. The EventBus delete handler and refrish change worksList without touching
 * mListSize.
 */
package com.quatelio.artfire.home.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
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
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.views.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Describe: 社区 发现子Fragment
 */
public class CommunityFindChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, ResponseCallback, CommunityThemeAdapter2.OnThemeClickListener{
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;//没有更多
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;//加载更多
    /*管理页面*/
    private boolean isFirst = true;
    public ArrayList<CommunityThemeBean.AppendDataBean.ListBean> worksList;
    private CommunityThemeAdapter2 mAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private boolean isPrepared;

    /*管理数据*/
    private int ttId;
    /**
     * Sent as the "start" offset; reset to 0 whenever worksList is cleared.
     */
    private int mListSize = 0;//数据长度
    private HomeRequestsImpl model;
    /**
     * One map is reused for every request, so a key put once stays in all later requests.
     */
    private HashMap<String, String> params;//请求列表url的请求参数

    /**
     * ttId travels in the arguments Bundle; onCreateView reads it back, and it stays 0 if there
     * are no arguments.
     */
    public static CommunityFindChildFragment newInstance(int ttId) {
        Bundle args = new Bundle();
        args.putInt("ttId", ttId);
        CommunityFindChildFragment fragment = new CommunityFindChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.community_find_child_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            ttId = getArguments().getInt("ttId");
        }
        //eventBus注册
        EventBus.getDefault().register(this);
        model = new HomeRequestsImpl();
        params = new HashMap<>();
        isPrepared = true;
        // Must run before lazyLoad, because loading and analysisData use worksList and mAdapter.
        initViews();
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        // Empties any earlier contents, so mListSize and the start offset go back to 0 before the
        // first page is requested.
        if (worksList != null && mAdapter != null) {
            worksList.clear();
            mListSize = worksList.size();
            mAdapter.notifyDataSetChanged();
        }
        loadData(null);
    }

    /**
     * 加载数据
     */
    private void loadData(Object extra) {
        // umiid is sent only when userUmiid is non-empty. Once put, it stays in the reused params
        // map for every later request.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")){
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("length", AppConfig.discussDetailPageSize +"");
        // With a page size of 10, the third request after two full pages sends start=20.
        params.put("start", mListSize +"");
        params.put("ttId", ttId +"");
        // The answer comes back through analysisData or errorhandle on this callback. extra
        // carries null, the RefreshLayout or the adapter, depending on the caller.
        model.deleteFragmentWithParams(getActivity(),this, "COMMUNITY_FIND_LIST_URL", params, true, true, true, extra);
    }

    public void initViews() {
        worksList = new ArrayList<>();

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, span assignments are recomputed on each scroll-state change, so
        // items of uneven height do not leave holes in the columns.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        mRecylerview.setLayoutManager(staggeredGridLayoutManager);
        mAdapter = new CommunityThemeAdapter2(getActivity(), R.layout.community_theme_adapter2, worksList);
        // The first 5 items skip the animation; later ones fade in from half opacity and grow from
        // half height.
        mAdapter.setNotDoAnimationCount(5);
        mAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1.0f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f)
                };
            }
        });
        mRecylerview.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls onLoadMoreRequested when the grid is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecylerview);
        mAdapter.setOnThemeClickListener(this);
    }

    /**
     * 刷新
     */
    public void onRefresh(RefreshLayout refreshlayout) {
        if (worksList != null) {
            if (mAdapter!=null){
                // Sets this fragment as the load-more listener again before the list restarts from
                // offset 0.
                mAdapter.setOnLoadMoreListener(this);
            }
            worksList.clear();
                mListSize = worksList.size();
                mAdapter.notifyDataSetChanged();
            loadData(refreshlayout);
        }
    }

    /**
     * Left empty, so a failed request leaves worksList and mListSize as they were.
     */
    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Lets lazyLoad fetch again once the view is recreated.
        isFirst = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     *  index 3: 删除作品
     * @param itemInfo
     */
    @Subscribe
    public void onEventMainThread(ItemInfo itemInfo) {
        int code = itemInfo.getCode();
        int id = itemInfo.getState();
            switch (itemInfo.getIndex()) {
                case 3:
                    // code is taken as a list position and state as an item id. The item is
                    // removed only if the position is in range and the id at that position
                    // matches, so a stale position removes nothing. mListSize is not reduced.
                    if (code >= 0 && code < worksList.size()) {
                        if (worksList.get(code).getId()==id){
                            worksList.remove(code);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
            }
    }

    @Override
    public void analysisData(String requesturl, Object json, int id) {
        if (requesturl.equals("COMMUNITY_FIND_LIST_URL")) {
            // Set on any response to this url, even an empty one, so lazyLoad will not fetch
            // again.
            isFirst = false;
            CommunityThemeBean bean = (CommunityThemeBean) json;
            CommunityThemeBean.AppendDataBean appendData = bean.getAppendData();
            List<CommunityThemeBean.AppendDataBean.ListBean> list = appendData.getList();
            if (list != null) {
                worksList.addAll(list);
            }
            if (worksList != null && worksList.size() != 0) {
                // An empty page on a list that already has items ends load-more. If both the list
                // and the page are empty, the adapter is not notified at all.
                if (list != null && list.size() == 0) {//返回的数据长度为0,提示没有更多
                    mAdapter.loadMoreEnd(true);
                } else {
                    int added = list == null ? 0 : list.size();
                    // Example: 1 header, and 10 added items bring worksList to 30; the insert
                    // starts at 1+30-10=21 for 10 rows, and mListSize becomes 30.
                    mAdapter.notifyItemRangeInserted(mAdapter.getHeaderLayoutCount() + worksList.size() - added, added);
                    mListSize = worksList.size();
                }
            }
        }
    }

    /**
     * 点击事件
     *
     * @param position
     */
    @Override
    public void themeOnClick(int position) {
        // contentType 1 opens the comment details screen and passes the position; any other value
        // opens the short-video player and passes ttId.
        if (worksList.get(position).getContentType()==1){
            startActivity(new Intent(getActivity(), CommunityCommentDetailsAndRecommendActivity.class)
                    .putExtra("videoType","1")
                    .putExtra("position",position)
                    .putExtra("tudId",worksList.get(position).getId()+""));
        }else {
            startActivity(new Intent(getActivity(), PlayShortVideoActivity.class)
                    .putExtra("tudId",worksList.get(position).getId()+"")
                    .putExtra("type","1")
                    .putExtra("ttId",ttId+""));
        }
    }
    /**
     * 刷新列表
     * @param itemInfo
     */
    public void refrish(ItemInfo itemInfo) {
        // Only index 1 adds an item. It is built from the ItemInfo fields and the current user's
        // alias and picture, put at the top, and not counted in mListSize.
        if (itemInfo!=null&&itemInfo.getIndex()==1){
            CommunityThemeBean.AppendDataBean.ListBean listBean = new CommunityThemeBean.AppendDataBean.ListBean();
            listBean.setCoverUrl(itemInfo.getDescription());
            listBean.setHdLookSum(itemInfo.getIconPath());
            listBean.setTitle(itemInfo.getName());
            listBean.setHeadImg(AppConfig.userUmsmallpic);
            listBean.setId(itemInfo.getState());
            listBean.setUserName(AppConfig.userUmalias);
            listBean.setContentType(itemInfo.getProgress());
            listBean.setImgHeight(itemInfo.getMaxSize());
            listBean.setImgWidth(itemInfo.getCurrentSize());
            worksList.add(0,listBean);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Passes the adapter as extra so the request layer can end the adapter's load-more state.
        loadData(mAdapter);
    }
}
