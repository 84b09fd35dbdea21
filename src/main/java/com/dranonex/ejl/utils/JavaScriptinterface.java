/*
 * Bridges a WebView page to native code: scan and exit, marked @JavascriptInterface, are callable
 * from page script and forward straight to the JsCallback given at construction.
 */
package com.dranonex.ejl.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * 类和JS交互接口
 *
 */
public class JavaScriptinterface {

    Context context;
    JsCallback callback;

    /**
     * 实现该接口的类才能和JS交互
     */
    public interface JsCallback {
        void scan();

        void exit();
    }

    public JavaScriptinterface(Context context, JsCallback jsCall) {
        this.context = context;
        callback = jsCall;
    }

    /**
     * 扫描
     */
    @JavascriptInterface
    public void scan() {
        // Runs on a WebView background thread rather than the UI thread.
        callback.scan();
    }

    @JavascriptInterface
    public void exit() {
        callback.exit();
    }
}
