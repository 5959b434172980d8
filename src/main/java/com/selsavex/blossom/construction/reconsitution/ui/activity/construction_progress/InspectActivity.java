/*
 * Shows the inspection page. It gives the toolbar a back control and a title from a string
 * resource, then shows the fragment from InspectFragment.getInstance in the common layout.
 * getCallingIntent carries the project, stage and node identifiers and names as five string
 * extras. The activity reads none of them and builds no presenter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.InspectFragment;

public class InspectActivity extends BaseActivity {
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setToolbarBackView();
        setToolbarTitle(R.string.InspectActivity_title);
        showFragment(InspectFragment.getInstance());

    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }


    /**
     * Each value goes under its own key, and null arguments are stored as null extras. The keys
     * must match the reading side exactly.
     */
    public static Intent getCallingIntent(Context context, String projectId,String stageId, String stageName,String nodeId,String nodeName) {
        Intent intent = new Intent(context, InspectActivity.class);
        intent.putExtra("intent.extra.project.id",projectId);
        intent.putExtra("intent.extra.stage.id",stageId);
        intent.putExtra("intent.extra.stage.name",stageName);
        intent.putExtra("intent.extra.node.id",nodeId);
        intent.putExtra("intent.extra.node.name",nodeName);
        return intent;
    }
}
