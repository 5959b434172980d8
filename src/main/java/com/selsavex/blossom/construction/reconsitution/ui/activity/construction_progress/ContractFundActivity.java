/*
 * Shows the contract payments page using the common layout, a back control, no toolbar line and
 * the fixed title 合同款项. It displays the fragment returned by ContractFundFragment.getInstance. No
 * presenter is built, and the activity reads no extras.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.ContractFundFragment;

/**
 * type: com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress
 * description:合同页面
 */

public class ContractFundActivity extends BaseActivity {

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setToolbarBackView();
        setToolbarLineGone();
        setToolbarTitle("合同款项");
        showFragment(ContractFundFragment.getInstance());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    /**
     * Puts the customer model under the shared customer key. getInstance takes no parameters, so
     * the model does not reach the fragment through it; any reader has to take it from this
     * intent.
     */
    public static Intent getCallingIntent(Context context, CustomerInfoModel customerInfoModel) {
        Intent intent = new Intent(context, ContractFundActivity.class);
        intent.putExtra("intent.extra.customer.info.model", customerInfoModel);
        return intent;
    }

}
