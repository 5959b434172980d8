/*
 * Gson model for a JavaScript call: only the action field is mapped from JSON, and the caller
 * stores the full original text beside it. The action name chooses which executor class that text
 * is parsed into.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview;

import com.google.gson.annotations.SerializedName;
import com.selsavex.blossom.construction.reconsitution.ui.webview.exector.JSActionExecutor;
import com.selsavex.blossom.construction.reconsitution.ui.webview.exector.JSConfigActionExecutor;
import com.selsavex.blossom.construction.reconsitution.ui.webview.exector.JSRedirectActionExecutor;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

public class JSCallBean {

    private static final String ACTION_NAME_CONFIG_NAME = "config";
    private static final String ACTION_NAME_REDIRECT = "redirect";

    @SerializedName("action")
    private String mAction;

    /**
     * Not mapped from JSON; set by the caller to the raw text this bean was read from.
     */
    private String mJsonStr;

    public String getJsonStr() {
        return mJsonStr;
    }

    public void setJsonStr(String jsonStr) {
        mJsonStr = jsonStr;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        mAction = action;
    }

    //获取执行者
    public JSActionExecutor getJSActionExecutor() {
        // setJsonStr must be called first, since the executor is parsed from that string. An
        // unknown or missing action, such as {"action":"share"}, returns null, so callers must
        // check.
        JSActionExecutor executor = null;
        if (ACTION_NAME_CONFIG_NAME.equals(getAction())) {
            executor = JsonUtils.read(mJsonStr, JSConfigActionExecutor.class);
        } else if (ACTION_NAME_REDIRECT.equals(getAction())) {
            executor = JsonUtils.read(mJsonStr, JSRedirectActionExecutor.class);
        }
        return executor;
    }
}
