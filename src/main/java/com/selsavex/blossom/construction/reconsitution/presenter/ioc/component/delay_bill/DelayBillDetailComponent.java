/*
 * Declares the delay bill detail component, built from DelayBillDetailModule and exposing one
 * presenter getter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.delay_bill;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill.DelayBillDetailModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillDetailStructure;

import dagger.Component;

@Component(modules = DelayBillDetailModule.class)
public interface DelayBillDetailComponent {
    DelayBillDetailStructure.DelayBillDetailPresenter getDelayBillDetailPresenter();
}
