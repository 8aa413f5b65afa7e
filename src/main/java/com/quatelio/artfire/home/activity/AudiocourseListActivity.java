/*
 * Shows a paged list of audio courses inside a pull-to-refresh scroll view, in one of two modes
 * chosen by the intent's "flag" extra. Normal mode requests type 2 through loadSeriesList. Search
 * mode shows the search title bar and requests type 4 with a keyword through loadAudiocourseList.
 * A non-empty "select" extra adds select and the user's umiid to requests in both modes. The list
 * is created once in init and shared with the adapter, and responses change it in place. start is
 * "0" for a refresh or new search and the loaded count for pull-up, and analysisData uses it to
 * choose replace or append. Tapping an item opens VoiceCoureseDetailActivity2 with its course id.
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
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.AudiocourseListAdapter;
import com.quatelio.artfire.home.bean.AudiocourseListBean;
import com.quatelio.artfire.home.model.SeriesListApi;
import com.quatelio.artfire.home.model.SeriesListApiImpl;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 音频课程列表
*/

public class AudiocourseListActivity extends BaseActivity implements View.OnClickListener,ResponseCallback {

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
    private AudiocourseListAdapter mAdapter;
    private Map<String, String> params;
    /**
     * A string because it is sent as-is. "0" makes analysisData clear the list before adding the
     * page.
     */
    private String start = "0"; //从第几个开始
    private SeriesListApi model;
    /**
     * Never reassigned after init, so the adapter built with this instance always sees every clear
     * and addAll.
     */
    private List<AudiocourseListBean.AppendDataBean.ListBean> list;
    /**
     * flag equal to "search" switches to search mode. keyword starts from the intent and is
     * replaced when the user submits a new search.
     */
    private String flag,keyword;
    private ImageView titleRightImg;
    /**
     * An optional intent extra. When it is non-empty, each request also carries select and
     * AppConfig.userUmiid.
     */
    String select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before init, because the first loadData already depends on flag,
        // select and keyword.
        flag=getIntent().getStringExtra("flag");
        select=getIntent().getStringExtra("select");
        // In search mode the normal title is hidden and the search title shows the editing bar,
        // prefilled with the keyword and with the cursor placed after it.
        if (!TextUtils.isEmpty(flag)&&flag.equals("search")){
            isShowTitle(false);
            searchTitleRl.setVisibility(View.VISIBLE);
            keyword=getIntent().getStringExtra("keyword");
            searchBar1OnSearch.setVisibility(View.INVISIBLE);
            searchBar2OnSearch.setVisibility(View.VISIBLE);
            searchEdit2OnSearch.setText(keyword);
            searchEdit2OnSearch.setSelection(searchEdit2OnSearch.getText().length());
        }else {
            // In normal mode the standard title is used and the search title takes no space.
            isShowTitle(true);
            searchTitleRl.setVisibility(View.GONE);
        }
        init();
    }


    private void init() {
        // The list is created before the adapter so that both hold the same instance.
        list=new ArrayList<AudiocourseListBean.AppendDataBean.ListBean>();
        mAdapter = new AudiocourseListAdapter(this, list);
        pullToLvSl.setAdapter(mAdapter);
        model = new SeriesListApiImpl();
        params = new HashMap<>();
        loadData(null);
    }

    private void loadData(Object tag) {
        // Resetting to BOTH turns pull-up back on after an empty page limited the view to
        // pull-down.
        pullToSl.setMode(PullToRefreshBase.Mode.BOTH);
        params.clear();
        // The search branch sends the keyword as "k" with type 4. Both branches use
        // defaultPageSize as the page length.
        if (!TextUtils.isEmpty(flag)&&flag.equals("search")){
            params.put("type", "4");
            params.put("k",keyword);
            params.put("start", start);
            if(!TextUtils.isEmpty(select)){
                params.put("select", select);
                // umiid is sent only together with select, never by itself.
                params.put("umiid", AppConfig.userUmiid);
            }
            params.put("length", AppConfig.defaultPageSize);
            model.loadAudiocourseList(this, "SEARCHCR", params, true, true, true, tag);
        }else{
            params.put("type", "2");
            params.put("start", start);    //开始位置
            params.put("length", AppConfig.defaultPageSize);//增长值
            if(!TextUtils.isEmpty(select)){
                params.put("select", select);
                params.put("umiid", AppConfig.userUmiid);
            }
            model.loadSeriesList(this, "GET_COURSE_LIST", params, true, true, true, tag);
        }
    
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_audiocourse_list;
    }

    @Override
    public String setTitle() {
        // No title text is supplied. onCreate chooses with isShowTitle whether the standard title
        // is shown at all.
        return null;
    }

    @Override
    public void wingetListener() {
        tvFinish.setOnClickListener(this);
        cancelBar2OnSearch.setOnClickListener(this);
        searchBar1OnSearch.setOnClickListener(this);
        pullToLvSl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The course id is turned into a string by concatenation. The tap position is used
                // directly as the index into list.
                startActivity(new Intent(AudiocourseListActivity.this, VoiceCoureseDetailActivity2.class)
                        .putExtra("crid",  list.get(position).getCourseid() + ""));
            }
        });
        pullToSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToFoot.setVisibility(View.GONE);
                start = "0";
                loadData(pullToSl);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // list exists from init onward, so its size is always available. With 10 items
                // loaded, the next page starts at "10".
                start = list.size() + "";
                loadData(pullToSl);
            }
        });
        searchEdit2OnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or Enter starts a search. For key events,
                // only key-up goes on, so one press does not search twice. Both key-down and
                // key-up are consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 软键盘的搜索键不一定带按键事件
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        //隐藏软键盘
                        View decorView = getWindow().peekDecorView();
                        // If the window has no decor view yet, the keyboard is simply not hidden
                        // and the search still goes ahead.
                        if (decorView != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                        }
                        // Blank or whitespace-only input does not search. Outside search mode,
                        // loadData does not send the keyword, so this only reloads the normal list
                        // from the start.
                        if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
                            keyword = searchEdit2OnSearch.getText().toString().trim();
                            start = "0";
                            loadData(null);
                        }
                    }
                    return true;
                }
                // Other editor actions are not consumed, so the view's default handling still
                // applies.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish://完成
                finish();
                break;
            case R.id.search_bar_1_on_search:          //搜索条点击切换成编辑条
                // The static search bar is swapped for the editing bar. INVISIBLE keeps its space,
                // so the layout does not shift.
                searchBar1OnSearch.setVisibility(View.INVISIBLE);
                searchBar2OnSearch.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.requestFocus();
                // The keyboard is toggled on the Timer's own thread 300 ms after focus is
                // requested. The task cancels its timer after running once, so that timer's thread
                // does not keep running.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        //打开软键盘
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer.cancel();
                    }
                }, 300);
                break;
            case R.id.cancel_bar_2_on_search:          //编辑条中清空按钮点击清空文字
                // Only clears the text. The current results stay until a new search is submitted.
                searchEdit2OnSearch.setText("");
                break;
        }
    }

    @Override
    public void analysisData(String TAG, Object object, int responseType) {
        AudiocourseListBean data = (AudiocourseListBean) object;
        //啦不到更多
        if (data.getAppendData().getList().size() == 0) {
            pullToFoot.setVisibility(View.VISIBLE);
            pullToSl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            pullToFoot.setVisibility(View.GONE);
        }
        // The list is cleared and refilled rather than replaced, so the adapter's reference stays
        // valid. With start "10", for example, the page is appended after the existing 10 items.
        if (start.equals("0")) { //下拉刷新
            list.clear();
            list.addAll(data.getAppendData().getList());
        } else { //上拉加载
            list.addAll(data.getAppendData().getList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String TAG, Call call, Exception e, int responseType) {

    }
}
