/*
 * Searches other users by keyword and lets the user follow or unfollow them from the results. Each
 * edit of the search box clears the list and requests a page from offset 0. Pull-to-refresh does
 * the same, and load-more asks for the page that starts at the current list size. Replies come
 * back through the ResponseCallback methods, keyed by tag: search pages are appended to
 * searchResults, which the adapter shows, and follow replies update the row saved in
 * currentPosition. focusUser changes a row's isfocus before sending, and errorhandle puts it back
 * if the follow request fails.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.personalCenter.adapter.SelectContactsAdapter;
import com.quatelio.artfire.personalCenter.bean.IMAddFriendBean;
import com.quatelio.artfire.personalCenter.request.IMRequestImpl;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AddIMFriendActivity extends BaseActivity implements View.OnClickListener ,ResponseCallback{
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.lv_search)
    ListView lvSearch;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * These footer views are found in the inflated pull_to_foot layout in initViews, not bound by
     * ButterKnife.
     */
    LinearLayout pullToFoot;
    TextView noMoreText;

    private Context context;
    private IMRequestImpl requestHelper;
    private SelectContactsAdapter resultAdapter;
    /**
     * This is the adapter's backing list, and its size is also the paging offset sent as start.
     */
    private ArrayList<IMAddFriendBean.AppendDataBean.ListBean> searchResults;
    /**
     * The same map is reused for every search, and searchContacts clears it before filling it.
     */
    private HashMap<String, String> params;
    private HomeRequester friendApi;
    /**
     * Holds the last trimmed search text. Refresh and load-more reuse it and send nothing while it
     * is empty.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initViews, which uses mRefreshLayout and lvSearch.
        ButterKnife.bind(this);
        context = this;
        requestHelper = new IMRequestImpl();
        params = new HashMap<>();
        friendApi = new TalentPoolApiImpl();
        initViews();
    }

    private void initViews() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);

        searchResults = new ArrayList<>();

        // The adapter holds this same list object, so later clear or addAll calls followed by
        // notifyDataSetChanged are enough to refresh the rows.
        resultAdapter = new SelectContactsAdapter((Activity) context, searchResults);
        lvSearch.setAdapter(resultAdapter);

        //foot view
        View view = LayoutInflater.from(context).inflate(R.layout.pull_to_foot, null);
        pullToFoot = (LinearLayout) view.findViewById(R.id.pull_to_foot);
        noMoreText = (TextView) view.findViewById(R.id.tv_nomore);
        // The footer is inflated with no parent and added to the list here; analysisData later
        // fills tv_nomore and toggles pull_to_foot's visibility.
        lvSearch.addFooterView(view);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_imfriend;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_add_friend);
    }

    @Override
    public void wingetListener() {
        llParent.setOnClickListener(this);
        lvSearch.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // State 1 is SCROLL_STATE_TOUCH_SCROLL, so the soft keyboard is hidden as soon as
                // the user starts dragging the results.
                if (1 == i) {
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new search: the old rows go, and because the list is empty
                // right after clear() the footer is hidden on every edit.
                searchResults.clear();
                if (searchResults.size() == 0) pullToFoot.setVisibility(View.GONE);
                resultAdapter.notifyDataSetChanged();
                keyword = editable.toString().trim();
                // Ends any refresh or load-more still in progress, since the list it was filling
                // has just been cleared.
                if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadmore();
                if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();

                // Clearing the box to blank leaves an empty list and sends no request.
                if (!editable.toString().trim().equals("")) {
                    searchContacts(editable.toString().trim(), null);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on because analysisData turns it off when a search
                // finds nothing at all.
                mRefreshLayout.setEnableLoadmore(true);
                // Clearing first makes searchContacts send start 0.
                searchResults.clear();
                resultAdapter.notifyDataSetChanged();
                if (!keyword.equals("")) {
                    searchContacts(keyword, mRefreshLayout);
                }
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // start becomes the current row count, so with 20 rows shown the next request
                // sends start "20".
                if (!keyword.equals(""))
                    searchContacts(keyword, mRefreshLayout);
            }
        });
    }

    /**
     * 按关键字查询好友列表
     */
    public void searchContacts(String keyword, Object refreshView) {
        // The keyword parameter, not the field, is what gets sent. start comes from
        // searchResults.size(), so callers clear the list first for a fresh search.
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        params.put("start", searchResults.size() + "");
        params.put("length", AppConfig.allStudentPageSize);
        params.put("keyword", keyword);

        // The reply arrives in analysisData under "IM_ADD_CONTACTS_SEARCH". refreshView is null for
        // a typed search and the refresh layout for refresh or load-more.
        requestHelper.addFriend(this, "IM_ADD_CONTACTS_SEARCH", params,
                false, false, false, refreshView);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception exception, int id) {
        // A failed follow request puts back the isfocus flag that focusUser set before sending.
        if ("FOCUS_USER".equals(tag) && searchResults != null && searchResults.size() > currentPosition) {
            // A focusType of "0" had set isfocus to 1, so it goes back to 0; any other type goes
            // back to 1. Errors for the search tag change nothing here.
            searchResults.get(currentPosition).setIsfocus("0".equals(focusType) ? 0 : 1);
            resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void analysisData(String tag, Object result, int id) {
        if (tag.equals("IM_ADD_CONTACTS_SEARCH")) {
            // The search reply arrives already parsed as IMAddFriendBean, while the follow reply
            // below arrives as a raw JSON string.
            IMAddFriendBean friendBean = (IMAddFriendBean) result;

            List<IMAddFriendBean.AppendDataBean.ListBean> search = friendBean.getAppendData().getList();
            // An empty page ends paging. With nothing loaded yet, the footer shows the no-data
            // text and mRefreshLayout.setEnableLoadmore(false) is called. Otherwise the footer shows the
            // end-of-list text.
            if (search.size() == 0) {
                if (pullToFoot != null)
                {
                    if (searchResults.size() == 0) {
                        noMoreText.setText(getText(R.string.string_no_data));
                        mRefreshLayout.setEnableLoadmore(false);
                    } else {
                        noMoreText.setText(getText(R.string.not_data));
                    }
                    pullToFoot.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows are appended, so a load-more page follows the rows already shown.
                searchResults.addAll(search);
                resultAdapter.notifyDataSetChanged();
                pullToFoot.setVisibility(View.GONE);
            }
        } else if (tag.equals("FOCUS_USER")) {
            // Sets result code 200 on every follow reply, whatever happens to the row afterwards.
            setResult(200);
            try {
                JSONObject jsonObject = new JSONObject((String) result);
                if (jsonObject.has("appendData")) {
                    jsonObject = jsonObject.getJSONObject("appendData");
                    // A sameFocus of 1 in appendData sets the row's sameFocus to 1, and a missing
                    // key or any other value sets 0. A reply without appendData leaves sameFocus
                    // unchanged.
                    if (jsonObject.has("sameFocus") && jsonObject.getInt("sameFocus") == 1) {
                        searchResults.get(currentPosition).setSameFocus(1);
                    } else {
                        searchResults.get(currentPosition).setSameFocus(0);
                    }
                }
                // If parsing throws, this notify is skipped and the row keeps the isfocus set by
                // focusUser.
                resultAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only ll_parent is registered, so a tap on the background hides the soft keyboard.
        switch (v.getId()) {
            case R.id.ll_parent:
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
        }

    }

    /**
     * This state is shared between focusUser and its reply. Each call overwrites these fields, so
     * a reply is applied to the position stored by the latest focusUser call.
     */
    JSONObject focusParams;
    int currentPosition;
    String focusType;

    /**
     * 关注或取消关注
     * type 为 "0" 时先把当前位置的 isfocus 置 1，否则置 0，然后发送请求
     */
    public void focusUser(int position, String targetumiid, String type) {
        // Without login, nothing changes and only a toast is shown.
        if (DisplayUtils.isLogin()) {
            currentPosition = position;
            focusType = type;
            // The bounds check skips the local flip for an out-of-range position, but the request
            // is still sent.
            if (searchResults != null && searchResults.size() > position) {
                if (type != null && type.equals("0"))
                    searchResults.get(position).setIsfocus(1);
                else
                    searchResults.get(position).setIsfocus(0);
            }
            focusParams = new JSONObject();
            try {
                focusParams.put("umiid", AppConfig.userUmiid);
                focusParams.put("client", AppConfig.appType);
                focusParams.put("utoken", AppConfig.userUtoken);
                focusParams.put("targetumiid", targetumiid);
                focusParams.put("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posts the JSON body with tag FOCUS_USER. This activity is the callback, so the reply
            // lands in analysisData or errorhandle.
            friendApi.loadByType(this, "FOCUS_USER", focusParams.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }
}
