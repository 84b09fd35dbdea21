package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 WebViewClient: the system WebViewClient, whose URL callback is handed on
 * with the X5 WebView type the code overrides.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return shouldOverrideUrlLoading((WebView) view, url);
    }
}
