/*
 * A static splash screen: it inflates fragment_splash with no presenter and does no data or view
 * setup of its own.
 */
package com.selsavex.blossom.construction.reconsitution.ui.fragment.splash;

import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.presenter.MvpPresenter;
import com.selsavex.blossom.construction.reconsitution.ui.fragment.BaseFragment;

/**
 * 类描述: 开屏图片
 */

public class SplashFragment extends BaseFragment {

    /**
     * Returns a fresh instance on every call, with no arguments attached.
     */
    public static SplashFragment getInstance() {
        return new SplashFragment();
    }

    @Override
    protected MvpPresenter buildPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

}
