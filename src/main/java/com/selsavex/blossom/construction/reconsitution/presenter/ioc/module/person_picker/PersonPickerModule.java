/*
 * Dagger module that binds the PersonPickerPresenter interface to PersonPickerPresenterImpl.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.person_picker;

import com.selsavex.blossom.construction.reconsitution.presenter.fragment.person_picker.PersonPickerPresenterImpl;
import com.selsavex.blossom.construction.reconsitution.pv_interface.person_picker.PersonPickerStructure;

import dagger.Module;
import dagger.Provides;

@Module public class PersonPickerModule {
    /**
     * It takes no arguments and the module keeps no state, so each request yields a separate
     * presenter.
     */
    @Provides PersonPickerStructure.PersonPickerPresenter provideProectSearchPresenter() {
        return new PersonPickerPresenterImpl();
    }
}
