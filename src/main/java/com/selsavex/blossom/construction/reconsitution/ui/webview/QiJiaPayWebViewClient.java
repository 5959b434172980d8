/*
 * A WebViewClient that takes over one cashier page request and hands action URLs to the JS bridge.
 * When mParamater is a CashierInfoReslut and a request URL equals its syt url exactly, post()
 * sends that URL itself as a POST with the cashier body and content type, then either returns the
 * body to WebView as the page or, on a 302, loads the Location on the UI thread. Other URLs are
 * looked up in AndroidJSBridge; a matching executor is parsed and run, and the request is still
 * left to WebView. PostResponse carries the status, response and redirect from post() back to the
 * intercept methods.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.interceptor.LoggerInterceptor;
import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoReslut;
import com.selsavex.blossom.construction.reconsitution.ui.webview.exector.AndroidJSBridge;
import com.selsavex.blossom.construction.reconsitution.ui.webview.exector.JSActionExecutor;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QiJiaPayWebViewClient extends WebViewClient {

    /**
     * Set once from WebViewFragment.initData; only a CashierInfoReslut value changes behaviour
     * here.
     */
    private Object mParamater;

    public void setmParamater(Object mParamater) {
        this.mParamater = mParamater;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes any page with a certificate error fail to load instead of continuing.
        handler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
        if (mParamater instanceof CashierInfoReslut && url.equals(((CashierInfoReslut) mParamater).getSyt_url())) {
            // If post() fails, its PostResponse has code 0 and no response, so the method returns
            // null and WebView loads the URL on its own.
            final PostResponse postResponse = post(url);

            if (postResponse.getHttpCode() == 302) {
                // shouldInterceptRequest runs off the UI thread, so the redirect load has to be
                // posted to the view rather than called directly.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.loadUrl(postResponse.getRedirect());
                    }
                });
                // Returning null hands the request back to WebView while the posted runnable
                // starts loading the redirect target.
                return null;
            }

            return postResponse.getWebResourceResponse();
        }else {
            JSActionExecutor acionExector = AndroidJSBridge.getInstance().getExcutor(url);
            if (acionExector != null) {
                if (view != null && view instanceof AndroidJSBridge.Native2JScallner) {
                    // Only views that implement Native2JScallner, such as CustomWebView, receive
                    // the executor's callbacks.
                    acionExector.setNative2JScallner((AndroidJSBridge.Native2JScallner) view);
                }
                // parseData runs before execute so the executor has the values from the URL when
                // it acts.
                acionExector.parseData();
                acionExector.execute();
                return null;
            }
        }

        return super.shouldInterceptRequest(view, url);
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (mParamater instanceof CashierInfoReslut && url.equals(((CashierInfoReslut) mParamater).getSyt_url())) {
            final PostResponse postResponse = post(url);
            if (postResponse.getHttpCode() == 302) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.loadUrl(postResponse.getRedirect());
                    }
                });
                return null;

            }else {
                return postResponse.getWebResourceResponse();
            }

        }else {
            JSActionExecutor acionExector = AndroidJSBridge.getInstance().getExcutor(url);
            if (acionExector != null) {
                if (view != null && view instanceof AndroidJSBridge.Native2JScallner) {
                    acionExector.setNative2JScallner((AndroidJSBridge.Native2JScallner) view);
                }
                acionExector.parseData();
                acionExector.execute();
                return null;
            }
        }
        // The fallback passes the URL string, so WebView's default handling for the plain-URL
        // overload is used here too.
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * A new client is built on each call; redirects are not followed so that a 302 comes back as a
     * status with its Location. Timeouts are 10 seconds for connect and write and 30 seconds for
     * read, and the logger records full bodies.
     */
    private PostResponse post(String url) {
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .followRedirects(false)
                    .followSslRedirects(false)
                    .addNetworkInterceptor(new LoggerInterceptor().setLevel(LoggerInterceptor.Level.BODY))
                    .build();

            Request.Builder builder = new Request.Builder().url(url);
            // Without a CashierInfoReslut the builder keeps OkHttp's default GET with no body.
            if (mParamater instanceof CashierInfoReslut) {
                CashierInfoReslut cashierInfoReslut = (CashierInfoReslut) mParamater;
                builder.addHeader("Content-Type", cashierInfoReslut.getSyt_content_type());
                builder.post(RequestBody.create(MediaType.parse(cashierInfoReslut.getSyt_content_type()), cashierInfoReslut.getSyt_body()));
            }

            // execute() blocks the calling thread, which is WebView's request thread rather than
            // the UI thread.
            Response response = client.newCall(builder.build()).execute();

            PostResponse postResponse = new PostResponse()
                    .setHttpCode(response.code());

            switch (postResponse.getHttpCode()) {
                case 200:
                    MediaType contentType = response.body().contentType();
                    // For example "text/html; charset=GBK" gives mimeType "text/html" and encoding
                    // "GBK"; with no content type the values are "text/html" and "utf-8".
                    String mimeType = contentType != null ? contentType.type() + "/" + contentType.subtype() : "text/html";
                    String encoding = contentType != null && contentType.charset() != null ? contentType.charset().name() : "utf-8";
                    // The body stream stays open because WebView reads the page from it after this
                    // method returns.
                    WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, encoding, response.body().byteStream());
                    postResponse.setWebResourceResponse(webResourceResponse);
                    break;
                case 302:
                    // The Location value is null when the header is missing.
                    postResponse.setRedirect(response.header("Location"));
                    response.close();
                    break;
                default:
                    // Any status other than 200 or 302 leaves the response null, so the caller
                    // falls back to WebView's own load.
                    response.close();
                    break;
            }

            return postResponse;

        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return new PostResponse();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets WebView load every navigation itself.
        return false;
    }

    /**
     * A mutable holder whose setters return this for chaining; mHttpCode is 0 unless a response
     * was received.
     */
    private class PostResponse {
        WebResourceResponse mWebResourceResponse;
        int mHttpCode;
        String mRedirect;

        public PostResponse setWebResourceResponse(WebResourceResponse webResourceResponse) {
            mWebResourceResponse = webResourceResponse;
            return this;
        }

        public PostResponse setHttpCode(int httpCode) {
            mHttpCode = httpCode;
            return this;
        }

        public PostResponse setRedirect(String redirect) {
            mRedirect = redirect;
            return this;
        }

        public WebResourceResponse getWebResourceResponse() {
            return mWebResourceResponse;
        }

        public int getHttpCode() {
            return mHttpCode;
        }

        public String getRedirect() {
            return mRedirect;
        }
    }
}
