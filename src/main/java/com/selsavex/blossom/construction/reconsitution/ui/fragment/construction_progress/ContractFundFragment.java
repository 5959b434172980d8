/*
 * Hosts two tabs, contracts and funds, for one customer taken from the host activity's intent.
 * initData reads the customer model, and initView fills the customer header and builds both child
 * fragments from the project id. The contract tab is shown first, and the radio group switches
 * between the two. No presenter is used.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;
import com.selsavex.blossom.construction.reconsitution.ui.view.customer.CustomerInfoView;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

/**
 * 合同 基金 Fragment
 *
 */

public class ContractFundFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.customer_info_view)
    CustomerInfoView mCustomerInfoView;
    @BindView(R.id.left_radio_btn)
    RadioButton mLeftRadioBtn;
    @BindView(R.id.right_radio_btn)
    RadioButton mRightRadioBtn;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    /**
     * Read in initData and required by initView; a missing extra makes initView throw on
     * getProjectId.
     */
    private CustomerInfoModel mCustomerInfoModel;

    /**
     * Both child fragments are built once in initView and reused for every switch.
     */
    private ContractFragment mContractFragment;
    private FundFragment mFundFragment;

    public static ContractFundFragment getInstance() {
        ContractFundFragment contractFundFragment = new ContractFundFragment();
        return contractFundFragment;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCustomerInfoModel = (CustomerInfoModel)
                intent.getSerializableExtra("intent.extra.customer.info.model");
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        mCustomerInfoView.setData(mCustomerInfoModel);

        // Both children get the same project id, and each reads it from its own arguments.
        mContractFragment = ContractFragment.getInstance(mCustomerInfoModel.getProjectId());
        mFundFragment = FundFragment.getInstance(mCustomerInfoModel.getProjectId());

        showFragment(mContractFragment);
        // The listener is attached after the first showFragment, so the first display is not a
        // checked-change callback.
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_fund;
    }

    /**
     * The left button passes the fund fragment and then the contract fragment, and the right
     * button passes the reverse. Any other id is ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.left_radio_btn) {
            LogUtils.d(mTag + " onCheckedChanged:left_radio_btn=" + mLeftRadioBtn.isChecked());
            switchContent(mFundFragment, mContractFragment, null);
        } else if (checkedId == R.id.right_radio_btn) {
            LogUtils.d(mTag + " onCheckedChanged:right_arrow=" + mRightRadioBtn.isChecked());
            switchContent(mContractFragment, mFundFragment, null);
        }
    }
}
