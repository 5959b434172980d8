/*
 * Hosts the issue rectification list, pairing it with a toolbar title that shows the list total:
 * the activity listens to the IssueRectificationListFragment for OnTotalCountListener callbacks
 * and passes each total to setTitleText. initView begins with a total of 0, and no presenter is
 * built here.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.issue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.issue.IssueRectificationListFragment;

/**
 * 问题整改列表
 */
public class IssueRectificationListActivity extends BaseActivity implements IssueRectificationListFragment.OnTotalCountListener {

    public static Intent getCallingIntent(Context context){
        Intent intent = new Intent(context,IssueRectificationListActivity.class);
        return intent;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        IssueRectificationListFragment fragment = IssueRectificationListFragment.getInstance();
        // Registering before showFragment means a total delivered as soon as the fragment runs is
        // not lost.
        fragment.setOnTotalCountListener(this);
        showFragment(fragment);
        setTitleText(0);
        setToolbarTitleColor(R.color.white);
        setToolbarBackgroundColor(R.color.purple);
        setToolbarBackView(R.drawable.ic_back);
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }

    @Override
    public void onTotalCount(int total) {
        // Each callback replaces the whole title, so the latest total reported is the one shown.
        setTitleText(total);
    }

    /**
     * Only a positive total is appended: 12 yields 问题整改(12), while 0 leaves just 问题整改.
     */
    private void setTitleText(int total){
        String title;
        if (total > 0){
            title = "问题整改(" + total + ")";
        }else{
            title = "问题整改";
        }
        setToolbarTitle(title);
    }
}
