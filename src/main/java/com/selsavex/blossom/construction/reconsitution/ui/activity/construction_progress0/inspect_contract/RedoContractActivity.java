/*
 * Screen shell hosting RedoContractFragment in the shared common layout. getCallIntent stores the
 * customer id under "customerId", the same key RedoContractFragment.initData reads. initView
 * configures the toolbar before attaching the fragment.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

public class RedoContractActivity extends BaseActivity {

    public static Intent getCallIntent(Context context, String customerId) {
        Intent intent = new Intent(context, RedoContractActivity.class);
        intent.putExtra("customerId", customerId);
        return intent;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setToolbarLineGone();
        setToolbarBackView();
        setToolbarTitle(R.string.title_activity_redo_contract);
        showFragment(new RedoContractFragment());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // No activity-level presenter; the fragment builds its own RedoContractPresenterImpl.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
