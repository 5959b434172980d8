/*
 * Holds the login reply as read by fastjson. The keys access_token, authorization_code and
 * user_name map to the three fields through their annotations.
 */
package com.selsavex.blossom.construction.reconsitution.model.login;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

/**
 * Login result: the access token, the authorization code used to refresh it, and the account's
 * user name.
 */
public class AccessTokenModel extends RestApiModel {

    /**
     * The key names in the annotations, not the field names, decide what fastjson reads, so these
     * strings must match the server reply exactly.
     */
    @JSONField(name = "access_token")
    private String mAccessToken;

    @JSONField(name = "authorization_code")
    private String mAuthorizationCode;

    @JSONField(name = "user_name")
    private String mUserName;

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAuthorizationCode() {
        return mAuthorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        mAuthorizationCode = authorizationCode;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
