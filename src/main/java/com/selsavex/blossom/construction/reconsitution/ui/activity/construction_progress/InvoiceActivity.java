/*
 * Shows InvoiceFragment in the shared container layout under a toolbar that has a back control, a
 * title from a string resource and no divider line. The only extra that getCallingIntent supplies
 * is the customer model, under the same key used by the other construction-progress screens. This
 * class never reads it itself.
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
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.InvoiceFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.ResourceUtils;

public class InvoiceActivity extends BaseActivity  {

    /**
     * Only builds the Intent; the caller starts it. The key must match whatever reads the customer
     * model on the opened screen.
     */
    public static Intent getCallingIntent(Context context, CustomerInfoModel customerInfoModel) {
        Intent intent = new Intent(context, InvoiceActivity.class);
        intent.putExtra("intent.extra.customer.info.model", customerInfoModel);
        return intent;
    }

    @Override
    protected void initView(View namedView, Bundle savedInstanceState) {
        // The base setup runs first and the toolbar is adjusted afterwards, so these settings
        // apply on top of BaseActivity's defaults.
        super.initView(namedView, savedInstanceState);
        setToolbarBackView();
        setToolbarLineGone();
        setToolbarTitle(ResourceUtils.getString(R.string.InvoiceActivity_title));
        showFragment(InvoiceFragment.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }
}
