/*
 * Declares the billing-collection-list component, whose only output is the fragment presenter,
 * with the binding for it supplied by BillingCollectionListModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.BillingCollectionListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.BillingCollectionListStructure;

import dagger.Component;

@Component(modules = {BillingCollectionListModule.class})
public interface BillingCollectionListComponent {
    BillingCollectionListStructure.BillingCollectionListFragmentPresenter getBillingCollectionListFragmentPresenter();

}
