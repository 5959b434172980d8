/*
 * Adapts RemoteModule's provideQjImageRestApi binding to Dagger's Factory interface, so a
 * component can serve QjImageRestApi through a Provider, or wrap it to add scoping. create is the
 * static equivalent of the constructor.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.remote.QjImageRestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no cached value: every get() calls the module again and returns a new QjImageRestApi.
 */
public final class RemoteModule_ProvideQjImageRestApiFactory implements Factory<QjImageRestApi> {
  private final RemoteModule module;

  public RemoteModule_ProvideQjImageRestApiFactory(RemoteModule module) {
    this.module = module;
  }

  @Override
  public QjImageRestApi get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of handing null to an injection site.
    return Preconditions.checkNotNull(
        module.provideQjImageRestApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QjImageRestApi> create(RemoteModule module) {
    return new RemoteModule_ProvideQjImageRestApiFactory(module);
  }
}
