/*
 * Builds the SystemMsgComponent for Dagger. A Builder takes an optional SystemMsgModule, and build
 * fills in a default one before passing the builder to the private constructor. initialize wraps
 * the module in a provider factory, and getSystemMsgPresenter delegates to that provider. The
 * module is read only once, in initialize, so changing the builder after build does not affect the
 * component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.msg_center;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.SystemMsgModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center.SystemMsgModule_ProvideSystemMsgPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.SystemMsgStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is unscoped, so every getSystemMsgPresenter call asks the module for a new presenter.
 */
public final class DaggerSystemMsgComponent implements SystemMsgComponent {
  private Provider<SystemMsgStructure.SystemMsgPresenter> provideSystemMsgPresenterProvider;

  private DaggerSystemMsgComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(), so the component always runs on a default SystemMsgModule.
   */
  public static SystemMsgComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // build has already made builder.systemMsgModule non-null, so the factory always gets a
    // module.
    this.provideSystemMsgPresenterProvider = SystemMsgModule_ProvideSystemMsgPresenterFactory.create(builder.systemMsgModule);
  }

  @Override
  public SystemMsgStructure.SystemMsgPresenter getSystemMsgPresenter() {
    return provideSystemMsgPresenterProvider.get();
  }

  public static final class Builder {
    private SystemMsgModule systemMsgModule;

    private Builder() {}

    public SystemMsgComponent build() {
      // A default module is made only when none was supplied through the builder.
      if (systemMsgModule == null) {
        this.systemMsgModule = new SystemMsgModule();
      }
      return new DaggerSystemMsgComponent(this);
    }

    public Builder systemMsgModule(SystemMsgModule systemMsgModule) {
      // A null module fails here at once instead of at the first presenter request. To get the
      // default module, skip this call.
      this.systemMsgModule = Preconditions.checkNotNull(systemMsgModule);
      return this;
    }
  }
}
