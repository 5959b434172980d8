/*
 * A WebView subclass that turns on JavaScript, wide-viewport layout and pinch zoom without
 * on-screen zoom buttons, and exposes the object from AndroidJSBridge.getInstance() to page
 * scripts under the name "AndroidJSBridge". Callers set a URL or raw HTML and then call load().
 * Progress ticks from its CustomWebChromeClient are passed on to an optional title listener and an
 * optional progress listener. The bridge calls back through native2JsCall, which queues runnables
 * on this view's UI thread.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selsavex.blossom.construction.reconsitution.ui.webview.exector.AndroidJSBridge;
import com.selsavex.blossom.construction.reconsitution.utils.android.VersionUtils;

public class CustomWebView extends WebView implements CustomWebChromeClient.LoadingProgressListener, AndroidJSBridge.Native2JScallner {

    /**
     * Page source that load() reads; a non-empty mUrl takes priority over mData.
     */
    private String mUrl;
    private String mData;
    private static final String ENCODING = "UTF-8";
    private static final String MIME_TYPE = "text/html";
    private static final String ANDROID_JS_BRIDGE = "AndroidJSBridge";

    AndroidJSBridge mJsBridge;

    public CustomWebView(Context context) {
        super(context);
        init(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private OnWebProgressChangedListener mOnWebProgressChangedListener;
    private OnGetWebViewTitleListener mOnGetWebViewTitleListener;

    public void setOnGetWebViewTitleListener(OnGetWebViewTitleListener onGetWebViewTitleListener) {
        this.mOnGetWebViewTitleListener = onGetWebViewTitleListener;
    }

    public void setOnWebProgressChangedListener(OnWebProgressChangedListener onWebProgressListener) {
        this.mOnWebProgressChangedListener = onWebProgressListener;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setData(String data) {
        this.mData = data;
    }

    /**
     * Picks the URL when it is non-empty, otherwise the HTML string; when both are null or empty
     * nothing is loaded and the view keeps its current page.
     */
    public void load() {
        if (!TextUtils.isEmpty(mUrl)) {
            loadUrl(mUrl);
        } else if (!TextUtils.isEmpty(mData)) {
            // A null base URL makes WebView use "about:blank" as the page origin, so relative
            // links in mData do not resolve against any site.
            loadDataWithBaseURL(null, mData, MIME_TYPE, ENCODING, null);
        }
    }

    public void reloadCurrentPage() {
        this.reload();
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(true);
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // TEXT_AUTOSIZING exists only from KitKat (API 19), so older devices keep the default
        // layout algorithm.
        if (VersionUtils.hasKitkat()) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }
        CustomWebChromeClient mCustomWebChromeClient = new CustomWebChromeClient();
        // The chrome client reports progress back to this view's onProgressChanged, which fans it
        // out to the listeners set by callers.
        mCustomWebChromeClient.setOnProgressChangedListener(this);
        setWebChromeClient(mCustomWebChromeClient);

        mJsBridge = AndroidJSBridge.getInstance();
        // Registering this view as the bridge's callback target lets bridge actions run their
        // follow-up work through native2JsCall.
        mJsBridge.setNative2JScallner(this);
        addJavascriptInterface(mJsBridge, ANDROID_JS_BRIDGE);//注入接口
    }

    @Override
    public void onProgressChanged(int progress) {
        // The title is read again on every progress tick, so the listener may get the same title
        // several times, or an early value before the page sets one.
        if (mOnGetWebViewTitleListener != null) {
            mOnGetWebViewTitleListener.onGetWebViewTitle(getTitle());
        }
        if (mOnWebProgressChangedListener != null) {
            mOnWebProgressChangedListener.onWebProgressChanged(progress);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
            goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up
        // to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * post() queues the runnable on the UI thread, where WebView calls must run; a null runnable
     * is ignored.
     */
    @Override
    public void native2JsCall(Runnable runnable) {
        if (null != runnable) {
            post(runnable);
        }
    }

    public interface OnWebProgressChangedListener {
        void onWebProgressChanged(int progress);
    }

    public interface OnGetWebViewTitleListener {
        void onGetWebViewTitle(String title);
    }
}
