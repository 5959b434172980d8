/*
 * Lists rectification records for one customer, passed in as a CustomerInfoModel extra. initView
 * shows a RectificationRecordListFragment and then restyles the toolbar with a white title, a
 * purple background, an explicit back icon, a hidden line and a fixed title. The model is stored
 * on the intent but not read in this class.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.rectification_record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.model.customer.CustomerInfoModel;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.rectification_record.RectificationRecordListFragment;

public class RectificationRecordListActivity extends BaseActivity {


    /**
     * This extra key differs from the project screens' filter key, so any code that reads the
     * model must use this same string.
     */
    public static Intent getCallingIntent(Context context, CustomerInfoModel model) {
        Intent intent = new Intent(context, RectificationRecordListActivity.class);
        intent.putExtra("intent.extra.constr.model", model);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        showFragment(new RectificationRecordListFragment());
        // Colors are passed as resource ids, not as resolved color values.
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        // Passes an explicit back icon, unlike the no-argument call used by the other screens in
        // this package.
        setToolbarBackView(R.drawable.ic_back);
        setToolbarLineGone();
        setToolbarTitle("整改记录");
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

}
