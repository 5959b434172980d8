/*
 * Holds the upload token and domain URL from a JSON reply, bound by fastjson through the annotated
 * keys, on top of whatever RestApiModel carries.
 */
package com.selsavex.blossom.construction.reconsitution.model.short_video;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class UploadVideoTokenModel extends RestApiModel {
    /**
     * Bound to the upload_token key; null until it is set or parsed.
     */
    @JSONField(name="upload_token")
    private String mUploadToken;

    @JSONField(name="domain_url")
    private String mDomainUrl;

    public String getUploadToken() {
        return mUploadToken;
    }

    public void setUploadToken(String mUploadToken) {
        this.mUploadToken = mUploadToken;
    }

    public String getDomainUrl() {
        return mDomainUrl;
    }

    public void setDomainUrl(String mDomainUrl) {
        this.mDomainUrl = mDomainUrl;
    }
}
