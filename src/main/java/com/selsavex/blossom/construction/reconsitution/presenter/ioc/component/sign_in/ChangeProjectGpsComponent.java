/*
 * Declares the injection component that exposes the project GPS-change presenter, with its
 * bindings taken from ChangeProjectGpsModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.sign_in;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_in.ChangeProjectGpsModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_in.ChangeProjectGpsStructure;

import dagger.Component;

@Component(modules = ChangeProjectGpsModule.class)
public interface ChangeProjectGpsComponent {
    ChangeProjectGpsStructure.ChangeProjectGpsPresenter getPresenter();
}
