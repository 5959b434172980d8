/*
 * Supplies an inspection-record presenter through a Builder-assembled component. The Builder holds
 * an InspectionModule, the private constructor passes the Builder to initialize, and initialize
 * wraps the module's presenter factory in a DoubleCheck provider that getPresenter reads. The
 * first getPresenter call creates the presenter, and later calls on the same component return that
 * same object. Each component from create() or build() has its own provider, and so its own
 * presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.component.inspection;

import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.inspection.InspectionModule;
import com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.inspection.InspectionModule_ProvideInspectionRecordPresenterFactory;
import com.selsavex.blossom.construction.reconsitution.pv_interface.inspection.InspectionRecordStructure;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInspectionComponent implements InspectionComponent {
  /**
   * Assigned once in initialize while the constructor runs, so it is non-null whenever
   * getPresenter can be called.
   */
  private Provider<InspectionRecordStructure.InspectionRecordPresenter>
      provideInspectionRecordPresenterProvider;

  private DaggerInspectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static InspectionComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideInspectionRecordPresenterProvider =
        DoubleCheck.provider(
            InspectionModule_ProvideInspectionRecordPresenterFactory.create(
                builder.inspectionModule));
  }

  @Override
  public InspectionRecordStructure.InspectionRecordPresenter getPresenter() {
    return provideInspectionRecordPresenterProvider.get();
  }

  public static final class Builder {
    private InspectionModule inspectionModule;

    private Builder() {}

    /**
     * With no module set, a default InspectionModule is used, which is why create() can build a
     * working component with no setup.
     */
    public InspectionComponent build() {
      if (inspectionModule == null) {
        this.inspectionModule = new InspectionModule();
      }
      return new DaggerInspectionComponent(this);
    }

    /**
     * A null argument makes checkNotNull throw NullPointerException here, not later in build;
     * calling this twice keeps only the last module.
     */
    public Builder inspectionModule(InspectionModule inspectionModule) {
      this.inspectionModule = Preconditions.checkNotNull(inspectionModule);
      return this;
    }
  }
}
