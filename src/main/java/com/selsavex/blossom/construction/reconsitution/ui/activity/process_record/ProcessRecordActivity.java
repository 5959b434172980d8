/*
 * Shows the process record screen. After super.onCreate has run, onCreate sets a back button,
 * hides the toolbar's bottom line, sets the title and shows a new ProcessRecordFragment. initView
 * only defers to the base class, and no presenter is built.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.process_record;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.fragment.ProcessRecordFragment;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

public class ProcessRecordActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarBackView();
        setToolbarLineGone();
        setToolbarTitle("过程记录");
        showFragment(ProcessRecordFragment.newInstance());
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }
}
