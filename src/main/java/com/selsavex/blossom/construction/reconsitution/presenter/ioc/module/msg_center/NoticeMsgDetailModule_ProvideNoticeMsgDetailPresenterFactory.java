/*
 * Exposes NoticeMsgDetailModule's presenter to Dagger. A module instance is bound via create or
 * the constructor, after which get() delegates to the package-private provider and null-checks the
 * result. A static proxy offers the same call on a caller-supplied module, skipping the factory
 * object.
 */
package com.selsavex.blossom.construction.reconsitution.presenter.ioc.module.msg_center;

import com.selsavex.blossom.construction.reconsitution.pv_interface.msg_center.NoticeMsgDetailStructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeMsgDetailModule_ProvideNoticeMsgDetailPresenterFactory implements Factory<NoticeMsgDetailStructure.NoticeMsgDetailPresenter> {
  private final NoticeMsgDetailModule module;

  public NoticeMsgDetailModule_ProvideNoticeMsgDetailPresenterFactory(NoticeMsgDetailModule module) {
    this.module = module;
  }

  @Override
  public NoticeMsgDetailStructure.NoticeMsgDetailPresenter get() {
    // No caching, so each get() gives its own presenter; null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideNoticeMsgDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeMsgDetailStructure.NoticeMsgDetailPresenter> create(NoticeMsgDetailModule module) {
    return new NoticeMsgDetailModule_ProvideNoticeMsgDetailPresenterFactory(module);
  }

  /**
   * Calls the provider directly with no null check, so whatever the module returns, null included,
   * goes straight to the caller.
   */
  public static NoticeMsgDetailStructure.NoticeMsgDetailPresenter proxyProvideNoticeMsgDetailPresenter(NoticeMsgDetailModule instance) {
    return instance.provideNoticeMsgDetailPresenter();
  }
}
