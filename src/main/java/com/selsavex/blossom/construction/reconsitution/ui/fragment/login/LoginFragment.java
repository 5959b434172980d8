/*
 * Login screen: it reads the username and password fields and passes them, trimmed, to a presenter
 * built by a Dagger component. The presenter calls back into the LoginView methods here, either to
 * show a toast or to open the main activity and then call finishActivity. A soft-keyboard status
 * view reports keyboard changes, and only the "visible" event acts: it scrolls the form by the
 * amount reported. Two text links either hand control to the host LoginActivity to switch to
 * mobile login or open the forgot-password screen.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.login.DaggerLoginConponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.login.LoginStructure;
import com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.RequestDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.login.SoftKeyBoardSatusView;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;

/**
 * 登录
 */

public class LoginFragment extends DialogReqFragment<LoginStructure.LoginPresenter> implements LoginStructure.LoginView,
        SoftKeyBoardSatusView.SoftkeyBoardListener {

    @BindView(R.id.edit_username)
    EditText mEditUsername;
    @BindView(R.id.edit_pswd)
    EditText mEditPswd;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.view_softkeyboardstatus)
    SoftKeyBoardSatusView mSoftKeyBoardSatusView;
    @BindView(R.id.scroll_container)
    ScrollView mScrollContainer;

    public static LoginFragment getInstance() {
        LoginFragment loginFragment = new LoginFragment();
        return loginFragment;
    }

    @Override
    protected LoginStructure.LoginPresenter buildPresenter() {
        // A new component is created on every call, and the presenter comes from that component.
        return DaggerLoginConponent.create().getPresenter();
    }

    @Override
    protected void initView(View view) {
        // Registering this fragment routes the three keyboard callbacks below to it.
        // keyBoardStatus and keyBoardInvisable have empty bodies, so only keyBoardVisable does
        // anything.
        mSoftKeyBoardSatusView.setSoftKeyBoardListener(this);
    }

    @Override
    protected BaseDialogFragment getRequestDilaog(String prompText) {
        super.getRequestDilaog(prompText);
        // The super call's result is discarded, so the dialog always shows the login-in-progress
        // string whatever prompText is passed.
        return RequestDialog.getInstance(R.string.dialog_request_loging);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // Both values are trimmed, so surrounding spaces never reach the presenter. Blank fields
        // arrive as empty strings, and this method does no validation.
        mPersenter.login(mEditUsername.getText().toString().trim(),
                mEditPswd.getText().toString().trim());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void showToast(int strId) {
        ToastUtils.show(strId);
    }

    @Override
    public void navToMainActivity() {
        NaviUtils.navToMainActivity(getActivity(), 0, null);
        finishActivity();
    }

    @Override
    public void keyBoardStatus(int x, int y, int w, int h) {

    }

    @Override
    public void keyBoardVisable(final int move) {
        // Posting runs the scroll on a later turn of the view's message queue, after the current
        // layout pass. A move of 300, for example, scrolls the content 300 pixels further down.
        mScrollContainer.post(new Runnable() {
            @Override
            public void run() {
                mScrollContainer.smoothScrollBy(0,move);
            }
        });
    }

    @Override
    public void keyBoardInvisable(int move) {

    }

    @OnClick(R.id.tv_login4mobile)
    public void switchLogin4Mobile() {
        ((LoginActivity)getActivity()).switchLoginType(this);
    }

    @OnClick(R.id.tv_forget_pswd)
    public void naviToForgetPswdActivity() {
        NaviUtils.naviToForgetPswdActivity(getActivity());
    }
}
