/*
 * Shows the construction schedule page using the common layout, a back control, no toolbar line
 * and the fixed title 施工排期. It displays a new ProjectInfoFragment imported from the
 * com.selsavex.blossom.construction.fragment package, a different class from the one
 * ConstrInfoActivity shows. It has no intent factory and reads no extras.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.fragment.ProjectInfoFragment;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

/**
 * type: com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress
 * description: 施工排期
 */

public class ConstrScheduleActivity extends BaseActivity {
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
        setToolbarBackView();
        setToolbarLineGone();
        setToolbarTitle("施工排期");
        showFragment(new ProjectInfoFragment());
    }
}
