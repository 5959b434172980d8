package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.main;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main.MeModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.MeStructure;

import dagger.Component;

/**
 * Ties MeModule to this component; getMePresenter returns the account page presenter.
 */
@Component(modules = MeModule.class)
public interface MeComponent {
    MeStructure.MePresenter getMePresenter();
}
