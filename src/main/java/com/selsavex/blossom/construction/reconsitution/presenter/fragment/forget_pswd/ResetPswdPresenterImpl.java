/*
 * Runs a password reset screen with three server calls. The reset and the image captcha refresh go
 * through dialog requests, and the SMS captcha request goes through a background request. The
 * dialog callbacks compare the tag string to tell the reset apart from the refresh. The SMS
 * request is the only background request sent here, and its success response may carry an image
 * captcha that the view must then show.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.froget_pswd.ImageCaptchaResultModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ResetPswdStructure;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class ResetPswdPresenterImpl extends ResetPswdStructure.ResetPswdPresenter {

    @Override
    public void resetPswd(String userName, String newPswd, String captchaId, String captcha) {
        // "resetPswd" is the only tag the dialog callbacks test for, so this request is the only
        // one routed to the reset success and failure view methods.
        request4Dialog("resetPswd",mRemoteManager.resetPswd(userName,newPswd,captchaId,captcha));
    }

    @Override
    public void getMsmCaptcha(String userName, String userMobile, String captchaId, String captcha) {
        // The only background request in this class, which is why bgReqNext can cast every result
        // to ImageCaptchaResultModel.
        request4BackGroud("getCaptcha",mRemoteManager.getMsmCaptcha(userName,userMobile,captchaId,captcha));
    }

    @Override
    public void refreshImageCpatcha() {
        // This tag is never compared itself; it reaches the captcha branches only because it is
        // not "resetPswd".
        request4Dialog("refreshImageCpatcha",mRemoteManager.refreshImageCapthcha());
    }

    @Override
    public void bgReqNext(String tag, JsonModel jsonModel) {
        super.bgReqNext(tag, jsonModel);
        ImageCaptchaResultModel imageCaptchaResultModel = (ImageCaptchaResultModel) jsonModel;
        // The captcha dialog and the server message appear only when the response holds a captcha
        // object whose id and text both pass the CheckUtils tests; a response with no image
        // captcha produces no view call and no toast here.
        if(!CheckUtils.checkParameterHasNull(imageCaptchaResultModel.getImageCaptcha())
                && !CheckUtils.checkStrHasEmpty(imageCaptchaResultModel.getImageCaptcha().getCapthchaId(),
                imageCaptchaResultModel.getImageCaptcha().getCaptcha())){
            //失败后返回captchaId和captcha--->显示图形验证的弹框
            mMvpView.getMsmCaptchaFail(imageCaptchaResultModel.getImageCaptcha());
            ToastUtils.show(jsonModel.getMsg());
        }
    }

    @Override
    public void bgReqFail(String tag, TipsMsg tipsMsg) {
        super.bgReqFail(tag, tipsMsg);
        // Guarded so that a failure arriving after the view is detached neither shows a toast nor
        // calls into the view.
        if(isViewAttached()){
            ToastUtils.show(tipsMsg.getError().getTipsMsg());
            //显示图形验证---captchaId captcha手动输入
            mMvpView.getMsmCaptchaFail();
        }
    }

    @Override
    public void dialogReqNext(String tag, JsonModel jsonModel) {
        super.dialogReqNext(tag, jsonModel);
        // Any tag other than "resetPswd" is treated as a captcha refresh, and its result is cast
        // to ImageCaptchaResultModel.
        if("resetPswd".equals(tag)){
            mMvpView.resetPswdSuccess();
        }else{
            ImageCaptchaResultModel imageCaptchaResultModel = (ImageCaptchaResultModel) jsonModel;
            mMvpView.refreshImageCaptchaIv(imageCaptchaResultModel.getImageCaptcha());
        }
    }

    @Override
    public void dialogReqFail(String tag, TipsMsg tipsMsg) {
        super.dialogReqFail(tag, tipsMsg);
        // Uses the same tag split as dialogReqNext, so each request's failure reaches its own view
        // method.
        if("resetPswd".equals(tag)){
            mMvpView.resetPswdFail();
        }else{
            mMvpView.refreshImageCaptchaIvFail();
        }
    }
}
