/*
 * Sends a user name and mobile number to the server for checking through a dialog request, then
 * reports the result to the view. On success, the view gets back the pair that was sent.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.forget_pswd;

import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ForgetPswdStructure;

public class ForgetPswdPresenterImpl extends ForgetPswdStructure.ForgetPswdPresenter {

    /**
     * Set together with mUserMobile before the request starts, and read in dialogReqNext, so a
     * success reports the most recent pair sent.
     */
    private String mUserName ;
    private String mUserMobile;

    @Override
    public void checkUserMobile(String userName, String userMobile) {
        mUserName = userName;
        mUserMobile = userMobile;
        request4Dialog("checkCaptcha",mRemoteManager.checkUserMobile(userName,userMobile));
    }

    @Override
    public void dialogReqNext(String tag, JsonModel jsonModel) {
        super.dialogReqNext(tag, jsonModel);
        mMvpView.checkUserMobileSuccess(mUserName,mUserMobile);
    }

    @Override
    public void dialogReqFail(String tag, TipsMsg tipsMsg) {
        super.dialogReqFail(tag, tipsMsg);
        mMvpView.checkUserMobileFail();
    }
}
