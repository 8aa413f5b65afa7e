/*
 * Shows the detail screen of a course series: it reads the series id, channel and entry markers
 * from the launching Intent, requests the detail through SeriesDetailApi, and binds the returned
 * bean into the title, a browse record, share data and one of two content fragments chosen by the
 * bean's ispayed flag. The loaded bean is kept in seriesDetail and shared by click handling,
 * activity results and state saving, so those paths expect a load to have finished. A deep-link
 * event list can raise a popup once, after the first successful load. onSaveInstanceState stores
 * the bean and the current fragment so the screen can rebind after recreation without a network
 * call.
 */
package com.quatelio.artfire.buy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.request.SeriesDetailApi;
import com.quatelio.artfire.buy.request.SeriesDetailApiImpl;
import com.quatelio.artfire.buy.bean.SeriesDetailBean;
import com.quatelio.artfire.buy.fragment.PurchasedSeriesFragment;
import com.quatelio.artfire.buy.fragment.UnpurchasedSeriesFragment;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.note.browse.BrowseRecordDao;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.Call;

/**
 * 精品课程详情
 */
public class SeriesDetailActivity2 extends BaseActivity implements View.OnClickListener, ResponseCallback, ResultCallback {
    private ImageView titleRightImg;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private SeriesDetailApi presenter;
    private TextView titleText;
    /**
     * Sent as the crsid request parameter and also parsed with Integer.valueOf in bindDetail, so
     * it must hold a decimal integer string or binding throws NumberFormatException.
     */
    public String courseId;
    private ShareBean shareBean;
    private UnpurchasedSeriesFragment unpurchasedFragment;
    private PurchasedSeriesFragment purchasedFragment;
    private Stack<Fragment> fragmentStack;
    private String channel;
    private String fromWhere;
    public String extraId;//用于区别二次分享类型

    private Map<String, String> requestParams;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private List<EventBean.AppendDataBean.ListBean> eventList;
    private EventBean.AppendDataBean.ListBean event;
    private SeriesDetailBean seriesDetail;
    @BindView(R.id.iv_extension_earn)
    ImageView ivExtensionEarn;//推广赚钱按钮

    /**
     * Set in setupViews when the first deep-link event qualifies and cleared in analysisData after
     * the popup is shown, so the popup appears at most once per activity instance even when the
     * detail is reloaded.
     */
    private boolean shouldShowPopup;
    private boolean needRefresh=false;//是否需要刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before setupViews because loadDetail and bindDetail use courseId,
        // channel and fromWhere straight away.
        courseId = getIntent().getStringExtra("crid");
        fromWhere = getIntent().getStringExtra("where");//作者二次分享进入标记
         channel = getIntent().getStringExtra("artfirequdao");
        extraId = getIntent().getStringExtra(AppConfig.eventIdKey); //用于二次分享的区分类型标记
        setupViews(savedInstanceState);
    }

    /**
     * 初始化
     */
    private void setupViews(Bundle savedInstance) {
        titleText = (TextView) findViewById(R.id.tv_title_text);
        fragmentStack = new Stack<>();
        fragmentManager = getSupportFragmentManager();
        titleRightImg = getTitleRightImg();

        presenter = new SeriesDetailApiImpl();
        requestParams = new HashMap<>();
        // The event list is fetched for the courseDetailType2DeepLink type; when filtering
        // applies, the FILTER_LIST callbacks below each call loadDetail(false), whether the filter
        // succeeds or fails.
        eventList = EventUtils.getEventList(AppConfig.courseDetailType2DeepLink);

        if (EventUtils.isFilterEvent(AppConfig.courseDetailType2DeepLink)) {
            EventUtils.filterEvent(this, eventList, true, false);
        }
        // With a saved bean the fragment is looked up under the key "fragment", matching what
        // onSaveInstanceState stored for the same ispayed value, and bindDetail(false) reuses it
        // instead of creating a new one; without a saved bean the detail is loaded from the
        // network with the loading indicator.
        if (savedInstance != null){
            if (savedInstance.getParcelable("SeriesDetailBean")!=null){
                seriesDetail = savedInstance.getParcelable("SeriesDetailBean");
                if (seriesDetail.getAppendData().getBase().getIspayed() == 0) {
                    unpurchasedFragment = (UnpurchasedSeriesFragment) getSupportFragmentManager().getFragment(savedInstance, "fragment");
                } else {
                    purchasedFragment = (PurchasedSeriesFragment) getSupportFragmentManager().getFragment(savedInstance,"fragment");
                }
                bindDetail(false);
            }else {
                loadDetail(true);
            }
        }else {
            loadDetail(true);
        }


        // Only the first event in the list is considered for the popup.
        if (eventList.size() > 0) {
            event = eventList.get(0);//加载获取系列详情接口，详情接口之后弹窗

            if (EventUtils.isShowPopup(event)) { //部分显示弹窗的条件
                shouldShowPopup = true;
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_series_detail2;
    }

    @Override
    public String setTitle() {
        return null;
    }


    @Override
    public void wingetListener() {
        ivExtensionEarn.setOnClickListener(this);
    }

    /**
     * Sends the GET_BOUTIQUE_DETAILS request with this activity as the callback; isShowLoading is
     * true for user-driven loads and false when called from the FILTER_LIST callbacks.
     */
    private void loadDetail(boolean isShowLoading) {
        // The map is reused across loads, so it is cleared first so no stale parameters from an
        // earlier call are sent. Login fields are added only when AppConfig.userUtoken is
        // non-empty.
        requestParams.clear();
        requestParams.put("crsid", courseId);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) { //登录之后新增
            requestParams.put("umiid", AppConfig.userUmiid);
            requestParams.put("utoken",AppConfig. userUtoken);
        }

        // The channel parameter is added only when the Intent supplied a non-empty value.
        if (channel!=null&&!TextUtils.isEmpty(channel)) {
            requestParams.put("artfirequdao", channel);
        }
        presenter.loadSeriesDetail(this, "GET_BOUTIQUE_DETAILS", requestParams, isShowLoading, true, true, null);
    }

    /**
     * The popup check runs before binding, and the object is cast to SeriesDetailBean, so this
     * callback expects only the detail response.
     */
    @Override
    public void analysisData(String tag, Object object, int page) {
        if (shouldShowPopup) {
            EventUtils.showPopup(this, rlRoot, event); //只要有一次进入就可以了
            shouldShowPopup = false;
        }
        seriesDetail = (SeriesDetailBean) object;
        bindDetail(true);
    }

    /**
     * isNewDetail true creates and pushes a new fragment for the current ispayed state; false
     * reuses the fragment already held in unpurchasedFragment or purchasedFragment, as after
     * restoring saved state.
     */
    private void bindDetail(boolean isNewDetail) {
        final SeriesDetailBean.AppendDataBean.BaseBean base = seriesDetail.getAppendData().getBase();
        // Each tracker argument is a "name#value#type" string; for example courseId "15" and
        // series name "Sketch" give "data_id#15#int" and "title#Sketch#string".
        AnalysysTracker.track(this, "page_courseDetail", "data_id#" + Integer.valueOf(courseId) + "#int",
                "data_type#2#int", "title#" + base.getSeriesname() + "#string");
        titleText.setText(base.getSeriesname());
        // The current time in milliseconds, as a string, is stored with type "2" alongside the
        // series name and id.
        BrowseRecordDao.saveRecord(System.currentTimeMillis() + "", "2", base.getSeriesname(), courseId);// 保存浏览过的记录到本地

        // The share button is shown and wired only when the server supplies a share URL; otherwise
        // the title-right image is hidden and shareBean stays null or keeps the value from an
        // earlier bind.
        if (base.getShare() != null && base.getShare().getUrl() != null) {
            shareBean = new ShareBean();
            shareBean.setType(2);
            shareBean.setCourseid(courseId);
            titleRightImg = getTitleRightImg();
            titleRightImg.setVisibility(View.VISIBLE);
            getrlTitleRight().setOnClickListener(this);
            shareBean.setUrl(base.getShare().getUrl());
            if (!TextUtils.isEmpty(base.getSeriesheadimage())) {
                shareBean.setPosterHeadimg(base.getSeriesheadimage());
            }
            // Missing share text falls back to fixed defaults for the description and title, and
            // to an empty string for the head image.
            if (TextUtils.isEmpty(base.getShare().getDesc())) {
                shareBean.setDesc("学艺术，上艺伙！");
            } else {
                shareBean.setDesc(base.getShare().getDesc());
            }
            if (TextUtils.isEmpty(base.getShare().getHeadimg())) {
                shareBean.setHeadimg("");
            } else {
                shareBean.setHeadimg(base.getShare().getHeadimg());
            }
            if (TextUtils.isEmpty(base.getShare().getTitle())) {
                shareBean.setTitle("艺伙分享");
            } else {
                shareBean.setTitle(base.getShare().getTitle());
            }
            //如果课程有推广入口，并且用户已登录，按钮显示
            if (seriesDetail.getAppendData().getIsEarn() == 1 && !TextUtils.isEmpty(AppConfig.userUmiid)) {
                ivExtensionEarn.setVisibility(View.VISIBLE);
                shareBean.setExtension(true);
                shareBean.setExtensionMoney(seriesDetail.getAppendData().getEarnMoney());
                shareBean.setShareExplain(seriesDetail.getAppendData().getBase().getShare().getShareExplain());

                // Entering with where="extension" opens the share popup right away, but only
                // inside the earn branch, so this needs isEarn == 1 and a logged-in user.
                if (fromWhere != null && !TextUtils.isEmpty(fromWhere) && fromWhere.equals("extension") && !TextUtils.isEmpty(AppConfig.userUmiid)) { // 判断是否来自二次分享点击，如果是，直接弹出分享框
                    shareBean.setExtension(true);
                    new SharePopup(this, shareBean);
                }
            } else {
                ivExtensionEarn.setVisibility(View.GONE);
            }
            shareBean.setPointType(2);
        } else {
            titleRightImg.setVisibility(View.GONE);
        }


        // The fragment swap is skipped unless this activity is on top; commitAllowingStateLoss
        // lets the transaction commit even if the activity state has already been saved.
        if (base.getIspayed() == 0) {
            if (!SystemUtils.isTopActivity("com.quatelio.artfire.buy.activity.SeriesDetailActivity2")) {
                return;
            }
            fragmentTransaction = fragmentManager.beginTransaction();
            if (isNewDetail){
                unpurchasedFragment = new UnpurchasedSeriesFragment();
                fragmentStack.push(unpurchasedFragment);
            }
            fragmentTransaction.replace(R.id.ll_content, unpurchasedFragment);
            // The unpurchased fragment receives its data through a setter on every bind, while the
            // purchased fragment gets it only through its constructor when isNewDetail is true.
            unpurchasedFragment.setSeriesData(seriesDetail, courseId);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            if (!SystemUtils.isTopActivity("com.quatelio.artfire.buy.activity.SeriesDetailActivity2")) {
                return;
            }
            if (isNewDetail){
                purchasedFragment = new PurchasedSeriesFragment(seriesDetail, courseId);
                fragmentStack.push(purchasedFragment);
            }
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.ll_content, purchasedFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_right:
                // When earning is offered but the user has not yet applied as a promoter (isAgree
                // 0), the extension flag is switched off so the popup shows a plain share; the
                // flag stays off on shareBean until the next bindDetail rebuilds it.
                if (seriesDetail.getAppendData().getIsEarn() == 1 && seriesDetail.getAppendData().getIsAgree() == 0) {//等于0是未申请推广员状态
                    shareBean.setExtension(false);
                }
                new SharePopup(this, shareBean);
                break;
            case R.id.iv_extension_earn://推广按钮
                // A logged-in user who has not applied sees a confirm dialog whose join button
                // opens ExtensionCenterActivity for a result; an applied user gets the share
                // popup; a logged-out user is sent to phone login for a result.
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) { //登录之后
                    if (seriesDetail.getAppendData().getIsAgree() == 0) { //未申请推广员状态
                        final MyDialog dialog = new MyDialog(this, AppConfig.promoterTitleText, AppConfig.promoterBodyText);
                        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }

                        });
                        dialog.setOk(getString(R.string.string_join), new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                /**
                                 * 去申请成为分销人
                                 */
                                startActivityForResult(new Intent(SeriesDetailActivity2.this, ExtensionCenterActivity.class),ExtensionCenterActivity.EXTENSION_REQUEST_CODE);
                            }

                        });
                        dialog.show();
                        break;
                    } else { //已申请推广员状态
                        new SharePopup(this, shareBean);
                        break;
                    }
                }else {  //登录之前
                    startActivityForResult(new Intent(this, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);

                }



        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2033 and result codes 1 to 3 each reload the detail with the loading
        // indicator; the requestCode checks below then run as well.
        if (resultCode == 2033) {
            loadDetail(true);
        } else {
            switch (resultCode) {
                case 1:
                case 2:
                case 3:
                    needRefresh=true;
                    loadDetail(true);
                    break;
            }
        }
        // Returning from the promoter screen with result code 1 first reloads the detail in the
        // switch above, then marks the cached bean as agreed and opens the share popup with the
        // current shareBean.
        if (requestCode==ExtensionCenterActivity.EXTENSION_REQUEST_CODE){
            if (resultCode==1){//推广员申请结果返回
                if (seriesDetail != null) {
                    seriesDetail.getAppendData().setIsAgree(1);
                }
                new SharePopup(this,shareBean);
            }
        }else if (requestCode==AppMessageValues.LOGIN_BY_PHONE){//登录结果返回（从登录按钮触发的）
            // After login the detail is reloaded only if a user id is now set, so a cancelled
            // login leaves the page as it was.
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                loadDetail(true);
            }
        }

    }


    @Override
    public void succesCalllback(String tag, Object object, int page) {
        // A filter reply reloads the detail without the loading indicator, then turns the first
        // returned id into the event and shows its popup anchored on llContent.
        if (tag.equals("FILTER_LIST")) {
            loadDetail(false);
            List<Integer> list = ((FilterEvetntBean) object).getAppendData().getList();
            if (list != null && list.size() > 0) {
                event = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(this, llContent, event);
            }
        } else if (tag.equals("GET_RED_PACK") && event != null) {
            EventUtils.goToWhat(this, event);
        }
    }

    @Override
    public void faildCalllback(String tag, Call call, Exception e, int page) {
        // Even when filtering fails, the detail is still loaded, so the page does not depend on
        // the filter request.
        if (tag.equals("FILTER_LIST")) {
            loadDetail(false);
        } else if (tag.equals("GET_RED_PACK") && event != null) {
            EventUtils.eventErrorHandle(event);
        }
    }

    @Override
    public void errorCalllback(String tag, Object object, int page) {
        if (tag.equals("FILTER_LIST")) {
            loadDetail(false);
        } else if (tag.equals("GET_RED_PACK") && event != null) {
            EventUtils.eventErrorHandle(event);
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int page) {

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean is saved only when appendData and base are present, because setupViews and
        // onRestoreInstanceState read base.getIspayed() from it straight away.
        if (outState != null) {
            if (seriesDetail != null) {
                if (seriesDetail.getAppendData() != null) {
                    if (seriesDetail.getAppendData().getBase() != null) {
                        outState.putParcelable("SeriesDetailBean", seriesDetail);
                    }
                }
            }
        }
        // 详情尚未加载完成时没有可保存的页面
        if (seriesDetail == null || seriesDetail.getAppendData() == null || seriesDetail.getAppendData().getBase() == null) {
            return;
        }
        // The fragment is saved under the same key "fragment" that setupViews reads, chosen by the
        // same ispayed test so the restored cast matches its type.
        if (seriesDetail.getAppendData().getBase().getIspayed() == 0) {
            if (unpurchasedFragment!=null){
                getSupportFragmentManager().putFragment(outState,"fragment",unpurchasedFragment);
            }
        } else {
            if (purchasedFragment!=null){
                getSupportFragmentManager().putFragment(outState,"fragment",purchasedFragment);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // setupViews already rebinds from the same bundle in onCreate, so when a bean was saved
        // bindDetail(false) runs again here, after onStart.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable("SeriesDetailBean") != null) {
                seriesDetail = savedInstanceState.getParcelable("SeriesDetailBean");
                bindDetail(false);
            }
        }
    }
}
