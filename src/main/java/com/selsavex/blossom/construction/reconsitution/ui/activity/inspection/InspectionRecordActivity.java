/*
 * Hosts the inspection record screen: initView sets the default back view, hides the toolbar line,
 * titles the toolbar from a string resource and shows a new InspectionRecordFragment, with no
 * presenter built. getCallIntent attaches a CustomerInfoModel as an extra.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.inspection.InspectionRecordFragment;

/**
 * 巡检记录
 */
public class InspectionRecordActivity extends BaseActivity{
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setToolbarBackView();
        setToolbarLineGone();
        setToolbarTitle(R.string.toolbar_inspection);
        showFragment(new InspectionRecordFragment());
    }


    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    public static Intent getCallIntent(Context context, CustomerInfoModel customerInfoModel){
        Intent intent = new Intent(context,InspectionRecordActivity.class);
        // putExtra accepts the model only because CustomerInfoModel is Parcelable or Serializable;
        // readers must use this same key to get it back.
        intent.putExtra("intent.extra.constr.model",customerInfoModel);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
