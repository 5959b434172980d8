/*
 * Defines the view and presenter pair for resetting a password. The presenter refreshes an image
 * captcha, requests an SMS captcha with that image captcha's code, ID and key, and submits the new
 * password with an auth value and mobile number. The view gets a success or failure callback for
 * each step.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.model.froget_pswd.ImageCaptchaModel;
import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

public interface ResetPswdStructure {

    interface ResetPswdView extends DialogReqView {

        void refreshImageCaptchaIv(ImageCaptchaModel model);

        void refreshImageCaptchaIvFail();

        /**
         * Overloaded with the no-argument form below. This one carries an ImageCaptchaModel, and
         * the other carries nothing.
         */
        void getMsmCaptchaFail(ImageCaptchaModel model);

        void getMsmCaptchaFail();

        void resetPswdSuccess();

        void resetPswdFail();
    }

    abstract class ResetPswdPresenter extends DialogReqPresenter<ResetPswdView> {

        public abstract void refreshImageCpatcha();

        /**
         * The image captcha's ID and key are passed back in as well as the typed code.
         */
        public abstract void getMsmCaptcha(String mobile, String imageCaptchaCode, String imageCaptchaID, String imageCaptchaKey);

        public abstract void resetPswd(String auth, String trueMobile, String code, String password);
    }
}
