/*
 * Opens a construction-site search screen in the common layout, with a back control, a fixed title
 * and the search fragment. getCallingIntent attaches a ProjectFilterModel under the same extra key
 * that ProjectListActivity uses, but this class never reads it back. The fragment is created
 * through getInstance with no arguments.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.project_search.ProjectSearchFragment;

public class ProjectSearchActivity extends BaseActivity {

    /**
     * A null filterModel is stored as given; nothing in this class checks it.
     */
    public static Intent getCallingIntent(Context context, ProjectFilterModel filterModel) {
        Intent intent = new Intent(context, ProjectSearchActivity.class);
        intent.putExtra("intent.extra.project.filter.data", filterModel);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        setToolbarBackView();
        // The title text is fixed here rather than taken from the filter model.
        setToolbarTitle("工地搜索");
        showFragment(ProjectSearchFragment.getInstance());
        setToolbarBackView();

    }


    @Override
    protected MvpPresenter buildPresenter() {
        // Returns null, so this activity supplies no presenter of its own.
        return null;
    }

}
