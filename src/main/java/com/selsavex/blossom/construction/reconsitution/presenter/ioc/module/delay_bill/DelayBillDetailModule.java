/*
 * Answers DelayBillDetailPresenter requests with a new DelayBillDetailPresenterImpl on every call;
 * the package-private provider is reachable from the factory sharing this package.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.delay_bill.DelayBillDetailPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillDetailStructure;

import dagger.Provides;

@dagger.Module
public class DelayBillDetailModule {
    @Provides
    DelayBillDetailStructure.DelayBillDetailPresenter provideDelayBillDetailPresenter() {
        return new DelayBillDetailPresenterImpl();
    }
}
