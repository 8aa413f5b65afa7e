/*
 * Shows an introduction page in a WebView, loading the URL passed through newInstance's arguments
 * when the view is created. Every link the page tries to open goes through UrlRouter first. The
 * WebView loads a link itself only if the router reports it as not handled. lazyLoad does nothing,
 * so the page loads once for each view creation.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.utils.UrlRouter;

public class ArtListenListIntroductionFragment extends BaseFragment {

    @BindView(R.id.web_view_boutique_detail)
    WebView webViewBoutiqueDetail;
    Unbinder unbinder;
    String url;

    public static ArtListenListIntroductionFragment newInstance(String url) {

        Bundle bundle = new Bundle();
        // The key "mUrl" must match the one onCreateView reads back.
        bundle.putString("mUrl", url);
        ArtListenListIntroductionFragment fragment = new ArtListenListIntroductionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.art_listen_introducation_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            url = getArguments().getString("mUrl");
        }
        webViewBoutiqueDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String link) {
                // Returning true stops the WebView from loading the link; false lets it navigate
                // normally.
                return UrlRouter.route(getActivity(), link, true).isHandled();
            }
        });
        webViewBoutiqueDetail.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21; mode 0 lets HTTPS pages load HTTP content.
        if (Build.VERSION.SDK_INT >= 21) {
            webViewBoutiqueDetail.getSettings().setMixedContentMode(0);
        }
        webViewBoutiqueDetail.getSettings().setSavePassword(false);
        // If the arguments were missing, url is still null at this point.
        webViewBoutiqueDetail.loadUrl(url);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the WebView field through the generated binding.
        unbinder.unbind();
    }
}
