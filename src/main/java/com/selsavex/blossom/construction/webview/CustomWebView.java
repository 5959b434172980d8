/*
 * WebView subclass that sets JavaScript, wide-viewport and zoom options at construction and loads
 * either a URL or an HTML string. It is the progress listener of its chrome client and fans each
 * report out to a title listener and a progress listener. Its web view client hands intercepted
 * requests to the JS bridge, whose executors return Runnables through onCallbackJs to be posted on
 * this view. setUrl and setData must be called before load, and the Back key steps through page
 * history before default handling.
 */
package com.selsavex.blossom.construction.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selsavex.blossom.construction.common.util.Utils;

public class CustomWebView extends WebView implements CustomWebChromeClient.OnProgressChangedListener,
        AndroidJSBridge.OnCallbackJSListener {

    private static final String ANDROID_JS_BRIDGE = "AndroidJSBridge";
    private static final String MIME_TYPE = "text/html";
    private static final String ENCODING = "UTF-8";
    private static final String JAVASCRIPT = "javascript: ";

    private OnGetWebViewTitleListener mOnGetWebViewTitleListener;
    private OnWebProgressChangedListener mOnWebProgressChangedListener;
    /**
     * Content sources for load(); a non-empty mUrl wins over mData.
     */
    private String mUrl, mData;
    private AndroidJSBridge mJsBridge;

    public CustomWebView(Context context) {
        super(context);
        init(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnGetWebViewTitleListener(OnGetWebViewTitleListener onGetWebViewTitleListener) {
        mOnGetWebViewTitleListener = onGetWebViewTitleListener;
    }

    public void setOnWebProgressChangedListener(OnWebProgressChangedListener onWebProgressChangedListener) {
        mOnWebProgressChangedListener = onWebProgressChangedListener;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setData(String data) {
        mData = data;
    }

    /**
     * Example: url "" and data "<p>hi</p>" loads that HTML with a null base URL and null history
     * URL; when both are empty nothing is loaded.
     */
    public void load() {
        if (!TextUtils.isEmpty(mUrl)) {
            loadUrl(mUrl);
        } else if (!TextUtils.isEmpty(mData)) {
            loadDataWithBaseURL(null, mData, MIME_TYPE, ENCODING, null);
        }
    }

    public void reloadCurrentPage() {
        reload();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void init(Context context) {
        setVerticalScrollBarEnabled(true);
        WebSettings webSettings = getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //支持内容重新布局
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //不显示webview缩放按钮
        webSettings.setBuiltInZoomControls(true);
        // With built-in zoom turned on above, this hides only the on-screen buttons and leaves
        // pinch zoom working.
        webSettings.setDisplayZoomControls(false);
        // TEXT_AUTOSIZING exists only from KitKat, hence the version check.
        if (Utils.hasKITKAT()) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        CustomWebChromeClient customWebChromeClient = new CustomWebChromeClient();
        customWebChromeClient.setOnProgressChangedListener(this);

        CustomWebViewClient customWebViewClient = new CustomWebViewClient();
        // The client gets this view as its callback listener so the bridges it creates per request
        // can post Runnables back here.
        customWebViewClient.setOnCallbackJSListener(this);
        setWebChromeClient(customWebChromeClient);
        setWebViewClient(customWebViewClient);
    }

    @Override
    public void onProgressChanged(int progress) {
        // The title is pushed on every progress step, so the listener may get the same title
        // repeatedly, including before the page has set one.
        if (mOnGetWebViewTitleListener != null) {
            mOnGetWebViewTitleListener.onGetWebViewTitle(getTitle());
        }

        if (mOnWebProgressChangedListener != null) {
            mOnWebProgressChangedListener.onWebProgressChanged(progress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
            goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCallbackJs(Runnable runnable) {
        if (runnable != null) {
            this.post(runnable);//在UI线程中执行
        }
    }

    public interface OnGetWebViewTitleListener {
        void onGetWebViewTitle(String title);
    }

    public interface OnWebProgressChangedListener {
        void onWebProgressChanged(int progress);
    }
}
