/*
 * Wraps a SystemMsgModule as a Dagger Factory for system message presenters. create or the
 * constructor keeps the module, and every get() calls provideSystemMsgPresenter and validates the
 * result is not null before returning it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center;

import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.SystemMsgStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMsgModule_ProvideSystemMsgPresenterFactory implements Factory<SystemMsgStructure.SystemMsgPresenter> {
  /**
   * Module queried by each get(); set once in the constructor.
   */
  private final SystemMsgModule module;

  public SystemMsgModule_ProvideSystemMsgPresenterFactory(SystemMsgModule module) {
    this.module = module;
  }

  @Override
  public SystemMsgStructure.SystemMsgPresenter get() {
    // A fresh presenter per call; a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSystemMsgPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemMsgStructure.SystemMsgPresenter> create(SystemMsgModule module) {
    return new SystemMsgModule_ProvideSystemMsgPresenterFactory(module);
  }
}
