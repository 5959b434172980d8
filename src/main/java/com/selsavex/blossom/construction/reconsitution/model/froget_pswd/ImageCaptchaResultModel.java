/*
 * REST response whose "result" object is parsed into an ImageCaptchaModel.
 */
package com.selsavex.blossom.construction.reconsitution.model.froget_pswd;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.model.RestApiModel;

public class ImageCaptchaResultModel extends RestApiModel {


    /**
     * This is null if the response has no "result" key.
     */
    @JSONField(name = "result")
    private ImageCaptchaModel mImageCaptcha;

    public ImageCaptchaModel getImageCaptcha() {
        return mImageCaptcha;
    }

    public void setImageCaptcha(ImageCaptchaModel imageCaptcha) {
        this.mImageCaptcha = imageCaptcha;
    }
}
