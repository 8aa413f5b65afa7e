/*
 * Shows a purchased course's web page inside a WebView. The owner hands in the URL and course id
 * through setUrlAndCourseId. onCreateView binds the WebView, prefers any values saved in the
 * instance state, configures the view and loads the URL. Link clicks are passed to UrlRouter.
 * onSaveInstanceState writes both values back under the same keys that onCreateView reads.
 */
package com.quatelio.artfire.buy.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.utils.UrlRouter;

/**
 * 我购买的课程——简介
 */
public class PurchasedIntroduceFragment extends BaseFragment {
    @BindView(R.id.web_view_boutique_detail)
    WebView webViewBoutiqueDetail;
    Unbinder binder;


    private String webUrl;
    private String courseId;

    /**
     * Only stores the values; if the view already exists, loadWebPage() has to be called to show a
     * new URL.
     */
    public void setUrlAndCourseId(String webUrl, String courseId) {
        this.webUrl = webUrl;
        this.courseId = courseId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchased_introduce, container, false);
        binder = ButterKnife.bind(this, view);
        // Saved values replace whatever the setter supplied; the keys must stay identical to the
        // ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            webUrl = savedInstanceState.getString("mWebUrl");
            courseId = savedInstanceState.getString("crid");
        }
        webViewBoutiqueDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself when UrlRouter
                // handled it; false lets the WebView navigate normally.
                return UrlRouter.route(getActivity(), url, true).isHandled();
            }
        });

        // This lets http resources load inside https pages, and it is applied from API level 21
        // on.
        if (Build.VERSION.SDK_INT >= 21) {
            webViewBoutiqueDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //解决图片不显示
        webViewBoutiqueDetail.getSettings().setBlockNetworkImage(false);
        // Keeps the WebView from offering to store passwords entered in page forms.
        webViewBoutiqueDetail.getSettings().setSavePassword(false);
        loadWebPage();

        return view;
    }

    public void loadWebPage() {
        // Does nothing when no URL is set or the WebView is not bound, which is the case before
        // onCreateView and after onDestroyView.
        if (webUrl != null && !TextUtils.isEmpty(webUrl) && webViewBoutiqueDetail != null)
            webViewBoutiqueDetail.loadUrl(webUrl);
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the WebView field is null, so a later loadWebPage() call does nothing.
        binder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mWebUrl", webUrl);
        outState.putString("crid", courseId);
    }
}
