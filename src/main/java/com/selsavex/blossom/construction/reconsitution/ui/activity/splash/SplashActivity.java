package com.selsavex.blossom.construction.reconsitution.ui.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.NotifyMsg;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.splash.DaggerSplashConponent;
import com.selsavex.blossom.construction.reconsitution.pv_interface.splash.SplashStructure;
import com.selsavex.blossom.construction.reconsitution.ui.activity.BaseActivity;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.splash.SplashFragment;
import com.selsavex.blossom.construction.reconsitution.utils.android.NaviUtils;

/**
 * 启动界面: shows the splash picture, then after the presenter's countdown opens the main screen
 * when a user is logged in, or the login screen otherwise.
 */
public class SplashActivity extends BaseActivity<SplashStructure.SplashPagePresenter>
        implements SplashStructure.SplashView {

    /**
     * A tapped notification that started the app; it is handed on to the main screen.
     */
    private NotifyMsg mNotifyMsg;

    public static Intent getCallIntent(Context context, NotifyMsg notifyMsg) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("intent.extra.NOTIFY_MSG", notifyMsg);
        return intent;
    }

    @Override
    protected SplashStructure.SplashPagePresenter buildPresenter() {
        return DaggerSplashConponent.create().getPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mNotifyMsg = (NotifyMsg) intent.getSerializableExtra("intent.extra.NOTIFY_MSG");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_notoolbar_layout;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        showFragment(SplashFragment.getInstance());
        mPersenter.startCountDown();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super, which drops the presenter, so a closed splash never navigates.
        mPersenter.cancelCountDown();
        super.onDestroy();
    }

    @Override
    public void navToLoginActivity() {
        NaviUtils.naviToLoginActivity(this);
        finish();
    }

    @Override
    public void navToMainActivity() {
        NaviUtils.navToMainActivity(this, 0, mNotifyMsg);
        finish();
    }
}
