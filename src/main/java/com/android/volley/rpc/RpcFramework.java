/*
 * Static entry point that holds the shared Volley queue, forwards header and error-handler setup
 * to RPC_Request's statics, and builds dynamic proxies whose interface calls go to an invocation
 * handler. produce pairs a BusinessHandler with a UI_Handler through RPC_InvocationHandler2, while
 * refer uses one RPC_Handler through RPC_InvocationHandler. Both copy the current vollyQueue into
 * the handler at creation, so initRequestQueue must run first; a proxy built earlier holds a null
 * queue.
 */
package com.android.volley.rpc;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.lang.reflect.Proxy;
import java.util.Map;

public class RpcFramework {

    public static Map<String, String> headers;

    public static RequestQueue vollyQueue;

    /**
     * Read by RPC_Request.startRequest; LOG_DEBUG_HEADER has effect only while LOG_DEBUG is true.
     */
    public static boolean LOG_DEBUG = false;
    public static boolean LOG_DEBUG_HEADER = false;


    //注册请求队列，让框架可用
    public static void initRequestQueue(Context mContext) {
        vollyQueue = Volley.newRequestQueue(mContext);
    }

    public static void register(ErrorHandler_Async errorHandler) {
        RPC_Request.registerErrorHandler(errorHandler);
    }

    //添加一个头部元素
    public static void addHeader(String key, String value) {
        RPC_Request.addHeader(key, value);
    }

    public static void refreshHeader(Map<String, String> headers) {
        RPC_Request.refreshHeader(headers);
    }

    public static void clearHeader() {
        RPC_Request.clearHeader();
    }

    //通过接口和拦截类 返回接口实例
    public static <T, G> T produce(Class<T> proxy, BusinessHandler<G> businessHandler, UI_Handler<G> uiHandler) throws Exception {
        return produce(proxy, businessHandler, uiHandler, true);//默认接口数据缓存
    }

    //通过接口、拦截类和是否缓存返回接口实例
    public static <T, G> T produce(Class<T> interfaceClass, BusinessHandler<G> businessHandler, UI_Handler<G> uiHandler, boolean shouldCache) throws Exception {
        // Only interfaceClass and uiHandler are checked; a null businessHandler is accepted.
        if (interfaceClass == null)
            throw new Exception("interfaceClass must no be null");
        if (uiHandler == null)
            throw new Exception("handler must no be null");
        //设置拦截类
        RPC_InvocationHandler2<G> inovcationHandler = new RPC_InvocationHandler2<G>(businessHandler, uiHandler);
        inovcationHandler.setVollyQueue(vollyQueue);
        inovcationHandler.setShouldCache(shouldCache);//true 默认使用缓存，false 不使用缓存
        // Proxy.newProxyInstance throws IllegalArgumentException when interfaceClass is not an
        // interface; the cast to T is unchecked.
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[]{interfaceClass}, inovcationHandler);
    }

    //通过接口和拦截类 返回接口实例
    public static <T, G> T refer(Class<T> proxy, RPC_Handler<G> handler) throws Exception {
        // Caching defaults to true, as in the three-argument produce.
        return refer(proxy, handler, true);
    }

    //通过接口和拦截类 返回接口实例
    public static <T, G> T refer(Class<T> interfaceClass, RPC_Handler<G> rpcHandler, boolean shouldCache) throws Exception {
        if (interfaceClass == null)
            throw new Exception("interfaceClass must no be null");
        if (rpcHandler == null)
            throw new Exception("handler must no be null");
        //设置拦截类
        RPC_InvocationHandler<G> inovcationHandler = new RPC_InvocationHandler<G>(rpcHandler);
        inovcationHandler.setVollyQueue(vollyQueue);
        inovcationHandler.setShouldCache(shouldCache);//true 默认使用缓存，false 不使用缓存
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[]{interfaceClass}, inovcationHandler);
    }
}
