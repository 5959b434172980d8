/*
 * Declares the view and presenter contracts for two login screens: one signs in with a mobile
 * number, an image captcha and an SMS code, and the other with a login name and password. Each
 * abstract presenter is typed on its own view through DialogReqPresenter, and each view extends
 * DialogReqView.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.login;

import com.selsavex.blossom.construction.reconsitution.model.froget_pswd.ImageCaptchaModel;
import com.selsavex.blossom.construction.reconsitution.presenter.DialogReqPresenter;
import com.selsavex.blossom.construction.reconsitution.pv_interface.DialogReqView;

public interface LoginStructure {

    public interface Login4PhoneView extends DialogReqView{
        /**显示Toast*/
        public void showToast(int reqCode);
        /**切换为ERP登陆*/
        public void tipSwitchLogin4Erp(String tips);
        /**刷新图形验证码成功*/
        public void refreshImageCaptchaIv(ImageCaptchaModel captchaModel);
        /**刷新图形验证码失败*/
        public void refreshImageCaptchaIvFail();
        /**获取验证码失败*/
        public void getMsmCaptchaFail(ImageCaptchaModel captchaModel);
        /**获取验证码失败*/
        public void getMsmCaptchaFail();
        /**导航至首页*/
        public void navToMainActivity();
    }
    /**
     * getMsmCaptcha and loginByMobile both take the typed image captcha and a key besides the
     * mobile number. The view's getMsmCaptchaFail comes in two overloads, one with an
     * ImageCaptchaModel and one without.
     */
    public abstract class Login4PhonePresenter extends DialogReqPresenter<Login4PhoneView>{
        /**获取验证码*/
        public abstract void getMsmCaptcha(String mobile, String imageCaptcha, String key);
        /**刷新图形验证码*/
        public abstract void refreshImageCpatcha();
        /**短信验证码登录*/
        public abstract void loginByMobile(String mobile, String code, String imgCode, String key);
    }

    public interface LoginView extends DialogReqView{
        /**显示Toast*/
        public void showToast(int reqCode);
        /**导航至首页*/
        public void navToMainActivity();
    }
    public abstract class LoginPresenter extends DialogReqPresenter<LoginView>{
        public abstract void login(String loginName, String passWord);
    }

}
