/*
 * Defines the view and presenter pair for the forgot-password step that checks a mobile number
 * against an image code. The view is told of success or failure.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

public interface ForgetPswdStructure {

    interface ForgetPswdView extends DialogReqView {

        /**
         * Success hands back a mobile number and an auth token. Their names match the trueMobile
         * and auth parameters of ResetPswdPresenter.resetPswd.
         */
        void checkUserMobileSuccess(String trueMobile, String authToken);

        void checkUserMobileFail();
    }

    abstract class ForgetPswdPresenter extends DialogReqPresenter<ForgetPswdView> {

        public abstract void checkUserMobile(String mobile, String imageCode);
    }
}
