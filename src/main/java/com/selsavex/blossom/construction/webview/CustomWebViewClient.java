/*
 * Web view client that keeps link navigation inside the web view and passes every resource request
 * to a fresh AndroidJSBridge. Each bridge carries the listener set through
 * setOnCallbackJSListener, and its result picks between the default interception and returning
 * null.
 */
package com.selsavex.blossom.construction.webview;

import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    protected AndroidJSBridge.OnCallbackJSListener mOnCallbackJSListener;

    public void setOnCallbackJSListener(AndroidJSBridge.OnCallbackJSListener onJSCallbackListener) {
        mOnCallbackJSListener = onJSCallbackListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * Called for every resource the page loads, including scripts and images, so a bridge is built
     * and checked once per request.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Log.e("lintest", "拦截的url=" + url);
        AndroidJSBridge jsBridge = new AndroidJSBridge();
        jsBridge.setOnJSCallbackListener(mOnCallbackJSListener);
        boolean isLoadOnWebView = jsBridge.onCall(url);
        return isLoadOnWebView ? super.shouldInterceptRequest(view, url) : null;
    }
}
