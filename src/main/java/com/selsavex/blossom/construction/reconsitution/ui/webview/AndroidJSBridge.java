/*
 * Receives JSON strings from page scripts, reads the action name into a JSCallBean and lets that
 * bean pick a typed executor. The executor then parses its data, gets the callback listener and
 * runs, in that order. Actions with no matching executor are ignored.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview;

import android.webkit.JavascriptInterface;

import com.selsavex.blossom.construction.reconsitution.ui.webview.exector.JSActionExecutor;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

public class AndroidJSBridge {

    private JSActionExecutor mExecutor;

    private OnJSCallbackListener mOnJSCallbackListener;

    public void setOnJSCallbackListener(OnJSCallbackListener onJSCallbackListener) {
        mOnJSCallbackListener = onJSCallbackListener;
    }

    /**
     * The raw string is stored on the bean because getJSActionExecutor parses the typed executor
     * from that same text.
     */
    @JavascriptInterface
    public void onCall(String action) {
        JSCallBean callBean = JsonUtils.read(action, JSCallBean.class);//Json解析出action的参数
        callBean.setJsonStr(action);
        mExecutor = callBean.getJSActionExecutor();
        if (mExecutor != null) {
            mExecutor.parseData();//解析数据
            mExecutor.setOnJSCallbackListener(mOnJSCallbackListener);//将webview为JS设置的接口放入执行者中
            mExecutor.execute();//执行任务
        }
    }

    public interface OnJSCallbackListener {
        void onJSCallback(String action, String data, Runnable runnable);
    }
}
