/*
 * Shows a promotion dashboard: one request fills wallet totals, level, counts and an optional VIP
 * banner, and a second, paged request fills a list of promotable courses that can be sorted by
 * commission, sales or price. Both replies come back through analysisData, which branches on the
 * string tag passed with each request, so a new request type needs a matching branch there. The
 * course list, its adapter and the paging offset all share courseList, and courseGen stamps each
 * fresh load so that replies from an older sort are dropped. Clicks are routed by view id through
 * onClick, and most actions need extensionInfo, so they do nothing until the dashboard reply has
 * arrived.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.home.adapter.SpacesItemBottomUserWork;
import com.quatelio.artfire.login.activity.BindWeChatActivity;
import com.quatelio.artfire.personalCenter.request.ProfileRequest;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;
import com.quatelio.artfire.personalCenter.request.AbsorbedRequest;
import com.quatelio.artfire.personalCenter.adapter.ExtensionCourseAdapter;
import com.quatelio.artfire.personalCenter.bean.ExtensionBean;
import com.quatelio.artfire.personalCenter.bean.ExtensionCourseBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.AgreementDialog;
import com.quatelio.artfire.views.MyDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements ResponseCallback so that the request helpers can hand replies straight back to this
 * activity's analysisData and errorhandle.
 */
public class ExtensionCenterActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    public static final int EXTENSION_REQUEST_CODE = 291;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_rest_money)
    TextView tvRestMoney;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_earn_money)
    TextView tvEarnMoney;
    @BindView(R.id.tv_extension_step)
    TextView tvExtensionStep;
    @BindView(R.id.iv_invite_button)
    ImageView ivInviteButton;
    @BindView(R.id.ll_oval_parent)
    RelativeLayout llOvalParent;
    @BindView(R.id.rl_go_rank)
    RelativeLayout llGoRank;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_level_desc)
    TextView tvLevelDesc;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.tv_promoters_num)
    TextView tvPromotersNum;
    @BindView(R.id.tv_extension_count)
    TextView tvExtensionCount;
    @BindView(R.id.rl_extension_count)
    RelativeLayout rlExtensionCount;
    @BindView(R.id.rl_promoters)
    RelativeLayout rlPromoters;
    @BindView(R.id.rl_customer)
    RelativeLayout rlCustomer;
    @BindView(R.id.rl_withdrawal)
    RelativeLayout llWithdrawal;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;
    private List<ExtensionCourseBean.AppendDataBean.ListBean> courseList;//列表数据集合
    private Context context;
    private ExtensionCourseAdapter courseAdapter;
    /**
     * Sends the dashboard request and the agreement request, and both reply to this activity.
     */
    private ExtensionRequests httpRequester;
    private ProfileRequest presenter;
    /**
     * Query for the course list. It is kept between loads so that direction survives a sort
     * change, while start, length and orderType are rewritten on every load.
     */
    private HashMap<String, String> courseParams;
    /**
     * Query for the dashboard request. It is cleared on each load, so a umiid or utoken that has
     * since become empty is not sent again.
     */
    private HashMap<String, String> requestParams;
    /**
     * Formats money with exactly two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat moneyFormat;
    /**
     * Latest dashboard reply. It stays null until the first reply is parsed, and the click
     * handlers test for that before reading it.
     */
    private ExtensionBean extensionInfo;
    /**
     * Shown from analysisData whenever the wallet info reports isAgree == 0.
     */
    private AgreementDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ExtensionCenterActivity.this;
        httpRequester = new ExtensionRequests();
        presenter =new AbsorbedRequest();
        courseParams = new HashMap<>();
        // Price direction starts at "1", the value the price toggle shows with the down arrow.
        courseParams.put("direction","1");
        requestParams = new HashMap<>();
        moneyFormat = new DecimalFormat("0.00");
        // Sizes the banner to the screen width minus 28dp at a 287:100 ratio. On a 1080px screen
        // at density 3 the width is 1080 - 84 = 996 and the height is 996*100/287 = 347 after
        // integer division.
        ViewGroup.LayoutParams layoutParams = ivBack1.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 28.0F);
        layoutParams.height = layoutParams.width*100/287;
        ivBack1.setLayoutParams(layoutParams);
        getTitleRight2Tv().setText(getString(R.string.string_detail));
        getTitleRight2Tv().setOnClickListener(this);
        getTitleRight2Tv().setVisibility(View.VISIBLE);
        agreementDialog = new AgreementDialog(this);
        // The listener acts only when the user agrees and a umiid is known. Declining, or agreeing
        // without a umiid, leaves the dialog as it is.
        agreementDialog.setOnAgreeListener(new AgreementDialog.OnAgreeListener() {
            @Override
            public void onclick(boolean isAgree) {
                if (isAgree) {
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        if (null != agreementDialog) {
                            agreementDialog.dismiss();
                        }
                        // Result code 1 tells the caller that the agreement was accepted on this
                        // screen.
                        setResult(1);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("umiid", AppConfig.userUmiid);
                        params.put("client", AppConfig.appType);
                        params.put("utoken", AppConfig.userUtoken);
                        // The cast holds because context is this activity. The reply returns
                        // tagged "AGREE_EXTENSION_URL", which reloads the dashboard.
                        httpRequester.requestAgreeExtension(ExtensionCenterActivity.this, (ResponseCallback)context, "AGREE_EXTENSION_URL", ApiUrls.dealAgreeProtocolUrl, params, false, false, false, null);
                    }
                }
            }
        });
        // Must exist before loadCourseList runs, because the paging offset is read from its size.
        // The adapter holds this same list instance, so every clear or addAll is followed by
        // notifyDataSetChanged.
        courseList = new ArrayList<>();
        courseAdapter = new ExtensionCourseAdapter(context, R.layout.extension_course_adapter, courseList);
        rvCourse.addItemDecoration(new SpacesItemBottomUserWork(context, 14));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourse.setLayoutManager(layoutManager);
        rvCourse.setHasFixedSize(true);
        // The list sits inside a NestedScrollView, so the outer view does the scrolling and the
        // RecyclerView lays out all of its rows.
        rvCourse.setNestedScrollingEnabled(false);
        rvCourse.setAdapter(courseAdapter);
        // A null layout marks a fresh load, which starts a new generation.
        loadCourseList(null);
        loadExtensionInfo(true);
        // Pull-to-refresh is off, so new pages arrive only through load-more at the bottom.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Passing the layout keeps the current generation, so this page is appended to the
                // same sort.
                loadCourseList(mRefreshLayout);
            }
        });



    }

    @Override
    public String setTitle() {
        return getString(R.string.string_extension_center);
    }

    @Override
    public int setLayoutId() {
        return R.layout.extension_center_activity;
    }

    /**
     * Registers the screen's clickable views. The title's right text is registered in onCreate.
     */
    @Override
    public void wingetListener() {
        llWithdrawal.setOnClickListener(this);
        llGoRank.setOnClickListener(this);
        tvExtensionStep.setOnClickListener(this);
        rlPromoters.setOnClickListener(this);
        ivBack1.setOnClickListener(this);
        rlCustomer.setOnClickListener(this);
        rlExtensionCount.setOnClickListener(this);
        ivInviteButton.setOnClickListener(this);
        tvCommission.setOnClickListener(this);
        tvSale.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Failures reported through this callback change nothing, so the screen keeps what it last
     * showed.
     */
    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {

    }
    private String orderType = "1"; // 排序类型，默认 1：1 佣金，2 销量，3 价格
    private int courseGen = 0; // 排序切换的次数，旧排序的课程回复不再加入列表
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回键监听事件
                finish();
                break;
            case R.id.iv_invite_button:
                // The share URL comes from the dashboard reply, so the tap is ignored until that
                // reply has arrived.
                if (extensionInfo != null) {
                    startActivity(new Intent(context, ExtensionPageActivity.class).putExtra("shareUrl", extensionInfo.getAppendData().getPromoteCenterUrl()));
                }
                break;
            case R.id.iv_back1:
                startActivity(new Intent(this, VipActivity.class).putExtra("where", "extension"));
                break;
            case R.id.tv_title_right2:
                if (extensionInfo != null) {
                    startActivity(new Intent(this, DetailedActivity.class).putExtra("where", "extension").putExtra("explain", extensionInfo.getAppendData().getExplain()));
                }
                break;
            case R.id.tv_extension_step:
                UrlRouter.route(this, ApiUrls.promotionRuleQuestionUrl, true);
                break;
            case R.id.rl_go_rank:
                startActivity(new Intent(context, ExtensionOfficerRankActivity.class));
                break;
            case R.id.rl_extension_count:
                startActivity(new Intent(context, ExtensionCenterOrderActivity.class));
                break;
            case R.id.rl_customer:
                startActivity(new Intent(context, ExtensionAddClientActivity.class));
                break;
            case R.id.rl_promoters:
                startActivity(new Intent(context, ExtensionAddInviteActivity.class));
                break;
            // Withdrawal goes through three checks in order: a WeChat account must be bound, a
            // phone number must be present, and real-name verification must be done. Each failing
            // check stops at that step.
            case R.id.rl_withdrawal:
                if (extensionInfo != null) {
                    // 1 绑定微信，2 实名认证
                    if (extensionInfo.getAppendData().getIsBindWx() == 0) {// 未绑定
                        final MyDialog dialog = new MyDialog(this, "您当前未绑定微信收款账号，请进行绑定。", "");
                        dialog.setCanel("稍后", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOk("去绑定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), BindWeChatActivity.class);
                                // Request code 1 together with result code 1 from the opened
                                // screen makes onActivityResult reload the dashboard.
                                startActivityForResult(intent, 1);
                            }
                        });
                        dialog.show();
                    } else {
                        // With no phone number on record the tap is ignored silently, with no
                        // dialog.
                        if (TextUtils.isEmpty(extensionInfo.getAppendData().getPhoneNumber())) {
                            return;
                        }
                        if (extensionInfo.getAppendData().getIsRealName() == 1) {//已实名认证
                            // 传入已绑定手机号
                            Intent intent = new Intent(getApplicationContext(), ExtractActivity.class);
                            intent.putExtra("phone", extensionInfo.getAppendData().getPhoneNumber());
                            intent.putExtra("explain", extensionInfo.getAppendData().getExplain());
                            // The withdrawal limits are forwarded from the dashboard reply
                            // unchanged.
                            intent.putExtra("maxCashOut",extensionInfo.getAppendData().getMaxCashOut());
                            intent.putExtra("minCashOut",extensionInfo.getAppendData().getMinCashOut());
                            startActivityForResult(intent, 1);

                        } else {
                            final MyDialog dialog = new MyDialog(this, "您当前未进行实名认证，不能进行提现操作", "");
                            dialog.setCanel("稍后", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setOk("去认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), VerifyActivity.class);
                                    intent.putExtra("phone", extensionInfo.getAppendData().getPhoneNumber());
                                    startActivityForResult(intent, 1);
                                }
                            });
                            dialog.show();
                        }
                    }
                }
                break;
            case R.id.tv_commission:
                // Acts only when the sort actually changes, so a repeated tap on the active tab
                // does not reload.
                if (!orderType.equals("1")) {
                    // Clears the no-more-data state left by an earlier last page, so the new order
                    // can page again.
                    mRefreshLayout.resetNoMoreData();
                    orderType = "1";
                    imgBlNew.setImageResource(R.mipmap.newly_added);
                    // Clearing the list first makes the next load request start "0".
                    courseList.clear();
                    courseAdapter.notifyDataSetChanged();
                    // Resets the price direction, so a later switch to price begins from the down
                    // arrow.
                    courseParams.put("direction", "1");
                    loadCourseList(null);
                    tvSale.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                    tvCommission.setTextColor(getResources().getColor(R.color.text_ccab86));

                }
                break;
            case R.id.tv_sale:
                if (!orderType.equals("2")) {
                    mRefreshLayout.resetNoMoreData();
                    orderType = "2";
                    imgBlNew.setImageResource(R.mipmap.newly_added);
                    courseList.clear();
                    courseAdapter.notifyDataSetChanged();
                    courseParams.put("direction", "1");
                    loadCourseList(null);
                    tvCommission.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                    tvSale.setTextColor(getResources().getColor(R.color.text_ccab86));

                }
                break;
            case R.id.rl_price:
                // Price toggles between "1" (down arrow) and "0" (up arrow), but a first tap
                // coming from another sort is forced back to "1". From commission the steps are
                // "1" to "0" to forced "1". A second tap gives "0", and a third gives "1" again.
                mRefreshLayout.resetNoMoreData();
                if (courseParams.get("direction") != null && courseParams.get("direction").equals("1")) {
                    courseParams.put("direction", "0");
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    courseParams.put("direction", "1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }

                if (!orderType.equals("3")) {
                    courseParams.put("direction", "1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                orderType = "3";
                courseList.clear();
                courseAdapter.notifyDataSetChanged();
                loadCourseList(null);
                tvSale.setTextColor(getResources().getColor(R.color.text_444));
                tvCommission.setTextColor(getResources().getColor(R.color.text_444));
                tvPrice.setTextColor(getResources().getColor(R.color.text_ccab86));
                break;
            default:
                break;
        }
    }

    /**
     * 请求推广课程列表
     *
     * @param refreshlayout 加载更多时传入的刷新控件，否则为 null
     */
    public void loadCourseList(Object refreshlayout) {
        // Recreates the query if it is missing, in which case the direction entry is absent until
        // the price toggle sets it.
        if (courseParams == null) {
            courseParams = new HashMap<>();
        }
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            courseParams.put("umiid", AppConfig.userUmiid);
        }
        // The offset is the number of rows already shown. With 20 rows loaded, start is "20".
        // After a sort change it is "0".
        courseParams.put("start", courseList.size() + "");
        courseParams.put("length", AppConfig.listPageSize);
        courseParams.put("orderType", orderType);
        // A fresh load bumps the generation, while load-more reuses it. If a commission page of
        // generation 1 is in flight and the user taps sales, courseGen becomes 2, and the late
        // reply fails gen == courseGen and is dropped.
        final int gen = refreshlayout == null ? ++courseGen : courseGen;
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                if (gen == courseGen) {
                    // The parsed bean goes through the same tag dispatch as the other requests,
                    // under "EXTENSION_COURSE_URL".
                    ExtensionCenterActivity.this.analysisData("EXTENSION_COURSE_URL", GsonUtil.fromJson2(response, ExtensionCourseBean.class), id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }
        }.getRequest(this, ApiUrls.getDistributionCourseListV5400Url, courseParams, true, true, false, refreshlayout);
    }

    public void loadExtensionInfo(boolean isShowDialog) {
        // Cleared first so that no credentials from an earlier call are left in the map.
        requestParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        requestParams.put("client", AppConfig.appType);
        // The one flag is passed for both display options. The reply arrives tagged
        // "EXTENSION_MESSAGE_URL".
        httpRequester.requestCommissionInfo(this, this, "EXTENSION_MESSAGE_URL", ApiUrls.getCommissionInfoV5Url, requestParams, isShowDialog, isShowDialog, false, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only screens opened with request code 1 that return result 1 trigger the reload. The
        // reload runs without the loading display.
        if (requestCode == 1) {
            if (resultCode == 1) {
                loadExtensionInfo(false);
            }
        }
    }

    @Override
    public void analysisData(String url, Object dataobj, int id) {
        if (url.equals("EXTENSION_COURSE_URL")) {
            List<ExtensionCourseBean.AppendDataBean.ListBean> list = ((ExtensionCourseBean) dataobj).getAppendData().getList();
            // An empty page means the end of the list, so the footer switches to its no-more-data
            // state until a sort change resets it.
            if (list.size() > 0) {
                courseList.addAll(list);
                courseAdapter.notifyDataSetChanged();

            } else {
                mRefreshLayout.finishLoadmoreWithNoMoreData();

            }

        } else if (url.equals("EXTENSION_MESSAGE_URL")) {
            extensionInfo = (ExtensionBean) dataobj;
            // The agreement dialog reappears on every dashboard reload for as long as the server
            // reports isAgree == 0.
            if (extensionInfo.getAppendData().getWalletinfo().getIsAgree() == 0) {
                agreementDialog.show();
            }
            tvTotalMoney.setText("" + moneyFormat.format(extensionInfo.getAppendData().getWalletinfo().getTotalMoney()));
            tvLevelDesc.setText("" + extensionInfo.getAppendData().getWalletinfo().getLevelDes());
            tvLevelName.setText("" + extensionInfo.getAppendData().getWalletinfo().getLevelName());
            tvExtensionCount.setText("" + extensionInfo.getAppendData().getWalletinfo().getExtensionCount());
            tvCustomerNum.setText("" + extensionInfo.getAppendData().getWalletinfo().getCustomerNum());
            tvPromotersNum.setText("" + extensionInfo.getAppendData().getWalletinfo().getPromotersNum());
            tvRestMoney.setText("" + moneyFormat.format(extensionInfo.getAppendData().getWalletinfo().getRestMoney()));
            // The label is built as prefix, space, currency text and amount. The prefix gets 10dp
            // and everything from the space on gets 12dp, so both spans start and end at the
            // prefix length.
            SpannableString ss = new SpannableString(getString(R.string.string_expect_earn_money) + " " + getString(R.string.string_money) + extensionInfo.getAppendData().getMoreEarnMoney());
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(10)), 0, getString(R.string.string_expect_earn_money).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(12)), getString(R.string.string_expect_earn_money).length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEarnMoney.setText(ss);
            // With vipTurn 0 the banner is hidden. Otherwise it is shown only when an image URL is
            // present, and with no URL it keeps its current visibility.
            if (extensionInfo.getAppendData().getVipTurn() == 0) {//不需要跳转
                rlVip.setVisibility(View.GONE);
            } else {
                if (extensionInfo.getAppendData().getBroundImg() != null && !TextUtils.isEmpty(extensionInfo.getAppendData().getBroundImg())) {
                    ImageLoader2.loadSizedUrlCached(extensionInfo.getAppendData().getBroundImg(), ivBack1);
                    rlVip.setVisibility(View.VISIBLE);
                }
            }

        } else if (url.equals("AGREE_EXTENSION_URL")) {
            // After the agreement is accepted, the dashboard is fetched again without the loading
            // display, so isAgree and the figures are refreshed.
            loadExtensionInfo(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
