/*
 * Holds a captcha id and an image payload for password recovery, with the data-URI prefix removed
 * when the payload is read.
 */
package com.selsavex.blossom.construction.reconsitution.model.froget_pswd;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 找回密码验证码
 */

public class ImageCaptchaModel {

    /**
     * Data-URI prefix that getCaptcha strips so only the base64 body remains.
     */
    public final static String IMAGE_HEAD = "data:image/jpg;base64,";
    @JSONField(name = "captcha_id")
    private String mCapthchaId;
    @JSONField(name = "captcha")
    private String mCaptcha;

    public String getCapthchaId() {
        return mCapthchaId;
    }

    public void setCapthchaId(String capthchaId) {
        this.mCapthchaId = capthchaId;
    }

    /**
     * Overwrites the field with the stripped value, so repeated calls give the same result and
     * null stays null. For example, IMAGE_HEAD followed by "ABC" becomes "ABC".
     */
    public String getCaptcha() {

        if (mCaptcha != null) {
            mCaptcha = mCaptcha.replace(IMAGE_HEAD, "");
        }

        return mCaptcha;
    }

    public void setCaptcha(String captcha) {
        this.mCaptcha = captcha;
    }
}
