/*
 * Shows one tab of a paged course list in a pull-to-refresh ListView and opens a matching screen
 * for each tapped course. The tab settings come from the arguments that newInstance builds.
 * onCreateView reads them, then initView builds the adapter, the footer and an optional image
 * header, and then lazyLoad sends the first request. Every request goes through loadGData, which
 * rebuilds the shared parameter map and uses the current size of beanList as the paging offset.
 * analysisData appends each returned page to beanList, which the adapter displays. isFirst limits
 * lazyLoad to one initial request, and refirshVIP sets the search bar and header image for tab
 * "-2".
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.SearchActivity1;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.home.adapter.MyCourseV5Adapter;
import com.quatelio.artfire.personalCenter.bean.MyCourseBean;
import com.quatelio.artfire.personalCenter.request.GroupRequestImpl;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * The fragment is both the callback that loadGData hands to the request model and the row click
 * listener that initView gives to the adapter.
 */
public class Courses1ChildFragment extends BaseFragment implements ResponseCallback, MyCourseV5Adapter.OnItemClickListener {

    Unbinder unbinder;
    /**
     * Set only after the views are bound. lazyLoad needs it, together with isFirst and the
     * inherited isVisible, before it calls loadGData.
     */
    private boolean isPrepared;
    /**
     * Stays true until the first course response. analysisData then clears it, so later lazyLoad
     * calls return early and only that first response refreshes the header image.
     */
    private boolean isFirst = true;
    @BindView(R.id.lv_bl)
    ListView lvBl;
    /**
     * Sent as tabId. loadGData overwrites it with its type argument, and refresh and load-more
     * pass it back unchanged. Null, "" and the literal "null" are not sent.
     */
    private String mTagId;
    /**
     * Only "2" selects request type 2. Any other value, including null, sends type 1.
     */
    private String mType;
    private String mShowImg;
    private String mLinkUrl;
    private int mPosition;

    private HashMap<String, String> groupGarams;

    private GroupRequestImpl model;

    /**
     * Remembered so that refresh and load-more repeat the last sort. mDirection changes only when
     * loadGData receives a non-null direction, while every loadGData call replaces mOT, even with
     * null.
     */
    private String mDirection = null;
    private String mOT = null;

    public List<MyCourseBean.AppendDataBean.ListBean> beanList;  //课程列表
    private MyCourseV5Adapter myCourseAdapter;
    private LinearLayout pullToFoot;
    private TextView tvNomore;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    private ImageView ivVip;
    private LinearLayout llHeadPrent;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /**
     * A null groupNum leaves the mTagId key out, so onCreateView reads it back as null. The link
     * URL is stored under the key "linkUrl", not "mLinkUrl".
     */
    public static Courses1ChildFragment newInstance(String type, String groupNum, int position,String showImg,String linkUrl) {
        Bundle bundle = new Bundle();
        if (groupNum != null)
            bundle.putString("mTagId", groupNum);
        bundle.putString("mType", type);
        bundle.putInt("mPosition", position);
        bundle.putString("mShowImg", showImg);
        bundle.putString("linkUrl", linkUrl);
        Courses1ChildFragment childFragment = new Courses1ChildFragment();
        childFragment.setArguments(bundle);
        return childFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.courses1_child_fragment, null);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTagId = arguments.getString("mTagId");
            mType = arguments.getString("mType");
            mShowImg = arguments.getString("mShowImg");
            mPosition = arguments.getInt("mPosition");
            mLinkUrl = arguments.getString("linkUrl");
        }
        // Binding has to come before initView, which uses lvBl and mRefreshLayout right away.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // These flags are set after the views are ready so that the lazyLoad call just below can
        // request data.
        isFirst = true;
        isPrepared = true;
        lazyLoad();
        wingetListener();
        return view;
    }

    private void initView() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);

        model = new GroupRequestImpl();
        groupGarams = new HashMap<String, String>();
        beanList = new ArrayList<MyCourseBean.AppendDataBean.ListBean>();
        myCourseAdapter = new MyCourseV5Adapter(getActivity(),
                beanList);
        lvBl.setAdapter(myCourseAdapter);

        // The footer stays in the list permanently. Only pullToFoot inside it is toggled, and it
        // is shown when a non-empty list receives an empty page.
        View v2 = LayoutInflater.from(getActivity()).inflate(R.layout.pull_to_foot, null);
        pullToFoot = (LinearLayout) v2.findViewById(R.id.pull_to_foot);
        tvNomore = (TextView) v2.findViewById(R.id.tv_nomore);

        lvBl.addFooterView(v2);

        // A header is added only for tab "-2" or when an image URL was passed. Otherwise ivVip and
        // llHeadPrent stay null, and wingetListener and refirshVIP check for that. For tab "-2"
        // without a passed image, refirshVIP chooses the picture.
        if ((mShowImg != null && !TextUtils.isEmpty(mShowImg)) || (mTagId != null && mTagId.equals("-2"))) {
            View v3 = LayoutInflater.from(getActivity()).inflate(R.layout.course_vip_layout, null);
            ivVip = (ImageView) v3.findViewById(R.id.iv_vip);
            llHeadPrent = (LinearLayout) v3.findViewById(R.id.ll_head_parent);
            lvBl.addHeaderView(v3);
            if (!TextUtils.isEmpty(mShowImg)) {
                ImageLoader2.loadSizedUrl(mShowImg, ivVip);
            }
            refirshVIP();
        }

        myCourseAdapter.setItemClickListener(this);

        myCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        refirshVIP();
    }

    /**
     * For tab "-2" the header opens VipActivity. For other tabs it routes mLinkUrl only when both
     * the image and the link are non-empty, so a header with an image but no link does nothing on
     * click.
     */
    private void wingetListener() {
        if (llHeadPrent != null) {
            if (mTagId != null && mTagId.equals("-2")) {
                llHeadPrent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), VipActivity.class));
                    }
                });
            } else if (mShowImg != null && !TextUtils.isEmpty(mShowImg) && mLinkUrl != null && !TextUtils.isEmpty(mLinkUrl)) {
                llHeadPrent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlRouter.route(getActivity(), mLinkUrl, true);
                    }
                });
            }
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh hides the end footer and turns load-more back on, since analysisData may
                // have turned it off after an empty page.
                pullToFoot.setVisibility(View.GONE);
                mRefreshLayout.setEnableLoadmore(true);
                // isFrist true clears beanList first, so the request goes out with start 0.
                loadGData(mRefreshLayout, mDirection, mOT, mTagId, true);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // beanList is kept, so start equals the rows already shown. For example, with 20
                // rows loaded the request asks from start=20.
                loadGData(mRefreshLayout, mDirection, mOT, mTagId, false);
            }
        });

        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchActivity1.class).putExtra("select", "3"));
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        } else {
            // The first load sends direction 1 and order type "1", which replaces any value stored
            // earlier through setmOT.
            loadGData(null, null, "1", mTagId, true);
        }
    }

    /**
     * Only stores the order type. It takes effect on the next refresh or load-more, and any
     * loadGData call replaces it.
     */
    public void setmOT(String mOT) {
        this.mOT = mOT;
    }

    /**
     * tag is passed to the request model unchanged; the callers pass either the refresh layout or
     * null. type becomes the new mTagId, and isFrist decides whether the list starts over.
     */
    public void loadGData(Object tag, String direction, String ot, String type, boolean isFrist) {
        mOT = ot;
        mTagId = type;
        // Clearing happens before the parameters are built, which is what makes start 0 for a
        // fresh load.
        if (isFrist && beanList != null) {
            beanList.clear();
            myCourseAdapter.notifyDataSetChanged();
        }
        if (groupGarams != null) {
            groupGarams.clear();
        } else {
            groupGarams = new HashMap<>();
        }

        // umiid is sent only when it is set, while utoken and client are always put into the map.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            groupGarams.put("umiid", AppConfig.userUmiid);
        }
        groupGarams.put("utoken", AppConfig.userUtoken);
        groupGarams.put("client", AppConfig.appType);
        if (mType != null && mType.equals("2")) {
            groupGarams.put("type", "2");
        } else {
            groupGarams.put("type", "1");
        }

        // Offset paging: start is the current row count and length is the configured page size.
        groupGarams.put("start", beanList.size() + "");
        groupGarams.put("length", AppConfig.listPageSize);

        if (direction == null) {
            groupGarams.put("direction", "1");
        } else {
            mDirection = direction;
            groupGarams.put("direction", direction);
        }

        if (mOT == null) {
            groupGarams.put("orderType", "1");
        } else {
            groupGarams.put("orderType", mOT);
        }
        if (mTagId != null && !mTagId.equals("") && !mTagId.equals("null")) {
            groupGarams.put("tabId", mTagId);
        }

        model.loadCourses(getActivity(), this, ApiUrls.getAllCourseListByTagUrl,
                "MY_GROUP_LIST_URL",
                groupGarams, true, true, false, tag);
    }

    /**
     * Only responses tagged MY_GROUP_LIST_URL, the tag that loadGData sends, are processed.
     */
    @Override
    public void analysisData(String tag, Object response, int code400) {
        if (tag.equals("MY_GROUP_LIST_URL")) {
            if (isFirst) {
                refirshVIP();
            }
            isFirst = false;
            // The header is made visible once any response arrives, whether or not it holds rows.
            if (llHeadPrent != null) {
                llHeadPrent.setVisibility(View.VISIBLE);
            }
            MyCourseBean mGroupeBean = (MyCourseBean) response;
            if (beanList != null) {
                // Rows are appended, not replaced; a fresh load relies on loadGData having cleared
                // beanList already.
                beanList.addAll(mGroupeBean.getAppendData().getList());
                // An empty list after appending shows the empty-state text. A non-empty list with
                // an empty page means the end was reached, so the footer is shown and load-more is
                // disabled until refresh. For example, 40 rows and a page of 0 shows the footer,
                // while a page of 20 hides it.
                if (beanList.size() == 0) {
                    if (tvNoFollow != null) {
                        tvNoFollow.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvNoFollow != null) {
                        tvNoFollow.setVisibility(View.GONE);
                    }
                    if (mGroupeBean.getAppendData().getList().size() == 0) { //全部加载完毕
                        pullToFoot.setVisibility(View.VISIBLE);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setEnableLoadmore(false);
                        }
                    } else {
                        pullToFoot.setVisibility(View.GONE);
                    }
                }
            }
            myCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the four bound views are null. The callbacks null-check only tvNoFollow,
        // rlSearch and mRefreshLayout.
        unbinder.unbind();
    }

    /**
     * position indexes beanList directly. Course type "1" opens the boutique detail, "2" opens the
     * series detail and "3" opens an audio screen chosen by column type; any other type opens
     * nothing. The course id travels as crid, except as columnid for column type "1".
     */
    @Override
    public void itemClick(int position) {
        if (beanList != null) {
            if (beanList.get(position).getCoursetype().equals("1")) {
                getActivity().startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class)
                        .putExtra("crid", beanList.get(position).getCourseid() + ""));
            } else if (beanList.get(position).getCoursetype().equals("2")) {
                getActivity().startActivity(new Intent(getActivity(), SeriesDetailActivity2.class)
                        .putExtra("crid", beanList.get(position).getCourseid() + ""));
            } else if (beanList.get(position).getCoursetype().equals("3")) {//跳转到听课
                if (beanList.get(position).getColumnType().equals("1")) {
                    getActivity().startActivity(new Intent(getActivity(), ArtListenActivity.class)
                            .putExtra("columnid", beanList.get(position).getCourseid() + ""));
                } else {
                    startActivity(new Intent(getActivity(), ArtListenListNewDetialsActivity.class)
                            .putExtra("crid", beanList.get(position).getCourseid() + ""));
                }

            }
        }
    }

    /**
     * This runs from initView, onResume and the first response. For tab "-2" it shows the search
     * bar and, when ivVip exists, picks the header image by AppConfig.isVip. Other tabs
     * hide the search bar.
     */
    public void refirshVIP() {
        // Any NullPointerException inside is caught and only printed, so the lifecycle and
        // response callers keep running.
        try {
            if (mTagId != null && mTagId.equals("-2")) {
                if (rlSearch != null) {
                    rlSearch.setVisibility(View.VISIBLE);
                }
                if (ivVip != null) {
                    // isVip 0 loads the vipToOpen image, and any other value loads vipToRenew.
                    if (AppConfig.isVip == 0) {
                        ImageLoader2.loadSizedUrl(AppConfig.vipToOpen, ivVip);
                    } else {
                        ImageLoader2.loadSizedUrl(AppConfig.vipToRenew, ivVip);
                    }
                }
            } else {
                if (rlSearch != null) {
                    rlSearch.setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
