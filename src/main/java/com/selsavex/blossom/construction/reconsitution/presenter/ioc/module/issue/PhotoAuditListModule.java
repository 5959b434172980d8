/*
 * Binds PhotoAuditListStructure.PhotoAuditListPresenter to a new PhotoAuditListPresenterImpl,
 * creating one per request because the provider has no scope annotation.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.issue.PhotoAuditListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.PhotoAuditListStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoAuditListModule {
    @Provides
    public PhotoAuditListStructure.PhotoAuditListPresenter providePhotoAuditListPresenter() {
        // Each call constructs a separate presenter, and the module holds no fields.
        return new PhotoAuditListPresenterImpl();
    }

}
