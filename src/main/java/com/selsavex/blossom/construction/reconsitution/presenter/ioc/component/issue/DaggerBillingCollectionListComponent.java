/*
 * Builds and hands out the billing-collection-list fragment presenter. The Builder collects a
 * BillingCollectionListModule, or makes a default one in build, and passes itself to the private
 * constructor. The constructor calls initialize, which turns the module's presenter factory into a
 * DoubleCheck provider. getBillingCollectionListFragmentPresenter only reads that provider, so the
 * presenter is created on first request and reused for the life of that component instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.BillingCollectionListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.BillingCollectionListModule_ProvideBillingCollectionListFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.BillingCollectionListStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillingCollectionListComponent implements BillingCollectionListComponent {
    /**
     * Filled only by initialize during construction; every getter call depends on it being set
     * first.
     */
    private Provider<BillingCollectionListStructure.BillingCollectionListFragmentPresenter>
            provideBillingCollectionListFragmentPresenterProvider;

    private DaggerBillingCollectionListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static BillingCollectionListComponent create() {
        return builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // DoubleCheck caches the first result of the factory, so two calls to the getter on one
        // component return the same presenter instead of two separate ones.
        this.provideBillingCollectionListFragmentPresenterProvider =
                DoubleCheck.provider(
                        BillingCollectionListModule_ProvideBillingCollectionListFragmentPresenterFactory
                                .create(builder.billingCollectionListModule));
    }

    @Override
    public BillingCollectionListStructure.BillingCollectionListFragmentPresenter
    getBillingCollectionListFragmentPresenter() {
        return provideBillingCollectionListFragmentPresenterProvider.get();
    }

    public static final class Builder {
        private BillingCollectionListModule billingCollectionListModule;

        private Builder() {
        }

        public BillingCollectionListComponent build() {
            if (billingCollectionListModule == null) {
                this.billingCollectionListModule = new BillingCollectionListModule();
            }
            return new DaggerBillingCollectionListComponent(this);
        }

        /**
         * Rejects null right away with a NullPointerException; a second call replaces the module
         * set by the first.
         */
        public Builder billingCollectionListModule(BillingCollectionListModule billingCollectionListModule) {
            this.billingCollectionListModule = Preconditions.checkNotNull(billingCollectionListModule);
            return this;
        }
    }
}
