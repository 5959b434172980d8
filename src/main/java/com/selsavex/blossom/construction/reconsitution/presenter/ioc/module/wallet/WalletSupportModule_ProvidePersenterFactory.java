/*
 * Adapts WalletSupportModule to Dagger's Factory interface, so a component can hold it as a
 * Provider. create or the constructor stores the module unchanged, and each get() calls
 * providePersenter on it.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.wallet;

import com.selsavex.blossom.construction.reconsitution.pv_interface.wallet.WalletSupportStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletSupportModule_ProvidePersenterFactory implements Factory<WalletSupportStructure.WalletSupportPresenter> {
  /**
   * Kept without a null check, so a null module shows up only as a NullPointerException from
   * get().
   */
  private final WalletSupportModule module;

  public WalletSupportModule_ProvidePersenterFactory(WalletSupportModule module) {
    this.module = module;
  }

  @Override
  public WalletSupportStructure.WalletSupportPresenter get() {
    // Each get() asks the module again. A null result throws, since the provider is not @Nullable.
    return Preconditions.checkNotNull(module.providePersenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Typed as Factory, which is also a Provider, so the result fits a component's Provider field.
   */
  public static Factory<WalletSupportStructure.WalletSupportPresenter> create(WalletSupportModule module) {
    return new WalletSupportModule_ProvidePersenterFactory(module);
  }
}
