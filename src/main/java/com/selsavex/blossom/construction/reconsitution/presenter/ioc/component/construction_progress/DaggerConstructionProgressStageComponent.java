/*
 * Supplies the construction progress stage fragment presenter through
 * ConstructionProgressStageComponent. A caller uses builder() or create(); build() makes sure a
 * ConstructionProgressStageModule exists, the private constructor hands the Builder to initialize,
 * and initialize wraps the module's factory in DoubleCheck. The getter only reads that provider,
 * so repeated calls on one component return the same presenter, while each component keeps its own
 * separate cache.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ConstructionProgressStageModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.ConstructionProgressStageModule_ProvideConstructionProgressStageListFragmentPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.ConstructionProgressStageStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConstructionProgressStageComponent implements ConstructionProgressStageComponent {
  /**
   * Set only in initialize and never reassigned, so every getter call goes through the same
   * DoubleCheck cache. The field name mentions a list, but the field holds the stage presenter
   * provider.
   */
  private Provider<ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter> provideConstructionProgressStageListFragmentPresenterProvider;

  private DaggerConstructionProgressStageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ConstructionProgressStageComponent create() {
    return builder().build();
  }

  /**
   * Reached only from the constructor; build() has already filled in the module, so the factory
   * always receives a non-null module. DoubleCheck defers presenter creation to the first get()
   * and keeps a single instance even if first calls race.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideConstructionProgressStageListFragmentPresenterProvider = DoubleCheck.provider(ConstructionProgressStageModule_ProvideConstructionProgressStageListFragmentPresenterFactory.create(builder.constructionProgressStageModule));
  }

  @Override
  public ConstructionProgressStageStructure.ConstructionProgressStageFragmentPresenter getConstructionProgressStageFragmentPresenter() {
    return provideConstructionProgressStageListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private ConstructionProgressStageModule constructionProgressStageModule;

    private Builder() {
    }

    public ConstructionProgressStageComponent build() {
      // The default module lets create() and a bare build() succeed without any setup.
      if (constructionProgressStageModule == null) {
        this.constructionProgressStageModule = new ConstructionProgressStageModule();
      }
      return new DaggerConstructionProgressStageComponent(this);
    }

    public Builder constructionProgressStageModule(
        ConstructionProgressStageModule constructionProgressStageModule) {
      // Passing null throws NullPointerException, so an explicit null is rejected instead of being
      // quietly swapped for the default in build().
      this.constructionProgressStageModule = Preconditions.checkNotNull(constructionProgressStageModule);
      return this;
    }
  }
}
