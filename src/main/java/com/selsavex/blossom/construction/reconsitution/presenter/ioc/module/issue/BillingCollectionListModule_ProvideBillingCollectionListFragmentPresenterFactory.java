/*
 * Adapts a BillingCollectionListModule to Dagger's Factory interface so the billing collection
 * list presenter can be supplied on demand. The static create method wraps the module, and each
 * get call then delegates to the module's provider, yielding a new presenter each time.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue;

import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.BillingCollectionListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillingCollectionListModule_ProvideBillingCollectionListFragmentPresenterFactory
    implements Factory<BillingCollectionListStructure.BillingCollectionListFragmentPresenter> {
  /**
   * This module is supplied once through the constructor and reused by every get call.
   */
  private final BillingCollectionListModule module;

  public BillingCollectionListModule_ProvideBillingCollectionListFragmentPresenterFactory(
      BillingCollectionListModule module) {
    this.module = module;
  }

  @Override
  public BillingCollectionListStructure.BillingCollectionListFragmentPresenter get() {
    // A null return becomes a NullPointerException with this message, since the provider is not
    // declared @Nullable.
    return Preconditions.checkNotNull(
        module.provideBillingCollectionListFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingCollectionListStructure.BillingCollectionListFragmentPresenter>
      create(BillingCollectionListModule module) {
    return new BillingCollectionListModule_ProvideBillingCollectionListFragmentPresenterFactory(
        module);
  }
}
