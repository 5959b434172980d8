/*
 * Lets Dagger obtain message center list presenters from a MsgCenterModule. The module is stored
 * through create or the constructor, and get() forwards to the package-private provider with a
 * null check. A separate static proxy calls the same provider on any module instance without going
 * through a factory.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center;

import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.MsgCenterStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgCenterModule_ProvideMsgCenterListFragmentPresenterFactory implements Factory<MsgCenterStructure.MsgCenterListFragmentPresenter> {
  private final MsgCenterModule module;

  public MsgCenterModule_ProvideMsgCenterListFragmentPresenterFactory(MsgCenterModule module) {
    this.module = module;
  }

  @Override
  public MsgCenterStructure.MsgCenterListFragmentPresenter get() {
    // Each call builds a new presenter; a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideMsgCenterListFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgCenterStructure.MsgCenterListFragmentPresenter> create(MsgCenterModule module) {
    return new MsgCenterModule_ProvideMsgCenterListFragmentPresenterFactory(module);
  }

  /**
   * Unlike get(), this path applies no null check and needs no factory, only a module instance; it
   * reaches the package-private provider from within the same package.
   */
  public static MsgCenterStructure.MsgCenterListFragmentPresenter proxyProvideMsgCenterListFragmentPresenter(MsgCenterModule instance) {
    return instance.provideMsgCenterListFragmentPresenter();
  }
}
