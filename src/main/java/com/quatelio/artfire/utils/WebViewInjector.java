/*
 * Loads the site URL in hidden WebViews to write app values into the page's localStorage.
 * preloadPage stores appClient. syncLoginInfo stores appClient too, then stores or removes the
 * user info string once the page finishes. Each method keeps its WebView in a static field until
 * onPageFinished clears it. Both need BaseActivity's static context fields set before they are
 * called.
 */
package com.quatelio.artfire.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;

import org.json.JSONObject;

public class WebViewInjector {
    /**
     * Run at both page start and page finish in each WebView.
     */
    static String appClientScript = "window.localStorage.setItem('appClient',101);";
    /**
     * Shared by all syncLoginInfo calls and rebuilt on each page finish.
     */
    static String userInfoScript;
    private static WebView preloadWebView;
    private static WebView loginWebView;

    public static void preloadPage(){
        preloadWebView = new WebView(BaseActivity.mBaseContext);
        preloadWebView.setVisibility(View.GONE);
        WebSettings mWebSettings = preloadWebView.getSettings();
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAllowFileAccess(false);  //提高webview安全性。默认值为true，设置为false禁止访问文件数据
        mWebSettings.setAllowFileAccessFromFileURLs(false); //设置为false，则通过file域URL中的JavaScript将无法获取其他的file域中的内容
        mWebSettings.setAllowUniversalAccessFromFileURLs(false); //设置为false，则通过file域加载的URL将无法访问其他的源，包括其他的file：黎URL
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setSavePassword(false);
        mWebSettings.setAppCachePath(BaseActivity.mBaseActivity.getApplicationContext().getCacheDir().getAbsolutePath());
        // The database path is built from the package name of the current BaseActivity's class.
        mWebSettings.setDatabasePath("/data/data/" + BaseActivity.mBaseActivity.getClass().getPackage().getName() + "/app_database/");
        preloadWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                view.evaluateJavascript(appClientScript, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.evaluateJavascript(appClientScript, null);
                // Clears the static reference once loading ends. A new preloadPage call before
                // then replaces it.
                preloadWebView = null;
            }
        });
        preloadWebView.loadUrl(AppConfig.siteUrl);
    }

    public static void syncLoginInfo(final String userInfo){
        loginWebView = new WebView(BaseActivity.mBaseContext);
        loginWebView.setVisibility(View.GONE);
        WebSettings mWebSettings = loginWebView.getSettings();
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        // Unlike preloadPage, file access is turned on here, and the file URL access and password
        // settings are not set.
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setAppCachePath(BaseActivity.mBaseContext.getApplicationContext().getCacheDir().getAbsolutePath());
        mWebSettings.setDatabasePath("/data/data/" + BaseActivity.mBaseContext.getClass().getPackage().getName() + "/app_database/");
        loginWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                view.evaluateJavascript(appClientScript, null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An empty or null userInfo removes the afapp_userinfo entry.
                if (TextUtils.isEmpty(userInfo)) {
                    userInfoScript = "window.localStorage.removeItem('afapp_userinfo');";
                } else {
                    // 转义为JS字符串字面量，防止脚本注入
                    userInfoScript = "window.localStorage.setItem('afapp_userinfo', " + JSONObject.quote(userInfo) + ");";
                }
                view.evaluateJavascript(userInfoScript, null);
                loginWebView = null;
            }
        });
        loginWebView.loadUrl(AppConfig.siteUrl);
    }
}
