/*
 * Hosts a project list filtered by a ProjectFilterModel that callers pass in through
 * getCallingIntent as a serializable intent extra. initData reads the extra back into
 * mFilterModel. initView then uses that model for the toolbar title and to build the list
 * fragment, so initView depends on initData having run first. When the extra is absent, the
 * activity shows an error toast and finishes.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.project_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.main.project_list.ProjectFilterModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.main.ProjectListFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.ToastUtils;

public class ProjectListActivity extends BaseActivity {

    /**
     * Filter read from the launch intent; it stays null until initData runs.
     */
    private ProjectFilterModel mFilterModel;

    /**
     * The extra key must match the string read in initData, and the model travels as a
     * Serializable, which the cast on read relies on.
     */
    public static Intent getCallingIntent(Context context, ProjectFilterModel filterModel) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra("intent.extra.project.filter.data", filterModel);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mFilterModel = (ProjectFilterModel) intent.getSerializableExtra("intent.extra.project.filter.data");
        // A missing extra leaves nothing to list, so the user is told and the activity closes.
        if (null == mFilterModel) {
            ToastUtils.show("搜索工程条件错误");
            finish();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        setToolbarBackView();
        // The title comes from the filter's own display name, and the same model is handed to the
        // fragment, so both describe one query.
        setToolbarTitle(mFilterModel.getShowName());
        showFragment(ProjectListFragment.getInstance(mFilterModel));
        setToolbarBackView();

    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Returns null, so this activity supplies no presenter of its own.
        return null;
    }
}
