/*
 * Shows a paged list of courses, either as a search result or as a sortable course list. The
 * intent extra "flag" picks one of four request modes: "search", "recommend", "experience", or the
 * default list. onCreate sets up the title or search bar, then init builds the adapter, API model
 * and parameter map and requests the first page. Sort taps, pull-down, pull-up and keyboard search
 * all update the shared fields ordertype, direction, start and keyword before calling loadData.
 * Each response arrives in analysisData, which either replaces or extends list, and item taps read
 * the course id back out of that same list.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.BoutiqueListAdapter;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.model.BoutqueApi;
import com.quatelio.artfire.home.model.BoutqueApiImpl;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 精品课程列表
 */
public class BoutiqueListActivity extends BaseActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2, ResponseCallback{

    @BindView(R.id.tv_bl_comprehensive)
    TextView tvBlComprehensive;
    @BindView(R.id.tv_bl_hot)
    TextView tvBlHot;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;
    @BindView(R.id.rl_bl_new)
    RelativeLayout rlBlNew;
    @BindView(R.id.ll_bl_title)
    LinearLayout llBlTitle;
    @BindView(R.id.pull_to_scrooll_bl)
    MyPullToRefreshScrollView pullToScroollBl;
    @BindView(R.id.lv_bl)
    MyListView lvBl;
    @BindView(R.id.ll_bl_list)
    LinearLayout llBlList;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.search_text_1_on_search)
    TextView searchText1OnSearch;
    @BindView(R.id.search_bar_1_on_search)
    RelativeLayout searchBar1OnSearch;
    @BindView(R.id.cancel_bar_2_on_search)
    ImageView cancelBar2OnSearch;
    @BindView(R.id.search_edit_2_on_search)
    EditText searchEdit2OnSearch;
    @BindView(R.id.search_bar_2_on_search)
    RelativeLayout searchBar2OnSearch;
    @BindView(R.id.search_title_rl)
    RelativeLayout searchTitleRl;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    private BoutqueApi model;
    /**
     * Sort order sent with each non-search request: "2" is the default and the comprehensive tab,
     * "3" is the hot tab, and "1" is the rl_bl_new header. The adapter gets the value only once,
     * when init constructs it.
     */
    private String ordertype = "2";
    private BoutiqueListAdapter mBoutiqueAdapter;
    /**
     * Null until the first response; analysisData replaces it when start is "0" and appends to it
     * otherwise, and it backs both the adapter and item clicks.
     */
    private List<BoutqueListBean.AppendDataBean.ListBean> list;
    private Map<String, String> params;
    /**
     * Paging offset kept as a string: "0" requests the first page, and a pull-up sets it to the
     * number of items already loaded.
     */
    private String start = "0";
    /**
     * Toggled between "1" and "2" by the rl_bl_new header, and sent as the request direction only
     * while ordertype is "1"; the other tabs reset it to "2".
     */
    private String direction = "2";
    private LinearLayout llSort;
    /**
     * Read once in onCreate and never changed, so the request mode stays the same for the life of
     * the screen.
     */
    private String flag;
    private String keyword;
    private String select;
    private String couponid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up directly instead of through a BindView binding like the other views.
        llSort = findViewById(R.id.ll_sort);
        select = getIntent().getStringExtra("select");
        flag = getIntent().getStringExtra("flag");
        couponid = getIntent().getStringExtra("couponid");

        // Search mode hides the normal title, shows the search bar in its editing state, and puts
        // the cursor after the prefilled keyword.
        if (!TextUtils.isEmpty(flag) && flag.equals("search")) {
            isShowTitle(false);
            searchTitleRl.setVisibility(View.VISIBLE);
            keyword = getIntent().getStringExtra("keyword");
            searchBar1OnSearch.setVisibility(View.INVISIBLE);
            searchBar2OnSearch.setVisibility(View.VISIBLE);
            searchEdit2OnSearch.setText(keyword);
            searchEdit2OnSearch.setSelection(searchEdit2OnSearch.getText().length());
        }else if (!TextUtils.isEmpty(flag) && (flag.equals("recommend")||flag.equals("experience"))) {
            if (flag.equals("experience")) {
                getTitleText().setText(getString(R.string.experience_course));
            }
            isShowTitle(true);
            searchTitleRl.setVisibility(View.GONE);
        }else {
            isShowTitle(true);
            llBlTitle.setVisibility(View.VISIBLE);
            searchTitleRl.setVisibility(View.GONE);
        }
        // Runs after keyword and flag are read, because the first request in loadData depends on
        // both.
        init();

        // A non-empty "title" extra overrides any title set earlier, including the
        // experience-course title.
        if (getIntent().getStringExtra("title")!=null&&!getIntent().getStringExtra("title").equals("")) {
            getTitleText().setText(""+getIntent().getStringExtra("title"));
        }
    }
    private void init() {
        mBoutiqueAdapter = new BoutiqueListAdapter(this, ordertype);
        lvBl.setAdapter(mBoutiqueAdapter);
        model = new BoutqueApiImpl();
        params = new HashMap<>();
        // The first load always asks for direction "1" with start "0", even though the direction
        // field starts as "2".
        loadData("1",null);
    }

    /**
     * drec becomes the "direction" parameter in the non-search modes. o is handed to the model
     * unchanged: the refresh callbacks pass the scroll view, and every other caller passes null.
     */
    private void loadData(String drec, Object o) {
        // Resetting to BOTH turns pull-up back on after analysisData limited it to PULL_FROM_START
        // on an empty page.
        pullToScroollBl.setMode(PullToRefreshBase.Mode.BOTH);
        // The map is reused across calls, so clearing it keeps keys from an earlier request out of
        // this one.
        params.clear();
        // Login values are sent only when non-empty, so a request without a user carries neither
        // key.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)){
            params.put("umiid",AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)){
            params.put("utoken",AppConfig.userUtoken);
        }
        // Search uses its own interface id and model method, and ignores drec and ordertype;
        // "select" is included only when the intent supplied it.
        if (!TextUtils.isEmpty(flag) && flag.equals("search")) {
            params.put("type", "2");
            params.put("k", keyword);
            params.put("start", start);
            params.put("length", AppConfig.defaultPageSize);
            if (!TextUtils.isEmpty(select)){
                params.put("select",select);
            }
            model.loadBoutqueCourseList(this, "SEARCHCR", params, true, true, true, o);
        }else if (!TextUtils.isEmpty(flag) && flag.equals("recommend")) {// 推荐课程
            params.put("type", "1");
            params.put("direction", drec);
            params.put("ordertype", ordertype);
            params.put("start", start);
            params.put("length", AppConfig.defaultPageSize);
            params.put("isrecommend", "1");
            if (!TextUtils.isEmpty(couponid)) {
                params.put("couponid", couponid);
            }
            model.loadBoutqueList(this, "GET_COURSE_LIST", params, true, true, true, o);
        }else if (!TextUtils.isEmpty(flag) && flag.equals("experience")) {// 体验课程
            params.put("type", "5");
            params.put("direction", drec);
            params.put("ordertype", ordertype);
            params.put("start", start);
            params.put("length", AppConfig.defaultPageSize);
            model.loadBoutqueList(this, "GET_COURSE_LIST", params, true, true, true, o);
        }else {
            params.put("type", "1");
            params.put("direction", drec);
            params.put("ordertype", ordertype);
            params.put("start", start);
            params.put("length", AppConfig.defaultPageSize);
            model.loadBoutqueList(this, "GET_COURSE_LIST", params, true, true, true, o);
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_boutique_list;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.boutique_course);
    }

    @Override
    public void wingetListener() {
        tvBlComprehensive.setOnClickListener(this);
        tvBlHot.setOnClickListener(this);
        rlBlNew.setOnClickListener(this);
        pullToScroollBl.setOnRefreshListener(this);
        tvFinish.setOnClickListener(this);
        cancelBar2OnSearch.setOnClickListener(this);
        searchBar1OnSearch.setOnClickListener(this);
        searchEdit2OnSearch.setOnClickListener(this);
        lvBl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes into list, which holds exactly what the adapter was last given.
                startActivity(new Intent(BoutiqueListActivity.this,BoutiqueDetailActivity.class).putExtra("crid",""+list.get(position).getCourseid()));
            }
        });
        //键盘搜索
        searchEdit2OnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the search action (with or without a KeyEvent) or Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    // 先隐藏键盘
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            ((InputMethodManager) BoutiqueListActivity.this
                                    .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                    view.getWindowToken(), 0);
                        }

                        // Blank or whitespace-only input hides the keyboard but sends no request.
                        // Otherwise the trimmed text replaces keyword and start goes back to "0",
                        // so the new results replace the old list.
                        if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
                            keyword = searchEdit2OnSearch.getText().toString().trim();
                            start = "0";
                            loadData("1",null);
                        }
                    } else
                        return true;

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The arrow icon and direction are reset before the guard, so they are restored even
            // when the tab is already selected.
            case R.id.tv_bl_comprehensive:
                imgBlNew.setImageResource(R.mipmap.newly_added);
                direction = "2";
                // A second tap on the active tab returns before reloading.
                if (ordertype.equals("2")) {
                    //防止多次点击,
                    return;
                }
                start = "0";
                // The "no more" footer is hidden because a new sort begins again at the first
                // page.
                pullToFoot.setVisibility(View.GONE);
                ordertype = "2";
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                loadData("1",null);
                break;
            case R.id.tv_bl_hot:
                imgBlNew.setImageResource(R.mipmap.newly_added);
                direction = "2";
                if (ordertype.equals("3")) {
                    //防止多次点击,
                    return;
                }
                start = "0";
                pullToFoot.setVisibility(View.GONE);
                ordertype = "3";
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                loadData("1",null);
                break;
            // This header has no repeat guard, and each tap flips the direction. For example, from
            // "2" it becomes "1" with the down icon and reloads with "1"; the next tap goes back
            // to "2" with the upward icon.
            case R.id.rl_bl_new:
                if (direction.equals("1")) {
                    direction = "2";
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    direction = "1";
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                start = "0";
                pullToFoot.setVisibility(View.GONE);
                ordertype = "1";
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                loadData(direction,null);
                break;
            case R.id.search_bar_1_on_search:
                //跳到搜索
                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                // Opens the keyboard after a 300 ms delay so the edit text's focus request has
                // time to take effect. The task runs on the Timer's own thread and cancels the
                // timer once it has run.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer.cancel();
                    }

                }, 300);

                break;
            case R.id.tv_finish:
                finish();
                break;
            case R.id.cancel_bar_2_on_search:
                // Only clears the text; the list shown is not reloaded.
                searchEdit2OnSearch.setText("");
                break;
            case R.id.search_edit_2_on_search:
                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                break;
        }

    }


    @Override
    public void analysisData(String interfaceID, Object response, int id) {
        BoutqueListBean boutqueBean = (BoutqueListBean) response;
        // An empty page means there is nothing more to load, so pull-up is disabled and the footer
        // is shown. loadData re-enables pull-up on the next request.
        if (boutqueBean.getAppendData().getList().size()==0){
            pullToScroollBl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToFoot.setVisibility(View.VISIBLE);
        }
        // start decides whether to replace or append. For example, with 10 items a pull-up sends
        // start "10", and a 10-item reply grows list to 20.
        if (start.equals("0")) {
            list = boutqueBean.getAppendData().getList();
        } else {
            list.addAll(boutqueBean.getAppendData().getList());
        }
        mBoutiqueAdapter.setBeans(list);
        mBoutiqueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pullToFoot.setVisibility(View.GONE);
        start = "0";
        // As with the tap handler, only the rl_bl_new order sends the stored direction; the other
        // orders always send "1".
        if (ordertype.equals("1")){
            loadData(direction, pullToScroollBl);
        }else{
            loadData("1",pullToScroollBl);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The offset is the count already loaded, or 0 before the first response, so the next page
        // starts right after the last item shown.
        start = (list == null ? 0 : list.size()) + "";
        if (ordertype.equals("1")){
            loadData(direction, pullToScroollBl);
        }else{
            loadData("1",pullToScroollBl);
        }
    }

    @Override
    public void errorhandle(String interfaceID, Call call, Exception e, int id) {

    }

}
