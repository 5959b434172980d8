/*
 * Hosts the delay application list fragment and listens to it for a total count. The toolbar title
 * shows that count. The activity is registered as the fragment's OnTotalCountListener, and each
 * reported count rewrites the title through setTitleText.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.delay_bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.delay_bill.DelayBillApplyListFragment;

public class DelayBillApplyListActivity extends BaseActivity implements DelayBillApplyListFragment.OnTotalCountListener {


    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, DelayBillApplyListActivity.class);
        return intent;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        DelayBillApplyListFragment delayBillApplyListFragment = DelayBillApplyListFragment.getInstance();
        // Registering here links fragment counts to onTotalCount and so to the title.
        delayBillApplyListFragment.setOnTotalCountListener(this);
        showFragment(delayBillApplyListFragment);
        // Starts at 0, which gives the plain title until the fragment reports a count.
        setTitleText(0);
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
    }

    private void setTitleText(int count) {
        // Example: count 5 gives "延期申请(5)"; count 0 or below gives "延期申请" with no brackets.
        setToolbarTitle(count > 0 ? "延期申请(" + count + ")" : "延期申请");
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
    public void onTotalCount(int count) {
        setTitleText(count);
    }

}
