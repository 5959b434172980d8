/*
 * Hosts the contract-file screen: it sets up a back-enabled toolbar with a title and shows a
 * GetContractFileFragment in the common layout, using no presenter of its own.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

public class GetContractFileActivity extends BaseActivity{


    /**
     * The extra key "customerId" must match the key that GetContractFileFragment reads in
     * initData.
     */
    public static Intent getCallIntent(Context context, String customerId) {
        Intent intent = new Intent(context, GetContractFileActivity.class);
        intent.putExtra("customerId", customerId);
        return intent;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView, Bundle bundle) {
        super.initView(contentView, bundle);
        setToolbarLineGone();
        setToolbarBackView();
        setToolbarTitle(R.string.title_activity_contract_file);
        // A new fragment is shown on each initView call. The fragment gets the customer id through
        // the intent passed to its initData, not through arguments set here.
        showFragment(new GetContractFileFragment());
    }
}
