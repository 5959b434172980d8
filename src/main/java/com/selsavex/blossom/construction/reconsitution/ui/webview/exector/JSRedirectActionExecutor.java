/*
 * Executor for the "redirect" action, parsed by Gson from the call JSON whose data object holds a
 * url. parseData splits that url on slashes and keeps the second part only when the first part
 * equals AUTHORITY.
 */
package com.selsavex.blossom.construction.reconsitution.ui.webview.exector;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class JSRedirectActionExecutor extends JSActionExecutor {

    private static final String AUTHORITY = "construction.example";
    private static final String PATH_NAME_MY_HOME = "my_home";

    @SerializedName("data")
    private RedirectData mData;
    private String mFirstPathSegments;

    public RedirectData getData() {
        return mData;
    }

    public void setData(RedirectData data) {
        mData = data;
    }

    @Override
    public void parseData() {
        if (mData != null && !TextUtils.isEmpty(mData.getUrl())) {
            String[] strArray = mData.getUrl().split("/");
            if (strArray != null && strArray.length >= 2) {
                if (verifyAuthority(strArray[0])) {
                    mFirstPathSegments = strArray[1];
                }
            }
        }
    }

    @Override
    public void execute() {
    }

    private boolean verifyAuthority(String authority) {
        return AUTHORITY.equals(authority);
    }

    /**
     * Holds the url field of the call's data object.
     */
    public class RedirectData {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
