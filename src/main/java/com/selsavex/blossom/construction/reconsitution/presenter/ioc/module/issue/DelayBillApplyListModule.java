/*
 * Binds DelayBillApplyListStructure.DelayBillApplyListPresenter to a new
 * DelayBillApplyListPresenterImpl, creating one per request because the provider has no scope
 * annotation.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.issue.DelayBillApplyListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.DelayBillApplyListStructure;

import dagger.Module;
import dagger.Provides;

@Module
public class DelayBillApplyListModule {
    @Provides
    public DelayBillApplyListStructure.DelayBillApplyListPresenter
    provideDelayBillApplyListPresenter() {
        // Each call constructs a separate presenter, and the module holds no fields.
        return new DelayBillApplyListPresenterImpl();
    }

}
