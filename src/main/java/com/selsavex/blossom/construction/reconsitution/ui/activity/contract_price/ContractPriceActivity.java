/*
 * Screen that hosts ContractPriceFragment under a toolbar titled "合同报价" with a back button and no
 * divider line. getCallingIntent stores the project and quotation ids as extras; the activity
 * itself does not read them.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.contract_price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.contract_price.ContractPriceFragment;

public class ContractPriceActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context, String projectId, String quotationId) {
        Intent intent = new Intent(context, ContractPriceActivity.class);
        // The extra keys are plain string literals, so any reader has to use exactly the same
        // text.
        intent.putExtra("intent.extra.project.id", projectId);
        intent.putExtra("intent.extra.quotation.id", quotationId);
        return intent;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setToolbarLineGone();
        setToolbarBackView();
        setToolbarTitle("合同报价");
        showFragment(ContractPriceFragment.getInstance());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Returning null gives this activity no presenter of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
