/*
 * Adapts PersonPickerModule to Dagger's Factory contract for the PersonPickerPresenter binding. It
 * holds the module passed in and calls provideProectSearchPresenter each time get runs, so no
 * presenter is cached here. create is the static way to build the factory, and the proxy calls the
 * provider on a supplied module without the null check.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.person_picker;

import com.selsavex.blossom.construction.reconsitution.pv_interface.person_picker.PersonPickerStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonPickerModule_ProvideProectSearchPresenterFactory
        implements Factory<PersonPickerStructure.PersonPickerPresenter> {
    private final PersonPickerModule module;

    public PersonPickerModule_ProvideProectSearchPresenterFactory(PersonPickerModule module) {
        this.module = module;
    }

    @Override public PersonPickerStructure.PersonPickerPresenter get() {
        // A null result fails at once with a NullPointerException and the message below.
        return Preconditions.checkNotNull(
                module.provideProectSearchPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonPickerStructure.PersonPickerPresenter> create(PersonPickerModule module) {
        return new PersonPickerModule_ProvideProectSearchPresenterFactory(module);
    }

    /** Proxies {@link PersonPickerModule#provideProectSearchPresenter()}. */
    public static PersonPickerStructure.PersonPickerPresenter proxyProvideProectSearchPresenter(
            PersonPickerModule instance) {
        return instance.provideProectSearchPresenter();
    }
}
