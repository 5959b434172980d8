/*
 * Displays the sharing fragment in the shared container layout, beneath a toolbar with a back
 * control, no divider and a fixed title. No intent data is read, so the screen can be started with
 * a plain Intent.
 */
package com.selsavex.blossom.construction.reconsitution.ui.activity.construction_progress;

import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.fragment.ShareFragment;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;

public class WeChatShareActivity extends BaseActivity {

    @Override
    protected void initView(View namedView, Bundle savedInstanceState) {
        super.initView(namedView, savedInstanceState);
        setToolbarBackView();
        setToolbarLineGone();
        setToolbarTitle("微信分享");
        showFragment(ShareFragment.newInstance());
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
