/*
 * Runs a course search screen. On start it requests suggestion data (search-type tags, a
 * placeholder hint and modules) and shows the search history stored in preferences. Keywords come
 * from the edit box's search action, the hint, history tags, search-type tags or module tags. Each
 * of these sets the shared keyword field and then either calls search(), which fills three result
 * lists of open, series and audio courses, or, in type "2" or "3" mode, passes the keyword to a
 * list activity. analysisData treats the tag SEARCHCR_DATA as suggestion data and any other tag as
 * search results.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.SearchDataRequester;
import com.quatelio.artfire.home.model.SearchDataRequesterImpl;
import com.quatelio.artfire.home.adapter.AllAudiocpurseSearchAdapter;
import com.quatelio.artfire.home.adapter.AllBoutiqueListAdapter;
import com.quatelio.artfire.home.adapter.AllSeriseListAdapter;
import com.quatelio.artfire.home.adapter.SearchAdapter;
import com.quatelio.artfire.home.bean.SearchBean;
import com.quatelio.artfire.home.bean.SearchDataBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.flowLayoutview.FlowLayout;
import com.quatelio.artfire.views.flowLayoutview.TagAdapter;
import com.quatelio.artfire.views.flowLayoutview.TagFlowLayout;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Acts as the click handler for its own views, as the ResponseCallback passed to the requester,
 * and as the SearchAdapter listener for module tag clicks.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, SearchAdapter.SearchItemClickListener {
    @BindView(R.id.search_bar_1_on_search)
    RelativeLayout searchBar1OnSearch;
    @BindView(R.id.search_text_1_on_search)
    TextView searchText1OnSearch;
    @BindView(R.id.cancel_bar_2_on_search)
    ImageView cancelBar2OnSearch;
    @BindView(R.id.search_edit_2_on_search)
    EditText searchEdit2OnSearch;
    @BindView(R.id.search_bar_2_on_search)
    RelativeLayout searchBar2OnSearch;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.list_opencourse)
    MyListView listOpencourse;
    @BindView(R.id.tv_more_opencourse)
    TextView tvMoreOpencourse;
    @BindView(R.id.ll_search_course_boutique)
    LinearLayout llSearchCourseBoutique;
    @BindView(R.id.list_seriescourse)
    MyListView listSeriescourse;
    @BindView(R.id.tv_more_seriescourse)
    TextView tvMoreSeriescourse;
    @BindView(R.id.ll_search_course_series)
    LinearLayout llSearchCourseSeries;
    @BindView(R.id.list_voice)
    MyListView listVoice;
    @BindView(R.id.tv_more_voice)
    TextView tvMoreVoice;
    @BindView(R.id.ll_search_course_voice)
    LinearLayout llSearchCourseVoice;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.search_title_rl)
    RelativeLayout searchTitleRl;
    @BindView(R.id.rl_search_del)
    RelativeLayout rlSearchDel;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @BindView(R.id.rl_histoty)
    RelativeLayout rlHistoty;
    @BindView(R.id.flowlayout_search)
    TagFlowLayout flowlayoutSearch;
    @BindView(R.id.list_search_data)
    MyListView listSearchData;
    @BindView(R.id.rl_search_bg)
    LinearLayout rlSearchBg;
    /**
     * Preference key under which the whole history is kept as one comma-separated string, newest
     * first.
     */
    String SEARCH_KEY = "searchcourse";
    private AllBoutiqueListAdapter mBoutiqueAdapter;
    private List<SearchBean.AppendDataBean.OpencourseBean> bouiqueList;
    private List<SearchBean.AppendDataBean.SeriescourseBean> seriseList;
    private List<SearchBean.AppendDataBean.AudiocourseBean> audiocourseList;
    private AllSeriseListAdapter mSeriseAdapter;
    private AllAudiocpurseSearchAdapter mAudiocourseAdapter;
    /**
     * The keyword last chosen by any input path; search() sends it, and the two "more" links pass
     * it on, so it must be set before either runs.
     */
    private String keyword;
    private SearchDataRequester model;
    /**
     * Reused for every search; search() clears it first so no parameter from an earlier search is
     * sent again.
     */
    private Map<String, String> params;
    LayoutInflater mInflater;
    String searchData;//搜索历史
    /**
     * The array starts empty so the history tag clicks work before any history has been loaded.
     */
    String arr[] = new String[]{};
    /**
     * Search mode: "1" searches in place, while "2" and "3" make the edit box's search action open
     * the open-course or series-course list and finish. Only the two special search-type tags
     * change it.
     */
    private String type = "1";
    SearchDataBean searchDataBean;
    /**
     * Nothing in this class fills this map, so the suggestion request is sent with no parameters.
     */
    private Map<String, String> paramsSearchData;
    /**
     * Shared by reference with searchAdapter, so analysisData only appends to it and notifies the
     * adapter.
     */
    List<SearchDataBean.AppendDataBean.ModulesBean> modulesBeanList;
    SearchAdapter searchAdapter;

    SearchBean searchBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run first because it sets mInflater, which the history tag adapter uses to
        // inflate each tag.
        init();
        //显示搜索历史
        showHistorySearch();
    }

    private void showHistorySearch() {
        // Clears the old tags so that a redraw after a delete or close shows only what is stored
        // now.
        flowlayoutSearchHistory.removeAllViews();
        TagViewFactory.tagLayoutParams(this);
        //搜索历史
        searchData = SpUtils.get(this, SEARCH_KEY, "").toString();
        if (!TextUtils.isEmpty(searchData)) {
            rlSearchDel.setVisibility(View.VISIBLE);
            // arr and the adapter are built from the same array, so a tag's position indexes arr
            // directly. For "b,a", position 0 is "b".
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
            // Reset so that taps on any tag still left on screen cannot index a stale history
            // array.
            arr = new String[]{};
        }

        // A history tap searches in place and does not write to history, so it does not move the
        // keyword to the front.
        flowlayoutSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DebugLog.log("---", arr[position]);
                keyword = arr[position];
                searchBar1OnSearch.setVisibility(View.GONE);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.requestFocus();
                searchEdit2OnSearch.setText(keyword);
                search();
                return true;
            }
        });
    }

    private void init() {
        // The tappable bar starts hidden, so the editable bar is what the user sees first.
        searchBar1OnSearch.setVisibility(View.GONE);
        bouiqueList = new ArrayList<>();
        seriseList = new ArrayList<>();
        audiocourseList = new ArrayList<>();

        mInflater = LayoutInflater.from(this);
        modulesBeanList = new ArrayList<>();
        paramsSearchData = new HashMap<>();
        params = new HashMap<>();
        model = new SearchDataRequesterImpl();
        // Module tag clicks come back through onTagFlowLayoutItemClick, because this activity is
        // registered as the adapter's listener.
        searchAdapter = new SearchAdapter(this, modulesBeanList);
        searchAdapter.setOnItemClickListener(this);
        listSearchData.setAdapter(searchAdapter);
        // The suggestion request starts here, before the result adapters exist. Its response only
        // touches the suggestion views and modulesBeanList, which are already set up.
        searchData();

        isShowTitle(false);
        searchTitleRl.setVisibility(View.VISIBLE);
        mBoutiqueAdapter = new AllBoutiqueListAdapter(this, bouiqueList, "3");
        mSeriseAdapter = new AllSeriseListAdapter(this, seriseList, "3");
        mAudiocourseAdapter = new AllAudiocpurseSearchAdapter(this, audiocourseList);
        listOpencourse.setAdapter(mBoutiqueAdapter);
        listSeriescourse.setAdapter(mSeriseAdapter);
        listVoice.setAdapter(mAudiocourseAdapter);

        searchEdit2OnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or an Enter key. Other actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The soft keyboard's search action may come without a key event
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        View view = getWindow().peekDecorView();// 这里的decorView就是当前window的decor了
                        if (view != null) {
                            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                        // A keyword that is only spaces counts as empty and takes the hint branch
                        // below.
                        if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
                            keyword = searchEdit2OnSearch.getText().toString().trim();
                            // The duplicate check splits the current history string, so it also
                            // sees keywords added since the last redraw. New keywords go to the
                            // front, giving a newest-first string such as "b,a".
                            if (!Arrays.asList(searchData.split(",")).contains(keyword)) {
                                if (TextUtils.isEmpty(searchData)) {
                                    searchData = keyword;
                                } else {
                                    searchData = keyword + "," + searchData;
                                }

                            }
                            // Written even when the keyword is already stored. A keyword
                            // containing a comma is stored as typed, so after the next split,
                            // "x,y" shows as two tags, "x" and "y".
                            SpUtils.put(SearchActivity.this, SEARCH_KEY, searchData);
                            // In modes "2" and "3" the keyword is saved to history first, then
                            // this screen finishes in favour of the list activity.
                            if (type.equals("1")) {
                                search();
                            } else if (type.equals("2")) {
                                Intent openCourseIntent = new Intent();
                                openCourseIntent.setClass(SearchActivity.this, BoutiqueListActivity.class);
                                openCourseIntent.putExtra("flag", "search");
                                openCourseIntent.putExtra("keyword", keyword);
                                startActivity(openCourseIntent);
                                finish();
                            } else if (type.equals("3")) {
                                Intent seriesIntent = new Intent();
                                seriesIntent.setClass(SearchActivity.this, SeriesListActivity.class);
                                seriesIntent.putExtra("flag", "search");
                                seriesIntent.putExtra("keyword", keyword);
                                startActivity(seriesIntent);
                                finish();
                            }
                        } else {
                            // An empty box falls back to the hint, which can come from the server
                            // placeholder. That keyword is searched or handed on but never added
                            // to history.
                            if (searchEdit2OnSearch.getHint().toString().trim().length() > 0) {
                                keyword = searchEdit2OnSearch.getHint().toString().trim();
                                if (type.equals("1")) {
                                    search();
                                } else if (type.equals("2")) {
                                    Intent openCourseIntent = new Intent();
                                    openCourseIntent.setClass(SearchActivity.this, BoutiqueListActivity.class);
                                    openCourseIntent.putExtra("flag", "search");
                                    openCourseIntent.putExtra("keyword", keyword);
                                    startActivity(openCourseIntent);
                                    finish();
                                } else if (type.equals("3")) {
                                    Intent seriesIntent = new Intent();
                                    seriesIntent.setClass(SearchActivity.this, SeriesListActivity.class);
                                    seriesIntent.putExtra("flag", "search");
                                    seriesIntent.putExtra("keyword", keyword);
                                    startActivity(seriesIntent);
                                    finish();
                                }
                            }
                        }
                    } else return true;

                    return true;
                }
                return false;
            }
        });
        flowlayoutSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Positions match the list the adapter was built from in analysisData, so this
                // needs searchDataBean to have arrived.
                keyword = searchDataBean.getAppendData().getSearchtype().get(position);
                // These two labels switch the mode and hint instead of searching; they hide the
                // suggestion panel so the user can type. Any other label is searched in place as
                // the keyword.
                if (keyword.equals("公开课")) {
                    type = "2";
                    searchEdit2OnSearch.setHint("搜索指定公开课");
                    rlSearchBg.setVisibility(View.GONE);
                } else if (keyword.equals("系列课")) {
                    type = "3";
                    searchEdit2OnSearch.setHint("搜索指定系列课");
                    rlSearchBg.setVisibility(View.GONE);
                } else {
                    keyword = searchDataBean.getAppendData().getSearchtype().get(position);
                    search();
                }
                return true;
            }
        });
        listOpencourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each list click reads the row from the list that backs its adapter and passes
                // the id as a string under "crid".
                startActivity(new Intent(SearchActivity.this, BoutiqueDetailActivity.class).putExtra("crid", bouiqueList.get(position).getCourseid() + ""));
            }
        });

        listSeriescourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(SearchActivity.this, SeriesDetailActivity2.class).putExtra("crid", seriseList.get(i).getSeriesid() + ""));
            }
        });
        listVoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                startActivity(new Intent(SearchActivity.this, VoiceCoureseDetailActivity2.class).putExtra("crid", audiocourseList.get(i).getCourseid() + ""));

            }
        });


    }

    private void search() {
        // The lists are cleared before the request, and the adapters are notified at once and
        // again when results arrive in analysisData.
        audiocourseList.clear();
        bouiqueList.clear();
        seriseList.clear();
        mAudiocourseAdapter.notifyDataSetChanged();
        mBoutiqueAdapter.notifyDataSetChanged();
        mSeriseAdapter.notifyDataSetChanged();
        llCourse.setVisibility(View.VISIBLE);
        rlSearchBg.setVisibility(View.GONE);
        // The search always sends type "1", whatever the screen's type field holds; mode only
        // decides whether search() is called at all.
        params.clear();
        params.put("type", "1");
        params.put("k", keyword);
        // Results are not appended to leftovers from an earlier search, because the lists were
        // emptied just above.
        model.loadSearchResults(this, "SEARCHCR", params, true, true, true, null);
    }

    //全网搜索数据
    private void searchData() {
        // analysisData appends the returned modules instead of replacing them, so this request
        // runs only once, from init.
        model.loadSearchData(this, "SEARCHCR_DATA", paramsSearchData, false, false, false, null);
    }

    @Override
    public void wingetListener() {
        // Binds the click handler to each view that onClick switches on.
        tvFinish.setOnClickListener(this);
        cancelBar2OnSearch.setOnClickListener(this);
        searchBar1OnSearch.setOnClickListener(this);
        tvMoreSeriescourse.setOnClickListener(this);
        tvMoreOpencourse.setOnClickListener(this);
        searchBar2OnSearch.setOnClickListener(this);
        rlSearchDel.setOnClickListener(this);
        rlClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Shows the editable bar and focuses it. Then a one-shot timer toggles the soft
            // keyboard 300 ms later and cancels itself so its thread ends.
            case R.id.search_bar_1_on_search:
                searchBar1OnSearch.setVisibility(View.INVISIBLE);

                searchBar2OnSearch.setVisibility(View.VISIBLE);

                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);

                searchEdit2OnSearch.requestFocus();
                final Timer timer1 = new Timer();
                timer1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer1.cancel();
                    }
                }, 300);
                break;
            case R.id.tv_finish:
                finish();
                break;
            case R.id.rl_close://关闭

                // Returns to the first state: empty box, suggestion panel shown, results and the
                // no-data text hidden.
                searchEdit2OnSearch.setText("");
                rlSearchBg.setVisibility(View.VISIBLE);
                llCourse.setVisibility(View.GONE);
                tvNoData.setVisibility(View.GONE);
                // Redraws from storage so that keywords added by searches since the last redraw
                // appear as tags.
                showHistorySearch();
                break;
            case R.id.tv_more_opencourse:
                Intent openCourseIntent = new Intent();
                openCourseIntent.setClass(this, BoutiqueListActivity.class);
                openCourseIntent.putExtra("flag", "search");
                openCourseIntent.putExtra("keyword", keyword);
                startActivity(openCourseIntent);
                break;
            case R.id.tv_more_seriescourse:
                Intent seriesIntent = new Intent();
                seriesIntent.setClass(this, SeriesListActivity.class);
                seriesIntent.putExtra("flag", "search");
                seriesIntent.putExtra("keyword", keyword);
                startActivity(seriesIntent);
                break;
            case R.id.rl_search_del:
                // Stores an empty string. showHistorySearch then reads it as empty, hides the
                // delete button and resets arr.
                SpUtils.put(this, SEARCH_KEY, "");
                showHistorySearch();
                break;
            case R.id.search_bar_2_on_search:
                searchBar1OnSearch.setVisibility(View.INVISIBLE);

                searchBar2OnSearch.setVisibility(View.VISIBLE);

                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.setFocusableInTouchMode(true);

                searchEdit2OnSearch.requestFocus();
                final Timer timer2 = new Timer();
                timer2.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        timer2.cancel();
                    }
                }, 300);
                break;
        }
    }

    @Override
    public void analysisData(String tag, Object data, int dataFrom) {
        if (tag.equals("SEARCHCR_DATA")) {
            searchDataBean = (SearchDataBean) data;
            // The type tags are drawn only when the list has entries. Otherwise the tag layout
            // keeps whatever it held before.
            if (searchDataBean.getAppendData().getSearchtype().size() > 0) {

                flowlayoutSearch.setAdapter(new TagAdapter<String>(searchDataBean.getAppendData().getSearchtype()) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tag_flow_layout_ccab86,
                                flowlayoutSearch, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            }
            // Only a non-empty first placeholder replaces the hint, and that hint is what the
            // empty-box search uses.
            if (searchDataBean.getAppendData().getPlaceholder() != null && !searchDataBean.getAppendData().getPlaceholder().isEmpty() && !TextUtils.isEmpty(searchDataBean.getAppendData().getPlaceholder().get(0))) {
                searchEdit2OnSearch.setHint(searchDataBean.getAppendData().getPlaceholder().get(0));
            }

            // Assumes getModules() is non-null. An empty list leaves the module list unchanged.
            modulesBeanList.addAll(searchDataBean.getAppendData().getModules());

            searchAdapter.notifyDataSetChanged();
        } else {
            searchBean = (SearchBean) data;
            // Each section is shown only when its list has rows, so a search with only audio
            // results shows only the voice section.
            if (searchBean.getAppendData().getOpencourse().size() > 0) {
                bouiqueList.addAll(searchBean.getAppendData().getOpencourse());
                mBoutiqueAdapter.notifyDataSetChanged();
                llSearchCourseBoutique.setVisibility(View.VISIBLE);
            } else {
                llSearchCourseBoutique.setVisibility(View.GONE);
            }
            if (searchBean.getAppendData().getSeriescourse().size() > 0) {
                seriseList.addAll(searchBean.getAppendData().getSeriescourse());
                mSeriseAdapter.notifyDataSetChanged();
                llSearchCourseSeries.setVisibility(View.VISIBLE);
            } else {
                llSearchCourseSeries.setVisibility(View.GONE);
            }
            if (searchBean.getAppendData().getAudiocourse().size() > 0) {
                audiocourseList.addAll(searchBean.getAppendData().getAudiocourse());
                mAudiocourseAdapter.notifyDataSetChanged();
                llSearchCourseVoice.setVisibility(View.VISIBLE);
            } else {
                llSearchCourseVoice.setVisibility(View.GONE);
            }
            // The no-data text appears only when all three lists are empty; search() itself does
            // not hide it.
            if (searchBean.getAppendData().getAudiocourse().size() < 1 && searchBean.getAppendData().getSeriescourse().size() < 1 && searchBean.getAppendData().getOpencourse().size() < 1) {
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int dataFrom) {

    }

    @Override
    public void onTagFlowLayoutItemClick(String data) {
        // Takes the same path as a history tag: it puts the text in the box and searches in place
        // without saving it to history.
        searchBar1OnSearch.setVisibility(View.GONE);
        searchEdit2OnSearch.setFocusable(true);
        searchEdit2OnSearch.setFocusableInTouchMode(true);
        searchEdit2OnSearch.requestFocus();
        keyword = data;
        searchEdit2OnSearch.setText(keyword);
        search();
    }
}
