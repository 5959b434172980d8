/*
 * Base type for bridge actions: the setter stores a callback listener that subclasses read through
 * the protected field, and execute performs the action.
 */
package com.selsavex.blossom.construction.webview.exector;

import com.selsavex.blossom.construction.webview.AndroidJSBridge;

public abstract class JSActionExecutor {
    protected AndroidJSBridge.OnCallbackJSListener mOnJSCallbackListener;

    public void setOnCallbackJSListener(AndroidJSBridge.OnCallbackJSListener onJSCallbackListener) {
        this.mOnJSCallbackListener = onJSCallbackListener;
    }

    public abstract void execute();

    /**
     * Empty by default, so subclasses override it only when needed.
     */
    public void parseData() {
    }
}
