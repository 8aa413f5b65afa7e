/*
 * Shows a paged, sortable list of series loaded from the network, in one of three modes chosen by
 * the "flag" intent extra: keyword search ("search"), recommended listing ("recommend"), or the
 * plain listing for any other value. onCreate sets up the header for the mode and then calls init,
 * which builds the adapter, the requester and one shared params map. init then either starts the
 * event filter, whose callbacks trigger the first load, or loads at once. Every request goes
 * through loadData, which writes paging, sort and mode keys into that shared map. analysisData
 * takes each SeriseListBean result and either replaces the held list or appends to it, depending
 * on whether start is "0". Sort taps, pull gestures and search submits each set start before
 * calling loadData.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.home.adapter.SeriseListAdapter;
import com.quatelio.artfire.home.bean.SeriseListBean;
import com.quatelio.artfire.home.model.SeriesRequester;
import com.quatelio.artfire.home.model.SeriesRequesterImpl;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class SeriesListActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, ResultCallback {

    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_sl)
    MyPullToRefreshScrollView pullToSl;
    @BindView(R.id.pull_to_lv_sl)
    MyListView pullToLvSl;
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
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_bl_comprehensive)
    TextView tvBlComprehensive;
    @BindView(R.id.tv_bl_hot)
    TextView tvBlHot;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;
    @BindView(R.id.rl_bl_new)
    RelativeLayout rlBlNew;
    @BindView(R.id.ll_bl_title)
    LinearLayout llBlTitle;
    /**
     * Search icon in the base title bar; it is only fetched and shown outside search mode.
     */
    private ImageView titleRightImg;
    /**
     * Search term sent as "k"; it comes from the intent in search mode and is replaced by each
     * non-blank search submit.
     */
    private String keyword;
    private String select;
    private String flag;
    private SeriesRequester model;
    /**
     * Paging offset kept as a string; "0" requests the first page and tells analysisData to
     * replace the list rather than append to it.
     */
    private String start="0";
    private SeriseListAdapter mAdapter;
    /**
     * Rows currently shown; null until the first result arrives, and read by item clicks and
     * pull-up paging.
     */
    private List<SeriseListBean.AppendDataBean.ListBean> list;
    /**
     * One map is reused for every request, so keys such as ordertype, direction and credentials
     * stay set between loads until they are overwritten.
     */
    private Map<String, String> params;
    private String couponid;
    /**
     * Set in init when the first event meets the popup condition; analysisData clears it, so the
     * popup appears once, after the first list result.
     */
    private boolean isShowEventPop;
    private EventBean.AppendDataBean.ListBean eventBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flag = getIntent().getStringExtra("flag");
        select=getIntent().getStringExtra("select");
        couponid = getIntent().getStringExtra("couponid");

        // A null, empty or non-"search" flag all take this branch: the normal title bar with a
        // search icon that opens SearchActivity1.
        if (TextUtils.isEmpty(flag) || !flag.equals("search")) {
            isShowTitle(true);
            searchTitleRl.setVisibility(View.GONE);
            titleRightImg = getTitleRightImg();
            titleRightImg.setVisibility(View.VISIBLE);
            titleRightImg.setImageResource(R.mipmap.title_search);
            titleRightImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SeriesListActivity.this, SearchActivity1.class);
                    startActivity(intent);
                }
            });

        } else {
            // Search mode hides the base title and shows the editable search bar, filled with the
            // keyword and with the cursor placed at the end.
            isShowTitle(false);
            searchTitleRl.setVisibility(View.VISIBLE);
            keyword = getIntent().getStringExtra("keyword");
            searchBar1OnSearch.setVisibility(View.INVISIBLE);
            searchBar2OnSearch.setVisibility(View.VISIBLE);
            searchEdit2OnSearch.setText(keyword);
            searchEdit2OnSearch.setSelection(searchEdit2OnSearch.getText().length());
        }
        // The "title" extra replaces the title text only when it is present and non-empty.
        if(getIntent().getStringExtra("title")!=null && !getIntent().getStringExtra("title").equals("")){
            getTitleText().setText(""+getIntent().getStringExtra("title"));
        }
        // This must run after flag, select and couponid are read, because the first loadData call
        // depends on them.
        init();
    }

    private void init() {
        llBlTitle.setVisibility(View.VISIBLE);
        mAdapter = new SeriseListAdapter(this);
        pullToLvSl.setAdapter(mAdapter);
        model = new SeriesRequesterImpl();
        params = new HashMap<>();
        // The default sort is "2", which matches the comprehensive tab that onClick highlights for
        // the same value.
        params.put("ordertype","2");
        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.seriesListDeepLink);
        // On this branch no load is issued here; the FILTER_LIST branches of the three callbacks
        // below each call loadData, so the list appears once filtering finishes or fails.
        if(EventUtils.isFilterEvent(AppConfig.seriesListDeepLink)){
            EventUtils.filterEvent(this,eventList,true,false);
        }else{
            loadData(null,true);
            // Only the first event in the list is considered for the popup.
            if(eventList.size()>0){
                eventBean = eventList.get(0);
                //是否满足弹窗条件
                if (EventUtils.isShowPopup(eventBean)) {
                    isShowEventPop=true;
                }
            }
        }
    }

    /**
     * 加载网络数据
     * @param refreshView
     * @param isShow
     */
    private void loadData(Object refreshView,boolean isShow) {
        // Both pull directions are re-enabled on every load, because analysisData switches to
        // PULL_FROM_START after an empty page and that would otherwise block paging for good.
        pullToSl.setMode(PullToRefreshBase.Mode.BOTH);
        // Credentials are added only when they are non-empty; once added they stay in the shared
        // map.
        if(!TextUtils.isEmpty(AppConfig.userUmiid)){
            params.put("umiid", AppConfig.userUmiid);
        }
        if(!TextUtils.isEmpty(AppConfig.userUtoken)){
            params.put("utoken", AppConfig.userUtoken);
        }
        // Search requests use type "3", the keyword and the optional select filter, and go through
        // loadSeriesListAlt with code "SEARCHCR".
        if (!TextUtils.isEmpty(flag) && flag.equals("search")) {//搜索
            params.put("type", "3");
            params.put("k", keyword);
            params.put("start", start);
            params.put("length", AppConfig.defaultPageSize);
            if(!TextUtils.isEmpty(select)) {
                params.put("select", select);
            }
            model.loadSeriesListAlt(this, "SEARCHCR", params, isShow, true, true, refreshView);
        }else if(!TextUtils.isEmpty(flag) && flag.equals("recommend")){//精选课程
            params.put("type", "2");
            params.put("start", start);
            params.put("length", AppConfig.defaultPageSize);
            params.put("isrecommend","1");
            if(!TextUtils.isEmpty(couponid)) {
                params.put("couponid", couponid);
            }
            model.loadSeriesList(this, "GET_COURSE_LIST", params, isShow, true, true, refreshView);
        }else{//无搜索
            params.put("type", "2");
            params.put("start", start);
            params.put("length", AppConfig.defaultPageSize);

            model.loadSeriesList(this, "GET_COURSE_LIST", params, isShow, true, true, refreshView);
        }
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_series_list;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.string_stage_increase);
    }

    @Override
    public void wingetListener() {
        tvFinish.setOnClickListener(this);
        cancelBar2OnSearch.setOnClickListener(this);
        searchBar1OnSearch.setOnClickListener(this);
        searchEdit2OnSearch.setOnClickListener(this);
        tvBlComprehensive.setOnClickListener(this);
        tvBlHot.setOnClickListener(this);
        rlBlNew.setOnClickListener(this);

        pullToLvSl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes list directly, so this relies on the adapter holding
                // the same list that analysisData last set.
                startActivity(new Intent(SeriesListActivity.this, SeriesDetailActivity2.class)
                        .putExtra("crid",list.get(position).getSeriesid()+""));
            }
        });
        pullToSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down hides the no-more footer and restarts from offset 0, so analysisData
                // replaces the list.
                pullToFoot.setVisibility(View.GONE);
                start = "0";
                loadData(pullToSl,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up asks for the rows after those already held; for example, 20 rows loaded
                // gives start "20". A null list falls back to "0".
                start = list == null ? "0" : list.size() + "";
                loadData(pullToSl,true);
            }
        });
        searchEdit2OnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME search action and a hardware Enter key are accepted.
                if(actionId ==EditorInfo.IME_ACTION_SEARCH ||
                        (event !=null &&event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // When there is no key event (a bare IME action), false is returned so the
                    // action is not consumed, and the search only runs from a key event.
                    if(event == null) {
                        return false;
                    }
                    // Acting only on ACTION_UP keeps one Enter press, which sends both DOWN and
                    // UP, from running the search twice.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        /*隐藏软键盘*/
                        View view = getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // Blank or whitespace-only input is ignored; otherwise the trimmed text
                        // becomes the keyword and the first page is reloaded.
                        if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
                            keyword = searchEdit2OnSearch.getText().toString().trim();
                            start = "0";
                            loadData(null,true);
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.cancel_bar_2_on_search:
                // Clearing the text does not reload; the list keeps the last results until a new
                // search is submitted.
                searchEdit2OnSearch.setText("");
                break;
            case R.id.search_bar_1_on_search:
                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                //默认弹起软键盘
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                // The keyboard is toggled 300 ms after the focus request, on the Timer's thread,
                // and the timer cancels itself after firing so its thread ends.
                final java.util.Timer timer = new java.util.Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager =
                                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer.cancel();
                    }
                }, 300);
                break;
            case R.id.search_edit_2_on_search:
                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                break;
            // Each sort tab follows the same pattern: set ordertype, highlight its own label,
            // reset the arrow icon if needed, reset start to "0" and reload.
            case R.id.tv_bl_comprehensive:
                params.put("ordertype","2");
                imgBlNew.setImageResource(R.mipmap.newly_added);
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                start="0";
                loadData(null,true);
                break;
            case R.id.tv_bl_hot:
                params.put("ordertype","3");
                imgBlNew.setImageResource(R.mipmap.newly_added);
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                start="0";
                loadData(null,true);
                break;
            case R.id.rl_bl_new:
                // Each tap on the newest tab flips direction between "1" and "0". The first tap,
                // with no direction set yet, gives "1" and the down arrow; the next tap gives "0"
                // and the up arrow. Direction stays in the map when another tab is chosen.
                params.put("ordertype","1");
                if (params.get("direction")!=null && params.get("direction").equals("1")) {
                    params.put("direction","0");
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    params.put("direction","1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                start="0";
                loadData(null,true);
                break;
            default:
                break;
        }
    }


    @Override
    public void analysisData(String reqcode, Object bean, int statusCode) {
        // The event popup is attached to the footer view and shown only on the first result after
        // init set the flag.
        if(isShowEventPop){
            EventUtils.showPopup(this,pullToFoot,eventBean);
            isShowEventPop=false;
        }
        SeriseListBean seriesListBean = (SeriseListBean) bean;

        // An empty page shows the no-more footer and disables pull-up, so the user cannot request
        // further pages past the end.
        if (seriesListBean.getAppendData().getList().size() == 0) {
            pullToFoot.setVisibility(View.VISIBLE);
            pullToSl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            pullToFoot.setVisibility(View.GONE);
        }
        // On the first page the result's own list object is held, so later pages are appended into
        // that same list through addAll.
        if (start.equals("0")) {
            list = seriesListBean.getAppendData().getList();
        } else {
            list.addAll(seriesListBean.getAppendData().getList());
        }

        mAdapter.setSeriesList(list);
        mAdapter.notifyDataSetChanged();
    }



    @Override
    public void succesCalllback(String reqCode, Object bean, int statusCode) {
        // When the filter returns, the first page is loaded without the progress indicator. If any
        // event ids came back, the popup is shown for the event matching the first id.
        if(reqCode.equals("FILTER_LIST")){
            loadData(null,false);
            List<Integer> list = ((FilterEvetntBean)bean).getAppendData().getList();
            if(list!=null && list.size()>0){
                eventBean=EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(this,pullToFoot,eventBean);
            }
        }else if(reqCode.equals("GET_RED_PACK")) {
            if(eventBean!=null){
                EventUtils.goToWhat(this,eventBean);
            }
        }
    }

    @Override
    public void faildCalllback(String reqCode, Call call, Exception e, int id) {
        // A failed filter request still loads the list, so the page is not left empty; a failed
        // red-pack request is passed to the event error handling.
        if(reqCode.equals("FILTER_LIST")){
            loadData(null,false);
        }else if(reqCode.equals("GET_RED_PACK")) {
            if(eventBean!=null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    @Override
    public void errorCalllback(String reqCode, Object bean, int statusCode) {
        // Error responses are handled the same way as transport failures in faildCalllback.
        if(reqCode.equals("FILTER_LIST")){
            loadData(null,false);
        }else if(reqCode.equals("GET_RED_PACK")) {
            if(eventBean!=null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    @Override
    public void errorhandle(String reqcode, Call call, Exception e, int id) {

    }
}
