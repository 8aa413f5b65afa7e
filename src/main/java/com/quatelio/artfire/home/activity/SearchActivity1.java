/*
 * Runs a course search screen that starts on a history view and switches to a paged result list.
 * On open it asks for page data (a hint text and topic modules) and draws the saved search history
 * as tags, read from a comma-joined string in storage. A keyword can come from the keyboard, a
 * history tag or a module tag. Each path sets the shared keyword and calls search, which sends a
 * request whose start offset is the number of rows already held. Results come back through
 * analysisData, split by request tag, and are appended to beanList; tapping a row opens a detail
 * screen chosen by course type.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.SearchDataRequester;
import com.quatelio.artfire.home.model.SearchDataRequesterImpl;
import com.quatelio.artfire.home.model.SearchRequesterImpl;
import com.quatelio.artfire.home.adapter.MyCourseAdapter;
import com.quatelio.artfire.home.adapter.SearchAdapter;
import com.quatelio.artfire.home.bean.SearchDataBean;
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
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Acts as its own click listener, as the network callback (analysisData on success, errorhandle on
 * failure) and as the item-click listener for both adapters, so every user and network event lands
 * in this class.
 */
public class SearchActivity1 extends BaseActivity implements View.OnClickListener, ResponseCallback, MyCourseAdapter.OnItemClickListener, SearchAdapter.SearchItemClickListener {
    @BindView(R.id.tv_finish)
    TextView tvFinish;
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
    @BindView(R.id.list_search_data)
    MyListView listSearchData;
    @BindView(R.id.rl_search_bg)
    LinearLayout rlSearchBg;
    @BindView(R.id.sv_parent)
    ScrollView svParent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_search_del)
    RelativeLayout rlSearchDel;
    @BindView(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @BindView(R.id.ll_course)
    RelativeLayout llCourse;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.list_opencourse)
    ListView listOpencourse;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_histoty)
    RelativeLayout rlHistoty;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Set from the list footer layout and not read again in this class.
     */
    private TextView tvNomore;
    LayoutInflater mInflater;
    /**
     * Footer row added under the result list; search hides it, and it is shown once a page comes
     * back empty.
     */
    private LinearLayout pullToFoot;
    /**
     * Key for the history, stored as one comma-joined string with the newest keyword first, for
     * example "ink,oil".
     */
    String SEARCH_KEY = "searchcourse";
    private Context mContext;
    private String keyword;
    private Map<String, String> params;
    private Map<String, String> paramsSearchData;
    private SearchDataRequester model;
    /**
     * Result rows gathered across pages and shared by reference with myCourseAdapter, so it is
     * cleared and appended but never replaced. Its size is the start offset of the next page.
     */
    private List<MyCourseBean.AppendDataBean.ListBean> beanList;
    private MyCourseAdapter myCourseAdapter;
    private SearchRequesterImpl searchCourseModel;
    /**
     * Modules from the page-data reply, shown by searchAdapter; the adapter holds this same list.
     */
    List<SearchDataBean.AppendDataBean.ModulesBean> modulesBeanList;
    SearchAdapter searchAdapter;
    /**
     * History string as last read from storage, then extended when the keyboard submits a new
     * keyword.
     */
    String searchData;
    SearchDataBean searchDataBean;
    /**
     * History split into tags; a tag click reads it by position, so it must match what the flow
     * layout shows.
     */
    String[] arr = {};
    /**
     * Picks where a keyboard search goes: "1" searches here, while "2" and "3" open list screens.
     */
    private String type = "1";
    /**
     * Optional "select" extra from the launching intent, sent with every search request when it is
     * not empty.
     */
    private String mSelect;
    @Override
    public int setLayoutId() {
        return R.layout.activity_search1;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Kept as a field so that listeners and the item-click code can build intents and inflate
        // views with it.
        mContext = this;
        // init must run before showHistorySearch, because the tag adapter's getView uses
        // mInflater, which init sets.
        init();

        showHistorySearch();
    }


    /**
     * Rebuilds the history tags from storage. For example, "oil,sketch" gives arr
     * ["oil","sketch"], two tags and a visible delete row. An empty string leaves no tags, hides
     * the delete row and sets no new adapter.
     */
    private void showHistorySearch() {
        flowlayoutSearchHistory.removeAllViews();

        TagViewFactory.tagLayoutParams(this);
        // The "" default is passed so that a missing entry takes the empty branch below.
        searchData = SpUtils.get(this, SEARCH_KEY, "").toString();
        if (!TextUtils.isEmpty(searchData)) {

            rlSearchDel.setVisibility(View.VISIBLE);
            arr = searchData.split(",");

            flowlayoutSearchHistory.setAdapter(new TagAdapter<String>(arr) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {

                    TextView tv = (TextView) mInflater.inflate(R.layout.tag_flow_layout_item,
                            flowlayoutSearchHistory, false);

                    tv.setText(s);

                    return tv;
                }
            });
        } else {
            rlSearchDel.setVisibility(View.GONE);
        }

        // The listener is set in both branches. It reads arr when the tag is clicked, so it
        // follows the latest split.
        flowlayoutSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DebugLog.log("---", arr[position]);

                // keyword must be set before search, which reads the field. Searching from a
                // history tag does not rewrite the history.
                keyword = arr[position];

                // Hides the first search bar and puts focus in the edit box so the tapped keyword
                // shows as the current query.
                searchBar1OnSearch.setVisibility(View.GONE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();

                searchEdit2OnSearch.setText(keyword);

                search(null);

                return true;
            }
        });
    }

    /**
     * Builds the lists and adapters, the result-list footer and the keyboard-submit handler. It
     * also fires the page-data request, so the hint and modules can arrive while the history is
     * still shown.
     */
    private void init() {
        mSelect = getIntent().getStringExtra("select");
        // Only load-more is used; pull-to-refresh is off, because a new search always goes through
        // search(null).
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        searchBar1OnSearch.setVisibility(View.GONE);
        mInflater = LayoutInflater.from(this);
        modulesBeanList = new ArrayList<>();
        paramsSearchData = new HashMap<>();
        beanList = new ArrayList<>();
        params = new HashMap<>();
        // Two requester objects are used: this one for the page data and searchCourseModel for the
        // paged results.
        model = new SearchDataRequesterImpl();
        searchCourseModel = new SearchRequesterImpl();
        searchAdapter = new SearchAdapter(this, modulesBeanList);
        searchAdapter.setOnItemClickListener(this);
        listSearchData.setAdapter(searchAdapter);
        searchData();
        isShowTitle(false);
        searchTitleRl.setVisibility(View.VISIBLE);
        // The adapter wraps beanList directly, so notifyDataSetChanged after clear or addAll is
        // enough to redraw it.
        myCourseAdapter = new MyCourseAdapter(this, beanList, "1", 0,"");
        listOpencourse.setAdapter(myCourseAdapter);
        // The footer is inflated with no parent and added to the list before the list is used.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pull_to_foot, null);

        pullToFoot = (LinearLayout) view.findViewById(R.id.pull_to_foot);
        tvNomore = (TextView) view.findViewById(R.id.tv_nomore);
        listOpencourse.addFooterView(view);

        myCourseAdapter.setItemClickListener(this);
        searchEdit2OnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Fires on the keyboard's search action or on an Enter key. event is null for
                // keyboard-only actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 隐藏键盘
                    View view = getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }


                    // 执行相关搜索操作

                    if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {

                        keyword = searchEdit2OnSearch.getText().toString().trim();


                        // A keyword already in the stored history is not prepended again. The
                        // history is written back either way.
                        if (!Arrays.asList(searchData.split(",")).contains(keyword)) {
                            if (TextUtils.isEmpty(searchData)) {
                                searchData = keyword;

                            } else {
                                // Prepends so the newest keyword comes first: "oil" plus "ink"
                                // gives "ink,oil". A keyword containing a comma is stored as it is
                                // and shows later as separate tags.
                                searchData = keyword + "," + searchData;
                            }
                        }
                        // The tags are not redrawn here; they refresh on the next
                        // showHistorySearch call, from rl_close or delete.
                        SpUtils.put(SearchActivity1.this, SEARCH_KEY, searchData);


                        // With "1" the results load in place. "2" and "3" pass the keyword with
                        // flag "search" to a list screen and close this one.
                        if (type.equals("1")) {
                            search(null);

                        } else if (type.equals("2")) {

                            Intent intent = new Intent();
                            intent.setClass(SearchActivity1.this, BoutiqueListActivity.class);
                            intent.putExtra("flag", "search");
                            intent.putExtra("keyword", keyword);
                            startActivity(intent);
                            finish();


                        } else if (type.equals("3")) {
                            Intent intent = new Intent();
                            intent.setClass(SearchActivity1.this, SeriesListActivity.class);
                            intent.putExtra("flag", "search");
                            intent.putExtra("keyword", keyword);
                            startActivity(intent);
                            finish();


                        }
                    } else if (searchEdit2OnSearch.getHint().toString().trim().length() > 0) {
                        keyword = searchEdit2OnSearch.getHint().toString().trim();
                        if (type.equals("1")) {
                            search(null);

                        } else if (type.equals("2")) {

                            Intent intent = new Intent();
                            intent.setClass(SearchActivity1.this, BoutiqueListActivity.class);
                            intent.putExtra("flag", "search");
                            intent.putExtra("keyword", keyword);
                            startActivity(intent);
                            finish();


                        } else if (type.equals("3")) {
                            Intent intent = new Intent();
                            intent.setClass(SearchActivity1.this, SeriesListActivity.class);
                            intent.putExtra("flag", "search");
                            intent.putExtra("keyword", keyword);
                            startActivity(intent);
                            finish();


                        }
                    }
                    // Returning true marks the search or Enter event as handled; other editor
                    // actions return false.
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * A null obj starts a new search: rows are cleared and load-more is turned back on. The
     * load-more listener passes the refresh layout, so rows are kept and the next page is
     * appended. obj is handed on to the requester with the request.
     */
    private void search(Object obj) {
        llCourse.setVisibility(View.VISIBLE);
        pullToFoot.setVisibility(View.GONE);
        // Swaps the history scroll view out for the result container.
        svParent.setVisibility(View.GONE);
        if (obj == null) {

            mRefreshLayout.setEnableLoadmore(true);

            beanList.clear();
            myCourseAdapter.notifyDataSetChanged();
        }
        params.clear();
        // Adding "" turns a null keyword into the text "null" instead of leaving a null value.
        params.put("keyword", keyword + "");
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);

        // umiid is sent only when it is set and not empty.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {

            params.put("umiid", AppConfig.userUmiid);
        }
        // The offset is the number of rows already held: after a first page of 20 rows, load-more
        // sends start "20".
        params.put("start", beanList.size() + "");
        params.put("length", AppConfig.listPageSize);
        if (mSelect != null && !TextUtils.isEmpty(mSelect)) {
            params.put("select", mSelect);
        }
        // The reply comes back with tag "SEARCHCR" and reaches the else branch of analysisData.
        searchCourseModel.loadMyCourses(this, "SEARCHCR", params, true, true, true, obj);
    }


    /**
     * Asks for the hint and modules with an empty parameter map; the reply arrives tagged
     * "SEARCHCR_DATA".
     */
    private void searchData() {

        model.loadSearchData(this, "SEARCHCR_DATA", paramsSearchData, false, false, false, null);
    }

    /**
     * Registers the click targets that onClick handles by id, plus the load-more hook.
     */
    @Override
    public void wingetListener() {

        tvFinish.setOnClickListener(this);
        cancelBar2OnSearch.setOnClickListener(this);
        searchBar1OnSearch.setOnClickListener(this);
        searchBar2OnSearch.setOnClickListener(this);
        rlSearchDel.setOnClickListener(this);
        rlClose.setOnClickListener(this);

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Passing the layout instead of null makes search keep the current rows and fetch
                // the next page.
                search(mRefreshLayout);

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:

                finish();
                break;

            case R.id.search_bar_1_on_search:
                // Both search bars act the same way: show the edit bar, focus it, then toggle the
                // keyboard 300 ms later on a Timer that cancels itself after one run.
                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer.cancel();
                    }
                }, 300); // 延迟执行

                break;
            case R.id.search_bar_2_on_search:

                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                final Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer1.cancel();
                    }
                }, 300); // 延迟执行
                break;
            case R.id.rl_search_del:

                // Clears the stored history, then redraws the tags, which hides the delete row.
                SpUtils.put(this, SEARCH_KEY, "");
                showHistorySearch();

                break;
            case R.id.rl_close:

                // Returns to the history view. Redrawing from storage here shows keywords saved
                // since the last redraw.
                searchEdit2OnSearch.setText("");
                svParent.setVisibility(View.VISIBLE);
                llCourse.setVisibility(View.GONE);
                tvNoData.setVisibility(View.GONE);
                showHistorySearch();
                break;
        }
    }

    /**
     * Failures are ignored, so the current list, footer and visibility stay as they were.
     */
    @Override
    public void errorhandle(String TAG, Call call, Exception e, int id) {

    }

    /**
     * Splits replies by tag: "SEARCHCR_DATA" fills the hint and modules, and any other tag is read
     * as a page of results.
     */
    @Override
    public void analysisData(String TAG, Object o, int id) {
        if (TAG.equals("SEARCHCR_DATA")) {
            searchDataBean = (SearchDataBean) o;
            // The hint changes only when the placeholder list exists and its first entry is not
            // empty; otherwise the layout's hint stays.
            if (searchDataBean.getAppendData().getPlaceholder() != null
                    && !searchDataBean.getAppendData().getPlaceholder().isEmpty()) {
                if (!TextUtils.isEmpty(searchDataBean.getAppendData().getPlaceholder().get(0))) {
                    searchEdit2OnSearch.setHint(searchDataBean.getAppendData().getPlaceholder().get(0));

                }

            }
            // Modules are appended to the list the adapter holds, then redrawn.
            modulesBeanList.addAll(searchDataBean.getAppendData().getModules());

            searchAdapter.notifyDataSetChanged();

        } else {
            {
                MyCourseBean bean = (MyCourseBean) o;


                beanList.addAll(bean.getAppendData().getList());

                // Empty after the append means no rows at all, because a new search cleared the
                // list, so the no-data text replaces the whole list.
                if (beanList.size() == 0) {

                    tvNoData.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Paging stops only when a page comes back empty, not when it is short. A
                    // 20-row page followed by a 0-row page shows the footer and turns load-more
                    // off until search(null) turns it back on.
                    if (bean.getAppendData().getList().size() == 0) {

                        pullToFoot.setVisibility(View.VISIBLE);
                        mRefreshLayout.setEnableLoadmore(false);
                    } else {

                        pullToFoot.setVisibility(View.GONE);
                    }
                    // Only this branch redraws; when there are no rows, the list was already
                    // cleared and redrawn in search(null).
                    myCourseAdapter.notifyDataSetChanged();
                }


            }
        }
    }

    /**
     * Called by SearchAdapter when a module tag is tapped. It runs the same steps as a history tag
     * and leaves the stored history unchanged.
     */
    @Override
    public void onTagFlowLayoutItemClick(String mString) {
        searchBar1OnSearch.setVisibility(View.GONE);

        searchEdit2OnSearch.setFocusable(true);
        searchEdit2OnSearch.setFocusableInTouchMode(true);
        searchEdit2OnSearch.requestFocus();

        keyword = mString;


        searchEdit2OnSearch.setText(keyword);

        search(null);
    }

    /**
     * mPosition indexes beanList. Course type "1" opens the boutique detail and "2" the series
     * detail, both with "crid". Type "3" with column type "1" opens the listen screen with
     * "columnid", and otherwise the listen detail with "crid". Any other type does nothing.
     */
    @Override
    public void itemClick(int mPosition) {

        if (beanList != null) {
            if (beanList.get(mPosition).getCoursetype().equals("1"))
                //精品课
                startActivity(new Intent(mContext, BoutiqueDetailActivity.class).
                        putExtra("crid", beanList.get(mPosition).getCourseid() + ""));

            else if (beanList.get(mPosition).getCoursetype().equals("2")) {
                //系列课
                startActivity(new Intent(mContext, SeriesDetailActivity2.class).
                        putExtra("crid", beanList.get(mPosition).getCourseid() + ""));

            } else if (beanList.get(mPosition).getCoursetype().equals("3")) {
                //音频课
                if (beanList.get(mPosition).getColumnType().equals("1")) {
                    startActivity(new Intent(mContext, ArtListenActivity.class).
                            putExtra("columnid", beanList.get(mPosition).getCourseid() + ""));

                } else {
                    startActivity(new Intent(mContext, ArtListenListNewDetialsActivity.class).
                            putExtra("crid", beanList.get(mPosition).getCourseid() + ""));

                }
            }


        }
    }
}
