/*
 * Plain holder for a request described by the server: a URL, a content type, a method and a body.
 * All four are kept as strings, with no parsing or validation. Each getter returns what its setter
 * last stored, or null before that.
 */
package com.selsavex.blossom.construction.reconsitution.model.wallet;

public class CashierInfoReslut {
    private String  syt_url;
    private String syt_content_type;
    private String syt_method;
    private String syt_body;

    public String getSyt_url() {
        return syt_url;
    }

    public void setSyt_url(String syt_url) {
        this.syt_url = syt_url;
    }

    public String getSyt_content_type() {
        return syt_content_type;
    }

    public void setSyt_content_type(String syt_content_type) {
        this.syt_content_type = syt_content_type;
    }

    public String getSyt_method() {
        return syt_method;
    }

    public void setSyt_method(String syt_method) {
        this.syt_method = syt_method;
    }

    public String getSyt_body() {
        return syt_body;
    }

    public void setSyt_body(String syt_body) {
        this.syt_body = syt_body;
    }
}
