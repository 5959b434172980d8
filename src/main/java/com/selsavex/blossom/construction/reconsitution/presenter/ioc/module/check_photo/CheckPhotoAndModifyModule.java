/*
 * Dagger module that binds CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter to a
 * new CheckPhotoAndModifyPresenterImpl on each request.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.check_photo;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.check_photo.CheckPhotoAndModifyPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.check_photo.CheckPhotoAndModifyStructure;

import dagger.Provides;

@dagger.Module
public class CheckPhotoAndModifyModule {

    /**
     * The provider is unscoped and package-private; callers in other packages reach it through the
     * matching factory.
     */
    @Provides
    CheckPhotoAndModifyStructure.CheckPhotoModifyAndModifyPresenter provideCheckPhotoModifyAndModifyPresenter() {
        return new CheckPhotoAndModifyPresenterImpl();
    }
}
