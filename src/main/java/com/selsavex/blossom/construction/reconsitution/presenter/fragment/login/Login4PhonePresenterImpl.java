/*
 * Runs the phone-number login screen: SMS-code login, requesting the SMS code, and refreshing the
 * image captcha. Each action checks its input, then hands a remote call to a base-class request
 * helper under a string tag. The dialogReqNext, dialogReqFail, bgReqNext and bgReqFail callbacks
 * later branch on that tag or request mode. A successful login writes the token into the account
 * session, the app singleton and SharedPreferences, then opens the main screen.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.login;

import android.content.Context;

import com.android.volley.rpc.RpcFramework;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.session.AccountMode;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.froget_pswd.ImageCaptchaResultModel;
import com.selsavex.blossom.construction.reconsitution.model.login.AccessTokenModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;
import com.selsavex.blossom.construction.reconsitution.pv_interface.login.LoginStructure;
import com.selsavex.blossom.construction.reconsitution.utils.android.DeviceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class Login4PhonePresenterImpl extends LoginStructure.Login4PhonePresenter {

    /**
     * 手机号验证码登录
     *
     * @param mobile 手机号
     */
    @Override
    public void loginByMobile(String mobile, String code, String capthchaId, String captcha) {
        // Only the mobile and code are required; the captcha id and captcha text may be empty and
        // are passed on as given. An empty mobile, for example, shows a toast and sends no
        // request.
        if (CheckUtils.checkStrHasEmpty(mobile, code)) {
            mMvpView.showToast(R.string.toast_mobile_code_null);
            return;
        }
        // The session is reinitialised before the request goes out; dialogReqNext later fills and
        // saves the AccountMode that SessionManager returns.
        SessionManager.getInstance().reInit();
        // The "login" tag routes the response to the first branch of dialogReqNext.
        request4Dialog("login", mRemoteManager.loginByMobile(mobile, code, capthchaId, captcha));
    }

    @Override
    public void getMsmCaptcha(String mobile, String captchaId, String captcha) {
        if (CheckUtils.checkStrHasEmpty(mobile)) {
            mMvpView.showToast(R.string.toast_mobile_null);
            return;
        }

        // This is the only background request here, so bgReqNext and bgReqFail assume their model
        // and error belong to it.
        request4BackGroud("getCaptcha", mRemoteManager.getLoginMsmCaptcha(mobile, captchaId, captcha));
    }

    @Override
    public void refreshImageCpatcha() {
        request4Dialog("refreshImageCpatcha", mRemoteManager.refreshImageCapthcha());
    }

    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        if ("login".equals(tag)) {
            //登录成功
            AccessTokenModel accessTokenModel = (AccessTokenModel) model;
            // A status of -1 hands the server message to the view and returns before any token is
            // stored, so the user stays logged out.
            if (accessTokenModel.getStatus() == -1) {
                //应该要跳到erp登录
                mMvpView.tipSwitchLogin4Erp(accessTokenModel.getMsg());
                return;
            }
            //回复登录账号信息
            AccountMode accountMode = SessionManager.getInstance().getAccountInfo();
            // The user name comes from the response, unlike the password login, which keeps the
            // name the user typed.
            accountMode.setName(accessTokenModel.getUserName())
                    .setQjOauthToken(accessTokenModel.getAccessToken())
                    .setAuthorizationCode(accessTokenModel.getAuthorizationCode())
                    .save();
            // The account is saved before SessionManager.login is called, so the session gets the
            // already-updated record.
            SessionManager.getInstance().login(accountMode);

            ConstructApp.getInstance().setAccessToken(accessTokenModel.getAccessToken());
            ConstructApp.getInstance().setAuthorization_code(accessTokenModel.getAuthorizationCode());
            //登录成功存入标志
            ConstructApp.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putBoolean("is_login", true).apply();

            ConstructApp.getInstance().setUserAccount(accessTokenModel.getUserName());
            // The device-id header is added only after a successful login, through RpcFramework's
            // static addHeader.
            RpcFramework.addHeader("device-id", DeviceUtils.getDeviceId("unknown"));
            mMvpView.navToMainActivity();
        } else if ("refreshImageCpatcha".equals(tag)) {
            ImageCaptchaResultModel captchaResultModel = (ImageCaptchaResultModel) model;

            mMvpView.refreshImageCaptchaIv(captchaResultModel.getImageCaptcha());
        }
    }

    @Override
    public void dialogReqFail(String tag, TipsMsg errMsg) {
        super.dialogReqFail(tag, errMsg);
        // The base class handles the failure first; a failed captcha refresh also tells the view
        // to show its failed-image state.
        if ("refreshImageCpatcha".equals(tag)) {
            mMvpView.refreshImageCaptchaIvFail();
        }
    }

    @Override
    public void bgReqNext(String tag, JsonModel model) {
        super.bgReqNext(tag, model);

        ImageCaptchaResultModel captchaResultModel = (ImageCaptchaResultModel) model;
        // The view and toast are updated only when the response carries a full image captcha: a
        // non-null captcha object with a non-empty id and text. Any other response adds nothing
        // beyond the base-class handling.
        if (!CheckUtils.checkParameterHasNull(captchaResultModel.getImageCaptcha())
                && !CheckUtils.checkStrHasEmpty(captchaResultModel.getImageCaptcha().getCapthchaId(),
                captchaResultModel.getImageCaptcha().getCaptcha())) {
            // The captcha is handed back through the SMS-failure callback, so the view can ask for
            // it before another SMS request.
            mMvpView.getMsmCaptchaFail(captchaResultModel.getImageCaptcha());

            ToastUtils.show(model.getMsg());
        }
    }

    @Override
    public void bgReqFail(String tag, TipsMsg errMsg) {
        super.bgReqFail(tag, errMsg);
        // Checking isViewAttached first means no toast or view call runs after the screen is gone.
        if (isViewAttached()) {
            ToastUtils.show(errMsg.getError().getTipsMsg());

            mMvpView.getMsmCaptchaFail();
        }
    }
}
