/*
 * Volley request that sends its body as a UTF-8 JSON string, turns the raw response into a T
 * through a handler given at construction, and passes the result back through a handler. Either
 * one RPC_Handler both parses and receives, or a BusinessHandler parses and a UI_Handler receives.
 * Headers come from a static map shared by every request, merged when sending with this request's
 * own entries. A static ErrorHandler_Async, once registered, sees each network error after
 * Volley's own parsing.
 */
package com.android.volley.rpc;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

//通过注册的处理器解析返回（数据串--->数据对象）
public class RPC_Request<T> extends com.android.volley.Request<T> {

    /**
     * Used as the initial timeout in init; with zero retries it is all the time a request gets.
     */
    private static final int DEFAULT_SOCKET_TIMEOUT_MS = 10 * 1000;//10秒超时

    protected static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * Formats to "application/json; charset=utf-8", the same for every request.
     */
    private static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    /**
     * Static, so one registration covers every request, including ones already queued; while null,
     * parseNetworkError only passes errors through.
     */
    private static ErrorHandler_Async errorHandler;

    private String mRequestBody = null;//实现一个POST请求的文本请求对象
    private RPC_Handler<T> rpcHandler;//定义自己的Listener<T>实现
    private UI_Handler<T> uiHandler;//定义自己的Listener<T>实现
    private BusinessHandler<T> businessHandler;//定义自己的Listener<T>实现

    /**
     * addHeader and clearHeader swap in a new map under the class lock rather than editing one in
     * place; refreshHeader stores the caller's map itself.
     */
    private static volatile Map<String, String> headers;//定义一个存放头部的集合
    /**
     * Entries here win over shared entries with the same key in getHeaders.
     */
    private Map<String, String> mRequestHeaders = new HashMap<String, String>();//只属于本请求的头部（时间戳与签名）

    public RPC_Request(int method, String url, String requestBody, RPC_Handler<T> mListener) {
        super(method, url, mListener);
        this.mRequestBody = requestBody;
        this.rpcHandler = mListener;
        init();
    }

    /**
     * businessHandler is not checked for null; if it is null, parseNetworkResponse yields a null
     * result, because rpcHandler stays unset on this path.
     */
    public RPC_Request(int method, String url, String requestBody, UI_Handler<T> uI_Handler, BusinessHandler<T> businessHandler) {
        super(method, url, uI_Handler);
        this.uiHandler = uI_Handler;
        this.businessHandler = businessHandler;
        this.mRequestBody = requestBody;
        init();
    }

    /**
     * With zero retries the 1.0 backoff multiplier never applies: each request makes one attempt
     * and fails after 10 seconds without a reply.
     */
    private void init() {
        //超时毫秒，重试次数，退避乘数
        //初始化重试策略策略
        this.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_SOCKET_TIMEOUT_MS, 0, 1.0F));
    }

    public RPC_Request(int method, String url, RPC_Handler<T> rpcHandler) {
        this(method, url, null, rpcHandler);
    }

    public RPC_Request(int method, String url, UI_Handler<T> uiHandler, BusinessHandler<T> businessHandler) {
        this(method, url, null, uiHandler, businessHandler);
    }

    //添加一个头部元素
    protected static synchronized void addHeader(String key, String value) {
        // Example: shared {a:1} plus addHeader("b","2") builds a new map {a:1, b:2}; the previous
        // map object is left unchanged.
        Map<String, String> copy = headers == null ? new HashMap<String, String>() : new HashMap<String, String>(headers);
        copy.put(key, value);
        headers = copy;
    }

    //添加一个只属于本请求的头部元素
    protected void addRequestHeader(String key, String value) {
        mRequestHeaders.put(key, value);
    }

    /**
     * Passing null is allowed: the next getHeaders call replaces it with an empty map.
     */
    protected static synchronized void refreshHeader(Map<String, String> headers) {
        RPC_Request.headers = headers;
    }

    protected static synchronized void clearHeader() {
        if (headers != null) {
            headers = new HashMap<String, String>();
        }
    }

    //重写获取头部
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Never returns null. The shared headers are copied, and this request's own headers are
        // put over them.
        synchronized (RPC_Request.class) {
            if (headers == null) {
                headers = new HashMap<String, String>();
            }
            Map<String, String> allHeaders = new HashMap<String, String>(headers);
            // Example: shared {token:A} with own {sign:B, token:C} gives {token:C, sign:B}.
            allHeaders.putAll(mRequestHeaders);
            return allHeaders;
        }
    }


    //我们的文本请求对象返回类型是json，所以返回了一个相应的字符串。
    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    //json请求对象内容为json串。
    @Override
    public byte[] getBody() {
        try {
            return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
        } catch (UnsupportedEncodingException uee) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, PROTOCOL_CHARSET);
            return null;
        }
    }

    @Override
    public void startRequest() {
        // Logs only when RpcFramework.LOG_DEBUG is set. The body is added only for POST with a
        // non-empty body, and the header line prints the shared map, not entries from
        // addRequestHeader.
        String url = super.getUrl();
        if (RpcFramework.LOG_DEBUG) {//打印请求日志
            StringBuilder sb = new StringBuilder();
            switch (getMethod()) {
                case Method.POST:
                    sb.append("[POST] ");
                    sb.append(url);
                    if (RpcFramework.LOG_DEBUG_HEADER)
                        sb.append("\nHEADER " + headers);
                    if (!TextUtils.isEmpty(mRequestBody))
                        sb.append("\nBODY " + mRequestBody);
                    break;
                case Method.GET:
                    sb.append("[GET] ");
                    sb.append(url);
                    if (RpcFramework.LOG_DEBUG_HEADER)
                        sb.append("\nHEADER " + headers);
                    break;
                default:
                    sb.append("[UnKnow] ");
                    sb.append(url);
                    break;
            }
            VolleyLog.e(">>>>>>>>>>>>>>>>Request:%s", sb.toString());
        }
    }

    //重写父类方法，交给处理器解析返回
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // businessHandler is tried before rpcHandler; each constructor sets only one of them. With
        // neither set, the response still succeeds with null. Cache metadata comes from the
        // response headers either way.
        T responsebody = null;
        if (businessHandler != null)
            responsebody = businessHandler.parseNetworkResponse(response);
        else if (rpcHandler != null)
            responsebody = rpcHandler.parseNetworkResponse(response);
        return Response.success(responsebody, HttpHeaderParser.parseCacheHeaders(response));
    }

    //重写父类方法，回调
    @Override
    protected void deliverResponse(T response) {
        // Goes to the receiver the constructor set: uiHandler on the split path, rpcHandler on the
        // single-handler path.
        if (uiHandler != null)
            uiHandler.onResponse(response);
        else if (rpcHandler != null)
            rpcHandler.onResponse(response);
    }

    protected static void registerErrorHandler(ErrorHandler_Async handler) {
        RPC_Request.errorHandler = handler;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Super runs first so the registered handler sees the converted error; the same object is
        // returned, so Volley's usual error delivery still follows.
        volleyError = super.parseNetworkError(volleyError);//父类错误处理
        if (errorHandler != null) {
            errorHandler.handlerError(volleyError);
        }
        return volleyError;
    }
}
