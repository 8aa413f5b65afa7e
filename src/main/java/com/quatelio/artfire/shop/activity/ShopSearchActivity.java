/*
 * Searches shop items by keyword and keeps the past keywords as one comma-joined string in
 * preferences. On start, the history panel is shown and the result list is hidden. A keyboard
 * search or a tap on a history tag clears shopList and calls searchShops. The response reaches
 * analysisData, which appends the page and swaps the history panel for the grid or an empty-state
 * text. Pull-to-refresh reloads from offset zero, and load-more asks for the next offset with the
 * stored keyword. loadHistory must run before any search so that lastKeyword holds the stored
 * string the editor listener splits.
 */
package com.quatelio.artfire.shop.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.adapter.RecycleGridBaseRight5Bottom5Decoration;
import com.quatelio.artfire.shop.adapter.ShopSearchAdapter;
import com.quatelio.artfire.shop.bean.ShopSearchBean;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

public class ShopSearchActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_histoty)
    LinearLayout llHistoty;
    @BindView(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    @BindView(R.id.rl_search_del)
    RelativeLayout rlSearchDel;

    private ShopApiImpl requestManager;
    LayoutInflater inflater;
    /**
     * Created on the first search and reused for every later request.
     */
    private HashMap<String, String> requestParams;
    private ShopSearchAdapter adapter;
    private Context context;
    /**
     * Last keyword submitted or picked from history. Refresh and load-more reuse it and do nothing
     * while it is null or empty.
     */
    private String keyword;
    /**
     * The same list instance the adapter renders. Its size is the start offset of the next
     * request.
     */
    private ArrayList<ShopSearchBean.AppendDataBean.ListBean> shopList;


    /**
     * Preference key under which the history string is stored.
     */
    String searchKey = "searchShop";
    String[] historyArray = new String[]{};
    /**
     * Whole history string, newest first, comma-separated. loadHistory sets it, and the editor
     * listener prepends new keywords to it.
     */
    String lastKeyword;

    @Override
    public String setTitle() {
        return "";
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because initViews and loadHistory read the @BindView fields.
        ButterKnife.bind(this);
        context = this;
        isShowTitle(false);
        initViews();
        // Sets lastKeyword, which the editor listener splits when a search is submitted.
        loadHistory();
        llHistoty.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }

    private void initViews() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        requestManager = new ShopApiImpl();
        inflater = LayoutInflater.from(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recycleView.setLayoutManager(gridLayoutManager);
        shopList = new ArrayList<>();
        recycleView.addItemDecoration(new RecycleGridBaseRight5Bottom5Decoration(context, 5));
        recycleView.setNestedScrollingEnabled(false);
        // The adapter shares shopList, so clearing or appending followed by notifyDataSetChanged
        // updates the grid.
        adapter = new ShopSearchAdapter(R.layout.shop_search_adapter, shopList, context);
        recycleView.setAdapter(adapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank or whitespace-only input returns false, leaving the action unconsumed.
                // Non-empty text updates keyword even when the action is not a search.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    keyword = etSearch.getText().toString().trim();
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // Emptying the list first makes searchShops send start "0".
                        shopList.clear();
                        adapter.notifyDataSetChanged();
                        searchShops(etSearch.getText().toString().trim(), null);
                        // A keyword already in the history is searched but not stored again. A
                        // keyword containing a comma becomes separate entries on the next load.
                        if (!Arrays.asList(lastKeyword.split(",")).contains(keyword)) {
                            if (TextUtils.isEmpty(lastKeyword)) {
                                lastKeyword = keyword;
                            } else {
                                // With history "b,a" and keyword "c", the stored string becomes
                                // "c,b,a".
                                lastKeyword = keyword + "," + lastKeyword;
                            }
                            // The tags on screen are not rebuilt here. New keywords appear only
                            // after loadHistory runs again, from rl_close or rl_search_del.
                            SpUtils.put(ShopSearchActivity.this.context, searchKey, lastKeyword);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void analysisData(String tag, Object result, int code) {
        // Only the search response is handled; other tags are ignored.
        if (tag.equals("SHOP_SEARCH_URL")) {
            ShopSearchBean bean = (ShopSearchBean) result;
            shopList.addAll(bean.getAppendData().getList());
            // Any search response hides the history panel.
            llHistoty.setVisibility(View.GONE);
            // An empty combined list means nothing matched, so the empty-state text replaces the
            // grid.
            if (shopList.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                tvNoFollow.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                // An empty page after earlier pages means the end was reached. Refresh and a
                // history-tag tap turn load-more back on.
                if (bean.getAppendData().getList().size() == 0) {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception exception, int code) {

    }

    /**
     * The start offset is the current list size. With 20 items loaded it sends "20", so a cleared
     * list requests the first page. requestParams is reused, so "umiid" keeps its old value when
     * AppConfig.userUmiid is later empty.
     */
    public void searchShops(String keyword, Object tag) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        requestParams.put("client", AppConfig.appType);
        requestParams.put("keyword", keyword);
        requestParams.put("start", "" + shopList.size());
        requestParams.put("length", AppConfig.courseDataPageSize);
        // The result comes back through analysisData under "SHOP_SEARCH_URL". The keyboard search
        // passes a null tag; refresh, load-more and history taps pass the refresh layout.
        requestManager.requestPut(this, this, ApiUrls.getSearchForHomeUrl, "SHOP_SEARCH_URL", requestParams, true, true, false, tag);
    }

    @Override
    public void wingetListener() {
        tvFinish.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        rlSearchDel.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        // Pull-to-refresh does nothing until a keyword has been searched or picked.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (keyword != null && !TextUtils.isEmpty(keyword)) {
                    // Re-enabled because the last page of a previous search may have switched it
                    // off.
                    mRefreshLayout.setEnableLoadmore(true);
                    shopList.clear();
                    adapter.notifyDataSetChanged();
                    searchShops(keyword, mRefreshLayout);
                }
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (keyword != null && !TextUtils.isEmpty(keyword)) {
                    // No clearing here, so the offset continues from the current list size.
                    searchShops(keyword, mRefreshLayout);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            // Returns to the history view: clears the text and results, shows the history panel
            // and rebuilds the tags so keywords stored since the last load appear.
            case R.id.rl_close:
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    etSearch.setText("");
                }
                shopList.clear();
                mRefreshLayout.setVisibility(View.GONE);
                tvNoFollow.setVisibility(View.GONE);
                llHistoty.setVisibility(View.VISIBLE);
                loadHistory();
                break;
            case R.id.rl_search_del:
                // An empty stored string means no history, so loadHistory then hides the delete
                // button and shows no tags.
                SpUtils.put(context, searchKey, "");
                loadHistory();
                break;
        }
    }

    private void loadHistory() {
        // Old tag views are removed before the adapter is replaced, so tags do not pile up on
        // reload.
        flowlayoutSearchHistory.removeAllViews();
        TagViewFactory.tagLayoutParams(ShopSearchActivity.this);

        // The "" default keeps lastKeyword non-null after this line, as the split in the editor
        // listener requires.
        lastKeyword = SpUtils.get(ShopSearchActivity.this, searchKey, "").toString();
        if (!TextUtils.isEmpty(lastKeyword)) {
            rlSearchDel.setVisibility(View.VISIBLE);
            // For "c,b,a" this gives three tags in that order, newest first.
            historyArray = lastKeyword.split(",");
            flowlayoutSearchHistory.setAdapter(new TagAdapter<String>(historyArray) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return createView(parent, position, s);
                }

                public View createView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) inflater.inflate(R.layout.tag_flow_layout_item, flowlayoutSearchHistory, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            rlSearchDel.setVisibility(View.GONE);
            historyArray = new String[]{};
        }
        // Captures the array built in this call, so a tag's position indexes the same array the
        // displayed tags came from.
        String[] historyItems = historyArray;
        flowlayoutSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View v, int position, FlowLayout parent) {
                // Selecting a tag runs a fresh search from offset zero, just like a keyboard
                // search, and shows the keyword in the field.
                keyword = historyItems[position];
                if (keyword != null && !TextUtils.isEmpty(keyword)) {
                    etSearch.setText(keyword);
                    mRefreshLayout.setEnableLoadmore(true);
                    shopList.clear();
                    adapter.notifyDataSetChanged();
                    searchShops(keyword, mRefreshLayout);
                }
                return true;
            }
        });
    }
}
