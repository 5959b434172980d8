/*
 * Adapts an InspectionModule to Dagger's Factory interface for the inspection record presenter.
 * There are two ways in: get on a factory made by create, which checks for null, and the static
 * proxy method, which skips that check. Both call the same module method, so each call yields a
 * new presenter.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.inspection;

import com.selsavex.blossom.construction.reconsitution.pv_interface.inspection.InspectionRecordStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InspectionModule_ProvideInspectionRecordPresenterFactory
    implements Factory<InspectionRecordStructure.InspectionRecordPresenter> {
  /**
   * This module is kept for the factory's lifetime and is used on every get call.
   */
  private final InspectionModule module;

  public InspectionModule_ProvideInspectionRecordPresenterFactory(InspectionModule module) {
    this.module = module;
  }

  @Override
  public InspectionRecordStructure.InspectionRecordPresenter get() {
    // A null return becomes a NullPointerException with this message, since the provider is not
    // declared @Nullable.
    return Preconditions.checkNotNull(
        module.provideInspectionRecordPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionRecordStructure.InspectionRecordPresenter> create(
      InspectionModule module) {
    return new InspectionModule_ProvideInspectionRecordPresenterFactory(module);
  }

  /**
   * Calls the package-private provider on the given module directly, with no null check and no
   * Factory object in between.
   */
  public static InspectionRecordStructure.InspectionRecordPresenter
      proxyProvideInspectionRecordPresenter(InspectionModule instance) {
    return instance.provideInspectionRecordPresenter();
  }
}
