/*
 * Supplies Dagger with the complaint detail presenter: whenever the graph needs a
 * ComplaintStructure.ComplaintDetailPresenter, the provider method below builds one.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.complaint;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.complaint.ComplaintDetailPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.complaint.ComplaintStructure;

import dagger.Provides;

@dagger.Module
public class ComplaintDetailModule {
    @Provides
    ComplaintStructure.ComplaintDetailPresenter provideComplaintDetailPresenter() {
        // Makes a new ComplaintDetailPresenterImpl on each call, because nothing here keeps or
        // reuses an earlier instance.
        return new ComplaintDetailPresenterImpl();
    }
}
