/*
 * Shows the result of a successful member check and leads the user to the next step. Name, card
 * number and a hint message come from intent extras, with null or empty values shown as blank. On
 * submit, action code 6 fetches cashier-desk data for the current project's customer. Its four syt
 * fields are then copied into a CashierInfoReslut and opened in WebViewActivity. Any other code
 * opens CreateReceiptActivity. Either way this screen finishes.
 */
package com.selsavex.blossom.construction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.error.VolleyError;
import com.android.volley.rpc.RpcFramework;
import com.android.volley.rpc.UI_Handler;
import com.selsavex.blossom.business.JsonHandler;
import com.selsavex.blossom.construction.BaseActivity;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.common.widget.CustomerTitleBar;
import com.selsavex.blossom.construction.common.widget.TitleBarLayout;
import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoReslut;
import com.selsavex.blossom.construction.reconsitution.ui.webview.WebViewActivity;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;
import com.selsavex.blossom.construction.service_api.ServiceApi;
import com.selsavex.blossom.modle.JsonResponse;
import com.selsavex.blossom.modle.imple.CashierDeskBean;
import com.selsavex.blossom.modle.imple.ProjectBean;

/**
 * 会员身份验证
 */
public class IdentityVerifySuccessActivity extends BaseActivity implements View.OnClickListener {

    private TextView mNameTv,mNumberTv,mHitMsg;
    private ProjectBean currentProjectBean;
    /**
     * Copied from the "action_key" extra, default -1; it decides where submit leads.
     */
    private int mAction;
    //会员姓名
    String mMemberName;
    //会员卡号
    String mMemberNumber;

    /**
     * Holds the cashier data copied from the last successful reply; it is built fresh on each
     * success.
     */
    CashierInfoReslut mCashierInfoReslut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAction = getIntent().getIntExtra("action_key", -1);
        setContentView(R.layout.activity_identity_verify_success);
        initTitleView();

        currentProjectBean = ConstructApp.getInstance().getCurrProjectInfo();

        CustomerTitleBar projectTitleBar = (CustomerTitleBar) findViewById(R.id.view_customer_bar);
        projectTitleBar.setData(currentProjectBean);

        findViewById(R.id.tv_submit).setOnClickListener(this);

        mNameTv = (TextView) findViewById(R.id.tv_name);
        mNumberTv = (TextView) findViewById(R.id.tv_number);
        mHitMsg = (TextView) findViewById(R.id.msg_hit);

        Intent intent = getIntent();
        // A missing or empty hint shows as blank text rather than null.
        mHitMsg.setText(TextUtils.isEmpty(intent.getStringExtra("hit_msg"))?"":intent.getStringExtra("hit_msg"));

        mMemberName = TextUtils.isEmpty(intent.getStringExtra("member_name"))?"":intent.getStringExtra("member_name");
        // The member name, or "" when absent, is followed by two spaces and fixed text.
        mNameTv.setText(mMemberName+"  示例会员卡号");

        mMemberNumber = TextUtils.isEmpty(intent.getStringExtra("member_number"))?"":intent.getStringExtra("member_number");
        mNumberTv.setText(mMemberNumber);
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
        // Only code 6 goes to the cashier desk; every other value, -1 included, opens the receipt
        // screen.
        if(mAction==6) {
            getCashierDesk();
        }else {
            startActivity(new Intent(IdentityVerifySuccessActivity.this, CreateReceiptActivity.class));
            // Finishing here means back from the receipt screen skips this screen.
            finish();
        }
    }
    /**
     * Unlike the verify call, this request shows no progress dialog first.
     */
    public void getCashierDesk() {
        try {
            ServiceApi api = RpcFramework.produce(ServiceApi.class, new JsonHandler(CashierDeskBean.class), uiHandler);
            // The customer id comes from the project loaded in onCreate.
            api.getCashierDeskReslut(currentProjectBean.getCustomer_id());
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while building or issuing the call only shows a toast.
            ToastUtils.show("获取收银台数据失败");
        }
    }
    UI_Handler<JsonResponse> uiHandler = new UI_Handler<JsonResponse>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            // Network errors switch the inherited progressLayout to its error state instead of
            // showing a toast.
            progressLayout.showError();
        }

        @Override
        public void onResponse(JsonResponse response) {
            if (response.isSuccess()) {
                CashierDeskBean result = (CashierDeskBean) response.jsonBean;
                // A successful reply whose result is null falls through to the failure toast
                // below.
                if (null != result.getResult()) {
                    mCashierInfoReslut = new CashierInfoReslut();
                    mCashierInfoReslut.setSyt_body(result.getResult().getSyt_body());
                    mCashierInfoReslut.setSyt_content_type(result.getResult().getSyt_content_type());
                    mCashierInfoReslut.setSyt_method(result.getResult().getSyt_method());
                    mCashierInfoReslut.setSyt_url(result.getResult().getSyt_url());
                    WebViewActivity.openQjCashierDesk(IdentityVerifySuccessActivity.this, mCashierInfoReslut);
                    finish();
                    // Return skips the failure toast once the web view has been opened.
                    return;
                }
            }
            // Reached when the reply is not a success or carries no result.
            ToastUtils.show("获取收银台数据失败");
        }
    };
}
