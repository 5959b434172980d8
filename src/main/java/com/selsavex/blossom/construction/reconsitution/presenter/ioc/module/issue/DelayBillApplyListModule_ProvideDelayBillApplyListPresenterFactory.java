/*
 * Adapts a DelayBillApplyListModule to Dagger's Factory interface for the delayed-bill application
 * list presenter: create wraps the module, and each get call delegates to its provider for a new
 * instance.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.issue;

import com.selsavex.blossom.construction.reconsitution.pv_interface.issue.DelayBillApplyListStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayBillApplyListModule_ProvideDelayBillApplyListPresenterFactory
    implements Factory<DelayBillApplyListStructure.DelayBillApplyListPresenter> {
  /**
   * This module is supplied once through the constructor and reused by every get call.
   */
  private final DelayBillApplyListModule module;

  public DelayBillApplyListModule_ProvideDelayBillApplyListPresenterFactory(
      DelayBillApplyListModule module) {
    this.module = module;
  }

  @Override
  public DelayBillApplyListStructure.DelayBillApplyListPresenter get() {
    // A null return from the module becomes a NullPointerException with this message, because the
    // provider is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.provideDelayBillApplyListPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DelayBillApplyListStructure.DelayBillApplyListPresenter> create(
      DelayBillApplyListModule module) {
    return new DelayBillApplyListModule_ProvideDelayBillApplyListPresenterFactory(module);
  }
}
