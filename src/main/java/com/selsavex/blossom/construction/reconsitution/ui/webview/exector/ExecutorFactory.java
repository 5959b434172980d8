/*
 * Holds one shared factory, created on the first getInstance call; the null check is repeated
 * inside a lock on the class object so concurrent first calls create only one instance.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview.exector;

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

    public JSActionExecutor getJSActionExecutor(String actionUrl) {
        return null;
    }
}
