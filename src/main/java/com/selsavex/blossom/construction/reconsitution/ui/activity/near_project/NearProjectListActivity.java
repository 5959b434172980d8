/*
 * Hosts the list of nearby construction sites under way. The activity uses the shared common
 * layout, sets a titled toolbar with a back button and shows a new NearProjectListFragment, which
 * holds the list itself. It builds no presenter, and getCallingIntent starts it with no extras.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.near_project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.near_project.NearProjectListFragment;

/**
 * @instruction 附近在建工地-列表页
 */
public class NearProjectListActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setToolbarTitle(R.string.near_project_list_activity_title);
        setToolbarBackView();
        showFragment(new NearProjectListFragment());
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, NearProjectListActivity.class);
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }
}
