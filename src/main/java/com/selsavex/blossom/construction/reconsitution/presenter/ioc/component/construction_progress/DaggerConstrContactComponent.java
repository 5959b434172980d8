/*
 * Wires ConstrContactModule into a ConstrContactComponent. A call to builder() or create() yields
 * a Builder, and build() ensures a module is set. The private constructor then calls initialize,
 * which wraps the module's factory in DoubleCheck. getPresenter only asks that provider, so the
 * presenter is created on the first call and reused after that.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ConstrContactModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ConstrContactModule_ProvideConstrContactFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstrContactsStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConstrContactComponent implements ConstrContactComponent {
  /**
   * Holds the cached provider. It is assigned only in initialize, during construction, so it is
   * non-null before any getPresenter call can reach it.
   */
  private Provider<ConstrContactsStructure.ConstrContactPresenter> provideConstrContactProvider;

  private DaggerConstrContactComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ConstrContactComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideConstrContactProvider = DoubleCheck.provider(ConstrContactModule_ProvideConstrContactFactory.create(builder.constrContactModule));
  }

  @Override
  public ConstrContactsStructure.ConstrContactPresenter getPresenter() {
    return provideConstrContactProvider.get();
  }

  public static final class Builder {
    private ConstrContactModule constrContactModule;

    private Builder() {
    }

    public ConstrContactComponent build() {
      // Falls back to a default module so that create() needs no arguments.
      if (constrContactModule == null) {
        this.constrContactModule = new ConstrContactModule();
      }
      return new DaggerConstrContactComponent(this);
    }

    public Builder constrContactModule(ConstrContactModule constrContactModule) {
      // Passing null fails here with NullPointerException instead of silently falling back to the
      // default module in build().
      this.constrContactModule = Preconditions.checkNotNull(constrContactModule);
      return this;
    }
  }
}
