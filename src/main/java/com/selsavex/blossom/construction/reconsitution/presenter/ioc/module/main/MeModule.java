/*
 * Dagger module for the "Me" screen whose providePersenter returns a new MePresenterImpl typed as
 * MeStructure.MePresenter on each call.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.main.MePresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.MeStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class MeModule {
    @Provides
    public MeStructure.MePresenter providePersenter(){
        return new MePresenterImpl();
    }
}
