/*
 * Answers DelayBillRecordListPresenter requests with a new DelayBillRecordListPresenterImpl on
 * each call; the package-private provider is called by the factory in this package.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.delay_bill.DelayBillRecordListPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillRecordListStructure;

import dagger.Provides;

@dagger.Module
public class DelayBillRecordListModule {
    @Provides
    DelayBillRecordListStructure.DelayBillRecordListPresenter provideDelayBillRecordListPresenter() {
        return new DelayBillRecordListPresenterImpl();
    }
}
