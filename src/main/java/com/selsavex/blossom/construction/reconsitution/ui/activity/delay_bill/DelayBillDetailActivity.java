/*
 * Hosts DelayBillDetailFragment under a white-on-purple toolbar titled "延期单". getCallingIntent
 * stores the bill id as an int extra and the project id as a string extra.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill.DelayBillDetailFragment;

public class DelayBillDetailActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context, int delayBillId, String projectId) {
        Intent intent = new Intent(context, DelayBillDetailActivity.class);
        // Stored as an int, so it has to be read with getIntExtra; getStringExtra on this key
        // would return null.
        intent.putExtra("intent.extra.DELAY_BILL_ID", delayBillId);
        intent.putExtra("intent.extra.project.id", projectId);
        return intent;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        showFragment(new DelayBillDetailFragment());
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
        setToolbarTitle("延期单");
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // No presenter is built for this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

}
