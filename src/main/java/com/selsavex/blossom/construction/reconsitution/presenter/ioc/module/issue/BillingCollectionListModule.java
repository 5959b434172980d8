/*
 * Tells Dagger to satisfy BillingCollectionListStructure.BillingCollectionListFragmentPresenter
 * with a new BillingCollectionListFragmentPresenterImpl; the provider is unscoped, so instances
 * are never shared between requests.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.issue.BillingCollectionListFragmentPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.BillingCollectionListStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class BillingCollectionListModule {

    @Provides
    public BillingCollectionListStructure.BillingCollectionListFragmentPresenter provideBillingCollectionListFragmentPresenter(){
        // Each call constructs a separate presenter, and the module holds no fields.
        return new BillingCollectionListFragmentPresenterImpl();
    }

}
