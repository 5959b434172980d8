/*
 * Declares the delay bill modify component, built from DelayBillModifyModule and exposing one
 * presenter getter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.delay_bill;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill.DelayBillModifyModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillModifyStructure;

import dagger.Component;

@Component(modules = DelayBillModifyModule.class)
public interface DelayBillModifyComponent {
    DelayBillModifyStructure.DelayBillModifyPresenter getDelayBillModifyPresenter();
}
