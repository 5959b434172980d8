package com.selsavex.blossom.construction.reconsitution.ui.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that reports the page's loading progress (0 to 100) to one listener.
 */
public class CustomWebChromeClient extends WebChromeClient {

    private LoadingProgressListener mLoadingProgressListener;

    public void setOnProgressChangedListener(LoadingProgressListener loadingProgressListener) {
        mLoadingProgressListener = loadingProgressListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mLoadingProgressListener != null) {
            mLoadingProgressListener.onProgressChanged(newProgress);
        }
    }

    public interface LoadingProgressListener {
        void onProgressChanged(int progress);
    }
}
