/*
 * Screen shell that hosts InspectSerChargeFragment inside the shared common layout. getCallIntent
 * packs the customer id and an origin code as extras, and initView sets up the toolbar before
 * attaching the fragment. The activity builds no presenter of its own.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

public class InspectServiceChargeActivity extends BaseActivity {

    /**
     * The "customerId" and "from" keys are the same names the service-charge presenter's
     * launchPage reads from its ParameterMap.
     */
    public static Intent getCallIntent(Context context, String customerId, int from) {
        Intent intent = new Intent(context, InspectServiceChargeActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("from", from);
        return intent;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setToolbarLineGone();
        setToolbarBackView();
        setToolbarTitle(R.string.title_activity_inspect_ser_charge);
        showFragment(new InspectSerChargeFragment());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Null means the activity has no presenter; the work of this screen sits in the hosted
        // fragment's side.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
