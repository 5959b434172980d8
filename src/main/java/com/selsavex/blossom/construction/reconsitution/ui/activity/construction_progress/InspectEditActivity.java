/*
 * Shows the inspection edit page with a back control, the same title resource as InspectActivity,
 * and the fragment from InspectEditFragment.getInstance. Unlike the intent factories on the other
 * pages, open both builds the intent and starts the activity.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.inspection.InspectionRecordModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.construction_progress.InspectEditFragment;
import com.selsavex.blossom.construction.reconsitution.utils.java.JsonUtils;

public class InspectEditActivity extends BaseActivity {
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setToolbarBackView();
        setToolbarTitle(R.string.InspectActivity_title);
        showFragment(InspectEditFragment.getInstance());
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
     * JsonUtils writes the record to a JSON string stored under "inspect-record", so the reader
     * must parse it back into an InspectionRecord. startActivity is called on the given context
     * directly.
     */
    public static void open (Context context , InspectionRecordModel.InspectionRecord inspectionRecord){
        Intent intent = new Intent(context, InspectEditActivity.class);
        intent.putExtra("inspect-record",JsonUtils.write(inspectionRecord));
        context.startActivity(intent);
    }
}
