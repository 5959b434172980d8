/*
 * Declares the injection component that exposes the sign-record presenter, with its bindings taken
 * from SignRecordModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.sign_record;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_record.SignRecordModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_record.SignRecordStructure;

import dagger.Component;

@Component(modules = SignRecordModule.class)
public interface SignRecordComponent {
    SignRecordStructure.SignRecordPresenter getPresenter();
}
