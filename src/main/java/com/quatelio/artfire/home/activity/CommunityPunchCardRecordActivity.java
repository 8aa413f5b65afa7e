/*
 * Shows check-in records (打卡记录) in a two-column staggered grid that supports load-more only, since
 * refresh is disabled. The tagId and targetUmiid extras from the launching intent go with every
 * page request, together with a start offset equal to the number of records already held.
 * Responses are appended to themeList, the adapter's own list; if no records arrive at all, the
 * grid is hidden and a no-data text is shown. Tapping an item opens either a comment detail screen
 * or the short-video player, depending on its content type.
 */
package com.quatelio.artfire.home.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.CommunityThemeAdapter2;
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.home.model.HomeRequestsImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*
* 打卡记录
* */
public class CommunityPunchCardRecordActivity extends BaseActivity implements ResponseCallback, CommunityThemeAdapter2.OnThemeClickListener {
    private Context mContext;
    private HomeRequestsImpl mCommunityModel;
    private HashMap<String, String> mParams;
    private CommunityThemeAdapter2 mAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Shared with the adapter, so changes here appear after notifyDataSetChanged; its size is the
     * next start offset.
     */
    private ArrayList<CommunityThemeBean.AppendDataBean.ListBean> themeList;
    /**
     * Read once from the launching intent and sent with every page request.
     */
    private String mTagId, mTargetUmiid;

    @BindView(R.id.recycle_view)
    RecyclerView mRecylerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Extras are read before initViews because initViews starts the first request, which sends
        // them.
        mTargetUmiid = getIntent().getStringExtra("targetUmiid");
        mTagId=getIntent().getStringExtra("tagId");
        mContext = this;
        initViews();
    }


    public void initViews() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        themeList = new ArrayList<>();
        mAdapter = new CommunityThemeAdapter2(mContext, R.layout.community_theme_adapter2, themeList);
        mAdapter.setNotDoAnimationCount(5);
        // Each item's load animation fades alpha and scales height from 0.5 to 1.
        mAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
                };
            }
        });
        mRecylerview.setAdapter(mAdapter);
        mAdapter.setOnThemeClickListener(this);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Asks the staggered layout to recompute which column each item sits in, so items
                // of unequal height can be laid out again after scrolling.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        mRecylerview.setLayoutManager(staggeredGridLayoutManager);
        mRecylerview.setHasFixedSize(true);
        mRecylerview.setNestedScrollingEnabled(false);
        mRecylerview.setFocusableInTouchMode(false);
        mRecylerview.requestFocus();
        // First page, with start "0" because themeList is still empty.
        loadData(null);
    }

    /**
     * 分页加载打卡记录
     */
    private void loadData(Object object) {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        if (mCommunityModel == null) {
            mCommunityModel = new HomeRequestsImpl();
        }
        // umiid is set only when userUmiid has text. Because the map is reused, a value sent once
        // stays in later requests.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            mParams.put("umiid", AppConfig.userUmiid);
        }
        mParams.put("length", AppConfig.discussListPageSize);//size
        // Offset from the records held, e.g. 10 records gives start "10"; refresh is off, so the
        // list never empties and the offset only grows.
        mParams.put("start", "" + themeList.size());//顺序0开始
        mParams.put("tagId", mTagId);
        mParams.put("targetUmiid", mTargetUmiid);
        // The cast holds because mContext is this activity.
        mCommunityModel.patchCallbackWithParams((Activity) mContext, this, "COMMUNITY_COMMENT_DETAIL_RECOMEND", mParams, true, true, false, object);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_punch_card_record);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_punch_card_record;
    }

    @Override
    public void wingetListener() {
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Passes the field rather than the callback argument; both name the layout whose
                // load-more was triggered.
                loadData(mRefreshLayout);
            }
        });

    }

    @Override
    public void themeOnClick(int position) {
        // position indexes themeList, so it must lie within the list; content type 1 opens the
        // detail screen and any other type opens the video player.
        if (themeList.get(position).getContentType() == 1) {
            startActivity(new Intent(mContext, CommunityCommentDetailsAndRecommendActivity.class).putExtra("videoType", "1").putExtra("position", position).putExtra("tudId", "" + themeList.get(position).getId()));
        } else {
            startActivity(new Intent(mContext, PlayShortVideoActivity.class).putExtra("tudId", "" + themeList.get(position).getId()).putExtra("type", "1"));
        }
    }

    @Override
    public void analysisData(String tag, Object object, int resultId) {
        if (tag.equals("COMMUNITY_COMMENT_DETAIL_RECOMEND")) {
            CommunityThemeBean commentBean = (CommunityThemeBean) object;
            List<CommunityThemeBean.AppendDataBean.ListBean> list = commentBean.getAppendData().getList();
            if (list != null) {
                themeList.addAll(list);
            }
            // Checked after appending: an empty first page (or a null one while nothing is held)
            // leaves size 0, ends load-more and swaps the grid for the no-data text; an empty
            // later page only ends load-more.
            if (themeList != null && themeList.size() == 0) {
                mAdapter.loadMoreEnd(true);
                mRefreshLayout.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else if (list != null && list.size() == 0) {
                mAdapter.loadMoreEnd(true);
            }
            // Runs on every matching response, even when nothing was added.
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int resultId) {

    }
}
