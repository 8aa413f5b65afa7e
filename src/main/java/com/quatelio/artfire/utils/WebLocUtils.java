/*
 * Writes values into the site's localStorage by loading Globals.DOMAIN_NAME in a hidden WebView
 * built on HomeActivity2.homeContext and running scripts from its page callbacks. saveAfapp stores
 * only the afapp flag, while setUserInfo stores the flag and then stores or removes
 * afapp_userinfo. Each method keeps its view in a static field until onPageFinished clears it. As
 * with any WebView, both methods must run on the main thread.
 */
package com.quatelio.artfire.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.home.activity.HomeActivity2;

import org.json.JSONObject;

/**
 * function:webview操作工具类，目前只做afapp的localstorage存储操作
 */
public class WebLocUtils {
    /**
     * Both methods share this script, which stores the string '1' in whichever origin the view has
     * loaded.
     */
    static String saveAfapp = "window.localStorage.setItem('afapp', '1');";
    /**
     * Built inside onPageFinished from the userInfo that setUserInfo captured.
     */
    static String userInfoJs;

    /**
     * Holds the view until onPageFinished; calling saveAfapp again before then replaces the
     * reference.
     */
    private static WebView view;

    public static void saveAfapp() {
        view = new WebView(HomeActivity2.homeContext);
        view.setVisibility(View.GONE);
        WebSettings webSettings = view.getSettings();
        //排版适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //允许JavaScript执行
        webSettings.setJavaScriptEnabled(true);
        //使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);
        //开启Database
        webSettings.setDatabaseEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //支持缓存
        webSettings.setAppCacheEnabled(true);
        // 设置缓存路径
        String cacheDirPath = HomeActivity2.homeContext.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        //设置数据库路径
        webSettings.setDatabasePath("/data/data/" + HomeActivity2.homeContext.getClass().getPackage().getName() + "/app_database/");

        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView v, String url, Bitmap favicon) {
                super.onPageStarted(v, url, favicon);
                // Runs once the page starts loading and again when it finishes.
                v.evaluateJavascript(saveAfapp, null);
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                super.onPageFinished(v, url);
                v.evaluateJavascript(saveAfapp, null);
                // Dropping the static reference lets the finished view be released; the view is
                // never added to a layout here.
                view = null;
            }
        });
        VdsAgent.loadUrl(view, Globals.DOMAIN_NAME);
    }

    private static WebView userInfoView;

    public static void setUserInfo(String userInfo) {
        userInfoView = new WebView(HomeActivity2.homeContext);
        userInfoView.setVisibility(View.GONE);
        WebSettings webSettings = userInfoView.getSettings();
        //排版适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //允许JavaScript执行
        webSettings.setJavaScriptEnabled(true);
        //使用localStorage则必须打开
        webSettings.setDomStorageEnabled(true);
        //开启Database
        webSettings.setDatabaseEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //支持缓存
        webSettings.setAppCacheEnabled(true);
        // 设置缓存路径
        String cacheDirPath = HomeActivity2.homeContext.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(cacheDirPath);
        //设置数据库路径
        webSettings.setDatabasePath("/data/data/" + HomeActivity2.homeContext.getClass().getPackage().getName() + "/app_database/");

        userInfoView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView v, String url, Bitmap favicon) {
                super.onPageStarted(v, url, favicon);
                v.evaluateJavascript(saveAfapp, null);
            }

            @Override
            public void onPageFinished(WebView v, String url) {
                super.onPageFinished(v, url);
                // A null or empty userInfo deletes the key instead of storing an empty value.
                if (TextUtils.isEmpty(userInfo)) {
                    userInfoJs = "window.localStorage.removeItem('afapp_userinfo');";
                } else {
                    // 转义为 JS 字符串字面量，避免内容中的引号破坏脚本
                    userInfoJs = "window.localStorage.setItem('afapp_userinfo', " + JSONObject.quote(userInfo) + ");";
                }
                // Runs after the flag script from onPageStarted, so both keys go to the same
                // origin's storage.
                v.evaluateJavascript(userInfoJs, null);
                userInfoView = null;
            }
        });
       VdsAgent.loadUrl(userInfoView, Globals.DOMAIN_NAME);
    }
}
