/*
 * Hosts the process photo fragment in the shared container layout, with a toolbar back arrow. Like
 * the inspection photo screen, it posts a ConstrProgressRefreshEvent with the project and stage
 * ids on every exit. getCallingIntent writes the project, stage and process ids. initData keeps
 * only the first two in fields, because the refresh event is all they are used for here.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.ProcessTakePhotoFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

/**
 * 拍照
 */
public class ProcessTakePhotoActivity extends BaseActivity {

    private String mProjectId;
    private String mStageId;

    /**
     * Returns an unstarted Intent. The process id is attached under its own key but is not read
     * back by this activity.
     */
    public static Intent getCallingIntent(Context context, String projectId, String stageId, String processId) {
        Intent intent = new Intent(context, ProcessTakePhotoActivity.class);
        intent.putExtra("intent.extra.project.id", projectId);
        intent.putExtra("intent.extra.stage.id", stageId);
        intent.putExtra("intent.extra.process.id", processId);
        return intent;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mProjectId = intent.getStringExtra("intent.extra.project.id");
        mStageId = intent.getStringExtra("intent.extra.stage.id");
    }


    @Override
    protected void initView(View namedView, Bundle savedInstanceState) {
        // Routing the arrow through onBackPressed means that the toolbar exit and the system back
        // key share one path, and so both post the refresh event.
        setToolbarTitle(R.string.ProcessTakePhotoActivity_title);
        setToolbarLeft(R.drawable.ic_back, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick(View v) {
                onBackPressed();
            }
        });
        showFragment(ProcessTakePhotoFragment.getInstance());
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed so that listeners refresh the stage's progress as this
        // screen closes. The ids are null if the intent lacked them.
        new ConstrProgressRefreshEvent(mProjectId, mStageId).post();
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }
}
