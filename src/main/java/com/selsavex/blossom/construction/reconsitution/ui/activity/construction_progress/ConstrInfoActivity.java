/*
 * Shows the site information page by placing a new ProjectInfoFragment in the common layout. The
 * toolbar gets a back control, no divider and the fixed title 工地信息. It has no presenter, and
 * getCallIntent passes the customer model under the shared customer key.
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
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.ProjectInfoFragment;

public class ConstrInfoActivity extends BaseActivity {
    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState){
        super.initView(contentView, savedInstanceState);
        showFragment(new ProjectInfoFragment());
        setToolbarBackView();
        setToolbarLineGone();
        setToolbarTitle("工地信息");
    }

    /**
     * The model goes in as a serializable extra under the same key
     * ConstructionProgressListActivity reads. A null model is stored as a null extra.
     */
    public static Intent getCallIntent(Context context, CustomerInfoModel customerInfoModel) {
        Intent intent = new Intent(context, ConstrInfoActivity.class);
        intent.putExtra("intent.extra.customer.info.model", customerInfoModel);
        return intent;
    }
}
