package com.quatelio.artfire.recordCourse.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;

public class WebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Raw value of the "URL" extra, read once in onCreate.
     */
    private String url;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    private TextView title_text, title_close;
    private ImageView title_back;

    @Override
    public int setLayoutId() {
        return R.layout.web_activity;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title_text = (TextView) findViewById(R.id.tv_title_text);
        title_close = (TextView) findViewById(R.id.tv_title_close);
        title_back = getTitleBack();
        title_close.setVisibility(View.VISIBLE);
        // Both title buttons share this activity as their listener; onClick tells them apart by
        // view id.
        title_close.setOnClickListener(this);
        title_back.setOnClickListener(this);
        // The extra must be present, since startsWith on a null value throws.
        url = getIntent().getStringExtra("URL");
        boolean isURL = url.startsWith("http");
        WebSettings mSettings = webview.getSettings();
        //设置自适应屏幕，两者合用
        mSettings.setUseWideViewPort(true);
        mSettings.setLoadWithOverviewMode(true);
        //如果访问的页面中有JavaScript，则webview必须设置支持JavaScript
        mSettings.setJavaScriptEnabled(true);
        //设置支持DOM storage API
        mSettings.setDomStorageEnabled(true);
        //允许访问文件
        mSettings.setAllowFileAccess(true);
        //优先使用缓存
        mSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持插件
        mSettings.setPluginState(WebSettings.PluginState.ON);
        //支持定位
        mSettings.setGeolocationEnabled(true);
        WebViewClient client = new WebViewClient() {
            //拦截intent和youku协议的跳转
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the link is handled, so links to these schemes
                // are dropped and the current page stays; every other link gets the default
                // handling.
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished load puts the page's own title in the title bar; in this class the
                // title text is set only here.
                title_text.setText(view.getTitle());
            }
        };

        // An empty chrome client, so every chrome callback keeps its default behaviour.
        webview.setWebChromeClient(new WebChromeClient() {
        });
        //不允许https页面中加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().
                    setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //不阻止加载网络图片
        webview.getSettings().setBlockNetworkImage(false);
        if (isURL) {
            webview.loadUrl(url);
        } else {
            webview.loadUrl("http://" + url);
        }
        webview.setWebViewClient(client);
    }

    @Override
    protected void onPause() {
        if (webview != null) {
            // Reloads the current page each time the activity pauses, so whatever state the page
            // held in memory is lost when the screen goes to the background.
            webview.reload();
        }
        super.onPause();
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Title back steps back through web history and closes the screen only when there is
            // no history; close always finishes.
            case R.id.img_title_back:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_title_close:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the title arrow; returning true consumes
        // the key so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
