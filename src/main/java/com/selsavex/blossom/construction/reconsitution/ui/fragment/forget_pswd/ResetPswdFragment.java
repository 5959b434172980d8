/*
 * Second step of password recovery. It reads the user name and mobile from the intent, requests an
 * SMS code on demand, and submits a new password together with that code. A CaptchaTextView runs
 * the SMS button: a tap starts its countdown and asks the presenter for a code. The reset,
 * SMS-failure and image-refresh callbacks return the button to its initial state. Once an
 * ImageCaptchaModel arrives, the image captcha is shown, and its id and typed answer go with later
 * SMS requests.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.forget_pswd;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.froget_pswd.ImageCaptchaModel;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.forget_pswd.DaggerResetPswdComponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.forget_pswd.ResetPswdStructure;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.DialogReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.captcha.CaptchaTextView;
import com.selsavex.blossom.construction.reconsitution.utils.android.BitmapUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.CheckUtils;

public class ResetPswdFragment extends DialogReqFragment<ResetPswdStructure.ResetPswdPresenter> implements ResetPswdStructure.ResetPswdView, CaptchaTextView.OnGetCaptchaClickListener {

    @BindView(R.id.new_pswd_edit)
    EditText mNewPswdEdit;
    @BindView(R.id.confirm_pswd_edit)
    EditText mConfirmPswdEdit;
    @BindView(R.id.captcha_edit)
    EditText mCaptchaEdit;
    @BindView(R.id.captcha_view)
    CaptchaTextView mCaptchaView;
    @BindView(R.id.image_captcha_edit)
    EditText mImageCaptchaEdit;
    @BindView(R.id.image_captcha_iv)
    ImageView mImageCaptchaIv;
    @BindView(R.id.image_captcha_layout)
    LinearLayout mImageCaptchaLayout;
    private String mUserName;
    private String mUserMobile;
    /**
     * Null until the first image captcha arrives, so earlier SMS requests send a null captcha id.
     */
    private ImageCaptchaModel mImageCaptchaModel;

    public static ResetPswdFragment getInstance() {
        ResetPswdFragment instance = new ResetPswdFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_pswd;
    }

    @Override
    protected ResetPswdStructure.ResetPswdPresenter buildPresenter() {
        return DaggerResetPswdComponent.create().getResetPswdPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // If an extra is missing, its field stays null and is passed to the presenter unchanged.
        mUserName = intent.getStringExtra("intent.extra.forget.pswd.user.name");
        mUserMobile = intent.getStringExtra("intent.extra.forget.pswd.user.mobile");
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Without this, taps on the SMS button would never reach onGetCaptchaClick.
        mCaptchaView.setOnGetCaptchaClickListener(this);
    }

    @Override
    public void resetPswdSuccess() {
        mCaptchaView.resetInitState();
        NaviUtils.naviToLoginActivityWithClearTop(getActivity());
    }

    @Override
    public void resetPswdFail() {
        mCaptchaView.resetInitState();
    }

    @Override
    public void getMsmCaptchaFail() {
        mCaptchaView.resetInitState();
    }

    @Override
    public void refreshImageCaptchaIv(ImageCaptchaModel model) {
        // The model is kept so its captcha id goes with the next SMS request. The image comes as
        // Base64 text and is decoded to a bitmap. Showing the layout turns on the image-answer
        // check in onGetCaptchaClick.
        mImageCaptchaModel = model;
        mCaptchaView.resetInitState();
        mImageCaptchaIv.setImageBitmap(BitmapUtils.decodeBase64ToBitmap(model.getCaptcha()));
        mImageCaptchaLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshImageCaptchaIvFail() {

    }

    @Override
    public void getMsmCaptchaFail(ImageCaptchaModel model) {
        // A failed SMS request that carries a new image captcha is handled exactly like a refresh.
        refreshImageCaptchaIv(model);
    }

    /**
     * The checks run in order: new password, confirmation, SMS code, then match. The first one
     * that fails shows its toast and stops. Example: new "abc " and confirm "abc" pass the match
     * check because both are trimmed first.
     */
    @OnClick(R.id.submit_btn)
    void resetPswd() {
        if (CheckUtils.checkStrHasEmpty(mNewPswdEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.ResetPswdActivity_input_new_pswd);
            return;
        }
        if (CheckUtils.checkStrHasEmpty(mConfirmPswdEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.ResetPswdActivity_input_confirm_pswd);
            return;
        }
        if (CheckUtils.checkStrHasEmpty(mCaptchaEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.ResetPswdActivity_input_captcha);
            return;
        }

        if (!mNewPswdEdit.getText().toString().trim().equals(mConfirmPswdEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.ResetPswdActivity_input_confirm_pswd_error);
            return;
        }
        // Only the new password is sent; the confirmation is used just for the local match check.
        mPersenter.resetPswd(mUserName, mUserMobile, mCaptchaEdit.getText().toString().trim(), mNewPswdEdit.getText().toString().trim());
    }

    @OnClick(R.id.refresh_captcha_tv)
    void refreshImageCaptcha() {
        mPersenter.refreshImageCpatcha();
    }

    /**
     * 点击获取验证码
     */
    @Override
    public void onGetCaptchaClick() {
        // The image answer is required only while the image layout is visible, which
        // refreshImageCaptchaIv ensures.
        if (mImageCaptchaLayout.getVisibility() == View.VISIBLE
                && CheckUtils.checkStrHasEmpty(mImageCaptchaEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.ResetPswdActivity_input_img_captcha);
            return;
        }
        // The countdown starts before the request is sent. If the request fails, the failure
        // callbacks reset it.
        mCaptchaView.startCountdown();
        mPersenter.getMsmCaptcha(mUserName, mUserMobile, mImageCaptchaModel == null ? null : mImageCaptchaModel.getCapthchaId(), mImageCaptchaEdit.getText().toString().trim());
    }
}
