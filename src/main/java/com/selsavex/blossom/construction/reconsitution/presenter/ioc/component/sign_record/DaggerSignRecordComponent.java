/*
 * Supplies the sign-record presenter through SignRecordComponent. Builder holds an optional
 * SignRecordModule, which build replaces with a default instance when it is unset. The private
 * constructor then wires a DoubleCheck provider over the module's factory. getPresenter returns
 * that provider's cached presenter, so all callers of one component share an instance, while
 * separate components each build their own.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.sign_record;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_record.SignRecordModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.sign_record.SignRecordModule_ProvideSignRecordPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.sign_record.SignRecordStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignRecordComponent implements SignRecordComponent {
  /**
   * Written once in initialize and read by getPresenter.
   */
  private Provider<SignRecordStructure.SignRecordPresenter> provideSignRecordPresenterProvider;

  private DaggerSignRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static SignRecordComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck holds the first presenter the factory returns and hands it back on every later
    // get.
    this.provideSignRecordPresenterProvider =
        DoubleCheck.provider(
            SignRecordModule_ProvideSignRecordPresenterFactory.create(builder.signRecordModule));
  }

  @Override
  public SignRecordStructure.SignRecordPresenter getPresenter() {
    // Repeated calls on the same component return the same presenter.
    return provideSignRecordPresenterProvider.get();
  }

  public static final class Builder {
    private SignRecordModule signRecordModule;

    private Builder() {}

    public SignRecordComponent build() {
      // No module supplied means a no-argument SignRecordModule is used.
      if (signRecordModule == null) {
        this.signRecordModule = new SignRecordModule();
      }
      return new DaggerSignRecordComponent(this);
    }

    public Builder signRecordModule(SignRecordModule signRecordModule) {
      // Null throws NullPointerException here; a non-null module replaces any earlier one.
      this.signRecordModule = Preconditions.checkNotNull(signRecordModule);
      return this;
    }
  }
}
