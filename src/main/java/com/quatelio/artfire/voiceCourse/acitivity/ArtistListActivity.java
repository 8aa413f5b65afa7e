/*
 * Shows the artist list grouped under titles, with a header that sticks and gets pushed aside, a
 * side letter bar and a local search. On create it requests the artist list, sending the stored
 * version number if there is one. When the response arrives, analysisData either reloads the
 * artists from the local database, if the server version equals the stored one, or flattens the
 * server groups into one list, stamping each item with its group title, saving it and storing the
 * new version. The scroll listener drives titleLayout from the artists list. Tapping a row in the
 * full list or in the search results opens CharacterActivity with that artist's pid and cname.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.views.SideBar;
import com.quatelio.artfire.voiceCourse.adapter.ArtistListAdapter;
import com.quatelio.artfire.voiceCourse.bean.ArtistListBean;
import com.quatelio.artfire.voiceCourse.request.ArtListenApi;
import com.quatelio.artfire.voiceCourse.request.ArtListenApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ArtistListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseCallback {
    ArtListenApi artistPresenter;
    /**
     * First visible index seen by the previous onScroll; starting at -1 makes the first call with
     * data always reset the header and set its text.
     */
    private int lastFirstVisible = -1;
    Map<String, String> requestParams;
    ArtistListBean artistListBean;
    ArtistListBean.AppendDataBean.ListBean.DatasBean currentArtist;
    List<ArtistListBean.AppendDataBean.ListBean.DatasBean> artists;
    ArtistListAdapter artistAdapter;
    /**
     * Version saved after the last list download, or empty if none was saved; analysisData
     * compares it with the server's version.
     */
    private String versionNum;
    private ArtistListAdapter searchAdapter;
    private List<ArtistListBean.AppendDataBean.ListBean.DatasBean> searchResults;

    private DownloadVoiceDbHelper dbHelper;

    @BindView(R.id.search_text_1_on_search)
    TextView searchText1OnSearch;
    @BindView(R.id.search_bar_1_on_search)
    RelativeLayout searchBar1OnSearch;
    @BindView(R.id.lv_artist)
    ListView lvArtist;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.search_edit_2_on_search)
    EditText searchEdit2OnSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.title_layout_no_artist)
    TextView titleLayoutNoArtist;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.lv_artist2)
    ListView lvArtist2;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;


    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_artists);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_artist_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        versionNum = SpUtils.get(this, AppConfig.artVersionKey, "").toString();
        artists = new ArrayList<>();
        artistAdapter = new ArtistListAdapter(this, artists);
        lvArtist.setAdapter(artistAdapter);
        lvArtist.setOnItemClickListener(this);
        searchResults = new ArrayList<>();
        searchAdapter = new ArtistListAdapter(this, searchResults);
        lvArtist2.setAdapter(searchAdapter);
        dbHelper = DownloadVoiceDbHelper.getInstance(this);
        artistPresenter = new ArtListenApiImpl();
        requestParams = new HashMap<>();//请求参数的容器
        // The version parameter is sent only when one is stored, so on a first run the request
        // carries no version.
        if (!TextUtils.isEmpty(versionNum)) {
            requestParams.put("versionnum", versionNum);
        }
        // The tag passed here comes back to analysisData, which handles only this tag.
        artistPresenter.loadArtistList(this, this, ApiUrls.artistUrl, "GET_ARTIST_LIST", requestParams, true, true, true, null);
        lvArtist2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(ArtistListActivity.this, CharacterActivity.class)
                        .putExtra("pid", searchResults.get(position).getPid() + "")
                        .putExtra("cname", searchResults.get(position).getCname()));
            }
        });
        lvArtist.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                //列表没有数据时不处理
                if (artists.size() == 0) {
                    return;
                }
                String firstVisibleTitle = getTitleAt(firstVisibleItem);//获取第一条可见数据的标题
                // When the first visible row is the last item there is no next row, so null is
                // used; indexOfTitle(null) returns -1 and no push happens.
                String nextVisibleTitle = firstVisibleItem + 1 < artists.size() ? getTitleAt(firstVisibleItem + 1) : null;//获取第二条可见数据的标题
                // Because indexOfTitle returns the first row with a title, this equals
                // firstVisibleItem + 1 only when the next row starts a new group. Example: group A
                // at rows 0-4 and B from row 5; at firstVisibleItem 4 the next title is B,
                // indexOfTitle gives 5, and 5 == 4 + 1. At firstVisibleItem 2 the next title is A,
                // which gives 0, not 3.
                int nextVisiblePosition = indexOfTitle(nextVisibleTitle);//标题位置
                if (firstVisibleItem != lastFirstVisible) {//如果上一次第一可见不是现在第一可见 说明列表滚动了 此时复位标题栏
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout//还原布局
                            .getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    tvTitle.setText(artists.get(indexOfTitle(firstVisibleTitle)).getTitle());
                }
                //第二条可见数据是新分组的第一条时，标题栏被下一个分组推动
                if (nextVisiblePosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);//获取当前可见的第一个item布局
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();//标题布局高度
                        int bottom = childView.getBottom();//可见的列表第一条数据的底部Y轴位置
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();//获取params 用于调整位置
                        // Example: titleHeight 60 and bottom 40 give a topMargin of -20, so the
                        // header sits 20 pixels higher.
                        if (bottom < titleHeight) {//第一条数据的底部高于标题栏底部时
                            float pushedDistance = bottom - titleHeight;//标题栏被顶出的距离（负值）
                            layoutParams.topMargin = (int) pushedDistance;//设置了负的 标题栏会相应的往上滑动 看起来像是被顶出去了
                            titleLayout.setLayoutParams(layoutParams);
                        } else {
                            // The margin is reset only when it is non-zero, so later scroll events
                            // skip a needless setLayoutParams.
                            if (layoutParams.topMargin != 0) {//复位
                                layoutParams.topMargin = 0;
                                titleLayout.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
                // This is recorded last, so the reset above runs only on the event where the first
                // visible row changes.
                lastFirstVisible = firstVisibleItem;
            }
        });

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String title) {
                int position = artistAdapter.indexOfTitle(title);//在Adapter中找出该标题的位置
                // The selection changes only for a non-negative position.
                if (position != -1) {
                    lvArtist.setSelection(position);//将该标题作为第一条可见数据显示
                }
            }
        });
        searchEdit2OnSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change replaces the results with a fresh database query for the whole text.
                // An empty box leaves the list empty, and that also happens when cancel clears the
                // text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    searchResults.clear();
                    searchResults.addAll(dbHelper.queryArtData(editable.toString()));
                    searchAdapter.notifyDataSetChanged();

                } else {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public void wingetListener() {
        searchBar1OnSearch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        if (tag.equals("GET_ARTIST_LIST")) {
            artistListBean = (ArtistListBean) response;
            // The cached rows are used only when the server sends a non-empty version equal to the
            // stored one. A missing or different version makes the server groups the data.
            if (!TextUtils.isEmpty(artistListBean.getAppendData().getVersionnum()) && artistListBean.getAppendData().getVersionnum().equals(versionNum)) {
                artists.addAll(dbHelper.queryAllArt());
            } else {
                // This flattens the groups in order, so all rows of a group are contiguous. The
                // scroll header logic and indexOfTitle rely on that.
                for (int i = 0; i < artistListBean.getAppendData().getList().size(); i++) {
                    for (int j = 0; j < artistListBean.getAppendData().getList().get(i).getDatas().size(); j++) {
                        // Each entry is turned into JSON and parsed back as a DatasBean before its
                        // group title is set.
                        currentArtist = GsonUtil.fromJson2(GsonUtil.toJson2(artistListBean.getAppendData().getList().get(i).getDatas().get(j)), ArtistListBean.AppendDataBean.ListBean.DatasBean.class);
                        currentArtist.setTitle(artistListBean.getAppendData().getList().get(i).getTitle());
                        artists.add(currentArtist);
                        dbHelper.insertArtData(currentArtist);
                    }
                }
                // Saving the server version lets the next launch send it and, on a match, load
                // from the database instead.
                SpUtils.put(this, AppConfig.artVersionKey, artistListBean.getAppendData().getVersionnum());
            }
            artistAdapter.notifyDataSetChanged();
            // The header starts with the first row's title, but only when that title is non-empty.
            if (artists.size() > 0 && !TextUtils.isEmpty(artists.get(0).getTitle())) {
                tvTitle.setText(artists.get(0).getTitle());
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
    }

    /**
     * There is no bounds check. onScroll calls this only with firstVisibleItem, and with
     * firstVisibleItem + 1 once that is known to be below artists.size().
     */
    public String getTitleAt(int position) {
        return artists.get(position).getTitle();
    }

    /**
     * This is a linear scan that returns the first row whose title equals the argument and skips
     * rows with a null title. It returns -1 when nothing matches, and always -1 for null.
     */
    public int indexOfTitle(String title) {
        for (int i = 0; i < artists.size(); i++) {
            String t = artists.get(i).getTitle();
            if (t == null) {
                continue;
            }
            if (t.equals(title)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bar_1_on_search:
                // Opening search hides the search bar, forces the keyboard open, shows the results
                // panel and moves focus into the search box.
                searchBar1OnSearch.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                llSearchResult.setVisibility(View.VISIBLE);

                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.requestFocus();
                break;
            case R.id.tv_cancel:
                searchBar1OnSearch.setVisibility(View.VISIBLE);
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEdit2OnSearch.getWindowToken(), 0);
                llSearchResult.setVisibility(View.GONE);
                // Clearing the text fires afterTextChanged, which empties searchResults, so a
                // later search starts blank.
                searchEdit2OnSearch.setText("");
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes artists directly, and pid is turned into a String by concatenation.
        startActivity(new Intent(this, CharacterActivity.class).
                putExtra("pid", artists.get(position).getPid() + "").
                putExtra("cname", artists.get(position).getCname()));
    }
}
