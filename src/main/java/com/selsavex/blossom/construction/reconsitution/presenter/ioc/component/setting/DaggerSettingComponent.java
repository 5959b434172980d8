/*
 * Builds the SettingComponent for Dagger. A Builder takes an optional SettingModule, build
 * supplies a default one, and the private constructor's initialize turns the module into a
 * provider factory. getPresenter simply asks that provider. initialize reads the builder's module
 * only once, so later builder changes do not reach an existing component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.setting;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting.SettingModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting.SettingModule_ProvidePersenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.SettingStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is unscoped, so every getPresenter call asks the module for a new presenter.
 */
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<SettingStructure.SettingPresenter> providePersenterProvider;

  private DaggerSettingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(); the component gets a default SettingModule.
   */
  public static SettingComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module here is non-null, because build replaced a missing one before calling the
    // constructor.
    this.providePersenterProvider = SettingModule_ProvidePersenterFactory.create(builder.settingModule);
  }

  @Override
  public SettingStructure.SettingPresenter getPresenter() {
    return providePersenterProvider.get();
  }

  public static final class Builder {
    private SettingModule settingModule;

    private Builder() {}

    public SettingComponent build() {
      // A default module is made only when none was supplied through the builder.
      if (settingModule == null) {
        this.settingModule = new SettingModule();
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // A null module is rejected here, so build's fallback only covers a module that was never
      // set.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }
  }
}
