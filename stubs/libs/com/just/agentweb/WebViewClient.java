// Stand-in for AgentWeb (com.just.agentweb): the WebViewClient that shows the error page and keeps links to other apps in check.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    View mainFrameErrorView;
    DefaultWebClient.OpenOtherPageWays openOtherPageWays;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        boolean web = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        // With no ways set, a tel: or mailto: link goes to the WebView to load, where AgentWeb's
        // client hands such links to other apps.
        return !web && openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW;
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mainFrameErrorView != null) {
            mainFrameErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && mainFrameErrorView != null) {
            mainFrameErrorView.setVisibility(View.VISIBLE);
        }
    }
}
