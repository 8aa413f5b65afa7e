/*
 * Shows the result page of the new-person quiz and reports completion to the caller. init sets
 * result 100 and shows the user alias. It then sends a NEW_PERSON_ANSWER_FINISH request with the
 * user id, the token and the moduleId extra as qrid, and loads the URL extra into the WebView. If
 * analysisData receives a response before the screen closes, the result becomes 200; otherwise the
 * caller sees 100.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.NewPersonRequesterImpl;
import com.quatelio.artfire.utils.UrlRouter;

import java.util.HashMap;

import okhttp3.Call;

public class NewPerpleAnswerResultActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.web_view_boutique_detail)
    WebView webViewBoutiqueDetail;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    private Context mContext;
    @BindView(R.id.ll_bottom_parent)
    LinearLayout llBottomParent;
    @BindView(R.id.ll_top_parent)
    LinearLayout llTopParent;
    private NewPersonRequesterImpl newPersonJoin;
    private HashMap<String, String> hashMap;

    @Override
    public String setTitle() {
        return getString(R.string.tast_request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init reads the bound views, so they must be bound by the time super.onCreate returns.
        // This class does not bind them itself.
        init();
    }

    private void init() {
        // Default result, replaced by 200 in analysisData.
        setResult(100);
        mContext = this;
        tvUserName.setText(AppConfig.userUmalias);
        newPersonJoin = new NewPersonRequesterImpl();
        hashMap = new HashMap<String, String>();
        hashMap.put("umiid", AppConfig.userUmiid);
        hashMap.put("qrid", getIntent().getStringExtra("moduleId"));
        hashMap.put("utoken", AppConfig.userUtoken);
        newPersonJoin.loadRecord((Activity) mContext,"NEW_PERSON_ANSWER_FINISH",hashMap,false,false,false,null);

        initWebView();
    }

    private void initWebView() {
        // The mixed-content setter is called from API level 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets an https page load http resources.
            webViewBoutiqueDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webViewBoutiqueDetail.getSettings().setBlockNetworkImage(false);
        webViewBoutiqueDetail.getSettings().setSavePassword(false);
        webViewBoutiqueDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page opens goes through UrlRouter. When the router reports the
                // url handled, true is returned and the WebView does not load it itself.
                return UrlRouter.route((Activity) mContext, url, true).isHandled();
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // The top and bottom panels become visible as soon as a page starts loading, not
                // when it finishes.
                llBottomParent.setVisibility(View.VISIBLE);
                llTopParent.setVisibility(View.VISIBLE);
            }
        });
        webViewBoutiqueDetail.loadUrl(getIntent().getStringExtra("URL"));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_new_perple_answer_result;
    }

    @Override
    public void wingetListener() {

    }

    /**
     * Failures change nothing, so the result stays 100.
     */
    @Override
    public void errorhandle(String tagName, Call call, Exception exception, int id) {
    }

    @Override
    public void analysisData(String tagName, Object data, int id) {
        // The data itself is not read; its arrival alone raises the result to 200.
        setResult(200);
    }
}
