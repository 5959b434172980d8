/*
 * Dagger module that supplies the check-photo presenter by constructing a CheckPhotoPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_photo.CheckPhotoPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoStructure;

import dagger.Provides;

@dagger.Module
public class CheckPhotoModule {

    /**
     * The method holds no state, so each call returns a fresh presenter.
     */
    @Provides
    CheckPhotoStructure.CheckPhotoPresenter provideCheckPhotoPresenter() {
        return new CheckPhotoPresenterImpl();
    }
}
