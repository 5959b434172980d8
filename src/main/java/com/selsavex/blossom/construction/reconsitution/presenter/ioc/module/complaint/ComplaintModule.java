/*
 * Supplies Dagger with the complaint presenter, building a ComplaintPresenterImpl whenever a
 * ComplaintStructure.ComplaintPresenter is requested.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.complaint.ComplaintPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;

import dagger.Provides;

@dagger.Module
public class ComplaintModule {
    @Provides
    ComplaintStructure.ComplaintPresenter provideComplaint() {
        // Nothing is cached, so every call makes a separate presenter.
        return new ComplaintPresenterImpl();
    }
}
