/*
 * Shows the user's promotion wallet (total, remaining and used money, and a promotion count) above
 * a paged course list, and routes taps to withdrawal, verification, WeChat binding, details and
 * orders. onCreate builds the request helpers, asks for the commission info (cache allowed) and
 * then for the first course page. Every reply comes back to this activity as a ResponseCallback,
 * tagged with a string: successes go to analysisData and failures to errorhandle. The latest
 * commission reply is kept in extensionData, and several click handlers read it, so those buttons
 * do nothing until it has arrived. Child screens started with request code 1 that return result
 * code 1 trigger an uncached reload.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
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
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.AgreementDialog;
import com.quatelio.artfire.views.CustomLoadMoreView;
import com.quatelio.artfire.views.DialogImage;
import com.quatelio.artfire.views.MyDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Passes itself as the ResponseCallback to every request, so one tag string per request decides
 * how analysisData and errorhandle handle a reply.
 */
public class ExtensionActivity extends BaseActivity implements View.OnClickListener, ResponseCallback{

    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_wallet_unbind_lin)
    LinearLayout llWalletUnbindLin;
    @BindView(R.id.ll_wallet_unverified_lin)
    LinearLayout llWalletUnverifiedLin;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rest_money)
    TextView restMoney;
    @BindView(R.id.tv_used_oney)
    TextView tvUsedMoney;
    @BindView(R.id.tv_extension_count)
    TextView tvExtensionCount;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_earn_money)
    TextView tvEarnMoney;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_extension_ordier)
    LinearLayout tvExtensionOrdier;
    @BindView(R.id.ll_withdrawal)
    LinearLayout llWithdrawal;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_rest_title)
    TextView tvRestTitle;
    @BindView(R.id.tv_extension_step)
    TextView tvExtensionStep;
    private DialogImage imageDialog;
    private Context context;
    /**
     * Parameters for the commission-info request; the map is reused and cleared at the start of
     * each loadExtensionData call.
     */
    private HashMap<String, String> requestParams;
    private ExtensionCourseAdapter courseAdapter;
    /**
     * Backing list for courseAdapter: the adapter is built with this list, and analysisData
     * appends each page to it before notifying. Its size is also the paging offset.
     */
    private List<ExtensionCourseBean.AppendDataBean.ListBean> courseList;
    private ExtensionRequests requestManager;
    /**
     * Created lazily on the first loadCourses call and reused for every later page; only its keys
     * are overwritten.
     */
    private HashMap<String, String> courseParams;
    /**
     * Most recent commission reply, null until the first EXTENSION_MESSAGE_URL success; onClick
     * checks it before reading account fields.
     */
    private ExtensionBean extensionData;
    private ProfileRequest personalModel;
    private DecimalFormat moneyFormat;
    private AgreementDialog agreementHelper;

    @Override
    public int setLayoutId() {
        return R.layout.extension_activity;
    }

    @Override
    public String setTitle() {
        return null;
    }

    /**
     * The fixed order matters: request helpers and requestParams must exist before
     * loadExtensionData runs, and courseList and courseAdapter must exist before loadCourses sends
     * the first page request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        applyStatusBarStyle();
        isShowTitle(false);
        requestManager = new ExtensionRequests();
        personalModel = new AbsorbedRequest();
        requestParams = new HashMap<>();
        // true lets the commission request use cached data for a fast first paint; later reloads
        // from onActivityResult pass false.
        loadExtensionData(true);
        moneyFormat = new DecimalFormat("0.00");
        ViewGroup.LayoutParams params = ivBack1.getLayoutParams();
        // The banner is the screen width minus 28dp, and its height keeps a 287:100 ratio.
        // Example: on a 1080px screen at density 3, 28dp is 84px, so width = 996 and height =
        // 996*100/287 = 347 with integer division.
        params.width = DisplayUtils.getScreenWidth(this) - DisplayUtils.dip2px(this, 28.0F);
        params.height = params.width * 100 / 287;
        ivBack1.setLayoutParams(params);
        agreementHelper = new AgreementDialog(this);
        agreementHelper.setOnAgreeListener(new AgreementDialog.OnAgreeListener() {
            @Override
            public void onclick(boolean flag) {
                // Acts only when the dialog reports agreement and a user id is known. It hides the
                // dialog and sends the agree request, and errorhandle shows the dialog again if
                // that request fails.
                if (flag && !TextUtils.isEmpty(AppConfig.userUmiid)) {
                    if (agreementHelper != null) {
                        agreementHelper.dismiss();
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("umiid", AppConfig.userUmiid);
                    params.put("client", AppConfig.appType);
                    params.put("utoken", AppConfig.userUtoken);
                    // The cast works because context was set to this activity in onCreate.
                    requestManager.requestAgreeExtension(ExtensionActivity.this, (ResponseCallback) ExtensionActivity.this.context, "AGREE_EXTENSION_URL", ApiUrls.dealAgreeProtocolUrl, params, false, false, false, null);
                }
            }
        });
        courseList = new ArrayList<>();
        courseAdapter = new ExtensionCourseAdapter(context, R.layout.extension_course_adapter, courseList);
        rvCourse.addItemDecoration(new SpacesItemBottomUserWork(context, 14));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourse.setLayoutManager(layoutManager);
        rvCourse.setHasFixedSize(true);
        // Turning off nested scrolling lets the list scroll together with the surrounding
        // NestedScrollView instead of on its own.
        rvCourse.setNestedScrollingEnabled(false);
        courseAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Each load-more request fetches the next page. The offset comes from courseList.size(),
        // so items already shown are not asked for again.
        courseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadCourses();
            }
        }, rvCourse);
        rvCourse.setAdapter(courseAdapter);
        ImageLoader2.loadTintedCircle(AppConfig.userUmsmallpic, imgPortrait, R.color.white, 2);
        // The first page is requested with start 0, because courseList is still empty here.
        loadCourses();
    }

    /**
     * The scroll listener uses View.OnScrollChangeListener, which exists only from API 23, so
     * older devices keep the initial title-bar look. All click handling goes to onClick.
     */
    @Override
    public void wingetListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At the top, the bar is transparent with white text and the light back icon.
                    // Between 0 and 67dp, only the background alpha changes, so text and icon keep
                    // whatever the last outer band set. Past 67dp, the bar is opaque black with
                    // color_eec04c text and the other back icon.
                    if (scrollY <= 0) {
                        llTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                        tvPageTitle.setTextColor(getResources().getColor(R.color.white));
                        tvDetail.setTextColor(getResources().getColor(R.color.white));
                        ivBack.setImageResource(R.mipmap.vod_play_back);
                    } else if (scrollY > 0 && scrollY <= DisplayUtils.dip2px(context, 67.0F)) {// 滑动距离在67dp以内时，标题栏背景透明度随滑动渐变
                        // Alpha grows linearly with scroll. Example: at density 3, 67dp is 201px,
                        // so scrollY = 100 gives scale 0.4975 and alpha 124.
                        float scale = (float) scrollY / DisplayUtils.dip2px(context, 67.0F);
                        float alpha = 255 * scale;
                        llTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                    } else {
                        llTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
                        tvPageTitle.setTextColor(getResources().getColor(R.color.color_eec04c));
                        tvDetail.setTextColor(getResources().getColor(R.color.color_eec04c));
                        ivBack.setImageResource(R.mipmap.title_back);
                    }
                }
            });
        }
        ivBack.setOnClickListener(this);
        llWalletUnverifiedLin.setOnClickListener(this);
        llWalletUnbindLin.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        tvExtensionStep.setOnClickListener(this);
        tvExtensionOrdier.setOnClickListener(this);
        imgPortrait.setOnClickListener(this);
        llSuccess.setOnClickListener(this);
        llWithdrawal.setOnClickListener(this);
        ivBack1.setOnClickListener(this);
    }

    /**
     * Screens that can change binding, verification or the balance are started with request code
     * 1, so onActivityResult can refresh the wallet when they return result 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back1:
                startActivity(new Intent(this, VipActivity.class).putExtra("where", "extension"));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_portrait:
                if (TextUtils.isEmpty(AppConfig.userUmlargepic)) {
                    ToastHelper.showTopToast(ExtensionActivity.this, "暂时没有上传头像");
                    return;
                }
                //弹出查看图片的dialog
                imageDialog = new DialogImage(ExtensionActivity.this, AppConfig.userUmlargepic);
                imageDialog.show();
                break;
            case R.id.ll_wallet_unverified_lin:
                // Opens verification only after the commission info has loaded and carries a phone
                // number; otherwise the tap does nothing.
                if (extensionData != null && !TextUtils.isEmpty(extensionData.getAppendData().getPhoneNumber())) {
                    startActivityForResult(new Intent(this, VerifyActivity.class).putExtra("phone", extensionData.getAppendData().getPhoneNumber() + ""), 1);
                }
                break;
            case R.id.ll_wallet_unbind_lin:
                startActivityForResult(new Intent(this, BindWeChatActivity.class), 1);
                break;
            case R.id.tv_extension_step:
                UrlRouter.route(ExtensionActivity.this, ApiUrls.promotionRuleQuestionUrl, true);
                break;
            case R.id.ll_withdrawal:  // 立即提现
                // Withdrawal is gated in order. Without WeChat bound, open binding. Without a
                // phone number, do nothing. With real-name verification (1), open ExtractActivity
                // with the min/max cash-out limits and the explanation. Otherwise, show a dialog
                // that offers to start verification.
                if (extensionData != null) {
                    if (extensionData.getAppendData().getIsBindWx() == 0) {// 未绑定微信
                        startActivityForResult(new Intent(this, BindWeChatActivity.class), 1);
                    } else {
                        if (TextUtils.isEmpty(extensionData.getAppendData().getPhoneNumber())) { //未绑定手机号
                            return;
                        }
                        if (extensionData.getAppendData().getIsRealName() == 1) {// 认证通过
                            Intent intent = new Intent(getApplicationContext(), ExtractActivity.class);
                            intent.putExtra("phone", extensionData.getAppendData().getPhoneNumber());
                            intent.putExtra("explain", extensionData.getAppendData().getExplain());
                            intent.putExtra("maxCashOut", extensionData.getAppendData().getMaxCashOut());
                            intent.putExtra("minCashOut", extensionData.getAppendData().getMinCashOut());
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
                                    // Verification is started for result with code 1, like the
                                    // other account screens, so a successful return refreshes the
                                    // wallet.
                                    dialog.dismiss();
                                    Intent intent = new Intent(getApplicationContext(), VerifyActivity.class);
                                    intent.putExtra("phone", extensionData.getAppendData().getPhoneNumber());
                                    startActivityForResult(intent, 1);
                                }
                            });
                            dialog.show();
                        }
                    }
                }
                break;
            case R.id.ll_success:
                if (extensionData != null) {
                    // Opens the same details screen as tv_detail, adding isShow "pay"; the
                    // explanation text comes from the loaded commission info.
                    startActivity(new Intent(this, DetailedActivity.class).putExtra("where", "extension").putExtra("isShow", "pay").putExtra("explain",extensionData.getAppendData().getExplain()));
                }
                break;
            case R.id.ll_extension_ordier:
                startActivity(new Intent(this, ExtensionOrderActivity.class));
                break;
            case R.id.tv_detail:
                if (extensionData != null) {
                    startActivity(new Intent(this, DetailedActivity.class).putExtra("where", "extension").putExtra("explain", extensionData.getAppendData().getExplain()));
                }
                break;
        }
    }

    /**
     * Every failure shows the same network toast. A failed course page is marked as a load-more
     * failure so the user can retry, and a failed agree request shows the agreement dialog again.
     */
    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {
        ToastHelper.showTopToast(ExtensionActivity.this, "网络异常，请稍后重试");
        if ("EXTENSION_COURSE_URL".equals(url)) {
            courseAdapter.loadMoreFail();
        } else if ("AGREE_EXTENSION_URL".equals(url) && agreementHelper != null) {
            agreementHelper.show();
        }
    }

    /**
     * Requests one page of courses. start is the number of items already loaded, and length is
     * AppConfig.discussListPageSize; for example, after 20 items start is "20". umiid is added
     * only when it is non-empty. The adapter is passed along with the request.
     */
    public void loadCourses() {
        if (courseParams == null) {
            courseParams = new HashMap<>();
        }
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            courseParams.put("umiid", AppConfig.userUmiid);
        }
        courseParams.put("start", "" + courseList.size());
        courseParams.put("length", AppConfig.discussListPageSize);
        requestManager.requestExtensionCourses(this, this, "EXTENSION_COURSE_URL", ApiUrls.getDistributionCourseListV5400Url, courseParams, false, false, false, courseAdapter);
    }

    /**
     * Clearing first removes keys from the previous call. umiid and utoken are added only when
     * non-empty, and client is always sent. isCache is passed for two of the request's boolean
     * arguments.
     */
    public void loadExtensionData(boolean isCache) {
        requestParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        requestParams.put("client", AppConfig.appType);
        requestManager.requestCommissionInfo(this, this, "EXTENSION_MESSAGE_URL", ApiUrls.getCommissionInfoV5Url, requestParams, isCache, isCache, false, null);
    }

    /**
     * Only request code 1 with result code 1 counts as a change. The reload skips the cache so the
     * updated state shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            loadExtensionData(false);
        }
    }

    /**
     * Routes each success by tag. Course pages feed the list and load-more state, and commission
     * info fills the wallet header. Other tags, including the agree request, fall through with no
     * effect.
     */
    @Override
    public void analysisData(String url, Object response, int id) {
        if (url.equals("EXTENSION_COURSE_URL")) {
            ExtensionCourseBean courseBean = (ExtensionCourseBean) response;
            List<ExtensionCourseBean.AppendDataBean.ListBean> list = courseBean.getAppendData().getList();
            // A non-empty page is appended and load-more is re-armed. An empty page ends paging:
            // loadMoreEnd(false) keeps the end-of-list footer when more than 5 items are shown,
            // and loadMoreEnd(true) hides it for 5 or fewer.
            if (list.size() > 0) {
                courseList.addAll(list);
                courseAdapter.notifyDataSetChanged();
                courseAdapter.loadMoreComplete();
            } else {
                if (courseList.size() > 5) {
                    courseAdapter.setEnableLoadMore(true);
                    courseAdapter.loadMoreEnd(false);
                } else {
                    courseAdapter.setEnableLoadMore(true);
                    courseAdapter.loadMoreEnd(true);
                }
            }
        } else if (url.equals("EXTENSION_MESSAGE_URL")) {
            extensionData = (ExtensionBean) response;
            // An isAgree value of 0 shows the agreement dialog every time this info loads;
            // agreeing sends the agree request from onCreate's listener.
            if (extensionData.getAppendData().getWalletinfo().getIsAgree() == 0) { // 0:未同意协议
                agreementHelper.show();
            }

            tvTotalMoney.setText(extensionData.getAppendData().getWalletinfo().getTotalMoney() + "");
            restMoney.setText(extensionData.getAppendData().getWalletinfo().getRestMoney() + "");
            tvUsedMoney.setText(extensionData.getAppendData().getWalletinfo().getUsedMoney() + "");
            tvExtensionCount.setText(extensionData.getAppendData().getWalletinfo().getExtensionCount() + "");
            // The unverified bar is updated only when WeChat is bound (hidden if verified, shown
            // if not). When WeChat is unbound, only the bind bar is shown, and the unverified bar
            // keeps its previous visibility.
            if (extensionData.getAppendData().getIsBindWx() == 1) {
                llWalletUnbindLin.setVisibility(View.GONE);
                if (extensionData.getAppendData().getIsRealName() == 1) {
                    llWalletUnverifiedLin.setVisibility(View.GONE);
                } else {
                    llWalletUnverifiedLin.setVisibility(View.VISIBLE);
                }
            } else {
                llWalletUnbindLin.setVisibility(View.VISIBLE);
            }
            // Builds "label currency amount". The label range gets the size from toPixels(10), and
            // the rest, from the label's end to the string's end (space, currency sign and
            // amount), gets toPixels(12). Example: with a 6-character label, [0,6) is small and
            // [6,end) is larger.
            SpannableString string = new SpannableString(getString(R.string.string_expect_earn_money) + " " + getString(R.string.string_money) + extensionData.getAppendData().getMoreEarnMoney());
            string.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPixels(10.0F)), 0, getString(R.string.string_expect_earn_money).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new AbsoluteSizeSpan(DisplayUtils.toPixels(12.0F)), getString(R.string.string_expect_earn_money).length(), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEarnMoney.setText(string);
            // A vipTurn value of 0 hides the VIP banner. Any other value shows it only when a
            // background image URL is present; otherwise the banner's visibility is left
            // unchanged.
            if (extensionData.getAppendData().getVipTurn() == 0) { // 是否显示vip模块 0不显示
                rlVip.setVisibility(View.GONE);
            } else {
                if (!(extensionData.getAppendData().getBroundImg() == null) && !TextUtils.isEmpty(extensionData.getAppendData().getBroundImg())) {
                    ImageLoader2.loadSizedUrlAll(extensionData.getAppendData().getBroundImg(), ivBack1);
                    rlVip.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 内容延伸到透明状态栏下
     */
    protected void applyStatusBarStyle()
    {
        // From API 21, the layout extends under a transparent status bar. On API 19 and 20, the
        // translucent-status flag is ORed into the window attributes object instead.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
        }
    }

}
