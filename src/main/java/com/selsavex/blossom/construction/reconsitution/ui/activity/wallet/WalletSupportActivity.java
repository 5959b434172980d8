/*
 * Screen that hosts WalletSupportFragment in the shared common layout, with a titled toolbar and a
 * back button. Its presenter comes from a Dagger component, and callers build its launch Intent
 * through getCallingIntent.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.wallet.DaggerWalletSupportComponent;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.wallet.WalletSupportFragment;

public class WalletSupportActivity extends BaseActivity {
    /**
     * Stores the customer model under the key "intent.extra.customer.info.model", so whatever
     * reads it must use the same key.
     */
    public static Intent getCallingIntent(Context context, CustomerInfoModel customerInfoModel) {
        Intent intent = new Intent(context, WalletSupportActivity.class);
        intent.putExtra("intent.extra.customer.info.model", customerInfoModel);
        return intent;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Builds a new component on each call and takes its presenter from it.
        return DaggerWalletSupportComponent.create().getPresenter();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setToolbarTitle(R.string.wallet_support_activity_title);
        setToolbarBackView();
        // The fragment is created with no arguments, so it does not receive the customer model
        // through this call.
        showFragment(WalletSupportFragment.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
