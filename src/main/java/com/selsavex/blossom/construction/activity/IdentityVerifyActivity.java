/*
 * Lets the user check member status by phone number before taking an order for the current
 * project. The phone field is prefilled from the current project, checked against a phone pattern
 * on submit, and then sent with the project's customer id to the identity check call. The shared
 * uiHandler reads the reply. A member goes on to the success screen, and anyone else goes to
 * registration. The "action_key" code from the launching intent is passed on unchanged either way.
 * Failed calls close the progress dialog with a failure message for 2000 ms.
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
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.common.widget.CustomerTitleBar;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.utils.java.MatcherUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonBean;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.IdentityResultBean;
import com.selsavex.blossom.modle.imple.ProjectBean;

/**
 * 会员身份验证
 */
public class IdentityVerifyActivity extends BaseActivity implements View.OnClickListener {

    private EditText mPhoneNumberEt;
    private ProjectBean currentProjectBean;
    /**
     * Code read from the "action_key" extra, -1 when absent; this screen only forwards it to the
     * next one.
     */
    private int mAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAction = getIntent().getIntExtra("action_key", -1);
        setContentView(R.layout.activity_identity_verify);
        initTitleView();

        // Project taken from the app singleton; it fills the title bar, the phone prefill and the
        // customer id of the request, and its getters are called without a null check.
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();

        CustomerTitleBar projectTitleBar = (CustomerTitleBar) findViewById(R.id.view_customer_bar);
        projectTitleBar.setData(currentProjectBean);

        mPhoneNumberEt = (EditText) findViewById(R.id.et_phone_number);

        // A null or empty project phone becomes "", so the field starts blank.
        String phoneNumber = TextUtils.isEmpty(currentProjectBean.getPhone()) ? "" : currentProjectBean.getPhone();
        mPhoneNumberEt.setText(phoneNumber);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("工程开单");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed before matching, and identityVerify receives that same trimmed
        // value.
        if (!MatcherUtils.isMatchPattern(mPhoneNumberEt.getText().toString().trim(), MatcherUtils.PATTERN_PHONE)) {
            ToastUtil.showToast(this, "请输入有效手机号码");
        } else {
            identityVerify(mPhoneNumberEt.getText().toString().trim());
        }
    }

    private void identityVerify(String phoneNumber) {
        try {
            // JsonHandler parses the reply into IdentityResultBean, which is the type onResponse
            // later casts jsonBean to.
            ServiceApi api = RpcFramework.produce(ServiceApi.class, new JsonHandler(IdentityResultBean.class), uiHandler);
            api.identityVerify(phoneNumber, currentProjectBean.getCustomer_id());
            // Progress is shown after the call is issued; both callbacks and the catch block close
            // it.
            showProgress("正在验证...", false);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("验证失败", 2000);
        }
    }

    /**
     * Initialised with the instance, before onCreate runs, so it already exists when
     * identityVerify passes it to RpcFramework.
     */
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            closeProgress("验证失败", 2000);
        }

        @Override
        public void onResponse(JsonResponse response) {
            JsonBean jsonBean = response.jsonBean;
            if (response.isSuccess()) {
                // Success closes progress with no text and no delay, so the next screen opens at
                // once.
                closeProgress("", 0);
                IdentityResultBean bean = (IdentityResultBean) jsonBean;
                //1 是会员
                if (bean.getIs_have() == 1) {
                    Intent intent = new Intent(IdentityVerifyActivity.this, IdentityVerifySuccessActivity.class);
                    intent.putExtra("member_name", bean.getReal_name());
                    intent.putExtra("member_number", bean.getCard_num());
                    intent.putExtra("hit_msg","恭喜！验证通过！");
                    intent.putExtra("action_key",mAction);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(IdentityVerifyActivity.this, RegisterActivity.class);
                    // The phone is read again from the field, trimmed, so registration gets what
                    // was actually submitted.
                    intent.putExtra("phone_number", mPhoneNumberEt.getText().toString().trim());
                    intent.putExtra("action_key",mAction);
                    startActivity(intent);
                }
                // Both branches finish this screen, so back from the next screen skips it.
                finish();
            } else {
                // A reply that is not a success shows the same failure message as a network error.
                closeProgress("验证失败", 2000);
            }
        }
    };

}
