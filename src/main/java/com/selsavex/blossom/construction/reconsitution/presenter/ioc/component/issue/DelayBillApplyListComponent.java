/*
 * Declares the delay-bill-apply-list component, exposing only its presenter, with the binding for
 * it supplied by DelayBillApplyListModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.issue;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue.DelayBillApplyListModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.DelayBillApplyListStructure;

import dagger.Component;

@Component(modules = {DelayBillApplyListModule.class})
public interface DelayBillApplyListComponent {

    DelayBillApplyListStructure.DelayBillApplyListPresenter getDelayBillApplyListPresenter();
}
