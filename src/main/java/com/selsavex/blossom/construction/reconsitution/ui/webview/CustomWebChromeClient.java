package com.selsavex.blossom.construction.reconsitution.ui.webview;

/**
 * The web chrome client of the older webview package, under the listener name this package's
 * CustomWebView implements.
 */
public class CustomWebChromeClient extends com.selsavex.blossom.construction.webview.CustomWebChromeClient {

    public interface LoadingProgressListener extends OnProgressChangedListener {
    }
}
