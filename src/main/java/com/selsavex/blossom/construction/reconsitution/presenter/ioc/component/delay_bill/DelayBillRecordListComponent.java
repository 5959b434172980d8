/*
 * Declares the delay bill record list component, built from DelayBillRecordListModule and exposing
 * one getter for its presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.delay_bill;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.delay_bill.DelayBillRecordListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.delay_bill.DelayBillRecordListStructure;

import dagger.Component;

@Component(modules = DelayBillRecordListModule.class)
public interface DelayBillRecordListComponent {
    DelayBillRecordListStructure.DelayBillRecordListPresenter getDelayBillRecordListPresenter();
}
