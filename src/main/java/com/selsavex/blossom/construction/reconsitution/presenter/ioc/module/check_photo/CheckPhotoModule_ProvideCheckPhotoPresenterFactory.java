/*
 * Makes CheckPhotoModule usable as a Dagger Factory for the check-photo presenter. create() pairs
 * the factory with a module, and get() pulls a presenter from that module.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo;

import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckPhotoModule_ProvideCheckPhotoPresenterFactory
        implements Factory<CheckPhotoStructure.CheckPhotoPresenter> {
    private final CheckPhotoModule module;

    public CheckPhotoModule_ProvideCheckPhotoPresenterFactory(CheckPhotoModule module) {
        this.module = module;
    }

    /**
     * Rejects a null from the provider with a NullPointerException carrying the message below.
     */
    @Override
    public CheckPhotoStructure.CheckPhotoPresenter get() {
        return Preconditions.checkNotNull(module.provideCheckPhotoPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckPhotoStructure.CheckPhotoPresenter> create(CheckPhotoModule module) {
        return new CheckPhotoModule_ProvideCheckPhotoPresenterFactory(module);
    }

    /**
     * Calls the package-private provider directly, without the null check that get() adds.
     */
    public static CheckPhotoStructure.CheckPhotoPresenter proxyProvideCheckPhotoPresenter
            (CheckPhotoModule instance) {
        return instance.provideCheckPhotoPresenter();
    }
}
