/*
 * Adapts SignRecordModule to Dagger's Factory interface, so a component can hold it as a Provider.
 * The module passed to create or the constructor is stored, and get() calls
 * provideSignRecordPresenter on it each time.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_record;

import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_record.SignRecordStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignRecordModule_ProvideSignRecordPresenterFactory implements Factory<SignRecordStructure.SignRecordPresenter> {
  /**
   * Stored without a null check, so a null module shows up only as a NullPointerException from
   * get().
   */
  private final SignRecordModule module;

  public SignRecordModule_ProvideSignRecordPresenterFactory(SignRecordModule module) {
    this.module = module;
  }

  @Override
  public SignRecordStructure.SignRecordPresenter get() {
    // Each get() asks the module again. A null result throws, since the provider is not @Nullable.
    return Preconditions.checkNotNull(module.provideSignRecordPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Typed as Factory, which is also a Provider, so a component can keep the result in a Provider
   * field.
   */
  public static Factory<SignRecordStructure.SignRecordPresenter> create(SignRecordModule module) {
    return new SignRecordModule_ProvideSignRecordPresenterFactory(module);
  }
}
