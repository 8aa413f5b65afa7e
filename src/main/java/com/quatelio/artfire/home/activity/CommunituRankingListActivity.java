/*
 * Shows a community tag's leaderboard: a three-place podium plus a paged list, optionally headed
 * by the signed-in user's own entry. loadData fills a reused parameter map whose start offset
 * comes from the list's size and sends it under the tag CONMMUNITY_RANKING_LIST; analysisData
 * receives each page. Only the first response fills the podium and may put the own entry first,
 * while every response appends rows and an empty page turns load-more off. The list is shared with
 * the adapter, so each change is followed by notifyDataSetChanged. Taps open a user's home or
 * check-in record.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.CommunituRankingListAdapter;
import com.quatelio.artfire.home.bean.CommunituRankingListBean;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 社区排行榜
 */
public class CommunituRankingListActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, CommunituRankingListAdapter.RankItemListener {
    /**
     * Podium slot 1 shows entry 0 of the response's top list, slot 2 entry 1 and slot 3 entry 2;
     * each avatar opens that user's home.
     */
    @BindView(R.id.iv_top_rank1)
    ImageView ivTopRank1;
    @BindView(R.id.tv_top_name1)
    TextView tvTopName1;
    @BindView(R.id.tv_works_num1)
    TextView tvWorksNum1;
    @BindView(R.id.tv_check_in_day1)
    TextView tvCheckInDay1;
    @BindView(R.id.iv_top_rank2)
    ImageView ivTopRank2;
    @BindView(R.id.tv_top_name2)
    TextView tvTopName2;
    @BindView(R.id.tv_works_num2)
    TextView tvWorksNum2;
    @BindView(R.id.tv_check_in_day2)
    TextView tvCheckInDay2;
    @BindView(R.id.iv_top_rank3)
    ImageView ivTopRank3;
    @BindView(R.id.tv_top_name3)
    TextView tvTopName3;
    @BindView(R.id.tv_works_num3)
    TextView tvWorksNum3;
    @BindView(R.id.tv_check_in_day3)
    TextView tvCheckInDay3;
    /**
     * Shows mCommunituRankingList through mAdapter; tapping a row calls onRankItem.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * Tag id from the launching intent; it is sent with every request and passed on to the
     * check-in record screen.
     */
    private String mTagId;

    private Context mContext;
    private CommunituRankingListAdapter mAdapter;
    private HashMap<String, String> mParam;
    private HomeRequestsImpl mCommunityModel;
    /**
     * The adapter holds this same list object, so changes reach the screen after
     * notifyDataSetChanged; when mSelfAdded is true, index 0 is the own entry and the rest are
     * server rows.
     */
    private ArrayList<CommunituRankingListBean.AppendDataBean.ListBean> mCommunituRankingList;
    /**
     * Most recent response, replaced with every page; onClick reads its top list, so taps before
     * the first response do nothing.
     */
    private CommunituRankingListBean myShopOrderBean;
    @BindView(R.id.cv_rank_center)
    CardView cvRankCenter;
    /**
     * Day panels open check-in records: left for top entry 1, center for entry 0, right for entry
     * 2.
     */
    @BindView(R.id.ll_day_right)
    LinearLayout llDayRight;

    @BindView(R.id.ll_day_center)
    LinearLayout llDayCenter;
    @BindView(R.id.ll_day_left)
    LinearLayout llDayLeft;
    /**
     * Pull-down refresh is switched off in initView; load-more pages through the list.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Cleared once the first response is handled and set back nowhere, so only that response fills
     * the podium and may add the own entry.
     */
    private boolean isFirst = true;

    /**
     * Set when the own entry was put at index 0; loadData then subtracts one from the start
     * offset, and a refresh clears it along with the list.
     */
    private boolean mSelfAdded = false;

    /**
     * Starts this screen for the given tag; the id travels as the tagId extra and nothing is
     * returned.
     */
    public static void getInstance(Context context, String tagId) {
        Intent intent = new Intent(context, CommunituRankingListActivity.class);
        intent.putExtra("tagId", tagId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which touches the bound views.
        ButterKnife.bind(this);
        mTagId = getIntent().getStringExtra("tagId");
        mContext = this;
        // initView builds the layout manager from mContext, so mContext has to be assigned first.
        initView();
    }

    private void initView() {
        // Only load-more is active; its listener in wingetListener fetches the next page.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        mCommunituRankingList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // The adapter receives the list itself, so later add, addAll and clear calls change what
        // it shows.
        mAdapter = new CommunituRankingListAdapter(this, R.layout.community_ranking_list_adapter, mCommunituRankingList);
        mAdapter.setRankItemListener(this);
        recycleView.setAdapter(mAdapter);
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setFocusableInTouchMode(false);
        recycleView.requestFocus();
        // First page: the list is empty and mSelfAdded is false, so start is 0, and no
        // RefreshLayout is passed.
        loadData(null);
    }

    /**
     * refresh is the RefreshLayout that asked for this page, or null for the first load; here it
     * is only forwarded to the request.
     */
    private void loadData(Object refresh) {
        // The request model is created on the first call and reused after that.
        if (mCommunityModel == null) {
            mCommunityModel = new HomeRequestsImpl();
        }
        // mParam is reused across requests. Every key is overwritten each time except umiid, which
        // keeps an earlier value if userUmiid has since become empty.
        if (mParam == null) {
            mParam = new HashMap<String, String>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            mParam.put("umiid", AppConfig.userUmiid);
        }
        // This is true only while the own entry actually sits at the head of mCommunituRankingList.
        if (mSelfAdded) {
            // the own entry sits at the head of the list and is not part of the server's paging
            mParam.put("start", "" + (mCommunituRankingList.size() > 0 ? mCommunituRankingList.size() - 1 : 0));
        } else {
            // start counts only server rows: with no own entry and 20 rows loaded, start is 20;
            // with the own entry plus 20 rows, size 21 gives start 20 as well.
            mParam.put("start", "" + mCommunituRankingList.size());
        }
        mParam.put("tagId", "" + mTagId);
        // The page size is AppConfig.discussListPageSize.
        mParam.put("length", AppConfig.discussListPageSize);

        // The tag string is what analysisData compares to recognise this response.
        mCommunityModel.headCallbackWithParams(this, this, "CONMMUNITY_RANKING_LIST", mParam, true, true, false, refresh);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_community_rank);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_communitu_ranking_list;
    }

    /**
     * Wires the podium avatars and day panels to onClick and the refresh layout's callbacks to
     * loadData.
     */
    @Override
    public void wingetListener() {

        llDayRight.setOnClickListener(this);
        llDayCenter.setOnClickListener(this);
        llDayLeft.setOnClickListener(this);
        ivTopRank1.setOnClickListener(this);
        ivTopRank2.setOnClickListener(this);
        ivTopRank3.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // An empty page may have switched load-more off, so it is turned back on for the
                // new run.
                mRefreshLayout.setEnableLoadmore(true);
                mCommunituRankingList.clear();
                // The own entry left with the cleared list; without resetting the flag, start
                // would come out one short once server rows arrive, e.g. 19 after 20 rows.
                mSelfAdded = false;
                // The adapter is told before the request so the old rows disappear at once.
                mAdapter.notifyDataSetChanged();
                loadData(refreshlayout);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The offset comes from the current list size, so each call asks for the rows
                // after those already shown.
                loadData(refreshlayout);
            }
        });
    }

    /**
     * Handles successful responses; only the CONMMUNITY_RANKING_LIST tag is processed.
     */
    @Override
    public void analysisData(String tag, Object result, int id) {
        if (tag.equals("CONMMUNITY_RANKING_LIST")) {
            myShopOrderBean = (CommunituRankingListBean) result;
            if (isFirst) {
                // Podium slot i is filled only when top has more than i entries and entry i is
                // non-null; slots without data keep what the layout shows.
                if (myShopOrderBean.getAppendData().getTop() != null && myShopOrderBean.getAppendData().getTop().size() > 0) {
                    if (myShopOrderBean.getAppendData().getTop().get(0) != null) {
                        ImageLoader2.loadCircleAvatar(myShopOrderBean.getAppendData().getTop().get(0).getHeadImg(), ivTopRank1);
                        tvTopName1.setText(myShopOrderBean.getAppendData().getTop().get(0).getName());
                        // Prefixing an empty string passes text to setText, so even an int count
                        // is displayed rather than looked up as a resource id.
                        tvWorksNum1.setText("" + myShopOrderBean.getAppendData().getTop().get(0).getWorks());
                        tvCheckInDay1.setText("" + myShopOrderBean.getAppendData().getTop().get(0).getDays());
                    }

                    if (myShopOrderBean.getAppendData().getTop() != null && myShopOrderBean.getAppendData().getTop().size() > 1) {
                        if (myShopOrderBean.getAppendData().getTop().get(1) != null) {
                            ImageLoader2.loadCircleAvatar(myShopOrderBean.getAppendData().getTop().get(1).getHeadImg(), ivTopRank2);
                            tvTopName2.setText(myShopOrderBean.getAppendData().getTop().get(1).getName());
                            tvWorksNum2.setText("" + myShopOrderBean.getAppendData().getTop().get(1).getWorks());
                            tvCheckInDay2.setText("" + myShopOrderBean.getAppendData().getTop().get(1).getDays());
                        }
                    }
                    if (myShopOrderBean.getAppendData().getTop() != null && myShopOrderBean.getAppendData().getTop().size() > 2) {
                        if (myShopOrderBean.getAppendData().getTop().get(2) != null) {
                            ImageLoader2.loadCircleAvatar(myShopOrderBean.getAppendData().getTop().get(2).getHeadImg(), ivTopRank3);
                            tvTopName3.setText(myShopOrderBean.getAppendData().getTop().get(2).getName());
                            tvWorksNum3.setText("" + myShopOrderBean.getAppendData().getTop().get(2).getWorks());
                            tvCheckInDay3.setText("" + myShopOrderBean.getAppendData().getTop().get(2).getDays());
                        }
                    }
                }
                // The own entry is shown only when isShowMe is 1 and self is present; it is copied
                // into a ListBean so the adapter renders it like any other row.
                if (myShopOrderBean.getAppendData().getIsShowMe() == 1 && myShopOrderBean.getAppendData().getSelf() != null) {
                    CommunituRankingListBean.AppendDataBean.SelfBean self = myShopOrderBean.getAppendData().getSelf();
                    CommunituRankingListBean.AppendDataBean.ListBean listBean = new CommunituRankingListBean.AppendDataBean.ListBean();
                    listBean.setDays(self.getDays());
                    listBean.setHeadImg(self.getHeadImg());
                    listBean.setName(self.getName());
                    listBean.setRank(self.getRank());
                    listBean.setUmiid(self.getUmiid());
                    listBean.setWorks(self.getWorks());
                    // An own entry without a head image is not added and mSelfAdded stays false,
                    // keeping the start offset equal to the list size.
                    if (self.getHeadImg() != null) {
                        mCommunituRankingList.add(listBean);
                        mSelfAdded = true;
                    }


                }
                isFirst = false;
            }

            // Every response, the first included, appends its rows after any own entry.
            List<CommunituRankingListBean.AppendDataBean.ListBean> list = myShopOrderBean.getAppendData().getList();
            // An empty page marks the end: load-more stays off until a refresh turns it back on.
            if (list.size() <= 0) {
                mRefreshLayout.setEnableLoadmore(false);
            } else {
                mCommunituRankingList.addAll(list);

            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    /**
     * position indexes mCommunituRankingList directly, so when the own entry is present, position
     * 0 opens its record.
     */
    @Override
    public void onRankItem(int position) {
        mContext.startActivity(new Intent(mContext, CommunityPunchCardRecordActivity.class)
                .putExtra("tagId", mTagId)
                .putExtra("targetUmiid", "" + mCommunituRankingList.get(position).getUmiid())
        );
    }

    /**
     * Avatars open the user's home and day panels open that user's check-in record for mTagId;
     * each case first checks that top holds the needed entry.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_top_rank2://第二名
                if (myShopOrderBean != null && myShopOrderBean.getAppendData().getTop() != null && myShopOrderBean.getAppendData().getTop().size() > 1 && myShopOrderBean.getAppendData().getTop().get(1) != null) {
                    UserHomeLauncher.startUserHome(mContext, "" + myShopOrderBean.getAppendData().getTop().get(1).getUmiid());
                }
                break;
            case R.id.iv_top_rank1://第一名
                if (myShopOrderBean != null && myShopOrderBean.getAppendData().getTop() != null && myShopOrderBean.getAppendData().getTop().size() > 0 && myShopOrderBean.getAppendData().getTop().get(0) != null) {
                    UserHomeLauncher.startUserHome(mContext, "" + myShopOrderBean.getAppendData().getTop().get(0).getUmiid());
                }
                break;
            case R.id.iv_top_rank3://第三名
                if (myShopOrderBean != null && myShopOrderBean.getAppendData().getTop() != null && myShopOrderBean.getAppendData().getTop().size() > 2 && myShopOrderBean.getAppendData().getTop().get(2) != null) {
                    UserHomeLauncher.startUserHome(mContext, "" + myShopOrderBean.getAppendData().getTop().get(2).getUmiid());
                }
                break;
            // The left panel belongs to second place, the center to first and the right to third.
            case R.id.ll_day_left:
                if (myShopOrderBean != null && myShopOrderBean.getAppendData().getTop() != null && myShopOrderBean.getAppendData().getTop().size() > 1 && myShopOrderBean.getAppendData().getTop().get(1) != null) {
                    mContext.startActivity(new Intent(mContext, CommunityPunchCardRecordActivity.class)
                            .putExtra("tagId", mTagId)
                            .putExtra("targetUmiid", "" + myShopOrderBean.getAppendData().getTop().get(1).getUmiid())
                    );
                }

                break;
            case R.id.ll_day_center:
                if (myShopOrderBean != null && myShopOrderBean.getAppendData().getTop() != null && myShopOrderBean.getAppendData().getTop().size() > 0 && myShopOrderBean.getAppendData().getTop().get(0) != null) {
                    mContext.startActivity(new Intent(mContext, CommunityPunchCardRecordActivity.class)
                            .putExtra("tagId", mTagId)
                            .putExtra("targetUmiid", "" + myShopOrderBean.getAppendData().getTop().get(0).getUmiid())
                    );
                }
                break;
            case R.id.ll_day_right:
                if (myShopOrderBean != null && myShopOrderBean.getAppendData().getTop() != null && myShopOrderBean.getAppendData().getTop().size() > 2 && myShopOrderBean.getAppendData().getTop().get(2) != null) {
                    mContext.startActivity(new Intent(mContext, CommunityPunchCardRecordActivity.class)
                            .putExtra("tagId", mTagId)
                            .putExtra("targetUmiid", "" + myShopOrderBean.getAppendData().getTop().get(2).getUmiid())
                    );
                }
                break;
        }
    }
}
