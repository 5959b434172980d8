/*
 * Base type for actions triggered from page script: the bridge may inject the Native2JScallner
 * callback, then calls parseData (no-op by default) and execute.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview.exector;

public abstract class JSActionExecutor {
    protected AndroidJSBridge.Native2JScallner mNative2JScallner;

    public void setNative2JScallner(AndroidJSBridge.Native2JScallner native2JScallner) {
        mNative2JScallner = native2JScallner;
    }

    public  void parseData(){}

    public abstract void execute();
}
