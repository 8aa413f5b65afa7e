/*
 * Runs a community theme search screen. A term comes from three places: the search field's search
 * action, a stored history tag, or a label picked from the label list. Each path clears themeList
 * and calls requestSearch, and the typed and label paths also prepend the term to a comma-joined
 * history kept through SpUtils. Responses come back through analysisData by tag: "QUREY_LABEL_URL"
 * fills the label list, and "SEARCH_URL" appends a page of themes to a two-column staggered grid.
 * Load-more sets pageStart to the list size, and requestSearch resets it to zero whenever
 * themeList is empty, so a new search must clear the list first.
 */
package com.quatelio.artfire.community.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.adapter.AddLabelAdapter;
import com.quatelio.artfire.home.adapter.CommunityThemeAdapter2;
import com.quatelio.artfire.home.bean.AddLabelBean;
import com.quatelio.artfire.home.bean.CommunityThemeBean;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 搜索界面
 */
public class CommunitySearchActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, AddLabelAdapter.TagSelectListener, CommunityThemeAdapter2.OnThemeClickListener {

    @BindView(R.id.list_search_data)
    MyListView listSearchData;
    @BindView(R.id.rl_search_del)
    RelativeLayout rlSearchDel;
    @BindView(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @BindView(R.id.search_edit_2_on_search)
    EditText searchEdit2OnSearch;
    @BindView(R.id.cancel_bar_2_on_search)
    ImageView cancelBar2OnSearch;
    @BindView(R.id.search_bar_2_on_search)
    RelativeLayout searchBar2OnSearch;
    @BindView(R.id.search_text_1_on_search)
    TextView searchText1OnSearch;
    @BindView(R.id.search_bar_1_on_search)
    RelativeLayout searchBar1OnSearch;
    @BindView(R.id.search_title_rl)
    RelativeLayout searchTitleRl;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.rl_histoty)
    RelativeLayout rlHistoty;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.m_recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.pull_home)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_search_start)
    LinearLayout llSearchStart;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;


    /**
     * Used by the history tag adapter to inflate each tag view; assigned in onCreate before
     * loadHistory runs.
     */
    LayoutInflater inflater;

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_search;
    }

    @Override
    public String setTitle() {
        // No title text is supplied; onCreate also calls isShowTitle(false).
        return null;
    }


    private Context context;
    private HomeRequestsImpl requestHelper;
    /**
     * Single parameter map shared by all searches; requestSearch fills it before each request.
     */
    private HashMap<String, String> requestParams;

    /**
     * Backs labelAdapter in listSearchData; the label response appends to it in analysisData.
     */
    private List<AddLabelBean.AppendDataBean.ListBean> labelList;
    AddLabelAdapter labelAdapter;
    /**
     * Backs the results grid; its size is both the adapter's item count and the next page offset
     * for load-more.
     */
    private ArrayList<CommunityThemeBean.AppendDataBean.ListBean> themeList;
    private CommunityThemeAdapter2 themeAdapter;

    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * The "searchKey" extra from the launching Intent, shown as the field's hint; a search action
     * on an empty field searches this value instead.
     */
    private String initialHint;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTitle(false);
        context = this;
        requestHelper = new HomeRequestsImpl();
        requestParams = new HashMap<>();
        labelList = new ArrayList<>();
        themeList = new ArrayList<>();

        labelAdapter = new AddLabelAdapter(this, labelList);
        listSearchData.setAdapter(labelAdapter);
        labelAdapter.setListener(this);
        // May be null when the launcher passes no searchKey; the hint is then left as the layout
        // defines it.
        initialHint = getIntent().getStringExtra("searchKey");

        if (initialHint != null) {
            searchEdit2OnSearch.setHint(initialHint);
        }
        // Shows the bar with the edit field and hides the other bar.
        searchTitleRl.setVisibility(View.VISIBLE);
        searchBar2OnSearch.setVisibility(View.VISIBLE);
        searchBar1OnSearch.setVisibility(View.GONE);

        // Results only page forward: pull-to-refresh is off, the footer's load-more is on, and the
        // footer height is set to 50.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        requestLabels();
        inflater = LayoutInflater.from(this);
        loadHistory();

        initRecyclerView();
    }

    @Override
    public void wingetListener() {
        rlClose.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        searchBar2OnSearch.setOnClickListener(this);
        searchBar1OnSearch.setOnClickListener(this);
        rlSearchDel.setOnClickListener(this);
        cancelBar2OnSearch.setOnClickListener(this);
        searchEdit2OnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); any other action returns
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!searchEdit2OnSearch.getText().toString().trim().equals("")) {
                        if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
                            // Non-blank input: the trimmed text becomes the shared keyword that
                            // load-more and onActivityResult reuse later.
                            keyword = searchEdit2OnSearch.getText().toString().trim();
                            // History is kept newest-first as one comma-joined string. For
                            // example, "b,a" followed by a search for "c" becomes "c,b,a". A term
                            // that is already in the history is not added again. A term
                            // containing a comma comes back as separate tags on reload.
                            if (!Arrays.asList(historyText.split(",")).contains(keyword)) {
                                if (TextUtils.isEmpty(historyText)) {
                                    historyText = keyword;
                                } else {
                                    historyText = keyword + "," + historyText;
                                }

                            }
                            // Written back even when the term was already present, in which case
                            // the stored string is unchanged.
                            SpUtils.put(context, historyKey, historyText);
                        }
                        // Emptying themeList first makes requestSearch restart from offset 0, so
                        // the new results replace the old ones.
                        themeList.clear();
                        themeAdapter.notifyDataSetChanged();
                        requestSearch(keyword, null);
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                    } else {
                        // Empty field: if the hint is still the launch hint, it is copied into the
                        // text and searched. For example, opened with searchKey "x" and the field
                        // left blank, this searches "x" and adds it to history.
                        if (searchEdit2OnSearch.getHint() != null && searchEdit2OnSearch.getHint().equals(initialHint)) {
                            searchEdit2OnSearch.setText(searchEdit2OnSearch.getHint());
                        }
                        if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
                            keyword = searchEdit2OnSearch.getText().toString().trim();

                            if (!Arrays.asList(historyText.split(",")).contains(keyword)) {
                                if (TextUtils.isEmpty(historyText)) {
                                    historyText = keyword;
                                } else {
                                    historyText = keyword + "," + historyText;
                                }

                        }
                            SpUtils.put(context, historyKey, historyText);
                        }
                        themeList.clear();
                        themeAdapter.notifyDataSetChanged();
                        requestSearch(keyword, null);
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Offset equals items already shown, e.g. 20 loaded themes request start 20;
                // themeList is not cleared here, so the next page is appended.
                pageStart = themeList.size();
                requestSearch(keyword, refreshLayout);
            }
        });

    }

    /**
     * This starts as an empty array so that tag clicks work before any history has been loaded.
     */
    String[] historyItems = new String[0];
    String historyText;
    String historyKey = "searchtag";

    /**
     * Rebuilds the history tags from the value saved in SpUtils and is the only place tags are
     * refreshed; a new search updates historyText and storage, but its tag appears only after
     * close, finish or delete call this again.
     */
    private void loadHistory() {
        // Clears tag views left from an earlier build before the new adapter is set.
        flowlayoutSearchHistory.removeAllViews();
        TagViewFactory.tagLayoutParams(this);
        // Defaults to an empty string, so a missing key behaves like cleared history.
        historyText = SpUtils.get(this, historyKey, "").toString();
        if (!TextUtils.isEmpty(historyText)) {
            // Non-empty history: shows the delete button and history panel and makes one tag per
            // comma-separated term.
            rlSearchDel.setVisibility(View.VISIBLE);
            rlHistoty.setVisibility(View.VISIBLE);
            historyItems = historyText.split(",");
            flowlayoutSearchHistory.setAdapter(new TagAdapter<String>(historyItems) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    return createTagView(parent, position, item);
                }

                public View createTagView(FlowLayout parent, int position, String item) {
                    TextView tv = (TextView) inflater.inflate(R.layout.tag_flow_layout_item, flowlayoutSearchHistory, false);
                    tv.setText(item);
                    return tv;
                }
            });
        } else {
            historyItems = new String[0];
            rlSearchDel.setVisibility(View.GONE);
            rlHistoty.setVisibility(View.GONE);
        }
        // This snapshot makes sure tag positions index the same array the adapter was built from.
        // When stored history is empty, historyItems is reset to an empty array.
        final String[] finalHistoryItems = historyItems;
        flowlayoutSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag click searches the stored term directly, without touching history, after
                // putting it in the field.
                keyword = finalHistoryItems[position];
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                searchEdit2OnSearch.setText(keyword);
                themeList.clear();
                themeAdapter.notifyDataSetChanged();
                requestSearch(keyword, null);
                return true;
            }
        });
    }

    String keyword;
    int pageStart = 0;

    /**
     * Sends one search page request for keyword2 at pageStart. objectRefresh is passed through to
     * the request helper: it is the footer's RefreshLayout from load-more, mRefreshLayout from
     * onActivityResult, and null from the other paths.
     */
    private void requestSearch(String keyword2, Object objectRefresh) {
        // 列表已清空时从头开始请求
        if (themeList.isEmpty()) {
            pageStart = 0;
        }
        // requestParams is one map reused across calls. A key put here stays in later requests
        // even after userUmiid turns empty. start and keyWord are overwritten on every call.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        // Page length comes from AppConfig; start is sent as a string, e.g. pageStart 40 becomes
        // "40".
        requestParams.put("length", AppConfig.discussListPageSize);
        requestParams.put("start", "" + pageStart);
        requestParams.put("keyWord", keyword2);
        // The "SEARCH_URL" tag must match the one analysisData checks, or the response is not
        // handled.
        requestHelper.deleteFragmentWithParams((Activity) context, (BaseFragment) null, "SEARCH_URL", requestParams, true, true, false, objectRefresh);
    }

    /**
     * Creates themeAdapter over themeList, adds a fade-and-stretch load animation, and lays
     * results out in two vertical staggered columns.
     */
    public void initRecyclerView() {

        themeAdapter = new CommunityThemeAdapter2(
                context, R.layout.community_theme_adapter, themeList);
        themeAdapter.setNotDoAnimationCount(5);
        themeAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                // Each animated item goes from half opacity and half vertical scale to full.
                return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)};
            }
        });
        mRecylerview.setAdapter(themeAdapter);
        themeAdapter.setOnThemeClickListener(this);
        // Kept in a field so the scroll listener below can reach it.
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 滚动状态变化时重新分配瀑布流的列
        mRecylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                gridLayoutManager.invalidateSpanAssignments();
            }
        });
        mRecylerview.setLayoutManager(gridLayoutManager);
        mRecylerview.setHasFixedSize(true);
        mRecylerview.setNestedScrollingEnabled(false);
        mRecylerview.setFocusableInTouchMode(false);
        mRecylerview.requestFocus();

    }


    /**
     * Asks for the labels shown in listSearchData with a fixed type parameter and is called only
     * from onCreate; the response arrives in analysisData under "QUREY_LABEL_URL".
     */
    private void requestLabels() {
        HashMap<String, String> labels = new HashMap<>();
        labels.put("type", "2");
        requestHelper.dispatchUrlWithParams(this, "QUREY_LABEL_URL", labels, true, true, false, null);
    }

    @Override
    public void analysisData(String tag, Object responseContent, int id) {
        if (tag.equals("QUREY_LABEL_URL")) {
            AddLabelBean addLabelBean = (AddLabelBean) responseContent;
            // Appended, not replaced, so each label response adds to the list.
            labelList.addAll(addLabelBean.getAppendData().getList());
            labelAdapter.notifyDataSetChanged();
        } else if (tag.equals("SEARCH_URL")) {
            // Any search response, even an empty one, swaps the start panel for the results grid.
            llSearchStart.setVisibility(View.GONE);
            mRecylerview.setVisibility(View.VISIBLE);
            CommunityThemeBean communityConcurChoose = (CommunityThemeBean) responseContent;
            List<CommunityThemeBean.AppendDataBean.ListBean> listData = communityConcurChoose.getAppendData().getList();

            // A non-empty page is appended, the end-of-list footer is hidden, and load-more is
            // re-enabled for the next page.
            if (listData != null && listData.size() > 0) {
                themeList.addAll(listData);
                themeAdapter.notifyDataSetChanged();
                pullToFoot.setVisibility(View.GONE);
                mRefreshLayout.setLoadmoreFinished(false);
            } else {
                // An empty or null page shows the end-of-list footer. Only a non-null empty list
                // marks load-more finished, so a null list leaves paging as it was.
                if (mRecylerview.getVisibility() == View.VISIBLE) {
                    pullToFoot.setVisibility(View.VISIBLE);
                }
                if (listData != null && listData.size() <= 0) {
                    mRefreshLayout.setLoadmoreFinished(true);
                }
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
                // From the results grid, close returns to the start panel and hides the end
                // footer; in every case it clears the field.
                if (mRecylerview != null && mRecylerview.getVisibility() == View.VISIBLE) {
                    pullToFoot.setVisibility(View.GONE);
                    llSearchStart.setVisibility(View.VISIBLE);
                    mRecylerview.setVisibility(View.GONE);
                }
                searchEdit2OnSearch.setText("");
                loadHistory();
                break;
            case R.id.rl_search_del:
                // Storing an empty string clears history; loadHistory then hides the history panel
                // and delete button.
                SpUtils.put(context, historyKey, "");
                loadHistory();
                break;
            case R.id.tv_finish:
                // Finish steps back from results to the start panel first; only a press from the
                // start panel closes the activity.
                if (mRecylerview != null && mRecylerview.getVisibility() == View.VISIBLE) {
                    llSearchStart.setVisibility(View.VISIBLE);
                    mRecylerview.setVisibility(View.GONE);
                    pullToFoot.setVisibility(View.GONE);
                } else
                    finish();
                loadHistory();
                break;
            case R.id.search_bar_1_on_search:
                // Shows the edit bar, focuses the field, and toggles the soft keyboard 300 ms
                // later on a Timer thread; the task cancels its own timer after one run.
                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        InputMethodManager inputManager =
                                (InputMethodManager) CommunitySearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer.cancel();
                    }
                }, 300);
                break;

            case R.id.search_bar_2_on_search:
                // Same steps as the other bar, so tapping either one brings up the edit field and
                // keyboard.
                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                final Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) CommunitySearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer1.cancel();
                    }
                }, 300);
                break;
        }
    }

    @Override
    public void onTagFlowLayoutItemClick(int index, String name, int labelCount) {
        keyword = name;
        searchEdit2OnSearch.setText(name);
        if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
            keyword = searchEdit2OnSearch.getText().toString().trim();
            if (!Arrays.asList(historyText.split(",")).contains(keyword)) {
                if (TextUtils.isEmpty(historyText)) {
                    historyText = keyword;
                } else {
                    historyText = keyword + "," + historyText;
                }

            }
            SpUtils.put(context, historyKey, historyText);
        }
        searchEdit2OnSearch.setFocusable(true);
        searchEdit2OnSearch.setFocusableInTouchMode(true);
        searchEdit2OnSearch.requestFocus();
        searchEdit2OnSearch.setText(keyword);
        themeList.clear();
        themeAdapter.notifyDataSetChanged();
        requestSearch(keyword, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            //加载最新数据
            themeList.clear();
            themeAdapter.notifyDataSetChanged();
            requestSearch(keyword, mRefreshLayout);
        }
    }

    @Override
    public void themeOnClick(int position) {
        startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class).
                putExtra("videoType", "1").
                putExtra("position", position).
                putExtra("tudId", "" + themeList.get(position).getId()));
    }

}
