/*
 * Screen for changing the password. onCreate binds the three text fields and the title bar back
 * button, and onClick sends the submit view to submit(). submit() checks the fields in a fixed
 * order and either focuses the first bad field or posts the change through the RPC service. The
 * shared uiHandler receives the result, closes the progress display with a message, and finishes
 * the activity only on success.
 */
package com.selsavex.blossom.construction.activity;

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
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CommonResBean;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fields for the old password, the new password and its confirmation.
     */
    EditText old_psw, new_psw, sure_psw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("修改密码");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        old_psw = (EditText) findViewById(R.id.old_psw);
        new_psw = (EditText) findViewById(R.id.new_psw);
        sure_psw = (EditText) findViewById(R.id.sure_psw);
    }

    /**
     * Checks stop at the first failure, so only one field is marked; for example, if the old
     * password is filled and the new one is empty, only new_psw shows an error, it gets focus, and
     * no request is sent.
     */
    private void submit() {
        // Reset errors.
        old_psw.setError(null);
        new_psw.setError(null);
        sure_psw.setError(null);

        // Store values at the time of the submit attempt.
        String old_psw_ = old_psw.getText().toString();
        String new_psw_ = new_psw.getText().toString();
        String sure_psw_ = sure_psw.getText().toString();

        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(old_psw_)) {
            old_psw.setError("请输入有效旧密码");
            focusView = old_psw;
            cancel = true;
        } else if (TextUtils.isEmpty(new_psw_)) {
            new_psw.setError("请输入有效新密码");
            focusView = new_psw;
            cancel = true;
        } else if (TextUtils.isEmpty(sure_psw_)) {
            sure_psw.setError("请输入有效确认密码");
            focusView = sure_psw;
            cancel = true;
        } else if (!new_psw_.equals(sure_psw_)) {
            sure_psw.setError("请确认与新密码一致");
            focusView = sure_psw;
            cancel = true;
        }
        // Every branch that sets cancel also sets focusView, so it is non-null here.
        if (cancel) {
            // There was an error; don't submit and focus the form field
            // with the error.
            focusView.requestFocus();
        } else {
            postChangePSW(old_psw_, new_psw_, sure_psw_);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:// 返回上一步
                finish();
                break;
            case R.id.submit:// 修改密码
                submit();
                break;
        }
    }

    /**
     * 修改密码
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        // A network or transport error shows the failure message for 1500 ms.
        @Override
        public void onErrorResponse(VolleyError error) {
            closeProgress("修改失败", 1500L);
        }

        @Override
        public void onResponse(JsonResponse response) {
            // The server's success flag decides the outcome; a rejected change shows the failure
            // message for longer than the success message does.
            if (response.isSuccess()) {
                closeProgress("修改成功", 1000L);
                finish();
            } else {
                closeProgress("修改失败", 1500L);
            }
        }
    };

    /**
     * The progress display is shown first so the handler's closeProgress has one to close; produce
     * builds a ServiceApi call whose reply JsonHandler parses as CommonResBean and delivers to
     * uiHandler.
     */
    public void postChangePSW(String oldPsw, String newPsw, String surePsw) {
        try {
            showProgress("修改密码...", false);
            RpcFramework.produce(ServiceApi.class, new JsonHandler(
                    CommonResBean.class), uiHandler).postChangePSW(oldPsw, newPsw, surePsw);
        } catch (Exception e) {
            // An exception while building or sending the request is printed and reported to
            // statistics.
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
        }
    }
}
