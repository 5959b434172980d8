package com.selsavex.blossom.modle.imple;

import com.selsavex.blossom.modle.JsonBean;

/**
 * Reply of the SMS code request. When the server wants an image code first, result carries the
 * Base64 image and its id.
 */
public class CaptchaReuslt implements JsonBean {
    private int status;
    private ResultEntity result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public static class ResultEntity {
        private String captcha_id;
        private String captcha;

        public String getCaptcha_id() {
            return captcha_id;
        }

        public void setCaptcha_id(String captcha_id) {
            this.captcha_id = captcha_id;
        }

        public String getCaptcha() {
            return captcha;
        }

        public void setCaptcha(String captcha) {
            this.captcha = captcha;
        }
    }
}
