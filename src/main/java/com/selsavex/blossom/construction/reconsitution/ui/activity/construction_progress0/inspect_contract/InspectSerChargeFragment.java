/*
 * Shows the inspection service charge: the amount and phase due, the customer's phone, and two
 * sections that collapse. It also links to the contract file. The "get money" button asks the
 * presenter to create a bill for the customer, and goPay turns that bill into a cashier request
 * that opens in a web view, then closes this screen. showProjectInfo and goPay are the presenter's
 * callbacks into this view. The customer id read in initData feeds the launch parameters, the
 * contract link and the payment request.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.wallet.CashierInfoReslut;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.BillingRes;
import com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract.model.PaymentRes;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.PageReqFragment;
import com.selsavex.blossom.construction.reconsitution.ui.webview.WebViewActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.SettingItemEditArrow;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;
import com.selsavex.blossom.construction.reconsitution.utils.java.ParameterMap;

public class InspectSerChargeFragment extends PageReqFragment<InspectServiceChargeStructure.InspectServiceChargePresenter>
        implements InspectServiceChargeStructure.View {

    private String mCustomerId;
    /**
     * Defaults to 1001 when the intent has no "from" extra, and it is also passed on in the launch
     * parameters.
     */
    private int mFrom;
    private PaymentRes mPaymentRes;

    @BindView(R.id.layout_root)
    RelativeLayout mLayoutRoot;

    @BindView(R.id.layout_ensure_yezhu_complete_agr)
    RelativeLayout mLayoutEnsureContract;

    @BindView(R.id.layout_contract_content)
    LinearLayout mLayoutContractContent;

    @BindView(R.id.img_contract_arrow)
    ImageView mImgContractArrow;

    @BindView(R.id.layout_charge_info)
    RelativeLayout mLayoutChargeInfo;

    @BindView(R.id.img_charge_arrow)
    ImageView mImgChargeArrow;

    @BindView(R.id.layout_charge_content)
    LinearLayout mLayoutChargeContent;

    @BindView(R.id.layout_view_contract)
    RelativeLayout mLayoutViewContract;

    @BindView(R.id.text_amount_payable_value)
    TextView mTextAmountPayable;

    @BindView(R.id.img_qijiaapp_qrcode)
    ImageView mQrCode;

    @BindView(R.id.text_warn_phone_login)
    TextView mTextPhoneLogin;

    @BindView(R.id.settingItem_payable_phase)
    SettingItemEditArrow mItemPayablePhase;

    @BindView(R.id.settingItem_amount_received)
    SettingItemEditArrow mItemAmountReceived;

    @BindView(R.id.btn_get_money)
    Button mBtnGetMoney;


    /**
     * Only btn_get_money is wired here. A tap asks the presenter to post a result for the current
     * customer, and that is expected to lead back into goPay.
     */
    @OnClick({R.id.btn_get_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_money:
                mPersenter.postResult(mCustomerId);

                break;
        }
    }

    @Override
    protected InspectServiceChargeStructure.InspectServiceChargePresenterImpl buildPresenter() {
        return new InspectServiceChargeStructure.InspectServiceChargePresenterImpl();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerId = intent.getStringExtra("customerId");
        mFrom = intent.getIntExtra("from", 1001);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // When mFrom is 1002, the whole root layout is hidden while the rest of the setup still
        // runs.
        if (mFrom == 1002) {
            mLayoutRoot.setVisibility(View.GONE);
        }
        // The down arrow marks an open section, so both sections start out shown with down arrows.
        mImgContractArrow.setBackgroundResource(R.drawable.black_down_arrow);
        mImgChargeArrow.setBackgroundResource(R.drawable.black_down_arrow);
        /*设置协议书的事件*/
        mLayoutEnsureContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the section's visibility and swaps the arrow to match, with the
                // up arrow for collapsed and the down arrow for expanded. The charge section below
                // follows the same rule.
                if (mLayoutContractContent.getVisibility() == View.VISIBLE) {
                    mLayoutContractContent.setVisibility(View.GONE);
                    mImgContractArrow.setBackgroundResource(R.drawable.black_up_arrow);
                } else {
                    mLayoutContractContent.setVisibility(View.VISIBLE);
                    mImgContractArrow.setBackgroundResource(R.drawable.black_down_arrow);
                }
            }
        });

        mLayoutChargeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLayoutChargeContent.getVisibility() == View.VISIBLE) {
                    mLayoutChargeContent.setVisibility(View.GONE);
                    mImgChargeArrow.setBackgroundResource(R.drawable.black_up_arrow);
                } else {
                    mLayoutChargeContent.setVisibility(View.VISIBLE);
                    mImgChargeArrow.setBackgroundResource(R.drawable.black_down_arrow);
                }
            }
        });

        mLayoutViewContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contract-file screen for the same customer id, which
                // GetContractFileActivity carries as its "customerId" extra.
                NaviUtils.naviToGetContractFile(getContext(), mCustomerId);
            }
        });
    }

    @Override
    public ParameterMap getLaunchPageParameter() {
        ParameterMap parameterMap = new ParameterMap();
        parameterMap.put("customerId", mCustomerId);
        parameterMap.put("from", mFrom);
        return parameterMap;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspect_service_charge;
    }

    @Override
    public void showProjectInfo(PaymentRes info) {
        // A null response leaves the views unchanged.
        if (info != null) {
            mTextPhoneLogin.setText(getString(R.string.warn_use_phone_login_qijiaapp, info.getCustomer_phone()));
            mItemPayablePhase.setDescriptionText(info.getPayable_phase());
            // The amount is shown twice: once as plain text in the row, and once with the "元" unit
            // appended in the header field.
            mItemAmountReceived.setDescriptionText(info.getPayable_amount() + "");

            mTextAmountPayable.setText(info.getPayable_amount() + "元");
        }
    }


    @Override
    public void goPay(BillingRes res) {

        if (res != null) {
            CashierInfoReslut reslut = new CashierInfoReslut();
            reslut.setSyt_url(res.getTodo_url());
            reslut.setSyt_method(res.getTodo_method());
            reslut.setSyt_content_type(res.getTodo_content_type());
            reslut.setSyt_body(res.getTodo_param());
            WebViewActivity.openQjCashierDesk(getContext(), reslut);
            // The hosting activity is finished right after the cashier opens, so going back from
            // the cashier does not return to this charge screen.
            finishActivity();
        }
    }
}
