/*
 * Declares the component contract whose single binding, the person picker presenter, comes from
 * PersonPickerModule.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.person_picker;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.person_picker.PersonPickerModule;
import com.selsavex.blossom.construction.reconsitution.pv_interface.person_picker.PersonPickerStructure;

import dagger.Component;

@Component(modules = PersonPickerModule.class)
public interface PersonPickerComponent {
    /**
     * Sole accessor; callers obtain the presenter through it.
     */
    PersonPickerStructure.PersonPickerPresenter getPersonPickerPresenter();
}
