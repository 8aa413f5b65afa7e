/*
 * Runs the teacher home screen: a carousel of recommended teachers, a scrolling announcement
 * strip, one tab per teacher level, and a search overlay. On create it requests
 * GET_TEACHER_CONFIG, and analysisData uses the reply to fill the flipper, build an
 * ArtTeacherFragment per level and load the recommended list. The carousel wraps its adapter in an
 * infinite adapter, and each change of the centered item loads that teacher's big icon blurred
 * into the background. Tapping the search bar reveals the result panel, and the keyboard search
 * action runs a talent-pool query whose rows replace searchResultList. Cancel restores the bar and
 * empties the text field.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView1;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter1;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.ArtTeacherAdapter;
import com.quatelio.artfire.home.adapter.ArtTeacherCommendAdapter;
import com.quatelio.artfire.home.bean.TalentPoolBean;
import com.quatelio.artfire.home.bean.TeacherConfigBean;
import com.quatelio.artfire.home.fragment.ArtTeacherFragment;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.personalCenter.activity.UserHomeActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CustomLoadMoreView;
import com.quatelio.artfire.views.MarqueTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class ArtTeacherActivityNew extends BaseActivity implements View.OnClickListener,ResponseCallback {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.search_bar_1_on_search)
    RelativeLayout searchBar1OnSearch;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.picker)
    DiscreteScrollView1 picker;
    @BindView(R.id.img_commend_bg)
    ImageView imgCommendBg;
    @BindView(R.id.m_view_flipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.search_edit_2_on_search)
    EditText searchEdit2OnSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lv_search)
    RecyclerView lvSearch;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    private HomeRequester model;
    private Map<String, String> params;
    private Map<String, String> searchParams;
    /**
     * Backs searchAdapter. Each search reply replaces its contents.
     */
    private List<TalentPoolBean.AppendDataBean.ListBean> searchResultList;
    private ArtTeacherFragment artTeacherFragment;
    private ArrayList<Fragment> frameLayoutList;
    private String[] titles;
    /**
     * Shared with mAdapter. Positions in the carousel are mapped back to indexes into this list.
     */
    private List<TeacherConfigBean.AppendDataBean.RecommendlistBean> teacherList;
    private int focusPosi;
    private JSONObject jsonObject;
    private ArtTeacherCommendAdapter mAdapter;
    private int type;
    private InfiniteScrollAdapter1 infiniteAdapter;
    private ArtTeacherAdapter searchAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_teacher_new;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void wingetListener() {
        imgBack.setOnClickListener(this);
        tvJoin.setOnClickListener(this);
        searchBar1OnSearch.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void init() {
         // The layout supplies its own back and join views, so the base title bar is hidden and
         // setTitle returns null.
         isShowTitle(false);
        teacherList = new ArrayList<>();
        searchResultList = new ArrayList<>();
        searchAdapter = new ArtTeacherAdapter(R.layout.item_art_teacher, searchResultList, 2);
        mLinearLayoutManager = new LinearLayoutManager(ArtTeacherActivityNew.this, LinearLayoutManager.VERTICAL, false);
        lvSearch.setLayoutManager(mLinearLayoutManager);
        lvSearch.setAdapter(searchAdapter);

        mAdapter = new ArtTeacherCommendAdapter(R.layout.item_art_teacher_commend, teacherList);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());

        // The wrapper presents the recommended list as endless. Its adapter positions must go
        // through getRealPosition before they index teacherList.
        infiniteAdapter = InfiniteScrollAdapter1.wrap(mAdapter);
        picker.setAdapter(infiniteAdapter);
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.75f)
                .build());
        picker.addOnItemChangedListener(new DiscreteScrollView1.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                int positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
                Log.e("TTTT",""+positionInDataSet+"***");
                // The background follows whichever teacher is centered, using that teacher's big
                // icon.
                ImageLoader2.loadBlurred(teacherList.get(positionInDataSet).getBigicon(),imgCommendBg);
            }
        });

        model = new TalentPoolApiImpl();
        params = new HashMap<>();
        searchParams = new HashMap<>();
        // Requests the screen configuration, and the reply drives the flipper, the tabs and the
        // carousel.
        loadData(null);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ArtTeacherActivityNew.this, UserHomeActivity.class);
                intent.putExtra("umiid", "" + searchResultList.get(position).getUmiid());
                // Opened with plain startActivity, so no follow change comes back into the search
                // rows.
                startActivity(intent);
            }
        });

        searchEdit2OnSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard search action and a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // IME actions arrive without a key event; hardware keys are handled on key up only
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // peekDecorView can return null before the window has a decor view, which is
                    // why the keyboard is only hidden when one exists.
                    View v1 = getWindow().peekDecorView();
                    if (null != v1) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                    }
                    // A blank or whitespace-only query sends nothing, but the keyboard is still
                    // hidden and the event is still consumed.
                    if (searchEdit2OnSearch.getText().toString().trim().length() > 0) {
                        search(searchEdit2OnSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds one fragment per level in server order, each titled with its level name, and the same
     * name goes to the matching tab.
     */
    private void setViewPager(List<TeacherConfigBean.AppendDataBean.TeacherlevelsBean> teacherlevels) {
        frameLayoutList = new ArrayList<>();
        titles = new String[teacherlevels.size()];
        for (int i = 0; i < teacherlevels.size(); i++) {
            artTeacherFragment = ArtTeacherFragment.newInstance(teacherlevels.get(i).getTeacherlevel_level(), teacherlevels.get(i).getTeacherlevel_name());
            frameLayoutList.add(artTeacherFragment);
            titles[i] = teacherlevels.get(i).getTeacherlevel_name();
        }
        // The offscreen limit equals the page count, so every level page is kept alive. With 4
        // levels the limit is 4 and swiping destroys none of them.
        mViewPager.setOffscreenPageLimit(teacherlevels.size());
        tabLayout.setViewPager(mViewPager, titles, this, frameLayoutList);
    }

    /**
     * Each announcement gets its own inflated child view, and the flipper cycles through them with
     * push-up animations.
     */
    private void setFlipper(List<String> announcements) {
        for (int i = 0; i < announcements.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_text, null, false);
            MarqueTextView textView = view.findViewById(R.id.tv_content);
            textView.setText(announcements.get(i));
            mViewFlipper.addView(view);
        }
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_out));
        mViewFlipper.startFlipping();
    }

    /**
     * 获取数据
     */
    private void loadData(Object tag) {
        // The config request sends only the user's identity and is not paged.
        params.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        model.loadDetails(this, "GET_TEACHER_CONFIG", params, true, true, true, tag);
    }

    private void search(String teacherName) {
        searchParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            searchParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            searchParams.put("utoken", AppConfig.userUtoken);
        }
        // A search always asks for the first page only, allStudentPageSize rows, and the results
        // have no load-more.
        searchParams.put("keyword", teacherName);
        searchParams.put("ordertype", "1");
        searchParams.put("direction", "1");
        searchParams.put("start", "0");
        searchParams.put("length", AppConfig.allStudentPageSize);
        // Uses the same tag as the list screen, and analysisData replaces the results with
        // whatever this reply returns.
        model.loadByParams(this, "GET_TALENT_POOL_DATA", searchParams, true, true, true, null);
    }

    public void updateCommend(int type) {
        // The argument goes to the wrapped infinite adapter, so it is that adapter's position
        // rather than an index into teacherList.
        infiniteAdapter.notifyItemChanged(type);
    }

    @Override
    public void analysisData(String tag, Object data, int page) {
        if (tag.equals("GET_TEACHER_CONFIG")) {
            TeacherConfigBean teacherConfigBean = (TeacherConfigBean) data;
            TeacherConfigBean.AppendDataBean appendData = teacherConfigBean.getAppendData();
            // Non-empty announcements fill the flipper, and otherwise the flipper is hidden.
            if (appendData.getAnnouncements() != null && appendData.getAnnouncements().size() > 0) {
                mViewPager.setVisibility(View.VISIBLE);
                setFlipper(appendData.getAnnouncements());
            } else {
                mViewFlipper.setVisibility(View.GONE);
            }
            // With no levels in the reply, no tabs or fragments are built.
            if (appendData.getTeacherlevels() != null && appendData.getTeacherlevels().size() > 0) {
                setViewPager(appendData.getTeacherlevels());
            }

            if (appendData.getRecommendlist() != null && appendData.getRecommendlist().size() > 0) {
                // The list is refilled in place because mAdapter holds this same instance.
                teacherList.clear();
                teacherList.addAll(appendData.getRecommendlist());
                mAdapter.notifyDataSetChanged();
                picker.setVisibility(View.VISIBLE);
            } else {
                picker.setVisibility(View.GONE);
            }
        } else if (tag.equals("GET_TALENT_POOL_DATA")) {
            // Results replace the previous search instead of being appended.
            searchResultList.clear();
            TalentPoolBean talentPoolBean =(TalentPoolBean) data;
            searchResultList.addAll(talentPoolBean.getAppendData().getList());
            searchAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void errorhandle(String tag, Call e, Exception data, int page) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            //加入艺术命
            case R.id.tv_join:
                // Logged-out users only get a toast.
                if (!DisplayUtils.isLoggedIn()) {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                    return;
                }
                // From this screen, joining opens TalentPoolActivity.
                startActivity(new Intent(this, TalentPoolActivity.class));
                break;

            case R.id.search_bar_1_on_search:
                // Swaps the search bar for the search panel, raises the keyboard and moves focus
                // into the edit text.
                searchBar1OnSearch.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, inputMethodManager.HIDE_NOT_ALWAYS);
                llSearchResult.setVisibility(View.VISIBLE);
                searchEdit2OnSearch.setFocusableInTouchMode(true);
                searchEdit2OnSearch.setFocusable(true);
                searchEdit2OnSearch.requestFocus();
                break;

            case R.id.tv_cancel:
                // Restores the search bar and clears the text. searchResultList is not cleared, so
                // the last results show the next time the panel opens.
                searchBar1OnSearch.setVisibility(View.VISIBLE);
                InputMethodManager inputMethodManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager2.hideSoftInputFromWindow(searchEdit2OnSearch.getWindowToken(), 0);
                llSearchResult.setVisibility(View.GONE);
                searchEdit2OnSearch.setText("");
                break;
        }
    }
}
