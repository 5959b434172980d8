/*
 * Supplies the account page presenter through a Dagger component. build settles the MeModule, the
 * private constructor runs initialize, and initialize turns the module into a provider that
 * getMePresenter queries on every call.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.main;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main.MeModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.main.MeModule_ProvidePersenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.main.MeStructure;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding is unscoped, so every getMePresenter call asks the module for a new presenter.
 */
public final class DaggerMeComponent implements MeComponent {
  private Provider<MeStructure.MePresenter> providePersenterProvider;

  private DaggerMeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MeComponent create() {
    // Shortcut for builder().build(), which falls back to a default MeModule.
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the builder's module once, so setting a module on the builder after build does not
    // affect this component.
    this.providePersenterProvider = MeModule_ProvidePersenterFactory.create(builder.meModule);
  }

  @Override
  public MeStructure.MePresenter getMePresenter() {
    return providePersenterProvider.get();
  }

  public static final class Builder {
    private MeModule meModule;

    private Builder() {}

    public MeComponent build() {
      // A default module is made only when none was supplied through the builder.
      if (meModule == null) {
        this.meModule = new MeModule();
      }
      return new DaggerMeComponent(this);
    }

    public Builder meModule(MeModule meModule) {
      // A null module fails here with an exception instead of being replaced by the default.
      this.meModule = Preconditions.checkNotNull(meModule);
      return this;
    }
  }
}
