/*
 * Holds the chat token from the server's "token" key, which fastjson fills through the annotation,
 * and returns it through getToken.
 */
package com.selsavex.blossom.construction.reconsitution.model.chat;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

/**
 * 融云token: the token the chat connection is opened with.
 */
public class RongCloudTokenModel extends RestApiModel {
    @JSONField(name = "token")
    private String mToken;

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }
}
