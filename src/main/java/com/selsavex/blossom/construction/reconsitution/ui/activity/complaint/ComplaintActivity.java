/*
 * Opens the complaint screen. It uses the common layout, gives the toolbar a title and a back
 * control, hides the toolbar line, and shows a new ComplaintFragment. It builds no presenter, and
 * getCallIntent returns a plain intent with no extras.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.complaint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.complaint.ComplaintFragment;

/**
 * 投诉系统
 */
public class ComplaintActivity extends BaseActivity {

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        super.initView(contentView, savedInstanceState);
        setToolbarTitle(R.string.toolbar_complaint);
        setToolbarLineGone();
        setToolbarBackView();
        showFragment(new ComplaintFragment());
    }

    /**
     * Nothing is put on the intent, so the launcher passes no input to this page through it.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, ComplaintActivity.class);
    }
}
