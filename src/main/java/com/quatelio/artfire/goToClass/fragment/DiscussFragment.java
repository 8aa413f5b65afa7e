/*
 * Shows a paged, pull-to-refresh list of discussions for the current live room, filtered by a
 * select code taken from the constructor's flag. Loading is lazy: onCreateView marks the view
 * created and calls lazyLoad, which runs initList only while visible and before any reply.
 * initList sets up the adapter and pull listeners and loads the first page. Each loadDiscuss
 * rebuilds the params with the current offset, and analysisData clears the list on a refresh and
 * appends otherwise. startAnim plays the frame animation once and hides it after the summed frame
 * time.
 */
package com.quatelio.artfire.goToClass.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.goToClass.adapter.DiscussAdapter;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.goToClass.request.DiscussListRequester;
import com.quatelio.artfire.goToClass.request.DiscussRequestCallback;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 正在讨论，已讨论，讨论界面
 */

@SuppressLint("ValidFragment")
public class DiscussFragment extends BaseFragment implements ResponseCallback {

    Unbinder unbinder;
    @BindView(R.id.pull_to_discuss)
    MyPullToRefreshScrollView pullToDiscuss;
    @BindView(R.id.lv_discuss)
    MyListView lvDiscuss;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;

    private String crid;//直播间编号
    private List<DiscussBean.AppendDataBean> discussList;//讨论列表
    private DiscussAdapter adapter;

    /**
     * Offset sent as "start": "0" means refresh, otherwise the number of items already loaded.
     */
    private String startIndex;//分页

    /**
     * True for each new view until a reply arrives; lazyLoad needs it to be true.
     */
    private boolean firstLoad;
    private boolean viewCreated;//view是否已经创建
    public boolean loaded;//数据是否已经加载

    private DiscussRequestCallback discussRequester;
    private Map<String, String> params;//请求参数

    private AnimationDrawable animDrawable;
    private Handler handler = new Handler();//用来控制动画
    private EventBean.AppendDataBean.ListBean eventItem;
    private String seriesId;//日程系列id
    private String select;

    public DiscussFragment() {
    }

    /**
     * Maps flag "0" to select "1", "2" to "2", and "1" to "4" when the class has ended or "3"
     * otherwise; any other flag, like the empty constructor, leaves select null.
     */
    public DiscussFragment(String flag, boolean endInclass) {
        if (flag.equals("0"))
            select = "1";
        else if (flag.equals("2"))
            select = "2";
        else if (flag.equals("1"))
            if (endInclass)
                select = "4";
            else
                select = "3";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discuss, container, false);
        unbinder = ButterKnife.bind(this, root);

        firstLoad = true;
        viewCreated = true;

        crid = getActivity().getIntent().getStringExtra("crid");
        // getExtras() must not be null here, or this line throws.
        seriesId = getActivity().getIntent().getExtras().getString("seriesid");//日程系列编号

        // Covers the case where the fragment is already visible when its view is made.
        lazyLoad();

        return root;
    }

    private void initList() {
        animDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable
                .meet_anim);
        ivAnim.setBackgroundDrawable(animDrawable);
        // Frame animation stays hidden until startAnim.
        ivAnim.setVisibility(View.GONE);

        startIndex = "0";//分页重新从0开始

        discussRequester = new DiscussListRequester();
        params = new HashMap<>();

        discussList = new ArrayList<>();
        adapter = new DiscussAdapter(getActivity(), discussList, this);
        lvDiscuss.setAdapter(adapter);

        // Pull down hides the no-more footer and restarts at offset 0; pull up uses the list size,
        // e.g. 20 items loaded send start "20".
        pullToDiscuss.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToFoot.setVisibility(View.GONE);
                startIndex = "0";//重制为0
                loadDiscuss(pullToDiscuss);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                startIndex = discussList.size() + "";
                loadDiscuss(pullToDiscuss);
            }
        });

        loadDiscuss(null);
    }

    private void loadDiscuss(Object objLoad) {
        // Mode goes back to BOTH on every request, so pull-up works again after an empty page
        // limited it.
        pullToDiscuss.setMode(PullToRefreshBase.Mode.BOTH);

        // Cleared first so a crsid from an earlier request does not stay when seriesId is empty.
        params.clear();
        params.put("crid", crid);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("ordertype", "1");
        params.put("direction", "1");

        params.put("select", select);

        if (seriesId != null && !TextUtils.isEmpty(seriesId))
            params.put("crsid", seriesId + "");

        params.put("length", AppConfig.courseDataPageSize);
        params.put("start", startIndex);
        // objLoad is null on the first load and the pull view on pulls, passed on to the
        // requester.
        discussRequester.requestDiscuss(getActivity(), this, "GET_DISCUSS_LIST", params, true, true, false, objLoad);
    }

    @Override
    protected void lazyLoad() {
        // Needs a created view, visibility and no reply yet; otherwise initList is skipped.
        if (!viewCreated || !isVisible || !firstLoad) {
            return;
        }
        initList();//加载数据
    }

    @Override
    public void onPause() {
        super.onPause();
        ivAnim.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ivAnim.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending hide runnable so it does not run after the views are unbound.
        handler.removeCallbacksAndMessages(null);
        if (animDrawable != null)
            animDrawable.stop();
        unbinder.unbind();
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // Any reply ends first-load state, so later lazyLoad calls do not rebuild the list.
        firstLoad = false;
        if (startIndex.equals("0"))//刷新
            discussList.clear();

        DiscussBean response = (DiscussBean) data;
        // An empty page allows only pull-down and shows the no-more footer.
        if (response.getAppendData().size() == 0) {//没有数据加载
            pullToDiscuss.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            pullToFoot.setVisibility(View.VISIBLE);
        }
        discussList.addAll(response.getAppendData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception exception, int id) {

    }

    public boolean isLoaded() {
        return loaded;
    }

    public void startAnim() {
        // Does nothing before initList or while already running.
        if (animDrawable != null && !animDrawable.isRunning()) {
            ivAnim.setVisibility(View.VISIBLE);
            animDrawable.start();

            int duration = 0;
            // Play time is the sum of frame durations, e.g. 3 frames of 100 ms hide the image
            // after 300 ms.
            for (int i = 0; i < animDrawable.getNumberOfFrames(); i++) {
                duration += animDrawable.getDuration(i);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animDrawable.stop();
                    ivAnim.setVisibility(View.GONE);
                }
            }, duration);
        }
    }

}
