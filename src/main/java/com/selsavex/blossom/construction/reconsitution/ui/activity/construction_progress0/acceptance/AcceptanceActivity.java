/*
 * Opens the screen for confirming a stage's acceptance form. It sets a back-button toolbar titled
 * from the stage name and hosts an AcceptanceFragment. The two open overloads pass either a
 * customer model or a customer id, along with the stage id and name; this activity itself reads
 * only the stage name.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.acceptance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

/**
 * 验收单确认
 */
public class AcceptanceActivity extends BaseActivity {
    /**
     * Set from the intent in initData and read in initView.
     */
    String mStageName;
    /**
     * Uses the same customer-model key as ProgressListFragment.
     */
    public static void open(Context context, CustomerInfoModel orderModel,String stageId,String stageName) {
        Intent intent = new Intent(context, AcceptanceActivity.class);
        intent.putExtra("intent.extra.customer.info.model", orderModel);
        intent.putExtra("stageId", stageId);
        intent.putExtra("stageName", stageName);
        context.startActivity(intent);
    }

    /**
     * 页面跳转
     * @param context
     * @param customerId
     * @param stageId
     * @param stageName
     */
    public static void open(Context context, String customerId, String stageId, String stageName) {
        Intent intent = new Intent(context, AcceptanceActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("stageId", stageId);
        intent.putExtra("stageName", stageName);
        context.startActivity(intent);
    }
    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mStageName = intent.getStringExtra("stageName");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The stage name must be non-null and at least two characters long, or substring throws.
        // For example, "水电阶段" gives "水电验收单确认".
        setToolbarTitle(mStageName.substring(0,2)+"验收单确认");
        setToolbarLeft(R.drawable.ic_back, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick(View v) {
                onBackPressed();
            }
        });
        // The fragment is created with no arguments from this activity.
        showFragment(AcceptanceFragment.getInstance());
    }

    /**
     * Only delegates; the toolbar back button also goes through this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // The activity runs with no presenter of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

}
