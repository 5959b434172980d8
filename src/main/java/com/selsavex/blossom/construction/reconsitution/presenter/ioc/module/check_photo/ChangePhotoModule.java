/*
 * Dagger module that provides the change-photo presenter as a new ChangePhotoPresenterImpl for
 * every request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_photo.ChangePhotoPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.ChangePhotoStructure;

import dagger.Provides;

@dagger.Module
public class ChangePhotoModule {

    /**
     * The provider is package-private, so other packages reach it through the factory's get() or
     * its proxy method.
     */
    @Provides
    ChangePhotoStructure.ChangePhotoPresenter providePresenter() {
        return new ChangePhotoPresenterImpl();
    }

}
