/*
 * Declares the injection component that exposes the sign-in presenter, with its bindings taken
 * from SignInModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.sign_in;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in.SignInModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.SignInStructure;

import dagger.Component;

@Component(modules = SignInModule.class)
public interface SignInComponent {
    SignInStructure.SignInPresenter getPresenter();
}
