/*
 * Hosts the supplementary photo upload screen. open packs the project, stage, node and process ids
 * into the intent. initView sets the toolbar title and back button, then shows an
 * AcceptAgainFragment, which does the work. The activity has no presenter of its own.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress0.yanshou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.widget.toolbar.ToolbarView;

public class AcceptAgainActivity extends BaseActivity {

    /**
     * The extra keys written here are the ones AcceptAgainFragment.initData reads, so the two must
     * change together.
     */
    public static void open(Context context, String projectId,
                            String stageId, String nodeId, String processId) {
        Intent intent = new Intent(context, AcceptAgainActivity.class);
        intent.putExtra("intent.extra.project.id", projectId);
        intent.putExtra("intent.extra.stage.id", stageId);
        intent.putExtra("id-node", nodeId);
        intent.putExtra("id-process", processId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {

        setToolbarTitle("补传照片");
        setToolbarLeft(R.drawable.ic_back, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick(View v) {
                // The toolbar's back icon behaves like the system back key.
                onBackPressed();
            }
        });

        showFragment(AcceptAgainFragment.getInstance());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected MvpPresenter buildPresenter() {
        // Returns null because the fragment carries the presenter for this screen.
        return null;
    }
}
