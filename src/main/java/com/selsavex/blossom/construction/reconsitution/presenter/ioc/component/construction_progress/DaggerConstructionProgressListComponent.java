/*
 * Supplies the construction progress list fragment presenter through
 * ConstructionProgressListComponent. Setup flows in one direction: Builder, then build(), which
 * ensures a module, then the private constructor, then initialize, which stores a DoubleCheck
 * provider around the module's factory. The getter only reads that provider. For example, two
 * calls to getConstructionProgressListFragmentPresenter on one component return the identical
 * object, while each component made by create() keeps its own cache.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ConstructionProgressListModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ConstructionProgressListModule_ProvideConstructionProgressListFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressListStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConstructionProgressListComponent implements ConstructionProgressListComponent {
  /**
   * Non-null once the constructor returns, because initialize always assigns it. Each component
   * instance owns its own copy, so caching never spans components.
   */
  private Provider<ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter> provideConstructionProgressListFragmentPresenterProvider;

  private DaggerConstructionProgressListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ConstructionProgressListComponent create() {
    return builder().build();
  }

  /**
   * Called only from the constructor, after build() has guaranteed the module. DoubleCheck delays
   * creating the presenter until the first get() and keeps one instance even when first calls
   * race.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideConstructionProgressListFragmentPresenterProvider = DoubleCheck.provider(ConstructionProgressListModule_ProvideConstructionProgressListFragmentPresenterFactory.create(builder.constructionProgressListModule));
  }

  @Override
  public ConstructionProgressListStructure.ConstructionProgressListFragmentPresenter getConstructionProgressListFragmentPresenter() {
    return provideConstructionProgressListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private ConstructionProgressListModule constructionProgressListModule;

    private Builder() {
    }

    public ConstructionProgressListComponent build() {
      // A missing module is replaced by a default, which is what lets create() work with no setup.
      if (constructionProgressListModule == null) {
        this.constructionProgressListModule = new ConstructionProgressListModule();
      }
      return new DaggerConstructionProgressListComponent(this);
    }

    public Builder constructionProgressListModule(
        ConstructionProgressListModule constructionProgressListModule) {
      // Passing null throws NullPointerException here rather than being silently replaced by the
      // default module during build().
      this.constructionProgressListModule = Preconditions.checkNotNull(constructionProgressListModule);
      return this;
    }
  }
}
