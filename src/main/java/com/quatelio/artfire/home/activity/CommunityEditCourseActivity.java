/*
 * Shows a paged list of courses for relating to a community post and hands the chosen items back
 * to the caller. The caller's CourseBean items arrive under "list" and fill mAlreadList. The VIP
 * checkbox edits that list, and the confirm button returns it with result code 6. Pages are
 * appended to boutiqueList in the order picked by one of three tabs, and a generation counter
 * drops replies that belong to an ordering the user has left. A separate commission request fills
 * the earnings text, the VIP banner and the VIP name, and may open the agreement dialog.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.CommunityEditCourseAdapter;
import com.quatelio.artfire.home.adapter.SpacesItemBottomUserWork;
import com.quatelio.artfire.personalCenter.bean.CommunityEditCourseBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionBean;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.utils.AgreementDialog;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 社区编辑器选择课程
 */
public class CommunityEditCourseActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private Context mContext;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;//上下箭头
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.iv_vip)
    ImageView ivVip;//vip
    @BindView(R.id.tv_earn_money)
    TextView tvEarnMoney;//赚取钱数
    /**
     * True while mAlreadList holds the VIP entry of type "5". Each sort tab copies this value back
     * onto the checkbox.
     */
    private boolean isSelect = false;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;
    private ExtensionRequests walletModel;
    /**
     * Backing list of the adapter. Its size is sent as the paging offset "start", so it is cleared
     * before every fresh listing.
     */
    private List<CommunityEditCourseBean.AppendDataBean.ListBean> boutiqueList;
    private CommunityEditCourseAdapter recycleAdapter;
    /**
     * Tab ordering sent as orderType: "1" for the commission tab, "2" for the sale tab and "3" for
     * the price tab.
     */
    private String mOrderType = "1";
    /**
     * Reused for every course request. The commission and sale tabs set "direction" to "1"; only
     * the price tab toggles it between "1" and "0".
     */
    private HashMap<String, String> courseParams;
    @BindView(R.id.check_box)
    CheckBox checkBox;//展示vip课程
    private String mVipName;//vip特权的名字
    /**
     * The chosen items that confirm and back send to the caller. The checkbox path refuses to grow
     * it past 8 entries.
     */
    private ArrayList<CourseBean> mAlreadList;
    private AgreementDialog dialogAgreement;
    /**
     * Records whether the caller passed any items at all; the back key reads it.
     */
    private boolean haveData = false;
    private int mCourseGen = 0;//排序切换的次数，旧排序的课程回复不再加入列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        mAlreadList = getIntent().getParcelableArrayListExtra("list");
        // An entry of type "5" is the VIP pseudo-course, so finding one pre-checks the box and
        // keeps isSelect in step with it.
        if (mAlreadList.size() > 0) {
            haveData = true;
            for (int i = 0; i < mAlreadList.size(); i++) {
                if (mAlreadList.get(i).type.equals("5")) {
                    checkBox.setChecked(true);
                    isSelect = true;
                    break;
                }
            }
        } else {
            haveData = false;
        }
        walletModel = new ExtensionRequests();
        courseParams = new HashMap<String, String>();
        // The listing starts in direction "1", which pairs with the downward arrow on the price
        // tab.
        courseParams.put("direction", "1");

        // Only load-more is enabled. It passes the layout as a non-null tag, so the next page
        // stays in the current generation.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadExtensionCourse(mRefreshLayout);
            }
        });
        if (boutiqueList == null) {
            boutiqueList = new ArrayList<CommunityEditCourseBean.AppendDataBean.ListBean>();
        }
        recycleAdapter = new CommunityEditCourseAdapter(mContext, R.layout.community_edit_course_adapter, boutiqueList);
        rvCourse.addItemDecoration(new SpacesItemBottomUserWork(mContext, 14));
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(mContext);
        staggeredGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourse.setLayoutManager(staggeredGridLayoutManager);
        rvCourse.setHasFixedSize(true);
        rvCourse.setNestedScrollingEnabled(false);
        rvCourse.setAdapter(recycleAdapter);
        getTitleRight2Tv().setVisibility(View.VISIBLE);
        getTitleRight2Tv().setText(getString(R.string.confirm));
        getTitleRight2Tv().setOnClickListener(this);
        dialogAgreement = new AgreementDialog(this);
        dialogAgreement.setOnAgreeListener(new AgreementDialog.OnAgreeListener() {
            @Override
            public void onclick(boolean isAgree) {
                // The request goes out only after the user agrees and when userUmiid is set. Its
                // reply arrives under the tag "AGREE_EXTENSION_URL", which analysisData has no
                // branch for. A refusal leaves the dialog as it is here.
                if (isAgree && !TextUtils.isEmpty(AppConfig.userUmiid)) {
                    if (dialogAgreement != null)
                        dialogAgreement.dismiss();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("umiid", AppConfig.userUmiid);
                    params.put("client", AppConfig.appType);
                    params.put("utoken", AppConfig.userUtoken);
                    // This runs only after the user agrees and when userUmiid is not empty. The
                    // cast works because mContext is this activity.
                    walletModel.requestAgreeExtension(CommunityEditCourseActivity.this, (ResponseCallback) mContext, "AGREE_EXTENSION_URL", ApiUrls.dealAgreeProtocolUrl, params, false, false, false, null);
                }
            }
        });
        // The first load passes a null tag, so it opens generation 1. loadData then fetches the
        // commission info independently.
        loadExtensionCourse(null);
        loadData();
    }

    /**
     * Returns mAlreadList, first creating an empty list if it is null. The checkbox, confirm and
     * back handlers rely on this.
     */
    public ArrayList<CourseBean> getmAlreadList() {
        if (mAlreadList == null) {
            mAlreadList = new ArrayList<>();
        }
        return mAlreadList;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_to_relate_course);
    }

    @Override
    public void wingetListener() {
        tvCommission.setOnClickListener(this);
        tvSale.setOnClickListener(this);
        ivVip.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Index of the VIP entry in the chosen list, or -1 if there is none.
                int position = -1;
                if (getmAlreadList().size() > 0) {
                    for (int i = 0; i < getmAlreadList().size(); i++) {
                        if (getmAlreadList().get(i).type.equals("5")) {
                            position = i;
                            break;
                        }
                    }
                }
                if (b) {
                    if (position == -1) {
                        // The VIP entry counts toward the limit of 8. With 8 courses already
                        // chosen, the box is unchecked again. That uncheck re-enters this listener
                        // with b false, and because position is still -1 nothing is removed.
                        if (getmAlreadList().size() >= 8) {
                            ToastHelper.showToast(mContext, getResources().getString(R.string.string_max_relate_eight));
                            checkBox.setChecked(false);
                            return;
                        }
                        CourseBean course = new CourseBean();
                        course.id = "0";
                        // Falls back to fixed text while mVipName has not yet arrived from the
                        // commission info.
                        course.name = !TextUtils.isEmpty(mVipName) ? mVipName : "画舟VIP—VIP专区500+课程免费学";
                        course.type = "5";
                        getmAlreadList().add(course);
                        isSelect = true;
                    }
                } else {
                    // Unchecking removes only the VIP entry; it does nothing if that entry is
                    // absent.
                    if (position != -1) {
                        getmAlreadList().remove(position);
                        isSelect = false;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right2://确定
                // Confirm returns the current chosen list with result code 6 and closes the
                // screen.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", getmAlreadList());
                setResult(6, intent);
                finish();
                break;
            case R.id.tv_commission:
                // Tapping the tab that is already active only re-syncs the checkbox. Switching
                // tabs resets no-more-data and clears the list so "start" becomes 0. It also sets
                // direction to "1" and reloads with a null tag, which starts a new generation.
                checkBox.setChecked(isSelect);
                if (!mOrderType.equals("1")) {
                    mRefreshLayout.resetNoMoreData();
                    mOrderType = "1";
                    imgBlNew.setImageResource(R.mipmap.newly_added);
                    boutiqueList.clear();
                    recycleAdapter.notifyDataSetChanged();
                    courseParams.put("direction", "1");
                    loadExtensionCourse(null);
                    tvSale.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                    tvCommission.setTextColor(getResources().getColor(R.color.text_ccab86));
                }
                break;
            case R.id.tv_sale:
                checkBox.setChecked(isSelect);
                if (!mOrderType.equals("2")) {
                    mRefreshLayout.resetNoMoreData();
                    mOrderType = "2";
                    imgBlNew.setImageResource(R.mipmap.newly_added);
                    boutiqueList.clear();
                    recycleAdapter.notifyDataSetChanged();
                    courseParams.put("direction", "1");
                    loadExtensionCourse(null);
                    tvCommission.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                    tvSale.setTextColor(getResources().getColor(R.color.text_ccab86));
                }
                break;
            case R.id.rl_price:
                checkBox.setChecked(isSelect);
                // The price tab always reloads. While already on price, each tap flips direction:
                // "1" becomes "0" with the upward arrow, and "0" becomes "1" with the downward
                // arrow. Arriving from another tab, the block below forces "1" and the downward
                // arrow, whatever the flip chose.
                mRefreshLayout.resetNoMoreData();
                if (courseParams.get("direction") != null && courseParams.get("direction").equals("1")) {
                    courseParams.put("direction", "0");
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    courseParams.put("direction", "1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                if (!mOrderType.equals("3")) {
                    courseParams.put("direction", "1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                mOrderType = "3";
                boutiqueList.clear();
                recycleAdapter.notifyDataSetChanged();
                loadExtensionCourse(null);
                tvSale.setTextColor(getResources().getColor(R.color.text_444));
                tvCommission.setTextColor(getResources().getColor(R.color.text_444));
                tvPrice.setTextColor(getResources().getColor(R.color.text_ccab86));
                break;
            case R.id.iv_vip:
                startActivity(new Intent(this, VipActivity.class));
                break;
        }
    }

    /**
     * A null tag starts a new listing and bumps mCourseGen. A non-null tag, as passed by
     * load-more, fetches the next page in the same generation. The reply is parsed into
     * CommunityEditCourseBean and handed to analysisData under "EXTENSION_COURSE_URL". Failures
     * are ignored.
     */
    public void loadExtensionCourse(Object tag) {
        if (courseParams == null) {
            courseParams = new HashMap<String, String>();
        }
        // courseParams persists between calls, so umiid, once set, stays even if userUmiid later
        // becomes empty.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            courseParams.put("umiid", AppConfig.userUmiid);
        }
        // Offset paging: with 20 items shown, the next request asks for items starting at 20.
        courseParams.put("start", "" + boutiqueList.size());
        courseParams.put("length", AppConfig.listPageSize);
        courseParams.put("orderType", mOrderType);
        // Example: the first load runs as generation 1. Tapping the sale tab makes it 2, so a late
        // page of the old ordering, still tagged 1, is dropped instead of being mixed into the new
        // list.
        final int gen = tag == null ? ++mCourseGen : mCourseGen;
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                if (gen == mCourseGen) {
                    CommunityEditCourseActivity.this.analysisData("EXTENSION_COURSE_URL", GsonUtil.fromJson2(response, CommunityEditCourseBean.class), id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(this, ApiUrls.getDistributionCourseListV5400Url, courseParams, true, true, false, tag);
    }

    /**
     * Sends umiid and utoken only when they are non-empty, and always sends client. The reply
     * comes back to this activity's analysisData under "EXTENSION_MESSAGE_URL".
     */
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("client", AppConfig.appType);
        walletModel.requestCommissionInfo(this, this, "EXTENSION_MESSAGE_URL", ApiUrls.getCommissionInfoV5Url, params, false, false, false, null);
    }

    @Override
    public void analysisData(String urlTag, Object data, int flag) {

        if (urlTag.equals("EXTENSION_COURSE_URL")) {
            List<CommunityEditCourseBean.AppendDataBean.ListBean> beanList = ((CommunityEditCourseBean) data).getAppendData().getList();
            if (beanList.size() > 0) {
                // mark courses that were already chosen
                if (mAlreadList.size() > 0) {
                    for (CourseBean courseBean : mAlreadList) {
                        for (int i = 0; i < beanList.size(); i++) {
                            // Chosen ids are strings and courseId is turned into a string for the
                            // match. The inner break marks at most one course per chosen item, so
                            // a repeated course later on the same page stays unmarked.
                            if (courseBean.id.equals("" + beanList.get(i).getCourseId())) {
                                beanList.get(i).isSelect = true;
                                break;
                            }
                        }
                    }
                }
                boutiqueList.addAll(beanList);
                recycleAdapter.notifyDataSetChanged();
            } else {
                // An empty page stops load-more until a sort tab calls resetNoMoreData.
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else if (urlTag.equals("EXTENSION_MESSAGE_URL")) {
            ExtensionBean extensionBean = (ExtensionBean) data;
            // An isAgree of 0 opens the agreement dialog; its agree handler was set in initView.
            if (extensionBean.getAppendData().getWalletinfo().getIsAgree() == 0) {
                dialogAgreement.show();
            }
            // The text is the label, a space, the currency string and the amount. The label is
            // drawn at 10dp and everything after it at 12dp. For a 4-character label, characters 0
            // to 4 use 10dp and 4 to the end use 12dp.
            SpannableString small = new SpannableString(getString(R.string.string_expect_earn_money) + " " + getString(R.string.string_money) + extensionBean.getAppendData().getMoreEarnMoney());
            small.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(10.0F)), 0, getString(R.string.string_expect_earn_money).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            small.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(12.0F)), getString(R.string.string_expect_earn_money).length(), small.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEarnMoney.setText(small);
            // A vipTurn of 0 hides the banner. Otherwise the banner is shown only once a non-empty
            // image URL has been loaded into it; if there is no URL, the visibility is left
            // unchanged.
            if (extensionBean.getAppendData().getVipTurn() == 0) {
                rlVip.setVisibility(View.GONE);
            } else {
                if (extensionBean.getAppendData().getBroundImg() != null && !TextUtils.isEmpty(extensionBean.getAppendData().getBroundImg())) {
                    ImageLoader2.loadSizedUrlAll(extensionBean.getAppendData().getBroundImg(), ivVip);
                    rlVip.setVisibility(View.VISIBLE);
                }
            }
            // Becomes the name of the VIP entry that the checkbox adds afterwards.
            mVipName = extensionBean.getAppendData().getVipName();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the caller passed nothing and nothing has been chosen, back returns result 6 with
            // a null list. Otherwise no result is set here. Back handling then continues as
            // normal.
            if (!haveData && getmAlreadList().size() < 1) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("list", null);
                setResult(6, intent);
            }
            DebugLog.log("TTTTTT", !haveData + " KeyEvent.KEYCODE_BACK + " + (getmAlreadList().size() < 1));
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Errors from the commission and agreement requests are ignored.
     */
    @Override
    public void errorhandle(String urlTag, Call call, Exception e, int flag) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_edit_course_activity;
    }

    /**
     * One chosen item carried between screens in intents. The VIP entry has id "0" and type "5".
     */
    public static class CourseBean implements Parcelable {

        public String id;
        public String type;
        public String name;

        public CourseBean() {
        }

        /**
         * Fields must be read in the order writeToParcel writes them, id then type then name, or
         * the values shift between fields.
         */
        protected CourseBean(Parcel in) {
            id = in.readString();
            type = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * getParcelableArrayListExtra uses this to rebuild the items passed under "list".
         */
        public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
            @Override
            public CourseBean createFromParcel(Parcel in) {
                return new CourseBean(in);
            }

            @Override
            public CourseBean[] newArray(int size) {
                return new CourseBean[size];
            }
        };
    }
}
