/*
 * Forwards each progress value that the WebView reports through onProgressChanged to the one
 * listener last set by setOnProgressChangedListener; a new listener replaces the old one, and null
 * stops forwarding.
 */
package com.selsavex.blossom.construction.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that reports the page's loading progress (0 to 100) to one listener.
 */
public class CustomWebChromeClient extends WebChromeClient {

    private OnProgressChangedListener mOnProgressChangedListener;

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        mOnProgressChangedListener = onProgressChangedListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress reported while no listener is set is dropped, not kept for later.
        if (mOnProgressChangedListener != null) {
            mOnProgressChangedListener.onProgressChanged(newProgress);
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
