/*
 * First step of password recovery. It collects a user name and a mobile number and will not go on
 * while either trimmed field is empty. It then passes both values to the presenter for checking.
 * When the presenter calls checkUserMobileSuccess, NaviUtils opens the reset-password screen with
 * the same two values. ForgetPswdFragment_ViewBinding fills the fields and sends the login-button
 * click here.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.forget_pswd;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.forget_pswd.DaggerForgetPswdComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ForgetPswdStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class ForgetPswdFragment extends DialogReqFragment<ForgetPswdStructure.ForgetPswdPresenter> implements ForgetPswdStructure.ForgetPswdView {

    @BindView(R.id.user_name_edit)
    EditText mUserNameEdit;
    @BindView(R.id.user_mobile_edit)
    EditText mUserMobileEdit;

    public static ForgetPswdFragment getInstance() {
        ForgetPswdFragment instance = new ForgetPswdFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pswd;
    }

    @Override
    protected ForgetPswdStructure.ForgetPswdPresenter buildPresenter() {
        return DaggerForgetPswdComponent.create().getForgetPswdPresenter();
    }

    @Override
    public void checkUserMobileSuccess(String userName, String userMobile) {
        NaviUtils.naviToResetPswdActivity(getActivity(), userName, userMobile);
    }

    @Override
    public void checkUserMobileFail() {

    }

    /**
     * Bound to btn_login. The checks run name first, then mobile. Only the first empty field gets
     * a toast, and the presenter is not called.
     */
    @OnClick(R.id.btn_login)
    void checkUserMobile() {
        if (CheckUtils.checkStrHasEmpty(mUserNameEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.ForgetPswdActivity_input_user_name);
            return;
        }
        if (CheckUtils.checkStrHasEmpty(mUserMobileEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.ForgetPswdActivity_input_user_mobile);
            return;
        }
        // The values are trimmed again here, so the presenter gets the same text that passed the
        // checks.
        mPersenter.checkUserMobile(mUserNameEdit.getText().toString().trim(), mUserMobileEdit.getText().toString().trim());
    }

}
