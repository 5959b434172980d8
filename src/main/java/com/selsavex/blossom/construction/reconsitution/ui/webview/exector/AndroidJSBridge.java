/*
 * Routes calls from page JavaScript into native actions. js2NativeCall maps the URL to an executor
 * through getExcutor, passes on the registered Native2JScallner if one is set, then runs parseData
 * and then execute. Only the fixed finish URL, or a URL containing the finish scheme prefix,
 * yields an executor; every other URL gets null and the call does nothing. getInstance lazily
 * creates one shared bridge.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview.exector;

import android.webkit.JavascriptInterface;

/**
 * 原生与jS 通信,完成jsMethod 的映射的工具类,如果选用这种方法，需要有统一的协议
 */
public class AndroidJSBridge {
    private static AndroidJSBridge mInstance;
    Native2JScallner mNative2JScallner;

    public void setNative2JScallner(Native2JScallner native2JScallner) {
        mNative2JScallner = native2JScallner;
    }

    public interface Native2JScallner {
        void native2JsCall(Runnable callJSmethod);
    }

    public JSActionExecutor getExcutor(String url) {
        if(url.equals("http://finish.app.example/") || url.contains("finish://")){
            return new FinishPageExecutor();
        }
        return null;
    }

    /**
     * Exposed to page script by the WebView, so it is called on the WebView's bridge thread rather
     * than necessarily on the main thread.
     */
    @JavascriptInterface
    public void js2NativeCall(String url) {
        JSActionExecutor excutor = getExcutor(url);
        if (excutor != null) {
            if (mNative2JScallner != null) {
                excutor.setNative2JScallner(mNative2JScallner);
            }
            excutor.parseData();
            excutor.execute();
        }
    }

    public static AndroidJSBridge getInstance() {
        if (mInstance == null) {
            synchronized (ExecutorFactory.class) {
                if (mInstance == null) {
                    mInstance = new AndroidJSBridge();
                }
            }
        }
        return mInstance;
    }


}
