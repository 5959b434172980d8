/*
 * Web view client that returns false from shouldOverrideUrlLoading, so link navigation stays
 * inside the web view.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
