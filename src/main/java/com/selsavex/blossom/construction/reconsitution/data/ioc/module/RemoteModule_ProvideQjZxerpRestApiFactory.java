/*
 * Adapts RemoteModule's provideQjZxerpRestApi binding to Dagger's Factory interface, so a
 * component can serve QjZxerpRestApi through a Provider, or wrap it to add scoping. create is the
 * static equivalent of the constructor.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.remote.QjZxerpRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no cached value: every get() calls the module again and returns a new QjZxerpRestApi.
 */
public final class RemoteModule_ProvideQjZxerpRestApiFactory implements Factory<QjZxerpRestApi> {
  private final RemoteModule module;

  public RemoteModule_ProvideQjZxerpRestApiFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public QjZxerpRestApi get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to an injection site.
    return Preconditions.checkNotNull(
        module.provideQjZxerpRestApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QjZxerpRestApi> create(RemoteModule module) {
    return new RemoteModule_ProvideQjZxerpRestApiFactory(module);
  }
}
