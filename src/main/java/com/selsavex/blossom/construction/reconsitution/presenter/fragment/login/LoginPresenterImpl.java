/*
 * Runs the account-and-password login: checks both fields, resets the session, and sends one
 * dialog-style request tagged "login". On success it fills the session account, the app
 * singleton's token fields and the is_login SharedPreferences flag, adds a device-id RPC header,
 * and opens the main screen.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.fragment.login;

import android.content.Context;

import com.android.volley.rpc.RpcFramework;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.session.AccountMode;
import com.selsavex.blossom.construction.reconsitution.manager.session.SessionManager;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.login.AccessTokenModel;
import com.selsavex.blossom.construction.reconsitution.pv_interface.login.LoginStructure;
import com.selsavex.blossom.construction.reconsitution.utils.android.DeviceUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class LoginPresenterImpl extends LoginStructure.LoginPresenter {
    /**
     * Holds the typed name until the response arrives, because the stored account name is taken
     * from here rather than from the response.
     */
    private String userName;

    @Override
    public void login(String name, String pswd) {
        if (CheckUtils.checkStrHasEmpty(name, pswd)) {
            mMvpView.showToast(R.string.toast_name_pswd_null);
            return;
        }
        // The name is stored before the request is sent so dialogReqNext can read it.
        userName = name;
        SessionManager.getInstance().reInit();
        request4Dialog("login", mRemoteManager.login(name, pswd));
    }

    /**
     * No tag check is made, since "login" is the only dialog request this presenter sends; the
     * model is always cast to AccessTokenModel.
     */
    @Override
    public void dialogReqNext(String tag, JsonModel model) {
        //登录成功
        AccessTokenModel accessTokenModel = (AccessTokenModel) model;
        //回复登录账号信息
        AccountMode accountMode = SessionManager.getInstance().getAccountInfo();
        accountMode.setName(userName)
                .setQjOauthToken(accessTokenModel.getAccessToken())
                .setAuthorizationCode(accessTokenModel.getAuthorizationCode())
                .save();
        SessionManager.getInstance().login(accountMode);

        ConstructApp.getInstance().setAccessToken(accessTokenModel.getAccessToken());
        ConstructApp.getInstance().setAuthorization_code(accessTokenModel.getAuthorizationCode());

        //登录成功存入标志
        ConstructApp.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putBoolean("is_login", true).apply();

        // The app-level account is also set from the typed name, matching the saved AccountMode.
        ConstructApp.getInstance().setUserAccount(userName);
        RpcFramework.addHeader("device-id", DeviceUtils.getDeviceId("unknown"));
        mMvpView.navToMainActivity();
    }
}
