/*
 * Opens a project keyword search screen. getCallingIntent builds a plain intent with no extras,
 * and initView fills the shared common layout with the keyword search fragment under a toolbar
 * with a back control and a fixed title. The class holds no state of its own.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.project_search.ProjectKeywordSearchFragment;

public class ProjectKeywordSearchActivity extends BaseActivity {

    /**
     * No extras are needed, so any context can start the screen with this intent.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ProjectKeywordSearchActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        setToolbarBackView();
        setToolbarTitle("工程搜索");
        showFragment(ProjectKeywordSearchFragment.getInstance());
        setToolbarBackView();

    }


    @Override
    protected MvpPresenter buildPresenter() {
        // Returns null, so this activity supplies no presenter of its own.
        return null;
    }

}
