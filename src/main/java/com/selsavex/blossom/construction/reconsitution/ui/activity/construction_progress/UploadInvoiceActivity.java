/*
 * Shows UploadInvoiceFragment inside the shared container layout, under a back-enabled toolbar
 * titled from a string resource. getCallingIntent packs the project id, stage id and stage name
 * into the Intent. This class reads none of them back; it only builds the screen around the
 * fragment.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.UploadInvoiceFragment;

public class UploadInvoiceActivity extends BaseActivity {

    /**
     * Returns the Intent without starting it. The key strings are the same ones used by the other
     * construction-progress activities.
     */
    public static Intent getCallingIntent(Context context, String projectId, String stageId, String stageName) {
        Intent intent = new Intent(context, UploadInvoiceActivity.class);
        intent.putExtra("intent.extra.project.id", projectId);
        intent.putExtra("intent.extra.stage.id", stageId);
        intent.putExtra("intent.extra.stage.name", stageName);
        return intent;
    }

    @Override
    protected void initView(View namedView, Bundle savedInstanceState) {
        super.initView(namedView, savedInstanceState);
        setToolbarTitle(R.string.UplaodInvoiceActivity_title);
        setToolbarBackView();
        showFragment(UploadInvoiceFragment.getInstance());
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
