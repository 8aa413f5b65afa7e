/*
 * Hosts a web page inside the app and links it to native features: login, sharing, WeChat VIP
 * payment and full-screen video. onCreate either takes a URL from the intent or fetches one by
 * activity id, then initWebUrl tags the URL with client and version, wires the title bar and
 * configures the WebView. Pages call back through custom-scheme URLs caught in
 * shouldOverrideUrlLoading and through the "shixintest" script bridge, while the app syncs login
 * state into the page's localStorage at each page start and finish. Network replies arrive in
 * analysisData keyed by tag; a payment reply hands order data to the handler to launch WeChat, and
 * a later "vip" RecordItem event triggers order confirmation.
 */
package com.quatelio.artfire.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.request.GetApi;
import com.quatelio.artfire.buy.request.GetApiImpl;
import com.quatelio.artfire.buy.request.SendApiImpl;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.WebJsBridge;
import com.quatelio.artfire.global.bean.WebShareBean;
import com.quatelio.artfire.home.bean.VipPayBean;
import com.quatelio.artfire.home.bean.WebResultBean;
import com.quatelio.artfire.home.model.VipApi;
import com.quatelio.artfire.home.model.VipApiImpl;
import com.quatelio.artfire.home.model.YouzanApi;
import com.quatelio.artfire.home.model.YouzanApiImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.StringUtils;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.youzan.bean.YouzanTokenBean;
import com.youzan.androidsdk.YouzanToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class WebAtyActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private PopupWindow pop;
    private LinearLayout llPopup;
    private Button btnPicture, btnVideo, btnCancel;
    private FrameLayout titleLeft1;
    public ImageView imgTitleRight, imgTitleRight2;
    private String content;
    @BindView(R.id.fl_video_view)
    FrameLayout videoView;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    private String javascriptCode;
    RelativeLayout shar;
    private TextView tvTitle, tvTitleClose;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    private ImageView imgTitleLeft;
    private VipApi vipModel;
    private Map<String, String> youzanParams;
    private Map<String, String> params;
    /**
     * Dialog texts for a first purchase and a renewal; showPaySuccess picks one by isVip.
     */
    private String mOpenSuccess, mRenewSuccess;
    /**
     * showShare makes the next "setShareBean" reply open the share popup at once; shareIsRequest
     * is passed to SharePopup.setStatEnabled whenever a popup opens.
     */
    private boolean showShare, shareIsRequest;
    /**
     * Copied from AppConfig.isVip once in onCreate, so it keeps the status from before any payment
     * made on this screen.
     */
    private int isVip = 0;
    ShareBean shareBean;
    /**
     * acid selects the fetch-by-id start path; saveAfapp holds the script that writes appClient
     * into localStorage, built once in onCreate.
     */
    private String acid, saveAfapp;
    /**
     * When true, share popups opened from the title bar get point type 1.
     */
    private boolean mIsVipPage;
    private static final int LOGIN_CODE = 12;
    private SendApiImpl model;
    /**
     * Taken from the payment reply; 0 makes initSubArtfireDialog show its prompt after a
     * successful payment.
     */
    private int mIsSubArtfire = 0;
    private YouzanApi webModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; without it the "vip" RecordItem
        // events that confirm an order would never reach this screen.
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        if (msgApi.registerApp(AppConfig.wechatAppId)) {
            Log.i("CoursePayAct", "向微信APP注册成功");
        }
        isVip = AppConfig.isVip;
        mOpenSuccess = getIntent().getStringExtra("OPEN_SUCCESS");
        mRenewSuccess = getIntent().getStringExtra("RENEW_SUCCESS");
        mIsVipPage = getIntent().getBooleanExtra("vipPage", false);
        if (MusicPlayerManager.getPlayer() != null) {
            MusicPlayerManager.getPlayer().stop();
        }
        // appType is joined in without quotes, so the page receives it as a JavaScript literal,
        // e.g. a type of 2 gives setItem('appClient',2).
        saveAfapp = "window.localStorage.setItem('appClient'," + AppConfig.appType + ");";

        setupYouzan();
        acid = getIntent().getStringExtra("acid");
        // The "more" popup is built before any URL is known because the title-bar click handler in
        // onClick uses pop and llPopup unguarded.
        initDcimChoose();
        // Two start paths: a direct "URL" extra is loaded at once, while an "acid" extra first
        // fetches the page address and reaches initWebUrl from analysisData.
        if (TextUtils.isEmpty(acid)) {
            url = getIntent().getStringExtra("URL");
            initWebUrl();
        } else {
            loadData();
        }
    }
    private void initWebUrl() {
        // With no URL the title bar and WebView are never set up, so the page stays blank.
        if (TextUtils.isEmpty(url)) return;
        shareBean = (ShareBean) getIntent().getSerializableExtra("share");
        if (url.indexOf("?") == -1) {
            url = url + "?afclient=" + AppConfig.appType + "&afversion=" + AppConfig.appVersionName;
        } else {
            url = url + "&afclient=" + AppConfig.appType + "&afversion=" + AppConfig.appVersionName;
        }
        // init must run before initView, because the URL handler in initView uses imgTitleRight2,
        // which init assigns.
        init();
        initView();
    }

    /**
     * Current page address; set from the intent or the activity reply and loaded by initView.
     */
    String url;

    private void loadData() {
        // Sends a "GET_ACTIVITY_DATA" request with the acid; its reply is handled in analysisData.
        model = new SendApiImpl();
        params = new HashMap<>();
        params.put("acid", acid);
        model.sendParams(this, "GET_ACTIVITY_DATA", params, false, false, false, null);
    }

    private void init() {
        imgTitleRight2 = getTitleRightImg2();
        imgTitleRight = getTitleRightImg();
        imgTitleRight.setImageResource(R.mipmap.more_black);
        imgTitleRight.setVisibility(View.VISIBLE);
        if (shareBean != null && !TextUtils.isEmpty(shareBean.getUrl())) {
            imgTitleRight2.setVisibility(View.VISIBLE);
        }
        getrlTitleRight().setOnClickListener(this);
        getrlTitleRight2().setOnClickListener(this);
        tvTitle = ((TextView) findViewById(R.id.tv_title_text));
        tvTitleClose = ((TextView) findViewById(R.id.tv_title_close));
        tvTitleClose.setVisibility(View.GONE);
        titleLeft1 = getTitleLeft1();
        // Fixed left-button label meaning "back"; the click walks the WebView history before
        // closing the screen.
        getTitleLeftTv().setText("返回");
        getTitleLeftTv().setVisibility(View.VISIBLE);
        tvTitleClose.setOnClickListener(this);
        titleLeft1.setOnClickListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    void initView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setDatabasePath("/data/data/" + getClass().getPackage().getName() + "/app_database/");
        // The bridge name must match the object that getLocalStorage's injected script calls,
        // window.shixintest.
        webview.addJavascriptInterface(new WebJsBridge(this), "shixintest");
        if(Build.VERSION.SDK_INT>=21)//解决http和https加载混合的问题
        {
            // From API 21 on, compatibility mode lets an https page load some http content, as the
            // trailing comment notes.
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webview.getSettings().setBlockNetworkImage(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat pay links are handed to the system, since the WebView cannot open that
                // scheme.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                if (url.contains("artfire://appisEarn")) {
                    if (shareBean != null) {
                        shareBean.setExtension(true);
                        new SharePopup(WebAtyActivity.this, shareBean);
                    }
                    return true;
                }
                if (url.contains("artfire://appisPay")) {
                    // The product id comes from the link's "id" query parameter; payVipOnWeb
                    // starts the server order.
                    String vpid = DisplayUtils.getUrlParam(url, "id");
                    payVipOnWeb(vpid);
                    return true;
                }
                if (url.contains("artfire://appUpdateUserinfo")) {
                    EventBus.getDefault().post(new RecordItem("vip"));
                    return true;
                }
                if (url.contains("yihuomeiyu://home")) {
                    EventBus.getDefault().post(new RecordItem("vip"));
                    EventBus.getDefault().post(new Counter(102));
                    Intent intent = new Intent(WebAtyActivity.this, HomeActivity2.class);
                    startActivity(intent);
                    return true;
                }
                if (url.contains("artfire://getuserinfo")) {
                    // An existing session is logged out first, so the login screen always starts
                    // fresh; the page reloads when the result comes back with LOGIN_CODE.
                    if (DisplayUtils.isLogin())
                        SystemUtils.logout(WebAtyActivity.this);
                    Intent intent = new Intent(WebAtyActivity.this, LoginByPhoneActivity.class);
                    startActivityForResult(intent, LOGIN_CODE);
                    return true;
                }
                if (url.contains("artfire://hideShare")) {
                    if (imgTitleRight2 != null) {
                        imgTitleRight2.setVisibility(View.GONE);
                    }
                    return true;
                }
                if (url.contains("artfire://showShare")) {
                    if (imgTitleRight2 != null) {
                        imgTitleRight2.setVisibility(View.VISIBLE);
                    }
                    return true;
                }
                if (url.contains("artfire://shareinfoready")) {
                    Map params = StringUtils.getAtyMap(url.substring(url.indexOf("?") + 1, url.length()));
                    if (params != null && params.get("needjf") != null && params.get("needjf").toString().equals("1")) {
                        shareIsRequest = true;
                    } else {
                        shareIsRequest = false;
                    }
                    if (params != null && params.get("localkey") != null)
                        getLocalStorage(params.get("localkey").toString());
                    imgTitleRight2.setVisibility(View.VISIBLE);
                    showShare = false;
                    return true;
                }
                if (url.contains("artfire://callshare")) {
                    Map params = StringUtils.getAtyMap(url.substring(url.indexOf("?") + 1, url.length()));
                    if (params != null && params.get("needjf") != null && params.get("needjf").toString().equals("1")) {
                        shareIsRequest = true;
                    } else {
                        shareIsRequest = false;
                    }
                    if (params != null && params.get("localkey") != null) {
                        getLocalStorage(params.get("localkey").toString());
                    }
                    // Unlike shareinfoready, this arms showShare so the following "setShareBean"
                    // reply opens the popup right away.
                    showShare = true;
                    return true;
                }
                WebResultBean webResultBean = UrlRouter.route(WebAtyActivity.this, url, false);
                // A redirect from the router is loaded explicitly; the return value below still
                // tells the WebView whether to load the original URL.
                if (!TextUtils.isEmpty(webResultBean.getRedirectUrl())) {
                    view.loadUrl(webResultBean.getRedirectUrl());
                }
                // Any page the router does not claim loads normally with the share icon hidden,
                // until the new page sends showShare or shareinfoready again.
                if (!webResultBean.isHandled()) imgTitleRight2.setVisibility(View.GONE);
                return webResultBean.isHandled();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The loading dialog is one shared instance, so it is shown and dismissed by state
                // checks rather than by counting page starts.
                if (ExitableLoadingDialog.getInstance().isShowing()) {
                    ExitableLoadingDialog.getInstance().dismiss(WebAtyActivity.this);
                }
                // Re-syncs localStorage after load, in case the page replaced what was written at
                // page start.
                isSave();
                // 加载完毕后读取页面标题
                webview.evaluateJavascript("window.document.title;", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // The script result comes back JSON-encoded, so a title My Page arrives as
                        // "My Page" and the quotes are stripped before display.
                        tvTitle.setText(value.replaceAll("\"", ""));
                    }
                });
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!ExitableLoadingDialog.getInstance().isShowing()) {
                    ExitableLoadingDialog.getInstance().show(WebAtyActivity.this);
                }
                // Writing login data at page start lets scripts that run early find afapp_userinfo
                // already set or already removed.
                isSave();
            }
        });
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Only image hits (plain image or linked image) open the save dialog; every long
                // press returns true, so the WebView's default long-press handling never runs.
                final WebView.HitTestResult htr = webview.getHitTestResult();
                if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE || htr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    final MyDialog dialog = new MyDialog(WebAtyActivity.this, "保存图片到本地", "");
                    dialog.show();
                    dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // getExtra holds the image address; the file name is the text after
                            // the last "/", e.g. ".../img/a.png" gives "a.png".
                            String url = htr.getExtra();
                            // Both callbacks are empty, so a failed download reports nothing on
                            // this screen.
                            HttpCallback httpCallback = new HttpCallback() {
                                @Override
                                public <T> void errorhandle(Call call, Exception e, int id) {

                                }

                                @Override
                                public <T> void analysisData(String response, int id) {
                                }
                            };
                            httpCallback.saveImg2(url, url.substring(url.lastIndexOf("/") + 1, url.length()), WebAtyActivity.this);
                        }
                    });
                }
                return true;
            }
        });
        webview.loadUrl(url);
        Log.e("series", "ua====" + webview.getSettings().getUserAgentString());
    }

    /**
     * Keeps the page's view of the session in step with the app: the user info is written while
     * logged in and removed otherwise, and appClient is set on every call.
     */
    private void isSave() {
        if (DisplayUtils.isLogin()) {
            saveLocalStorage();
        } else {
            javascriptCode = "window.localStorage.removeItem('afapp_userinfo');";
            webview.evaluateJavascript(javascriptCode, null);
        }
        webview.evaluateJavascript(saveAfapp, null);
    }

    private void getLocalStorage(String key) {
        // JSONObject.quote turns the key into a quoted, escaped JavaScript string literal, so a
        // key containing quotes cannot end the getItem call early.
        webview.evaluateJavascript("(function(){var localStorage = window.localStorage; " + "window.shixintest.getUserKey(localStorage.getItem(" + JSONObject.quote(key) + "))})()", null);
    }

    /**
     * 把登录用户信息写入页面的 localStorage
     */
    private void saveLocalStorage() {
        // Uses the current value of AppConfig.userO1 on each call, so a login that happened
        // elsewhere shows up at the next page start or finish.
        content = AppConfig.userO1;
        if (!TextUtils.isEmpty(content)) {
            // The content is placed inside single quotes in the script as it stands.
            javascriptCode = "window.localStorage.setItem('afapp_userinfo', '" + content + "');";
            webview.evaluateJavascript(javascriptCode, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Fills shareBean from share JSON: the URL is required, a missing description or title gets a
     * fixed default text, and a missing head image becomes an empty string.
     */
    private void setShareBean(String params) {
        WebShareBean webShareBean = GsonUtil.fromJson2(params, WebShareBean.class);
        // The bean is created before the URL check, so JSON without a url still leaves a non-null
        // shareBean, with any earlier values unchanged.
        if (shareBean == null) shareBean = new ShareBean();
        if (TextUtils.isEmpty(webShareBean.getUrl())) return;
        shareBean.setUrl(webShareBean.getUrl());
        if (TextUtils.isEmpty(webShareBean.getDesc())) {
            shareBean.setDesc("学艺术，上艺伙！");
        } else {
            shareBean.setDesc(webShareBean.getDesc());
        }
        if (TextUtils.isEmpty(webShareBean.getHeadimg())) {
            shareBean.setHeadimg("");
        } else {
            shareBean.setHeadimg(webShareBean.getHeadimg());
        }
        if (TextUtils.isEmpty(webShareBean.getTitle())) {
            shareBean.setTitle("艺伙分享");
        } else {
            shareBean.setTitle(webShareBean.getTitle());
        }
    }


    private void setupYouzan() {
    }

    /**
     * Sends a "GET_YZ_TOKEN" request with whatever user id and token are set; missing ones are
     * left out of the map rather than sent empty.
     */
    private void getYouzanToken() {
        webModel = new YouzanApiImpl();
        if (youzanParams == null)
            youzanParams = new HashMap<>();
        youzanParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            youzanParams.put("umiid", AppConfig.userUmiid);
        if (!TextUtils.isEmpty(AppConfig.userUtoken))
            youzanParams.put("utoken", AppConfig.userUtoken);
        String url = ApiUrls.getYouzanAccessTokenUrl;
        webModel.loadYouzanToken(this, this, url, "GET_YZ_TOKEN", youzanParams, false, false, false, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and only closes the screen when there is no earlier
        // page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left1:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_title_close:
                this.finish();
                break;
            case R.id.rl_title_right2:
                if (shareBean != null) {
                    if (mIsVipPage) {
                        shareBean.setPointType(1);
                    }
                    new SharePopup(this, shareBean);
                    // The stat flag is set right after the popup is created, using the needjf
                    // value from the last shareinfoready or callshare link.
                    SharePopup.setStatEnabled(shareIsRequest);
                }
                break;
            case R.id.rl_title_right://更多
                // The slide-in animation runs on the inner layout, and the popup is anchored to
                // the bottom of the window over the WebView.
                llPopup.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                pop.showAtLocation(webview, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void analysisData(String tag, final Object response, int id) {
        if (tag.equals("GET_ACTIVITY_DATA")) {
            try {
                JSONObject json = new JSONObject(response.toString());
                // Only resultType "1" with an activityurl loads a page; any other reply, or bad
                // JSON, leaves the screen blank without a message.
                if (json.getString("resultType").equals("1")) {
                    JSONObject bean = json.getJSONObject("appendData");
                    if (bean.has("activityurl")) {
                        url = bean.getString("activityurl");
                        initWebUrl();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("GET_YZ_TOKEN")) {
            YouzanTokenBean youzanTokenBean = (YouzanTokenBean) response;
            YouzanToken youzanToken = new YouzanToken();
            String accessToken = youzanTokenBean.getAppendData().getAccess_token();
            String cookieKey = youzanTokenBean.getAppendData().getCookie_key();
            String cookieValue = youzanTokenBean.getAppendData().getCookie_value();
            // All three values are stored even when empty; the YouzanToken object only gets the
            // non-empty ones.
            SpUtils.putString(this, AppConfig.accessTokenKey, accessToken);
            SpUtils.putString(this, AppConfig.cookieNameKey, cookieKey);
            SpUtils.putString(this, AppConfig.cookieValueKey, cookieValue);

            if (!TextUtils.isEmpty(accessToken))
                youzanToken.setAccessToken(accessToken);
            if (!TextUtils.isEmpty(cookieKey))
                youzanToken.setCookieKey(cookieKey);
            if (!TextUtils.isEmpty(cookieValue))
                youzanToken.setCookieValue(cookieValue);
            // Formatting and parsing back at second precision drops the milliseconds, e.g.
            // 12:00:00.750 is stored as the time of 12:00:00.000, written as a decimal string.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = new Date();
                String currentTime = format.format(date);
                Date curDate = format.parse(currentTime);
                Long currentSysTime = curDate.getTime();
                SpUtils.putString(this, AppConfig.youzanTimeKey, currentSysTime + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("setShareBean")) {
            if (!TextUtils.isEmpty(response.toString()))
                setShareBean(response.toString());
            // Opens the popup only when callshare armed showShare, then clears it so later replies
            // only update the bean.
            if (shareBean != null && showShare) {
                new SharePopup(WebAtyActivity.this, shareBean);
                SharePopup.setStatEnabled(shareIsRequest);
                showShare = false;
            }
        } else if (tag.equals("VIP_TO_PAY_URL")) {
            VipPayBean vipPayBean = (VipPayBean) response;
            mIsSubArtfire = vipPayBean.getAppendData().getIsSubArtfire();
            // vipPayBean and mOrdernum must be set before the message is sent, because the handler
            // reads vipPayBean, and order confirmation needs a non-empty mOrdernum.
            this.vipPayBean = vipPayBean.getAppendData().getWxpay();
            mOrdernum = vipPayBean.getAppendData().getOrder().getOrdernum();
            Message msg = new Message();
            // 65539 is the only code the handler acts on.
            msg.what = 65539;
            handler.sendMessage(msg);
        } else if (tag.equals("AFFIRM_ORDER")) {
            try {
                JSONObject json = new JSONObject(response.toString());
                String resultType = json.getString("resultType");
                // The result code is set whatever the outcome; on success the global VIP flag
                // becomes 1 before the dialog appears.
                setResult(2033);
                if (resultType.equals("1")) {
                    AppConfig.isVip = 1;
                    showPaySuccess();
                    ToastHelper.showToast(this, "订单支付成功");
                } else {
                    ToastHelper.showToast(this, "订单失败");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code reloads the page, so the page picks up the new login through
        // the localStorage sync at page start.
        if (requestCode != AppMessageValues.LOGIN_BY_PHONE && requestCode == LOGIN_CODE) {
            webview.reload();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Rewrites appClient one last time, before the WebView is torn down below.
        webview.evaluateJavascript(saveAfapp, null);
        super.onDestroy();
        // Cache, history and child views are cleared before destroy, so nothing from the page
        // stays in the WebView's cache after the screen closes.
        if (webview != null) {
            webview.clearCache(true);
            webview.clearHistory();
            webview.removeAllViews();
            webview.destroy();
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        /**
         * The full-screen view now shown, or null; onHideCustomView uses it to know whether there
         * is anything to undo.
         */
        private View myView = null;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden at exactly 100 and shown with the current value for every lower
            // step.
            if (newProgress == 100) {
                progressBar1.setVisibility(View.GONE);
            } else {
                progressBar1.setVisibility(View.VISIBLE);
                progressBar1.setProgress(newProgress);
            }
        }

        @Override // 显示视频/全屏播放
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            ((ViewGroup) webview.getParent()).removeView(webview);
            videoView.addView(view);
            videoView.setVisibility(View.VISIBLE);
            myView = view;
            setFullScreen();
        }

        @Override // 隐藏视频/全屏播放结束回调
        public void onHideCustomView() {
            super.onHideCustomView();
            // Does nothing unless onShowCustomView ran first, so an extra hide call cannot add the
            // WebView a second time.
            if (myView != null) {
                videoView.removeAllViews();
                flParent.addView(webview);
                videoView.setVisibility(View.GONE);
                myView = null;
                quitFullScreen();
            }
        }
    }

    /**
     * Builds the "more" popup from the shared course layout: the picture button is hidden and the
     * video button is relabeled to open the current page in an external browser.
     */
    private void initDcimChoose() {
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.popu_record_course_dcim, null);
        llPopup = ((LinearLayout) view.findViewById(R.id.ll_popup));
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        // Focusable with a background set, while taps outside do not close it; only a tap on its
        // content or on one of the buttons dismisses it.
        pop.setOutsideTouchable(false);
        pop.setContentView(view);
        btnPicture = ((Button) view.findViewById(R.id.btn_picture));
        btnVideo = ((Button) view.findViewById(R.id.btn_video));
        btnCancel = ((Button) view.findViewById(R.id.btn_cancel));
        btnPicture.setVisibility(View.GONE);
        btnVideo.setText("浏览器打开");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                llPopup.clearAnimation();
            }
        });
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                llPopup.clearAnimation();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Uses the WebView's current address, which may differ from url after in-page
                // navigation.
                intent.setData(Uri.parse(webview.getUrl()));//url为你要链接的地址
                startActivity(intent);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                llPopup.clearAnimation();
            }
        });
    }

    private void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the full-screen bit and keeps the other window flags, then also removes the
        // no-limits layout flag.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    @Override
    public int setLayoutId() {
        // Layout for this screen; the @BindView fields above must exist in it.
        return R.layout.activity_aty_web;
    }

    @Override
    public void wingetListener() {
    }

    @Override
    public String setTitle() {
        return "";
    }

    /**
     * Runs on the thread that created the activity. Message code 65539 builds a WeChat pay request
     * from the order data stored by analysisData and sends it through msgApi.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 65539) {//sdk返回标识
                // 调用微信APP发起支付
                DebugLog.log("VipActivity", "调用微信APP发起支付");
                PayReq req = new PayReq();
                // Every field except appId and the fixed package value comes from the payment
                // reply; the result is only logged.
                req.appId = AppConfig.wechatAppId;
                req.partnerId = vipPayBean.getMchid();//商户id
                req.prepayId = vipPayBean.getPrepayid();//预付款id
                req.packageValue = "Sign=WXPay";
                req.nonceStr = vipPayBean.getNoncestr();//随机字符串
                req.timeStamp = vipPayBean.getTimestamp();//时间戳
                req.sign = vipPayBean.getSign();//签名
                req.extData = "vip"; // optional
                if (msgApi.sendReq(req)) {
                    Log.e("VipActivity", "调用true");

                } else {
                    Log.e("VipActivity", "调用fail");
                }
            }
        }
    };
    /**
     * WeChat API created and registered with the app id in onCreate; the handler uses it to send
     * pay requests.
     */
    private IWXAPI msgApi;
    private VipPayBean.AppendDataBean.WxpayBean vipPayBean;
    /**
     * Empty until a payment reply arrives; while empty, "vip" events do not trigger order
     * confirmation.
     */
    private String mOrdernum = "";

    /**
     * Builds the JSON order body with the user's credentials, pay type "2" and the product id, and
     * posts it under "VIP_TO_PAY_URL". A null vpid is sent as the text "null".
     */
    public void payVipOnWeb(final String vpid) {
        if (vipModel == null)
            vipModel = new VipApiImpl();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("paytype", "2");
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("vpid", vpid + "");
            jsonObject.put("wx_trade_type", "1");
            jsonObject.put("version", AppConfig.appVersionName);
            vipModel.payVip(this, "VIP_TO_PAY_URL", jsonObject.toString(), true, true, true, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventMainThread(final RecordItem item) {
        if (item.getTitle().equals("vip") && !TextUtils.isEmpty(mOrdernum)) {
            GetApi getApi = new GetApiImpl();
            Map<String, String> map = new HashMap<>();
            map.put("type", "2");//1：课程；2：VIP
            map.put("out_trade_no", mOrdernum);
            getApi.loadItems(this, "AFFIRM_ORDER", map, false, false, false, null);
        }
    }

    public void showPaySuccess() {
        // isVip still holds the status from screen start, so a user who was not VIP sees the
        // open-success text and a VIP user sees the renewal text.
        final MyDialog dialog = new MyDialog(this, isVip == 0 ? mOpenSuccess : mRenewSuccess, "");
        dialog.setOne();
        // Showing is skipped while finishing, so a reply that arrives after the screen closes does
        // not show the dialog.
        if (!isFinishing()) {
            dialog.show();
        }
        dialog.setOk(AppConfig.appContext.getString(R.string.know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming reloads the page so it shows the new VIP state, then may show the
                // subscription prompt.
                if (webview != null) {
                    webview.reload();
                }
                dialog.dismiss();
                initSubArtfireDialog();
            }
        });
    }

    private void initSubArtfireDialog() {
        // The prompt shows only when the payment reply reported a mIsSubArtfire of 0.
        if (mIsSubArtfire == 0) {
            final MyDialog myDialog = new MyDialog(this, getResources().getString(R.string.string_sub_artfire), "");
            myDialog.setOne();
            myDialog.show();
            myDialog.setOk("好的", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myDialog != null) {
                        myDialog.dismiss();
                    }
                }
            });
        }
    }
}
