/*
 * Verifies a phone number by SMS code to open membership for the current project's customer.
 * onGetCaptchaClick validates the phone, starts the countdown and requests a code, and uiHandler
 * handles the reply. When the reply carries an image captcha, it is shown, and the next code
 * request must send captchaId with the text the user typed. onClick validates the phone and code
 * and submits them through uploadHandler. On success it stores the phone on the current project
 * and opens IdentityVerifySuccessActivity, forwarding mAction.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.selsavex.blossom.construction.reconsitution.ui.view.captcha.CaptchaTextView;
import com.selsavex.blossom.construction.reconsitution.utils.android.BitmapUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.MatcherUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.selsavex.blossom.modle.JsonBean;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CaptchaReuslt;
import com.selsavex.blossom.modle.imple.IdentityResultBean;
import com.selsavex.blossom.modle.imple.ProjectBean;

/**
 * 注册登录界面
 */
public class RegisterActivity extends BaseActivity implements CaptchaTextView.OnGetCaptchaClickListener,
        View.OnClickListener {

    private EditText mPhoneNumberEt;
    private EditText mCaptchaEt;
    private CaptchaTextView mCaptchaView;
    /**
     * Supplies the customer id for both requests, and receives the verified phone after success.
     */
    private ProjectBean currentProjectBean;
    /**
     * Taken from "action_key", or -1 when absent, and passed on unchanged to the success screen.
     */
    private int mAction;
    private View view_line;
    private EditText image_captcha_edit;//验证码输入框
    private ImageView image_captcha_iv;//验证码图像
    private LinearLayout layout_image_captcha;
    /**
     * Set when the server returns an image captcha, and sent with the next code request.
     */
    private String captchaId;//图形验证码ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAction = getIntent().getIntExtra("action_key", -1);
        setContentView(R.layout.activity_register);
        initTitleView();
        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();
        CustomerTitleBar titleBar = (CustomerTitleBar) findViewById(R.id.view_customer_bar);
        titleBar.setData(currentProjectBean);
        mPhoneNumberEt = (EditText) findViewById(R.id.et_phone_number);
        mCaptchaEt = (EditText) findViewById(R.id.et_captcha);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        mCaptchaView = (CaptchaTextView) findViewById(R.id.view_get_captcha);
        mCaptchaView.setOnGetCaptchaClickListener(this);

        Intent intent = getIntent();
        // A missing or empty extra leaves the phone field blank.
        mPhoneNumberEt.setText(TextUtils.isEmpty(intent.getStringExtra("phone_number")) ? "" : intent
                .getStringExtra("phone_number"));

        view_line = findViewById(R.id.view_line);
        image_captcha_edit = (EditText) findViewById(R.id.image_captcha_edit);
        image_captcha_iv = (ImageView) findViewById(R.id.image_captcha_iv);
        layout_image_captcha = (LinearLayout) findViewById(R.id.layout_image_captcha);
    }

    private void initTitleView() {
        mTitleLayout = (TitleBarLayout) findViewById(R.id.titlebarLayout);
        mTitleLayout.setTitle("工程开单");
        mTitleLayout.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });
    }

    @Override
    public void onGetCaptchaClick() {
        String phoneNumber = mPhoneNumberEt.getText().toString().trim();
        if (!MatcherUtils.isMatchPattern(phoneNumber, MatcherUtils.PATTERN_PHONE)) {
            ToastUtil.showToast(this, "请输入有效手机号码");
            return;
        }

        // The countdown starts before the image captcha check. It is reset on a blank entry so the
        // button can be used again.
        mCaptchaView.startCountdown();
        // The panel is visible only after a reply that carried an image captcha, so its code must
        // accompany this request.
        if (layout_image_captcha.getVisibility() == View.VISIBLE) {
            String captcha = image_captcha_edit.getText().toString().trim();// 图形验证码
            if (TextUtils.isEmpty(captcha)) {
                ToastUtil.showToast(this, "请输入图形验证码");
                mCaptchaView.resetInitState();
                return;
            }
            onGetCaptcha(mPhoneNumberEt.getText().toString().trim(), captchaId, image_captcha_edit.getText().toString()
                    .trim());
        } else {
            // Without an image captcha, both captcha arguments are sent as empty strings.
            onGetCaptcha(mPhoneNumberEt.getText().toString().trim(), "", "");
        }
    }

    @Override
    public void onClick(View v) {
        if (!MatcherUtils.isMatchPattern(mPhoneNumberEt.getText().toString().trim(), MatcherUtils.PATTERN_PHONE)) {
            ToastUtil.showToast(this, "请输入有效手机号码");
            return;
        }

        if (TextUtils.isEmpty(mCaptchaEt.getText().toString().trim())) {
            ToastUtil.showToast(this, "请输入验证码");
            return;
        }
        uploadCaptcha(mPhoneNumberEt.getText().toString().trim(), mCaptchaEt.getText().toString().trim());
    }

    private void onGetCaptcha(String phone_number, String captcha_id, String image_captcha) {
        try {
            ServiceApi sApi = RpcFramework.produce(ServiceApi.class, new JsonHandler(CaptchaReuslt.class), uiHandler);
            sApi.getCaptcha(phone_number, currentProjectBean.getCustomer_id(), captcha_id, image_captcha);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            // If building or sending the request throws, the countdown is reset so the user can
            // retry.
            ToastUtil.showToast(this, "发送验证码失败");
            mCaptchaView.resetInitState();
        }
    }

    private void uploadCaptcha(String phone_number, String captcha) {
        try {
            ServiceApi sApi = RpcFramework.produce(ServiceApi.class, new JsonHandler(IdentityResultBean.class),
                    uploadHandler);
            sApi.uploadCaptcha(phone_number, currentProjectBean.getCustomer_id(), captcha);
            // The progress is shown only after the request was issued, and uploadHandler closes
            // it.
            showProgress("提交数据...", false);
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsManager.getInstance().sendException(e);
            closeProgress("开通失败", 2000L);
        }
    }

    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            ToastUtil.showToast(RegisterActivity.this, "发送验证码失败");
            mCaptchaView.resetInitState();
        }

        @Override
        public void onResponse(JsonResponse response) {
            // Every reply first hides the image captcha panel. It is shown again only when this
            // reply carries a new captcha, and otherwise the countdown keeps running.
            view_line.setVisibility(View.GONE);
            layout_image_captcha.setVisibility(View.GONE);

            if (response.isSuccess()) {
                CaptchaReuslt bean = (CaptchaReuslt) response.jsonBean;
                // Needs status 1 and a non-empty captcha image and id before switching to image
                // captcha mode.
                if (bean != null && bean.getStatus() == 1 && bean.getResult() != null
                        && !TextUtils.isEmpty(bean.getResult().getCaptcha())
                        && !TextUtils.isEmpty(bean.getResult().getCaptcha_id())) {
                    captchaId = bean.getResult().getCaptcha_id();
                    view_line.setVisibility(View.VISIBLE);
                    layout_image_captcha.setVisibility(View.VISIBLE);
                    // The captcha arrives as Base64 text and is decoded into a bitmap for display.
                    image_captcha_iv.setImageBitmap(BitmapUtils
                            .decodeBase64ToBitmap(bean.getResult().getCaptcha()));
                    // Resets the countdown so the user can request again after typing the image
                    // code.
                    mCaptchaView.resetInitState();
                }
            } else {
                ToastUtil.showToast(RegisterActivity.this, "发送验证码失败");
                mCaptchaView.resetInitState();
            }

        }
    };

    UI_Handler<JsonResponse> uploadHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            closeProgress("开通失败", 2000L);
        }

        @Override
        public void onResponse(JsonResponse response) {
            JsonBean jsonBean = response.jsonBean;
            if (response.isSuccess()) {
                IdentityResultBean bean = (IdentityResultBean) jsonBean;
                // Only is_have equal to 1 counts as opened. Any other value shows the
                // contact-support failure message.
                if (bean.getIs_have() == 1) {
                    // Closes the progress at once with no message, because the success screen
                    // follows.
                    closeProgress("", 0L);
                    // The verified mobile is written onto the current project, and the project is
                    // saved back to the app before moving on.
                    currentProjectBean.setPhone(bean.getMobile());
                    ConstructApp.getInstance().setCurrProjectInfo(currentProjectBean);
                    Intent intent = new Intent(RegisterActivity.this, IdentityVerifySuccessActivity.class);
                    intent.putExtra("member_name", bean.getReal_name());
                    intent.putExtra("member_number", bean.getCard_num());
                    intent.putExtra("hit_msg", "恭喜！您已成功开通示例会员！");
                    intent.putExtra("action_key", mAction);
                    RegisterActivity.this.startActivity(intent);
                    RegisterActivity.this.finish();
                } else {
                    closeProgress("开通失败,请联系客服", 2000L);
                }
            } else {
                closeProgress("开通失败", 2000L);
            }
        }
    };

}
