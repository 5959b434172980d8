/*
 * Implements InspectComponent so callers can obtain the InspectPresenter. Setup runs in one order:
 * Builder, then build(), which guarantees an InspectModule, then the private constructor, then
 * initialize, which wraps the module's factory in DoubleCheck. getInspectPresenter afterwards only
 * reads that provider, so the presenter is created on the first call and reused for every later
 * call on the same component.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.InspectModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.InspectModule_ProvideInspectPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInspectComponent implements InspectComponent {
  /**
   * Assigned only in initialize during construction, so it is never null when getInspectPresenter
   * runs.
   */
  private Provider<InspectStructure.InspectPresenter> provideInspectPresenterProvider;

  private DaggerInspectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static InspectComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideInspectPresenterProvider = DoubleCheck.provider(InspectModule_ProvideInspectPresenterFactory.create(builder.inspectModule));
  }

  @Override
  public InspectStructure.InspectPresenter getInspectPresenter() {
    return provideInspectPresenterProvider.get();
  }

  public static final class Builder {
    private InspectModule inspectModule;

    private Builder() {
    }

    public InspectComponent build() {
      // The default module lets create() build a working component with no setup.
      if (inspectModule == null) {
        this.inspectModule = new InspectModule();
      }
      return new DaggerInspectComponent(this);
    }

    public Builder inspectModule(InspectModule inspectModule) {
      // Passing null throws NullPointerException instead of being replaced by a default in
      // build().
      this.inspectModule = Preconditions.checkNotNull(inspectModule);
      return this;
    }
  }
}
