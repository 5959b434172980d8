/*
 * Opens the system message list: a toolbar titled from the system_msg string, with a back button,
 * over the common layout, with SystemMessageFragment inside. The activity keeps no state and
 * builds no presenter.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.msg_center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.msg_center.SystemMessageFragment;

/**
 * 系统消息: hosts the paged SystemMessageFragment.
 */
public class SystemMessageActivity extends BaseActivity {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, SystemMessageActivity.class);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The title comes from a string resource, not from literal text.
        setToolbarTitle(R.string.system_msg);
        setToolbarBackView();
        // A new fragment is made each time initView runs.
        showFragment(new SystemMessageFragment());
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_layout;
    }
}
