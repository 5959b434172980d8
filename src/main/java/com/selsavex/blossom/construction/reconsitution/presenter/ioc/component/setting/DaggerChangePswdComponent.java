/*
 * Supplies the change-password presenter through ChangePswdComponent. A Builder takes a
 * ChangePswdModule, or makes a default one. The private constructor then turns it into a caching
 * provider that getPresenter reads. Because that provider keeps its first result, each component
 * instance hands out one presenter; getting a fresh presenter needs a new component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.setting;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting.ChangePswdModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.setting.ChangePswdModule_ProvidePersenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.setting.ChangePswdStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePswdComponent implements ChangePswdComponent {
  /**
   * Assigned once in initialize; holds the memoized presenter provider.
   */
  private Provider<ChangePswdStructure.ChangePswdPresenter> providePersenterProvider;

  private DaggerChangePswdComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ChangePswdComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck builds the presenter on the first get and returns that same instance on every
    // later call.
    this.providePersenterProvider =
        DoubleCheck.provider(
            ChangePswdModule_ProvidePersenterFactory.create(builder.changePswdModule));
  }

  @Override
  public ChangePswdStructure.ChangePswdPresenter getPresenter() {
    return providePersenterProvider.get();
  }

  public static final class Builder {
    private ChangePswdModule changePswdModule;

    private Builder() {}

    public ChangePswdComponent build() {
      // With no module supplied, a no-argument module is used, so create() and builder().build()
      // give the same result.
      if (changePswdModule == null) {
        this.changePswdModule = new ChangePswdModule();
      }
      return new DaggerChangePswdComponent(this);
    }

    public Builder changePswdModule(ChangePswdModule changePswdModule) {
      // Null is rejected here with a NullPointerException rather than later inside the factory.
      this.changePswdModule = Preconditions.checkNotNull(changePswdModule);
      return this;
    }
  }
}
