/*
 * Drives a two-step password recovery screen. Tapping the captcha view checks the user name and
 * bound phone fields, starts the view's countdown and asks the server to send a code. Tapping the
 * submit button also checks the typed code, then sends all three values. Each request is a proxy
 * call on `ServiceApi` built by `RpcFramework`; the reply is parsed into a `CommonMsgBean` and
 * handed to `uiHandler` or `uploadHandler`. A status of 1 on submit opens `ResetPswdActivity` with
 * the name and number and closes this screen.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.ui.view.captcha.CaptchaTextView;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonMsgBean;

/**
 * Implements both listener interfaces, so the captcha view and the submit button both call back
 * into this activity.
 */
public class ForgetPswdActivity extends BaseActivity implements CaptchaTextView.OnGetCaptchaClickListener, View.OnClickListener {

    private EditText mUserNameET;
    private EditText mBindPhoneET;//绑定的手机号
    private EditText mCaptchaET;//验证码
    /**
     * Owns the resend countdown; every captcha failure path calls resetInitState so the user can
     * ask for a code again.
     */
    private CaptchaTextView mCaptchaTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pswd);

        initTitleView();

        mUserNameET = (EditText) findViewById(R.id.et_user_name);
        mBindPhoneET = (EditText) findViewById(R.id.et_phone_number);
        mCaptchaET = (EditText) findViewById(R.id.et_captcha);

        mCaptchaTV = (CaptchaTextView) findViewById(R.id.view_get_captcha);
        mCaptchaTV.setInitText("发送验证码");
        mCaptchaTV.setOnGetCaptchaClickListener(this);

        // Only the submit button is registered here, so onClick does not check which view was
        // tapped.
        findViewById(R.id.email_sign_in_button).setOnClickListener(this);
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("找回密码");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onGetCaptchaClick() {
        // Validation returns early, so the countdown only starts once both the name and the phone
        // are non-empty after trimming.
        if (TextUtils.isEmpty(mUserNameET.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(mBindPhoneET.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入绑定的手机号码");
            return;
        }

        // The countdown starts before the request is made, so each failure branch in onGetCaptcha
        // and uiHandler has to undo it with resetInitState.
        mCaptchaTV.startCountdown();
        onGetCaptcha(mUserNameET.getText().toString().trim(), mBindPhoneET.getText().toString().trim());
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(mUserNameET.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(mBindPhoneET.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入绑定的手机号码");
            return;
        }

        if (TextUtils.isEmpty(mCaptchaET.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }

        uploadCaptcha(mUserNameET.getText().toString().trim(), mBindPhoneET.getText().toString().trim(), mCaptchaET.getText().toString().trim());
    }

    /**
     * The proxy call's reply arrives later in uiHandler; the catch covers only exceptions thrown
     * while building or issuing the call, which are logged, reported to StatisticsManager and
     * undone on the captcha view.
     */
    private void onGetCaptcha(String memberName, String memberNumber) {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonMsgBean.class), uiHandler)
                    .getCaptchaForgetPswd(memberName, memberNumber);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            ToastUtil.showToast(this, "发送验证码失败");
            mCaptchaTV.resetInitState();
        }
    }

    /**
     * Same pattern as onGetCaptcha but routed to uploadHandler; the progress dialog opens only
     * after the call is issued, and a thrown exception closes it with a failure message for 2000.
     */
    private void uploadCaptcha(String memberName, String memberNumber, String captcha) {
        try {
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonMsgBean.class), uploadHandler)
                    .uploadCaptchaForgetPswd(memberName, memberNumber, captcha);
            showProgress("提交数据...", false);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("提交失败", 2000);
        }
    }

    /**
     * Field initializers run before onCreate, so both handlers already exist when a tap triggers a
     * request.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            ToastUtil.showToast(ForgetPswdActivity.this, "发送验证码失败");
            mCaptchaTV.resetInitState();
        }

        @Override
        public void onResponse(JsonResponse response) {
            CommonMsgBean bean = (CommonMsgBean) response.jsonBean;
            // On success nothing is done and the countdown keeps running; on any other outcome a
            // non-empty server message is preferred over the default toast.
            if (response.isSuccess() && null != bean && bean.getStatus() == 1) {//获取验证码成功
            } else {
                if(null != bean && !TextUtils.isEmpty(bean.getMessage())){
                    ToastUtil.showToast(ForgetPswdActivity.this,bean.getMessage());
                }else{
                    ToastUtil.showToast(ForgetPswdActivity.this, "获取验证码失败");
                }
                mCaptchaTV.resetInitState();
            }
        }
    };

    UI_Handler<JsonResponse> uploadHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            closeProgress("提交失败", 2000);
        }

        @Override
        public void onResponse(JsonResponse response) {
            // Only a status of 1 navigates. The name and number put into the intent are read from
            // the fields when the reply arrives, not when the request was sent.
            if (response.isSuccess()) {
                CommonMsgBean bean = (CommonMsgBean) response.jsonBean;
                if (bean.getStatus() == 1) {
                    closeProgress("", 0);
                    Intent regIntent = new Intent(ForgetPswdActivity.this, ResetPswdActivity.class);
                    regIntent.putExtra("member_name", mUserNameET.getText().toString().trim());
                    regIntent.putExtra("member_number", mBindPhoneET.getText().toString().trim());
                    startActivity(regIntent);
                    finish();
                } else {
                    // A server message stays up for 3000, while the default text uses 2000.
                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        closeProgress(bean.getMessage(), 3000);
                    } else {
                        closeProgress("提交失败,请联系客服", 2000);
                    }
                }
            } else {
                closeProgress("提交失败", 2000);
            }
        }
    };
}
