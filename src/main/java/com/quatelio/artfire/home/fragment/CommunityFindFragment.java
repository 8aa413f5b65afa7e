/*
 * Shows a community discovery screen with three parts: a horizontal strip of up to three topics
 * with a footer link to a more-topics screen, a horizontal artist list, and a tabbed pager with
 * one child page per tag. lazyLoad sends the full label request once for each created view.
 * analysisData then fills the topic strip through showData, the tabs through setViewPager, and the
 * artist list. The cached variant of the request refreshes only the topic strip and the artists.
 * Pull-to-refresh and refrish are handed on to the child page fragments. lazyLoad also prompts the
 * user to open notification settings while system notifications are off and no prompt has been
 * recorded within the last 72 hours.
 */
package com.quatelio.artfire.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.analysys.AnalysysAgent;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.event.ItemInfo;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.community.adapter.CommunityFindChildHeadAdapter;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.home.activity.CommunityMoreThemeActivity;
import com.quatelio.artfire.home.adapter.CommunityFindArtListAdapter;
import com.quatelio.artfire.home.adapter.SpacesItemFindChild;
import com.quatelio.artfire.home.adapter.SpacesItemLeftUserWork;
import com.quatelio.artfire.home.bean.CommunityFindLabelBean;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找的fragment
 */
public class CommunityFindFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.xtab_layout)
    XTabLayout xtabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.recyler_view_aty)
    RecyclerView recyclerView;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_head_parent)
    LinearLayout llHeadParent;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_art)
    RecyclerView rvArt;
    /**
     * Created in setViewPager once tags arrive and null until then, which is why the refresh
     * listener and refrish check it before use.
     */
    private ViewPagerAdapter viewPagerAdapter;
    private CommunityFindChildHeadAdapter headAdapter;
    private HomeRequestsImpl model;
    /**
     * Set once the views are bound in onCreateView; lazyLoad returns early before that.
     */
    private boolean isPrepared;
    Unbinder unbinder;

    private ArrayList<String> titles;
    private CommunityFindLabelBean labelBean;
    private ArrayList<Fragment> frameLayoutList;
    /**
     * Backing list handed to headAdapter; showData clears and refills this same list in place, so
     * the adapter never needs a new list.
     */
    private ArrayList<HeadBean> headList = new ArrayList<>();
    private CommunityFindChildFragment artTeacherFragment;
    private HeadBean headBean;
    private TalentPoolApiImpl teacherModel;
    private TextView tvFootMore;
    private CommunityFindArtListAdapter mArtListAdapter;
    /**
     * Backing list of mArtListAdapter, cleared and refilled in place by both branches of
     * analysisData.
     */
    private ArrayList<CommunityFindLabelBean.AppendDataBean.ArtistListBean> mArtistList;
    private MyDialog notifitionDialog;
    /**
     * Set when the user taps OK to open settings; onResume then checks whether notifications
     * became enabled and closes the prompt.
     */
    private boolean isShowNotifitionDialog = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.community_find_fragment, null);
        unbinder = ButterKnife.bind(this, rootView);
        model = new HomeRequestsImpl();
        // Marks the views as ready before the lazyLoad call at the end of this method, so its
        // readiness guard passes.
        isPrepared = true;
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The pager exists only after the first full label response, so a pull before then
                // does nothing here. The current page is cast to CommunityFindChildFragment
                // because setViewPager creates only pages of that type, and the refresh layout is
                // passed to it.
                if (viewPagerAdapter != null && viewPagerAdapter.fragments != null) {
                    ((CommunityFindChildFragment) viewPagerAdapter.fragments.get(mViewPager.getCurrentItem())).onRefresh(refreshlayout);
                }
            }
        });
        initView();
        // Its own guards (prepared, visible, not yet loaded) decide whether a request is actually
        // sent.
        lazyLoad();
        return rootView;
    }

    private void initView() {
        headAdapter = new CommunityFindChildHeadAdapter(R.layout.community_find_child_head_adapter, headList, getActivity());
        // A single-row grid laid out horizontally, so the topics scroll sideways.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        SpacesItemFindChild mSpacesItemFindChild = new SpacesItemFindChild(getActivity());
        recyclerView.addItemDecoration(mSpacesItemFindChild);
        recyclerView.setLayoutManager(mGridLayoutManager);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.community_find_child_head_adapter_hand, null);
        tvFootMore = (TextView) view.findViewById(R.id.tv_foot_more);
        // The footer holds the more link after the topic items; tvFootMore is looked up first so
        // its click listener can be wired.
        headAdapter.addFooterView(view, -1, LinearLayout.HORIZONTAL);
        recyclerView.setAdapter(headAdapter);
        if (tvFootMore != null) {
            tvFootMore.setOnClickListener(this);
        }

        mArtistList = new ArrayList<>();
        mArtListAdapter = new CommunityFindArtListAdapter(R.layout.community_absorbed_head_item, getActivity(), mArtistList);
        rvArt.setAdapter(mArtListAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvArt.setLayoutManager(manager);
        rvArt.addItemDecoration(new SpacesItemLeftUserWork(getActivity(), 15));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The footer link is the only view registered with this listener.
            case R.id.tv_foot_more:
                Intent intent_more = new Intent(getActivity(), CommunityMoreThemeActivity.class);
                startActivity(intent_more);
                break;
        }
    }

    /**
     * Builds one CommunityFindChildFragment per tag in tag order, uses the tag names as tab
     * titles, and selects the tab whose tag id is 0. Example: tags with ids 5, 0 and 7 give three
     * pages and select index 1. If no id is 0, sum keeps its current value and is applied only
     * when it is not -2.
     */
    private void setViewPager(List<CommunityFindLabelBean.AppendDataBean.TagListBeanX> tagList) {
        frameLayoutList = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            int tgid = tagList.get(i).getId();
            artTeacherFragment = CommunityFindChildFragment.newInstance(tgid);
            frameLayoutList.add(artTeacherFragment);
            titles.add(tagList.get(i).getName());
            // If several tags have id 0, the index of the last one wins.
            if (tagList.get(i).getId() == 0) {
                sum = i;
            }
        }
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), frameLayoutList, titles);
        // Keeps every tag page attached instead of only the pages next to the current one.
        mViewPager.setOffscreenPageLimit(tagList.size());
        mViewPager.setAdapter(viewPagerAdapter);
        xtabLayout.setupWithViewPager(mViewPager);

        // -2 is the initial value of sum and means no id-0 tag was found.
        if (sum != -2) {
            mViewPager.setCurrentItem(sum);
        }
    }

    /**
     * umiid is sent only when a user id is set; client is always sent. isCache picks the response
     * key: true gives the _A key, which updates only topics and artists, and false gives the full
     * key, which also rebuilds the tabs. The three boolean flags differ between the two calls and
     * are passed through unchanged.
     */
    public void loadLabel(boolean isCache) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            map.put("umiid", AppConfig.userUmiid);
        }
        map.put("client", AppConfig.appType);
        if (isCache) {
            model.dispatchFragmentWithParams(
                    (Activity) getActivity(),
                    this,
                    "COMMUNITY_LABEL_LIST_URL_A",
                    map,
                    false,
                    false,
                    false,
                    null);
        } else {
            model.dispatchFragmentWithParams(
                    (Activity) getActivity(),
                    this,
                    "COMMUNITY_LABEL_LIST_URL",
                    map,
                    true,
                    true,
                    true,
                    null);
        }
    }

    /**
     * Cleared by the full label response and reset in onDestroyView; lazyLoad requests labels only
     * while it is true.
     */
    private boolean isFirst = true;

    @Override
    public void analysisData(String url, Object obj, int cache) {
        // The key passed to loadLabel, not a real address, tells which request answered.
        if (url.equals("COMMUNITY_LABEL_LIST_URL")) {
            // Cleared before parsing, so even a reply that fails to parse stops lazyLoad from
            // asking again until the view is recreated.
            isFirst = false;
            String info = (String) obj;
            // Parsed into the bean for tags and artists, while showData reads the same string
            // again as raw JSON for the topics.
            labelBean = GsonUtil.fromJson2(info, CommunityFindLabelBean.class);
            //头部评论话题的数据
            showData(info);
            CommunityFindLabelBean.AppendDataBean appendData = labelBean.getAppendData();
            List<CommunityFindLabelBean.AppendDataBean.TagListBeanX> tagList = appendData.getTagList();
            //设置viewpager-----
            setViewPager(tagList);
            //圆形的图数据
            mArtistList.clear();
            // The list is replaced in place, then the adapter is told that the whole list changed.
            mArtistList.addAll(appendData.getArtistList());
            mArtListAdapter.notifyDataSetChanged();
        }else if (url.equals("COMMUNITY_LABEL_LIST_URL_A")) {
            String info = (String) obj;
            //头部评论话题的数据
            showData(info);
            // A NullPointerException from a null bean, a missing appendData or a missing artist
            // list is caught here, and the topics already set by showData above are kept.
            try {
                //圆形的图数据
                CommunityFindLabelBean labelBean = GsonUtil.fromJson2(info, CommunityFindLabelBean.class);
                mArtistList.clear();
                mArtistList.addAll(labelBean.getAppendData().getArtistList());
                mArtListAdapter.notifyDataSetChanged();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Failures are ignored, so the views keep whatever they last showed.
     */
    @Override

    public void errorhandle(String url, Call call, Exception e, int cache) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This holds only after the user chose OK and left for the settings screen; if
        // notifications are on now, the prompt is closed.
        if (isShowNotifitionDialog) {
            if (DisplayUtils.isNotificationEnabled(getActivity())) {
                if (notifitionDialog != null) notifitionDialog.dismiss();
            }
        }
    }

    /**
     * -2 means no tab is chosen; setViewPager stores the index of the tag with id 0 here.
     */
    private int sum = -2;

    /**
     * Plain holder for one topic in the head strip, filled by showData from the topicList JSON.
     */
    public class HeadBean {
        public int id;
        public String imgUrl;
        public String name;
        public String listImg;
    }

    /**
     * Reads appendData.topicList from the raw response. A non-JSON string or a missing key throws
     * a JSONException, and null input throws a NullPointerException; both are caught, and headList
     * stays unchanged because it is cleared only after topicList is found.
     */
    private void showData(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            JSONObject appendData = jsonObject.getJSONObject("appendData");
            JSONArray topicList = appendData.getJSONArray("topicList");

            if (headList != null) {
                headList.clear();
            }

            try {
                // Re-parses the text of topicList, giving an array with the same entries.
                JSONArray jsonArray = new JSONArray(topicList.toString());
                // Stops at index 2, so at most three topics are kept: with five topics i runs 0,
                // 1, 2, and with two topics it runs 0, 1.
                for (int i = 0; i < jsonArray.length() & i <= 2; i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    headBean = new HeadBean();
                    // getInt and getString throw if a key is absent, which ends the loop with the
                    // topics read so far and skips the adapter notify below.
                    headBean.id = object.getInt("id");
                    headBean.imgUrl = object.getString("imgUrl");
                    headBean.name = object.getString("name");
                    headBean.listImg = object.getString("listImg");

                    headList.add(headBean);
                }
                if (headAdapter != null) {
                    headAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void lazyLoad() {
        // Runs only when the view is bound, isVisible is set and no full label response has
        // arrived for the current view yet.
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        // The full request, so its reply rebuilds the tabs, topics and artists.
        loadLabel(false);
        // The prompt is checked on each first load of a new view and is limited by the stored
        // prompt time.
        OpenNotifition();
        AnalysysAgent.pageView(getActivity(), "社区界面");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same Unbinder throws.
        unbinder.unbind();
        // The next view starts empty, so its lazyLoad has to request the labels again.
        isFirst = true;
        // Dismissed and dropped so the dialog is not kept past the view it was shown from.
        if (notifitionDialog != null) {
            notifitionDialog.dismiss();
            notifitionDialog = null;
        }
    }

    /**
     * 回到第一页并刷新
     */
    public void refrish(ItemInfo itemInfo) {
        // Does nothing before the tabs exist. Otherwise it jumps to the first tab, which is not
        // necessarily the id-0 tab chosen in setViewPager, and passes itemInfo to that page.
        if (mViewPager != null) {
            if (viewPagerAdapter != null) {
                mViewPager.setCurrentItem(0);
                CommunityFindChildFragment item = (CommunityFindChildFragment) viewPagerAdapter.getItem(0);
                item.refrish(itemInfo);
            }
        }
    }

    /**
     * 关注用户
     */
    public void focusUser(int target, int type) {
        // Created on the first follow request and reused after that.
        if (teacherModel == null) {
            teacherModel = new TalentPoolApiImpl();
        }
        // A logged-out user only gets a toast, and no request is sent.
        if (DisplayUtils.isLogin()) {
            JSONObject json = new JSONObject();
            try {
                json.put("umiid", AppConfig.userUmiid);
                json.put("client", AppConfig.appType);
                json.put("utoken", AppConfig.userUtoken);
                // The target id is sent as a string, while type stays a number.
                json.put("targetumiid", target + "");
                json.put("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If a put above failed, the body is still sent with the keys added before the
            // failure.
            teacherModel.loadByType(getActivity(), "AREA_FOCUS_USER", json.toString(), false, false, false, null);
        } else {
            ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
        }
    }

    /**
     * 防止快速点击
     */
    long lastClick = 0;

    /**
     * Returns true when more than 1500 ms have passed since lastClick; for example, lastClick 0
     * and a current time of 2000 ms gives true. This method only reads lastClick.
     */
    public boolean fastClick_15() {
        if (System.currentTimeMillis() - lastClick > 1500) {
            return true;
        } else {
            return false;
        }
    }

    //打开系统通知--------------------------------------------------------------------------------
    public void OpenNotifition() {
        // Time of the last prompt in milliseconds, or 0 when none has been saved.
        long o = (Long) SpUtils.getParam(getActivity(), AppConfig.openNotificationKey, 0L);
        long curTime = System.currentTimeMillis();
        if (o == 0) {
            //弹出窗口提示打开通知
            showNotifitionDialog();
        } else {
            long timeBetween = curTime - o;//时间差
            // Prompts again only after more than 72 hours: a prompt at time T is repeated at T
            // plus 259,200,001 ms, but not at T plus 259,200,000 ms.
            if (THREE_DAYS < timeBetween) {
                showNotifitionDialog();
            }
        }
    }

    /**
     * 1000 * 60 * 60 * 72 = 259,200,000 ms, which fits in int arithmetic before it is widened to
     * long.
     */
    private final static long THREE_DAYS = 1000 * 60 * 60 * 72;

    public void showNotifitionDialog() {
        // If notifications are already on, nothing is shown and the stored time is left as it is.
        boolean isOpenNotifition = DisplayUtils.isNotificationEnabled(getActivity());
        if (!isOpenNotifition) {
            // Saved before the dialog is shown, so the 72-hour wait in OpenNotifition counts from
            // this prompt.
            SpUtils.setParam(getActivity(), AppConfig.openNotificationKey, System.currentTimeMillis());
            notifitionDialog = new MyDialog(getActivity(), "打开系统通知，不要错过消息哦～", "确定 - 通知管理 - 允许通知");
            notifitionDialog.show();
            notifitionDialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifitionDialog.dismiss();
                }
            });
            notifitionDialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tells onResume to check the notification state when the user comes back.
                    isShowNotifitionDialog = true;
                    Intent localIntent = new Intent();
                    // API 26 and up opens the app's details screen in a new task, addressed by a
                    // package URI.
                    if (Build.VERSION.SDK_INT >= 26) {
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                        localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));

                    } else if (Build.VERSION.SDK_INT >= 21) {
                        // API 21 to 25 opens the notification settings action, with the package
                        // name and uid as extras.
                        localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

                        localIntent.putExtra("app_package", getActivity().getPackageName());

                        localIntent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                    } else if (Build.VERSION.SDK_INT == 19) {
                        // Only API 19 takes this branch; API 20 falls through to the final branch
                        // below.
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

                        localIntent.addCategory(Intent.CATEGORY_DEFAULT);

                        localIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    } else {
                        //4.4以下没有从app跳转到应用通知设置页面的Action，可考虑跳转到应用详情页面,

                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // Reached below API 19 and on API 20: app details from API 9 on, otherwise
                        // the older installed-app details component.
                        if (Build.VERSION.SDK_INT >= 9) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

                            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            localIntent.setAction(Intent.ACTION_VIEW);

                            localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");

                            localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
                        }
                    }

                    startActivity(localIntent);
                }
            });
        }

    }
}
