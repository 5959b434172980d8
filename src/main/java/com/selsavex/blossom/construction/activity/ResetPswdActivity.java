/*
 * Lets a user set a new password for the account named by the name and phone number passed in the
 * launching Intent. A click on the submit button runs local checks on the two password fields.
 * Only when every check passes are both values sent, with the stored name and number, through an
 * RpcFramework ServiceApi proxy. uploadHandler then closes the progress indicator and shows either
 * a success dialog, whose button finishes the activity, or a failure message.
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
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.ios_dialog.AlertDialog;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonMsgBean;

import java.util.regex.Pattern;

public class ResetPswdActivity extends BaseActivity implements View.OnClickListener {

    private String mUserName;
    private String mPhoneNumber;

    /**
     * Passes only 6 to 16 characters that contain either a digit and a non-digit, or a letter and
     * a non-letter. The lookaheads sit before ^ but still apply from position 0, because matches()
     * tests the whole input. For example, "abc123" and "abc!@#" pass, while "abcdef", "123456" and
     * "a1" fail.
     */
    private Pattern mPattern = Pattern.compile("((?=.*\\d)(?=.*\\D)|(?=.*[a-zA-Z])(?=.*[^a-zA-Z]))^.{6,16}$");

    private EditText mPswdET, mPswdAginET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(getIntent());
        setContentView(R.layout.activity_reset_pswd);

        initTitleView();
        mPswdET = (EditText) findViewById(R.id.et_input_pswd);
        mPswdAginET = (EditText) findViewById(R.id.et_input_pswd_agin);

        findViewById(R.id.email_sign_in_button).setOnClickListener(this);
    }

    /**
     * Fills the fields sent later with the new password; getStringExtra leaves a field null when
     * its key is absent.
     */
    private void initData(Intent it) {
        mUserName = it.getStringExtra("member_name");
        mPhoneNumber = it.getStringExtra("member_number");
    }

    private void initTitleView() {
        // mTitleLayout is inherited from BaseActivity; its back arrow just closes this screen.
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("重置密码");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Checks run in this order and stop at the first failure with a toast: empty new password,
        // pattern mismatch, empty confirmation, then unequal values. Every comparison uses trimmed
        // text, so leading and trailing spaces neither count toward the length nor get sent.
        if (TextUtils.isEmpty(mPswdET.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入新密码");
            return;
        } else if (!mPattern.matcher(mPswdET.getText().toString().trim()).matches()) {
            ToastUtil.showToast(this, "密码由6-16位字符组成，要求数字、字母和符号两种以上组合");
            return;
        } else if (TextUtils.isEmpty(mPswdAginET.getText().toString().trim())) {
            ToastUtil.showToast(this, "请再次输入新密码");
            return;
        } else if (!mPswdET.getText().toString().trim().equals(mPswdAginET.getText().toString().trim())) {
            ToastUtil.showToast(this, "输入密码不一致");
            return;
        }

        resetPswd(mPswdET.getText().toString().trim(), mPswdAginET.getText().toString().trim());
    }

    private void resetPswd(String pswd, String confirmPswd) {
        try {
            // The proxy call dispatches the request with uploadHandler as its callback, and the
            // progress indicator is shown afterwards. Any exception thrown while building or
            // sending is reported to StatisticsManager and closes the indicator with a failure
            // message.
            RpcFramework.produce(ServiceApi.class, new JsonHandler(CommonMsgBean.class), uploadHandler)
                    .resetPswd(mUserName, mPhoneNumber, pswd, confirmPswd);
            this.showProgress("提交数据...", false);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            this.closeProgress("提交失败", 2000);
        }
    }

    UI_Handler<JsonResponse> uploadHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            ResetPswdActivity.this.closeProgress("提交失败", 2000);
        }

        @Override
        public void onResponse(JsonResponse jsonResponse) {
            // Success needs both a successful JsonResponse and a CommonMsgBean status of 1. Any
            // other status shows the contact-support failure text, and an unsuccessful response
            // shows the plain failure text.
            if (jsonResponse.isSuccess()) {
                CommonMsgBean bean = (CommonMsgBean) jsonResponse.jsonBean;
                if (bean.getStatus() == 1) {
                    ResetPswdActivity.this.closeProgress("", 0);
                    new AlertDialog(ResetPswdActivity.this).builder()
                            .setMsg("恭喜！重置密码成功！")
                            .setPositiveButton("去登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }).show();
                } else {
                    ResetPswdActivity.this.closeProgress("提交失败,请联系客服", 2000);
                }
            } else {
                ResetPswdActivity.this.closeProgress("提交失败", 2000);
            }
        }
    };
}
