/*
 * Logs in with a mobile number and an SMS code. The SMS button checks the inputs, starts the
 * countdown and asks the presenter for a code. If the presenter returns an image captcha, it is
 * decoded and shown, and its id and the typed answer go with both later SMS requests and the
 * login. When the soft keyboard appears, the form scrolls up by the keyboard height. The presenter
 * can also suggest switching to ERP login through a confirm dialog whose confirm action swaps the
 * login type in the host activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.login;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.froget_pswd.ImageCaptchaModel;
import com.selsavex.blossom.construction.reconsitution.presenter.fragment.login.Login4PhonePresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.login.LoginStructure;
import com.selsavex.blossom.construction.reconsitution.ui.activity.login.LoginActivity;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.BaseDialogFragment;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.CommonConfirmMDialog;
import com.selsavex.blossom.construction.reconsitution.ui.dialog.RequestDialog;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.captcha.CaptchaTextView;
import com.selsavex.blossom.construction.reconsitution.ui.view.login.SoftKeyBoardSatusView;
import com.selsavex.blossom.construction.reconsitution.utils.android.BitmapUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

/**
 * Acts as its own listener for keyboard changes, the captcha button and the confirm dialog.
 */
public class Login4PhoneFragment extends DialogReqFragment<LoginStructure.Login4PhonePresenter> implements LoginStructure.Login4PhoneView, SoftKeyBoardSatusView.SoftkeyBoardListener, CaptchaTextView.OnGetCaptchaClickListener, CommonConfirmMDialog.ResultSelectedListener {

    @BindView(R.id.view_softkeyboardstatus) SoftKeyBoardSatusView mViewSoftkeyboardstatus;
    @BindView(R.id.edit_mobile) EditText mEditMobile;
    @BindView(R.id.edit_check_code) EditText mEditCheckCode;
    @BindView(R.id.captcha_view) CaptchaTextView mCaptchaView;
    @BindView(R.id.image_captcha_edit) EditText mImageCaptchaEdit;
    @BindView(R.id.image_captcha_iv) ImageView mImageCaptchaIv;
    @BindView(R.id.image_captcha_layout) LinearLayout mImageCaptchaLayout;
    @BindView(R.id.view_line_captcha) View mViewLineCaptcha;
    @BindView(R.id.scroll_container) ScrollView mScrollContainer;

    /**
     * Null until the presenter supplies an image captcha; while null, a null captcha id goes with
     * login and SMS requests.
     */
    private ImageCaptchaModel mImageCaptchaModel;

    public Login4PhoneFragment() {
    }

    public static Login4PhoneFragment getInstance() {
        return new Login4PhoneFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login4phone;
    }

    @Override
    protected LoginStructure.Login4PhonePresenter buildPresenter() {
        // Built directly instead of through a Dagger component like the list pages.
        return new Login4PhonePresenterImpl();
    }

    @Override
    protected void initView(View view) {
        // Wires this fragment to the keyboard and captcha-button callbacks; fields bound by the
        // view binding must already be set.
        mViewSoftkeyboardstatus.setSoftKeyBoardListener(this);
        mCaptchaView.setOnGetCaptchaClickListener(this);
    }

    @Override
    protected BaseDialogFragment getRequestDilaog(String fragmentTag) {
        // The base implementation is still called, but the login-specific request dialog is
        // returned in its place.
        super.getRequestDilaog(fragmentTag);
        return RequestDialog.getInstance(R.string.dialog_request_loging);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // All fields are trimmed; the captcha answer is sent even if the image captcha was never
        // shown, in which case the id is null.
        mPersenter.loginByMobile(mEditMobile.getText().toString().trim(),
                mEditCheckCode.getText().toString().trim(),
                mImageCaptchaModel == null ? null : mImageCaptchaModel.getCapthchaId(),
                mImageCaptchaEdit.getText().toString().trim());
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.show(resId);
    }

    @Override
    public void navToMainActivity() {
        NaviUtils.navToMainActivity(getActivity(), 0, null);
        finishActivity();
    }

    @Override
    public void keyBoardVisable(final int height) {
        // Posted so the scroll runs from the message queue after this callback returns, scrolling
        // by the keyboard height passed in.
        mScrollContainer.post(new Runnable() {
            @Override
            public void run() {
                mScrollContainer.smoothScrollBy(0, height);
            }
        });
    }

    @Override
    public void keyBoardInvisable(int height) {

    }

    @Override
    public void keyBoardStatus(int w, int h, int oldw, int oldh) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onGetCaptchaClick() {
        // Stops before any request when the mobile field is empty.
        if (CheckUtils.checkStrHasEmpty(mEditMobile.getText().toString())) {
            ToastUtils.show("请输入有效手机号码");
            return;
        }
        // The image captcha answer is required only once the captcha layout has been made visible.
        if (mImageCaptchaLayout.getVisibility() == View.VISIBLE
                && CheckUtils.checkStrHasEmpty(mImageCaptchaEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.ResetPswdActivity_input_img_captcha);
            return;
        }
        // The countdown starts before the request; both failure callbacks reset it through
        // resetInitState.
        mCaptchaView.startCountdown();
        mPersenter.getMsmCaptcha(mEditMobile.getText().toString(),
                mImageCaptchaModel == null ? null : mImageCaptchaModel.getCapthchaId(),
                mImageCaptchaEdit.getText().toString().trim());
    }

    @Override
    public void getMsmCaptchaFail() {
        // Failure without a new image captcha: re-enables the SMS button.
        mCaptchaView.resetInitState();
    }

    @Override
    public void getMsmCaptchaFail(ImageCaptchaModel imageCaptchaModel) {
        // Failure that returns an image captcha: shows it, which also resets the countdown.
        refreshImageCaptchaIv(imageCaptchaModel);
    }

    @Override
    public void refreshImageCaptchaIv(ImageCaptchaModel imageCaptchaModel) {
        // Keeps the new model so its id goes with the next SMS or login request.
        mImageCaptchaModel = imageCaptchaModel;
        mCaptchaView.resetInitState();
        // The captcha image arrives as a Base64 string and is decoded to a bitmap here.
        mImageCaptchaIv.setImageBitmap(BitmapUtils.decodeBase64ToBitmap(imageCaptchaModel.getCaptcha()));
        // No code here hides these views again, so once shown the image captcha stays required.
        mImageCaptchaLayout.setVisibility(View.VISIBLE);
        mViewLineCaptcha.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshImageCaptchaIvFail() {

    }

    @Override
    public void tipSwitchLogin4Erp(String msg) {
        // The message comes from the presenter; confirming calls onSure, which switches the login
        // type.
        showDialog(
                CommonConfirmMDialog.getInstance()
                        .setContent(msg)
                        .setResultSelectedListener(this));
    }

    @Override
    public void onSure(Object args) {
        switchLoginFragment();
    }

    @Override
    public void onCancel(Object args) {

    }

    /**
     * Casts the host to LoginActivity, so this fragment only works inside that activity.
     */
    @OnClick(R.id.tv_login4erp)
    public void switchLoginFragment() {
        ((LoginActivity)getActivity()).switchLoginType(this);
    }
}
