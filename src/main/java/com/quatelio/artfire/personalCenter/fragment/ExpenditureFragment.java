/*
 * Lists the user's withdrawal records as a paged list, and a tap on a record opens its progress
 * screen. The first time the created view is visible, lazyLoad builds the list, adapter and
 * request objects, fetches page one and attaches the pull listeners. Requests carry the shared
 * start offset, and the module parameter depends on the "where" extra of the host activity's
 * intent. analysisData appends each page and switches to refresh-only once a page comes back
 * empty, and onDestroyView resets the flags and offset so a recreated view starts over.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.activity.ExtractProgressActivity;
import com.quatelio.artfire.personalCenter.adapter.ExpenditureAdapter;
import com.quatelio.artfire.personalCenter.bean.ExpenditureBean;
import com.quatelio.artfire.personalCenter.request.ExpenditureApi;
import com.quatelio.artfire.personalCenter.request.ExpenditureRequest;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ExpenditureFragment extends BaseFragment implements AdapterView.OnItemClickListener, ResponseCallback {


    @BindView(R.id.lv_expenditure)
    MyListView lvExpenditure;
    Unbinder unbinder;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.ll_expenditure_list)
    LinearLayout llExpenditureList;
    @BindView(R.id.pull_to_scrooll_expenditure)
    MyPullToRefreshScrollView pullToScroollExpenditure;
    /**
     * Reused across requests; every key is put again each time, so old values are overwritten
     * rather than left behind.
     */
    private Map<String, String> params;
    List<ExpenditureBean.AppendDataBean.ListBean> items;
    ExpenditureAdapter adapter;
    ExpenditureApi presenter;
    /**
     * 是否已经创建视图
     */
    private boolean viewCreated;
    /**
     * 是否还未加载数据
     */
    private boolean needLoad = true;
    private String start = "0";
    /**
     * Read from the activity's "where" extra; the value "extension" selects module 2 for requests.
     */
    private String source;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expenditure, container, false);
        viewCreated = true;
        unbinder = ButterKnife.bind(this, view);
        // Read before lazyLoad below, because requestData uses it to choose the module.
        source = getActivity().getIntent().getStringExtra("where");
        lazyLoad();
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && isVisible && needLoad) {

            // 可见状态
            items = new ArrayList<>();
            adapter = new ExpenditureAdapter(getActivity(), items);
            lvExpenditure.setAdapter(adapter);
            lvExpenditure.setFocusable(false);
            presenter = new ExpenditureRequest();
            params = new HashMap<>();
            // The first page is requested before the listeners are attached, with no pull view
            // because no gesture started it.
            requestData(null);
            lvExpenditure.setOnItemClickListener(this);
            pullToScroollExpenditure.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // Refresh empties the list right away, so the rows disappear until the new
                    // first page arrives.
                    pullToFoot.setVisibility(View.GONE);
                    items.clear();
                    adapter.notifyDataSetChanged();
                    start = "0";
                    requestData(pullToScroollExpenditure);
                }

                // Load-more continues after the rows already held; 20 rows gives start "20", which
                // matches the fixed page length of 20.
                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
//                    上划加载更多
                    start = "" + items.size();
                    requestData(pullToScroollExpenditure);
                }
            });
        }
    }

    private void requestData(MyPullToRefreshScrollView scrollView) {
        pullToScroollExpenditure.setMode(PullToRefreshBase.Mode.BOTH);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("uiedirection", "1");
        params.put("direction", "1");
        params.put("start", start);
        // Any other source, including null or empty, selects module "1".
        if (source != null && !TextUtils.isEmpty(source) && source.equals("extension")) {
            params.put("module", "2");
        } else {
            params.put("module", "1");
        }
        params.put("length", "20");
        // The pull view is handed through unchanged; it is null for the first page.
        presenter.getExpenditure(getActivity(), this, ApiUrls.listWithdrawApplyUrl, "CROOLLECT_COURSE", params, true, true, true, scrollView);
    }

    /**
     * Resetting needLoad and start lets a recreated view pass lazyLoad's guard and load again from
     * the first page. viewCreated stays false until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        viewCreated = false;
        needLoad = true;
        start = "0";
    }

    @Override
    public void analysisData(String what, Object data, int code) {
        DebugLog.log("", "");
        needLoad = false;
        ExpenditureBean bean = (ExpenditureBean) data;

        // An empty page stops pull-up and shows the footer; its text tells whether nothing was
        // ever loaded or the end was reached after earlier pages.
        if (bean.getAppendData().getList().size() == 0) {
            pullToScroollExpenditure.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToFoot.setVisibility(View.VISIBLE);
            if (items.size() == 0) {
                tvNomore.setText("暂时没有数据");
            } else {
                tvNomore.setText("已经拉到底了！");
            }
        }
        // Both branches append, and a refresh relies on onPullDownToRefresh having cleared items
        // beforehand.
        if (start.equals("0")) {
            items.addAll(bean.getAppendData().getList());
        } else {
            items.addAll(bean.getAppendData().getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String what, Call call, Exception error, int code) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, and the record's withdrawid is passed on as text.
        startActivity(new Intent(getActivity(), ExtractProgressActivity.class).putExtra("withdrawid", "" + items.get(position).getWithdrawinfo().getWithdrawid()));
    }
}
