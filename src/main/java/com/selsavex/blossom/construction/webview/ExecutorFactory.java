/*
 * Shared factory that maps a request URL to an executor; getInstance creates the instance on first
 * use, checking again inside the class lock.
 */
package com.selsavex.blossom.construction.webview;

import com.selsavex.blossom.construction.webview.exector.FinishPageExecutor;
import com.selsavex.blossom.construction.webview.exector.JSActionExecutor;

public class ExecutorFactory {

    private static ExecutorFactory mInstance;

    public static ExecutorFactory getInstance() {
        if (mInstance == null) {
            synchronized (ExecutorFactory.class) {
                if (mInstance == null) {
                    mInstance = new ExecutorFactory();
                }
            }
        }
        return mInstance;
    }

    public JSActionExecutor getJSActionExecutor(String url) {
        JSActionExecutor executor = null;
        if (url.contains("finish://")) {
            executor = new FinishPageExecutor();
        }
        return executor;
    }
}
