/*
 * Shows the user's income and expense records as a paged list, twenty per request, through
 * IncomeRequest. The "where" extra on the host activity's intent selects module 2 for "extension"
 * and module 1 otherwise. lazyLoad performs the one-time setup and the first request. The refresh
 * listeners move startIndex, and analysisData appends each reply and shows an end-of-list message.
 * Every reply is treated as a list page, because analysisData does not check the tag.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.request.IncomeRequest;
import com.quatelio.artfire.personalCenter.request.IncomeRequestImpl;
import com.quatelio.artfire.personalCenter.adapter.IncomeAdapter;
import com.quatelio.artfire.personalCenter.bean.IncomeBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class IncomeFragment extends BaseFragment implements ResponseCallback {
    Unbinder unbinder;

    @BindView(R.id.lv_income)
    MyListView lvIncome;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_scrooll_bl)
    MyPullToRefreshScrollView pullToScroollIncome;
    @BindView(R.id.ll_income_list)
    LinearLayout llIncomeList;

    IncomeRequest presenter;
    private Map<String, String> params;

    List<IncomeBean.AppendDataBean.ListBean> dataList;
    IncomeAdapter adapter;

    private boolean firstLoad = true;
    private String startIndex = "0";
    private boolean viewCreated;
    private String source;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_income, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The source is read from the host activity's intent, not from the fragment arguments.
        source = getActivity().getIntent().getStringExtra("where");
        viewCreated = true;
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        // Setup runs only once the view exists, the isVisible flag is set and no page has arrived
        // yet.
        if (!viewCreated || !isVisible || !firstLoad) {
            return;
        }
        dataList = new ArrayList<>();
        adapter = new IncomeAdapter(getActivity(), dataList);
        lvIncome.setAdapter(adapter);
        presenter = new IncomeRequestImpl();
        params = new HashMap<>();
        requestList();
        lvIncome.setFocusable(false);
        pullToScroollIncome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToFoot.setVisibility(View.GONE);
                // The rows are cleared and the offset is set back to "0" before requesting, so the
                // reply rebuilds the list from the start.
                dataList.clear();
                adapter.notifyDataSetChanged();
                startIndex = "0";
                requestList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next offset is the current row count; with 40 rows loaded, start is "40".
                startIndex = dataList.size() + "";
                requestList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void requestList() {
        // Setting the mode to BOTH re-enables pull-up, which analysisData turns off after an empty
        // page.
        pullToScroollIncome.setMode(PullToRefreshBase.Mode.BOTH);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("uiedirection", "1");
        // Only the exact value "extension" selects module 2; a null, empty or any other source
        // selects module 1.
        if (source != null && !TextUtils.isEmpty(source) && source.equals("extension")){
            params.put("module","2");
        }else{
            params.put("module","1");
        }

        params.put("direction", "1");
        params.put("start", startIndex);
        params.put("length", "20");
        // The scroll view is passed even for the first load, and the reply is tagged
        // "CROOLLECT_COURSE".
        presenter.loadIncome(getActivity(), this, ApiUrls.listUserIncomeAndExpenseUrl, "CROOLLECT_COURSE", params, true, true, true, pullToScroollIncome);
    }

    @Override
    public void analysisData(String what, Object obj, int code) {
        DebugLog.log("","");
        firstLoad = false;
        IncomeBean bean = (IncomeBean) obj;
        // An empty page turns off pull-up and shows the footer. The footer says there is no data
        // for now when nothing is loaded at all, and otherwise says the bottom has been reached.
        if (bean.getAppendData().getList().size() == 0) {
            pullToScroollIncome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToFoot.setVisibility(View.VISIBLE);
            if (dataList.size() == 0){
                tvNomore.setText("暂时没有数据");
            } else {
                tvNomore.setText("已经拉到底了！");
            }
        }
        // Rows are appended in both cases; a fresh first page starts empty because
        // onPullDownToRefresh clears dataList beforehand.
        if (startIndex.equals("0")) {
            dataList.addAll(bean.getAppendData().getList());
        } else {
            dataList.addAll(bean.getAppendData().getList());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String what, Call request, Exception e, int code) {
    }
}
