/*
 * Answers DelayBillModifyPresenter requests by building a new DelayBillModifyPresenterImpl per
 * call; the provider is package-private, so its factory in this package calls it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.delay_bill.DelayBillModifyPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillModifyStructure;

import dagger.Provides;

@dagger.Module
public class DelayBillModifyModule {
    @Provides
    DelayBillModifyStructure.DelayBillModifyPresenter provideDelayBillModifyPresenter() {
        return new DelayBillModifyPresenterImpl();
    }
}
