/*
 * Runs course searches and keeps a search history for one screen. A keyword comes from the edit
 * box or from a tapped history tag; typed keywords are added to a comma-joined history string
 * saved with SpUtils under SEARCH_KEY. search clears the three result lists and sends a request,
 * and analysisData fills the boutique, series and audio lists and decides which sections and the
 * no-data text are shown. The fields arr, searchData, keyword and params are shared by these
 * steps, so the history, the last keyword and the request parameters carry over from one search to
 * the next. Tapping a result opens its detail page; a "more" link opens the full list for that
 * section with the same keyword and select value.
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
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.AudiocpurseSearchAdapter;
import com.quatelio.artfire.home.adapter.BoutiqueSearchListAdapter;
import com.quatelio.artfire.home.adapter.SeriseSearchListAdapter;
import com.quatelio.artfire.home.bean.SearchCourseBean;
import com.quatelio.artfire.home.bean.SearchHistorySearchBean;
import com.quatelio.artfire.home.model.SearchRequester;
import com.quatelio.artfire.home.model.SearchRequesterImpl;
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

import okhttp3.Call;

/**
 * 搜索课程
 *
 */
public class SearchCourseActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,ResponseCallback {

    @BindView(R.id.iv_cancel_search)
    ImageView ivCancelSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    /**
     * Preference key that holds the whole history as one comma-separated string.
     */
    String SEARCH_KEY = "searchcourse";
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_histoty)
    RelativeLayout rlHistoty;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.list_search_course_boutique)
    MyListView listSearchCourseBoutique;
    @BindView(R.id.tv_search_course_boutique_more)
    TextView tvSearchCourseBoutiqueMore;
    @BindView(R.id.ll_search_course_boutique)
    LinearLayout llSearchCourseBoutique;
    @BindView(R.id.list_search_course_series)
    MyListView listSearchCourseSeries;
    @BindView(R.id.tv_search_course_series_more)
    TextView tvSearchCourseSeriesMore;
    @BindView(R.id.ll_search_course_series)
    LinearLayout llSearchCourseSeries;
    @BindView(R.id.list_search_course_voice)
    MyListView listSearchCourseVoice;
    @BindView(R.id.tv_search_course_voice_more)
    TextView tvSearchCourseVoiceMore;
    @BindView(R.id.ll_search_course_voice)
    LinearLayout llSearchCourseVoice;
    ImageView titleRightImg;
    @BindView(R.id.rl_close)
    RelativeLayout rlClose;
    @BindView(R.id.tv)
    TextView tv;


    private SearchRequester searchCourseModel;

    /**
     * These lists are given to the adapters once in initView and are only cleared and refilled
     * later, so the adapters keep seeing the same objects.
     */
    private List<SearchCourseBean.AppendDataBean.OpencourseBean> bouiqueList;
    private List<SearchCourseBean.AppendDataBean.SeriescourseBean> seriseList;
    private List<SearchCourseBean.AppendDataBean.AudiocourseBean> audiocourseList;

    private BoutiqueSearchListAdapter mBoutiqueAdapter;
    private SeriseSearchListAdapter mSeriseAdapter;
    private AudiocpurseSearchAdapter mAudiocourseAdapter;
    SearchCourseBean searchCourseBean;

    String keyword;
    /**
     * One map reused for every request; search clears it before filling it again.
     */
    private Map<String, String> params;
    /**
     * Taken from the launching intent's "select" extra and sent unchanged with every search and
     * every "more" intent; it is null if the extra was not given.
     */
    String select;

    LayoutInflater mInflater;

    SearchHistorySearchBean searchHistorySearchBean;

    /**
     * History entries as last split, by showHistorySearch or a search; it starts empty so the
     * duplicate check and tag clicks work before any history exists.
     */
    String[] arr = {};
    /**
     * History newest first, for example "c,b,a" after searching a, then b, then c.
     */
    String searchData;

    @Override
    public int setLayoutId() {
        return R.layout.activity_search_course;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it creates mInflater, which the history tags use when
        // they are drawn.
        initView();

        showHistorySearch();
    }

    private void initView() {
        mInflater = LayoutInflater.from(this);
        isShowTitle(false);
        searchCourseModel = new SearchRequesterImpl();
        params = new HashMap<>();

        select = getIntent().getStringExtra("select");

        bouiqueList = new ArrayList<>();
        seriseList = new ArrayList<>();
        audiocourseList = new ArrayList<>();

        mBoutiqueAdapter = new BoutiqueSearchListAdapter(this, bouiqueList, "3");
        mSeriseAdapter = new SeriseSearchListAdapter(this, seriseList, "3");
        mAudiocourseAdapter = new AudiocpurseSearchAdapter(this, audiocourseList);

        listSearchCourseBoutique.setAdapter(mBoutiqueAdapter);
        listSearchCourseSeries.setAdapter(mSeriseAdapter);
        listSearchCourseVoice.setAdapter(mAudiocourseAdapter);

        listSearchCourseBoutique.setOnItemClickListener(this);
        listSearchCourseSeries.setOnItemClickListener(this);
        listSearchCourseVoice.setOnItemClickListener(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, the null check on event only guards the
                // Enter-key test; an IME search action alone is enough to enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // The soft keyboard's search action may come without a key event
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {

                        // peekDecorView returns null when the window has no decor yet, so the
                        // keyboard is only hidden when there is a window to take its token from.
                        View view = SearchCourseActivity.this.getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) SearchCourseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }

                        // Blank or whitespace-only input starts no search, but the event is still
                        // consumed below.
                        if (etSearch.getText().toString().trim().length() > 0) {
                            keyword = etSearch.getText().toString().trim();


                            //如果不包含
                            if (!Arrays.asList(arr).contains(keyword)) {
                                if (TextUtils.isEmpty(searchData)) {
                                    searchData = keyword;
                                } else {
                                    searchData = keyword + "," + searchData;
                                }
                                // arr is refreshed at once so the next typed search checks against
                                // the new entry.
                                arr = searchData.split(",");
                            }

                            // Saved on every search, even when nothing changed; the tags on screen
                            // are only rebuilt by showHistorySearch, not here.
                            SpUtils.put(SearchCourseActivity.this,SEARCH_KEY,searchData);
                            search();
                        }
                    } else {
                        // The key-down half of an Enter press is consumed without searching, so
                        // one press searches once, on key-up.
                        return true;
                    }
                    return true;
                }
                // Other editor actions are left to the default handling.
                return false;
            }
        });

    }

    @Override
    public void wingetListener() {
        etSearch.setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        ivCancelSearch.setOnClickListener(this);
        tvSearchCourseVoiceMore.setOnClickListener(this);
        tvSearchCourseSeriesMore.setOnClickListener(this);
        tvSearchCourseBoutiqueMore.setOnClickListener(this);
        rlDel.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        rlHistoty.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                // Tapping the box makes it focusable again, in case focus was turned off
                // elsewhere.
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                break;
            case R.id.tv_finish:
                finish();
                break;
            case R.id.rl_close:
                // Clearing the box returns to the history view, and the tags are rebuilt from
                // storage rather than from arr.
                etSearch.setText("");
                tvNoData.setVisibility(View.GONE);
                rlHistoty.setVisibility(View.VISIBLE);
                showHistorySearch();
                break;
            case R.id.tv_search_course_boutique_more:
                // The "more" intents carry flag "search" and the last searched keyword, which is
                // null if no search has run yet. This screen then finishes, so back does not
                // return to it.
                Intent openCourseIntent = new Intent();
                openCourseIntent.setClass(this, BoutiqueListActivity.class);
                openCourseIntent.putExtra("flag","search");
                openCourseIntent.putExtra("keyword",keyword);
                openCourseIntent.putExtra("select",select);
                startActivity(openCourseIntent);
                finish();
                break;
            case R.id.tv_search_course_series_more:
                Intent seriesIntent = new Intent();
                seriesIntent.setClass(this, SeriesListActivity.class);
                seriesIntent.putExtra("flag","search");
                seriesIntent.putExtra("keyword",keyword);
                seriesIntent.putExtra("select",select);
                startActivity(seriesIntent);
                finish();
                break;
            case R.id.tv_search_course_voice_more:
                Intent audioCourseIntent = new Intent();
                audioCourseIntent.setClass(this, AudiocourseListActivity.class);
                audioCourseIntent.putExtra("flag","search");
                audioCourseIntent.putExtra("keyword",keyword);
                audioCourseIntent.putExtra("select",select);
                startActivity(audioCourseIntent);
                finish();
                break;
            case R.id.rl_del:
                // Storing an empty string empties the history; showHistorySearch then takes its
                // empty branch, hiding the delete button and resetting arr.
                SpUtils.put(this,SEARCH_KEY,"");
                showHistorySearch();
                break;
        }
    }

    private void search() {
        // Old results are removed and the adapters told at once, so stale rows are not shown while
        // the new request is pending.
        bouiqueList.clear();
        seriseList.clear();
        audiocourseList.clear();
        mBoutiqueAdapter.notifyDataSetChanged();
        mSeriseAdapter.notifyDataSetChanged();
        mAudiocourseAdapter.notifyDataSetChanged();
        params.clear();
        // Every request carries type "1", the keyword as "k", the select value and the user id
        // from AppConfig.
        params.put("type", "1");
        params.put("k", keyword);
        params.put("select", select);
        params.put("umiid", AppConfig.userUmiid);
        // This activity implements ResponseCallback, and a successful result is handled in
        // analysisData.
        searchCourseModel.loadSearchCourses(this, "SEARCHCR", params,true, true, true, null);
    }

    @Override
    public void analysisData(String reqCode, Object response, int elementId) {
        // reqCode is not checked, so any response given here must be a SearchCourseBean or the
        // cast throws.
        searchCourseBean = (SearchCourseBean) response;

        // Each of the three sections follows the same rule: rows are appended to the list that
        // search cleared, and the section is shown only if the response has at least one item for
        // it.
        if (searchCourseBean.getAppendData().getOpencourse().size()>0){
            bouiqueList.addAll(searchCourseBean.getAppendData().getOpencourse());
            mBoutiqueAdapter.notifyDataSetChanged();
            llSearchCourseBoutique.setVisibility(View.VISIBLE);
        }else {
            llSearchCourseBoutique.setVisibility(View.GONE);
        }

        if (searchCourseBean.getAppendData().getSeriescourse().size()>0){
            seriseList.addAll(searchCourseBean.getAppendData().getSeriescourse());
            mSeriseAdapter.notifyDataSetChanged();
            llSearchCourseSeries.setVisibility(View.VISIBLE);
        }else {
            llSearchCourseSeries.setVisibility(View.GONE);
        }

        if (searchCourseBean.getAppendData().getAudiocourse().size()>0){
            audiocourseList.addAll(searchCourseBean.getAppendData().getAudiocourse());
            mAudiocourseAdapter.notifyDataSetChanged();
            llSearchCourseVoice.setVisibility(View.VISIBLE);
        }else {
            llSearchCourseVoice.setVisibility(View.GONE);
        }

        // History is hidden as soon as any result arrives, whether or not it found courses.
        rlHistoty.setVisibility(View.GONE);

        // The no-data text appears only when all three sections came back empty.
        if (searchCourseBean.getAppendData().getAudiocourse().size() < 1
                && searchCourseBean.getAppendData().getSeriescourse().size() < 1
                && searchCourseBean.getAppendData().getOpencourse().size() < 1
                ) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    /**
     * A failed request changes nothing, so the lists stay empty from search and the earlier
     * visibility remains.
     */
    @Override
    public void errorhandle(String reqCode, Call request, Exception e, int elementId) {

    }

    private void showHistorySearch() {
        // Old tags are removed first so rebuilding never stacks a second copy of the history.
        flowlayout.removeAllViews();
        TagViewFactory.tagLayoutParams(this);
        // Reads the stored string back into searchData, so later typed keywords are prepended to
        // what is really saved.
        searchData = SpUtils.get(this,SEARCH_KEY,"").toString();
        if (!TextUtils.isEmpty(searchData)) {
            rlDel.setVisibility(View.VISIBLE);
            arr = searchData.split(",");
            flowlayout.setAdapter(new TagAdapter<String>(arr) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tag_flow_layout_tv,
                            flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }else {
            // With no history, arr is reset so the duplicate check and tag clicks see no old
            // entries.
            arr = new String[0];
            rlDel.setVisibility(View.GONE);
        }
        // The listener keeps this exact array, so a tap position always matches the tags drawn
        // from it even if arr is replaced by a later search.
        final String[] finalArr = arr;
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                DebugLog.log("---", finalArr[position]);
                // A tapped tag searches directly; unlike a typed search it does not change or save
                // the history.
                keyword = finalArr[position];
                etSearch.setText(keyword);
                search();
                return true;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list is identified by reference, and position indexes that list's backing data; the
        // id is sent as a string extra "crid".
        if (parent == listSearchCourseBoutique) {
          startActivity(new Intent(this, BoutiqueDetailActivity.class).putExtra("crid",""+bouiqueList.get(position).getCourseid()));
        }else if (parent == listSearchCourseSeries) {
            startActivity(new Intent(this, SeriesDetailActivity2.class).putExtra("crid",""+seriseList.get(position).getSeriesid()));
        }else if (parent == listSearchCourseVoice) {
            startActivity(new Intent(this, VoiceCoureseDetailActivity2.class).putExtra("crid",""+audiocourseList.get(position).getCourseid()));
        }
    }
}
