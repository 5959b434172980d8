/*
 * Dagger module binding the homepage presenter interface to a newly built
 * HomepageFragmentPresenterImpl, one new object for every request made through its provider
 * method.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.main.HomepageFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.HomepageStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class HomepageModule {
    @Provides
    public HomepageStructure.HomepageFragmentPresenter provideHomepageFragmentPresenter(){
        return new HomepageFragmentPresenterImpl();
    }
}
