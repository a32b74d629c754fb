// Stand-in for AgentWeb (com.just.agentweb): puts a real WebView (with an optional progress bar and error page) in the parent and loads the URL.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;
import java.util.Map;

public class AgentWeb {

    private final ViewGroup parent;
    private final FrameLayout frame;
    private final WebView webView;

    private AgentWeb(ViewGroup parent, FrameLayout frame, WebView webView) {
        this.parent = parent;
        this.frame = frame;
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        /**
         * Takes the web view out of the parent and frees it.
         */
        public void onDestroy() {
            parent.removeView(frame);
            webView.stopLoading();
            webView.destroy();
        }
    }

    public class JsAccessEntrace {
        /**
         * Runs a JavaScript call, e.g. "refresh('1')", in the page.
         */
        public void quickCallJs(String js) {
            // The string runs as given; AgentWeb's quickCallJs takes a function name and its
            // arguments and builds the call from them.
            webView.evaluateJavascript(js, null);
        }
    }

    public static class PreAgentWeb {

        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }

        public AgentWeb go(String url) {
            agentWeb.getUrlLoader().loadUrl(url);
            return agentWeb;
        }
    }

    public static class AgentBuilder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean defaultIndicator;
        private WebView webView;
        private android.webkit.WebChromeClient webChromeClient;
        private android.webkit.WebViewClient webViewClient;
        private final Map<String, Object> javaObjects = new LinkedHashMap<>();
        private int errorLayoutRes;
        private int errorClickId = -1;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * A thin progress bar along the top of the page while it loads.
         */
        public AgentBuilder useDefaultIndicator() {
            defaultIndicator = true;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            javaObjects.put(name, object);
            return this;
        }

        /**
         * The layout shown over the page when the page itself fails to load; a tap on the view
         * with clickId (or on the whole layout when clickId is -1) loads the page again.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayoutRes = layoutRes;
            errorClickId = clickId;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            final WebView view = webView != null ? webView : new WebView(activity);
            // Only JavaScript and DOM storage are turned on here; AgentWeb applies many more
            // WebView settings by default.
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            for (Map.Entry<String, Object> entry : javaObjects.entrySet()) {
                view.addJavascriptInterface(entry.getValue(), entry.getKey());
            }

            WebChromeClient chromeClient = webChromeClient instanceof WebChromeClient
                    ? (WebChromeClient) webChromeClient : null;
            if (defaultIndicator) {
                ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                indicator.setMax(100);
                int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
                frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
                if (webChromeClient == null) {
                    chromeClient = new WebChromeClient();
                    webChromeClient = chromeClient;
                }
                if (chromeClient != null) {
                    chromeClient.indicator = indicator;
                }
            }
            if (webChromeClient != null) {
                view.setWebChromeClient(webChromeClient);
            }

            if (webViewClient == null) {
                webViewClient = new WebViewClient();
            }
            // The error page and the link rule come only with this package's WebViewClient, and
            // with no layout set there is no error page at all, where AgentWeb shows a default
            // one.
            if (webViewClient instanceof WebViewClient) {
                WebViewClient client = (WebViewClient) webViewClient;
                client.openOtherPageWays = openOtherPageWays;
                if (errorLayoutRes != 0) {
                    View errorView = LayoutInflater.from(activity).inflate(errorLayoutRes, frame, false);
                    errorView.setVisibility(View.GONE);
                    frame.addView(errorView);
                    View clickView = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
                    if (clickView != null) {
                        clickView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.reload();
                            }
                        });
                    }
                    client.mainFrameErrorView = errorView;
                }
            }
            view.setWebViewClient(webViewClient);

            parent.addView(frame, layoutParams);
            return new PreAgentWeb(new AgentWeb(parent, frame, view));
        }
    }
}
