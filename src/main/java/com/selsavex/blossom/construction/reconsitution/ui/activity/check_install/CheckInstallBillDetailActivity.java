/*
 * Shows a CheckInstallBillDetailFragment under a purple toolbar with a white title, a back icon
 * and no divider line, titled by bill type. getCallingIntent stores the bill id and the type under
 * fixed extra keys, and initData reads only the type back into mType, which initView needs to pick
 * the title.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.check_install;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.check_install.CheckInstallBillDetailFragment;

public class CheckInstallBillDetailActivity extends BaseActivity {

    private String mType;

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    public static Intent getCallingIntent(Context context, String checkBillId, String checkBillType) {
        Intent intent = new Intent(context, CheckInstallBillDetailActivity.class);
        intent.putExtra("intent.extra.CHECK_INSTALL_BILL_ID", checkBillId);
        intent.putExtra("intent.extra.CHECK_INSTALL_BILL_TYPE", checkBillType);
        return intent;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mType = intent.getStringExtra("intent.extra.CHECK_INSTALL_BILL_TYPE");
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);


        showFragment(new CheckInstallBillDetailFragment());


        int purple = R.color.purple;
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(purple);


        setToolbarBackView(R.drawable.ic_back);

        setToolbarLineGone();

        // Calling equals on the literal means a null mType simply matches no branch; any type
        // other than these three leaves the toolbar title as this method found it.
        if ("验货单".equals(mType)) {
            setToolbarTitle("验货单清点");
        } else if ("安装单".equals(mType)){
            setToolbarTitle("安装单确认");
        } else  if ("自提单".equals(mType)) {
            setToolbarTitle("自提单详情");
        }
    }
}
