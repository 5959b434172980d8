/*
 * Declares the injection component that exposes the splash page presenter, with its bindings taken
 * from SplashModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.splash;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.splash.SplashModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.splash.SplashStructure;

import dagger.Component;

@Component(modules = SplashModule.class)
public interface SplashConponent {
    SplashStructure.SplashPagePresenter getPresenter();
}
