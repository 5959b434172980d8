/*
 * Shows a CheckInstallBillListFragment under a purple toolbar with a white title, a back icon and
 * no divider line. getCallingIntent packs a CustomerInfoModel under "intent.extra.constr.model",
 * the same key CheckPhotoActivity.getCallIntent uses, and this activity reads no extras itself.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.check_install;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_install.CheckInstallBillListFragment;

public class CheckInstallBillListActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context, CustomerInfoModel customerInfoModel) {

        Intent intent = new Intent(context, CheckInstallBillListActivity.class);
        intent.putExtra("intent.extra.constr.model",customerInfoModel);
        return intent;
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
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        showFragment(new CheckInstallBillListFragment());

        int purple = R.color.purple;
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(purple);

        setToolbarBackView(R.drawable.ic_back);

        setToolbarLineGone();

        // Unlike the detail screen, this title is fixed and does not depend on any extra.
        setToolbarTitle("验货安装单");
    }
}
