/*
 * Hosts DelayBillRecordListFragment under a white-on-purple toolbar titled "延期记录" with no divider
 * line. getCallingIntent stores a CustomerInfoModel under "intent.extra.constr.model", and the
 * activity itself does not read that extra.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill.DelayBillRecordListFragment;

public class DelayBillRecordListActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context, CustomerInfoModel customerInfoModel) {
        Intent intent = new Intent(context, DelayBillRecordListActivity.class);
        intent.putExtra("intent.extra.constr.model", customerInfoModel);
        return intent;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // A fresh fragment is made each time, and the activity passes it no arguments directly.
        showFragment(new DelayBillRecordListFragment());
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
        setToolbarTitle("延期记录");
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
