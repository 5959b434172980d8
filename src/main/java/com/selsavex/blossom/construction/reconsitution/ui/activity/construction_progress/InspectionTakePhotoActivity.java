/*
 * Hosts the inspection photo fragment in the shared single-container layout and, whenever the user
 * leaves, posts a ConstrProgressRefreshEvent for the current project and stage. Callers either
 * build an Intent with getCallIntent or start the screen directly with one of two open overloads.
 * Each of these writes extras under fixed string keys. initData reads the project and stage ids
 * back. If a CustomerInfoModel extra is present, the project id is taken from that model instead.
 * The stage name and process model extras are written by every entry point but are not read by
 * this class.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.construction_progress.ConstrProcessModel;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.model.eventbus.ConstrProgressRefreshEvent;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.InspectionTakePhotoFragment;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

public class InspectionTakePhotoActivity extends BaseActivity{

    private String mProjectId;
    private String mStageId;
    private CustomerInfoModel mCustomerInfoModel;

    /**
     * Builds the same extras as the project-id open overload but returns the Intent unstarted, so
     * the caller can launch it, for example for a result. The key strings must match the ones
     * initData reads.
     */
    public static Intent getCallIntent(Context context, String projectId, String stageId, String stageName,
                                       ConstrProcessModel preStageModel)    {
        Intent intent = new Intent(context, InspectionTakePhotoActivity.class);
        intent.putExtra("intent.extra.project.id", projectId);
        intent.putExtra("intent.extra.stage.id", stageId);
        intent.putExtra("intent.extra.stage.name", stageName);
        intent.putExtra("intent.extra.process.model", preStageModel);
        return intent;
    }
    public static void open(Context context, String projectId, String stageId, String stageName,
                                       ConstrProcessModel preStageModel){
        Intent intent = new Intent(context, InspectionTakePhotoActivity.class);
        intent.putExtra("intent.extra.project.id", projectId);
        intent.putExtra("intent.extra.stage.id", stageId);
        intent.putExtra("intent.extra.stage.name", stageName);
        intent.putExtra("intent.extra.process.model", preStageModel);
        context.startActivity(intent);
    }

    /**
     * Variant for callers that hold a customer model rather than a project id. No project id extra
     * is written here, so initData fills mProjectId from the model.
     */
    public static void open(Context context,CustomerInfoModel customerInfoModel, String stageId, String stageName,
                            ConstrProcessModel preStageModel){
        Intent intent = new Intent(context, InspectionTakePhotoActivity.class);
        intent.putExtra("intent.extra.customer.info.model",customerInfoModel);
        intent.putExtra("intent.extra.stage.id", stageId);
        intent.putExtra("intent.extra.stage.name", stageName);
        intent.putExtra("intent.extra.process.model", preStageModel);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mProjectId = intent.getStringExtra("intent.extra.project.id");
        mStageId = intent.getStringExtra("intent.extra.stage.id");
        mCustomerInfoModel = (CustomerInfoModel) intent.getSerializableExtra("intent.extra.customer.info.model");
        // When both extras exist, the customer model's project id overrides the plain project id
        // extra. With only the model supplied, this is the sole source of the id that the refresh
        // event carries.
        if (mCustomerInfoModel!=null) mProjectId = mCustomerInfoModel.getProjectId();
    }

    @Override
    protected void initView(View namedView, Bundle savedInstanceState) {
        setToolbarTitle("验收拍照");
        // The toolbar arrow calls onBackPressed rather than finish, so leaving by the toolbar and
        // leaving by the system back key both post the refresh event.
        setToolbarLeft(R.drawable.ic_back, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick(View v) {
                onBackPressed();
            }
        });
        showFragment(InspectionTakePhotoFragment.getInstance());
    }

    @Override
    public void onBackPressed() {
        // The event is posted before the activity closes so that listeners can reload progress for
        // this project and stage. Either id is null if the launching intent did not supply it.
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
