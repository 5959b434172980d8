/*
 * Matches an intercepted request URL against the executor factory and, on a match, runs the
 * executor with the listener that lets it post work back to the web view. The boolean result tells
 * the caller whether the request should go through normal loading.
 */
package com.selsavex.blossom.construction.webview;

import com.selsavex.blossom.construction.webview.exector.JSActionExecutor;

public class AndroidJSBridge {

    private JSActionExecutor mExecutor;

    private OnCallbackJSListener mOnJSCallbackListener;

    public void setOnJSCallbackListener(OnCallbackJSListener onJSCallbackListener) {
        mOnJSCallbackListener = onJSCallbackListener;
    }

    public boolean onCall(String url) {
        ExecutorFactory callBean = ExecutorFactory.getInstance();
        mExecutor = callBean.getJSActionExecutor(url);
        if (mExecutor != null) {
            mExecutor.parseData();//解析数据
            mExecutor.setOnCallbackJSListener(mOnJSCallbackListener);//将webview为JS设置的接口放入执行者中
            mExecutor.execute();//执行任务
            return false;
        }
        return true;
    }

    public interface OnCallbackJSListener {
        void onCallbackJs(Runnable runnable);
    }
}
