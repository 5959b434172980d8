/*
 * Wraps ChangePhotoModule in a Dagger Factory. create() builds the factory around a module, and
 * get() returns the module's presenter after a null check. proxyProvidePresenter calls the
 * provider directly on a module instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo;

import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.ChangePhotoStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhotoModule_ProvidePresenterFactory
        implements Factory<ChangePhotoStructure.ChangePhotoPresenter> {
    private final ChangePhotoModule module;

    public ChangePhotoModule_ProvidePresenterFactory(ChangePhotoModule module) {
        this.module = module;
    }

    /**
     * A null presenter from the module is rejected with a NullPointerException and the message
     * below.
     */
    @Override
    public ChangePhotoStructure.ChangePhotoPresenter get() {
        return Preconditions.checkNotNull(module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangePhotoStructure.ChangePhotoPresenter> create(ChangePhotoModule module) {
        return new ChangePhotoModule_ProvidePresenterFactory(module);
    }

    public static ChangePhotoStructure.ChangePhotoPresenter proxyProvidePresenter(ChangePhotoModule instance) {
        return instance.providePresenter();
    }
}
