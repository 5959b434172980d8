/*
 * Connects CheckPhotoAndModifyModule to Dagger's Factory type so the check-photo-and-modify
 * presenter can be fetched on demand. The module is fixed when the factory is constructed, and
 * every get() call delegates to it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo;

import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoAndModifyStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckPhotoAndModifyModule_ProvideCheckPhotoModifyAndModifyPresenterFactory
        implements Factory<CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter> {
    private final CheckPhotoAndModifyModule module;

    public CheckPhotoAndModifyModule_ProvideCheckPhotoModifyAndModifyPresenterFactory(CheckPhotoAndModifyModule module) {
        this.module = module;
    }

    /**
     * Checks the provider's result and throws NullPointerException with the message below when it
     * is null, because the binding is not declared nullable.
     */
    @Override
    public CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter get() {
        return Preconditions.checkNotNull(module.provideCheckPhotoModifyAndModifyPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter>
    create(CheckPhotoAndModifyModule module) {
        return new CheckPhotoAndModifyModule_ProvideCheckPhotoModifyAndModifyPresenterFactory
                (module);
    }

    /**
     * Static shortcut that calls the provider on a given module instance, with no null check.
     */
    public static CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter
    proxyProvideCheckPhotoModifyAndModifyPresenter(CheckPhotoAndModifyModule instance) {
        return instance.provideCheckPhotoModifyAndModifyPresenter();
    }
}
