/*
 * Dagger module binding SplashPagePresenter to SplashPagePresenterImpl, read by
 * SplashModule_ProvidePresenterFactory for each request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.splash;

import com.selsavex.blossom.construction.reconsitution.presenter.activity.splash.SplashPagePresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.splash.SplashStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashModule {
    /**
     * Unscoped, so each injection gets a new SplashPagePresenterImpl.
     */
    @Provides
    public SplashStructure.SplashPagePresenter providePresenter() {
        // A null return here would make the factory's get() throw NullPointerException.
        return new SplashPagePresenterImpl();
    }
}
