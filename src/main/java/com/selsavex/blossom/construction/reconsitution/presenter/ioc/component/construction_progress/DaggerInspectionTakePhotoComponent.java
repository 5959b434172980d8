/*
 * Implements InspectionTakePhotoComponent so callers can obtain the InspectionTakePhotoPresenter.
 * A caller goes through builder() or create(), and build() supplies an InspectionTakePhotoModule
 * when none was given. The private constructor hands the Builder to initialize, which stores a
 * DoubleCheck provider around the module's factory. The getter reads only that provider: the first
 * call creates the presenter, and every later call on the same component returns that instance,
 * while a second component keeps its own cache.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.construction_progress;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.InspectionTakePhotoModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.construction_progress.InspectionTakePhotoModule_ProvideInspectionTakePhotoPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.construction_progress.InspectionTakePhotoStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInspectionTakePhotoComponent implements InspectionTakePhotoComponent {
  /**
   * Set once in initialize and never reassigned. DoubleCheck keeps a single presenter even when
   * first calls race on several threads.
   */
  private Provider<InspectionTakePhotoStructure.InspectionTakePhotoPresenter> provideInspectionTakePhotoPresenterProvider;

  private DaggerInspectionTakePhotoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static InspectionTakePhotoComponent create() {
    return builder().build();
  }

  /**
   * Runs only from the constructor, after build() has ensured a non-null module for the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideInspectionTakePhotoPresenterProvider = DoubleCheck.provider(InspectionTakePhotoModule_ProvideInspectionTakePhotoPresenterFactory.create(builder.inspectionTakePhotoModule));
  }

  @Override
  public InspectionTakePhotoStructure.InspectionTakePhotoPresenter getInspectionTakePhotoPresenter() {
    return provideInspectionTakePhotoPresenterProvider.get();
  }

  public static final class Builder {
    private InspectionTakePhotoModule inspectionTakePhotoModule;

    private Builder() {
    }

    public InspectionTakePhotoComponent build() {
      // The fallback module is what lets create() work without arguments.
      if (inspectionTakePhotoModule == null) {
        this.inspectionTakePhotoModule = new InspectionTakePhotoModule();
      }
      return new DaggerInspectionTakePhotoComponent(this);
    }

    public Builder inspectionTakePhotoModule(InspectionTakePhotoModule inspectionTakePhotoModule) {
      // Passing null throws NullPointerException, so an explicit null is rejected instead of being
      // swapped for the default.
      this.inspectionTakePhotoModule = Preconditions.checkNotNull(inspectionTakePhotoModule);
      return this;
    }
  }
}
