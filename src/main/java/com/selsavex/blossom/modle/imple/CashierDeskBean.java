/*
 * Holds a response with an int status, a message and one CashierDeskResult made of four strings
 * named syt_url, syt_content_type, syt_method and syt_body. As a JsonBean it can be a JsonResponse
 * payload; the accessors only read and write fields.
 */
package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

public class CashierDeskBean implements JsonBean {

    /**
     * Separate from JsonResponse.statusCode; nothing here defines which values mean success or
     * ties the two together.
     */
    private int status;
    private String message;
    private CashierDeskResult result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CashierDeskResult getResult() {
        return result;
    }

    public void setResult(CashierDeskResult result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an outer instance; all four fields stay
     * null until set.
     */
    public static class CashierDeskResult {

        private String syt_url;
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
}
