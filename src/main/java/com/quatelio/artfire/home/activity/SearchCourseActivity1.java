/*
 * Implements a course search screen with a saved search history. When the user submits a keyword
 * from the search box, the keyboard is hidden and the keyword is put at the front of a
 * comma-joined history string (searchData), which is saved with SpUtils. search() then sends the
 * request through SearchRequester with this activity as the ResponseCallback, and analysisData
 * puts the results into beanList, which MyCourseAdapter displays. showHistorySearch reloads the
 * history from storage into the TagFlowLayout, and tapping a tag runs the same search again.
 * itemClick opens a detail screen chosen by the tapped course's type.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.SearchRequester;
import com.quatelio.artfire.home.model.SearchRequesterImpl;
import com.quatelio.artfire.home.adapter.MyCourseAdapter;
import com.quatelio.artfire.home.bean.SearchHistorySearchBean;
import com.quatelio.artfire.personalCenter.bean.MyCourseBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SearchCourseActivity1 extends BaseActivity implements View.OnClickListener, ResponseCallback, MyCourseAdapter.OnItemClickListener {
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_cancel_search)
    ImageView ivCancelSearch;
    @BindView(R.id.list_search_course_boutique)
    MyListView lvBl;
    LayoutInflater mInflater;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.rl_histoty)
    RelativeLayout rlHistoty;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    /**
     * Last parsed response; analysisData replaces it on every result.
     */
    MyCourseBean searchCourseBean;
    private List<MyCourseBean.AppendDataBean.ListBean> beanList;
    private MyCourseAdapter myCourseAdapter;
    private SearchRequester searchCourseModel;
    private Map<String, String> params;
    SearchHistorySearchBean searchHistorySearchBean;
    /**
     * Keyword of the current search, set just before each search() call by the search box or a
     * history tag.
     */
    String keyword;
    /**
     * Saved history as one comma-separated string, newest first, e.g. "oil,piano".
     */
    String searchData;
    /**
     * Taken from the launching Intent and passed on unchanged as the "select" request parameter.
     */
    String select;
    private Context mContext;

    /**
     * Storage key under which SpUtils keeps searchData.
     */
    String SEARCH_KEY = "searchcourse";
    /**
     * History entries as last split, by showHistorySearch or a search. It starts empty so the
     * duplicate check works before any history exists.
     */
    String[] arr = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = SearchCourseActivity1.this;
        // initView must run before showHistorySearch, because the tag adapter built there inflates
        // through mInflater, which initView assigns.
        initView();
        showHistorySearch();
    }

    private void initView() {
        mInflater = LayoutInflater.from(this);
        isShowTitle(false);
        searchCourseModel = new SearchRequesterImpl();
        params = new HashMap<>();

        select = getIntent().getStringExtra("select");
        beanList = new ArrayList<>();
        // beanList is only cleared and added to afterwards, never reassigned, so
        // notifyDataSetChanged always refers to the list the adapter was given.
        myCourseAdapter = new MyCourseAdapter(mContext, beanList, "1", 0, "");
        lvBl.setAdapter(myCourseAdapter);
        myCourseAdapter.setItemClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's search action or a hardware Enter key; any other action
                // returns false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter press delivers both a down and an up event, and 1 is
                    // KeyEvent.ACTION_UP, so one press runs only one search; the down event is
                    // still consumed by the return true below.
                    if (event == null || event.getAction() == 1) {
                        View view = SearchCourseActivity1.this.getWindow().peekDecorView();//隐藏键盘
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        // Blank or whitespace-only input starts no search, but the action is still
                        // consumed.
                        if (etSearch.getText().toString().trim().length() > 0) {
                            keyword = etSearch.getText().toString().trim();
                            // Checked against arr, the history as last loaded or saved. A keyword
                            // already present is neither added again nor moved to the front.
                            if (!Arrays.asList(arr).contains(keyword)) {
                                if (TextUtils.isEmpty(searchData)) {
                                    searchData = keyword;
                                } else {
                                    // New keywords go first, e.g. keyword "oil" with searchData
                                    // "piano" gives "oil,piano" and arr {"oil","piano"}.
                                    searchData = keyword + "," + searchData;
                                }
                                arr = searchData.split(",");
                            }

                            // Saved even when the keyword was already in the history, in which
                            // case the stored value does not change.
                            SpUtils.put(SearchCourseActivity1.this, SEARCH_KEY, searchData);
                            //搜索
                            search();
                        }
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_search_course1;
    }

    @Override
    public void wingetListener() {
        etSearch.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        rlDel.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        rlHistoty.setOnClickListener(this);
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                // Makes the search box focusable and gives it focus when tapped.
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                break;
            case R.id.tv_finish:

                finish();
                break;
            case R.id.rl_close:
                // Clears the input and brings back the history panel, reloading the tags from
                // storage.
                etSearch.setText("");
                tvNoData.setVisibility(View.GONE);
                rlHistoty.setVisibility(View.VISIBLE);
                showHistorySearch();
                break;
            case R.id.rl_del:
                // Storing an empty string makes showHistorySearch below hide the delete control
                // and reset arr to empty.
                SpUtils.put(SearchCourseActivity1.this, SEARCH_KEY, "");
                showHistorySearch();
                break;
        }
    }

    //搜索
    private void search() {
        // Old results are removed before the request goes out, so analysisData adds the new
        // results to an empty list instead of to the previous ones.
        beanList.clear();
        myCourseAdapter.notifyDataSetChanged();
        // params is shared between calls, so it is cleared and rebuilt with the current keyword
        // and the saved session values each time.
        params.clear();
        params.put("keyword", "" + keyword);
        params.put("select", select);
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);
        params.put("umiid", AppConfig.userUmiid);
        // Results come back to this activity through analysisData, keyed by the "SEARCHCR" tag.
        searchCourseModel.loadMyCourses(SearchCourseActivity1.this, "SEARCHCR", params, true, true, true, null);
    }

    @Override
    public void analysisData(String url, Object response, int flag) {
        searchCourseBean = (MyCourseBean) response;
        // Results are added to beanList, which search() emptied, so after this the list holds just
        // this response.
        beanList.addAll(searchCourseBean.getAppendData().getList());

        // The history panel is hidden whenever a result arrives, and the no-data label shows only
        // when the returned list is empty.
        rlHistoty.setVisibility(View.GONE);
        if (searchCourseBean.getAppendData().getList().size() < 1) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        myCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int flag) {

    }

    //显示历史搜索
    private void showHistorySearch() {
        // Drops the previous tag views so that reloading does not stack duplicates.
        flowlayout.removeAllViews();
        TagViewFactory.tagLayoutParams(SearchCourseActivity1.this);
        // Missing history reads as "", which takes the else branch.
        searchData = SpUtils.get(SearchCourseActivity1.this, SEARCH_KEY, "").toString();
        if (!TextUtils.isEmpty(searchData)) {
            rlDel.setVisibility(View.VISIBLE);
            // The tags follow the stored order, so the most recent keyword appears first.
            arr = searchData.split(",");
            flowlayout.setAdapter(new TagAdapter<String>(arr) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tag_flow_layout_tv, flowlayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
        } else {
            rlDel.setVisibility(View.GONE);
            // Resets arr so that, after the history is deleted, the duplicate check in the search
            // box does not use old entries.
            arr = new String[0];
        }

        // The listener keeps this load's array, so tag positions keep matching the tags on screen
        // even after a later search reassigns arr.
        final String[] finalArr = arr;
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DebugLog.log("---", finalArr[position]);
                // Searching from a tag reuses the keyword and leaves the saved history unchanged.
                keyword = finalArr[position];
                etSearch.setText(keyword);
                search();
                return true;
            }
        });
    }

    @Override
    public void itemClick(int position) {
        if (beanList != null) {
            // Course type "1" opens BoutiqueDetailActivity and "2" opens SeriesDetailActivity2,
            // both with the id as "crid". For type "3", a column type of "1" opens
            // ArtListenActivity with "columnid" and any other column type opens
            // ArtListenListNewDetialsActivity with "crid". Any other course type opens nothing.
            if (beanList.get(position).getCoursetype().equals("1")) {
                startActivity(new Intent(mContext, BoutiqueDetailActivity.class).putExtra("crid", "" + beanList.get(position).getCourseid()));
            } else if (beanList.get(position).getCoursetype().equals("2")) {
                startActivity(new Intent(mContext, SeriesDetailActivity2.class).putExtra("crid", "" + beanList.get(position).getCourseid()));
            } else if (beanList.get(position).getCoursetype().equals("3")) {
                if (beanList.get(position).getColumnType().equals("1")) {
                    startActivity(new Intent(mContext, ArtListenActivity.class).putExtra("columnid", "" + beanList.get(position).getCourseid()));
                } else {
                    startActivity(new Intent(mContext, ArtListenListNewDetialsActivity.class).putExtra("crid", "" + beanList.get(position).getCourseid()));
                }
            }
        }
    }
}
