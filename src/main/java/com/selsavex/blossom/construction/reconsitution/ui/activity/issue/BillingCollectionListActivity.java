/*
 * Hosts the billing and collection list and keeps its toolbar title in step with the list: the
 * activity registers itself as the fragment's OnTotalCountListener, and each onTotalCount call
 * rebuilds the title through setTitleText. The title starts from a count of zero until the
 * fragment reports one.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.issue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.issue.BillingCollectionListFragment;

public class BillingCollectionListActivity extends BaseActivity implements BillingCollectionListFragment.OnTotalCountListener {

    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent(context,BillingCollectionListActivity.class);
        return intent;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        BillingCollectionListFragment fragment = BillingCollectionListFragment.getInstance();
        // The listener is set before the fragment is shown, so any count reported once the
        // fragment starts reaches the activity.
        fragment.setOnTotalCountListener(this);
        showFragment(fragment);
        setTitleText(0);
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    public void onTotalCount(int total) {
        setTitleText(total);
    }

    /**
     * A count of 7 gives 开单收款(7); zero or a negative count gives the bare label with no brackets.
     */
    private void setTitleText(int total){
        String title;
        if (total > 0){
            title = "开单收款(" + total + ")";
        }else{
            title = "开单收款";
        }
        setToolbarTitle(title);
    }
}
