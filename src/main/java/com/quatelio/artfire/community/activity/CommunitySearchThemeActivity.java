/*
 * Provides a screen for searching community themes by keyword. It shows stored search history as
 * tags, sends a paged request for the typed, hinted or tapped keyword, and appends each returned
 * page of topics to a RecyclerView list. A new search comes from the keyboard search action, a
 * history tag tap, or a return with request code 200; each one clears topicList, sets pageStart to
 * 0 and calls requestTheme. Load-more instead sets pageStart to the current list size. Results
 * arrive in analysisData, which hides the start panel and shows the list, while history is kept in
 * SpUtils as one comma-joined string that loadSearchHistory turns back into tags.
 */
package com.quatelio.artfire.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.adapter.CommunityMoreThemeAdapter;
import com.quatelio.artfire.home.bean.CommunitySearchThemeBean;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TagViewFactory;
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

public class CommunitySearchThemeActivity extends BaseActivity implements View.OnClickListener, ResponseCallback{
    /**
     * Holds the stored history split on commas and is only refreshed by loadSearchHistory.
     */
    String[] historyArray = {};
    /**
     * Key under which SpUtils stores the comma-joined history string, newest keyword first.
     */
    String historyKey="community_search_theme";
    /**
     * In-memory copy of the stored history; the editor action prepends new keywords here and then
     * writes the whole string back under historyKey.
     */
    String searchHistory;
    @BindView(R.id.rl_search_del)
    RelativeLayout rlSearchDel;
    @BindView(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    //搜索控件
    @BindView(R.id.search_edit_2_on_search)
    EditText searchEdit2OnSearch;
    @BindView(R.id.cancel_bar_2_on_search)
    ImageView cancelBar2OnSearch;//带删除符号
    @BindView(R.id.search_bar_2_on_search)
    RelativeLayout searchBar2OnSearch;
    @BindView(R.id.search_text_1_on_search)
    TextView searchText1OnSearch;
    @BindView(R.id.search_bar_1_on_search)
    RelativeLayout searchBar1OnSearch;
    @BindView(R.id.search_title_rl)
    RelativeLayout searchTitleRl;
    /**
     * Optional intent extra shown as the box's hint; an empty search uses the hint as the keyword
     * only when the hint still equals this value.
     */
    private String searchKey;

    @BindView(R.id.rl_close) RelativeLayout rlClose;
    @BindView(R.id.rl_histoty) RelativeLayout rlHistoty;

    LayoutInflater inflater;
    @BindView(R.id.tv_finish) TextView tvFinish;
    private Context context;

    @BindView(R.id.m_recylerview)RecyclerView mRecylerview;
    @BindView(R.id.pull_home) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_search_start) LinearLayout llSearchStart;
    /**
     * Last searched keyword, reused by load-more and onActivityResult so that later pages and
     * reloads query the same term.
     */
    private String keyword;
    private HomeRequestsImpl netRequest;
    private HashMap<String,String> requestParams;
    private List<CommunitySearchThemeBean.AppendDataBean.TopicListBean> topicList;
    private CommunityMoreThemeAdapter themeAdapter;
    /**
     * Offset sent as "start": 0 for a new search, otherwise topicList.size(), so after two pages
     * of 5 the next request asks from 10.
     */
    int pageStart=0;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShowTitle(false);
        context=this;

        // These objects must exist before setupRecyclerView, because the adapter wraps this same
        // topicList instance, which later clear and addAll calls change in place.
        netRequest=new HomeRequestsImpl();
        requestParams=new HashMap<>();
        topicList = new ArrayList<CommunitySearchThemeBean.AppendDataBean.TopicListBean>();
        searchKey = getIntent().getStringExtra("searchKey");
        if(searchKey!=null){
            searchEdit2OnSearch.setHint(searchKey);
        }
        searchTitleRl.setVisibility(View.VISIBLE);
        searchBar2OnSearch.setVisibility(View.VISIBLE);
        searchBar1OnSearch.setVisibility(View.GONE);

        // Only load-more at the bottom is enabled; pull-to-refresh is off, so new searches come
        // only from the search box, tags or onActivityResult.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        this.inflater = LayoutInflater.from(this);
        loadSearchHistory();
        setupRecyclerView();
    }

    @Override
    public void wingetListener() {
        rlClose.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        searchBar2OnSearch.setOnClickListener(this);
        searchBar1OnSearch.setOnClickListener(this);
        rlSearchDel.setOnClickListener(this);
        cancelBar2OnSearch.setOnClickListener(this);
        //搜索框的键盘搜索键听
        searchEdit2OnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action is consumed (returns true); other actions return
                // false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty box: the hint is copied in only if it equals searchKey; otherwise the
                    // text stays empty, keyword keeps its previous value and that value is
                    // requested again.
                    if (searchEdit2OnSearch.getText().toString().trim().equals("")) {
                        if (searchEdit2OnSearch.getHint() != null && searchEdit2OnSearch.getHint().equals(searchKey)) {
                            searchEdit2OnSearch.setText(searchEdit2OnSearch.getHint());
                        }
                        if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
                            keyword=searchEdit2OnSearch.getText().toString().trim();
                            // The keyword is added only if it is not already an entry: with
                            // history "cat,dog", searching "fox" gives "fox,cat,dog", while
                            // searching "dog" leaves it unchanged.
                            if (!Arrays.asList(searchHistory.split(",")).contains(keyword)) {
                                if (TextUtils.isEmpty(searchHistory)) {
                                    searchHistory = keyword;
                                } else {
                                    searchHistory = keyword + ","+searchHistory;
                                }
                            }
                            SpUtils.put(context, historyKey, searchHistory);
                        }
                        // Clearing the list and offset makes the results replace the old ones
                        // instead of being appended after them.
                        topicList.clear();
                        pageStart=0;
                        themeAdapter.notifyDataSetChanged();
                        requestTheme(keyword,null);

                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }
                    } else {
                        // Typed text follows the same history update and fresh-search steps as the
                        // hint case above.
                        if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
                            keyword= searchEdit2OnSearch.getText().toString().trim();
                            if (!Arrays.asList(searchHistory.split(",")).contains(keyword)) {
                                if (TextUtils.isEmpty(searchHistory)) {
                                    searchHistory = keyword;
                                } else {
                                    searchHistory = keyword + ","+searchHistory;
                                }
                            }
                            SpUtils.put(context, historyKey, searchHistory);
                        }
                        topicList.clear();
                        pageStart=0;
                        themeAdapter.notifyDataSetChanged();
                        requestTheme(keyword,null);

                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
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
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The next page starts after the items already shown, e.g. 5 loaded items give
                // start 5.
                pageStart=topicList.size();
                requestTheme(keyword,refreshlayout);
            }
        });
    }

    //搜索历史标签
    private void loadSearchHistory() {
        // Old tags are removed first so that a rebuild after a clear or an update shows no stale
        // entries.
        flowlayoutSearchHistory.removeAllViews();
        TagViewFactory.tagLayoutParams(this);
        // The default "" means no history, which takes the else branch and hides both history
        // panels.
        searchHistory = SpUtils.get(this, historyKey,"").toString();
        if (!TextUtils.isEmpty(searchHistory)) {
            rlSearchDel.setVisibility(View.VISIBLE);
            rlHistoty.setVisibility(View.VISIBLE);

            historyArray = searchHistory.split(",");
            flowlayoutSearchHistory.setAdapter(new TagAdapter<String>(historyArray) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    return createView(parent,position,o);
                }

                public View createView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) CommunitySearchThemeActivity.this.inflater.inflate(R.layout.tag_flow_layout_item, CommunitySearchThemeActivity.this.flowlayoutSearchHistory, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }else{
            rlSearchDel.setVisibility(View.GONE);
            rlHistoty.setVisibility(View.GONE);
            historyArray = new String[0];
        }
        // The click listener captures this array, so a tapped position indexes the same entries
        // the tags were built from.
        final String[] finalHistoryArray = historyArray;
        flowlayoutSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a tag fills the box and starts a fresh search from offset 0; it does not
                // reorder or rewrite the stored history.
                keyword=  finalHistoryArray[position];
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                searchEdit2OnSearch.setText(keyword);
                topicList.clear();
                pageStart=0;
                themeAdapter.notifyDataSetChanged();
                requestTheme(keyword,null);
                return true;
            }
        });
    }

    /**
     * Reuses one parameter map, overwriting start, a fixed page length of 5 and keyword on each
     * call; the "COMMUNITY_SEARCH_THEME_URL" tag is what routes the response to analysisData.
     */
    private void requestTheme(String keyword,Object requestTag) {
        requestParams.put("start",""+pageStart);
        requestParams.put("length","5");
        requestParams.put("keyword",keyword);
        netRequest.traceCallbackWithParams(this,this,"COMMUNITY_SEARCH_THEME_URL",requestParams,true,true,true,requestTag);
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecylerview.setLayoutManager(layoutManager);
        // The adapter holds topicList by reference, so every change to the list is followed by
        // notifyDataSetChanged.
        themeAdapter= new CommunityMoreThemeAdapter(this, R.layout.community_more_theme_adapter,topicList);
        themeAdapter.setNotDoAnimationCount(5);
        mRecylerview.setAdapter(themeAdapter);
        mRecylerview.setHasFixedSize(true);
        mRecylerview.setNestedScrollingEnabled(false);
        mRecylerview.setFocusableInTouchMode(false);
        mRecylerview.requestFocus();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_search_theme;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    private void requestLabels(){
        HashMap<String,String> requestParams= new HashMap<String,String>();
        requestParams.put("type","2");
        netRequest.dispatchUrlWithParams(this,"QUREY_LABEL_URL",requestParams,true,true,false,null);
    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        // Only search-theme responses are handled; any other tag is ignored.
        if(tag.equals("COMMUNITY_SEARCH_THEME_URL")){
            llSearchStart.setVisibility(View.GONE);
            mRecylerview.setVisibility(View.VISIBLE);
            CommunitySearchThemeBean bean = (CommunitySearchThemeBean)response;
            List<CommunitySearchThemeBean.AppendDataBean.TopicListBean> dataBeans = bean.getAppendData().getTopicList();
            // A non-empty page is appended and load-more is re-enabled. An empty page marks
            // load-more finished, and the no-data text appears only if the list is still empty: an
            // empty first page shows it, but an empty third page after 10 items keeps those items
            // visible.
            if(dataBeans!=null&&dataBeans.size()>0){
                tvNoData.setVisibility(View.GONE);
                topicList.addAll(dataBeans);
                themeAdapter.notifyDataSetChanged();
                mRefreshLayout.setLoadmoreFinished(false);
            }else{
                if(dataBeans!=null&&dataBeans.size()<=0){
                    mRefreshLayout.setLoadmoreFinished(true);
                }
                if(topicList!=null&&topicList.size()<=0){
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_search_del:
                // Clearing the stored string and rebuilding leaves searchHistory empty, which
                // hides the history panels.
                SpUtils.put(context, historyKey, "");
                loadSearchHistory();
                break;
            case R.id.search_bar_1_on_search:
            case R.id.search_bar_2_on_search:
                // Shows the editable bar and focuses it, then toggles the soft keyboard once after
                // 300 ms on the Timer thread; the task cancels its own timer so it runs once.
                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();

                final Timer timer = new Timer();
                timer.schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer.cancel();
                    }
                }, 300);
                break;
            case R.id.rl_close:
                // Returns from the results to the start panel and clears the box; the history
                // reload picks up any keyword that was added.
                if(mRecylerview!=null&&mRecylerview.getVisibility()==View.VISIBLE){
                    llSearchStart.setVisibility(View.VISIBLE);
                    mRecylerview.setVisibility(View.GONE);
                }
                searchEdit2OnSearch.setText("");
                loadSearchHistory();
                break;
            case R.id.tv_finish:
                // When results are showing, the first tap returns to the start panel; otherwise
                // the activity finishes.
                if(mRecylerview!=null&&mRecylerview.getVisibility()==View.VISIBLE){
                    llSearchStart.setVisibility(View.VISIBLE);
                    mRecylerview.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                    searchEdit2OnSearch.setText("");
                }else{
                    finish();
                }
                loadSearchHistory();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 reloads the current keyword from offset 0, passing mRefreshLayout as
        // the request tag.
        if(requestCode==200){
            topicList.clear();
            pageStart=0;
            themeAdapter.notifyDataSetChanged();
            requestTheme(keyword,mRefreshLayout);
        }
    }
}
