/*
 * Hosts the screen that creates or updates an inspection service agreement. Callers build the
 * launch Intent with one of the two getCallIntent factories, and initView sets up the toolbar and
 * shows CreateUpIspectSerAgrFragment inside the common layout. The activity has no presenter of
 * its own, since buildPresenter returns null and the fragment does the work.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.inspect_contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

public class CreateUpInspectServiceAgreementActivity extends BaseActivity {

    /**
     * Redo launch: this Intent carries the customer id plus the is_redo and redo_reason extras. It
     * sets no serviceType, so the fragment reads 0 and neither service layout branch runs.
     */
    public static Intent getCallIntent(Context context, String customerId, boolean redo, String redoReason) {
        Intent intent = new Intent(context, CreateUpInspectServiceAgreementActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("is_redo", redo);
        intent.putExtra("redo_reason", redoReason);
        return intent;
    }

    public static Intent getCallIntent(Context context, String customerId, int type) {
        Intent intent = new Intent(context, CreateUpInspectServiceAgreementActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("serviceType", type);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setToolbarLineGone();
        setToolbarBackView();
        setToolbarTitle(R.string.title_activity_create_update_inspect_ser_agr);
        showFragment(new CreateUpIspectSerAgrFragment());
    }


    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }
}
